/*
 * Presenter bound to CustomTemplateActivity; it declares no methods of its own.
 */
package com.solnemex.zhongyi.doctor.presenter.template;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.solnemex.zhongyi.doctor.activity.template.CustomTemplateActivity;

public class CustomTemplatePresenter extends XPresent<CustomTemplateActivity> {

}
