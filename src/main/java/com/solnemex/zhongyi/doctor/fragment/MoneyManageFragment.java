/*
 * Shows income records in a refreshable list and loads them page by page through
 * MoneyManagePresenter. newInstance stores the IncomeType in the arguments; initData reads it
 * back, maps it to a request type string and wires up the adapter and the refresh listener.
 * onResume, pull-to-refresh and load-more all share pageNo and call getIncomeDetail.
 * getIncomeDetailSucceed takes a result and either replaces or appends rows, then switches
 * load-more on or off. Views are bound in onCreateView and released in onDestroyView.
 */
package com.solnemex.zhongyi.doctor.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.adapter.wallet.WalletAdapter;
import com.solnemex.zhongyi.doctor.base.BaseFragment;
import com.solnemex.zhongyi.doctor.bean.IncomeDetailBean;
import com.solnemex.zhongyi.doctor.enums.IncomeType;
import com.solnemex.zhongyi.doctor.presenter.wallet.MoneyManagePresenter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * One tab of income records on the wallet overview. The tab's IncomeType is sent as the type
 * filter of getIncomeDetail.
 */
public class MoneyManageFragment extends BaseFragment<MoneyManagePresenter> {

    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    Unbinder unbinder;

    /**
     * Stays null if the fragment has no arguments, which makes initData send the empty type.
     */
    IncomeType incomeType;
    private WalletAdapter walletAdapter;
    /**
     * A 0-based page index shared by onResume, refresh and load-more, so the last request sets it.
     */
    private int pageNo = 0;
    private int pageSize = 10;
    /**
     * Null until initData assigns it; getIncomeDetail receives whatever value it holds at call
     * time.
     */
    private String type;

    public static MoneyManageFragment newInstance(IncomeType incomeType) {
        MoneyManageFragment fragment = new MoneyManageFragment();
        Bundle bundle = new Bundle();
        // The key "INCOME_TYPE" must match the one read in initData, or incomeType comes back
        // null.
        bundle.putSerializable("INCOME_TYPE", incomeType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reloads the first page each time, so a withdrawal made meanwhile shows up.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Resetting to 0 makes the reply carry pageNum 0, so getIncomeDetailSucceed replaces the
        // rows instead of appending them.
        pageNo = 0;
        getP().getIncomeDetail(type, pageNo, pageSize);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The cast assumes the stored value is an IncomeType, as newInstance writes it.
            incomeType = (IncomeType) bundle.getSerializable("INCOME_TYPE");
        }
        // 全部 sends an empty type
        if (incomeType == IncomeType.CASH) {
            // CASH maps to "CASH_APPLY", while VISIT and BOOK reuse the enum name; for example a
            // CASH tab requests type "CASH_APPLY".
            type = "CASH_APPLY";
        } else if (incomeType == IncomeType.VISIT) {
            type = "VISIT";
        } else if (incomeType == IncomeType.BOOK) {
            type = "BOOK";
        } else {
            type = "";
        }

        rcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        walletAdapter = new WalletAdapter(getActivity());
        rcv.setAdapter(walletAdapter);

        refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request so it asks for the next page; after page 0 the
                // next call asks for page 1.
                pageNo++;
                getP().getIncomeDetail(type, pageNo, pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 0;
                getP().getIncomeDetail(type, pageNo, pageSize);
            }
        });
    }

    @Override
    public MoneyManagePresenter newP() {
        return new MoneyManagePresenter();
    }

    /**
     * Page 0 replaces the rows and any other page appends them. Load-more stays on only while
     * pageNum + 1 < totalPage; for example pageNum 2 with totalPage 3 gives 3 < 3, which is false,
     * so load-more is switched off.
     */
    public void getIncomeDetailSucceed(IncomeDetailBean incomeDetailBean) {
        // A reply without a body changes neither the list nor the refresh state.
        if (incomeDetailBean.getBody() == null) {
            return;
        }
        // Pages are 0-based: page 0 replaces the rows, later pages are appended.
        if (incomeDetailBean.getBody().getPageNum() == 0) {
            walletAdapter.setData(incomeDetailBean.getBody().getRows());
            // The guard is needed because onResume also loads page 0 without any pull gesture;
            // finishRefresh runs only when a pull is actually in progress.
            if (refresh.isRefreshing()) {
                refresh.finishRefresh();
            }
        } else {
            walletAdapter.addData(incomeDetailBean.getBody().getRows());
            // Likewise, finishLoadmore runs only when a load-more gesture started this request.
            if (refresh.isLoading()) {
                refresh.finishLoadmore();
            }
        }
        //最后一页关闭加载更多
        refresh.setEnableLoadmore(incomeDetailBean.getBody().getPageNum() + 1 < incomeDetailBean.getBody().getTotalPage());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_money_manage;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super creates the view fills rcv, header and refresh, which initData
        // needs; the returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; calling unbind a second time on the same Unbinder throws.
        unbinder.unbind();
    }
}
