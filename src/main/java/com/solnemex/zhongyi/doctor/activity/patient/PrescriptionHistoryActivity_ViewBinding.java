/*
 * Finds the history screen's toolbar views, recycler view, refresh header and refresh layout by id
 * in a root view and assigns them to the activity's fields. unbind nulls them again, and a second
 * unbind throws.
 */
package com.solnemex.zhongyi.doctor.activity.patient;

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

public class PrescriptionHistoryActivity_ViewBinding implements Unbinder {
  private PrescriptionHistoryActivity target;

  /**
   * Uses the window's decor view as root, so the activity's content view has to be in place first.
   */
  @UiThread
  public PrescriptionHistoryActivity_ViewBinding(PrescriptionHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrescriptionHistoryActivity_ViewBinding(PrescriptionHistoryActivity target, View source) {
    // Each required lookup throws with the quoted field name when the id is absent or the view has
    // another class, so the layout must contain all seven ids.
    this.target = target;

    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBarRight = Utils.findRequiredViewAsType(source, R.id.tool_bar_right, "field 'toolBarRight'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_content, "field 'toolBar'", Toolbar.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  /**
   * target is nulled before the fields, which makes any repeated call fail at the null check.
   */
  @Override
  @CallSuper
  public void unbind() {
    PrescriptionHistoryActivity target = this.target;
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
