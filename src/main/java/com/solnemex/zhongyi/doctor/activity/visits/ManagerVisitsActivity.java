/*
 * Screen where a doctor manages visit appointments. A tab strip over a ViewPager shows four
 * ManageVisitsFragment lists: pending, in progress, finished and expired orders. A collapsible
 * settings panel holds the visit switch, the visit fee, and links to the time-table and
 * cancellation screens. initData builds the pages, installs the switch listener and asks the
 * presenter for the logged-in user, and getLoginUserSucceed then stores doctorBean and mirrors its
 * visit flag into the switch. Every settings change goes out as one updateDoctorInfo call that
 * re-sends all of doctorBean's flags, fees and address with only the changed value replaced, so
 * doctorBean must be loaded first.
 */
package com.solnemex.zhongyi.doctor.activity.visits;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnemex.zhongyi.doctor.HomeAdapter;
import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.DoctorInfoBean;
import com.solnemex.zhongyi.doctor.bean.LoginUserBean;
import com.solnemex.zhongyi.doctor.bean.VisitsTimeBean;
import com.solnemex.zhongyi.doctor.enums.SetTimeType;
import com.solnemex.zhongyi.doctor.enums.VisitOrderType;
import com.solnemex.zhongyi.doctor.fragment.visits.ManageVisitsFragment;
import com.solnemex.zhongyi.doctor.presenter.visits.VisitsSetPresenter;
import com.solnemex.zhongyi.doctor.util.DateUtils;
import com.solnemex.zhongyi.doctor.util.GoToActivityUtil;
import com.solnemex.zhongyi.doctor.util.SharePreferenceUtil;
import com.solnemex.zhongyi.doctor.view.IputDialog;
import com.solnemex.zhongyi.doctor.view.IsOkDialog;

import java.util.ArrayList;
import java.util.List;

