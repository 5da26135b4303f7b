/*
 * Connects AuditUnpassActivity's view fields to views found by id, and sends clicks on the commit
 * button to onViewClicked; unbind undoes both. Every lookup is required and typed, so a missing id
 * or a view of another class fails with the quoted field description in the message. The button
 * view is kept in its own field so its listener can be removed later.
 */
package com.solnemex.zhongyi.doctor.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class AuditUnpassActivity_ViewBinding implements Unbinder {
  private AuditUnpassActivity target;

  private View btnCommitView;

  @UiThread
  public AuditUnpassActivity_ViewBinding(AuditUnpassActivity target) {
    // The window's decor view is the root of the whole window, so ids anywhere in the layout,
    // toolbar included, are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditUnpassActivity_ViewBinding(final AuditUnpassActivity target, View source) {
    this.target = target;

    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBarRight = Utils.findRequiredViewAsType(source, R.id.tool_bar_right, "field 'toolBarRight'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_audit_faile, "field 'toolBar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // DebouncingOnClickListener ignores clicks that arrive too close to one another, so a quick
    // double tap does not open the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditUnpassActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarTitle = null;
    target.toolBarRight = null;
    target.ivEdit = null;
    target.toolBar = null;
    target.btnCommit = null;
    target.tvReason = null;

    // Removing the listener stops the button from holding the anonymous class, which refers back
    // to the activity.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
