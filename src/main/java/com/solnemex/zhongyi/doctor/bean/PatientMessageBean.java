/*
 * Maps one page of patient conversations; each row has a row id, the patient's user id, name and
 * header image, the time of the last message and a new-message count.
 */
package com.solnemex.zhongyi.doctor.bean;

import com.solnemex.zhongyi.doctor.base.BaseBean;

import java.util.List;

public class PatientMessageBean extends BaseBean {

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
             * id and userId are separate fields, so callers pick the one their request needs.
             */
            private int id;
            private int userId;
            private String userName;
            private String userHeaderImg;
            /**
             * lastMessageTime is text, not a number, so it cannot be sorted numerically without
             * parsing.
             */
            private String lastMessageTime;
            /**
             * newMsgCount reads as 0 when absent.
             */
            private int newMsgCount;

            public int getId() {
                return id;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserHeaderImg() {
                return userHeaderImg;
            }

            public String getLastMessageTime() {
                return lastMessageTime;
            }

            public int getNewMsgCount() {
                return newMsgCount;
            }
        }
    }
}
