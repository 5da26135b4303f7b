/*
 * Collects a new cash password twice and submits it together with the old password from the
 * launching intent. The first tap on tv_next stores the entry and clears the input for a second
 * try. Every later tap compares the new entry with the first one and, on a match, calls the
 * presenter's setCashPwd. setCashPwdSucceed shows a toast and closes the screen.
 */
package com.solnemex.zhongyi.doctor.activity.wallet;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.presenter.wallet.PayPwdPresenter;
import com.solnemex.zhongyi.doctor.util.ToastUtil;
import com.solnemex.zhongyi.doctor.view.pwddialog.WalletPasswordManager;

/**
 * 设置取现密码
 */

public class PayPwdActivity extends BaseActivity<PayPwdPresenter> {
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tool_bar_right)
    TextView toolBarRight;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.toolbar_pay_pwd)
    Toolbar toolBar;
    @BindView(R.id.et_p1)
    EditText etP1;
    @BindView(R.id.et_p2)
    EditText etP2;
    @BindView(R.id.et_p3)
    EditText etP3;
    @BindView(R.id.et_p4)
    EditText etP4;
    @BindView(R.id.et_p5)
    EditText etP5;
    @BindView(R.id.et_p6)
    EditText etP6;
    @BindView(R.id.ll_passWord)
    LinearLayout llPassWord;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    private WalletPasswordManager mWalletPasswordManager;
    private String inputPwd1;
    private String inputPwd2;
    /**
     * Counts taps on tv_next and is not reset, so after a mismatch further taps keep comparing
     * against the first entry.
     */
    private int time = 0;
    /**
     * Empty when no password existed before; when changing a password, it holds the one
     * MyWalletActivity already checked.
     */
    String oldPwd;


    @Override
    public PayPwdPresenter newP() {
        return new PayPwdPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle intentExtras) {
        // The extras are read directly, so the screen must be started with a Bundle that holds
        // OLDPWD, as MyWalletActivity does.
        oldPwd = getIntent().getExtras().getString("OLDPWD");
        mWalletPasswordManager = new WalletPasswordManager(context, getWindow().getDecorView());
        mWalletPasswordManager.setNumberWord(false);
        toolBarTitle.setText("设置取现密码");
        setToolBar(toolBar);
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        time++;
        // For example, entering 123456, tapping, entering 123456 again and tapping sends
        // setCashPwd(oldPwd, "123456"). A second entry of 654321 only shows the mismatch toast.
        if (time == 1) {
            tvHint.setText("请再次输入取现密码");
            inputPwd1 = mWalletPasswordManager.getPassword();
            mWalletPasswordManager.claer();
        } else {
            inputPwd2 = mWalletPasswordManager.getPassword();
            if (inputPwd2.equals(inputPwd1)) {
                getP().setCashPwd(oldPwd, inputPwd2);
            } else {
                ToastUtil.ShowShort(this, "两次输入的密码不一致");
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_set_password;
    }

    /**
     * Closing here returns to MyWalletActivity, whose onResume refetches the password flag.
     */
    public void setCashPwdSucceed() {
        ToastUtil.ShowShort(PayPwdActivity.this, "提现密码设置成功");
        finish();
    }

}
