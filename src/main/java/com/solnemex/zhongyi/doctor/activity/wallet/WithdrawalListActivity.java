/*
 * Shows the withdrawal records as a paged list with pull-to-refresh and load-more. initData builds
 * the list, sets row taps to open WithDrawalDetailActivity, and installs the refresh listeners.
 * Each path asks the presenter for a page through getCashList, and the presenter hands the page
 * back through getCashListSucceed. pageNo is shared between the listeners and that result handler:
 * the listeners move it forward or reset it, and the handler decides between replacing and
 * appending rows.
 */
package com.solnemex.zhongyi.doctor.activity.wallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.adapter.wallet.CashApplyAdapter;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.CashListBean;
import com.solnemex.zhongyi.doctor.presenter.wallet.WithdrawalListPresenter;
import com.solnemex.zhongyi.doctor.util.GoToActivityUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class WithdrawalListActivity  extends BaseActivity<WithdrawalListPresenter> {

    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tool_bar_right)
    TextView toolBarRight;
    @BindView(R.id.toolbar_content)
    Toolbar toolBar;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;


    /**
     * pageNo is the zero-based page index sent with each request, and pageSize is the number of
     * rows asked for each time.
     */
    private int pageNo = 0,pageSize = 10;

    private CashApplyAdapter withdrawalAdapter;
    @Override
    public void initData(Bundle savedInstanceState) {
        toolBarTitle.setText("提现查询");
        setToolBar(toolBar);

        rvContent.setLayoutManager(new LinearLayoutManager(this));
        withdrawalAdapter = new CashApplyAdapter(this);
        rvContent.setAdapter(withdrawalAdapter);
        // A row tap passes the tapped row bean, serialized under the key "data", so the detail
        // screen must read that same key.
        withdrawalAdapter.setRecItemClick(new RecyclerItemCallback<CashListBean.BodyBean.RowsBean, CashApplyAdapter.IndexHolder>() {
            @Override
            public void onItemClick(int position, CashListBean.BodyBean.RowsBean model, int tag, CashApplyAdapter.IndexHolder holder) {
                super.onItemClick(position, model, tag, holder);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data",model);
                GoToActivityUtil.toNextActivity(WithdrawalListActivity.this,WithDrawalDetailActivity.class,bundle);
            }
        });

        refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageNo moves forward before the request, e.g. from 0 to 1; if the result comes
                // back without rows, the handler lowers it again.
                pageNo++;
                getP().getCashList("",pageNo,pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 0, and the handler replaces the adapter's data for that
                // page instead of appending.
                pageNo = 0;
                getP().getCashList("",pageNo,pageSize);
            }
        });
        // Loads the first page when the screen opens, with the same arguments a refresh uses.
        getP().getCashList("",pageNo,pageSize);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public WithdrawalListPresenter newP() {
        return new WithdrawalListPresenter();
    }
    @Override
    public int getLayoutId() {
        return R.layout.layout_rv_title;
    }
    /**
     * Handles the server's page of records. A null bean, body or rows leaves the list as it is and
     * finishes a running indicator; a failed load-more page is requested again next time.
     */
    public void getCashListSucceed(CashListBean bean){
        if (bean != null){
            if (bean.getBody() !=null && bean.getBody().getRows() != null){
                // The page number returned by the server, not the local pageNo, decides whether
                // rows replace or extend the list.
                if (bean.getBody().getPageNum() == 0){
                    withdrawalAdapter.setData(bean.getBody().getRows());
                    if (refresh.isRefreshing()){
                        refresh.finishRefresh();
                        // Turns load-more back on after a refresh, since the last-page check below
                        // may have turned it off.
                        refresh.setEnableLoadmore(true);
                    }

                }else {
                    withdrawalAdapter.addData( bean.getBody().getRows());
                    if (refresh.isLoading()){
                        refresh.finishLoadmore();
                    }

                    // Load-more is disabled on the last zero-based page, e.g. pageNum 2 with
                    // totalPage 3; any other page leaves it enabled.
                    if (bean.getBody().getPageNum() >= bean.getBody().getTotalPage() - 1){
                        refresh.setEnableLoadmore(false);
                    }else {
                        refresh.setEnableLoadmore(true);
                    }

                }
                // Returning here skips the failure handling below, so pageNo keeps its advanced
                // value.
                return;
            }
        }
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        // Only a load-more that is still running lowers pageNo; a failed refresh leaves it at 0.
        if (refresh.isLoading()) {
            refresh.finishLoadmore();
            pageNo--;
        }
    }
}
