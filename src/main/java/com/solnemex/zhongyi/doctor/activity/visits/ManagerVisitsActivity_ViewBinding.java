/*
 * Connects ManagerVisitsActivity to its layout for ButterKnife. The constructor looks up each
 * @BindView id under the root view, checks its type and stores it in the matching activity field.
 * It gives the five @OnClick views a debouncing listener that forwards to onViewClicked. Those
 * five views are also kept in private fields so unbind can detach their listeners, and unbind then
 * nulls the activity's view fields. It may run only once.
 */
package com.solnemex.zhongyi.doctor.activity.visits;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

/**
 * 出诊预约管理
 */

public class ManagerVisitsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; null after unbind, which is how a second unbind is detected.
     */
    private ManagerVisitsActivity target;
    @UiThread
    public ManagerVisitsActivity_ViewBinding(ManagerVisitsActivity activity) {
        // Uses the window's decor view as the lookup root, so any id in the activity's content
        // view can be found.
        this(activity, activity.getWindow().getDecorView());
    }
    @UiThread
    public ManagerVisitsActivity_ViewBinding(ManagerVisitsActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // description string names the field in that error.
        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_manager_visits, "field 'toolBar'", Toolbar.class);
        View view;
        // The description names both the field and the click method, because this one view serves
        // both bindings and a missing view breaks both.
        view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
        target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
        // Kept only so unbind can remove the listener set on the next line.
        tvSettingView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the main thread
        // re-enables clicks, so a double tap cannot open a dialog or activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five clickable views forward to the same onViewClicked, which picks the
                // action by view id.
                target.onViewClicked(p0);
            }
        });
        target.tvVisitTheSwitch = Utils.findRequiredViewAsType(source, R.id.tv_visit_the_switch, "field 'tvVisitTheSwitch'", TextView.class);
        target.tbSwitch = Utils.findRequiredViewAsType(source, R.id.tb_switch, "field 'tbSwitch'", ToggleButton.class);
        target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
        target.tvExpertsSchedule = Utils.findRequiredViewAsType(source, R.id.tv_experts_schedule, "field 'tvExpertsSchedule'", TextView.class);
        target.tvChoseTime = Utils.findRequiredViewAsType(source, R.id.tv_choseTime, "field 'tvChoseTime'", TextView.class);
        target.tvExpertsScheduleNext = Utils.findRequiredViewAsType(source, R.id.tv_experts_schedule_next, "field 'tvExpertsScheduleNext'", ImageView.class);
        target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
        View view1;
        // Same pattern as tv_setting: one lookup feeds both the field and the click listener, and
        // the raw view is kept for unbind.
        view1 = Utils.findRequiredView(source, R.id.tv_time_set, "field 'tvTimeSet' and method 'onViewClicked'");
        target.tvTimeSet = Utils.castView(view1, R.id.tv_time_set, "field 'tvTimeSet'", TextView.class);
        tvTimeSetView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvVisitsMoney = Utils.findRequiredViewAsType(source, R.id.tv_visits_money, "field 'tvVisitsMoney'", TextView.class);
        View view2;
        view2 = Utils.findRequiredView(source, R.id.rl_money_visits, "field 'rlMoneyVisits' and method 'onViewClicked'");
        target.rlMoneyVisits = Utils.castView(view2, R.id.rl_money_visits, "field 'rlMoneyVisits'", RelativeLayout.class);
        rlMoneyVisitsView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutInput = Utils.findRequiredViewAsType(source, R.id.layout_input, "field 'layoutInput'", LinearLayout.class);
        target.llVisitsSet = Utils.findRequiredViewAsType(source, R.id.ll_visits_set, "field 'llVisitsSet'", LinearLayout.class);
        target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
        View view3;
        view3 = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view3, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlCacell = Utils.findRequiredViewAsType(source, R.id.rl_cacell, "field 'rlCacell'", RelativeLayout.class);
        target.tbVisits = Utils.findRequiredViewAsType(source, R.id.tb_visits, "field 'tbVisits'", TabLayout.class);
        target.vpVisits = Utils.findRequiredViewAsType(source, R.id.vp_visits, "field 'vpVisits'", ViewPager.class);
        target.toolBarRight = Utils.findRequiredViewAsType(source, R.id.tool_bar_right, "field 'toolBarRight'", TextView.class);
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        View view4;
        // The hint image is clickable so a tap can hide it through onViewClicked.
        view4 = Utils.findRequiredView(source, R.id.iv_hint_visit, "field 'ivHintVisit' and method 'onViewClicked'");
        target.ivHintVisit = Utils.castView(view4, R.id.iv_hint_visit, "field 'ivHintVisit'", ImageView.class);
        ivHintVisitView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llVisits = Utils.findRequiredViewAsType(source, R.id.ll_visits, "field 'llVisits'", RelativeLayout.class);
    }

    /**
     * Clears the target first so a repeated call fails fast with the exception below. The view
     * fields are then nulled, and each kept view's listener is removed. The anonymous listeners
     * capture the activity, so detaching them drops that reference from the views.
     */
    @Override
    @CallSuper
    public void unbind() {
        ManagerVisitsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.toolBarTitle = null;
        target.toolBar = null;
        target.tvSetting = null;
        target.tvVisitTheSwitch = null;
        target.tbSwitch = null;
        target.rl2 = null;
        target.tvExpertsSchedule = null;
        target.tvChoseTime = null;
        target.tvExpertsScheduleNext = null;
        target.rl1 = null;
        target.tvTimeSet = null;
        target.tvVisitsMoney = null;
        target.rlMoneyVisits = null;
        target.layoutInput = null;
        target.llVisitsSet = null;
        target.textView2 = null;
        target.tvCancel = null;
        target.rlCacell = null;
        target.tbVisits = null;
        target.vpVisits = null;
        target.toolBarRight = null;
        target.ivEdit = null;
        target.ivHintVisit = null;
        target.llVisits = null;
        // These views were stored in the constructor; after unbind they are null, so unbind cannot
        // run its listener cleanup twice.
        tvSettingView.setOnClickListener(null);
        tvSettingView = null;
        tvTimeSetView.setOnClickListener(null);
        tvTimeSetView = null;
        rlMoneyVisitsView.setOnClickListener(null);
        rlMoneyVisitsView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        ivHintVisitView.setOnClickListener(null);
        ivHintVisitView = null;
    }

    /**
     * Views that received click listeners, held separately from the activity's fields so unbind
     * can reach them after those fields are nulled.
     */
    private View tvSettingView;
    private View tvTimeSetView;
    private View rlMoneyVisitsView;
    private View tvCancelView;
    private View ivHintVisitView;
}
