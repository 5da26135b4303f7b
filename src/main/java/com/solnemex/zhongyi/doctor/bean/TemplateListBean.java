/*
 * Holds one page of saved prescription templates with pageNum and totalPage. Each row gives an id,
 * the template name, the doctor's name, an image url, a creation time and two separate medicine
 * counts.
 */
package com.solnemex.zhongyi.doctor.bean;

import com.solnemex.zhongyi.doctor.base.BaseBean;

import java.util.List;

public class TemplateListBean extends BaseBean {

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

            private int id;
            private String templateName;
            private String doctorName;
            private String imageUrl;
            /**
             * A long, so it is not limited to int range, unlike the int counts below.
             */
            private long createdTime;
            /**
             * The two counts are kept apart and no total is stored, so a reader that needs the sum
             * must add traditionnalMedicineNum and patentMedicineNum itself.
             */
            private int traditionnalMedicineNum;
            private int patentMedicineNum;

            public int getId() {
                return id;
            }

            public String getTemplateName() {
                return templateName;
            }

            public String getDoctorName() {
                return doctorName;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public long getCreatedTime() {
                return createdTime;
            }

            public int getTraditionnalMedicineNum() {
                return traditionnalMedicineNum;
            }

            public int getPatentMedicineNum() {
                return patentMedicineNum;
            }
        }
    }
}
