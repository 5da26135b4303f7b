/*
 * Assigns CanCelVisitsActivity's annotated view fields from a root view and routes tv_ok clicks to
 * onViewClicked; unbind reverses this. The one-argument constructor takes the activity window's
 * decor view as the root. Every lookup is required, so a missing id or a view of the wrong type
 * throws while binding. The tv_ok view is kept in view2131297188 so its listener can be removed
 * later.
 */
package com.solnemex.zhongyi.doctor.activity.visits;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.view.NoScrollGridView;
import com.solnemex.zhongyi.doctor.view.cenderview.TimeChooseView;

public class CanCelVisitsActivity_ViewBinding implements Unbinder {
  private CanCelVisitsActivity target;

  private View view2131297188;

  @UiThread
  public CanCelVisitsActivity_ViewBinding(CanCelVisitsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CanCelVisitsActivity_ViewBinding(final CanCelVisitsActivity target, View source) {
    this.target = target;

    View view;
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_cancel, "field 'toolBar'", Toolbar.class);
    target.tcvTime = Utils.findRequiredViewAsType(source, R.id.tcv_time, "field 'tcvTime'", TimeChooseView.class);
    target.nslvItem = Utils.findRequiredViewAsType(source, R.id.nslv_item, "field 'nslvItem'", NoScrollGridView.class);
    target.rvReason = Utils.findRequiredViewAsType(source, R.id.rv_reason, "field 'rvReason'", RecyclerView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view2131297188 = view;
    // The debouncing listener ignores rapid repeat taps, so onViewClicked and its finish call are
    // not stacked by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CanCelVisitsActivity target = this.target;
    // Binding may be cleared only once. A second unbind throws IllegalStateException instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarTitle = null;
    target.toolBar = null;
    target.tcvTime = null;
    target.nslvItem = null;
    target.rvReason = null;
    target.etReason = null;
    target.tvOk = null;
    target.llBottom = null;

    // The saved view's listener is detached as well, because the anonymous listener holds the
    // target activity.
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
  }
}
