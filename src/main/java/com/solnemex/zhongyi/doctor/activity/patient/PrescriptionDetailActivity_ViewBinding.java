/*
 * Looks up each view of the prescription detail screen by resource id and stores it in the
 * matching package-visible field of the activity, and clears those fields again on unbind. One
 * constructor searches the activity window's decor view. The other searches any root view passed
 * in, so the lookups can run against a different view tree. The fields are usable between
 * construction and unbind, and unbind may run only once because it throws when the target
 * reference is already gone.
 */
package com.solnemex.zhongyi.doctor.activity.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class PrescriptionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind call
   * is detected.
   */
  private PrescriptionDetailActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * every required lookup fails.
   */
  @UiThread
  public PrescriptionDetailActivity_ViewBinding(PrescriptionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All eighteen lookups run eagerly here, so a layout lacking any one of these ids fails at bind
   * time rather than when the field is first used.
   */
  @UiThread
  public PrescriptionDetailActivity_ViewBinding(PrescriptionDetailActivity target, View source) {
    this.target = target;

    // The quoted description is only used to build the exception message when the id is absent or
    // the found view is not of the requested class.
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBarRight = Utils.findRequiredViewAsType(source, R.id.tool_bar_right, "field 'toolBarRight'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    // The toolbar id on this screen is toolbar_order_detail, not the one the other prescription
    // screens use, so the layout must declare this exact id.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_order_detail, "field 'toolBar'", Toolbar.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.orderState = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'orderState'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_orderNum, "field 'tvOrderNum'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_orderStatus, "field 'tvOrderStatus'", TextView.class);
    target.rvDury = Utils.findRequiredViewAsType(source, R.id.rv_dury, "field 'rvDury'", RecyclerView.class);
    target.llOrderStaus = Utils.findRequiredViewAsType(source, R.id.ll_orderStaus, "field 'llOrderStaus'", LinearLayout.class);
    target.llDruyMain = Utils.findRequiredViewAsType(source, R.id.ll_druyMain, "field 'llDruyMain'", LinearLayout.class);
    target.rvChineseMedicine = Utils.findRequiredViewAsType(source, R.id.rv_chineseMedicine, "field 'rvChineseMedicine'", RecyclerView.class);
    target.llChineseMain = Utils.findRequiredViewAsType(source, R.id.ll_chineseMain, "field 'llChineseMain'", LinearLayout.class);
    target.tvContentTcm = Utils.findRequiredViewAsType(source, R.id.tv_content_tcm, "field 'tvContentTcm'", TextView.class);
    target.tvContentPcm = Utils.findRequiredViewAsType(source, R.id.tv_content_pcm, "field 'tvContentPcm'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_orderMoney, "field 'tvOrderMoney'", TextView.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
  }

  /**
   * The target reference is cleared before the fields, so a second call reaches the null check and
   * throws instead of silently repeating the work.
   */
  @Override
  @CallSuper
  public void unbind() {
    PrescriptionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view tree be released even while the activity object
    // itself is still referenced.
    target.toolBarTitle = null;
    target.toolBarRight = null;
    target.ivEdit = null;
    target.toolBar = null;
    target.orderNum = null;
    target.orderTime = null;
    target.orderState = null;
    target.tvOrderNum = null;
    target.tvOrderStatus = null;
    target.rvDury = null;
    target.llOrderStaus = null;
    target.llDruyMain = null;
    target.rvChineseMedicine = null;
    target.llChineseMain = null;
    target.tvContentTcm = null;
    target.tvContentPcm = null;
    target.tvOrderMoney = null;
    target.svContent = null;
  }
}
