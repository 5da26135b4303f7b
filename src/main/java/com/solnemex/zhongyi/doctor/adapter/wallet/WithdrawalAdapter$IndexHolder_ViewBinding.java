/*
 * Connects a WithdrawalAdapter.IndexHolder to its item view. The constructor finds six child views
 * by id, checks each against its expected class and stores it in the holder, and unbind sets all
 * six fields back to null. It is reached through ButterKnife.bind in the holder's constructor.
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

public class WithdrawalAdapter$IndexHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is null after unbind, so a second unbind throws IllegalStateException.
   */
  private WithdrawalAdapter.IndexHolder target;

  @UiThread
  public WithdrawalAdapter$IndexHolder_ViewBinding(WithdrawalAdapter.IndexHolder target,
      View source) {
    this.target = target;

    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // llContentTime is the only LinearLayout here and the rest are TextViews. A view of another
    // class at any of these ids makes the lookup throw.
    target.llContentTime = Utils.findRequiredViewAsType(source, R.id.ll_contentTime, "field 'llContentTime'", LinearLayout.class);
    target.tvGetMore = Utils.findRequiredViewAsType(source, R.id.tv_getMore, "field 'tvGetMore'", TextView.class);
    target.withdrawal_time = Utils.findRequiredViewAsType(source, R.id.withdrawal_time, "field 'withdrawal_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalAdapter.IndexHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.llContentTime = null;
    target.tvGetMore = null;
    target.withdrawal_time = null;
  }
}
