/*
 * Lets a user reset a password with a phone number and a verification code, in one of two modes
 * picked from the launching Intent: the login password, or, when the extra "type" is "withdrawal",
 * a six-digit withdrawal password. Clicks on the code view and on the submit button both go
 * through onViewClicked, which checks the input and passes the request to the presenter. The
 * presenter reports back through getForgetPwdCodeSucceed, which starts the countdown on the code
 * view, and through one of the two update callbacks, which close the screen. The countdown timer
 * is the only state shared between these calls.
 */
package com.solnemex.zhongyi.doctor.activity.login;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.presenter.login.ForgetPwdPresenter;
import com.solnemex.zhongyi.doctor.util.AndroidUtil;
import com.solnemex.zhongyi.doctor.util.CountDownTimerUtils;
import com.solnemex.zhongyi.doctor.util.SharePreferenceUtil;
import com.solnemex.zhongyi.doctor.util.ToastUtil;
import com.solnemex.zhongyi.doctor.util.Validator;

/**
 * 找回登录密码；type 为 "withdrawal" 时重置提现密码
 */
public class ForgetPwdActivity extends BaseActivity<ForgetPwdPresenter> {

    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolbar_forget_pwd)
    Toolbar toolBar;
    @BindView(R.id.ed_tel)
    EditText edTel;
    @BindView(R.id.ed_validate_code1)
    EditText edValidateCode1;
    @BindView(R.id.tv_validate_code2)
    TextView tvValidateCode2;
    @BindView(R.id.ed_pass)
    EditText edPass;
    @BindView(R.id.ed_pass2)
    EditText edPass2;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * True in withdrawal mode. It is set once in initData and read by every later click to choose
     * the presenter call, the password rule and the error text.
     */
    private boolean isCash;
    private CountDownTimerUtils countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getExtras() can be null when the activity is started without extras, so it is checked
        // first. Any type other than "withdrawal", or no type at all, gives the login-password
        // mode.
        isCash = getIntent().getExtras() != null && "withdrawal".equals(getIntent().getExtras().getString("type"));
        if (isCash) {
            toolBarTitle.setText("重置提现密码");
            // In withdrawal mode the phone field is prefilled with the stored login account.
            edTel.setText(SharePreferenceUtil.getLoginAccount());
            edPass.setHint("请输入6位数字提现密码");
            // Both password fields get a numeric password input type, so the keyboard matches the
            // six-digit rule checked on submit.
            edPass.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            edPass2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        } else {
            toolBarTitle.setText("忘记密码");
        }
        setToolBar(toolBar);
    }

    @Override
    public ForgetPwdPresenter newP() {
        return new ForgetPwdPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //获取验证码成功，开始计时
    public void getForgetPwdCodeSucceed() {
        // Cancel any running countdown before creating a new one, so a second successful request
        // never leaves two timers driving tvValidateCode2 at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimerUtils(tvValidateCode2, 60000, 1000);
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Stop the countdown here so it does not keep updating the view after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    public void updateForgetPwdSucceed() {
        ToastUtil.ShowShort(this, "密码重置成功，请重新登录");
        finish();
    }

    public void updateCashForgetPwdSucceed() {
        ToastUtil.ShowShort(this, "提现密码重置成功");
        finish();
    }

    @OnClick({R.id.tv_validate_code2, R.id.btn_commit})
    public void onViewClicked(View view) {
        // The phone is checked before the switch, so requesting a code and submitting both need a
        // valid number. On failure nothing is sent.
        String phone = edTel.getText().toString().trim();
        if (!Validator.isMobile(phone)) {
            AndroidUtil.setError(edTel, "请输入正确的手机号码");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_validate_code2:
                if (isCash) {
                    getP().getCashForgetPwdCode(phone);
                } else {
                    getP().getForgetPwdCode(phone);
                }
                break;
            case R.id.btn_commit:
                String code = edValidateCode1.getText().toString().trim();
                String pwd = edPass.getText().toString().trim();
                String pwd2 = edPass2.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    AndroidUtil.setError(edValidateCode1, "请先输入验证码");
                    return;
                }
                // Withdrawal mode needs exactly six digits: "123456" passes, while "12345" and
                // "12345a" fail. Login mode only needs a non-empty value.
                if (isCash ? !pwd.matches("\\d{6}") : TextUtils.isEmpty(pwd)) {
                    AndroidUtil.setError(edPass, isCash ? "请输入6位数字提现密码" : "请输入新密码");
                    return;
                }
                // Both values are trimmed before the comparison, so extra leading or trailing
                // spaces in one field are not a mismatch.
                if (!pwd.equals(pwd2)) {
                    ToastUtil.ShowShort(this, "您两次输入的密码不一致，请重新输入");
                    return;
                }
                if (isCash) {
                    getP().updateCashForgetPwd(phone, code, pwd);
                } else {
                    // Only the login-password request also sends the confirmation value.
                    getP().updateForgetPwd(phone, code, pwd, pwd2);
                }
                break;
        }
    }
}
