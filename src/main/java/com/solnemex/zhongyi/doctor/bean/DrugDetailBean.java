/*
 * Maps details of one drug: a type plus a list of entities, each with an id, a unit name and a
 * price.
 */
package com.solnemex.zhongyi.doctor.bean;

import com.solnemex.zhongyi.doctor.base.BaseBean;

import java.util.List;

public class DrugDetailBean extends BaseBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private String type;
        private List<DrugEntityListBean> drugEntityList;

        public String getType() {
            return type;
        }

        public List<DrugEntityListBean> getDrugEntityList() {
            return drugEntityList;
        }

        public static class DrugEntityListBean {

            private int id;
            private String unitName;
            private double price;
            /**
             * Each entity has its own type field beside the body's; it has a setter but no getter
             * in this class, so it is written from outside but not read through this class.
             */
            private String type;

            public int getId() {
                return id;
            }

            public String getUnitName() {
                return unitName;
            }

            public double getPrice() {
                return price;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
