/*
 * Shows one booking in full and lets the doctor act on it according to its status. The extras
 * decide whether the booking is loaded by numeric id or by visit code. refreshView sends that load
 * on every onResume, so the screen shows fresh data after the doctor returns from the result,
 * patient or prescription screens. The presenter answers through getLookOrderDetailSucceed. That
 * method fills the views, resets every status-dependent section and stores id, userId and mrbId.
 * The click handlers for confirm, refuse, cancel and onward navigation read those stored values.
 */
package com.solnemex.zhongyi.doctor.activity.code;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.activity.template.AddTemplateActivity;
import com.solnemex.zhongyi.doctor.activity.visits.CommitResultActivity;
import com.solnemex.zhongyi.doctor.activity.visits.PatientDetailActivity;
import com.solnemex.zhongyi.doctor.adapter.visits.DrugAdapter;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.VisitOrderDetailBean;
import com.solnemex.zhongyi.doctor.enums.OrderType;
import com.solnemex.zhongyi.doctor.enums.PrescriptionType;
import com.solnemex.zhongyi.doctor.enums.ToLookWayType;
import com.solnemex.zhongyi.doctor.presenter.look.LookDetailPresenter;
import com.solnemex.zhongyi.doctor.util.DateUtils;
import com.solnemex.zhongyi.doctor.util.GoToActivityUtil;
import com.solnemex.zhongyi.doctor.view.CancelReasonDialog;

/**
 * 看病预约详情。按 TO_LOOK_WAY_TYPE 用 "id" 或就诊码 "code" 加载订单。
 */
