/*
 * Result screen with a title bar and two links, one to MyWalletActivity and one to IndexActivity.
 * It has no presenter, so newP returns null. Both links share onViewClicked, which tells them
 * apart by view id.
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
import com.solnemex.zhongyi.doctor.activity.IndexActivity;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.util.GoToActivityUtil;

public class WithdrawalSucceedActivity extends BaseActivity {

    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tool_bar_right)
    TextView toolBarRight;
    @BindView(R.id.toolbar_withdrawal_succeed)
    Toolbar toolBar;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.tv_index)
    TextView tvIndex;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolBarTitle.setText("提现结果");
        setToolBar(toolBar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Returns null, and nothing in this class asks for a presenter.
     */
    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal_succeed;
    }



    @OnClick({R.id.tv_wallet, R.id.tv_index})
    public void onViewClicked(View view) {
        // Any id other than these two falls through with no action.
        switch (view.getId()) {
            case R.id.tv_wallet:

                GoToActivityUtil.toNextActivity(this,MyWalletActivity.class);
                break;
            case R.id.tv_index:

                GoToActivityUtil.toNextActivity(this,IndexActivity.class);
                break;
        }
    }
}
