/*
 * Binds WithdrawalActivity's views by resource id and routes clicks on the card row, the
 * all-amount label and the next button to the activity's onViewClicked(View), which tells them
 * apart by view id. Each clickable view is also kept in its own field so unbind can remove the
 * listeners after the activity's fields are nulled. unbind may run only once.
 */
package com.solnemex.zhongyi.doctor.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  private View llChackBankView;

  private View tvAllView;

  private View tvNextView;

  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // The window's decor view serves as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    // Shared temporary for the three views that need both a field and a listener.
    View view;
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBarRight = Utils.findRequiredViewAsType(source, R.id.tool_bar_right, "field 'toolBarRight'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_withdrawal, "field 'toolBar'", Toolbar.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tvBankName'", TextView.class);
    target.tvSxf = Utils.findRequiredViewAsType(source, R.id.tv_sxf, "field 'tvSxf'", TextView.class);
    // findRequiredView followed by castView lets one lookup feed both the field and the listener,
    // and the error text names both uses.
    view = Utils.findRequiredView(source, R.id.ll_chackBank, "field 'llChackBank' and method 'onViewClicked'");
    target.llChackBank = Utils.castView(view, R.id.ll_chackBank, "field 'llChackBank'", LinearLayout.class);
    llChackBankView = view;
    // Passes the clicked view on so the single onViewClicked can switch on its id; the debouncing
    // listener guards against rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvSyMoney = Utils.findRequiredViewAsType(source, R.id.tv_syMoney, "field 'tvSyMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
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
    WithdrawalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released, so a repeated unbind throws.
    this.target = null;

    target.toolBarTitle = null;
    target.toolBarRight = null;
    target.ivEdit = null;
    target.toolBar = null;
    target.tvBankName = null;
    target.tvSxf = null;
    target.llChackBank = null;
    target.etMoney = null;
    target.tvSyMoney = null;
    target.tvAll = null;
    target.tvNext = null;

    // Detaching each listener drops the anonymous classes' reference to the activity, and then the
    // saved views are released.
    llChackBankView.setOnClickListener(null);
    llChackBankView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
