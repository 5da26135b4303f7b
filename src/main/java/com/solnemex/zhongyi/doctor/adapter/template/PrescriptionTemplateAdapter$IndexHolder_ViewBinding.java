/*
 * Finds the twelve child views of a prescription-template row by id and assigns them to the
 * matching IndexHolder fields. unbind sets every one of those fields back to null. The binding
 * keeps the holder in target until unbind, and unbind may run only once.
 */
package com.solnemex.zhongyi.doctor.adapter.template;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class PrescriptionTemplateAdapter$IndexHolder_ViewBinding implements Unbinder {
  private PrescriptionTemplateAdapter.IndexHolder target;

  @UiThread
  public PrescriptionTemplateAdapter$IndexHolder_ViewBinding(PrescriptionTemplateAdapter.IndexHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or the view is not the
    // requested class. The row layout must therefore contain all twelve ids with matching widget
    // types.
    target.isNewIv = Utils.findRequiredViewAsType(source, R.id.is_new_iv, "field 'isNewIv'", ImageView.class);
    target.isEssenceIv = Utils.findRequiredViewAsType(source, R.id.is_essence_iv, "field 'isEssenceIv'", ImageView.class);
    target.tvMbTitle = Utils.findRequiredViewAsType(source, R.id.tv_mb_title, "field 'tvMbTitle'", TextView.class);
    target.tvMbZyNumber = Utils.findRequiredViewAsType(source, R.id.tv_mb_zy_number, "field 'tvMbZyNumber'", TextView.class);
    target.tvMbZyData = Utils.findRequiredViewAsType(source, R.id.tv_mb_zy_data, "field 'tvMbZyData'", TextView.class);
    target.tvMbZcyTypeNumber = Utils.findRequiredViewAsType(source, R.id.tv_mb_zcy_type_number, "field 'tvMbZcyTypeNumber'", TextView.class);
    target.tvMbTpyNumber = Utils.findRequiredViewAsType(source, R.id.tv_mb_tpy_number, "field 'tvMbTpyNumber'", TextView.class);
    target.tvMbMoney = Utils.findRequiredViewAsType(source, R.id.tv_mb_money, "field 'tvMbMoney'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    // stautsLayout and llContentb are fetched as LinearLayout, so changing either container's type
    // in the layout makes binding fail.
    target.stautsLayout = Utils.findRequiredViewAsType(source, R.id.stauts_layout, "field 'stautsLayout'", LinearLayout.class);
    target.llContentb = Utils.findRequiredViewAsType(source, R.id.ll_contentb, "field 'llContentb'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrescriptionTemplateAdapter.IndexHolder target = this.target;
    // A repeated unbind fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.isNewIv = null;
    target.isEssenceIv = null;
    target.tvMbTitle = null;
    target.tvMbZyNumber = null;
    target.tvMbZyData = null;
    target.tvMbZcyTypeNumber = null;
    target.tvMbTpyNumber = null;
    target.tvMbMoney = null;
    target.tvDelete = null;
    target.tvDetail = null;
    target.stautsLayout = null;
    target.llContentb = null;
  }
}
