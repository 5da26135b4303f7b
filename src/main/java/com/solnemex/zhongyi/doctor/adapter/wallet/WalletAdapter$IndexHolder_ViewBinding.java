/*
 * Connects a WalletAdapter.IndexHolder to its item view by finding four child views by id, casting
 * them and storing them in the holder, and releases them in unbind. A missing id or a wrong view
 * class makes the constructor throw, and calling unbind twice throws because target is already
 * null.
 */
package com.solnemex.zhongyi.doctor.adapter.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class WalletAdapter$IndexHolder_ViewBinding implements Unbinder {
  private WalletAdapter.IndexHolder target;

  @UiThread
  public WalletAdapter$IndexHolder_ViewBinding(WalletAdapter.IndexHolder target, View source) {
    this.target = target;

    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_dateTime, "field 'tvDateTime'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first marks the binding as spent before the fields are nulled.
    WalletAdapter.IndexHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateTime = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvMoney = null;
  }
}
