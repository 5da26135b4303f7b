/*
 * Models one selectable slot: display time text, a mutable click flag, the weekday it belongs to
 * and a position.
 */
package com.solnemex.zhongyi.doctor.bean;

/**
 * One time slot of a weekday on the schedule screen.
 */
public class VisitTimeBean {

    private String time;
    private boolean click;
    private int week;
    /**
     * The constructor does not set postion, so it stays 0 until setPostion is called.
     */
    private int postion;

    public VisitTimeBean(String time, boolean click, int week) {
        this.time = time;
        this.click = click;
        this.week = week;
    }

    public String getTime() {
        return time;
    }

    public boolean getClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public int getWeek() {
        return week;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }
}
