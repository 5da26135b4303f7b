/*
 * Binds ServiceActivity's toolbar, phone text, refresh header, list and refresh layout to its
 * fields, and sends phone taps to onViewClicked through a debouncing listener. unbind clears the
 * fields and detaches that listener.
 */
package com.solnemex.zhongyi.doctor.activity.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServiceActivity_ViewBinding implements Unbinder {
  private ServiceActivity target;

  private View viewTvPhone;

  @UiThread
  public ServiceActivity_ViewBinding(ServiceActivity target) {
    // With only the activity given, the views are looked up in its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceActivity_ViewBinding(final ServiceActivity target, View source) {
    this.target = target;

    View view;
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_service, "field 'toolBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // Kept apart from tvPhone so unbind can still remove the listener after the field has been
    // cleared.
    viewTvPhone = view;
    // The debouncing listener ignores a tap that comes too soon after the previous one, so a quick
    // double tap opens the dialer only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarTitle = null;
    target.toolBar = null;
    target.tvPhone = null;
    target.header = null;
    target.rvContent = null;
    target.refresh = null;

    // Removing the listener drops its reference to the activity, which it holds through target.
    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;
  }
}
