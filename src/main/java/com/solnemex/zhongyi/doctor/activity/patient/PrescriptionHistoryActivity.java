/*
 * Shows a paged, pull-to-refresh list of prescriptions and lets the doctor open one in detail or
 * reuse it through the template screen. initData reads patient, visit and order type from the
 * intent extras, wires the adapter and its two click callbacks, then asks the presenter for page
 * 0. Pull-to-refresh resets the page counter to 0, and load-more advances it before requesting.
 * Each response returns through getTemplateListSucceed, which replaces or appends the adapter rows
 * by page number and turns load-more on or off.
 */
package com.solnemex.zhongyi.doctor.activity.patient;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.activity.template.AddTemplateActivity;
import com.solnemex.zhongyi.doctor.adapter.patient.PrescriptionAdapter;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.TemplateListBean;
import com.solnemex.zhongyi.doctor.enums.OrderType;
import com.solnemex.zhongyi.doctor.enums.PrescriptionType;
import com.solnemex.zhongyi.doctor.presenter.patient.PrescriptionPresenter;
import com.solnemex.zhongyi.doctor.util.GoToActivityUtil;
import com.solnemex.zhongyi.doctor.util.SharePreferenceUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class PrescriptionHistoryActivity extends BaseActivity<PrescriptionPresenter> {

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
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private PrescriptionAdapter prescriptionAdapter;
    /**
     * Patient and visit ids from the extras; they do not affect the list query and are only
     * forwarded when a row is reused.
     */
    private int buyerUserId;
    /**
     * Zero-based page counter shared by both refresh listeners and the initial request; it changes
     * before the response arrives.
     */
    private int pageNo = 0;
    /**
     * Rows asked for per request; together with pageNo it selects which slice of the list the
     * presenter returns.
     */
    private int pageSize = 10;
    private OrderType orderType;
    private int visitId;

    @Override
    public int getLayoutId() {
        return R.layout.layout_rv_title;
    }

    /**
     * Runs after the views are bound, because it immediately sets text, layout manager and adapter
     * on them.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            buyerUserId = bundle.getInt("buyerUserId");
            visitId = bundle.getInt("visitId");
            // The order type is stored as received and passed unchanged to the template screen
            // when a row is reused.
            orderType = (OrderType) bundle.getSerializable("ORDER_TYPE");
            Log.e("SHAN", "历史处方单" + orderType.getLabel());
        }
        toolBarTitle.setText("历史处方单");
        setToolBar(toolBar);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        prescriptionAdapter = new PrescriptionAdapter(this);
        rvContent.setAdapter(prescriptionAdapter);
        // Detail passes only the row id to the info screen; Use also forwards order type, patient,
        // visit and PrescriptionType.OPEN to the template screen under the keys it reads.
        prescriptionAdapter.setOnOperationListener(new PrescriptionAdapter.OnOperationListener() {
            @Override
            public void onDetailClick(TemplateListBean.BodyBean.RowsBean rowsBean) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", rowsBean.getId());
                GoToActivityUtil.toNextActivity(PrescriptionHistoryActivity.this, PrescriptionInfoActivity.class, bundle);
            }

            @Override
            public void onUseClick(TemplateListBean.BodyBean.RowsBean rowsBean) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", rowsBean.getId());
                bundle.putSerializable("ORDER_TYPE", orderType);
                bundle.putInt("buyerUserId", buyerUserId);
                bundle.putInt("visitId", visitId);
                bundle.putSerializable("PRESCRIPTION_TYPE", PrescriptionType.OPEN);
                GoToActivityUtil.toNextActivity(PrescriptionHistoryActivity.this, AddTemplateActivity.class, bundle);
            }
        });

        //刷新加载
        refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the call, so after the initial page 0 the first load-more
                // requests page 1, the next page 2.
                pageNo++;
                // Every request uses the stored user id from SharePreferenceUtil and four empty
                // strings for the remaining query arguments.
                getP().getTemplateList(SharePreferenceUtil.getUserId(), "", "", "", "", pageNo, pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 0 makes the response's pageNum 0, which takes the replace branch in
                // getTemplateListSucceed.
                pageNo = 0;
                getP().getTemplateList(SharePreferenceUtil.getUserId(), "", "", "", "", pageNo, pageSize);
            }
        });

        // The first load runs without a pull gesture, so its response does not call finishRefresh
        // and leaves load-more unchanged.
        getP().getTemplateList(SharePreferenceUtil.getUserId(), "", "", "", "", pageNo, pageSize);
    }

    @Override
    public PrescriptionPresenter newP() {
        return new PrescriptionPresenter();
    }

    /**
     * ButterKnife.bind runs after super.onCreate, so the annotated view fields are null until
     * super.onCreate has returned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * A response with pageNum 0 replaces the adapter data; any other page is appended. Load-more
     * turns off on the last zero-based page: pageNum 1 with totalPage 2 disables it, pageNum 0
     * keeps it on.
     */
    public void getTemplateListSucceed(TemplateListBean rowsBeans) {
        // finishRefresh and re-enabling load-more happen only while a pull refresh is in progress,
        // so a refresh always restores load-more even if an earlier append turned it off.
        if (rowsBeans.getBody().getPageNum() == 0) {
            prescriptionAdapter.setData(rowsBeans.getBody().getRows());
            if (refresh.isRefreshing()) {
                refresh.finishRefresh();
                refresh.setEnableLoadmore(true);
            }
        } else {
            prescriptionAdapter.addData(rowsBeans.getBody().getRows());
            if (refresh.isLoading()) {
                refresh.finishLoadmore();
            }
            // totalPage is compared minus one because pages are zero-based; with totalPage 3,
            // pageNum 1 keeps load-more on and pageNum 2 turns it off.
            if (rowsBeans.getBody().getPageNum() >= rowsBeans.getBody().getTotalPage() - 1) {
                refresh.setEnableLoadmore(false);
            } else {
                refresh.setEnableLoadmore(true);
            }
        }
    }

}
