/*
 * Connects each view field of PatientAdapter.IndexHolder to its view in an inflated row, and later
 * lets go of them. The constructor looks up nine views by id in source and writes them straight
 * into the holder's fields, so it must run on the UI thread once the row layout exists. unbind
 * then nulls the same fields and forgets the holder, and it can succeed only once.
 */
package com.solnemex.zhongyi.doctor.adapter.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class PatientAdapter$IndexHolder_ViewBinding implements Unbinder {
  private PatientAdapter.IndexHolder target;

  @UiThread
  public PatientAdapter$IndexHolder_ViewBinding(PatientAdapter.IndexHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from source or
    // the view is of another class, so a row layout missing any of these ids, or using a different
    // view type, cannot be bound.
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_headImage, "field 'ivHeadImage'", ImageView.class);
    target.rcUnreadMessage = Utils.findRequiredViewAsType(source, R.id.rc_unread_message, "field 'rcUnreadMessage'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", FrameLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvNewMessage = Utils.findRequiredViewAsType(source, R.id.tv_new_message, "field 'tvNewMessage'", TextView.class);
    target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
    target.llMainBox = Utils.findRequiredViewAsType(source, R.id.ll_mainBox, "field 'llMainBox'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientAdapter.IndexHolder target = this.target;
    // Because target is set to null just below, a second call lands here and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadImage = null;
    target.rcUnreadMessage = null;
    target.llLeft = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvNewMessage = null;
    target.llCenter = null;
    target.tvDel = null;
    target.llMainBox = null;
  }
}
