/*
 * Connects GoodIllnessActivity's @BindView fields and its @OnClick method to views in the layout.
 * The constructor finds each required view by id under source, which is the window's decor view
 * when only the activity is given, and stores it in the matching field. The tool_bar_right view
 * also gets a DebouncingOnClickListener that calls onViewClicked. unbind clears the fields and the
 * listener and can run only once.
 */
package com.solnemex.zhongyi.doctor.activity.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodIllnessActivity_ViewBinding implements Unbinder {
  private GoodIllnessActivity target;

  private View toolBarRightView;

  @UiThread
  public GoodIllnessActivity_ViewBinding(GoodIllnessActivity target) {
    // Uses the window's decor view as the root, so views are looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodIllnessActivity_ViewBinding(final GoodIllnessActivity target, View source) {
    this.target = target;

    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    View view;
    // The view is fetched once and used both for the toolBarRight field and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tool_bar_right, "field 'toolBarRight' and method 'onViewClicked'");
    target.toolBarRight = Utils.castView(view, R.id.tool_bar_right, "field 'toolBarRight'", TextView.class);
    toolBarRightView = view;
    // DebouncingOnClickListener forwards clicks to onViewClicked and drops extra clicks that
    // arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_content, "field 'toolBar'", Toolbar.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodIllnessActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarTitle = null;
    target.toolBarRight = null;
    target.ivEdit = null;
    target.toolBar = null;
    target.header = null;
    target.rvContent = null;
    target.refresh = null;

    // Removing the listener keeps the view from calling back into the activity after unbinding.
    toolBarRightView.setOnClickListener(null);
    toolBarRightView = null;
  }
}
