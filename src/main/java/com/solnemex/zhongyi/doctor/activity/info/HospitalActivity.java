/*
 * Shows hospitals in a vertical list, 10 per page, and returns the one the user taps. initData
 * sets up the adapter and the refresh listeners, then requests page 0 once. getHospitalListSucceed
 * replaces the list for page 0 or appends later pages, and turns load-more on or off from the page
 * count. Tapping a row puts it into the result intent under "HOSPITAL_BEAN" with RESULT_OK and
 * closes the screen.
 */
package com.solnemex.zhongyi.doctor.activity.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.adapter.info.HospitalAdapter;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.HospitalBean;
import com.solnemex.zhongyi.doctor.presenter.info.HospitalPresenter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class HospitalActivity extends BaseActivity<HospitalPresenter> {
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tool_bar_right)
    TextView toolBarRight;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.toolbar_content)
    Toolbar toolBar;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private HospitalAdapter hospitalAdapter;
    /**
     * Zero-based page counter shared by the initial load, refresh and load-more;
     * getHospitalListSucceed lowers it again when a load-more response has no rows.
     */
    int pageNo = 0;
    int pageSize = 10;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolBarTitle.setText("选择医院");
        setToolBar(toolBar);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        hospitalAdapter = new HospitalAdapter(this);
        rvContent.setAdapter(hospitalAdapter);
        hospitalAdapter.setOnItemClickListeren(new HospitalAdapter.OnItemClickListeren() {
            @Override
            public void onItemClick(HospitalBean.BodyBean.RowsBean rowsBean) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent();
                // The row is stored as a Serializable extra, so the caller reads it back from the
                // result intent under "HOSPITAL_BEAN".
                bundle.putSerializable("HOSPITAL_BEAN", rowsBean);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                //loadmore操作

                pageNo++;
                // Moves one page forward, e.g. from 0 to 1, before requesting it.
                getP().getHospitalList("", pageNo, pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //refresh操作
                pageNo = 0;
                getP().getHospitalList("", pageNo, pageSize);
            }
        });

        // Unlike the symptom screen, the list is loaded only here, not again in onResume.
        getP().getHospitalList("", pageNo, pageSize);

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_rv_title;
    }


    @Override
    public HospitalPresenter newP() {
        return new HospitalPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void getHospitalListSucceed(HospitalBean bean) {
        // A response without body or rows is ignored. An active refresh or load-more indicator is
        // finished, and a failed load-more page is requested again next time.
        if (bean == null || bean.getBody() == null || bean.getBody().getRows() == null) {
            if (refresh.isRefreshing()) {
                refresh.finishRefresh();
            }
            if (refresh.isLoading()) {
                refresh.finishLoadmore();
                // Winding pageNo back means the next load-more asks for the same page again, e.g.
                // a failed page 2 leaves pageNo at 1.
                pageNo--;
            }
            return;
        }
        // Page 0 replaces the list. Load-more stays enabled only when more pages exist.
        if (bean.getBody().getPageNum() == 0) {
            hospitalAdapter.setData(bean.getBody().getRows());
            if (refresh.isRefreshing()) {
                refresh.finishRefresh();
            }
            // Example: totalPage 1 gives 0 + 1 < 1, which is false, so load-more is turned off for
            // a single-page list.
            refresh.setEnableLoadmore(bean.getBody().getPageNum() + 1 < bean.getBody().getTotalPage());

        } else {
            // Later pages are appended. The >= test below also turns load-more off if the server
            // reports a pageNum past totalPage.
            hospitalAdapter.addData(bean.getBody().getRows());
            if (refresh.isLoading()) {
                refresh.finishLoadmore();
            }

            //判断是否和最后一页
            if (bean.getBody().getPageNum() + 1 >= bean.getBody().getTotalPage()) {
                //没有下一页，关闭加载更多
                refresh.setEnableLoadmore(false);
            } else {
                refresh.setEnableLoadmore(true);
            }

        }
    }
}
