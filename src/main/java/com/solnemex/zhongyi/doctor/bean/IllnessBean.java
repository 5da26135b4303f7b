/*
 * Holds one click flag, which stays false until setClick(true) is called.
 */
package com.solnemex.zhongyi.doctor.bean;

public class IllnessBean {
    private boolean isClick;

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }
}
