/*
 * Declares no fields of its own, so only BaseBean's fields apply.
 */
package com.solnemex.zhongyi.doctor.bean;

import com.solnemex.zhongyi.doctor.base.BaseBean;

public class SetVisitsBean extends BaseBean {
}
