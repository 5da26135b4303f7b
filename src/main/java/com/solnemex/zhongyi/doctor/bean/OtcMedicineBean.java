/*
 * Holds one hand-entered drug as three texts fixed at construction; num is a String, so any
 * quantity typed passes through unparsed.
 */
package com.solnemex.zhongyi.doctor.bean;

/**
 * A drug typed in by hand, sent in otcDrugs.
 */
public class OtcMedicineBean {

    private String name;
    private String num;
    private String unit;

    public OtcMedicineBean(String name, String num, String unit) {
        this.name = name;
        this.num = num;
        this.unit = unit;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getUnit() {
        return unit;
    }
}
