/*
 * Binds CodeActivity's title, toolbar, code input and confirm button to its fields and sends
 * confirm taps to onViewClicked; unbind clears the fields and removes the listener.
 */
package com.solnemex.zhongyi.doctor.activity.code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class CodeActivity_ViewBinding implements Unbinder {
  private CodeActivity target;

  private View viewTvOk;

  @UiThread
  public CodeActivity_ViewBinding(CodeActivity target) {
    // With only the activity given, the views are looked up in its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeActivity_ViewBinding(final CodeActivity target, View source) {
    this.target = target;

    View view;
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_code, "field 'toolBar'", Toolbar.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The confirm button is also kept in viewTvOk, so unbind can still detach its listener after
    // the activity field has been cleared.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    viewTvOk = view;
    // The debouncing listener ignores a tap that arrives too soon after the previous one, so a
    // quick double tap sends a single lookup request.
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
    CodeActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarTitle = null;
    target.toolBar = null;
    target.etCode = null;
    target.tvOk = null;

    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
  }
}
