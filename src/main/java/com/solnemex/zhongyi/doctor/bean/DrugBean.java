/*
 * Maps one page of a drug list; each row has an id, a name and a type, and the body carries only
 * the page number, with no page count.
 */
package com.solnemex.zhongyi.doctor.bean;

import com.solnemex.zhongyi.doctor.base.BaseBean;

import java.util.List;

public class DrugBean extends BaseBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private int pageNum;
        private List<RowsBean> rows;

        public int getPageNum() {
            return pageNum;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * Not Serializable, so rows cannot go through Java serialization as declared.
         */
        public static class RowsBean {

            private int id;
            private String name;
            private String type;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }
        }
    }
}
