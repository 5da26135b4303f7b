/*
 * Finds the row's required tv_name TextView and stores it in DrugAdapter.IndexHolder.tvName;
 * unbind() nulls it and throws IllegalStateException if it is called twice.
 */
package com.solnemex.zhongyi.doctor.adapter.template;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class DrugAdapter$IndexHolder_ViewBinding implements Unbinder {
  private DrugAdapter.IndexHolder target;

  @UiThread
  public DrugAdapter$IndexHolder_ViewBinding(DrugAdapter.IndexHolder target, View source) {
    this.target = target;

    // Throws, naming 'tvName', if item_drug lacks this id or the view is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrugAdapter.IndexHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
