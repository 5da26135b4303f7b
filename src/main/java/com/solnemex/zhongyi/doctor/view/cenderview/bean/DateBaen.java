/*
 * Holds one day for a date strip: its yyyy-MM-dd string, the month as passed in (DateUtil passes 1
 * to 12), the day of the month and the Calendar weekday. It also has two public 0/1 flags that
 * callers set and read directly.
 */
package com.solnemex.zhongyi.doctor.view.cenderview.bean;

/**
 * 日期项：ymd 为 yyyy-MM-dd，week 为 Calendar.DAY_OF_WEEK（1 = 周日 … 7 = 周六）
 */
public class DateBaen {
    //1 表示今天
    public int isNow;
    //1 表示选中
    public int isChecked;
    private String ymd;
    private int moth;
    private int day;
    private int week;

    public DateBaen(String ymd, int moth, int day, int week) {
        this.ymd = ymd;
        this.moth = moth;
        this.day = day;
        this.week = week;
    }

    public String getYmd() {
        return ymd;
    }

    public int getMoth() {
        return moth;
    }

    public int getDay() {
        return day;
    }

    public int getWeek() {
        return week;
    }
}
