/*
 * Connects the thirteen view fields of PrescriptionAdapter.IndexHolder to the views of one
 * template row, and releases them again. The constructor runs on the UI thread, resolves each id
 * in source and writes the view into the holder. unbind clears the same fields in the same order
 * and drops the holder reference, after which this binding cannot be used again.
 */
package com.solnemex.zhongyi.doctor.adapter.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class PrescriptionAdapter$IndexHolder_ViewBinding implements Unbinder {
  private PrescriptionAdapter.IndexHolder target;

  @UiThread
  public PrescriptionAdapter$IndexHolder_ViewBinding(PrescriptionAdapter.IndexHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this throw with the quoted field name in the
    // message, so the row layout must carry all thirteen ids with these exact types. For example,
    // ll_left must be a LinearLayout here, while PatientAdapter's binding expects a FrameLayout
    // under the same id.
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_headImage, "field 'ivHeadImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.isNewIv = Utils.findRequiredViewAsType(source, R.id.is_new_iv, "field 'isNewIv'", ImageView.class);
    target.isEssenceIv = Utils.findRequiredViewAsType(source, R.id.is_essence_iv, "field 'isEssenceIv'", ImageView.class);
    target.tvMbTitle = Utils.findRequiredViewAsType(source, R.id.tv_mb_title, "field 'tvMbTitle'", TextView.class);
    target.tvIllness = Utils.findRequiredViewAsType(source, R.id.tv_illness, "field 'tvIllness'", TextView.class);
    target.tvMbZyNumber = Utils.findRequiredViewAsType(source, R.id.tv_mb_zy_number, "field 'tvMbZyNumber'", TextView.class);
    target.tvMbZcyNumber = Utils.findRequiredViewAsType(source, R.id.tv_mb_zcy_number, "field 'tvMbZcyNumber'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tvUse'", TextView.class);
    target.stautsLayout = Utils.findRequiredViewAsType(source, R.id.stauts_layout, "field 'stautsLayout'", LinearLayout.class);
    target.llContentb = Utils.findRequiredViewAsType(source, R.id.ll_contentb, "field 'llContentb'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrescriptionAdapter.IndexHolder target = this.target;
    // Nulling this.target before clearing the fields means a repeated unbind throws rather than
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadImage = null;
    target.tvName = null;
    target.llLeft = null;
    target.isNewIv = null;
    target.isEssenceIv = null;
    target.tvMbTitle = null;
    target.tvIllness = null;
    target.tvMbZyNumber = null;
    target.tvMbZcyNumber = null;
    target.tvDetail = null;
    target.tvUse = null;
    target.stautsLayout = null;
    target.llContentb = null;
  }
}
