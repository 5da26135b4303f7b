/*
 * Lists bank cards so the user can pick the one to withdraw to. Each onResume asks
 * WithdrawalCardPresenter for the fee value. getCashProtalValueSucceed then builds a new
 * BankCardAdapter with it, installs an item listener and only afterwards requests the card list,
 * whose rows getBankListSucceed hands to that adapter. Picking a card returns its name, its fee
 * text and its row data to the caller with result code 1 and closes the screen.
 */
package com.solnemex.zhongyi.doctor.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.adapter.wallet.BankCardAdapter;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.BankBean;
import com.solnemex.zhongyi.doctor.bean.CaseProtalBean;
import com.solnemex.zhongyi.doctor.presenter.wallet.WithdrawalCardPresenter;
import com.solnemex.zhongyi.doctor.util.GoToActivityUtil;

public class WithdrawalCardActivity extends BaseActivity<WithdrawalCardPresenter> {
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tool_bar_right)
    TextView toolBarRight;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.toolbar_withdrawal_card)
    Toolbar toolBar;

    @BindView(R.id.rv_card)
    RecyclerView rvCard;
    @BindView(R.id.tv_addCatd)
    TextView tvAddCatd;

    /**
     * Paging parameters for getBankList, fixed here at page 0 with a size of 10.
     */
    int pageNo = 0;
    int pageSize = 10;
    /**
     * Null until the fee response arrives, so getBankListSucceed relies on the request order
     * below.
     */
    private BankCardAdapter bankCardAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolBarTitle.setText("提现");
        setToolBar(toolBar);
        rvCard.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from AddBankCardActivity reloads the list with a
        // new adapter.
        getP().getCashProtalValue();
    }

    @Override
    public WithdrawalCardPresenter newP() {
        return new WithdrawalCardPresenter();
    }

    @OnClick(R.id.tv_addCatd)
    public void onViewClicked() {
        // A newly added card shows up through the reload in onResume.
        GoToActivityUtil.toNextActivity(this, AddBankCardActivity.class);
    }

    public void getBankListSucceed(BankBean data) {
        bankCardAdapter.setData(data.getBody().getRows());
    }

    public void getCashProtalValueSucceed(CaseProtalBean data) {
        bankCardAdapter = new BankCardAdapter(this, data.getBody());
        rvCard.setAdapter(bankCardAdapter);
        bankCardAdapter.setOnItemClickListeren(new BankCardAdapter.OnItemClickListeren() {
            @Override
            public void onItemClick(int position, String bankName, String sxf, BankBean.BodyBean.RowsBean beanData) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent();
                bundle.putString("bankName", bankName);
                bundle.putString("sxf", sxf);
                bundle.putSerializable("bankInfo", beanData);
                intent.putExtras(bundle);
                // WithdrawalActivity does not check result code 1; it matches only on the request
                // code and a non-null Intent.
                setResult(1, intent);
                finish();
            }
        });
        // The card list is requested only after the adapter exists, since getBankListSucceed
        // writes into it.
        getP().getBankList(pageNo, pageSize);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_chacke_card;
    }
}
