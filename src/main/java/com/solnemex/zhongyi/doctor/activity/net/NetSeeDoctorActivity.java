/*
 * Screen where the logged-in doctor turns online consultation on or off, sets the consultation fee
 * and pages through patient conversations. initData wires the list, the toggle and the refresh
 * listeners, then asks the presenter for the login user. The presenter answers through the public
 * *Succeed methods, which update the views and the shared doctorBean, pageNo and syncingSwitch
 * state. Both fee and flag update requests are built from doctorBean, so nothing is sent until
 * getLoginUserSucceed has stored a doctor. Conversations reload from page 0 on resume, on
 * pull-to-refresh and after a deletion, and load-more asks for the next page.
 */
package com.solnemex.zhongyi.doctor.activity.net;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.activity.patient.ChatActivity;
import com.solnemex.zhongyi.doctor.adapter.patient.PatientAdapter;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.DoctorInfoBean;
import com.solnemex.zhongyi.doctor.bean.LoginUserBean;
import com.solnemex.zhongyi.doctor.bean.PatientMessageBean;
import com.solnemex.zhongyi.doctor.presenter.net.NetLookSetPresenter;
import com.solnemex.zhongyi.doctor.view.IputDialog;
import com.solnemex.zhongyi.doctor.view.IsOkDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * 网上就诊设置
 */
public class NetSeeDoctorActivity extends BaseActivity<NetLookSetPresenter> {

    @BindView(R.id.toolbar_net_doctor)
    Toolbar toolBar;

    @BindView(R.id.tv_statu)
    TextView tvStatu;

