/*
 * Collects a new bank card's details, requests a verification code for the logged-in account, and
 * submits both through AddBankPresenter. initData fills a fixed three-entry picker whose choice is
 * written to tvCardType. onViewClicked handles the code and submit buttons, and the presenter
 * answers through getBindBankCodeSucceed, getBindBankCodeFailed and addBankCardSucceed. The code
 * button stays unclickable from the tap until the presenter answers. On success a countdown is
 * started on that button, and onDestroy cancels it.
 */
package com.solnemex.zhongyi.doctor.activity.wallet;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.AddBankBean;
import com.solnemex.zhongyi.doctor.presenter.wallet.AddBankPresenter;
import com.solnemex.zhongyi.doctor.util.CountDownTimerUtils;
import com.solnemex.zhongyi.doctor.util.SharePreferenceUtil;
import com.solnemex.zhongyi.doctor.util.ToastUtil;
import com.solnemex.zhongyi.doctor.util.Validator;
import com.solnemex.zhongyi.doctor.view.chooseview.OptionsPopupWindow;

import java.util.ArrayList;

public class AddBankCardActivity extends BaseActivity<AddBankPresenter> {


    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tool_bar_right)
    TextView toolBarRight;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.toolbar_add_card)
    Toolbar toolBar;
    @BindView(R.id.tv_cardType)
    TextView tvCardType;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card_number)
    EditText etCardNumber;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.et_bank_type)
    EditText etBankType;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    private OptionsPopupWindow opw;
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Picker entries; the index the picker reports is looked up in this list, so its order decides
     * which name is shown.
     */
    ArrayList<String> banks = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {

        toolBarTitle.setText("添加银行卡");
        setToolBar(toolBar);
        banks.add("招商银行");
        banks.add("广发银行");
        banks.add("农商银行");
        opw = new OptionsPopupWindow(this);
        opw.setPicker(banks);
        // The list has a single column, so only the first index is read and the other two are
        // ignored.
        opw.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // For example, picking the second row gives options1 = 1, which shows the second
                // bank name in tvCardType.
                tvCardType.setText(banks.get(options1) + "");
            }
        });

    }

    @Override
    public AddBankPresenter newP() {
        return new AddBankPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_add_bank_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The returned bean is not read; finishing the screen after the presenter reports success
     * returns the user to the previous screen.
     */
    public void addBankCardSucceed(AddBankBean addBankBean) {
        this.finish();

    }

    public void getBindBankCodeSucceed() {
        // A new timer is made on each successful request and started on tvGetCode with 60000 ms
        // total and a 1000 ms step, which is 60 steps.
        mCountDownTimerUtils = new CountDownTimerUtils(tvGetCode, 60000, 1000);
        mCountDownTimerUtils.start();
        ToastUtil.ShowShort(AddBankCardActivity.this, "验证码已经发送到您的手机，请注意查收");
    }

    /**
     * No code was sent, so tv_get_code can be tapped again.
     */
    public void getBindBankCodeFailed() {
        tvGetCode.setClickable(true);
    }

    @OnClick({R.id.tv_cardType, R.id.tv_next, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cardType:
                break;
            case R.id.tv_next:
                String bankType = etBankType.getText().toString();
                String holderName = etName.getText().toString();
                String cardNumber = etCardNumber.getText().toString();
                String code = etCode.getText().toString();

                // Checks run in this order and stop at the first failure, so only one toast shows
                // per tap; the text is not trimmed, so a field holding only spaces passes.
                if (TextUtils.isEmpty(bankType)) {
                    ToastUtil.ImageToastMessger(this, "请先填写开户行名称", R.mipmap.icon_un_happy);
                    return;
                }
                if (TextUtils.isEmpty(holderName)) {
                    ToastUtil.ImageToastMessger(this, "请先填写填写持卡人姓名", R.mipmap.icon_un_happy);
                    return;
                }
                if (TextUtils.isEmpty(cardNumber)) {
                    ToastUtil.ImageToastMessger(this, "请填写先银行卡卡号", R.mipmap.icon_un_happy);
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.ImageToastMessger(this, "请填写验证码", R.mipmap.icon_un_happy);
                    return;
                }
                // The card number format is checked only after all four fields are known to be
                // non-empty.
                if (!Validator.isBankCard(cardNumber)) {
                    ToastUtil.ImageToastMessger(this, "请填写正确的银行卡号", R.mipmap.icon_un_happy);
                    return;
                }


                // The bank name comes from the typed etBankType field, not from the picker label;
                // the two empty strings and the fixed "BANK_CARD" type fill the presenter's
                // remaining slots, and the saved login account identifies the user.
                getP().addBankCard(bankType, holderName, cardNumber, "", "", "BANK_CARD", code, SharePreferenceUtil.getLoginAccount());
                break;
            case R.id.tv_get_code:
                // The button is disabled before the request so repeated taps cannot send several
                // code requests; getBindBankCodeFailed turns it back on.
                tvGetCode.setClickable(false);
                getP().getBindBankCode(SharePreferenceUtil.getLoginAccount());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The field is still null if no code request has succeeded, so cancel is called only when
        // a timer exists; this stops it ticking after the screen is gone.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        super.onDestroy();
    }
}
