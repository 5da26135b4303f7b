/*
 * Runs the doctor's appointment screen: four ManagLookFragment pages, one per LookOrderType, sit
 * in a ViewPager with matching tabs, above a collapsible panel for the booking switch, fee,
 * address and schedule. initData builds the pages and asks LookSetPresenter for the login user,
 * and getLoginUserSucceed caches the profile in doctorBean and syncs the switch, fee and address
 * views. Each edit, whether from the switch, the fee dialog or an address dialog, sends
 * updateDoctorInfo with the whole profile, copying the unchanged fields from doctorBean, so
 * nothing is sent until that profile has loaded. doctorInfoUpdateSucceed refreshes the views from
 * the reply and requests the user again, which keeps doctorBean current for the next edit.
 */
package com.solnemex.zhongyi.doctor.activity.look;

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
import com.solnemex.zhongyi.doctor.activity.visits.CanCelVisitsActivity;
import com.solnemex.zhongyi.doctor.activity.visits.VisitsDataSettingActivity;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.DoctorInfoBean;
import com.solnemex.zhongyi.doctor.bean.LoginUserBean;
import com.solnemex.zhongyi.doctor.bean.VisitsTimeBean;
import com.solnemex.zhongyi.doctor.enums.LookOrderType;
import com.solnemex.zhongyi.doctor.enums.SetTimeType;
import com.solnemex.zhongyi.doctor.fragment.look.ManagLookFragment;
import com.solnemex.zhongyi.doctor.presenter.look.LookSetPresenter;
import com.solnemex.zhongyi.doctor.util.DateUtils;
import com.solnemex.zhongyi.doctor.util.GoToActivityUtil;
import com.solnemex.zhongyi.doctor.util.SharePreferenceUtil;
import com.solnemex.zhongyi.doctor.view.IputDialog;
import com.solnemex.zhongyi.doctor.view.IsOkDialog;

import java.util.ArrayList;
import java.util.List;

