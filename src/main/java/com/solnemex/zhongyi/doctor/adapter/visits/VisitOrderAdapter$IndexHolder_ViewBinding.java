/*
 * Connects the views of a visit-order row to the fields of VisitOrderAdapter.IndexHolder. The
 * constructor looks up each of ten views in the row by id, casts it to its type and stores it on
 * the holder, and unbind later clears those same fields. The two must run in that order, and
 * unbind works only once for each binding object.
 */
package com.solnemex.zhongyi.doctor.adapter.visits;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class VisitOrderAdapter$IndexHolder_ViewBinding implements Unbinder {
  private VisitOrderAdapter.IndexHolder target;

  @UiThread
  public VisitOrderAdapter$IndexHolder_ViewBinding(VisitOrderAdapter.IndexHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the layout lacks the id or holds a view of another type there,
    // ButterKnife throws, and the quoted field name appears in that error.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_headImage, "field 'ivHeadImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvDeal = Utils.findRequiredViewAsType(source, R.id.tv_deal, "field 'tvDeal'", TextView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvMoeny = Utils.findRequiredViewAsType(source, R.id.tv_moeny, "field 'tvMoeny'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitOrderAdapter.IndexHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are reset means a second unbind hits the check above and
    // throws instead of running again.
    this.target = null;

    target.tvDate = null;
    target.ivHeadImage = null;
    target.tvName = null;
    target.llLeft = null;
    target.tvDeal = null;
    target.rlRight = null;
    target.tvAddress = null;
    target.tvMoeny = null;
    target.tvDescribe = null;
    target.llCenter = null;
  }
}
