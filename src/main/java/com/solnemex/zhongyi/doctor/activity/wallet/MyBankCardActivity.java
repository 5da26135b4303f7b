/*
 * Lists the user's bank cards and lets them add, edit or delete one. Each onResume asks the
 * presenter for the list, and getBankListSucceed puts the returned rows into the adapter. A
 * confirmed delete goes through the presenter, and deleteBankCardSucceed then reloads the list
 * with the same arguments so the removed card disappears. The add and edit screens open as
 * separate activities, and the reload in onResume refreshes the list when the user returns.
 */
package com.solnemex.zhongyi.doctor.activity.wallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.adapter.wallet.MyBankCardAdapter;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.BankBean;
import com.solnemex.zhongyi.doctor.presenter.wallet.MyBankCardPresenter;
import com.solnemex.zhongyi.doctor.util.GoToActivityUtil;
import com.solnemex.zhongyi.doctor.view.IsOkDialog;

/**
 * 银行卡
 */

public class MyBankCardActivity extends BaseActivity<MyBankCardPresenter> {

    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tool_bar_right)
    TextView toolBarRight;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.toolbar_card_list)
    Toolbar toolBar;
    @BindView(R.id.rcv_card)
    RecyclerView rcvCard;
    @BindView(R.id.rl_addCar)
    RelativeLayout rlAddCar;

    /**
     * Created in initData and used by getBankListSucceed, so initData must run before the first
     * list result arrives.
     */
    private MyBankCardAdapter myBankCardAdapter;

    @Override
    public MyBankCardPresenter newP() {
        return new MyBankCardPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle intentExtras) {
        toolBarTitle.setText("银行卡");
        setToolBar(toolBar);
        rcvCard.setLayoutManager(new LinearLayoutManager(this));
        myBankCardAdapter = new MyBankCardAdapter(this);
        rcvCard.setAdapter(myBankCardAdapter);
        // The adapter reports row actions through this listener, with the row's position and its
        // bean.
        myBankCardAdapter.setOnItemClickListeren(new MyBankCardAdapter.OnItemClickListeren() {
            @Override
            public void onItemClick(int cardId) {

            }

            // Deletion runs from the confirmation dialog's click listener, not directly, and uses
            // the row bean's id rather than its list position.
            @Override
            public void onDelClick(int position, BankBean.BodyBean.RowsBean bean) {
                new IsOkDialog(context, "是否删除该银行卡")
                        .setBtName("确定","取消")
                        .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getP().deleteBankCard(bean.getId());
                    }
                }).show();
            }

            @Override
            public void onEditClick(int position, BankBean.BodyBean.RowsBean bean) {
                // The edit screen receives type "edit" and the whole row bean. putSerializable
                // requires the bean to stay Serializable.
                Bundle bundle = new Bundle();
                bundle.putString("type","edit");
                bundle.putSerializable("bankInfo",bean);
                GoToActivityUtil.toNextActivity(MyBankCardActivity.this,BankCardInfoActivity.class,bundle);
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initData fetches the list on first show and again after
        // returning from the add or edit screen.
        getP().getBankList(0,10);
    }

    /**
     * Reloads with the same arguments as onResume once a delete has succeeded.
     */
    public void deleteBankCardSucceed() {
        getP().getBankList(0,10);
    }

    public void getBankListSucceed(BankBean bankBean) {
        // Replaces the adapter's data with the rows from the response body.
        myBankCardAdapter.setData(bankBean.getBody().getRows());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_add_bank_list;
    }

    /**
     * Opens AddBankCardActivity without extras; the new card appears through the reload in
     * onResume.
     */
    @OnClick(R.id.rl_addCar)
    public void onViewClicked() {
        GoToActivityUtil.toNextActivity(MyBankCardActivity.this,AddBankCardActivity.class);
    }
}