public class ManagerLookActivity extends BaseActivity<LookSetPresenter> {
    private HomeAdapter homeAdapter;
    @BindView(R.id.toolbar_manager_look)
    Toolbar toolBar;
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    private ManagLookFragment alreadFragment;
    private ManagLookFragment faileFragment;
    private ManagLookFragment finishFragment;
    private ManagLookFragment undealwithFragment;
    @BindView(R.id.rl_cacell)
    RelativeLayout rlCacell;
    @BindView(R.id.sliding_tabs)
    TabLayout tbVisits;
    /**
     * Tab labels in page order (pending, in progress, completed, expired orders); index i must
     * match fragments.get(i) as added in initData.
     */
    private String[] titles = {"待处理", "看病中", "已完成", "失效订单"};
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.iv_r1)
    ImageView ivR1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.iv_r2)
    ImageView ivR2;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.rl_3)
    RelativeLayout rl3;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.rl_4)
    RelativeLayout rl4;
    @BindView(R.id.iv_r4)
    ImageView ivR4;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.iv_r5)
    ImageView ivR5;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.ll_visits_set)
    LinearLayout llVisitsSet;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.layout_input)
    LinearLayout layoutInput;
    @BindView(R.id.tv_switch)
    ToggleButton tvSwitch;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.rl_money_visits)
    RelativeLayout rlMoneyVisits;
    @BindView(R.id.tv_time_set)
    TextView tvTimeSet;
    @BindView(R.id.iv_hint_look)
    ImageView ivHintLook;
    /**
     * Tab index requested by the launching intent; -1 means none, and onResume resets it to -1
     * after applying it once.
     */
    private int postion = -1;
    @BindView(R.id.rl_set_address)
    RelativeLayout rlSetAddress;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * Last doctor profile from getLoginUserSucceed; null until the first reply, and every
     * updateDoctorInfo call reads the fields it does not change from here.
     */
    private LoginUserBean.BodyBean.DoctorBean doctorBean;
    /**
     * True only while getLoginUserSucceed sets the switch, so the listener just shows or hides the
     * input area instead of sending an update.
     */
    private boolean syncingSwitch;
    /**
     * Address prompt opened by getLoginUserSucceed or doctorInfoUpdateSucceed; both check it so
     * that a second prompt is not stacked while one is showing, which matters because an update
     * reply triggers both paths.
     */
    private IputDialog addressDialog;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_addres)
    TextView tvAddres;
    @BindView(R.id.tv_man)
    TextView tvMan;

    @Override
    public LookSetPresenter newP() {
        return new LookSetPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The hint image appears only on the first visit: the stored flag is cleared at once, so
        // later launches hide it, and tapping the image hides it earlier.
        boolean isFirst = SharePreferenceUtil.getIsFirstLookManager();
        if (isFirst) {
            SharePreferenceUtil.setIsFirstLookManager(false);
            ivHintLook.setVisibility(View.VISIBLE);
        } else {
            ivHintLook.setVisibility(View.GONE);
        }
        toolBarTitle.setText("预约看病");
        setToolBar(toolBar);
        llVisitsSet.setVisibility(View.GONE);

        // Shows the range from DateUtils.getSimpDate() to DateUtils.getEndDay(7), joined by " - ".
        tvTime.setText(DateUtils.getSimpDate() + " - " + DateUtils.getEndDay(7));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 when the key is absent, so extras without "postion" still select
            // the first tab in onResume.
            postion = bundle.getInt("postion");

        }

        // The four pages are added in the same order as titles, e.g. index 2 is the FNISH page
        // under the completed label.
        undealwithFragment = ManagLookFragment.newInatance(LookOrderType.UNDEAL);
        faileFragment = ManagLookFragment.newInatance(LookOrderType.LOSE);
        finishFragment = ManagLookFragment.newInatance(LookOrderType.FNISH);
        alreadFragment = ManagLookFragment.newInatance(LookOrderType.ALREADE);
        fragments.add(undealwithFragment);
        fragments.add(alreadFragment);
        fragments.add(finishFragment);
        fragments.add(faileFragment);
        homeAdapter = new HomeAdapter(getSupportFragmentManager(), fragments);
        pager.setAdapter(homeAdapter);
        for (int i = 0; i < titles.length; i++) {
            tbVisits.addTab(tbVisits.newTab().setText(titles[i]));
        }
        // setupWithViewPager rebuilds the tabs from the adapter, which drops the texts set in the
        // loop above, so the labels are applied again by index right after.
        tbVisits.setupWithViewPager(pager);
        for (int i = 0; i < titles.length; i++) {
            tbVisits.getTabAt(i).setText(titles[i]);
        }

        tvSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Programmatic changes from getLoginUserSucceed only mirror the input area and
                // return before any request or dialog.
                if (syncingSwitch) {
                    layoutInput.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    return;
                }
                // updateDoctorInfo always takes the full profile: ask flag, book flag, visit flag,
                // ask fee, book fee, visit fee and address. Only the second argument changes here;
                // the rest are copied from doctorBean. While getLoginUserSucceed syncs the switch,
                // only the input area is updated. Before the profile loads, nothing is sent.
                if (doctorBean != null) getP().updateDoctorInfo(doctorBean.isAskFlag(), isChecked
                        , doctorBean.isVisitFlag(), "" + doctorBean.getAskFee()
                        , "" + doctorBean.getBookFee(), ""
                                + doctorBean.getVisitFee()
                        , doctorBean.getSeeAddress());

                // Turning booking on also fetches the booking schedule and, if the cached fee is
                // 0, offers the fee dialog; the input area follows the switch either way.
                if (isChecked) {
                    getP().getBookTime();

                    if (doctorBean != null && doctorBean.getBookFee() == 0) {
                        new IsOkDialog(context, "您还未设置看病诊金")
                                .setBtName("现在设置", "以后再说")
                                .setOnClickListener(new View.OnClickListener() {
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
            }
        });
        // Starts the profile load; until its reply sets doctorBean, switch changes send no update
        // and skip the zero-fee prompt.
        getP().getLoginUser();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On each resume the stored read-book flag is cleared and the stored order type is set to
        // an empty string.
        SharePreferenceUtil.setIsReadBook(false);
        // Applies the launch tab once; resetting to -1 keeps later resumes, such as returning from
        // a settings screen, on whatever tab the user left.
        if (postion != -1) {
            pager.setCurrentItem(postion);
        }
        postion = -1;

        SharePreferenceUtil.setLookOrderType("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the @BindView fields and @OnClick handler to this activity's inflated views.
        ButterKnife.bind(this);
    }


    /**
     * A null or empty schedule list counts as unset: the dialog offers to open
     * VisitsDataSettingActivity with SetTimeType.BOOK_TIME, the same target as the time-set
     * button.
     */
    public void getVisitTimeSucceed(VisitsTimeBean bean) {
        if (bean.getBody() == null || bean.getBody().size() == 0) {
            new IsOkDialog(context, "您还未设置看病时间")
                    .setBtName("现在设置", "以后再说")
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("TIME_SET_TYPE", SetTimeType.BOOK_TIME);
                            GoToActivityUtil.toNextActivity(ManagerLookActivity.this,
                                    VisitsDataSettingActivity.class, bundle);
                        }
                    }).show();
        }

    }

    /**
     * 获取个人信息成功回调
     */
    public void getLoginUserSucceed(LoginUserBean bean) {
        // Built before the checks but shown only when booking is on, the address is empty and no
        // earlier address prompt is still showing.
        final IputDialog dialog = new IputDialog(this, IputDialog.EditType.string_30);
        if (bean.getBody().getDoctor() != null) {
            // A reply without a doctor leaves doctorBean and all views unchanged.
            doctorBean = bean.getBody().getDoctor();
            // Fee is shown with a 元 suffix, e.g. a book fee of 50 displays as "50元".
            tvMoney.setText(doctorBean.getBookFee() + "元");
            tvAddres.setText(doctorBean.getSeeAddress());
            // The switch listener only syncs the input area here, sending no update.
            syncingSwitch = true;
            if (doctorBean.isBookFlag()) {
                tvSwitch.setChecked(true);

            } else {
                tvSwitch.setChecked(false);

            }
            syncingSwitch = false;
            if (doctorBean.isBookFlag()) {
                // With booking on and no address, the doctor is prompted for one, since an empty
                // address is what triggers the prompt.
                if (TextUtils.isEmpty(doctorBean.getSeeAddress())) {
                    if (addressDialog == null || !addressDialog.isShowing()) {
                        dialog._setTitle("请输入看病的地址");
                        dialog.setOnClickListener(new IputDialog.OnDialogListener() {
                            @Override
                            public void onOK(int id, String result) {
                                // The address label takes the typed text before the empty check,
                                // and an empty entry shows a toast and sends nothing.
                                tvAddres.setText(result);

                                if (TextUtils.isEmpty(result)) {
                                    showTs("请输入看病地址");
                                    return;
                                }
                                if (doctorBean != null) {
                                    // Sends the new address with booking flag and fees copied
                                    // unchanged from doctorBean.
                                    getP().updateDoctorInfo(doctorBean.isAskFlag(), doctorBean.isBookFlag()
                                            , doctorBean.isVisitFlag(), "" + doctorBean.getAskFee()
                                            , "" + doctorBean.getBookFee(), ""
                                                    + doctorBean.getVisitFee()
                                            , result);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        // Recorded so doctorInfoUpdateSucceed and later replies see this prompt
                        // and do not open another.
                        addressDialog = dialog;
                        dialog.show();
                    }
                }
            }
        }

    }

    /**
     * 更改个人信息成功回调
     */
    public void doctorInfoUpdateSucceed(DoctorInfoBean bean) {
        // Re-requesting the user refreshes doctorBean, which the dialogs below read when they send
        // their own updates.
        getP().getLoginUser();
        if (bean != null) {
            // Views are updated from the reply directly rather than waiting for the refreshed
            // profile.
            DoctorInfoBean.BodyBean.DoctorBean doctor = bean.getBody().getDoctor();
            if (doctor.isBookFlag()) {
                tvSwitch.setChecked(true);
            } else {
                tvSwitch.setChecked(false);
            }
            tvMoney.setText(doctor.getBookFee() + "元");
            tvAddres.setText(doctor.getSeeAddress());

            if (doctor.isBookFlag()) {
                // Same address prompt as in getLoginUserSucceed, guarded by the shared
                // addressDialog field.
                if (TextUtils.isEmpty(doctor.getSeeAddress())
                        && (addressDialog == null || !addressDialog.isShowing())) {
                    IputDialog dialog = new IputDialog(this, IputDialog.EditType.string_30);
                    dialog._setTitle("请输入看病的地址");
                    dialog.setOnClickListener(new IputDialog.OnDialogListener() {
                        @Override
                        public void onOK(int id, String result) {
                            tvAddres.setText(result);
                            if (TextUtils.isEmpty(result)) {
                                showTs("请输入看病地址");
                                return;
                            }
                            if (doctorBean != null) {
                                // Reads flags and fees from doctorBean, the cached profile, not
                                // from this reply's doctor object.
                                getP().updateDoctorInfo(doctorBean.isAskFlag(), doctorBean.isBookFlag()
                                        , doctorBean.isVisitFlag(), "" + doctorBean.getAskFee()
                                        , "" + doctorBean.getBookFee(), ""
                                                + doctorBean.getVisitFee()
                                        , result);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    addressDialog = dialog;
                    dialog.show();
                }
            }
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.look_disess_head1;
    }

    @OnClick({R.id.iv_hint_look, R.id.tv_setting,
            R.id.rl_money_visits, R.id.tv_cancel,R.id.rl_set_address, R.id.tv_time_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the fee dialog, the same one offered when booking is switched on with a zero
            // fee.
            case R.id.rl_money_visits:
                setMoneyDialog();
                break;
            case R.id.iv_hint_look:
                ivHintLook.setVisibility(View.GONE);
                break;
            case R.id.tv_time_set:
                // Opens the schedule settings for booking times.
                Bundle bundle = new Bundle();
                bundle.putSerializable("TIME_SET_TYPE", SetTimeType.BOOK_TIME);
                GoToActivityUtil.toNextActivity(ManagerLookActivity.this, VisitsDataSettingActivity.class, bundle);
                break;

            case R.id.rl_set_address:
                // Manual address edit; this dialog is not stored in addressDialog, so the
                // automatic prompts do not check it.
                final IputDialog dialog = new IputDialog(this, IputDialog.EditType.string_30);
                dialog._setTitle("请输入看病的地址");
                dialog.setOnClickListener(new IputDialog.OnDialogListener() {
                    @Override
                    public void onOK(int id, String result) {
                        tvAddres.setText(result);

                        if (TextUtils.isEmpty(result)) {
                            showTs("请输入看病地址");
                            return;
                        }
                        if (doctorBean != null) {
                            getP().updateDoctorInfo(doctorBean.isAskFlag(), doctorBean.isBookFlag()
                                    , doctorBean.isVisitFlag(), "" + doctorBean.getAskFee()
                                    , "" + doctorBean.getBookFee(), ""
                                            + doctorBean.getVisitFee()
                                    , result);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show();
                break;
            case R.id.tv_cancel:
                // Reuses the bundle variable declared in the tv_time_set case, as switch cases
                // share one scope; it is assigned a new Bundle here.
                bundle = new Bundle();
                // Passes type "look" so CanCelVisitsActivity gets the same value each time it is
                // opened from this screen.
                bundle.putString("type", "look");
                GoToActivityUtil.toNextActivity(this, CanCelVisitsActivity.class, bundle);
                break;
            case R.id.tv_setting:
                // The label text doubles as the panel state: "开启设置" means collapsed, so a tap
                // expands the panel and relabels it "回收设置"; the other label collapses it.
                if (tvSetting.getText().toString().equals("开启设置")) {
                    tvSetting.setText("回收设置");
                    // The right-hand drawable swaps between sq when expanded and zk when
                    // collapsed.
                    tvSetting.setCompoundDrawablesWithIntrinsicBounds(null
                            , null, getResources().getDrawable(R.drawable.sq), null);
                    llVisitsSet.setVisibility(View.VISIBLE);
                    // On expanding, the input area is matched to the switch, since it may have
                    // been hidden while the panel was closed.
                    if (tvSwitch.isChecked()) {
                        layoutInput.setVisibility(View.VISIBLE);
                    } else {
                        layoutInput.setVisibility(View.GONE);
                    }
                } else {
                    tvSetting.setText("开启设置");
                    tvSetting.setCompoundDrawablesWithIntrinsicBounds(null
                            , null, getResources().getDrawable(R.drawable.zk), null);
                    llVisitsSet.setVisibility(View.GONE);
                }
                break;

        }
    }

    /**
     * Asks for the per-visit fee with num_8 input and sends it as the book fee, keeping every
     * other field from doctorBean.
     */
    private void setMoneyDialog() {
        final IputDialog dialog = new IputDialog(this, IputDialog.EditType.num_8);
        dialog._setTitle("请设置每次的看病金额");
        dialog.setOnClickListener(new IputDialog.OnDialogListener() {
            @Override
            public void onOK(int id, String result) {
                // An empty entry shows a toast and sends nothing; a non-empty one is passed
                // through as typed.
                if (TextUtils.isEmpty(result)) {
                    showTs("请输入看病金额");
                    return;
                }
                // Without a loaded profile the entry is dropped, because the other fields would
                // have no source.
                if (doctorBean != null) {
                    getP().updateDoctorInfo(doctorBean.isAskFlag(), doctorBean.isBookFlag()
                            , doctorBean.isVisitFlag(), "" + doctorBean.getAskFee()
                            , result + "", ""
                                    + doctorBean.getVisitFee()
                            , doctorBean.getSeeAddress());
                }
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();

    }
}
