/*
 * Runs the doctor sign-up screen. It checks the phone number, asks the presenter for an SMS code,
 * and submits the phone, the code and both passwords with the role "DOCTOR". The public success
 * methods then carry the flow on. After sign-up, userRegiestSucceed logs in with the same phone
 * and password. loginSucceed then signs into Tencent IM, saves the credentials and opens the
 * certification screen. The countdown timer started after a code request is the only state cleaned
 * up in onDestroy.
 */
package com.solnemex.zhongyi.doctor.activity.login;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.activity.setting.ArticleActivity;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.LoginBean;
import com.solnemex.zhongyi.doctor.presenter.login.RegiestPresenter;
import com.solnemex.zhongyi.doctor.util.AndroidUtil;
import com.solnemex.zhongyi.doctor.util.CountDownTimerUtils;
import com.solnemex.zhongyi.doctor.util.GoToActivityUtil;
import com.solnemex.zhongyi.doctor.util.SharePreferenceUtil;
import com.solnemex.zhongyi.doctor.util.ToastUtil;
import com.solnemex.zhongyi.doctor.util.Validator;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

public class RegistActivity extends BaseActivity<RegiestPresenter> {

    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolbar_regiest)
    Toolbar toolBar;
    @BindView(R.id.ed_tel)
    EditText edTel;
    @BindView(R.id.ed_validate_code1)
    EditText edValidateCode1;
    @BindView(R.id.tv_validate_code2)
    TextView tvValidateCode2;
    @BindView(R.id.linearLayout1)
    LinearLayout linearLayout1;
    @BindView(R.id.ed_pass)
    EditText edPass;
    @BindView(R.id.ed_pass2)
    EditText edPass2;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_textView)
    TextView tvTextView;
    @BindView(R.id.tv_registration_protocol)
    TextView tvRegistrationProtocol;

    @Override
    public int getLayoutId() {
        return R.layout.registered_doctor;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolBarTitle.setText("医生注册");
        setToolBar(toolBar);

    }

    @Override
    public RegiestPresenter newP() {
        return new RegiestPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the views of this activity.
        ButterKnife.bind(this);
    }

    private String tag = "TIMUserConfig";
    /**
     * Kept in a field so onDestroy can cancel a countdown that is still running when the screen
     * closes; it stays null until a code request succeeds.
     */
    private CountDownTimerUtils countDownTimerUtils;

    //注册获取验证码成功，开始计时
    public void getRegiestCodeSucceed() {
        // Counts down on the code button for 60000 ms in 1000 ms steps, which is 60 ticks of one
        // second each.
        countDownTimerUtils = new CountDownTimerUtils(tvValidateCode2, 60000, 1000);
        countDownTimerUtils.start();
    }

    //注册成功之后自动登录
    public void userRegiestSucceed() {
        // Reads the phone and password back from the fields and trims them the same way as during
        // sign-up; the fourth argument is left empty, and the JPush registration ID of this
        // install is sent along.
        getP().toLogin(edTel.getText().toString().trim(),
                edPass.getText().toString().trim(),
                "DOCTOR",
                "",
                JPushInterface.getRegistrationID(getApplicationContext()));
    }

    //登录类型错误
    public void loginTypeError() {
        GoToActivityUtil.toNextActivity(this, LoginActivity.class);
    }

    public void loginSucceed(LoginBean bean) {
        //登录腾讯服务器
        TIMManager.getInstance().login(bean.getBody().getUserId() + "", bean.getBody().getTximSign(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                //错误码 code 和错误描述 desc，可用于定位请求失败原因
                Log.d(tag, "login failed. code: " + code + " errmsg: " + desc);
            }

            @Override
            public void onSuccess() {
                Log.d(tag, "IM登录成功");
            }
        });


        //存储手机号和密码
        SharePreferenceUtil.setLoginInfo(edTel.getText().toString().trim(),
                edPass.getText().toString().trim(),
                bean.getBody().getUserId());
        //注册成功自动登录并跳转至资质认证界面
        finish();
        DoctorCertificActivity.toDoctorCertificActivity(this);

    }

    @OnClick({R.id.tv_validate_code2, R.id.btn_commit, R.id.tv_registration_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_validate_code2:
                //验证码
                if (Validator.isMobile(edTel.getText().toString().trim())) {
                    getP().getRegiestCode(edTel.getText().toString().trim());
                } else {
                    AndroidUtil.setError(edTel, "请输入正确的手机号码");
                }
                break;
            case R.id.btn_commit:
                // The checks run in this order: phone, then code, then passwords. The first bad
                // field stops the submit.
                if (!Validator.isMobile(edTel.getText().toString().trim())) {
                    AndroidUtil.setError(edTel, "请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(edValidateCode1.getText().toString().trim())) {
                    AndroidUtil.setError(edValidateCode1, "请先输入验证码");
                    return;
                }
                // Both passwords are compared after trimming, so two empty fields count as equal
                // and reach the presenter.
                if (edPass.getText().toString().trim().equals(edPass2.getText().toString().trim())) {
                    //当输入密码和再次输入密码符合之后进行注册操作
                    getP().userRegiest(edTel.getText().toString().trim(), edValidateCode1.getText().toString().trim(), edPass.getText().toString().trim(), edPass2.getText().toString().trim(), "DOCTOR");
                } else {
                    //当输入密码和再次输入密码不匹配时弹窗提示可以进行再次编辑
                    ToastUtil.ShowShort(this, "您两次输入的密码不一致，请重新输入");
                }
                break;
            case R.id.tv_registration_protocol:
                Bundle bundle = new Bundle();
                // ArticleActivity receives "regist_aggment" under the key "type" in its extras
                // bundle.
                bundle.putString("type", "regist_aggment");
                GoToActivityUtil.toNextActivity(this, ArticleActivity.class, bundle);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // Null when no code request ever succeeded, since the timer is only created in
        // getRegiestCodeSucceed.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
        super.onDestroy();
    }
}
