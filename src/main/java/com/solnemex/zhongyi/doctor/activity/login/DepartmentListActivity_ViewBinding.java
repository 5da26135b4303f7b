/*
 * Fills DepartmentListActivity's view fields by looking up each id under the given root view, and
 * clears them in unbind. The one-argument constructor uses the activity window's decor view as
 * that root. Every lookup is required and typed, so a missing view, or one of another class,
 * throws with the field's name in the message. No listeners are set here; refresh, load-more and
 * item clicks are wired in the activity itself.
 */
package com.solnemex.zhongyi.doctor.activity.login;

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

public class DepartmentListActivity_ViewBinding implements Unbinder {
  private DepartmentListActivity target;

  @UiThread
  public DepartmentListActivity_ViewBinding(DepartmentListActivity target) {
    // Searching from the decor view finds ids anywhere in the window, toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepartmentListActivity_ViewBinding(DepartmentListActivity target, View source) {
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
    DepartmentListActivity target = this.target;
    // target is cleared before the fields, so calling unbind a second time throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarTitle = null;
    target.toolBarRight = null;
    target.ivEdit = null;
    target.toolBar = null;
    target.header = null;
    target.rvContent = null;
    // Nulling the fields drops the activity's references to its views; listeners the activity set
    // on them are not removed here.
    target.refresh = null;
  }
}
