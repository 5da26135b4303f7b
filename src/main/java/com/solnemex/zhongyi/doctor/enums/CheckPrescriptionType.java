/*
 * Plain constants with no labels attached, unlike OrderType.
 */
package com.solnemex.zhongyi.doctor.enums;

/**
 * 验方验案列表：全部、最新、精华
 */
public enum CheckPrescriptionType {
    ALL, NEW, BEST
}
