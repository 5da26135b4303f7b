/*
 * Maps a reply whose body describes one case's patient: name, age, gender, identity card, bad
 * habits and a symptom image text. No setter or constructor assigns these fields, so they are
 * read-only here.
 */
package com.solnemex.zhongyi.doctor.bean;

import com.solnemex.zhongyi.doctor.base.BaseBean;

public class CaseDetailBean extends BaseBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private String name;
        /**
         * A primitive int, so an absent age reads as 0 rather than null.
         */
        private int age;
        private String gender;
        private String idCard;
        private String badHobby;
        private String symptomImg;

        public String getName() {
            return name;
        }

        public int getAge() {
            return age;
        }

        public String getGender() {
            return gender;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getBadHobby() {
            return badHobby;
        }

        public String getSymptomImg() {
            return symptomImg;
        }
    }
}
