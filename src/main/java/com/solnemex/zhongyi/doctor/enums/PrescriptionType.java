/*
 * Each constant stores a final display label in its constructor; getLabel returns it.
 */
package com.solnemex.zhongyi.doctor.enums;

/**
 * 处方编辑页的用途：开处方、模板详情、添加模板
 */
public enum PrescriptionType {
    OPEN("开处方"), DETAIL("模板详情"), NEW("添加模板");

    private final String label;

    PrescriptionType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
