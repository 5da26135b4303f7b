/*
 * Response whose body holds one entry's id and name, on top of BaseBean's errorCode and msg.
 */
package com.solnemex.zhongyi.doctor.bean;

import com.solnemex.zhongyi.doctor.base.BaseBean;

public class AddPostBean extends BaseBean {

    /**
     * Read-only with no setter, so it keeps whatever value it got when the object was filled.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        /**
         * An int field, so it reads 0 when no value was ever set.
         */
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
