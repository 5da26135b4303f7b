/*
 * Connects the four views of a withdrawal-record row to CashApplyAdapter.IndexHolder. The
 * constructor finds each view by id, casts it and stores it, and unbind clears them once.
 */
package com.solnemex.zhongyi.doctor.adapter.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class CashApplyAdapter$IndexHolder_ViewBinding implements Unbinder {
  private CashApplyAdapter.IndexHolder target;

  @UiThread
  public CashApplyAdapter$IndexHolder_ViewBinding(CashApplyAdapter.IndexHolder target,
      View source) {
    this.target = target;

    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // A missing tv_state, or one that is not a TextView, makes this constructor throw an error
    // that names tvState.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashApplyAdapter.IndexHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a repeated unbind into an IllegalStateException.
    this.target = null;

    target.tvBank = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.tvState = null;
  }
}
