/*
 * Pairs a reason label with a selected flag that callers can flip through setClick; the name is
 * fixed at construction.
 */
package com.solnemex.zhongyi.doctor.bean;

public class CancelReasonBean {

    private String name;
    private boolean click;

    public CancelReasonBean(String name, boolean click) {
        this.name = name;
        this.click = click;
    }

    public String getName() {
        return name;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
