/*
 * Connects LookDetailActivity to its inflated layout. The constructor looks up each view by
 * resource ID, casts it and stores it in the activity's fields. Six of those views also get a
 * click listener that forwards to the activity's single onViewClicked(View). unbind() reverses
 * this by nulling every field and detaching the six listeners. It must follow the constructor and
 * may run only once, because the target reference it checks is cleared on the first call.
 */
package com.solnemex.zhongyi.doctor.activity.code;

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

public class LookDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. It is non-null from construction until unbind, which
     * treats null here as the marker for bindings already cleared.
     */
    private LookDetailActivity target;

    /**
     * Kept only so unbind can detach the listeners. The activity's own fields for these views are
     * nulled first, so this binding needs its own references.
     */
    private View tvCacelClickView;
    private View tvPatientInfoClickView;
    private View tvOpencfClickView;
    private View tvOkClickView;
    private View tvNoClickView;
    private View tvResultClickView;

    /**
     * Binds against the window's decor view, so the activity's content must already be set;
     * otherwise the first required lookup fails. Delegates to the two-argument constructor.
     */
    @UiThread
    public LookDetailActivity_ViewBinding(LookDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing ID or a view of the wrong class throws, and the quoted
     * description names the field. A layout change that drops or retypes one of these views
     * therefore fails here at binding rather than later when the view is used.
     */
    @UiThread
    public LookDetailActivity_ViewBinding(final LookDetailActivity target, View source) {
        this.target = target;

        // Looks up and casts in one step; views bound this way get no click handling.
        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
        target.toolBarRight = Utils.findRequiredViewAsType(source, R.id.tool_bar_right, "field 'toolBarRight'", TextView.class);
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_look_detail, "field 'toolBar'", Toolbar.class);
        target.tvLookTime = Utils.findRequiredViewAsType(source, R.id.tv_look_time, "field 'tvLookTime'", TextView.class);
        target.tvVistaddres = Utils.findRequiredViewAsType(source, R.id.tv_vistaddres, "field 'tvVistaddres'", TextView.class);
        target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", TextView.class);
        target.tvLookAddress = Utils.findRequiredViewAsType(source, R.id.tv_look_address, "field 'tvLookAddress'", TextView.class);
        target.tvLookName = Utils.findRequiredViewAsType(source, R.id.tv_look_name, "field 'tvLookName'", TextView.class);
        target.tvLookTel = Utils.findRequiredViewAsType(source, R.id.tv_look_tel, "field 'tvLookTel'", TextView.class);
        target.tvVisitTheSingleSchedule1 = Utils.findRequiredViewAsType(source, R.id.tv_visit_the_single_schedule1, "field 'tvVisitTheSingleSchedule1'", TextView.class);
        target.tvLookProgress = Utils.findRequiredViewAsType(source, R.id.tv_look_progress, "field 'tvLookProgress'", TextView.class);
        target.tvVisitTheSingleMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_visit_the_single_money1, "field 'tvVisitTheSingleMoney1'", TextView.class);
        target.tvLookMoney = Utils.findRequiredViewAsType(source, R.id.tv_look_money, "field 'tvLookMoney'", TextView.class);
        target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.layoutRemark = Utils.findRequiredViewAsType(source, R.id.layout_remark, "field 'layoutRemark'", LinearLayout.class);
        // One local is reused for each clickable view. It is found untyped first so that the same
        // instance can be cast into the field, kept for unbind, and given a listener.
        View view;
        // The description names both the field and onViewClicked because this one ID serves both
        // purposes.
        view = Utils.findRequiredView(source, R.id.tv_cacel, "field 'tvCacel' and method 'onViewClicked'");
        target.tvCacel = Utils.castView(view, R.id.tv_cacel, "field 'tvCacel'", TextView.class);
        tvCacelClickView = view;
        // The debouncing listener ignores further clicks, on any debouncing listener, until the
        // main thread has run its posted re-enable. A fast double tap therefore reaches the
        // activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                // All six listeners call the same method, so the passed view is the only way the
                // activity can tell which one was tapped.
                target.onViewClicked(clickView);
            }
        });
        // Same pattern as cancel: the field is set, the reference is kept for unbind, and a
        // forwarding listener is attached.
        view = Utils.findRequiredView(source, R.id.tv_patient_info, "field 'tvPatientInfo' and method 'onViewClicked'");
        target.tvPatientInfo = Utils.castView(view, R.id.tv_patient_info, "field 'tvPatientInfo'", TextView.class);
        tvPatientInfoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.llCodeContent = Utils.findRequiredViewAsType(source, R.id.ll_codeContent, "field 'llCodeContent'", LinearLayout.class);
        target.llSeeCodeMain = Utils.findRequiredViewAsType(source, R.id.ll_seeCodeMain, "field 'llSeeCodeMain'", LinearLayout.class);
        target.mapImageView = Utils.findRequiredViewAsType(source, R.id.mapImageView, "field 'mapImageView'", ImageView.class);
        target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
        target.tvNoinfo = Utils.findRequiredViewAsType(source, R.id.tv_noinfo, "field 'tvNoinfo'", TextView.class);
        // RecyclerView fields are bound like any other view; this binding sets no adapter or
        // layout manager on them.
        target.nslvCf = Utils.findRequiredViewAsType(source, R.id.nslv_cf, "field 'nslvCf'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_opencf, "field 'tvOpencf' and method 'onViewClicked'");
        target.tvOpencf = Utils.castView(view, R.id.tv_opencf, "field 'tvOpencf'", TextView.class);
        tvOpencfClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.linCfd = Utils.findRequiredViewAsType(source, R.id.lin_cfd, "field 'linCfd'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        tvOkClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onViewClicked'");
        target.tvNo = Utils.castView(view, R.id.tv_no, "field 'tvNo'", TextView.class);
        tvNoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.stautsLayout = Utils.findRequiredViewAsType(source, R.id.stauts_layout, "field 'stautsLayout'", LinearLayout.class);
        // Last clickable view. The six references stored in this constructor match the six
        // listener removals in unbind.
        view = Utils.findRequiredView(source, R.id.tv_result, "field 'tvResult' and method 'onViewClicked'");
        target.tvResult = Utils.castView(view, R.id.tv_result, "field 'tvResult'", TextView.class);
        tvResultClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        // The remaining lookups are display-only. Each lookup is independent, so their order has
        // no effect.
        target.llInputInTheDiagnosisOfDetails = Utils.findRequiredViewAsType(source, R.id.ll_input_in_the_diagnosis_of_details, "field 'llInputInTheDiagnosisOfDetails'", LinearLayout.class);
        target.tvZd = Utils.findRequiredViewAsType(source, R.id.tv_zd, "field 'tvZd'", TextView.class);
        target.tvPrescriptions = Utils.findRequiredViewAsType(source, R.id.tv_prescriptions, "field 'tvPrescriptions'", TextView.class);
        target.tvPrescriptions2 = Utils.findRequiredViewAsType(source, R.id.tv_prescriptions2, "field 'tvPrescriptions2'", TextView.class);
        target.nslvZy = Utils.findRequiredViewAsType(source, R.id.nslv_zy, "field 'nslvZy'", RecyclerView.class);
        target.lookCfZyTxt = Utils.findRequiredViewAsType(source, R.id.look_cf_zy_txt, "field 'lookCfZyTxt'", TextView.class);
        target.lookCfZyNum = Utils.findRequiredViewAsType(source, R.id.look_cf_zy_num, "field 'lookCfZyNum'", TextView.class);
        target.zyLayout = Utils.findRequiredViewAsType(source, R.id.zy_layout, "field 'zyLayout'", LinearLayout.class);
        target.nslvZcy = Utils.findRequiredViewAsType(source, R.id.nslv_zcy, "field 'nslvZcy'", RecyclerView.class);
        target.lookCfZyMoney = Utils.findRequiredViewAsType(source, R.id.look_cf_zy_money, "field 'lookCfZyMoney'", TextView.class);
        target.moneyLayout = Utils.findRequiredViewAsType(source, R.id.money_layout, "field 'moneyLayout'", LinearLayout.class);
        target.llPrescription = Utils.findRequiredViewAsType(source, R.id.ll_prescription, "field 'llPrescription'", LinearLayout.class);
        target.tvCancleReason = Utils.findRequiredViewAsType(source, R.id.tv_cancle_reason, "field 'tvCancleReason'", TextView.class);
        target.llCancleReason = Utils.findRequiredViewAsType(source, R.id.ll_cancle_reason, "field 'llCancleReason'", LinearLayout.class);
    }

    /**
     * CallSuper means a subclass overriding this must call it; otherwise the activity's fields and
     * the six listeners stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        LookDetailActivity target = this.target;
        // Reading into a local and clearing the field before any other work makes a second call
        // throw instead of running the nulling again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the views be freed even if the activity outlives its
        // layout. Any activity code that touches these fields after unbind will see null.
        target.toolBarTitle = null;
        target.toolBarRight = null;
        target.ivEdit = null;
        target.toolBar = null;
        target.tvLookTime = null;
        target.tvVistaddres = null;
        target.copy = null;
        target.tvLookAddress = null;
        target.tvLookName = null;
        target.tvLookTel = null;
        target.tvVisitTheSingleSchedule1 = null;
        target.tvLookProgress = null;
        target.tvVisitTheSingleMoney1 = null;
        target.tvLookMoney = null;
        target.tvMark = null;
        target.tvRemark = null;
        target.layoutRemark = null;
        target.tvCacel = null;
        target.tvPatientInfo = null;
        target.llCodeContent = null;
        target.llSeeCodeMain = null;
        target.mapImageView = null;
        target.tvOrder = null;
        target.tvNoinfo = null;
        target.nslvCf = null;
        target.tvOpencf = null;
        target.linCfd = null;
        target.tvOk = null;
        target.tvNo = null;
        target.stautsLayout = null;
        target.tvResult = null;
        target.llInputInTheDiagnosisOfDetails = null;
        target.tvZd = null;
        target.tvPrescriptions = null;
        target.tvPrescriptions2 = null;
        target.nslvZy = null;
        target.lookCfZyTxt = null;
        target.lookCfZyNum = null;
        target.zyLayout = null;
        target.nslvZcy = null;
        target.lookCfZyMoney = null;
        target.moneyLayout = null;
        target.llPrescription = null;
        target.tvCancleReason = null;
        target.llCancleReason = null;

        // Each anonymous listener captures the activity, so detaching it breaks the reference from
        // view to activity. The stored views are used because the activity's fields were already
        // nulled above.
        tvCacelClickView.setOnClickListener(null);
        tvCacelClickView = null;
        tvPatientInfoClickView.setOnClickListener(null);
        tvPatientInfoClickView = null;
        tvOpencfClickView.setOnClickListener(null);
        tvOpencfClickView = null;
        tvOkClickView.setOnClickListener(null);
        tvOkClickView = null;
        tvNoClickView.setOnClickListener(null);
        tvNoClickView = null;
        tvResultClickView.setOnClickListener(null);
        tvResultClickView = null;
    }
}
