/*
 * Connects a ForgetPwdActivity to its layout. The constructor looks up each view by id, stores it
 * in the activity's fields, and routes clicks on the code view and the submit button to
 * onViewClicked. unbind reverses this by clearing the fields and listeners, and it can run only
 * once per binding.
 */
package com.solnemex.zhongyi.doctor.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * These references are kept apart from the activity's fields so that unbind can still detach the
   * listeners after those fields are cleared.
   */
  private View viewTvValidateCode2;
  private View viewBtnCommit;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at once, naming the field, when the id is missing or the view
    // has the wrong type.
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_forget_pwd, "field 'toolBar'", Toolbar.class);
    target.edTel = Utils.findRequiredViewAsType(source, R.id.ed_tel, "field 'edTel'", EditText.class);
    target.edValidateCode1 = Utils.findRequiredViewAsType(source, R.id.ed_validate_code1, "field 'edValidateCode1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_validate_code2, "field 'tvValidateCode2' and method 'onViewClicked'");
    target.tvValidateCode2 = Utils.castView(view, R.id.tv_validate_code2, "field 'tvValidateCode2'", TextView.class);
    viewTvValidateCode2 = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // quick double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.edPass = Utils.findRequiredViewAsType(source, R.id.ed_pass, "field 'edPass'", EditText.class);
    target.edPass2 = Utils.findRequiredViewAsType(source, R.id.ed_pass2, "field 'edPass2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarTitle = null;
    target.toolBar = null;
    target.edTel = null;
    target.edValidateCode1 = null;
    target.tvValidateCode2 = null;
    target.edPass = null;
    target.edPass2 = null;
    target.btnCommit = null;

    // The anonymous listeners hold the activity, so they are removed before the view references
    // are dropped.
    viewTvValidateCode2.setOnClickListener(null);
    viewTvValidateCode2 = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
