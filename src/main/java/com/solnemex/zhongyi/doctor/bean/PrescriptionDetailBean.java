/*
 * Maps one case article: title, author name, patient, gender, age and a see time, followed by the
 * article content in one of two shapes.
 */
package com.solnemex.zhongyi.doctor.bean;

import com.solnemex.zhongyi.doctor.base.BaseBean;

/**
 * A case article; type "TEMPLATE" holds the structured parts, else customContent.
 */
public class PrescriptionDetailBean extends BaseBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    /**
     * All content fields are declared whatever the type, and nothing here clears or checks the
     * fields of the shape not in use.
     */
    public static class BodyBean {

        /**
         * type is compared as text by callers; this class defines no constant for TEMPLATE.
         */
        private String type;
        private String title;
        private String doctorUserName;
        private String patient;
        private String gender;
        private int age;
        /**
         * seeTime is a long rather than a date object; formatting is left to callers.
         */
        private long seeTime;
        /**
         * medicalHistory, checkContent, confirmContent, treatMethod, prescription and afterTreat
         * make up the structured parts, one String each.
         */
        private String medicalHistory;
        private String checkContent;
        private String confirmContent;
        private String treatMethod;
        private String prescription;
        private String afterTreat;
        private String customContent;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getDoctorUserName() {
            return doctorUserName;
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

        public long getSeeTime() {
            return seeTime;
        }

        public String getMedicalHistory() {
            return medicalHistory;
        }

        public String getCheckContent() {
            return checkContent;
        }

        public String getConfirmContent() {
            return confirmContent;
        }

        public String getTreatMethod() {
            return treatMethod;
        }

        public String getPrescription() {
            return prescription;
        }

        public String getAfterTreat() {
            return afterTreat;
        }

        public String getCustomContent() {
            return customContent;
        }
    }
}
