/*
 * Connects a ChangPwdActivity to its layout. The constructor finds the title, toolbar, three
 * password fields and the submit button in the decor view, and wires the button to onViewClicked
 * through a debouncing listener. unbind clears the fields and the listener, and throws if it is
 * called twice.
 */
package com.solnemex.zhongyi.doctor.activity.setting;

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

public class ChangPwdActivity_ViewBinding implements Unbinder {
  private ChangPwdActivity target;

  /**
   * Held so that unbind can remove the listener after the activity's btnCommit field has been
   * cleared.
   */
  private View viewBtnCommit;

  @UiThread
  public ChangPwdActivity_ViewBinding(ChangPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangPwdActivity_ViewBinding(final ChangPwdActivity target, View source) {
    this.target = target;

    View view;
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_change_pwd, "field 'toolBar'", Toolbar.class);
    target.edOldPwd = Utils.findRequiredViewAsType(source, R.id.ed_old_pwd, "field 'edOldPwd'", EditText.class);
    target.edPass = Utils.findRequiredViewAsType(source, R.id.ed_pass, "field 'edPass'", EditText.class);
    target.edPass2 = Utils.findRequiredViewAsType(source, R.id.ed_pass2, "field 'edPass2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewBtnCommit = view;
    // The clicked view is ignored because onViewClicked here takes no argument. Debouncing drops a
    // repeat tap that arrives before the first is handled, so a fast double tap does not submit
    // twice.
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
    ChangPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarTitle = null;
    target.toolBar = null;
    target.edOldPwd = null;
    target.edPass = null;
    target.edPass2 = null;
    target.btnCommit = null;

    // Removing the listener drops the activity reference held by the anonymous class.
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
