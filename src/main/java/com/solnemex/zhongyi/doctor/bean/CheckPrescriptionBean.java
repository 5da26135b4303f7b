/*
 * Maps one page of case articles: the body gives the page number, the page count and rows holding
 * doctor ids, a header image, a title, the patient, gender, age, pv and a hot mark.
 */
package com.solnemex.zhongyi.doctor.bean;

import com.solnemex.zhongyi.doctor.base.BaseBean;

import java.util.List;

public class CheckPrescriptionBean extends BaseBean {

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

        /**
         * Not Serializable, so these rows cannot go through Java serialization as declared.
         */
        public static class RowsBean {

            private int id;
            /**
             * doctorId and doctorUserId are distinct fields, so callers must pick the one their
             * lookup expects.
             */
            private int doctorId;
            private int doctorUserId;
            private String doctorUserHeaderImg;
            private String title;
            private String patient;
            private String gender;
            /**
             * age and pv are ints that read as 0 when not filled.
             */
            private int age;
            private int pv;
            private boolean isHot;

            public int getId() {
                return id;
            }

            public int getDoctorId() {
                return doctorId;
            }

            public int getDoctorUserId() {
                return doctorUserId;
            }

            public String getDoctorUserHeaderImg() {
                return doctorUserHeaderImg;
            }

            public String getTitle() {
                return title;
            }

            public String getPatient() {
                return patient;
            }

            public String getGender() {
                return gender;
            }

            public int getAge() {
                return age;
            }

            public int getPv() {
                return pv;
            }

            public boolean isIsHot() {
                return isHot;
            }
        }
    }
}
