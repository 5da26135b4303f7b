/*
 * JPushReceiver posts one as a sticky EventBus event holding the push type.
 */
package com.solnemex.zhongyi.doctor.even;

/**
 * 极光推送事件，type 为推送类型（ASK_ORDER、VISIT_ORDER、BOOK_ORDER …）
 */
public class JpushEven {
    private String type;

    public JpushEven(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
