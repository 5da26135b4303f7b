/*
 * Collects a withdrawal request. The available balance comes from the intent extra "AMMOUNT", the
 * fee percentage is fetched through WithdrawalPresenter and stored by getCashProtalValueSucceed,
 * and the bank card is chosen in WithdrawalCardActivity and returned through onActivityResult.
 * Tapping next checks the card and the amount, computes the fee and the amount actually paid out,
 * then opens a PassWordDialog. The entered password goes with the card data to the presenter's
 * CashApply, and CashApplySucceed replaces this screen with WithdrawalSucceedActivity.
 */
package com.solnemex.zhongyi.doctor.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.BankBean;
import com.solnemex.zhongyi.doctor.bean.CaseProtalBean;
import com.solnemex.zhongyi.doctor.presenter.wallet.WithdrawalPresenter;
import com.solnemex.zhongyi.doctor.util.GoToActivityUtil;
import com.solnemex.zhongyi.doctor.util.StringUtil;
import com.solnemex.zhongyi.doctor.util.ToastUtil;
import com.solnemex.zhongyi.doctor.view.pwddialog.PassWordDialog;
import com.solnemex.zhongyi.doctor.view.pwddialog.WalletPasswordManager;

public class WithdrawalActivity extends BaseActivity<WithdrawalPresenter> {

    /**
     * Available balance from the intent; stays 0 when no extras are given.
     */
    private double ammount;
    /**
     * Fee percentage as text, for example "0.6" meaning 0.6%; null until the presenter reports it.
     */
    private String cashPersent;
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tool_bar_right)
    TextView toolBarRight;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.toolbar_withdrawal)
    Toolbar toolBar;

    @BindView(R.id.tv_bankName)
    TextView tvBankName;//选择到银行名字
    @BindView(R.id.tv_sxf)
    TextView tvSxf;//提现的手续费
    @BindView(R.id.ll_chackBank)
    LinearLayout llChackBank;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_syMoney)
    TextView tvSyMoney;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Request code used both to open the card picker and to recognise its result.
     */
    private int bankCode = 1;
    /**
     * Card returned by the picker; without it the password step sends no request.
     */
    private BankBean.BodyBean.RowsBean bankInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolBarTitle.setText("提现");
        setToolBar(toolBar);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ammount = bundle.getDouble("AMMOUNT");
            tvSyMoney.setText("¥" + StringUtil.getTwoDigit(ammount));
        }
        // The fee lookup starts here so that cashPersent is normally set before the user taps
        // next.
        getP().getCashProtalValue();
    }

    @Override
    public WithdrawalPresenter newP() {
        return new WithdrawalPresenter();
    }

    /**
     * Called with the fee response; the body string is kept as the percentage.
     */
    public void getCashProtalValueSucceed(CaseProtalBean data) {
        cashPersent = data.getBody();
    }

    /**
     * 提现发起成功
     */
    public void CashApplySucceed() {
        GoToActivityUtil.toNextActivityAndFinish(this, WithdrawalSucceedActivity.class);
    }

    @OnClick({R.id.ll_chackBank, R.id.tv_all, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_chackBank:
                //选择银行
                GoToActivityUtil.toNextActivityForResult(this, bankCode, WithdrawalCardActivity.class);
                break;
            case R.id.tv_all:
                // Fills in the whole balance, and the fee is then taken out of it further down.
                etMoney.setText("" + StringUtil.getTwoDigit(ammount));
                break;
            case R.id.tv_next:
                // The label still showing its placeholder text means no card has been picked.
                if (tvBankName.getText().toString().equals("请选择银行卡")) {
                    ToastUtil.ShowShort(this, "请选择提现的银行卡");
                } else if (TextUtils.isEmpty(etMoney.getText().toString().trim().replace(".", ""))) {
                    ToastUtil.ShowShort(this, "请输入提现的金额");
                } else if (Double.parseDouble(etMoney.getText().toString().trim()) > ammount) {
                    ToastUtil.ShowShort(this, "您输入提现的金额超过了可提现范围");
                } else if (Double.parseDouble(etMoney.getText().toString().trim()) == 0) {
                    ToastUtil.ShowShort(this, "提现金额必须是大于0");
                } else {
                    double sxfMoney;
                    if (TextUtils.isEmpty(cashPersent)) {
                        ToastUtil.ShowShort(this, "手续费获取失败，请稍后重试");
                        return;
                    }
                    // Converts the percent to a fraction: "0.6" gives 0.006.
                    double sxf = (Double.parseDouble(cashPersent) / 100);
                    if (sxf != 0) {//如果没有手续费 sxf=0
                        sxfMoney = sxf * Double.parseDouble(etMoney.getText().toString().trim());
                        // The fee has a floor of 0.1. Withdrawing 10 at 0.6% gives 0.06, which is
                        // raised to 0.1, while 100 gives 0.6, which is kept.
                        if (StringUtil.getTwoDigit(sxfMoney) > 0.1) {
                            sxfMoney = StringUtil.getTwoDigit(sxfMoney);
                        } else {
                            sxfMoney = 0.1;
                        }
                    } else {
                        sxfMoney = 0;
                    }
                    double ActualPayback;
                    //判断是否够支付手续费
                    if (Double.parseDouble(etMoney.getText().toString().trim()) + sxfMoney > ammount) {
                        ActualPayback = ammount - sxfMoney;
                    } else {
                        ActualPayback = StringUtil.getTwoDigit(Double.parseDouble(etMoney.getText().toString().trim()));
                    }

                    // Happens when the fee equals or exceeds the balance, for example a balance of
                    // 0.1 against the minimum fee.
                    if (ActualPayback <= 0) {
                        ToastUtil.ShowShort(this, "您的金额不足以抵扣手续费");
                        return;
                    }
                    // Copied into a final local so the anonymous listener can use it.
                    final double cashMoney = ActualPayback;
                    // The dialog shows the payout and the fee; the password reaches CashApply only
                    // through its OnPassListener.
                    new PassWordDialog(context).setData(StringUtil.getTwoDigit(ActualPayback), StringUtil.getTwoDigit(sxfMoney)).setOnPassListener(new WalletPasswordManager.OnPassListener() {
                        @Override
                        public void OnClick(String Pwd) {
                            if (bankInfo != null) {
                                Log.e("SHAN", "" + cashMoney);
                                getP().CashApply(bankInfo.getAccount(), bankInfo.getBank(), StringUtil.getTwoDigit(cashMoney), bankInfo.getOwner(), "BANK_CARD", Pwd);
                            }
                        }
                    }).show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked: any return for this request that carries an Intent
        // updates the card name, the fee text and bankInfo.
        if (requestCode == bankCode && data != null) {
            tvBankName.setText(data.getStringExtra("bankName"));
            tvSxf.setText(data.getStringExtra("sxf"));
            bankInfo = (BankBean.BodyBean.RowsBean) data.getSerializableExtra("bankInfo");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_get_money;
    }
}
