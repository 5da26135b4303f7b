/*
 * Assigns CommitResultActivity's annotated view fields from a root view and routes tv_save clicks
 * to onViewClicked; unbind clears them. The one-argument constructor uses the window's decor view
 * as the root. All lookups are required, so a missing id or a type mismatch throws during binding.
 * Only tv_save gets a listener, kept in view2131297235; iv_edit is bound as a field without a
 * click handler.
 */
package com.solnemex.zhongyi.doctor.activity.visits;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class CommitResultActivity_ViewBinding implements Unbinder {
  private CommitResultActivity target;

  private View view2131297235;

  @UiThread
  public CommitResultActivity_ViewBinding(CommitResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommitResultActivity_ViewBinding(final CommitResultActivity target, View source) {
    this.target = target;

    View view;
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBarRight = Utils.findRequiredViewAsType(source, R.id.tool_bar_right, "field 'toolBarRight'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_commit_result, "field 'toolBar'", Toolbar.class);
    target.etResults = Utils.findRequiredViewAsType(source, R.id.et_results, "field 'etResults'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", Button.class);
    view2131297235 = view;
    // Debouncing drops quick repeat taps on save, so one tap does not send the finish request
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
    CommitResultActivity target = this.target;
    // A second unbind call throws, so this cleanup runs at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarTitle = null;
    target.toolBarRight = null;
    target.ivEdit = null;
    target.toolBar = null;
    target.etResults = null;
    target.tvSave = null;

    // The save button's listener is removed because it keeps a reference to the target activity.
    view2131297235.setOnClickListener(null);
    view2131297235 = null;
  }
}
