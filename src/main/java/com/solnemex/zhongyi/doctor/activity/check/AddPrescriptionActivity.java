/*
 * Lets a doctor compose a prescription case record in one of two forms and submit it through
 * AddPressriptionPresenter, either as a new record or as an edit of an existing one. initData
 * reads the "type" and "id" extras. "model" shows the structured section llModel and sets
 * typePrescription to TEMPLATE, "custom" shows the free-text field edContent and sets CUSTOM, and
 * "edit" asks the presenter for the record, whose reply in getPrescriptionDetailSucceed fills the
 * form and picks the section from the record's own type. The confirm button validates the visible
 * fields and calls editArticles or addPrescription, and the presenter's success callbacks close
 * the screen. seeTime is shared by the date picker, the loaded record and submission.
 */
package com.solnemex.zhongyi.doctor.activity.check;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.PrescriptionDetailBean;
import com.solnemex.zhongyi.doctor.presenter.check.AddPressriptionPresenter;
import com.solnemex.zhongyi.doctor.util.DateUtils;
import com.solnemex.zhongyi.doctor.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 发表新的处方
 */

public class AddPrescriptionActivity extends BaseActivity<AddPressriptionPresenter> {

    @BindView(R.id.toolbar_add_prescription)
    Toolbar toolBar;
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.et_plan)
    EditText etPlan;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.radio_girl)
    RadioButton radioGirl;
    @BindView(R.id.radio_boy)
    RadioButton radioBoy;
    @BindView(R.id.radioGroup1)
    RadioGroup radioGroup1;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.et_time)
    TextView etTime;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_check)
    EditText etCheck;
    @BindView(R.id.et_identify)
    EditText etIdentify;
    @BindView(R.id.et_methods)
    EditText etMethods;
    @BindView(R.id.et_prescription)
    EditText etPrescription;
    @BindView(R.id.et_attention)
    EditText etAttention;
    @BindView(R.id.tool_bar_right)
    TextView toolBarRight;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.ll_model)
    LinearLayout llModel;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.tv_custom_title)
    TextView tvCustomTitle;
    /**
     * Routing key from the launching Intent: "model", "custom" or "edit". It is null when the
     * Intent has no extras.
     */
    private String type;
    /**
     * Record to load and edit. It stays 0 when extras are missing and is read only by
     * getPrescriptionDetail and editArticles.
     */
    private int id;
    /**
     * 所选初诊时间的毫秒值
     */
    String seeTime = null;
    //处方验案的类型
    private String typePrescription;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_progamme;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getString("type");
            id = extras.getInt("id");
        }
        toolBarTitle.setText("发布验方验案");
        setToolBar(toolBar);
        toolBarRight.setVisibility(View.VISIBLE);
        toolBarRight.setText("确定");
        // Putting the literal first keeps a null type from throwing. A null or unknown type
        // matches no branch, so the layout's default visibility stays and typePrescription stays
        // null.
        if ("model".equals(type)) {
            llModel.setVisibility(View.VISIBLE);
            edContent.setVisibility(View.GONE);
            typePrescription = "TEMPLATE";
            tvCustomTitle.setVisibility(View.GONE);
        } else if ("custom".equals(type)) {
            llModel.setVisibility(View.GONE);
            edContent.setVisibility(View.VISIBLE);
            tvCustomTitle.setVisibility(View.VISIBLE);
            typePrescription = "CUSTOM";
        } else if ("edit".equals(type)) {
            // In edit mode the section is not chosen here; getPrescriptionDetailSucceed sets it
            // once the presenter returns the record.
            getP().getPrescriptionDetail(id);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public AddPressriptionPresenter newP() {
        return new AddPressriptionPresenter();
    }


    /**
     * Called after a successful add. The returned record is not read; the screen just closes.
     */
    public void addPrescriptionSucceed(PrescriptionDetailBean prescriptionDetailBeanBaseBean) {
        finish();
    }

    public void editArticlesSucceed() {
        finish();
    }

    /**
     * Fills the form from a loaded record. Any type other than TEMPLATE, including null, shows the
     * custom section. Only gender "MAN" checks the boy radio; every other value checks the girl
     * radio. seeTime keeps the raw value as text, so an unchanged resubmit sends it back: a
     * seeTime of 1500000000000 is stored as "1500000000000".
     */
    public void getPrescriptionDetailSucceed(PrescriptionDetailBean prescriptionDetailBean) {
        PrescriptionDetailBean.BodyBean body = prescriptionDetailBean.getBody();
        // With a null body nothing is filled, and the form keeps what initData left.
        if (body != null) {
            if ("TEMPLATE".equals(body.getType())) {
                llModel.setVisibility(View.VISIBLE);
                edContent.setVisibility(View.GONE);
                typePrescription = "TEMPLATE";
                tvCustomTitle.setVisibility(View.GONE);
            } else {
                llModel.setVisibility(View.GONE);
                edContent.setVisibility(View.VISIBLE);
                tvCustomTitle.setVisibility(View.VISIBLE);
                typePrescription = "CUSTOM";
            }
            edTitle.setText(body.getTitle());
            etName.setText(body.getPatient());
            if ("MAN".equals(body.getGender())) {
                radioGroup1.check(R.id.radio_boy);
            } else {
                radioGroup1.check(R.id.radio_girl);
            }
            // Appending "" turns the numeric age into text for setText.
            etAge.setText(body.getAge() + "");
            seeTime = "" + body.getSeeTime();
            etTime.setText(DateUtils.FormatHM(body.getSeeTime() + "", DateUtils.YMD_SDF));
            etContent.setText(body.getMedicalHistory());
            etCheck.setText(body.getCheckContent());
            etIdentify.setText(body.getConfirmContent());
            etMethods.setText(body.getTreatMethod());
            etPrescription.setText(body.getPrescription());
            etAttention.setText(body.getAfterTreat());
            edContent.setText(body.getCustomContent());
        }
    }


    /**
     * Formats the picked date as year-month-day for display only; submission uses the millisecond
     * value kept in seeTime. A new formatter is built on each call.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    @OnClick({R.id.tool_bar_right, R.id.et_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tool_bar_right:
                // Stays null when neither radio is checked, and that null is passed on to the
                // presenter.
                String gender = null;
                if (radioBoy.isChecked()) {
                    gender = "MAN";
                } else if (radioGirl.isChecked()) {
                    gender = "WOMAN";
                }
                // Checks run in order and stop at the first empty field, so each tap shows at most
                // one toast.
                if (TextUtils.isEmpty(edTitle.getText().toString())) {
                    ToastUtil.ShowShort(this, "请先输入标题");
                    return;
                }
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtil.ShowShort(this, "请先输入病人的名字");
                    return;
                }
                if (TextUtils.isEmpty(etAge.getText().toString())) {
                    ToastUtil.ShowShort(this, "请先输入病人的年龄");
                    return;
                }
                // The structured fields are required only when the template section is visible;
                // otherwise only edContent is required. Text in the hidden section is still sent.
                if (llModel.getVisibility() == View.VISIBLE) {
                    // Within this class etTime's text is only set together with seeTime, by the
                    // picker or the loaded record, so non-empty text means a date has been chosen.
                    if (TextUtils.isEmpty(etTime.getText().toString())) {
                        ToastUtil.ShowShort(this, "请先输入初诊的时间");
                        return;
                    }
                    if (TextUtils.isEmpty(etContent.getText().toString())) {
                        ToastUtil.ShowShort(this, "请先输入病史");
                        return;
                    }
                    if (TextUtils.isEmpty(etCheck.getText().toString())) {
                        ToastUtil.ShowShort(this, "请先输入检查内容");
                        return;
                    }
                    if (TextUtils.isEmpty(etIdentify.getText().toString())) {
                        ToastUtil.ShowShort(this, "请先输入辨证内容");
                        return;
                    }
                    if (TextUtils.isEmpty(etMethods.getText().toString())) {
                        ToastUtil.ShowShort(this, "请先输入治法");
                        return;
                    }
                    if (TextUtils.isEmpty(etPrescription.getText().toString())) {
                        ToastUtil.ShowShort(this, "请先输入处方内容");
                        return;
                    }
                    if (TextUtils.isEmpty(etAttention.getText().toString())) {
                        ToastUtil.ShowShort(this, "请先输入服后注意事项");
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(edContent.getText().toString())) {
                        ToastUtil.ShowShort(this, "请先输入验方验案的内容");
                        return;
                    }
                }


                if (TextUtils.isEmpty(edTitle.getText().toString())) {
                    ToastUtil.ShowShort(this, "请先输入标题");
                    return;
                }
                // Edit and add differ only in the leading id. Both receive the same thirteen form
                // values in the same order, ending with typePrescription and edContent.
                if ("edit".equals(type)) {
                    getP().editArticles(id, edTitle.getText().toString(), etName.getText().toString(), gender, etAge.getText().toString(),
                            seeTime, etContent.getText().toString(), etCheck.getText().toString(), etIdentify.getText().toString(), etMethods.getText().toString(),
                            etPrescription.getText().toString(), etAttention.getText().toString(), typePrescription, edContent.getText().toString());
                } else {
                    getP().addPrescription(edTitle.getText().toString(), etName.getText().toString(), gender, etAge.getText().toString(),
                            seeTime, etContent.getText().toString(), etCheck.getText().toString(), etIdentify.getText().toString(), etMethods.getText().toString(),
                            etPrescription.getText().toString(), etAttention.getText().toString(), typePrescription, edContent.getText().toString());
                }

                break;
            case R.id.et_time:
                //时间选择器
                TimePickerView pvTime = new TimePickerView.Builder(context, (date, v) -> {//选中事件回调
                    String time = getTime(date);
                    seeTime = "" + date.getTime();
                    etTime.setText(time);
                })
                        .setType(new boolean[]{true, true, true, false, false, false})// 分别对应年月日时分秒，默认全部显示
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .build();

                // A new picker is built and shown on every tap on the time field.
                pvTime.show();
                break;
            default:
                break;
        }
    }
}
