/*
 * Shows the customer-service phone number and a paged list of common questions. initData wires up
 * the list and pull-to-refresh, then requests the phone number and the first page. The presenter
 * calls back getServicePhoneSucceed and getQuestionListSucceed. Tapping a question opens
 * ArticleDetailActivity with its id, and tapping the phone number opens the dialer.
 */
package com.solnemex.zhongyi.doctor.activity.index;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.adapter.index.ServiceAdapter;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.ServiceListBean;
import com.solnemex.zhongyi.doctor.bean.StringBean;
import com.solnemex.zhongyi.doctor.presenter.index.ServicePresenter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * 客服中心：客服电话和常见问题
 */
public class ServiceActivity extends BaseActivity<ServicePresenter> {

    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolbar_service)
    Toolbar toolBar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private ServiceAdapter serviceAdapter;
    /**
     * Null until the phone request succeeds.
     */
    private String servicePhone;
    /**
     * Zero-based index of the last requested page. Refresh resets it and load-more advances it.
     */
    int pageNo = 0;
    int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolBarTitle.setText("客服中心");
        setToolBar(toolBar);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        serviceAdapter = new ServiceAdapter(this);
        rvContent.setAdapter(serviceAdapter);
        serviceAdapter.setOnItemClickListeren(new ServiceAdapter.OnItemClickListeren() {
            @Override
            public void onItemClick(ServiceListBean.BodyBean.RowsBean bean) {
                Intent intent = new Intent(ServiceActivity.this, ArticleDetailActivity.class);
                intent.putExtra("id", bean.getId());
                startActivity(intent);
            }
        });
        refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advances before requesting: for example, load-more from page 0 asks for page 1.
                pageNo++;
                getP().getQuestionList("DOCTOR", pageNo, pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Returns to the first page; a reply for page 0 replaces the whole list.
                pageNo = 0;
                getP().getQuestionList("DOCTOR", pageNo, pageSize);
            }
        });
        getP().getServicePhone();
        getP().getQuestionList("DOCTOR", pageNo, pageSize);
    }

    @Override
    public ServicePresenter newP() {
        return new ServicePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void getServicePhoneSucceed(StringBean bean) {
        servicePhone = bean.getBody();
        tvPhone.setText("客服电话：" + servicePhone);
    }

    public void getQuestionListSucceed(ServiceListBean bean) {
        ServiceListBean.BodyBean body = bean.getBody();
        // The page number echoed by the server decides what happens. Page 0 replaces the list and
        // ends a refresh; any later page is appended and ends a load-more.
        if (body.getPageNum() == 0) {
            serviceAdapter.setData(body.getRows());
            if (refresh.isRefreshing()) {
                refresh.finishRefresh();
            }
        } else {
            serviceAdapter.addData(body.getRows());
            if (refresh.isLoading()) {
                refresh.finishLoadmore();
            }
        }
        // Load-more stays enabled while pages remain. With totalPage 3, page 1 gives 2 < 3, so it
        // stays on; page 2 gives 3 < 3, so it turns off.
        refresh.setEnableLoadmore(body.getPageNum() + 1 < body.getTotalPage());
    }

    @OnClick(R.id.tv_phone)
    public void onViewClicked() {
        // Before the phone number arrives, the tap does nothing. ACTION_DIAL only puts the number
        // into the dialer, so no call is placed directly.
        if (!TextUtils.isEmpty(servicePhone)) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + servicePhone)));
        }
    }
}
