package com.solnemex.zhongyi.doctor.bean;

/**
 * One prescribed drug as sent in medicineJson; id is the spec id, drugPrice the line total.
 */
public class MedicineBean {

    private int id;
    private int num;
    private String name;
    private String type;
    private String unit;
    private double drugPrice;

    public MedicineBean(int id, int num, String name, String type, String unit, double drugPrice) {
        this.id = id;
        this.num = num;
        this.name = name;
        this.type = type;
        this.unit = unit;
        this.drugPrice = drugPrice;
    }

    public int getNum() {
        return num;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public double getDrugPrice() {
        return drugPrice;
    }
}
