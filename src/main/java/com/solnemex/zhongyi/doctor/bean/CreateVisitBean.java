/*
 * Adds no members; it only names a distinct subtype of BaseBean.
 */
package com.solnemex.zhongyi.doctor.bean;

import com.solnemex.zhongyi.doctor.base.BaseBean;

public class CreateVisitBean extends BaseBean {
}
