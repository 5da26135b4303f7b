/*
 * Fills SystemMsgDetailActivity's title, toolbar, time and content fields from its layout, and
 * nulls them in unbind. The binding holds only the target, and calling unbind a second time
 * throws.
 */
package com.solnemex.zhongyi.doctor.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class SystemMsgDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor. unbind nulls it to mark the binding as finished.
   */
  private SystemMsgDetailActivity target;

  @UiThread
  public SystemMsgDetailActivity_ViewBinding(SystemMsgDetailActivity target) {
    // Looks up views in the activity's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMsgDetailActivity_ViewBinding(SystemMsgDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws IllegalStateException while binding.
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBarRight = Utils.findRequiredViewAsType(source, R.id.tool_bar_right, "field 'toolBarRight'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_sysem_msg, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The content field is a WebView even though its id is tv_content.
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'wvContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMsgDetailActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarTitle = null;
    target.toolBarRight = null;
    target.ivEdit = null;
    target.toolBar = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.wvContent = null;
  }
}
