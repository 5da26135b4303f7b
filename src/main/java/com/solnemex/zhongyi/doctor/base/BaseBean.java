package com.solnemex.zhongyi.doctor.base;

import java.io.Serializable;

/**
 * Common part of every server response: errorCode 0 success, 1 login type error, 2 logged out.
 */
public class BaseBean implements Serializable {

    private int errorCode;
    private String msg;

    public BaseBean() {
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }
}
