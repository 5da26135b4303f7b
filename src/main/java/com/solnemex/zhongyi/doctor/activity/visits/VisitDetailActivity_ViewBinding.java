/*
 * Wires the views of VisitDetailActivity's layout into its fields and attaches click handling,
 * then undoes all of it in unbind. Construction looks up each id under a root view, throws as soon
 * as an id is missing or has the wrong type, and stores each result directly in the activity's
 * fields. Five clickable views share one handler, target.onViewClicked, so that method must branch
 * on the clicked view. The binder keeps those five views in its own fields so unbind can detach
 * their listeners after clearing the activity's references, and unbind may succeed only once.
 */
package com.solnemex.zhongyi.doctor.activity.visits;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class VisitDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that the bindings
   * are already cleared.
   */
  private VisitDetailActivity target;

  /**
   * This and the next four fields hold the raw clickable views only so unbind can remove their
   * listeners; the activity keeps the same views typed as TextView.
   */
  private View commitView;

  private View cancelView;

  private View lookInfoView;

  private View resultView;

  private View openPrescriptionView;

  @UiThread
  public VisitDetailActivity_ViewBinding(VisitDetailActivity target) {
    // Roots the lookup at the window's decor view, so the whole window hierarchy is searched. Call
    // it after the layout is set, otherwise the required ids are absent and the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitDetailActivity_ViewBinding(final VisitDetailActivity target, View source) {
    this.target = target;

    // Reused scratch variable for the five views that are both stored in a field and given a click
    // listener.
    View view;
    // Each lookup finds the id under source and casts it to the given class; the quoted text only
    // labels the field in the exception raised when the view is missing or of another type.
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBarRight = Utils.findRequiredViewAsType(source, R.id.tool_bar_right, "field 'toolBarRight'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_visit_detail, "field 'toolBar'", Toolbar.class);
    target.tvVisitTheSingle = Utils.findRequiredViewAsType(source, R.id.tv_visit_the_single, "field 'tvVisitTheSingle'", TextView.class);
    target.tvVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_visit_time, "field 'tvVisitTime'", TextView.class);
    target.tvVisttime = Utils.findRequiredViewAsType(source, R.id.tv_visttime, "field 'tvVisttime'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.tvVistaddres = Utils.findRequiredViewAsType(source, R.id.tv_vistaddres, "field 'tvVistaddres'", TextView.class);
    target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", TextView.class);
    target.tvVisitName = Utils.findRequiredViewAsType(source, R.id.tv_visit_name, "field 'tvVisitName'", TextView.class);
    target.tvVistName = Utils.findRequiredViewAsType(source, R.id.tv_vistName, "field 'tvVistName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvVisitProgress = Utils.findRequiredViewAsType(source, R.id.tv_visit_progress, "field 'tvVisitProgress'", TextView.class);
    target.tvVisitStutas = Utils.findRequiredViewAsType(source, R.id.tv_visitStutas, "field 'tvVisitStutas'", TextView.class);
    target.tvVisitTheSingleMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_visit_the_single_money1, "field 'tvVisitTheSingleMoney1'", TextView.class);
    target.tvVisitModey = Utils.findRequiredViewAsType(source, R.id.tv_visit_modey, "field 'tvVisitModey'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.layoutRemark = Utils.findRequiredViewAsType(source, R.id.layout_remark, "field 'layoutRemark'", LinearLayout.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    target.layoutMark = Utils.findRequiredViewAsType(source, R.id.layout_mark, "field 'layoutMark'", LinearLayout.class);
    // Clickable views are fetched untyped first and cast in a separate step, because the untyped
    // view is also kept for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the re-enable it posts to the
    // view's message queue has run, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five listeners pass the clicked view to the same method, so telling commit, cancel,
        // look-info, result and open-prescription apart is left to onViewClicked.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.vd_look_info, "field 'vdLookInfo' and method 'onViewClicked'");
    target.vdLookInfo = Utils.castView(view, R.id.vd_look_info, "field 'vdLookInfo'", TextView.class);
    lookInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mapImageView = Utils.findRequiredViewAsType(source, R.id.mapImageView, "field 'mapImageView'", ImageView.class);
    target.tvPrescriptions = Utils.findRequiredViewAsType(source, R.id.tv_prescriptions, "field 'tvPrescriptions'", TextView.class);
    target.tvPrescriptions2 = Utils.findRequiredViewAsType(source, R.id.tv_prescriptions2, "field 'tvPrescriptions2'", TextView.class);
    // The field rv_drug is filled from the id nslv_zy, unlike the name-matched pairs around it, so
    // renaming either side must keep this pairing.
    target.rv_drug = Utils.findRequiredViewAsType(source, R.id.nslv_zy, "field 'rv_drug'", RecyclerView.class);
    target.lookCfZyTxt = Utils.findRequiredViewAsType(source, R.id.look_cf_zy_txt, "field 'lookCfZyTxt'", TextView.class);
    target.lookCfZyNum = Utils.findRequiredViewAsType(source, R.id.look_cf_zy_num, "field 'lookCfZyNum'", TextView.class);
    target.zyLayout = Utils.findRequiredViewAsType(source, R.id.zy_layout, "field 'zyLayout'", LinearLayout.class);
    target.nslvZcy = Utils.findRequiredViewAsType(source, R.id.nslv_zcy, "field 'nslvZcy'", RecyclerView.class);
    target.lookCfZyMoney = Utils.findRequiredViewAsType(source, R.id.look_cf_zy_money, "field 'lookCfZyMoney'", TextView.class);
    target.moneyLayout = Utils.findRequiredViewAsType(source, R.id.money_layout, "field 'moneyLayout'", LinearLayout.class);
    target.llPrescription = Utils.findRequiredViewAsType(source, R.id.ll_prescription, "field 'llPrescription'", LinearLayout.class);
    target.stautsLayout = Utils.findRequiredViewAsType(source, R.id.stauts_layout, "field 'stautsLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_result, "field 'tvResult' and method 'onViewClicked'");
    target.tvResult = Utils.castView(view, R.id.tv_result, "field 'tvResult'", TextView.class);
    resultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llInputInTheDiagnosisOfDetails = Utils.findRequiredViewAsType(source, R.id.ll_input_in_the_diagnosis_of_details, "field 'llInputInTheDiagnosisOfDetails'", LinearLayout.class);
    target.tvZd = Utils.findRequiredViewAsType(source, R.id.tv_zd, "field 'tvZd'", TextView.class);
    target.tvNoinfo = Utils.findRequiredViewAsType(source, R.id.tv_noinfo, "field 'tvNoinfo'", TextView.class);
    target.rvPrescription = Utils.findRequiredViewAsType(source, R.id.rv_prescription, "field 'rvPrescription'", RecyclerView.class);
    // Last of the five clickable views, bound in the same field, store and listener steps as
    // tv_commit.
    view = Utils.findRequiredView(source, R.id.tv_open_prescription, "field 'tvOpenPrescription' and method 'onViewClicked'");
    target.tvOpenPrescription = Utils.castView(view, R.id.tv_open_prescription, "field 'tvOpenPrescription'", TextView.class);
    openPrescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.linCfd = Utils.findRequiredViewAsType(source, R.id.lin_cfd, "field 'linCfd'", LinearLayout.class);
    target.tvCancleReason = Utils.findRequiredViewAsType(source, R.id.tv_cancle_reason, "field 'tvCancleReason'", TextView.class);
    target.llCancleReason = Utils.findRequiredViewAsType(source, R.id.ll_cancle_reason, "field 'llCancleReason'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitDetailActivity target = this.target;
    // A second call throws instead of passing silently, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binder holds no activity reference from here on and any later unbind
    // call fails the check above.
    this.target = null;

    // Nulling every bound field releases the activity's references to its views, and any use of
    // these fields after unbind meets null.
    target.toolBarTitle = null;
    target.toolBarRight = null;
    target.ivEdit = null;
    target.toolBar = null;
    target.tvVisitTheSingle = null;
    target.tvVisitTime = null;
    target.tvVisttime = null;
    target.textView2 = null;
    target.tvVistaddres = null;
    target.copy = null;
    target.tvVisitName = null;
    target.tvVistName = null;
    target.tvPhone = null;
    target.tvVisitProgress = null;
    target.tvVisitStutas = null;
    target.tvVisitTheSingleMoney1 = null;
    target.tvVisitModey = null;
    target.tvRemark = null;
    target.layoutRemark = null;
    target.tvMark = null;
    target.layoutMark = null;
    target.tvCommit = null;
    target.tvCancel = null;
    target.vdLookInfo = null;
    target.mapImageView = null;
    target.tvPrescriptions = null;
    target.tvPrescriptions2 = null;
    target.rv_drug = null;
    target.lookCfZyTxt = null;
    target.lookCfZyNum = null;
    target.zyLayout = null;
    target.nslvZcy = null;
    target.lookCfZyMoney = null;
    target.moneyLayout = null;
    target.llPrescription = null;
    target.stautsLayout = null;
    target.tvResult = null;
    target.llInputInTheDiagnosisOfDetails = null;
    target.tvZd = null;
    target.tvNoinfo = null;
    target.rvPrescription = null;
    target.tvOpenPrescription = null;
    target.linCfd = null;
    target.tvCancleReason = null;
    target.llCancleReason = null;

    // Removing the listeners drops the anonymous callbacks, each of which captures target, so the
    // views stop pointing back to the activity; the stored views are then released as well.
    commitView.setOnClickListener(null);
    commitView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    lookInfoView.setOnClickListener(null);
    lookInfoView = null;
    resultView.setOnClickListener(null);
    resultView = null;
    openPrescriptionView.setOnClickListener(null);
    openPrescriptionView = null;
  }
}
