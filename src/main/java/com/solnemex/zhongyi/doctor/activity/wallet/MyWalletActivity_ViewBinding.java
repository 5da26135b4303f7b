/*
 * Binds eight views of a MyWalletActivity layout to the activity's fields. Clicks on tv_getMoney,
 * tv_get_info and tv_passwrod are routed to onViewClicked(View), which switches on the view id.
 * Each of these three clickable views is also kept in a private field so unbind can remove its
 * listener. unbind clears every bound field and may run only once.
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

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  private MyWalletActivity target;

  /**
   * This field and the next two hold the three clickable views for listener removal in unbind.
   */
  private View view2131297119;

  private View view2131297123;

  private View view2131297216;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent or the view type differs, naming the field in
    // the error.
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBarRight = Utils.findRequiredViewAsType(source, R.id.tool_bar_right, "field 'toolBarRight'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_wallet, "field 'toolBar'", Toolbar.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_getMoney, "field 'tvGetMoney' and method 'onViewClicked'");
    target.tvGetMoney = Utils.castView(view, R.id.tv_getMoney, "field 'tvGetMoney'", TextView.class);
    view2131297119 = view;
    // Each debouncing listener ignores a repeat click before its reset runs, so one fast double
    // tap starts a single screen or dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_info, "field 'tvGetInfo' and method 'onViewClicked'");
    target.tvGetInfo = Utils.castView(view, R.id.tv_get_info, "field 'tvGetInfo'", TextView.class);
    view2131297123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_passwrod, "field 'tvPasswrod' and method 'onViewClicked'");
    target.tvPasswrod = Utils.castView(view, R.id.tv_passwrod, "field 'tvPasswrod'", TextView.class);
    view2131297216 = view;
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
    MyWalletActivity target = this.target;
    // Throws on a repeated call because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarTitle = null;
    target.toolBarRight = null;
    target.ivEdit = null;
    target.toolBar = null;
    target.tvMoney = null;
    target.tvGetMoney = null;
    target.tvGetInfo = null;
    target.tvPasswrod = null;

    // The listeners reference the activity, so they are detached before the view references are
    // dropped.
    view2131297119.setOnClickListener(null);
    view2131297119 = null;
    view2131297123.setOnClickListener(null);
    view2131297123 = null;
    view2131297216.setOnClickListener(null);
    view2131297216 = null;
  }
}
