/*
 * Holds one page of message rows with pageNum and totalPage. Each row carries its own id, the
 * owning user id, a business type and item id, a title, the content and a creation time, all
 * read-only.
 */
package com.solnemex.zhongyi.doctor.bean;

import com.solnemex.zhongyi.doctor.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * System messages; bizType tells which screen a row opens, content is HTML.
 */
public class SystemMessageBean extends BaseBean {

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
         * Only RowsBean implements Serializable; BodyBean does not. A single message can therefore
         * travel as a serializable extra, but a whole page cannot.
         */
        public static class RowsBean implements Serializable {

            private int id;
            private int userId;
            private String bizType;
            /**
             * bizItemId is an int id that goes with bizType; read on its own it does not say which
             * kind of item it names.
             */
            private int bizItemId;
            private String title;
            private String content;
            /**
             * Held as a long, so it is not limited to int range.
             */
            private long createdTime;

            public int getId() {
                return id;
            }

            public int getUserId() {
                return userId;
            }

            public String getBizType() {
                return bizType;
            }

            public int getBizItemId() {
                return bizItemId;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public long getCreatedTime() {
                return createdTime;
            }
        }
    }
}
