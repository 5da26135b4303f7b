/*
 * Connects the annotated fields of RegistActivity to views in its layout. It also routes clicks on
 * the code button, the submit button and the protocol link to onViewClicked. The constructor looks
 * up each view and fails if one is missing or has the wrong type. unbind later clears the fields
 * and the three click listeners. It implements Butter Knife's Unbinder, and unbind succeeds only
 * once per binding.
 */
package com.solnemex.zhongyi.doctor.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class RegistActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private RegistActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View viewTvValidateCode2;
  private View viewBtnCommit;
  private View viewTvRegistrationProtocol;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole view tree of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_regiest, "field 'toolBar'", Toolbar.class);
    target.edTel = Utils.findRequiredViewAsType(source, R.id.ed_tel, "field 'edTel'", EditText.class);
    target.edValidateCode1 = Utils.findRequiredViewAsType(source, R.id.ed_validate_code1, "field 'edValidateCode1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_validate_code2, "field 'tvValidateCode2' and method 'onViewClicked'");
    target.tvValidateCode2 = Utils.castView(view, R.id.tv_validate_code2, "field 'tvValidateCode2'", TextView.class);
    viewTvValidateCode2 = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread has handled
    // the first one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.linearLayout1, "field 'linearLayout1'", LinearLayout.class);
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
    target.tvTextView = Utils.findRequiredViewAsType(source, R.id.tv_textView, "field 'tvTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_registration_protocol, "field 'tvRegistrationProtocol' and method 'onViewClicked'");
    target.tvRegistrationProtocol = Utils.castView(view, R.id.tv_registration_protocol, "field 'tvRegistrationProtocol'", TextView.class);
    viewTvRegistrationProtocol = view;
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
    RegistActivity target = this.target;
    // A second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views that belong to this binding.
    target.toolBarTitle = null;
    target.toolBar = null;
    target.edTel = null;
    target.edValidateCode1 = null;
    target.tvValidateCode2 = null;
    target.linearLayout1 = null;
    target.edPass = null;
    target.edPass2 = null;
    target.btnCommit = null;
    target.tvTextView = null;
    target.tvRegistrationProtocol = null;

    // Removing the listeners keeps the anonymous classes, which hold target, from leaving the
    // activity reachable through the views.
    viewTvValidateCode2.setOnClickListener(null);
    viewTvValidateCode2 = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewTvRegistrationProtocol.setOnClickListener(null);
    viewTvRegistrationProtocol = null;
  }
}
