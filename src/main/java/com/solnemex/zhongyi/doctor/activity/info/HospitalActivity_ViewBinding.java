/*
 * Connects HospitalActivity's seven @BindView fields to views in the layout. The constructor finds
 * each required view by id under source, which is the window's decor view when only the activity
 * is given, and stores it in the matching field. No click listeners are attached here, so unbind
 * only sets the fields back to null, and it can run only once.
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
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HospitalActivity_ViewBinding implements Unbinder {
  private HospitalActivity target;

  @UiThread
  public HospitalActivity_ViewBinding(HospitalActivity target) {
    // Uses the window's decor view as the root, so the ids are found anywhere in the activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalActivity_ViewBinding(HospitalActivity target, View source) {
    this.target = target;

    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBarRight = Utils.findRequiredViewAsType(source, R.id.tool_bar_right, "field 'toolBarRight'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_content, "field 'toolBar'", Toolbar.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalActivity target = this.target;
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
  }
}
