/*
 * Connects the IndexHolder fields of DoctorMajorAdapter to the views of its row and clears them
 * again on unbind.
 */
package com.solnemex.zhongyi.doctor.adapter.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class DoctorMajorAdapter$IndexHolder_ViewBinding implements Unbinder {
  private DoctorMajorAdapter.IndexHolder target;

  @UiThread
  public DoctorMajorAdapter$IndexHolder_ViewBinding(DoctorMajorAdapter.IndexHolder target, View source) {
    this.target = target;

    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddContent = Utils.findRequiredViewAsType(source, R.id.tv_add_content, "field 'tvAddContent'", TextView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorMajorAdapter.IndexHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.tvName = null;
    target.tvAddContent = null;
    target.rlMain = null;
  }
}
