/*
 * Empty class with no fields or methods beyond those of Object.
 */
package com.solnemex.zhongyi.doctor.base;

public class BaseResponse {
}
