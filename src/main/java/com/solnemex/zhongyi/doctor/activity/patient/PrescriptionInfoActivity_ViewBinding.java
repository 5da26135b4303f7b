/*
 * Finds every view of the prescription info screen by id in a root view and assigns it to the
 * activity's fields, and unbind clears them all. The root is the window's decor view or any view
 * passed in. Binding needs every listed id in the layout, and unbind is allowed only once.
 */
package com.solnemex.zhongyi.doctor.activity.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class PrescriptionInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; nulled by unbind so a repeated call can be detected and rejected.
   */
  private PrescriptionInfoActivity target;

  /**
   * Searching from the decor view requires the content view to be set already; otherwise each
   * required lookup throws.
   */
  @UiThread
  public PrescriptionInfoActivity_ViewBinding(PrescriptionInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Nineteen lookups run eagerly, so a missing id or wrong view class fails here with the quoted
   * field name instead of later in initData.
   */
  @UiThread
  public PrescriptionInfoActivity_ViewBinding(PrescriptionInfoActivity target, View source) {
    this.target = target;

    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBarRight = Utils.findRequiredViewAsType(source, R.id.tool_bar_right, "field 'toolBarRight'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    // This screen's toolbar id is toolbar_prescription_info, so the layout must use that id and
    // not the ones from the other prescription screens.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_prescription_info, "field 'toolBar'", Toolbar.class);
    target.tvPiperzine = Utils.findRequiredViewAsType(source, R.id.tv_piperzine, "field 'tvPiperzine'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.rvDrug = Utils.findRequiredViewAsType(source, R.id.rv_drug, "field 'rvDrug'", RecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The field name and id are used exactly as written, l1 for both; renaming either side breaks
    // this lookup.
    target.l1 = Utils.findRequiredViewAsType(source, R.id.l1, "field 'l1'", LinearLayout.class);
    target.tvFirstCook = Utils.findRequiredViewAsType(source, R.id.tv_first_cook, "field 'tvFirstCook'", TextView.class);
    target.tvSecondCook = Utils.findRequiredViewAsType(source, R.id.tv_second_cook, "field 'tvSecondCook'", TextView.class);
    target.zyLayout = Utils.findRequiredViewAsType(source, R.id.zy_layout, "field 'zyLayout'", LinearLayout.class);
    target.rvCompositionDrug = Utils.findRequiredViewAsType(source, R.id.rv_composition_drug, "field 'rvCompositionDrug'", RecyclerView.class);
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    target.tvFuWay = Utils.findRequiredViewAsType(source, R.id.tv_fu_way, "field 'tvFuWay'", TextView.class);
    target.etBz = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'etBz'", TextView.class);
    target.zcyLayout = Utils.findRequiredViewAsType(source, R.id.zcy_layout, "field 'zcyLayout'", LinearLayout.class);
    // tvFee and llMain come last, but each lookup is independent, so their order does not change
    // the result.
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  /**
   * target is cleared before the fields so a second call throws; then each view reference is
   * dropped so the activity holds no views after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    PrescriptionInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarTitle = null;
    target.toolBarRight = null;
    target.ivEdit = null;
    target.toolBar = null;
    target.tvPiperzine = null;
    target.tvWeight = null;
    target.rvDrug = null;
    target.tvContent = null;
    target.l1 = null;
    target.tvFirstCook = null;
    target.tvSecondCook = null;
    target.zyLayout = null;
    target.rvCompositionDrug = null;
    target.rlAdd = null;
    target.tvFuWay = null;
    target.etBz = null;
    target.zcyLayout = null;
    target.tvFee = null;
    target.llMain = null;
  }
}
