/*
 * Binds the seven views that WithdrawalListActivity marks with @BindView into its fields, and
 * clears them on unbind. No click listeners are attached, so unbind only sets the fields to null.
 * The one-argument constructor looks up the views under the window's decor view. Each lookup
 * throws if its id is absent or the view has a different type, and the message names the field.
 */
package com.solnemex.zhongyi.doctor.activity.wallet;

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

public class WithdrawalListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; a second unbind sees null and throws.
   */
  private WithdrawalListActivity target;

  @UiThread
  public WithdrawalListActivity_ViewBinding(WithdrawalListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalListActivity_ViewBinding(WithdrawalListActivity target, View source) {
    this.target = target;

    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBarRight = Utils.findRequiredViewAsType(source, R.id.tool_bar_right, "field 'toolBarRight'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_content, "field 'toolBar'", Toolbar.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    // The refresh view must be a SmartRefreshLayout, because the activity calls its refresh and
    // load-more methods.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalListActivity target = this.target;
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
