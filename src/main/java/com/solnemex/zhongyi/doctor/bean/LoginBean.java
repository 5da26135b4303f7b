/*
 * Carries a login result as a BaseBean subtype with one nested body holding a user id and three
 * txim-prefixed values; each accessor only stores or returns its field, with no checks or
 * conversion.
 */
package com.solnemex.zhongyi.doctor.bean;

import com.solnemex.zhongyi.doctor.base.BaseBean;

public class LoginBean extends BaseBean {

    private BodyBean body;

    /**
     * Returns null until setBody has stored a body, so nested reads need a null check first.
     */
    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        private int userId;
        private String tximAccountType;
        private String tximSign;
        /**
         * tximSdkAppID is an int, so like userId it reads back 0 when never set.
         */
        private int tximSdkAppID;

        public String getTximAccountType() {
            return tximAccountType;
        }

        public void setTximAccountType(String tximAccountType) {
            this.tximAccountType = tximAccountType;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getTximSign() {
            return tximSign;
        }

        public void setTximSign(String tximSign) {
            this.tximSign = tximSign;
        }

        public int getTximSdkAppID() {
            return tximSdkAppID;
        }

        public void setTximSdkAppID(int tximSdkAppID) {
            this.tximSdkAppID = tximSdkAppID;
        }
    }
}
