/*
 * Four states with no attached data; ordinals follow declaration order.
 */
package com.solnemex.zhongyi.doctor.enums;

/**
 * 看病订单列表：待处理、接诊中、已完成、失效订单
 */
public enum LookOrderType {
    UNDEAL, ALREADE, FNISH, LOSE
}
