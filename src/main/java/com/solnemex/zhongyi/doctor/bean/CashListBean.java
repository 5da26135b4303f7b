/*
 * Maps one page of withdrawal history: the body carries the page number, the page count and the
 * rows, each with a creation time, an amount, a bank and a status text.
 */
package com.solnemex.zhongyi.doctor.bean;

import com.solnemex.zhongyi.doctor.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Withdrawals; status is WAIT, SUCCEED or FAILED.
 */
public class CashListBean extends BaseBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private int pageNum;
        private int totalPage;
        /**
         * Starts as null; nothing in this class replaces it with an empty list.
         */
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

        public static class RowsBean implements Serializable {

            private long createdTime;
            private double cashAmount;
            private String bank;
            /**
             * Plain text rather than an enum, so a value outside the three listed passes through
             * unchanged.
             */
            private String status;

            public long getCreatedTime() {
                return createdTime;
            }

            public double getCashAmount() {
                return cashAmount;
            }

            public String getBank() {
                return bank;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
