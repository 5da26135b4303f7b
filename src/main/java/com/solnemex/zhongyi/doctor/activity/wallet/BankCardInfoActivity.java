/*
 * Shows a saved bank card passed in the launching intent and either unbinds it or submits edits,
 * depending on the "type" extra. initData reads "type" and the serializable "bankInfo", copies the
 * owner, bank and account into three edit fields, and sets the title and button text for the
 * chosen mode. The one tv_relieve button then calls either deleteBankCard or editBankInfo on the
 * presenter with the card's id. When the presenter reports a successful delete,
 * deleteBankCardSucceed closes the screen.
 */
package com.solnemex.zhongyi.doctor.activity.wallet;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.BankBean;
import com.solnemex.zhongyi.doctor.presenter.wallet.BankCardInfoPresenter;
import com.solnemex.zhongyi.doctor.util.ToastUtil;

public class BankCardInfoActivity extends BaseActivity<BankCardInfoPresenter> {


    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tool_bar_right)
    TextView toolBarRight;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.toolbar_bank_card)
    Toolbar toolBar;
    @BindView(R.id.money_goods_once)
    TextView moneyGoodsOnce;
    @BindView(R.id.money_virtual_once)
    TextView moneyVirtualOnce;
    @BindView(R.id.money_goods_day)
    TextView moneyGoodsDay;
    @BindView(R.id.money_virtual_day)
    TextView moneyVirtualDay;
    @BindView(R.id.tv_relieve)
    TextView tvRelieve;
    @BindView(R.id.tv_cardType)
    TextView tvCardType;
    @BindView(R.id.et_bank_type)
    EditText etBankType;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card_number)
    EditText etCardNumber;
    /**
     * "delete" selects unbind mode; any other value, including null, selects edit mode.
     */
    private String type;
    /**
     * Card received from the intent; its id identifies the card in both presenter calls.
     */
    private BankBean.BodyBean.RowsBean bankInfo;

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getString("type");
            bankInfo = (BankBean.BodyBean.RowsBean) extras.getSerializable("bankInfo");
            etName.setText(bankInfo.getOwner());
            etBankType.setText(bankInfo.getBank());
            etCardNumber.setText(bankInfo.getAccount());
            // Calling equals on the literal means a missing "type" extra falls into the edit
            // branch instead of throwing.
            if ("delete".equals(type)) {
                toolBarTitle.setText("解绑银行卡");
                tvRelieve.setText("解除绑定");
            } else {
                toolBarTitle.setText("编辑银行卡");
                tvRelieve.setText("提交");


            }

        }
        // The toolbar is set up whether or not extras were present.
        setToolBar(toolBar);


    }

    @Override
    public BankCardInfoPresenter newP() {
        return new BankCardInfoPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_delete_bank_add_card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void deleteBankCardSucceed() {
        this.finish();
    }

    @OnClick(R.id.tv_relieve)
    public void onViewClicked() {
        // Without extras bankInfo stays null, so tapping the button does nothing.
        if (bankInfo != null) {
            if ("delete".equals(type)) {
                getP().deleteBankCard(bankInfo.getId());
            } else {
                // Edit mode trims before checking, so whitespace-only fields are rejected; the
                // first empty field shows its toast and stops the submit.
                if (TextUtils.isEmpty(etBankType.getText().toString().trim())) {
                    ToastUtil.ShowShort(BankCardInfoActivity.this, "请先填写银行卡类型");
                    return;
                }

                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtil.ShowShort(BankCardInfoActivity.this, "请先填写持卡人姓名");
                    return;
                }
                if (TextUtils.isEmpty(etCardNumber.getText().toString().trim())) {
                    ToastUtil.ShowShort(BankCardInfoActivity.this, "请先填写银行卡号");
                    return;
                }

                // The values are sent untrimmed, exactly as typed; the two empty strings and the
                // fixed "BANK_CARD" type fill the presenter's remaining parameters.
                getP().editBankInfo(bankInfo.getId(), etBankType.getText().toString(), etName.getText().toString(), etCardNumber.getText().toString(), "", "", "BANK_CARD");

            }
        }


    }


}
