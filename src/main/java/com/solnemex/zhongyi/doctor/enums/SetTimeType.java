/*
 * Two plain constants with no data; ordinals are 0 and 1.
 */
package com.solnemex.zhongyi.doctor.enums;

/**
 * 时间设置：出诊时间、看病时间
 */
public enum SetTimeType {
    VISIT_TIME, BOOK_TIME
}
