/*
 * Looks up the two text views of PrescriptionDrugAdapter.IndexHolder by id in a drug row and
 * stores them in the holder; if either id is missing or is not a TextView, the lookup throws.
 * unbind clears both fields and works only once, because a second call throws
 * IllegalStateException.
 */
package com.solnemex.zhongyi.doctor.adapter.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class PrescriptionDrugAdapter$IndexHolder_ViewBinding implements Unbinder {
  private PrescriptionDrugAdapter.IndexHolder target;

  @UiThread
  public PrescriptionDrugAdapter$IndexHolder_ViewBinding(PrescriptionDrugAdapter.IndexHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrescriptionDrugAdapter.IndexHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSize = null;
  }
}
