/*
 * Binds the name and size text views of a drug row to the holder by id and nulls them again on
 * unbind. A second unbind throws.
 */
package com.solnemex.zhongyi.doctor.adapter.visits;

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

    // Both lookups are required: a missing id or a view that is not a TextView throws, naming the
    // field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrugAdapter.IndexHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSize = null;
  }
}
