/*
 * Connects a PayPwdActivity to its layout. The constructor looks up each view by resource id and
 * stores it in the matching activity field: the toolbar views, the hint, six EditTexts etP1 to
 * etP6, the password row and the tvNext button. Clicks on tvNext reach the activity's no-argument
 * onViewClicked through a DebouncingOnClickListener. unbind reverses this by nulling the fields
 * and detaching the listener, and it may run only once per binding.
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

public class PayPwdActivity_ViewBinding implements Unbinder {
  private PayPwdActivity target;

  private View tvNextView;

  @UiThread
  public PayPwdActivity_ViewBinding(PayPwdActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPwdActivity_ViewBinding(final PayPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is absent under source
    // or the view has another type, so the layout and the fields must stay in step.
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBarRight = Utils.findRequiredViewAsType(source, R.id.tool_bar_right, "field 'toolBarRight'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_pay_pwd, "field 'toolBar'", Toolbar.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.etP1 = Utils.findRequiredViewAsType(source, R.id.et_p1, "field 'etP1'", EditText.class);
    target.etP2 = Utils.findRequiredViewAsType(source, R.id.et_p2, "field 'etP2'", EditText.class);
    target.etP3 = Utils.findRequiredViewAsType(source, R.id.et_p3, "field 'etP3'", EditText.class);
    target.etP4 = Utils.findRequiredViewAsType(source, R.id.et_p4, "field 'etP4'", EditText.class);
    target.etP5 = Utils.findRequiredViewAsType(source, R.id.et_p5, "field 'etP5'", EditText.class);
    target.etP6 = Utils.findRequiredViewAsType(source, R.id.et_p6, "field 'etP6'", EditText.class);
    target.llPassWord = Utils.findRequiredViewAsType(source, R.id.ll_passWord, "field 'llPassWord'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    // Kept so unbind can still detach the listener after the activity's own field has been
    // cleared.
    tvNextView = view;
    // The debouncing listener guards against rapid repeat taps, so a quick double tap does not
    // call onViewClicked twice.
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
    PayPwdActivity target = this.target;
    // target doubles as the bound flag: clearing it first makes a second unbind fail with
    // IllegalStateException instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarTitle = null;
    target.toolBarRight = null;
    target.ivEdit = null;
    target.toolBar = null;
    target.tvHint = null;
    target.etP1 = null;
    target.etP2 = null;
    target.etP3 = null;
    target.etP4 = null;
    target.etP5 = null;
    target.etP6 = null;
    target.llPassWord = null;
    target.tvNext = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps it reachable.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
