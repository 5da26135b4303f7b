/*
 * Maps a reply whose body is a plain list of posts, each an id and a name plus an add flag that
 * callers can toggle.
 */
package com.solnemex.zhongyi.doctor.bean;

import com.solnemex.zhongyi.doctor.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class PostBean extends BaseBean {

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    /**
     * Serializable, so a post keeps its add flag through serialization.
     */
    public static class BodyBean implements Serializable {

        private int id;
        private String name;
        private boolean add;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isAdd() {
            return add;
        }

        public void setAdd(boolean add) {
            this.add = add;
        }
    }
}
