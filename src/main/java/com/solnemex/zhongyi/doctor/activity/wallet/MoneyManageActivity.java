/*
 * Shows the wallet summary: three amounts fetched by MoneyPresenter and a ViewPager of four
 * MoneyManageFragment pages, each filtered by an IncomeType, with matching tabs. initData builds
 * the pages and tabs once. onResume asks the presenter for fresh wallet details each time the
 * screen comes back, and the presenter delivers them to getWalletDeatailSucceed. Two buttons open
 * the bank card list and the withdrawal screen.
 */
package com.solnemex.zhongyi.doctor.activity.wallet;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnemex.zhongyi.doctor.HomeAdapter;
import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.WalletDetailBean;
import com.solnemex.zhongyi.doctor.enums.IncomeType;
import com.solnemex.zhongyi.doctor.fragment.MoneyManageFragment;
import com.solnemex.zhongyi.doctor.presenter.wallet.MoneyPresenter;
import com.solnemex.zhongyi.doctor.util.GoToActivityUtil;
import com.solnemex.zhongyi.doctor.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MoneyManageActivity extends BaseActivity<MoneyPresenter> {


    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tool_bar_right)
    TextView toolBarRight;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.toolbar_wallet)
    Toolbar toolBar;
    @BindView(R.id.tb_money)
    TabLayout tbMoney;
    @BindView(R.id.vp_money)
    ViewPager vpMoney;
    @BindView(R.id.tv_mainMoeny)
    TextView tvMainMoeny;
    @BindView(R.id.tv_cash_money)
    TextView tvCashMoney;
    @BindView(R.id.tv_freeze_money)
    TextView tvFreezeMoney;
    @BindView(R.id.tv_getMoney)
    TextView tvGetMoney;

    /**
     * Tab labels by position; entry i must describe page i, so their order has to match the
     * fragments added below (ALL, CASH, VISIT, BOOK).
     */
    private String[] titles = {"全部", "提现", "出诊", "看病"};
    private List<Fragment> fragments = new ArrayList<>();
    private HomeAdapter homeAdapter;
    private MoneyManageFragment allFragment;
    private MoneyManageFragment depositFragment;
    private MoneyManageFragment visitsFragment;
    private MoneyManageFragment lookFragment;
    @BindView(R.id.tv_bankCar)
    TextView tvBankCar;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolBarTitle.setText("诊金管理");
        setToolBar(toolBar);

        allFragment = MoneyManageFragment.newInstance(IncomeType.ALL);
        depositFragment = MoneyManageFragment.newInstance(IncomeType.CASH);
        visitsFragment = MoneyManageFragment.newInstance(IncomeType.VISIT);
        lookFragment = MoneyManageFragment.newInstance(IncomeType.BOOK);

        fragments.add(allFragment);
        fragments.add(depositFragment);
        fragments.add(visitsFragment);
        fragments.add(lookFragment);
        // The adapter serves the four fragments in list order through the activity's support
        // fragment manager.
        homeAdapter = new HomeAdapter(getSupportFragmentManager(), fragments);
        vpMoney.setAdapter(homeAdapter);

        for (int i=0;i<titles.length; i++) {
            tbMoney.addTab(tbMoney.newTab().setText(titles[i]));
        }


        // setupWithViewPager rebuilds the tabs from the adapter, so the labels are applied again
        // in the loop below.
        tbMoney.setupWithViewPager(vpMoney);


        for (int i=0;i<titles.length; i++) {
            // The tab count follows the adapter's four pages, the same as the four titles, so each
            // index here has a tab.
            TabLayout.Tab tab = tbMoney.getTabAt(i);
            tab.setText(titles[i]);

        }




    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the amounts are refreshed after returning from the bank card or
        // withdrawal screens.
        getP().getWalletDeatail();
    }

    @Override
    public MoneyPresenter newP() {
        return new MoneyPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_bankCar, R.id.tv_getMoney})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //银行卡
            case R.id.tv_bankCar:
                GoToActivityUtil.toNextActivity(MoneyManageActivity.this, MyBankCardActivity.class);
                break;
            //提现
            case R.id.tv_getMoney:
                GoToActivityUtil.toNextActivity(MoneyManageActivity.this, MyWalletActivity.class);
                break;
        }
    }

    /**
     * A null body leaves the previous amounts on screen; otherwise each amount goes through
     * StringUtil.getTwoDigit, and appending "" makes the result a String for setText.
     */
    public void getWalletDeatailSucceed(WalletDetailBean walletDetailBean) {
        if (walletDetailBean.getBody() != null) {
            tvMainMoeny.setText(StringUtil.getTwoDigit(walletDetailBean.getBody().getIncomeAmount()) + "");
            tvCashMoney.setText(StringUtil.getTwoDigit(walletDetailBean.getBody().getAccountBalance()) + "");
            tvFreezeMoney.setText(StringUtil.getTwoDigit(walletDetailBean.getBody().getFrozenAmount()) + "");
        }
    }
}
