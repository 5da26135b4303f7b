/*
 * Maps one page of income records: each row has a creation time, a type, a refund flag and an
 * amount, with the page number and page count alongside.
 */
package com.solnemex.zhongyi.doctor.bean;

import com.solnemex.zhongyi.doctor.base.BaseBean;

import java.util.List;

public class IncomeDetailBean extends BaseBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private int pageNum;
        private int totalPage;
        private List<RowsBean> rows;

        public int getPageNum() {
            return pageNum;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {

            /**
             * A long, so values past int's limit of 2,147,483,647 still fit.
             */
            private long createdTime;
            private String type;
            /**
             * refund is a separate flag; amount is returned as stored, so nothing here turns a
             * refund into a negative value.
             */
            private boolean refund;
            private double amount;

            public long getCreatedTime() {
                return createdTime;
            }

            public String getType() {
                return type;
            }

            public boolean isRefund() {
                return refund;
            }

            public double getAmount() {
                return amount;
            }
        }
    }
}
