/*
 * Assigns PrescriptionTemplateActivity's annotated view fields from a root view and routes iv_edit
 * clicks to onViewClicked; unbind undoes both. The one-argument constructor uses the activity
 * window's decor view as the root. Each findRequiredView or findRequiredViewAsType call throws if
 * the id is absent or the view has another type, so binding fails as soon as one view is missing.
 * The iv_edit view is kept in view2131296543 so unbind can detach its listener.
 */
package com.solnemex.zhongyi.doctor.activity.template;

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

public class PrescriptionTemplateActivity_ViewBinding implements Unbinder {
  private PrescriptionTemplateActivity target;

  private View view2131296543;

  @UiThread
  public PrescriptionTemplateActivity_ViewBinding(PrescriptionTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrescriptionTemplateActivity_ViewBinding(final PrescriptionTemplateActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBarRight = Utils.findRequiredViewAsType(source, R.id.tool_bar_right, "field 'toolBarRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    view2131296543 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap does
    // not start two AddTemplateActivity screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_prescription_template, "field 'toolBar'", Toolbar.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrescriptionTemplateActivity target = this.target;
    // unbind may run only once. A second call throws instead of silently clearing an already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarTitle = null;
    target.toolBarRight = null;
    target.ivEdit = null;
    target.toolBar = null;
    target.header = null;
    target.rcv = null;
    target.refresh = null;

    // The listener is also removed from the saved view, because it holds a reference to target.
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
  }
}
