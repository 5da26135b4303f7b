/*
 * Finds the row's required tv_name and tv_size TextViews and stores them in
 * DrugSizeAdapter.IndexHolder; unbind() nulls both and throws if it is called a second time.
 */
package com.solnemex.zhongyi.doctor.adapter.template;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class DrugSizeAdapter$IndexHolder_ViewBinding implements Unbinder {
  private DrugSizeAdapter.IndexHolder target;

  @UiThread
  public DrugSizeAdapter$IndexHolder_ViewBinding(DrugSizeAdapter.IndexHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // item_drug must also contain a tv_size TextView, or this lookup throws, naming 'tvSize'.
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrugSizeAdapter.IndexHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSize = null;
  }
}
