/*
 * Binds WithDrawalDetailActivity's toolbar views and its four text views for amount, state, bank
 * and time to the activity's fields by resource id, and clears them again in unbind. No click
 * listeners are attached, so unbinding only has to null fields.
 */
package com.solnemex.zhongyi.doctor.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class WithDrawalDetailActivity_ViewBinding implements Unbinder {
  private WithDrawalDetailActivity target;

  @UiThread
  public WithDrawalDetailActivity_ViewBinding(WithDrawalDetailActivity target) {
    // Looks the views up under the window's decor view, which needs the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawalDetailActivity_ViewBinding(WithDrawalDetailActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup fail with a message naming the field.
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBarRight = Utils.findRequiredViewAsType(source, R.id.tool_bar_right, "field 'toolBarRight'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_withdrawal_detail, "field 'toolBar'", Toolbar.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawalDetailActivity target = this.target;
    // A second unbind is rejected because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's view references once it is unbound.
    target.toolBarTitle = null;
    target.toolBarRight = null;
    target.ivEdit = null;
    target.toolBar = null;
    target.tvMoney = null;
    target.tvState = null;
    target.tvBank = null;
    target.tvTime = null;
  }
}
