/*
 * Maps a reply whose body holds a list of bank accounts, each with an id, a bank name, an account
 * text and an owner. No setter or constructor assigns these fields, so they keep Java defaults
 * (null, 0) unless filled from outside the class.
 */
package com.solnemex.zhongyi.doctor.bean;

import com.solnemex.zhongyi.doctor.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class BankBean extends BaseBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * Static and Serializable, so a single row can be serialized on its own, without its
         * enclosing objects.
         */
        public static class RowsBean implements Serializable {

            private int id;
            private String bank;
            private String account;
            private String owner;

            public int getId() {
                return id;
            }

            public String getBank() {
                return bank;
            }

            public String getAccount() {
                return account;
            }

            public String getOwner() {
                return owner;
            }
        }
    }
}
