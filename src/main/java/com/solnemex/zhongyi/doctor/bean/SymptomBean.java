/*
 * Holds one page of symptom rows with the fullest paging data of these beans: page number, page
 * size, total count and total page count. Each row pairs an int id and symptom text with two
 * boolean flags.
 */
package com.solnemex.zhongyi.doctor.bean;

import com.solnemex.zhongyi.doctor.base.BaseBean;

import java.util.List;

public class SymptomBean extends BaseBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private int pageNum;
        private int pageSize;
        private int totalCount;
        private int totalPage;
        private List<RowsBean> rows;

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {

            private int id;
            private String symptom;
            /**
             * add and chioce are the only row fields with setters, so they can be flipped after
             * the reply is read while id and symptom stay as received; both are false until set.
             */
            private boolean add;
            private boolean chioce;

            public int getId() {
                return id;
            }

            public String getSymptom() {
                return symptom;
            }

            public boolean isAdd() {
                return add;
            }

            public void setAdd(boolean add) {
                this.add = add;
            }

            public boolean isChioce() {
                return chioce;
            }

            public void setChioce(boolean chioce) {
                this.chioce = chioce;
            }
        }
    }
}
