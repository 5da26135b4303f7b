/*
 * Shows a paged list of visit orders for one VisitOrderType, which newInatance stores in the
 * arguments and initData turns into the comma-separated status string bizTypes. Every fetch goes
 * through the presenter's getVisitOrderList with bizTypes, pageNo and pageSize. onResume and
 * pull-to-refresh reset pageNo to 0, and load-more increments it. getVisitOrderListSucceed takes a
 * loaded page, replaces the rows when pageNum is 0 and appends them otherwise. It then ends the
 * running refresh or load indicator and turns load-more on or off from totalPage. Tapping a row
 * opens VisitDetailActivity with the row id and the type.
 */
package com.solnemex.zhongyi.doctor.fragment.visits;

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
import com.solnemex.zhongyi.doctor.activity.visits.VisitDetailActivity;
import com.solnemex.zhongyi.doctor.adapter.visits.VisitOrderAdapter;
import com.solnemex.zhongyi.doctor.base.BaseFragment;
import com.solnemex.zhongyi.doctor.bean.VisitOrderBean;
import com.solnemex.zhongyi.doctor.enums.VisitOrderType;
import com.solnemex.zhongyi.doctor.presenter.visits.ManagerVisitsPresenter;
import com.solnemex.zhongyi.doctor.util.GoToActivityUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class ManageVisitsFragment extends BaseFragment<ManagerVisitsPresenter>{

    /**
     * Set in onCreateView and released in onDestroyView; the bound views below are usable only
     * between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    VisitOrderType type;

    private VisitOrderAdapter visitOrderAdapter;
    /**
     * Zero-based page index shared by onResume, pull-to-refresh and load-more, so whichever of
     * them ran last decides the next page requested.
     */
    private int pageNo = 0;
    private int pageSize = 10;

    /**
     * Stays null when type is null or matches none of the four branches in initData, and that null
     * is then what every request passes.
     */
    private String bizTypes;

    public static ManageVisitsFragment newInatance(VisitOrderType type) {
        ManageVisitsFragment manageVisitsFragment = new ManageVisitsFragment();
        Bundle bundle = new Bundle();
        // The same key is read back in initData and reused for the bundle sent to
        // VisitDetailActivity.
        bundle.putSerializable("VISIT_ORDER_TYPE", type);
        manageVisitsFragment.setArguments(bundle);
        return manageVisitsFragment;
    }

    /**
     * Reloads from the first page each time the fragment becomes visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageNo = 0;
        // Requesting page 0 sends the answer down the replace branch of getVisitOrderListSucceed
        // when its pageNum is 0, so returning to this screen drops pages added by load-more.
        getP().getVisitOrderList(bizTypes, true, pageNo, pageSize);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        if (null != bundle) {
            type = (VisitOrderType) bundle.getSerializable("VISIT_ORDER_TYPE");
        }

        // Each type maps to one or more statuses; for example ALREADY sends "VISITED,WAIT_VISIT",
        // so that tab lists orders in either status.
        if (type == VisitOrderType.UNDEAL) { //未处理
            bizTypes = "UNCONFIRM";
        } else if (type == VisitOrderType.ALREADY) { //已处理
            bizTypes = "VISITED,WAIT_VISIT";
        } else if (type == VisitOrderType.FNISH) { // 完成
            bizTypes = "CLOSE";
        } else if (type == VisitOrderType.LOSE) {
            bizTypes = "REFUSE_VISIT,USER_CANCEL,DOCTOR_CANCEL,OVER_TIME,OVER_TIME,OVER_TIME_UNCONFIRMED";
        }

        rcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        visitOrderAdapter = new VisitOrderAdapter(getActivity(), type);
        rcv.setAdapter(visitOrderAdapter);

        visitOrderAdapter.setOnDealWithClickListener(new VisitOrderAdapter.OnDealWithClickListener() {
            @Override
            public void onDealWithClick(VisitOrderType visitOrderType, VisitOrderBean.BodyBean.RowsBean rowsBean) {
                // Only these four types open the detail screen; any other value, including null,
                // makes the tap do nothing.
                if (visitOrderType == VisitOrderType.ALREADY || visitOrderType == VisitOrderType.FNISH || visitOrderType == VisitOrderType.UNDEAL || visitOrderType == VisitOrderType.LOSE) {
                    Bundle bundle = new Bundle();
                    // The detail screen gets the order id together with the tab type under the
                    // same key used in the arguments.
                    bundle.putInt("id", rowsBean.getId());
                    bundle.putSerializable("VISIT_ORDER_TYPE", visitOrderType);
                    GoToActivityUtil.toNextActivity(getActivity(), VisitDetailActivity.class, bundle);
                }
            }
        });

        //smartrefresh 刷新
        refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The next page is one past the last one asked for; after pages 0 and 1 have been
                // loaded, load-more requests page 2.
                pageNo++;
                getP().getVisitOrderList(bizTypes, true, pageNo, pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 0;
                getP().getVisitOrderList(bizTypes, true, pageNo, pageSize);
            }
        });
    }

    @Override
    public ManagerVisitsPresenter newP() {
        return new ManagerVisitsPresenter();
    }

    public void getVisitOrderListSucceed(VisitOrderBean visitOrderBean) {
        // Branches on the pageNum in the response, not on the local pageNo.
        if (visitOrderBean.getBody().getPageNum() == 0) { // 第一页
            visitOrderAdapter.setData(visitOrderBean.getBody().getRows());
            // Only a pull-to-refresh shows an indicator to finish. Loads started from onResume
            // have none. Either way the rows past page 0 can be loaded again, if there are any.
            if (refresh.isRefreshing()) {
                refresh.finishRefresh();
            }
            // Load-more stays on only while pages remain: with totalPage 1, 0 + 1 < 1 is false and
            // it turns off; with totalPage 3 it turns on.
            refresh.setEnableLoadmore(visitOrderBean.getBody().getPageNum() + 1 < visitOrderBean.getBody().getTotalPage());
        } else {
            // Later pages are appended after the rows already shown, in the order they arrive.
            visitOrderAdapter.addData(visitOrderBean.getBody().getRows());
            if (refresh.isLoading())
                refresh.finishLoadmore();
            // Load-more switches off once pageNum reaches the last zero-based page. For example,
            // with totalPage 3 it stops after page 2 arrives.
            if (visitOrderBean.getBody().getPageNum() >= visitOrderBean.getBody().getTotalPage() - 1) {
                refresh.setEnableLoadmore(false);
            } else {
                refresh.setEnableLoadmore(true);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rcv;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view built by the base class, so rcv, header and
        // refresh exist only after this line.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must pair with the bind in onCreateView; the views are released after the base class has
        // torn down.
        unbinder.unbind();
    }
}