public class ManagerVisitsActivity extends BaseActivity<VisitsSetPresenter> {
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolbar_manager_visits)
    Toolbar toolBar;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tv_visit_the_switch)
    TextView tvVisitTheSwitch;
    @BindView(R.id.tb_switch)
    ToggleButton tbSwitch;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.tv_experts_schedule)
    TextView tvExpertsSchedule;
    @BindView(R.id.tv_choseTime)
    TextView tvChoseTime;
    @BindView(R.id.tv_experts_schedule_next)
    ImageView tvExpertsScheduleNext;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.tv_time_set)
    TextView tvTimeSet;
    @BindView(R.id.tv_visits_money)
    TextView tvVisitsMoney;
    @BindView(R.id.rl_money_visits)
    RelativeLayout rlMoneyVisits;
    @BindView(R.id.layout_input)
    LinearLayout layoutInput;
    @BindView(R.id.ll_visits_set)
    LinearLayout llVisitsSet;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rl_cacell)
    RelativeLayout rlCacell;
    @BindView(R.id.tb_visits)
    TabLayout tbVisits;
    @BindView(R.id.vp_visits)
    ViewPager vpVisits;
    @BindView(R.id.tool_bar_right)
    TextView toolBarRight;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_hint_visit)
    ImageView ivHintVisit;
    @BindView(R.id.ll_visits)
    RelativeLayout llVisits;
    /**
     * Tab labels, in the same order as the fragments added in initData; titles[i] labels page i of
     * the ViewPager.
     */
    private String[] titles = new String[]{"待处理", "接诊中", "已完成", "失效订单"};
    private List<Fragment> fragments = new ArrayList<>();
    private ManageVisitsFragment dealwithFragment, visitsFragment, finishFragment;
    private ManageVisitsFragment faileFragment;//失效的


    private HomeAdapter homeAdapter;
    /**
     * Tab index requested by the launching intent's "postion" extra; -1 means none, and onResume
     * applies it once and then resets it.
     */
    private int postion = -1;
    /**
     * Doctor profile from the last getLoginUserSucceed that carried a doctor; null until then, and
     * while null neither the switch nor the fee dialog sends an update.
     */
    private LoginUserBean.BodyBean.DoctorBean doctorBean;
    /**
     * True only while getLoginUserSucceed sets the switch, so the listener can tell a sync from a
     * user toggle.
     */
    private boolean syncingSwitch;

    @Override
    public VisitsSetPresenter newP() {
        return new VisitsSetPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The flag is cleared as soon as it is read, so the hint image appears only on the first
        // opening of this screen; tapping it hides it (see onViewClicked).
        if (SharePreferenceUtil.getIsFirstVisitManager()) {
            SharePreferenceUtil.setIsFirstVisitManager(false);
            ivHintVisit.setVisibility(View.VISIBLE);
        } else {
            ivHintVisit.setVisibility(View.GONE);
        }
        toolBarTitle.setText("预约出诊");
        setToolBar(toolBar);
        // The settings panel starts collapsed; the tv_setting click expands it.
        llVisitsSet.setVisibility(View.GONE);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getInt returns 0 when the key is absent, so extras without "postion" select
            // the first tab instead of leaving -1.
            postion = extras.getInt("postion");
        }
        tvChoseTime.setText(DateUtils.getSimpDate() + " - " + DateUtils.getEndDay(7));
        dealwithFragment = ManageVisitsFragment.newInatance(VisitOrderType.UNDEAL);
        visitsFragment = ManageVisitsFragment.newInatance(VisitOrderType.ALREADY);
        finishFragment = ManageVisitsFragment.newInatance(VisitOrderType.FNISH);
        faileFragment = ManageVisitsFragment.newInatance(VisitOrderType.LOSE);
        fragments.add(dealwithFragment);
        fragments.add(visitsFragment);
        fragments.add(finishFragment);
        fragments.add(faileFragment);
        homeAdapter = new HomeAdapter(getSupportFragmentManager(), fragments);
        vpVisits.setAdapter(homeAdapter);
        for (int i = 0; i < titles.length; i++) {
            tbVisits.addTab(tbVisits.newTab().setText(titles[i]));
        }
        // setupWithViewPager rebuilds the tabs from the adapter and replaces those added above, so
        // the next loop writes the labels again onto the new tabs.
        tbVisits.setupWithViewPager(vpVisits);
        for (int i = 0; i < titles.length; i++) {
            tbVisits.getTabAt(i).setText(titles[i]);
        }

        // This also fires when setChecked changes the state from code. While getLoginUserSucceed
        // syncs the switch, only the input area is updated.
        tbSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (syncingSwitch) {
                    layoutInput.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    return;
                }
                if (isChecked) {
                    //获取时间表，如果没有时间表，则弹框提示，查看有没有设置过出诊费用，如果没有，则弹框提示
                    getP().getVisitTime();
                    // A fee of exactly 0 counts as not set; with doctorBean still null no fee
                    // prompt appears, but the input area is still shown.
                    if (doctorBean != null && doctorBean.getVisitFee() == 0) {
                        new IsOkDialog(context, "您还未设置出诊诊金").setBtName("现在设置", "以后再说").setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setMoneyDialog();
                            }
                        }).show();
                    }
                    layoutInput.setVisibility(View.VISIBLE);
                } else {
                    layoutInput.setVisibility(View.GONE);
                }
                // Sends isChecked as the new visit flag, with every other flag, fee and the
                // address taken unchanged from doctorBean; the fees become strings by
                // concatenation with "".
                if (doctorBean != null) {
                    getP().updateDoctorInfo(doctorBean.isAskFlag(), doctorBean.isBookFlag(), isChecked, doctorBean.getAskFee() + "", doctorBean.getBookFee() + "", doctorBean.getVisitFee() + "", doctorBean.getSeeAddress());
                }
            }
        });

        // The reply is handled by getLoginUserSucceed, which fills doctorBean; until then, switch
        // changes only show or hide the input area.
        getP().getLoginUser();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharePreferenceUtil.setIsReadVisit(false);
        // Example: launched with postion 2, the first resume shows the 已完成 page; postion is then
        // reset so later resumes keep whatever page the user chose.
        if (postion != -1) {
            vpVisits.setCurrentItem(postion);
        }
        postion = -1;
        SharePreferenceUtil.setVisitOrderType("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills every @BindView field through ManagerVisitsActivity_ViewBinding and wires
        // the @OnClick handler; the fields are null before this call.
        ButterKnife.bind(this);
    }

    /**
     * 获取预约时间表
     */
    public void getVisitTimeSucceed(VisitsTimeBean visitsTimeBean) {
        // A null or empty body means no visit times exist; the dialog's first button opens
        // VisitsDataSettingActivity in VISIT_TIME mode, the same target as the tv_time_set click.
        if (visitsTimeBean.getBody() == null || visitsTimeBean.getBody().size() == 0) {
            new IsOkDialog(context, "您还未设置出诊时间").setBtName("现在设置", "以后再说").setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("TIME_SET_TYPE", SetTimeType.VISIT_TIME);
                    GoToActivityUtil.toNextActivity(ManagerVisitsActivity.this, VisitsDataSettingActivity.class, bundle);
                }
            }).show();
        }
    }

    /**
     * 获取医生信息
     */
    public void getLoginUserSucceed(LoginUserBean loginUserBean) {
        // Without a doctor record nothing changes, so doctorBean keeps its earlier value or stays
        // null.
        if (loginUserBean.getBody().getDoctor() != null) {
            doctorBean = loginUserBean.getBody().getDoctor();
            tvVisitsMoney.setText(doctorBean.getVisitFee() + "元");
            // The switch listener only syncs the input area here, sending no update.
            syncingSwitch = true;
            // CompoundButton notifies the listener only when the state actually changes, so if the
            // switch already matches the flag, layoutInput is left as it was.
            if (doctorBean.isVisitFlag()) {
                tbSwitch.setChecked(true);
            } else {
                tbSwitch.setChecked(false);
            }
            // Must be reset after both branches, or later user toggles would only show or hide the
            // input area and never send an update.
            syncingSwitch = false;
        }

    }

    /**
     * 更新医生信息
     */
    public void doctorInfoUpdateSucceed(DoctorInfoBean doctorInfoBean) {
        // Reloads the user so doctorBean picks up the saved fee and flag for later updates, while
        // the switch and fee label are set straight from this response.
        getP().getLoginUser();
        if (doctorInfoBean != null) {
            DoctorInfoBean.BodyBean.DoctorBean doctor = doctorInfoBean.getBody().getDoctor();
            if (doctor.isVisitFlag()) {
                tbSwitch.setChecked(true);
            } else {
                tbSwitch.setChecked(false);
            }
            tvVisitsMoney.setText(doctor.getVisitFee() + "元");
        }

    }


    @OnClick({R.id.tv_setting, R.id.tv_time_set, R.id.rl_money_visits, R.id.tv_cancel, R.id.iv_hint_visit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_setting://展开或收起出诊设置
                // The label text doubles as the expanded/collapsed state: while it reads 开启设置 the
                // panel is collapsed, so this click expands it and swaps the label.
                if (tvSetting.getText().toString().equals("开启设置")) {
                    tvSetting.setText("回收设置");
                    tvSetting.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.sq), null);
                    llVisitsSet.setVisibility(View.VISIBLE);
                    // On expand, layoutInput is re-synced to the switch so it matches even if the
                    // switch changed while the panel was hidden.
                    if (tbSwitch.isChecked()) {
                        layoutInput.setVisibility(View.VISIBLE);
                    } else {
                        layoutInput.setVisibility(View.GONE);
                    }
                } else {
                    tvSetting.setText("开启设置");
                    tvSetting.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.zk), null);
                    llVisitsSet.setVisibility(View.GONE);
                }

                break;

            case R.id.tv_time_set:
                Bundle bundle = new Bundle();
                bundle.putSerializable("TIME_SET_TYPE", SetTimeType.VISIT_TIME);
                GoToActivityUtil.toNextActivity(ManagerVisitsActivity.this, VisitsDataSettingActivity.class, bundle);

                break;
            case R.id.rl_money_visits:
                setMoneyDialog();
                break;
            case R.id.tv_cancel:
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", "visits");
                GoToActivityUtil.toNextActivity(ManagerVisitsActivity.this, CanCelVisitsActivity.class, bundle1);
                break;
            case R.id.iv_hint_visit:
                ivHintVisit.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Asks for a new visit fee and sends it with updateDoctorInfo, keeping doctorBean's stored
     * visit flag rather than the switch state, plus its other values. An empty entry only shows a
     * toast and sends nothing. Reached from the fee row and from the zero-fee prompt in the switch
     * listener; the fee label is refreshed by doctorInfoUpdateSucceed, not here.
     */
    private void setMoneyDialog() {
        IputDialog iputDialog = new IputDialog(ManagerVisitsActivity.this, IputDialog.EditType.num_8);
        iputDialog._setTitle("请设置每次的出诊金额");
        iputDialog.setOnClickListener(new IputDialog.OnDialogListener() {
            @Override
            public void onOK(int index, String text) {
                if (TextUtils.isEmpty(text)) {
                    showTs("请输入出诊金额");
                    return;
                }

                if (doctorBean != null) {
                    getP().updateDoctorInfo(doctorBean.isAskFlag(), doctorBean.isBookFlag(), doctorBean.isVisitFlag(), doctorBean.getAskFee() + "", doctorBean.getBookFee() + "", text + "", doctorBean.getSeeAddress());
                }
            }

            @Override
            public void onCancel() {

            }
        });
        iputDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tv_visits_to_make_an_appointment1;
    }
}
