/*
 * Binds five views of a PrescriptionInfoActivity to its fields by id, with no click handling. Each
 * lookup requires the view to exist under source and to match the field's type. unbind nulls those
 * fields once; calling it again throws IllegalStateException.
 */
package com.solnemex.zhongyi.doctor.activity.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class PrescriptionInfoActivity_ViewBinding implements Unbinder {
  private PrescriptionInfoActivity target;

  @UiThread
  public PrescriptionInfoActivity_ViewBinding(PrescriptionInfoActivity target) {
    // The activity's content must already be set, because the whole window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrescriptionInfoActivity_ViewBinding(PrescriptionInfoActivity target, View source) {
    this.target = target;

    // Each call fails with an error naming the field if the id is missing or has the wrong view
    // type.
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBarRight = Utils.findRequiredViewAsType(source, R.id.tool_bar_right, "field 'toolBarRight'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_prescription_info, "field 'toolBar'", Toolbar.class);
    target.llArtiContent = Utils.findRequiredViewAsType(source, R.id.ll_artiContent, "field 'llArtiContent'", LinearLayout.class);
    target.ndaMain = Utils.findRequiredViewAsType(source, R.id.nda_main, "field 'ndaMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrescriptionInfoActivity target = this.target;
    // A null target means bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarTitle = null;
    target.toolBarRight = null;
    target.toolBar = null;
    target.llArtiContent = null;
    target.ndaMain = null;
  }
}
