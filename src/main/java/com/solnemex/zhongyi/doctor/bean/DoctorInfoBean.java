/*
 * Maps a reply holding one doctor's service settings: for each of three services (ask, book,
 * visit) an on flag and a fee, plus a see address.
 */
package com.solnemex.zhongyi.doctor.bean;

import com.solnemex.zhongyi.doctor.base.BaseBean;

public class DoctorInfoBean extends BaseBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private DoctorBean doctor;

        public DoctorBean getDoctor() {
            return doctor;
        }

        public static class DoctorBean {

            /**
             * Flags and fees are independent fields; nothing here zeroes a fee when its flag is
             * false.
             */
            private boolean askFlag;
            private double askFee;
            private boolean bookFlag;
            private double bookFee;
            private boolean visitFlag;
            private double visitFee;
            /**
             * The same three flag and fee pairs and seeAddress also appear on LoginUserBean's
             * DoctorBean, as a separate class with its own fields.
             */
            private String seeAddress;

            public boolean isAskFlag() {
                return askFlag;
            }

            public double getAskFee() {
                return askFee;
            }

            public boolean isBookFlag() {
                return bookFlag;
            }

            public double getBookFee() {
                return bookFee;
            }

            public boolean isVisitFlag() {
                return visitFlag;
            }

            public double getVisitFee() {
                return visitFee;
            }

            public String getSeeAddress() {
                return seeAddress;
            }
        }
    }
}
