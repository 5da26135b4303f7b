/*
 * The same four states as LookOrderType, but the second is spelled ALREADY.
 */
package com.solnemex.zhongyi.doctor.enums;

/**
 * 出诊订单列表：待处理、接诊中、已完成、失效订单
 */
public enum VisitOrderType {
    UNDEAL, ALREADY, FNISH, LOSE
}