    @BindView(R.id.tv_switch)
    ToggleButton tvSwitch;

    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.tv_profile_settings)
    TextView tvProfileSettings;
    @BindView(R.id.tv_zjmoney)
    TextView tvZjmoney;
    @BindView(R.id.tv_money_more)
    ImageView tvMoneyMore;
    @BindView(R.id.rl_setting_money)
    RelativeLayout rlSettingMoney;
    @BindView(R.id.tv_interrogation_switch)
    TextView tvInterrogationSwitch;
    @BindView(R.id.tv_state_more)
    ImageView tvStateMore;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_profile_settings_next)
    ImageView tvProfileSettingsNext;
    @BindView(R.id.rl_num)
    RelativeLayout rlNum;
    @BindView(R.id.layout_input)
    LinearLayout layoutInput;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_ask)
    LinearLayout llAsk;
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;

    /**
     * Holds the conversation rows; getConversationsSucceed replaces its data for page 0 and
     * appends the rows of any later page.
     */
    private PatientAdapter patientAdapter;

    /**
     * pageNo is the zero-based page last requested: load-more increments it before asking, while
     * refresh, resume and deletion reset it to 0. pageSize goes unchanged with every request.
     */
    private int pageNo = 0,pageSize = 10;

    /**
     * Doctor record from the last getLoginUserSucceed that carried one; while it is still null,
     * toggle changes and fee entries send no update.
     */
    private LoginUserBean.BodyBean.DoctorBean doctorBean;

    /**
     * True while getLoginUserSucceed shows the loaded state on the toggle; the listener then sends
     * nothing.
     */
    private boolean syncingSwitch;
    @Override
    public void initData(Bundle savedInstanceState) {
        toolBarTitle.setText("网上就诊");
        setToolBar(toolBar);
        rcv.setLayoutManager(new LinearLayoutManager(this));
        patientAdapter = new PatientAdapter(this);
        rcv.setAdapter(patientAdapter);
        // Tapping a row opens the chat for that conversation; the delete action asks for
        // confirmation, and only the confirm button calls deleteChat.
        patientAdapter.setOnItemClickListeren(new PatientAdapter.OnItemClickListeren() {
            @Override
            public void onItemClick(PatientMessageBean.BodyBean.RowsBean bean) {

                ChatActivity.toChatActivity(NetSeeDoctorActivity.this,
                        bean.getId(),bean.getUserId(),bean.getUserName());
            }
            @Override
            public void onDelClickListener(PatientMessageBean.BodyBean.RowsBean result, int position) {
                new IsOkDialog(context,"是否删除与该病人的聊天信息")
                        .setBtName("确定","取消")
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getP().deleteChat(result.getId());
                            }
                        })
                        .show();
            }
        });

        // This also fires when setChecked changes the state in doctorInfoUpdateSucceed, so
        // loading a different state there sends an update built from doctorBean.
        tvSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // State set programmatically from loaded login data must not be sent back as an
                // update.
                if (syncingSwitch){
                    return;
                }
                // Turning on with a fee of 0 only offers the fee dialog; the update below still
                // goes out at once with the current askFee of 0.
                if (b){
                    if (doctorBean!=null && doctorBean.getAskFee()==0){
                        new  IsOkDialog(NetSeeDoctorActivity.this.context,"您还未设置问诊诊金")
                                .setBtName("现在设置","以后再说")
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showSetMoneyDialog();
                                    }
                                }).show();
                    }

                }
                if (doctorBean!=null){
                    // Only the consultation flag takes the new state b; the other flags, fees and
                    // address are copied from doctorBean, with fees turned into strings by
                    // appending an empty string.
                    getP().updateDoctorInfo(b,doctorBean.isBookFlag(),doctorBean.isVisitFlag()
                            ,doctorBean.getAskFee()+"",doctorBean.getBookFee()+""
                            ,doctorBean.getVisitFee()+"",doctorBean.getSeeAddress());
                }



            }
        });

        refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request, so the first load-more after page 0 asks for
                // page 1.
                pageNo++;
                getP().getConversations("DOCTOR",pageNo,pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 0;
                getP().getConversations("DOCTOR",pageNo,pageSize);
            }
        });
        // The doctor record arrives in getLoginUserSucceed, which fills the fee text, the status
        // text and the toggle.
        getP().getLoginUser();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Going back to page 0 makes getConversationsSucceed replace the list instead of
        // appending, so returning to this screen shows a fresh first page.
        pageNo = 0;
        getP().getConversations("DOCTOR",pageNo,pageSize);
    }

    @Override
    public NetLookSetPresenter newP() {
        return new NetLookSetPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_net_see_doctor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the layout_input click through
        // NetSeeDoctorActivity_ViewBinding, looking views up under the window's decor view.
        ButterKnife.bind(this);

    }


    public void deleteConversationSucceed() {
        // Reloads from page 0 instead of removing the row from the adapter locally.
        pageNo = 0;
        getP().getConversations("DOCTOR",pageNo,pageSize);
    }

    public void getLoginUserSucceed(LoginUserBean bean) {
        // A response without a doctor is ignored, leaving the previous doctorBean and views as
        // they were.
        if (bean.getBody().getDoctor()!=null){
            doctorBean = bean.getBody().getDoctor();
            // Fee text is the number followed by 元; for example, askFee 30 shows 30元.
            tvZjmoney.setText(doctorBean.getAskFee() + "元");
            // Set before setChecked so the toggle listener returns at once, and cleared afterwards
            // so taps by the user send updates again.
            syncingSwitch = true;
            if (doctorBean.isAskFlag()){
                tvSwitch.setChecked(true);
                tvStatu.setText("已开启就诊");
            }else {
                tvStatu.setText("已关闭就诊");
                tvSwitch.setChecked(false);
            }
            syncingSwitch = false;
        }

    }

    public void doctorInfoUpdateSucceed(DoctorInfoBean bean) {
        // Asks for the login user again so doctorBean and the status text catch up with the saved
        // values; until that answer arrives, doctorBean still holds the old data.
        getP().getLoginUser();
        if (bean!=null){
            DoctorInfoBean.BodyBean.DoctorBean doctor = bean.getBody().getDoctor();
            // tvStatu is not touched here; it changes only when the follow-up getLoginUserSucceed
            // runs.
            if (doctor.isAskFlag()){
                tvSwitch.setChecked(true);
            }else {
                tvSwitch.setChecked(false);
            }
            tvZjmoney.setText(doctor.getAskFee() + "元");
        }
    }

    public void getConversationsSucceed(PatientMessageBean bean) {
        // Page 0 replaces the data and, after a pull-to-refresh or a resume, turns load-more back
        // on when more pages exist.
        if (bean.getBody().getPageNum() == 0){
            // The page number comes from the response, not from pageNo, so each response is placed
            // by its own page.
            patientAdapter.setData(bean.getBody().getRows());
            if (refresh.isRefreshing()){
                refresh.finishRefresh();
            }
            // Example: with totalPage 1, 0 + 1 < 1 is false, so load-more stays off.
            refresh.setEnableLoadmore(bean.getBody().getPageNum() + 1 < bean.getBody().getTotalPage());
        }else {
            patientAdapter.addData(bean.getBody().getRows());
            if (refresh.isLoading()){
                refresh.finishLoadmore();
            }
            // Load-more turns off on the last zero-based page; e.g. pageNum 2 of totalPage 3 stops
            // further loads.
            if (bean.getBody().getPageNum() >= bean.getBody().getTotalPage() - 1){
                refresh.setEnableLoadmore(false);
            }else {
                refresh.setEnableLoadmore(true);
            }
        }
    }

    @OnClick(R.id.layout_input)
    public void onViewClicked() {
        // Same fee dialog that the zero-fee prompt in the toggle listener opens.
        showSetMoneyDialog();
    }

    private void showSetMoneyDialog(){
        IputDialog dialog = new IputDialog(this, IputDialog.EditType.num_8);
        dialog._setTitle("请输入诊金");
        dialog.setOnClickListener(new IputDialog.OnDialogListener() {
            @Override
            public void onOK(int id, String text) {
                // An empty entry sends no update.
                if (TextUtils.isEmpty(text)){
                    return;
                }

                if (doctorBean!=null){
                    // Only the ask fee changes, taken as the entered text; the ask flag and the
                    // other fields are copied from doctorBean.
                    getP().updateDoctorInfo(doctorBean.isAskFlag(),doctorBean.isBookFlag(),
                            doctorBean.isVisitFlag(),text+"",doctorBean.getBookFee()+"",doctorBean.getVisitFee()+""
                            ,doctorBean.getSeeAddress());
                }
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }
}
