/*
 * Maps one page of departments; the body holds the page number, the page count and rows of id and
 * name.
 */
package com.solnemex.zhongyi.doctor.bean;

import com.solnemex.zhongyi.doctor.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class DepartmentBean extends BaseBean {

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
         * Static and Serializable, so one row can be serialized alone; its fields are an int and a
         * String, both serializable.
         */
        public static class RowsBean implements Serializable {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
