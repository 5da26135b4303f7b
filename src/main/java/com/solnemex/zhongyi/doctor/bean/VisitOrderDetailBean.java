/*
 * Holds the full record of one order: the ids of the order and the user, a status string, booking
 * time, address, patient phone, an int mrbId with its name, the fee, diagnosis result, reason,
 * seeCode and a nested medicine order. The medicine order in turn holds a list of goods lines with
 * name, count and unit.
 */
package com.solnemex.zhongyi.doctor.bean;

import com.solnemex.zhongyi.doctor.base.BaseBean;

import java.util.List;

/**
 * A visit or booking order; medicineOrder is null until a prescription was written.
 */
public class VisitOrderDetailBean extends BaseBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private int id;
        private int userId;
        /**
         * bizStatus is free text, not one of the enums in this package, so any comparison against
         * it is by string.
         */
        private String bizStatus;
        private long bookTime;
        private String address;
        private String patientPhone;
        private int mrbId;
        private String mrbName;
        /**
         * A double, like VisitOrderBean's fee.
         */
        private double fee;
        private String diagnosisResult;
        private String reason;
        private String seeCode;
        /**
         * Reaching one goods line takes three steps: body, then medicineOrder, then detailList.
         * Each object getter returns whatever was set, possibly null, so every step must be
         * checked.
         */
        private MedicineOrderBean medicineOrder;

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public String getBizStatus() {
            return bizStatus;
        }

        public long getBookTime() {
            return bookTime;
        }

        public String getAddress() {
            return address;
        }

        public String getPatientPhone() {
            return patientPhone;
        }

        public int getMrbId() {
            return mrbId;
        }

        public String getMrbName() {
            return mrbName;
        }

        public double getFee() {
            return fee;
        }

        public String getDiagnosisResult() {
            return diagnosisResult;
        }

        public String getReason() {
            return reason;
        }

        public String getSeeCode() {
            return seeCode;
        }

        public MedicineOrderBean getMedicineOrder() {
            return medicineOrder;
        }

        public static class MedicineOrderBean {

            private List<DetailListBean> detailList;

            public List<DetailListBean> getDetailList() {
                return detailList;
            }

            /**
             * Each line pairs a goods name with an int count and a unit string, e.g. goodsNum 3
             * with unit "g" reads as three of that unit.
             */
            public static class DetailListBean {

                private String goodsName;
                private int goodsNum;
                private String unit;

                public String getGoodsName() {
                    return goodsName;
                }

                public int getGoodsNum() {
                    return goodsNum;
                }

                public String getUnit() {
                    return unit;
                }
            }
        }
    }
}
