/*
 * Shows the doctor's paged list of patient conversations, with pull-to-refresh, load-more, tap to
 * open a chat and delete after confirmation. initData wires up the adapter and listeners and
 * requests page 0. Replies are handled by getConversationsSucceed, which replaces the list for
 * page 0 and appends rows for any other page. pageNo is the shared page cursor: load-more
 * increments it, while refresh and deleteConversationSucceed reset it to 0 before requesting
 * again.
 */
package com.solnemex.zhongyi.doctor.activity.patient;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.adapter.patient.PatientAdapter;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.PatientMessageBean;
import com.solnemex.zhongyi.doctor.presenter.patient.PatientManagerPresenter;
import com.solnemex.zhongyi.doctor.view.IsOkDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class PatientManagerActivity extends BaseActivity<PatientManagerPresenter> {

    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tool_bar_right)
    TextView toolBarRight;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.toolbar_prescription_template)
    Toolbar toolBar;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private PatientAdapter patientAdapter;
    /**
     * Zero-based page cursor for the next request. For example, after two load-mores it is 2 and
     * the request asks for the third page.
     */
    private int pageNo = 0;
    /**
     * Rows per request, sent unchanged with every call.
     */
    private int pageSize = 10;

    @Override
    public PatientManagerPresenter newP() {
        return new PatientManagerPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolBarTitle.setText("病人会话管理");
        setToolBar(toolBar);
        rcv.setLayoutManager(new LinearLayoutManager(this));
        patientAdapter = new PatientAdapter(this);
        rcv.setAdapter(patientAdapter);
        patientAdapter.setOnItemClickListeren(new PatientAdapter.OnItemClickListeren() {
            @Override
            public void onItemClick(PatientMessageBean.BodyBean.RowsBean result) {
                // Opens the chat with the row's conversation id, user id and user name.
                ChatActivity.toChatActivity(PatientManagerActivity.this, result.getId(), result.getUserId(), result.getUserName());
            }

            @Override
            public void onDelClickListener(PatientMessageBean.BodyBean.RowsBean result, int position) {
                // Nothing is deleted here directly. The listener passed to the dialog asks the
                // presenter to delete by the row's conversation id.
                new IsOkDialog(context, "是否删除与该病人的聊天信息").setBtName("确定", "取消").setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getP().deleteChat(result.getId());
                    }
                }).show();
            }
        });
        refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request, so the request asks for the page after the last
                // one asked for.
                pageNo++;
                getP().getConversations("DOCTOR", pageNo, pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 0;
                getP().getConversations("DOCTOR", pageNo, pageSize);
            }
        });
        getP().getConversations("DOCTOR", pageNo, pageSize);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_prescription_template;
    }

    /**
     * Branches on the page number in the reply, not on pageNo. A reply for page 0 replaces the
     * adapter's rows, and any other page is appended.
     */
    public void getConversationsSucceed(PatientMessageBean result) {
        if (result.getBody().getPageNum() == 0) {
            patientAdapter.setData(result.getBody().getRows());
            // Load-more is re-enabled only when the reply ends a pull-to-refresh. The first load
            // leaves the load-more setting unchanged.
            if (refresh.isRefreshing()) {
                refresh.finishRefresh();
                refresh.setEnableLoadmore(true);
            }
        } else {
            patientAdapter.addData(result.getBody().getRows());
            if (refresh.isLoading()) {
                refresh.finishLoadmore();
            }
            // Load-more stops on the last zero-based page. For example, with totalPage 3, the
            // reply carrying pageNum 2 turns it off.
            if (result.getBody().getPageNum() >= result.getBody().getTotalPage() - 1)
                refresh.setEnableLoadmore(false);
            else
                refresh.setEnableLoadmore(true);
        }
    }

    /**
     * Restarts from page 0, so the reply replaces the whole list instead of being appended.
     */
    public void deleteConversationSucceed() {
        pageNo = 0;
        getP().getConversations("DOCTOR", pageNo, pageSize);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields against this activity's window after super.onCreate returns.
        ButterKnife.bind(this);
    }
}
