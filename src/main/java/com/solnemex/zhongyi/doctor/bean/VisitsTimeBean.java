/*
 * Holds a reply whose body is a list of weekday entries, each with its slot list and a maxnum.
 */
package com.solnemex.zhongyi.doctor.bean;

import com.solnemex.zhongyi.doctor.base.BaseBean;

import java.util.List;

/**
 * Weekly slots: one entry per weekday, time holds the 1-based slot positions.
 */
public class VisitsTimeBean extends BaseBean {

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {

        private int week;
        private List<Integer> time;
        /**
         * maxnum is one int per weekday entry, not per slot.
         */
        private int maxnum;

        public int getWeek() {
            return week;
        }

        public List<Integer> getTime() {
            return time;
        }

        public int getMaxnum() {
            return maxnum;
        }
    }
}