public class LookDetailActivity extends BaseActivity<LookDetailPresenter> {

    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tool_bar_right)
    TextView toolBarRight;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.toolbar_look_detail)
    Toolbar toolBar;
    @BindView(R.id.tv_look_time)
    TextView tvLookTime;
    @BindView(R.id.tv_vistaddres)
    TextView tvVistaddres;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.tv_look_address)
    TextView tvLookAddress;
    @BindView(R.id.tv_look_name)
    TextView tvLookName;
    @BindView(R.id.tv_look_tel)
    TextView tvLookTel;
    @BindView(R.id.tv_visit_the_single_schedule1)
    TextView tvVisitTheSingleSchedule1;
    @BindView(R.id.tv_look_progress)
    TextView tvLookProgress;
    @BindView(R.id.tv_visit_the_single_money1)
    TextView tvVisitTheSingleMoney1;
    @BindView(R.id.tv_look_money)
    TextView tvLookMoney;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.layout_remark)
    LinearLayout layoutRemark;
    @BindView(R.id.tv_cacel)
    TextView tvCacel;
    @BindView(R.id.tv_patient_info)
    TextView tvPatientInfo;
    @BindView(R.id.ll_codeContent)
    LinearLayout llCodeContent;
    @BindView(R.id.ll_seeCodeMain)
    LinearLayout llSeeCodeMain;
    @BindView(R.id.mapImageView)
    ImageView mapImageView;
    @BindView(R.id.tv_order)
    TextView tvOrder;           //就诊码
    @BindView(R.id.tv_noinfo)
    TextView tvNoinfo;
    @BindView(R.id.nslv_cf)
    RecyclerView nslvCf;
    @BindView(R.id.tv_opencf)
    TextView tvOpencf;
    @BindView(R.id.lin_cfd)
    LinearLayout linCfd;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.stauts_layout)
    LinearLayout stautsLayout;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.ll_input_in_the_diagnosis_of_details)
    LinearLayout llInputInTheDiagnosisOfDetails;
    @BindView(R.id.tv_zd)
    TextView tvZd;
    @BindView(R.id.tv_prescriptions)
    TextView tvPrescriptions;
    @BindView(R.id.tv_prescriptions2)
    TextView tvPrescriptions2;
    @BindView(R.id.nslv_zy)
    RecyclerView nslvZy;
    @BindView(R.id.look_cf_zy_txt)
    TextView lookCfZyTxt;
    @BindView(R.id.look_cf_zy_num)
    TextView lookCfZyNum;
    @BindView(R.id.zy_layout)
    LinearLayout zyLayout;
    @BindView(R.id.nslv_zcy)
    RecyclerView nslvZcy;
    @BindView(R.id.look_cf_zy_money)
    TextView lookCfZyMoney;
    @BindView(R.id.money_layout)
    LinearLayout moneyLayout;
    @BindView(R.id.ll_prescription)
    LinearLayout llPrescription;
    @BindView(R.id.tv_cancle_reason)
    TextView tvCancleReason;
    @BindView(R.id.ll_cancle_reason)
    LinearLayout llCancleReason;

    /**
     * Order id. It starts from the extra and is replaced by the id in each loaded response, so
     * actions taken after a code lookup use the order's real id.
     */
    private int id;
    /**
     * Visit code; it is used only when toLookWayType is CODE.
     */
    private String code;
    /**
     * Null when the intent carried no extras; refreshView then sends no request.
     */
    private ToLookWayType toLookWayType;
    private DrugAdapter drugAdapter;
    /**
     * User id of the booking, passed on as buyerUserId when a prescription is opened.
     */
    private int userId;
    /**
     * Patient record id, sent as the "id" extra to the patient detail screen.
     */
    private int mrbId;

    @Override
    public void initData(Bundle savedInstanceState) {
        // getExtras returns null for an intent without extras. In that case id stays 0 and code
        // and toLookWayType stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt gives 0 when the key is absent, as it is when CodeActivity opens this screen
            // with only a code.
            id = bundle.getInt("id");
            code = bundle.getString("code");
            toLookWayType = (ToLookWayType) bundle.getSerializable("TO_LOOK_WAY_TYPE");
        }
        toolBarTitle.setText("看病详情");
        setToolBar(toolBar);
        // The drug list and its adapter are attached once here; each load only replaces the
        // adapter's data.
        nslvCf.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        drugAdapter = new DrugAdapter(this);
        nslvCf.setAdapter(drugAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not only at creation, picks up status changes made on screens
        // opened from here, such as a submitted diagnosis result.
        refreshView();
    }

    @Override
    public LookDetailPresenter newP() {
        return new LookDetailPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_look_detail;
    }

    /**
     * 接诊、拒绝、取消成功后重新加载
     */
    public void refreshView() {
        // ID and CODE are the only handled types; for any other value, including null, no request
        // is sent.
        if (toLookWayType == ToLookWayType.ID) {
            getP().getLookOrderDetail(id);
        } else if (toLookWayType == ToLookWayType.CODE) {
            getP().getLookDetailByCode(code);
        }
    }

    public void getLookOrderDetailSucceed(VisitOrderDetailBean bean) {
        VisitOrderDetailBean.BodyBean body = bean.getBody();
        // A response without a body leaves every view as it was.
        if (body == null) {
            return;
        }
        // Saved here because the click handlers read these fields, not the bean.
        id = body.getId();
        userId = body.getUserId();
        mrbId = body.getMrbId();
        // bookTime is turned into a string by concatenation before DateUtils formats it with the
        // YMDHM_SDF pattern.
        tvLookTime.setText(DateUtils.FormatHM(body.getBookTime() + "", DateUtils.YMDHM_SDF));
        tvLookAddress.setText(body.getAddress());
        tvLookName.setText(body.getMrbName());
        tvLookTel.setText(body.getPatientPhone());
        tvLookMoney.setText(body.getFee() + "元");
        tvResult.setText(body.getDiagnosisResult());
        // The visit-code row is hidden when the code is null or empty.
        if (TextUtils.isEmpty(body.getSeeCode())) {
            llSeeCodeMain.setVisibility(View.GONE);
        } else {
            llSeeCodeMain.setVisibility(View.VISIBLE);
            tvOrder.setText(body.getSeeCode());
        }

        // Every status-dependent section is hidden first, so a reload after a status change does
        // not leave sections from the earlier status on screen; each case below then shows only
        // its own sections.
        stautsLayout.setVisibility(View.GONE);
        tvCacel.setVisibility(View.GONE);
        llInputInTheDiagnosisOfDetails.setVisibility(View.GONE);
        tvResult.setEnabled(false);
        linCfd.setVisibility(View.GONE);
        llCancleReason.setVisibility(View.GONE);
        // A status not listed here matches no case, so those sections stay hidden and
        // tvLookProgress keeps its earlier text.
        switch (body.getBizStatus()) {
            case "UNPAY":
                tvLookProgress.setText("未支付");
                break;
            case "UNCONFIRM":
                // Only an unconfirmed booking shows the accept and refuse buttons.
                stautsLayout.setVisibility(View.VISIBLE);
                tvLookProgress.setText("待医生确认看病");
                break;
            case "WAIT_SEE_DOCTOR":
                // A waiting booking can be cancelled, and tvResult is enabled only in this case,
                // so only here can the doctor open the result entry screen.
                tvCacel.setVisibility(View.VISIBLE);
                llInputInTheDiagnosisOfDetails.setVisibility(View.VISIBLE);
                tvResult.setEnabled(true);
                tvLookProgress.setText("等待看病");
                break;
            case "FINISH":
                llInputInTheDiagnosisOfDetails.setVisibility(View.VISIBLE);
                linCfd.setVisibility(View.VISIBLE);
                // A finished booking shows the prescription section with its open-prescription
                // button; CLOSE shows the same section but hides the button.
                tvOpencf.setVisibility(View.VISIBLE);
                tvLookProgress.setText("已经看病");
                break;
            case "CLOSE":
                llInputInTheDiagnosisOfDetails.setVisibility(View.VISIBLE);
                linCfd.setVisibility(View.VISIBLE);
                tvOpencf.setVisibility(View.GONE);
                tvLookProgress.setText("关闭");
                break;
            case "REFUSE_BOOK":
                // Refused and doctor-cancelled bookings show the reason row with the reason from
                // the response.
                llCancleReason.setVisibility(View.VISIBLE);
                tvCancleReason.setText("" + body.getReason());
                tvLookProgress.setText("拒绝预约");
                break;
            case "CANCEL_DOCTOR":
                llCancleReason.setVisibility(View.VISIBLE);
                tvCancleReason.setText("" + body.getReason());
                tvLookProgress.setText("医生取消");
                break;
            case "CANCEL_USER":
                tvLookProgress.setText("用户取消");
                break;
            case "OVER_TIME_UNCONFIRMED":
                tvLookProgress.setText("超时未确认退款");
                break;
        }

        // The drug list is filled only when the medicine order exists and has at least one detail
        // row; otherwise the no-info text is shown.
        if (body.getMedicineOrder() != null && body.getMedicineOrder().getDetailList() != null
                && body.getMedicineOrder().getDetailList().size() > 0) {
            drugAdapter.setData(body.getMedicineOrder().getDetailList());
            tvNoinfo.setVisibility(View.GONE);
        } else {
            tvNoinfo.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_cacel, R.id.tv_patient_info, R.id.tv_opencf, R.id.tv_ok, R.id.tv_no, R.id.tv_result})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // Accepts the booking under the stored order id; the reload follows on the next
                // refreshView.
                getP().commitBookOrder(id);
                break;
            case R.id.tv_no:
                // Refusing and cancelling both open the reason dialog with the argument "book";
                // they differ only in the presenter call made with the reason the doctor commits.
                CancelReasonDialog refuseDialog = new CancelReasonDialog(this, "book");
                refuseDialog.show();
                refuseDialog.setOnOperationClickListener(new CancelReasonDialog.OnOperationClickListener() {
                    @Override
                    public void onCommitClick(String cancelReason) {
                        getP().refusseBookOrder(id, cancelReason);
                    }
                });
                break;
            case R.id.tv_cacel:
                CancelReasonDialog cancelDialog = new CancelReasonDialog(this, "book");
                cancelDialog.show();
                cancelDialog.setOnOperationClickListener(new CancelReasonDialog.OnOperationClickListener() {
                    @Override
                    public void onCommitClick(String cancelReason) {
                        getP().cancleBookOrder(id, cancelReason);
                    }
                });
                break;
            case R.id.tv_result:
                // Opens the result entry screen for this order, with type "look".
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                bundle.putString("type", "look");
                GoToActivityUtil.toNextActivity(this, CommitResultActivity.class, bundle);
                break;
            case R.id.tv_patient_info:
                Bundle bundle1 = new Bundle();
                // The patient screen receives the patient record id, not the order id, under the
                // key "id".
                bundle1.putInt("id", mrbId);
                GoToActivityUtil.toNextActivity(this, PatientDetailActivity.class, bundle1);
                break;
            case R.id.tv_opencf:
                Bundle bundle2 = new Bundle();
                // Opening a prescription passes OPEN mode, the BOOK order type, the booking's user
                // as buyerUserId and the order id as visitId.
                bundle2.putSerializable("PRESCRIPTION_TYPE", PrescriptionType.OPEN);
                bundle2.putSerializable("ORDER_TYPE", OrderType.BOOK);
                bundle2.putInt("buyerUserId", userId);
                bundle2.putInt("visitId", id);
                GoToActivityUtil.toNextActivity(this, AddTemplateActivity.class, bundle2);
                break;
        }
    }
}
