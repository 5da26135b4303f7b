/*
 * Connects a PrescriptionAdapter.IndexHolder to the views of one post row. The constructor
 * resolves thirteen ids in source and stores them in the holder's fields, and unbind clears them
 * again. ButterKnife.bind in the holder finds this class by the holder's class name plus the
 * _ViewBinding suffix.
 */
package com.solnemex.zhongyi.doctor.adapter.check;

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
  public PrescriptionAdapter$IndexHolder_ViewBinding(PrescriptionAdapter.IndexHolder target,
      View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing from source or the found view is not of the
    // stated class. The quoted text names the field in that error.
    target.civHaed = Utils.findRequiredViewAsType(source, R.id.civ_haed, "field 'civHaed'", ImageView.class);
    target.isNewIv = Utils.findRequiredViewAsType(source, R.id.is_new_iv, "field 'isNewIv'", ImageView.class);
    target.isEssenceIv = Utils.findRequiredViewAsType(source, R.id.is_essence_iv, "field 'isEssenceIv'", ImageView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_itemTitle, "field 'tvItemTitle'", TextView.class);
    target.tvUserContent = Utils.findRequiredViewAsType(source, R.id.tv_user_content, "field 'tvUserContent'", TextView.class);
    target.llContentb = Utils.findRequiredViewAsType(source, R.id.ll_contentb, "field 'llContentb'", LinearLayout.class);
    // vLine is kept as a plain View, so only its presence is required, not its type.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_readNum, "field 'tvReadNum'", TextView.class);
    target.llPrescription = Utils.findRequiredViewAsType(source, R.id.ll_prescription, "field 'llPrescription'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", LinearLayout.class);
  }

  /**
   * A subclass overriding unbind must call this version so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    PrescriptionAdapter.IndexHolder target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHaed = null;
    target.isNewIv = null;
    target.isEssenceIv = null;
    target.tvItemTitle = null;
    target.tvUserContent = null;
    target.llContentb = null;
    target.vLine = null;
    target.tvReadNum = null;
    target.llPrescription = null;
    target.content = null;
    target.tvEdit = null;
    target.tvDel = null;
    target.right = null;
  }
}
