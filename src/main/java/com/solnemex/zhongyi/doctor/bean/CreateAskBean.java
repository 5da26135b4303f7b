package com.solnemex.zhongyi.doctor.bean;

import com.solnemex.zhongyi.doctor.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * The order created for a prescription; travels to the chat as a Serializable extra.
 */
public class CreateAskBean extends BaseBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean implements Serializable {

        private List<ItemListBean> itemList;

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public static class ItemListBean implements Serializable {

            private int orderId;

            public int getOrderId() {
                return orderId;
            }
        }
    }
}
