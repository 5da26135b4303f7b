/*
 * Immutable pair of an int image value and a display name, both set only by the constructor.
 */
package com.solnemex.zhongyi.doctor.bean;

public class ChatTypeBean {

    private int img;
    private String name;

    public ChatTypeBean(int img, String name) {
        this.img = img;
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }
}
