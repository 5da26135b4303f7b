/*
 * Connects the three views of a bank-choice row to BankCardAdapter.IndexHolder. The constructor
 * finds each view by id, casts it and stores it, and unbind, which may run only once, clears those
 * fields.
 */
package com.solnemex.zhongyi.doctor.adapter.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class BankCardAdapter$IndexHolder_ViewBinding implements Unbinder {
  private BankCardAdapter.IndexHolder target;

  @UiThread
  public BankCardAdapter$IndexHolder_ViewBinding(BankCardAdapter.IndexHolder target,
      View source) {
    this.target = target;

    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tvBankName'", TextView.class);
    target.tvSxf = Utils.findRequiredViewAsType(source, R.id.tv_sxf, "field 'tvSxf'", TextView.class);
    // Like the two lookups above, this one throws with the quoted field name if the layout lacks
    // ll_chackBank or holds another view type there.
    target.llChackBank = Utils.findRequiredViewAsType(source, R.id.ll_chackBank, "field 'llChackBank'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardAdapter.IndexHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a repeated unbind into an IllegalStateException.
    this.target = null;

    target.tvBankName = null;
    target.tvSxf = null;
    target.llChackBank = null;
  }
}
