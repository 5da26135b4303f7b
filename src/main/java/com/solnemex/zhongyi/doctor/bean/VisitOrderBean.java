/*
 * Holds one page of visit orders with pageNum and totalPage. Each row gives the order id, booking
 * time, the user's name and header image, a symptom text, an address and the fee.
 */
package com.solnemex.zhongyi.doctor.bean;

import com.solnemex.zhongyi.doctor.base.BaseBean;

import java.util.List;

public class VisitOrderBean extends BaseBean {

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

            private int id;
            /**
             * A long, so it is not limited to int range like the ids.
             */
            private long bookTime;
            private String userName;
            private String userHeaderImg;
            private String mrbSymptom;
            private String address;
            /**
             * The fee is a double, so amounts with fractional parts are kept but are subject to
             * binary floating-point rounding.
             */
            private double fee;

            public int getId() {
                return id;
            }

            public long getBookTime() {
                return bookTime;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserHeaderImg() {
                return userHeaderImg;
            }

            public String getMrbSymptom() {
                return mrbSymptom;
            }

            public String getAddress() {
                return address;
            }

            public double getFee() {
                return fee;
            }
        }
    }
}
