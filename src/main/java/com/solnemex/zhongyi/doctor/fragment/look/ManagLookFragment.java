/*
 * Shows a paged list of look orders for one LookOrderType, which newInatance stores and initData
 * turns into a comma-separated bizTypes status filter. onResume and pull-to-refresh request page
 * 0, and load more requests the next page. The presenter answers through getLookOrderListSucceed,
 * which replaces the rows for page 0 and appends them for later pages. The deal-with action on an
 * order of any of the four handled types opens LookDetailActivity with that order's id.
 */
package com.solnemex.zhongyi.doctor.fragment.look;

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
import com.solnemex.zhongyi.doctor.activity.code.LookDetailActivity;
import com.solnemex.zhongyi.doctor.adapter.look.LookOrderAdapter;
import com.solnemex.zhongyi.doctor.base.BaseFragment;
import com.solnemex.zhongyi.doctor.bean.LookOrderBean;
import com.solnemex.zhongyi.doctor.enums.LookOrderType;
import com.solnemex.zhongyi.doctor.enums.ToLookWayType;
import com.solnemex.zhongyi.doctor.presenter.look.ManageLookPresenter;
import com.solnemex.zhongyi.doctor.util.GoToActivityUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class ManagLookFragment extends BaseFragment<ManageLookPresenter> {

    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Assigned in onCreateView and released in onDestroyView, which bounds the time the bound
     * views can be used.
     */
    Unbinder unbinder;
    /**
     * Read from the arguments in initData. It stays null without arguments, and bizTypes then
     * stays null as well.
     */
    LookOrderType type;
    private LookOrderAdapter lookOrderAdapter;
    private int pageNo = 0;
    private int pageSize = 10;
    /**
     * Comma-separated order statuses sent unchanged with every request. It is null when type is
     * none of the four handled values.
     */
    private String bizTypes;

    public static ManagLookFragment newInatance(LookOrderType type) {
        ManagLookFragment fragment = new ManagLookFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("LOOK_ORDER_TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first load comes only from here, because initData sends no request.
        pageNo = 0;
        getP().getLookOrderList(bizTypes, true, pageNo,pageSize);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = (LookOrderType) bundle.getSerializable("LOOK_ORDER_TYPE");
        }
        // 按订单类型确定状态筛选
        if (type == LookOrderType.UNDEAL) {
            bizTypes = "UNCONFIRM";
        } else if (type == LookOrderType.FNISH) {
            bizTypes = "FINISH,CLOSE";
        } else if (type == LookOrderType.LOSE) {
            bizTypes = "REFUSE_BOOK,CANCEL_USER,CANCEL_DOCTOR,OVER_TIME_UNCONFIRMED";
        } else if (type == LookOrderType.ALREADE) {
            bizTypes = "WAIT_SEE_DOCTOR";
        }
        rcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        lookOrderAdapter = new LookOrderAdapter(getActivity(), type);
        rcv.setAdapter(lookOrderAdapter);
        lookOrderAdapter.setOnDealWithClickListener(new LookOrderAdapter.OnDealWithClickListener() {
            @Override
            public void onDealWithClick(LookOrderType type, LookOrderBean.BodyBean.RowsBean model) {
                // The check names all four handled types, so a null or any other type opens
                // nothing.
                if (type == LookOrderType.FNISH || type == LookOrderType.ALREADE
                        || type == LookOrderType.UNDEAL || type == LookOrderType.LOSE) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", model.getId());
                    // The detail screen receives the order id together with ToLookWayType.ID under
                    // the TO_LOOK_WAY_TYPE key.
                    bundle.putSerializable("TO_LOOK_WAY_TYPE", ToLookWayType.ID);
                    GoToActivityUtil.toNextActivity(getActivity(), LookDetailActivity.class, bundle);
                }
            }
        });

        refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Advanced before the request. Nothing in this class moves it back, and only
                // refresh or onResume reset it to 0.
                pageNo++;
                getP().getLookOrderList(bizTypes, true, pageNo,pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 0;
                getP().getLookOrderList(bizTypes, true, pageNo,pageSize);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rcv;
    }

    @Override
    public ManageLookPresenter newP() {
        return new ManageLookPresenter();
    }

    /**
     * getBody() is used without a null check. pageNum 0 replaces the rows and any other page
     * appends. Load more turns off when pageNum reaches totalPage - 1, the last zero-based page.
     */
    public void getLookOrderListSucceed(LookOrderBean lookOrderBean) {
        if (lookOrderBean.getBody().getPageNum() == 0) {
            lookOrderAdapter.setData(lookOrderBean.getBody().getRows());
            if (refresh.isRefreshing()) {
                refresh.finishRefresh();
            }
            // With totalPage 1, the test 0 + 1 < 1 fails and load more stays off. With totalPage 3
            // it turns on.
            refresh.setEnableLoadmore(lookOrderBean.getBody().getPageNum() + 1 < lookOrderBean.getBody().getTotalPage());
        } else {
            lookOrderAdapter.addData(lookOrderBean.getBody().getRows());
            if (refresh.isLoading()) {
                refresh.finishLoadmore();
            }
            // With totalPage 3, page 1 gives 1 >= 2, which is false, so load more stays on. Page 2
            // gives 2 >= 2 and turns it off.
            if (lookOrderBean.getBody().getPageNum() >= lookOrderBean.getBody().getTotalPage() - 1) {
                refresh.setEnableLoadmore(false);
            } else {
                refresh.setEnableLoadmore(true);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
