/*
 * Each constant gets a fixed display label in its constructor, read through getLabel.
 */
package com.solnemex.zhongyi.doctor.enums;

/**
 * 处方所属的订单：问诊、出诊、看病
 */
public enum OrderType {
    ASK("问诊"), VISIT("出诊"), BOOK("看病");

    private final String label;

    OrderType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
