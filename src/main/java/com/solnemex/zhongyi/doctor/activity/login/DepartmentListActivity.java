/*
 * Lists departments page by page so the user can pick one, and returns the choice to the screen
 * that opened this one. initData sets up the list and adapter, hooks pull-to-refresh and load-more
 * to the presenter, and requests the first page. Both listeners share pageNo and pageSize. Each
 * reply comes back through getDepartmentsSucceed: page 0 replaces the rows, while later pages are
 * appended and decide whether load-more stays on. Tapping a row stores the chosen bean in the
 * result intent under "department" and finishes the activity.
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
import com.solnemex.zhongyi.doctor.adapter.login.DeparmentAdapter;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.DepartmentBean;
import com.solnemex.zhongyi.doctor.presenter.login.DepartmentPresenter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class DepartmentListActivity extends BaseActivity<DepartmentPresenter> {
    @BindView(R.id.toolbar_content)
    Toolbar toolBar;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Rows asked for per request; the same value is sent for every page.
     */
    private int pageSize = 10;
    /**
     * Zero-based index of the last page requested. A refresh sets it back to 0, and load-more
     * increments it before asking.
     */
    private int pageNo = 0;
    private DeparmentAdapter deparmentAdapter;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tool_bar_right)
    TextView toolBarRight;
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;

    @Override
    public int getLayoutId() {
        return R.layout.layout_rv_title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolBarTitle.setText("选择科室");
        setToolBar(toolBar);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        deparmentAdapter = new DeparmentAdapter(this);
        rvContent.setAdapter(deparmentAdapter);
        deparmentAdapter.setOnItemClickListeren(new DeparmentAdapter.OnItemClickListeren() {
            @Override
            public void onItemClick(DepartmentBean.BodyBean.RowsBean bean) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("department",bean);
                intent.putExtras(bundle);
                // The result code is 1, not RESULT_OK (-1), so the caller must check for 1 before
                // reading the "department" extra.
                setResult(1,intent);
                finish();
            }
        });
        refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request, so the first load-more after page 0 asks for
                // page 1.
                pageNo++;
                getP().getDepartments("", "", pageNo, pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 0;
                getP().getDepartments("", "", pageNo, pageSize);
            }
        });
        getP().getDepartments("", "", pageNo, pageSize);
    }

    @Override
    public DepartmentPresenter newP() {
        return new DepartmentPresenter();
    }

    public void getDepartmentsSucceed(DepartmentBean  body) {
        // The branch follows the page number in the reply, not pageNo, so any reply for page 0
        // replaces the adapter's rows.
        if (body.getBody().getPageNum() == 0) {
            deparmentAdapter.setData(body.getBody().getRows());
            if (refresh.isRefreshing()) {
                refresh.finishRefresh();
                // After a refresh, load-more is turned back on, because reaching the last page may
                // have turned it off.
                refresh.setEnableLoadmore(true);
            }
        } else {
            deparmentAdapter.addData(body.getBody().getRows());
            // The loading animation is closed only if one is running.
            if (refresh.isLoading()) {
                refresh.finishLoadmore();
            }
            // Load-more turns off once the returned page is the last zero-based index, totalPage - 1.
            // With totalPage 3, page 1 keeps it on and page 2 turns it off.
            if (body.getBody().getPageNum() >= body.getBody().getTotalPage() - 1) {
                refresh.setEnableLoadmore(false);
            } else {
                refresh.setEnableLoadmore(true);
            }
        }
    }
}
