/*
 * Error codes that the presenters compare against a response bean's getErrorCode().
 */
package com.solnemex.zhongyi.doctor.net;

/**
 * 网络返回的状态码
 */
public class HttpStatus {
    public static final int SUCCESS = 0;
    public static final int LOGIN_TYYE_ERROR = 1;
    public static final int LOGINOUT = 2;
}
