package com.solnemex.zhongyi.doctor.activity.visits;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.activity.template.AddTemplateActivity;
import com.solnemex.zhongyi.doctor.adapter.visits.DrugAdapter;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.CancelVisitBean;
import com.solnemex.zhongyi.doctor.bean.CommitVisitBean;
import com.solnemex.zhongyi.doctor.bean.VisitOrderDetailBean;
import com.solnemex.zhongyi.doctor.enums.OrderType;
import com.solnemex.zhongyi.doctor.enums.PrescriptionType;
import com.solnemex.zhongyi.doctor.enums.VisitOrderType;
import com.solnemex.zhongyi.doctor.presenter.visits.VisitDetailPresenter;
import com.solnemex.zhongyi.doctor.util.DateUtils;
import com.solnemex.zhongyi.doctor.util.GoToActivityUtil;
import com.solnemex.zhongyi.doctor.view.CancelReasonDialog;

public class VisitDetailActivity extends BaseActivity<VisitDetailPresenter> {

    /**
     * 上一个页面传递过来的id
     */
    private int id;
    @BindView(R.id.ll_input_in_the_diagnosis_of_details)
    LinearLayout llInputInTheDiagnosisOfDetails;
    @BindView(R.id.ll_prescription)
    LinearLayout llPrescription;
    @BindView(R.id.tv_open_prescription)
    TextView tvOpenPrescription;
    @BindView(R.id.rv_prescription)
    RecyclerView rvPrescription;
    @BindView(R.id.toolbar_visit_detail)
    Toolbar toolBar;
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tool_bar_right)
    TextView toolBarRight;
    @BindView(R.id.tv_noinfo)
    TextView tvNoinfo;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.mapImageView)
    ImageView mapImageView;
    @BindView(R.id.tv_vistName)
    TextView tvVistName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_vistaddres)
    TextView tvVistaddres;
    @BindView(R.id.tv_visttime)
    TextView tvVisttime;
    @BindView(R.id.vd_look_info)
    TextView vdLookInfo;
    @BindView(R.id.tv_visit_modey)
    TextView tvVisitModey;
    @BindView(R.id.money_layout)
    LinearLayout moneyLayout;
    @BindView(R.id.tv_visit_the_single)
    TextView tvVisitTheSingle;
    @BindView(R.id.tv_visit_the_single_money1)
    TextView tvVisitTheSingleMoney1;
    @BindView(R.id.nslv_zy)
    RecyclerView rv_drug;
    @BindView(R.id.look_cf_zy_money)
    TextView lookCfZyMoney;
    @BindView(R.id.look_cf_zy_num)
    TextView lookCfZyNum;
    @BindView(R.id.look_cf_zy_txt)
    TextView lookCfZyTxt;
    @BindView(R.id.zy_layout)
    LinearLayout zyLayout;
    @BindView(R.id.tv_zd)
    TextView tvZd;
    @BindView(R.id.tv_result)
    TextView tvResult;

    @BindView(R.id.nslv_zcy)
    RecyclerView nslvZcy;
    @BindView(R.id.layout_mark)
    LinearLayout layoutMark;
    @BindView(R.id.layout_remark)
    LinearLayout layoutRemark;

    @BindView(R.id.tv_visit_time)
    TextView tvVisitTime;       //预约时间
    @BindView(R.id.tv_prescriptions)
    TextView tvPrescriptions;       //处方单编号
    @BindView(R.id.copy)
    TextView copy;                      //复制
    @BindView(R.id.tv_visit_name)
    TextView tvVisitName;            //患者姓名
    @BindView(R.id.tv_visitStutas)
    TextView tvVisitStutas;         //出诊订单状态

    @BindView(R.id.tv_visit_progress)
    TextView tvVisitProgress;

    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.tv_prescriptions2)
    TextView tvPrescriptions2;

    @BindView(R.id.lin_cfd)
    LinearLayout linCfd;

    @BindView(R.id.stauts_layout)
    LinearLayout stautsLayout;
    @BindView(R.id.tv_cancle_reason)
    TextView tvCancleReason;
    @BindView(R.id.ll_cancle_reason)
    LinearLayout llCancleReason;
    private VisitOrderType visitOrderType;
    private DrugAdapter drugAdapter;
    private int userId;
    private int mrbId;


    private int CODE_COMMIT = 5;

    @Override
    public void initData(Bundle savedInstanceState) {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getInt("id");
            visitOrderType = (VisitOrderType) bundle.getSerializable("VISIT_ORDER_TYPE");
        }
        toolBarTitle.setText("出诊详情");
        setToolBar(toolBar);
        rvPrescription.setVisibility(View.VISIBLE);
        rvPrescription.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        drugAdapter = new DrugAdapter(this);
        rvPrescription.setAdapter(drugAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        getP().getVisitOrderDetail(id);
    }

    private void initView() {
        if (visitOrderType == VisitOrderType.UNDEAL) {
            tvCommit.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.VISIBLE);
            linCfd.setVisibility(View.GONE);

        } else if (visitOrderType == VisitOrderType.ALREADY) {
            tvCommit.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            linCfd.setVisibility(View.VISIBLE);
            linCfd.setVisibility(View.GONE);
        } else if (visitOrderType == VisitOrderType.FNISH) {
            tvCommit.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            linCfd.setVisibility(View.VISIBLE);
            tvOpenPrescription.setText("查看");
        }

    }


    @Override
    public VisitDetailPresenter newP() {
        return new VisitDetailPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.visit_details1;
    }

    public void commitVisitOrderSucceed(CommitVisitBean bean) {
        tvResult.setText(bean.getBody().getDiagnosisResult());
        switch (bean.getBody().getBizStatus()) {
            case "UNPAY":
                tvCommit.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                linCfd.setVisibility(View.GONE);
                llCancleReason.setVisibility(View.GONE);
                tvVisitStutas.setText("未支付");
                break;
            case "UNCONFIRM":
                tvCommit.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                linCfd.setVisibility(View.GONE);
                llCancleReason.setVisibility(View.GONE);
                tvVisitStutas.setText("待医生确认出诊");
                break;
            case "WAIT_VISIT":
                tvCommit.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                linCfd.setVisibility(View.GONE);
                linCfd.setVisibility(View.GONE);
                llCancleReason.setVisibility(View.GONE);
                llInputInTheDiagnosisOfDetails.setVisibility(View.VISIBLE);
                tvVisitStutas.setText("等待出诊");
                break;
            case "VISITED":
                tvCommit.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                linCfd.setVisibility(View.VISIBLE);
                llInputInTheDiagnosisOfDetails.setVisibility(View.VISIBLE);
                tvResult.setEnabled(false);
                llCancleReason.setVisibility(View.GONE);
                tvOpenPrescription.setText("开处方");
                tvVisitStutas.setText("已经出诊");
                break;
            case "USER_CANCEL":
                tvVisitStutas.setText("用户取消");
                tvCommit.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                llCancleReason.setVisibility(View.GONE);
                break;
            case "OVER_TIME_UNCONFIRMED":
                tvVisitStutas.setText("超时未确认退款");
                tvCommit.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                llCancleReason.setVisibility(View.GONE);
                break;
            case "DOCTOR_CANCEL":
                tvVisitStutas.setText("医生取消");
                tvCommit.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                llCancleReason.setVisibility(View.VISIBLE);
                tvCancleReason.setText("" + bean.getBody().getReason());
                break;
            case "REFUSE_VISIT":
                tvVisitStutas.setText("拒绝出诊");
                tvCommit.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                llCancleReason.setVisibility(View.VISIBLE);
                tvCancleReason.setText("" + bean.getBody().getReason());
                break;
            case "OVER_TIME":
                tvVisitStutas.setText("超时未出处方");
                tvCommit.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                llCancleReason.setVisibility(View.GONE);
                break;
            case "CLOSE":
                tvCommit.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                linCfd.setVisibility(View.VISIBLE);
                llInputInTheDiagnosisOfDetails.setVisibility(View.VISIBLE);
                tvResult.setEnabled(false);
                tvOpenPrescription.setVisibility(View.GONE);
                llCancleReason.setVisibility(View.GONE);
                tvOpenPrescription.setText("查看");
                tvVisitStutas.setText("关闭");
                break;
        }
        tvCommit.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
    }

    public void cancleVisitOrderSucceed(CancelVisitBean bean) {
        tvResult.setText(bean.getBody().getDiagnosisResult());
        switch (bean.getBody().getBizStatus()) {
            case "UNPAY":
                tvCommit.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                linCfd.setVisibility(View.GONE);
                tvVisitStutas.setText("未支付");
                break;
            case "UNCONFIRM":
                tvCommit.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                linCfd.setVisibility(View.GONE);
                tvVisitStutas.setText("待医生确认出诊");
                break;
            case "OVER_TIME_UNCONFIRMED":
                tvVisitStutas.setText("超时未确认退款");
                tvCommit.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                llCancleReason.setVisibility(View.GONE);
                break;
            case "WAIT_VISIT":
                tvCommit.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                linCfd.setVisibility(View.GONE);
                linCfd.setVisibility(View.GONE);
                llInputInTheDiagnosisOfDetails.setVisibility(View.VISIBLE);
                tvVisitStutas.setText("等待出诊");
                break;
            case "VISITED":
                tvCommit.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                linCfd.setVisibility(View.VISIBLE);
                llInputInTheDiagnosisOfDetails.setVisibility(View.VISIBLE);
                tvResult.setEnabled(false);
                tvOpenPrescription.setText("开处方");
                tvVisitStutas.setText("已经出诊");
                break;
            case "USER_CANCEL":
                tvVisitStutas.setText("用户取消");
                tvCommit.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                break;
            case "DOCTOR_CANCEL":
                tvVisitStutas.setText("医生取消");
                tvCommit.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                tvCommit.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                llCancleReason.setVisibility(View.VISIBLE);
                tvCancleReason.setText("" + bean.getBody().getReason());
                break;
            case "REFUSE_VISIT":
                tvVisitStutas.setText("拒绝出诊");
                tvCommit.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                tvCommit.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                llCancleReason.setVisibility(View.VISIBLE);
                tvCancleReason.setText("" + bean.getBody().getReason());
                break;
            case "OVER_TIME":
                tvVisitStutas.setText("超时未出处方");
                break;
            case "CLOSE":
                tvCommit.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                linCfd.setVisibility(View.VISIBLE);
                tvOpenPrescription.setVisibility(View.GONE);
                tvOpenPrescription.setText("查看");
                tvVisitStutas.setText("关闭");
                break;
        }
        tvCommit.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
    }

    public void getVisitOrderDetailSucceed(VisitOrderDetailBean bean) {
        VisitOrderDetailBean.BodyBean body = bean.getBody();
        if (body != null) {
            tvResult.setText(body.getDiagnosisResult());
            userId = body.getUserId();
            mrbId = body.getMrbId();
            tvVisttime.setText(DateUtils.FormatHM(body.getBookTime() + "", DateUtils.YMDH_SDF) + "时");
            tvVistaddres.setText(body.getAddress());
            tvVistName.setText(body.getMrbName());
            tvPhone.setText(body.getPatientPhone());
            tvVisitModey.setText(body.getFee() + "");

            switch (body.getBizStatus()) {
                case "OVER_TIME_UNCONFIRMED":
                    tvVisitStutas.setText("超时未确认退款");
                    tvCommit.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.GONE);
                    llCancleReason.setVisibility(View.GONE);
                    break;
                case "UNPAY":
                    tvCommit.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.GONE);
                    linCfd.setVisibility(View.GONE);
                    tvVisitStutas.setText("未支付");
                    break;
                case "UNCONFIRM":
                    tvCommit.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.VISIBLE);
                    linCfd.setVisibility(View.GONE);
                    linCfd.setVisibility(View.GONE);
                    tvVisitStutas.setText("待医生确认出诊");
                    break;
                case "WAIT_VISIT":
                    tvCommit.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.GONE);
                    linCfd.setVisibility(View.GONE);
                    linCfd.setVisibility(View.GONE);
                    llInputInTheDiagnosisOfDetails.setVisibility(View.VISIBLE);
                    tvVisitStutas.setText("等待出诊");
                    break;
                case "VISITED":
                    tvCommit.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.GONE);
                    linCfd.setVisibility(View.VISIBLE);
                    llInputInTheDiagnosisOfDetails.setVisibility(View.VISIBLE);
                    tvResult.setEnabled(false);
                    tvOpenPrescription.setText("开处方");
                    tvVisitStutas.setText("已经出诊");
                    break;
                case "USER_CANCEL":
                    tvVisitStutas.setText("用户取消");
                    tvCommit.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.GONE);
                    break;
                case "DOCTOR_CANCEL":
                    tvVisitStutas.setText("医生取消");
                    tvCommit.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.GONE);
                    llCancleReason.setVisibility(View.VISIBLE);
                    tvCancleReason.setText("" + body.getReason());
                    break;
                case "REFUSE_VISIT":
                    tvVisitStutas.setText("拒绝出诊");
                    tvCommit.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.GONE);
                    llCancleReason.setVisibility(View.VISIBLE);
                    tvCancleReason.setText("" + body.getReason());
                    break;
                case "OVER_TIME":
                    tvVisitStutas.setText("超时未出处方");
                    break;
                case "CLOSE":
                    tvCommit.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.GONE);
                    linCfd.setVisibility(View.VISIBLE);
                    llInputInTheDiagnosisOfDetails.setVisibility(View.VISIBLE);
                    tvResult.setEnabled(false);
                    tvOpenPrescription.setVisibility(View.GONE);
                    tvOpenPrescription.setText("查看");
                    tvVisitStutas.setText("关闭");
                    break;
            }

            if (body.getMedicineOrder() != null && body.getMedicineOrder().getDetailList() != null) {
                drugAdapter.setData(body.getMedicineOrder().getDetailList());
            }

        }
    }

    @OnClick({R.id.tv_commit, R.id.tv_cancel, R.id.tv_result, R.id.vd_look_info, R.id.tv_open_prescription})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                getP().commitVisitOrder(id);
                break;
            case R.id.tv_cancel:
                CancelReasonDialog cancelReasonDialog = new CancelReasonDialog(this, "visit");
                cancelReasonDialog.show();
                cancelReasonDialog.setOnOperationClickListener(new CancelReasonDialog.OnOperationClickListener() {
                    @Override
                    public void onCommitClick(String cancelReason) {
                        getP().refuseVisitOrder(id, cancelReason);
                    }
                });

                break;
            case R.id.tv_result:
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                bundle.putString("type", "visit");
                GoToActivityUtil.toNextActivityForResult(this, CODE_COMMIT, CommitResultActivity.class, bundle);
                break;
            case R.id.vd_look_info:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("id", mrbId);
                GoToActivityUtil.toNextActivity(this, PatientDetailActivity.class, bundle1);
                break;
            case R.id.tv_open_prescription:
                if ("开处方".equals(tvOpenPrescription.getText().toString().trim())) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putSerializable("PRESCRIPTION_TYPE", PrescriptionType.OPEN);
                    bundle3.putSerializable("ORDER_TYPE", OrderType.VISIT);
                    bundle3.putInt("buyerUserId", userId);
                    bundle3.putInt("visitId", id);
                    GoToActivityUtil.toNextActivityForResult(this, 1, AddTemplateActivity.class, bundle3);
                }else {
                    if ("查看".equals(tvOpenPrescription.getText().toString().trim())){

                    }
                }


                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getP().getVisitOrderDetail(id);
    }
}
