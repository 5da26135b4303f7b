package com.solnemex.zhongyi.doctor.bean;

import java.util.List;

/**
 * One weekday of the schedule as sent in datejson: {"week":2,"time":[1,5]}.
 */
public class VisitDataBean {

    private int week;
    private List<Integer> time;

    public VisitDataBean(int week, List<Integer> time) {
        this.week = week;
        this.time = time;
    }
}
