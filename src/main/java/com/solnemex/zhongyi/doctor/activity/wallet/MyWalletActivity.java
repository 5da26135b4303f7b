/*
 * Shows the wallet balance and routes the user to withdraw, to WithdrawalListActivity, or to
 * setting or changing the cash password. Each onResume fetches wallet details, and the result
 * fills isSetCashPwd and ammount, which the click handler reads to pick a path. With no cash
 * password set, the withdraw and password clicks both open PayPwdActivity with an empty OLDPWD.
 * Changing an existing password first checks the typed one through the presenter.
 * checkCashPwdSucceed opens PayPwdActivity with that password only when the check passes.
 */
package com.solnemex.zhongyi.doctor.activity.wallet;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.BooleanBean;
import com.solnemex.zhongyi.doctor.bean.WalletDetailBean;
import com.solnemex.zhongyi.doctor.presenter.wallet.MyWalletPresenter;
import com.solnemex.zhongyi.doctor.util.GoToActivityUtil;
import com.solnemex.zhongyi.doctor.util.StringUtil;
import com.solnemex.zhongyi.doctor.util.ToastUtil;
import com.solnemex.zhongyi.doctor.view.pwddialog.PassWordDialog;
import com.solnemex.zhongyi.doctor.view.pwddialog.WalletPasswordManager;

/**
 * 我的钱包
 */

public class MyWalletActivity extends BaseActivity<MyWalletPresenter> {

    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tool_bar_right)
    TextView toolBarRight;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.toolbar_wallet)
    Toolbar toolBar;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_getMoney)
    TextView tvGetMoney;
    @BindView(R.id.tv_get_info)
    TextView tvGetInfo;
    @BindView(R.id.tv_passwrod)
    TextView tvPasswrod;
    /**
     * These stay false and 0.0 until the first wallet-detail result, so a click before then takes
     * the no-password path.
     */
    private boolean isSetCashPwd;
    private double ammount;
    /**
     * Saved before the check call so that checkCashPwdSucceed can pass it on as the old password.
     */
    private String oldPwd;

    @Override
    public MyWalletPresenter newP() {
        return new MyWalletPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle intentExtras) {
        toolBarTitle.setText("我的钱包");
        setToolBar(toolBar);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on every resume, so the balance and the password flag are current again after
        // the withdrawal or password screens close.
        getP().getWalletDeatail();
    }

    public void getWalletDeatailSucceed(WalletDetailBean walletDetailBean) {
        // Both values are cached here for onViewClicked. The displayed text is "￥" followed by
        // StringUtil.getTwoDigit of the balance.
        isSetCashPwd = walletDetailBean.getBody().isIsSetCashPwd();
        ammount = walletDetailBean.getBody().getAccountBalance();
        tvMoney.setText("￥" + StringUtil.getTwoDigit(ammount));
    }

    public void checkCashPwdSucceed(BooleanBean booleanBean) {
        // A true body means the typed password was accepted; only then is it forwarded under
        // OLDPWD. Otherwise a toast reports the wrong password.
        if (booleanBean.isBody()){
            Bundle bundle = new Bundle();
            bundle.putString("OLDPWD",oldPwd);
            GoToActivityUtil.toNextActivity(this,PayPwdActivity.class,bundle);
        }else {
            ToastUtil.ShowShort(this,"您输入的取现密码错误！");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_my_money_main;
    }


    @OnClick({R.id.tv_getMoney, R.id.tv_get_info, R.id.tv_passwrod})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getMoney:
                // The withdrawal screen gets the balance from the last wallet-detail result under
                // the key AMMOUNT.
                if (isSetCashPwd){
                    Bundle bundle = new Bundle();
                    bundle.putDouble("AMMOUNT",ammount);
                    GoToActivityUtil.toNextActivity(MyWalletActivity.this,WithdrawalActivity.class,bundle);
                }
                else {
                    ToastUtil.ImageToastMessger(this,"请先设置取现密码", R.mipmap.icon_un_happy);
                    // PayPwdActivity passes OLDPWD to setCashPwd as the old password, so an empty
                    // string is sent when none was set.
                    Bundle bundle = new Bundle();
                    bundle.putString("OLDPWD","");
                    GoToActivityUtil.toNextActivity(this,PayPwdActivity.class,bundle);
                }
                break;
            case R.id.tv_get_info:
                GoToActivityUtil.toNextActivity(MyWalletActivity.this, WithdrawalListActivity.class);
                break;
            case R.id.tv_passwrod:
                if (isSetCashPwd) {
                    // The password dialog's result goes to checkCashPwd, and the answer comes back
                    // through checkCashPwdSucceed.
                    new PassWordDialog(context).setIsPasswd().setOnPassListener(new WalletPasswordManager.OnPassListener() {
                        @Override
                        public void OnClick(String password) {
                            oldPwd = password;
                            getP().checkCashPwd(password);
                        }
                    }).show();
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("OLDPWD","");
                    GoToActivityUtil.toNextActivity(MyWalletActivity.this, PayPwdActivity.class,bundle);
                }
                break;
        }
    }
}
