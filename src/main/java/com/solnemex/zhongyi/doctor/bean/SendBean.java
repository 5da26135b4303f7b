/*
 * Adds no members; it exists only as another BaseBean subtype.
 */
package com.solnemex.zhongyi.doctor.bean;

import com.solnemex.zhongyi.doctor.base.BaseBean;

public class SendBean extends BaseBean {
}
