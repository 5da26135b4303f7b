package com.solnemex.zhongyi.doctor.enums;

/**
 * 看病详情的查询方式：按订单 id 或按看病码
 */
public enum ToLookWayType {
    ID, CODE
}
