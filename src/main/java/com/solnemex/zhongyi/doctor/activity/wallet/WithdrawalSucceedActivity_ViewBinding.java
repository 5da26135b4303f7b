/*
 * Binds WithdrawalSucceedActivity's six fields to views in its layout. Clicks on the wallet and
 * home texts go to the activity's shared onViewClicked, which receives the clicked view so it can
 * switch on the view's id. Both clicked views are also kept in the binding's own fields, so unbind
 * can remove their listeners after clearing the activity's fields. unbind may be called only once;
 * a second call throws IllegalStateException.
 */
package com.solnemex.zhongyi.doctor.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class WithdrawalSucceedActivity_ViewBinding implements Unbinder {
  private WithdrawalSucceedActivity target;

  private View tvWalletView;

  private View tvIndexView;

  @UiThread
  public WithdrawalSucceedActivity_ViewBinding(WithdrawalSucceedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalSucceedActivity_ViewBinding(final WithdrawalSucceedActivity target, View source) {
    this.target = target;

    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBarRight = Utils.findRequiredViewAsType(source, R.id.tool_bar_right, "field 'toolBarRight'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_withdrawal_succeed, "field 'toolBar'", Toolbar.class);
    // The view variable is reused for both clickable lookups, and each result is copied to its own
    // field before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_wallet, "field 'tvWallet' and method 'onViewClicked'");
    target.tvWallet = Utils.castView(view, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
    tvWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was clicked, whose id onViewClicked compares against tv_wallet and
        // tv_index.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_index, "field 'tvIndex' and method 'onViewClicked'");
    target.tvIndex = Utils.castView(view, R.id.tv_index, "field 'tvIndex'", TextView.class);
    tvIndexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalSucceedActivity target = this.target;
    // A second unbind finds target null and throws at once instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarTitle = null;
    target.toolBarRight = null;
    target.ivEdit = null;
    target.toolBar = null;
    target.tvWallet = null;
    target.tvIndex = null;

    // Removing both listeners releases the anonymous classes' references to the activity, which
    // the views would otherwise keep alive.
    tvWalletView.setOnClickListener(null);
    tvWalletView = null;
    tvIndexView.setOnClickListener(null);
    tvIndexView = null;
  }
}
