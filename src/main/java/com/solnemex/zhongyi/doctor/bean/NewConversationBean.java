/*
 * Adds no members; it only gives BaseBean a separate named subtype.
 */
package com.solnemex.zhongyi.doctor.bean;

import com.solnemex.zhongyi.doctor.base.BaseBean;

public class NewConversationBean extends BaseBean {
}
