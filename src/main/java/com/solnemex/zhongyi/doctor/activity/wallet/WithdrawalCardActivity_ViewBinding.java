/*
 * Connects a WithdrawalCardActivity to its layout. The constructor looks up six views by id,
 * stores them in the activity's fields, and attaches a debounced click listener to the add-card
 * text that calls the activity's onViewClicked; unbind reverses all of that. The one-argument
 * constructor searches the window's decor view, so the content view must already be set. The
 * clicked view is also kept in the binding, so unbind can detach its listener after the activity's
 * fields are cleared.
 */
package com.solnemex.zhongyi.doctor.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class WithdrawalCardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call and throw.
   */
  private WithdrawalCardActivity target;

  private View tvAddCatdView;

  @UiThread
  public WithdrawalCardActivity_ViewBinding(WithdrawalCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalCardActivity_ViewBinding(final WithdrawalCardActivity target, View source) {
    this.target = target;

    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBarRight = Utils.findRequiredViewAsType(source, R.id.tool_bar_right, "field 'toolBarRight'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_withdrawal_card, "field 'toolBar'", Toolbar.class);
    target.rvCard = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rvCard'", RecyclerView.class);
    View view;
    // If tv_addCatd is missing, findRequiredView throws, and the message names both the field and
    // the click method.
    view = Utils.findRequiredView(source, R.id.tv_addCatd, "field 'tvAddCatd' and method 'onViewClicked'");
    target.tvAddCatd = Utils.castView(view, R.id.tv_addCatd, "field 'tvAddCatd'", TextView.class);
    tvAddCatdView = view;
    // The debouncing listener ignores repeat clicks that arrive before the first one is handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarTitle = null;
    target.toolBarRight = null;
    target.ivEdit = null;
    target.toolBar = null;
    target.rvCard = null;
    target.tvAddCatd = null;

    // Detaching the listener drops the anonymous class's reference to the activity, which would
    // otherwise stay reachable through the view.
    tvAddCatdView.setOnClickListener(null);
    tvAddCatdView = null;
  }
}
