/*
 * Shows a paged list of cities and returns the tapped city to the calling activity with RESULT_OK,
 * as a serializable extra under "CITY_BEAN". Pull-to-refresh reloads from page 0, and load-more
 * asks for the next page. The presenter's reply comes back through getSystemCitySucceed. That
 * method replaces the list for page 0, appends later pages, and turns load-more on or off from the
 * page count.
 */
package com.solnemex.zhongyi.doctor.activity.login;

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
import com.solnemex.zhongyi.doctor.adapter.login.SystemCityAdapter;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.SystemCityBean;
import com.solnemex.zhongyi.doctor.presenter.login.SystemCityPresenter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SystemCityActivity extends BaseActivity<SystemCityPresenter> {

    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tool_bar_right)
    TextView toolBarRight;
    @BindView(R.id.toolbar_content)
    Toolbar toolBar;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private SystemCityAdapter systemCityAdapter;
    /**
     * Zero-based page index, shared by the first load, refresh and load-more; pageSize is sent
     * unchanged with each request.
     */
    int pageNo = 0;
    int pageSize = 10;


    @Override
    public void initData(Bundle savedInstanceState) {

        toolBarTitle.setText("选择城市");
        setToolBar(toolBar);

        rvContent.setLayoutManager(new LinearLayoutManager(this));
        systemCityAdapter = new SystemCityAdapter(this);
        rvContent.setAdapter(systemCityAdapter);
        systemCityAdapter.setOnItemClickListeren(new SystemCityAdapter.OnItemClickListeren() {
            @Override
            public void onItemClick(SystemCityBean.BodyBean.RowsBean systemCity) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent();
                bundle.putSerializable("CITY_BEAN", systemCity);
                intent.putExtras(bundle);
                // The result is set before finish so the caller's onActivityResult receives the
                // chosen city.
                setResult(RESULT_OK, intent);
                finish();
            }

        });


        refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                // The page is advanced before the request, so the request asks for the page after
                // the last one loaded.
                pageNo++;
                getP().getSystemCity(pageNo, pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh starts over from the first page, and the reply handler treats that page
                // as a replacement of the list.
                pageNo = 0;
                getP().getSystemCity(pageNo, pageSize);
            }
        });

        getP().getSystemCity(pageNo, pageSize);

    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_rv_title;
    }

    @Override
    public SystemCityPresenter newP() {
        return new SystemCityPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //成功获取列表
    public void getSystemCitySucceed(SystemCityBean systemCityBean) {
        // The branch uses the page number reported in the response, not the local pageNo.
        if (systemCityBean.getBody().getPageNum() == 0) {
            systemCityAdapter.setData(systemCityBean.getBody().getRows());

            if (refresh.isRefreshing()) {
                refresh.finishRefresh();
                // Load-more is switched back on after a refresh, since reaching the last page may
                // have turned it off.
                refresh.setEnableLoadmore(true);
            }
        } else {
            systemCityAdapter.addData(systemCityBean.getBody().getRows());

            if (refresh.isLoading()) {
                refresh.finishLoadmore();
            }
            // Load-more turns off at the last zero-based page. With totalPage 3, page 2 gives 2 >=
            // 2 and disables it, while page 1 keeps it on.
            if (systemCityBean.getBody().getPageNum() >= systemCityBean.getBody().getTotalPage() - 1) {
                refresh.setEnableLoadmore(false);
            } else {
                refresh.setEnableLoadmore(true);
            }
        }
    }
}
