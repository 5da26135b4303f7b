/*
 * Finds the row's required tv_name TextView and stores it in HospitalAdapter.IndexHolder.tvName;
 * unbind() nulls it and throws IllegalStateException if it is called again.
 */
package com.solnemex.zhongyi.doctor.adapter.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class HospitalAdapter$IndexHolder_ViewBinding implements Unbinder {
  private HospitalAdapter.IndexHolder target;

  @UiThread
  public HospitalAdapter$IndexHolder_ViewBinding(HospitalAdapter.IndexHolder target, View source) {
    this.target = target;

    // Throws, naming 'tvName', if item_hospital lacks this id or the view is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalAdapter.IndexHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
