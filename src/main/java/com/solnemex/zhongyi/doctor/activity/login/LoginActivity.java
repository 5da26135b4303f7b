/*
 * Shows the phone and password login form, prefilled with the last saved account, and links to
 * registration and password recovery. A login click checks both fields and sends them to the
 * presenter together with the push registration ID. On success the presenter calls loginSucceed,
 * which starts the instant-messaging login, saves the credentials and replaces the whole task with
 * the home screen.
 */
package com.solnemex.zhongyi.doctor.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.activity.IndexActivity;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.LoginBean;
import com.solnemex.zhongyi.doctor.presenter.login.LoginPresenter;
import com.solnemex.zhongyi.doctor.util.AndroidUtil;
import com.solnemex.zhongyi.doctor.util.GoToActivityUtil;
import com.solnemex.zhongyi.doctor.util.SharePreferenceUtil;
import com.solnemex.zhongyi.doctor.util.Validator;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

public class LoginActivity extends BaseActivity<LoginPresenter> {

    @BindView(R.id.ed_tel)
    EditText edTel;
    @BindView(R.id.ed_pass)
    EditText edPass;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_regist)
    TextView tvRegist;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;

    /**
     * Log tag used only for the result of the instant-messaging login.
     */
    private String tag = "TIMUserConfig";

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        edTel.setText(SharePreferenceUtil.getLoginAccount());
    }

    @Override
    public LoginPresenter newP() {
        return new LoginPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Called by the presenter after a successful login. The instant-messaging login runs
     * asynchronously and navigation does not wait for it; a failure is only logged, so the user
     * reaches the home screen either way. Concatenating with "" turns the user id into a string.
     */
    public void loginSucceed(LoginBean bean) {
        //登录腾讯服务器
        TIMManager.getInstance().login(bean.getBody().getUserId() + "", bean.getBody().getTximSign(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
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
        //清掉登录前的页面，进入首页
        Intent intent = new Intent(this, IndexActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity below the new home screen, so
        // Back cannot return to the login page or any earlier screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.btn_login, R.id.tv_regist, R.id.tv_forget_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // The phone is checked before the password, so when both are wrong only the phone
                // field shows an error.
                if (!Validator.isMobile(edTel.getText().toString().trim())) {
                    AndroidUtil.setError(edTel, "请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(edPass.getText().toString().trim())) {
                    AndroidUtil.setError(edPass, "请输入密码");
                    return;
                }
                // The values are trimmed again here, which matches what the checks above tested.
                // The fixed "DOCTOR" and the empty fourth argument are passed exactly as written.
                getP().toLogin(edTel.getText().toString().trim(),
                        edPass.getText().toString().trim(),
                        "DOCTOR",
                        "",
                        JPushInterface.getRegistrationID(getApplicationContext()));
                break;
            case R.id.tv_regist:
                GoToActivityUtil.toNextActivity(this, RegistActivity.class);
                break;
            case R.id.tv_forget_pwd:
                GoToActivityUtil.toNextActivity(this, ForgetPwdActivity.class);
                break;
        }
    }
}
