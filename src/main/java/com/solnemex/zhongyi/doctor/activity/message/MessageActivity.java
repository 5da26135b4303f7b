/*
 * Shows the doctor's system messages as a paged list with pull-to-refresh, and opens a different
 * screen for each message's business type. initData wires the list, the click routing and the
 * refresh listeners, and then asks the presenter for page 0. The presenter answers through
 * getSystemMsgListSucceed, which uses the page number returned by the server to choose between
 * replacing and appending rows, and turns load-more on or off. pageNo is shared by the two refresh
 * listeners and the requests they send. The presenter is told "START" in initData and "EXIT" in
 * onDestroy.
 */
package com.solnemex.zhongyi.doctor.activity.message;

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
import com.solnemex.zhongyi.doctor.activity.code.LookDetailActivity;
import com.solnemex.zhongyi.doctor.activity.patient.ChatActivity;
import com.solnemex.zhongyi.doctor.activity.visits.VisitDetailActivity;
import com.solnemex.zhongyi.doctor.activity.wallet.WithdrawalListActivity;
import com.solnemex.zhongyi.doctor.adapter.message.MessageAdapter;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.SystemMessageBean;
import com.solnemex.zhongyi.doctor.enums.ToLookWayType;
import com.solnemex.zhongyi.doctor.presenter.message.SystemMessagePresenter;
import com.solnemex.zhongyi.doctor.util.GoToActivityUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * The type parameter ties getP() to SystemMessagePresenter, the presenter created in newP.
 */
public class MessageActivity extends BaseActivity<SystemMessagePresenter> {


    @BindView(R.id.toolbar_content)
    Toolbar toolBar;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private MessageAdapter messageAdapter;
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tool_bar_right)
    TextView toolBarRight;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    /**
     * Pages are numbered from 0. Load-more raises this value by one and refresh resets it to 0.
     */
    private int pageNo = 0;
    private int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.layout_rv_title;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolBarTitle.setText("系统消息");
        setToolBar(toolBar);
        // Paired with setConversation("EXIT") in onDestroy. The reply only reaches the empty
        // setConversationSucceed.
        getP().setConversation("START");
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        messageAdapter = new MessageAdapter(this);
        rvContent.setAdapter(messageAdapter);
        messageAdapter.setRecItemClick(new RecyclerItemCallback<SystemMessageBean.BodyBean.RowsBean, MessageAdapter.IndexHolder>() {
            @Override
            public void onItemClick(int position, SystemMessageBean.BodyBean.RowsBean model, int tag, MessageAdapter.IndexHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // A string switch on a null getBizType throws NullPointerException. MEDICINE_ORDER
                // and any unlisted type do nothing.
                switch (model.getBizType()) {
                    case "MEDICINE_ORDER":

                        break;
                    case "ASK_ORDER":
                        // Opens the chat with the business item id and the user id, and passes an
                        // empty string as the third argument.
                        ChatActivity.toChatActivity(MessageActivity.this, model.getBizItemId(), model.getUserId(), "");
                        break;
                    case "VISIT_ORDER":
                        Bundle visitBundle = new Bundle();
                        // VISIT_ORDER and BOOK_ORDER both pass the item id under "id". Only
                        // BOOK_ORDER also passes ToLookWayType.ID under TO_LOOK_WAY_TYPE.
                        visitBundle.putInt("id", model.getBizItemId());
                        GoToActivityUtil.toNextActivity(MessageActivity.this, VisitDetailActivity.class, visitBundle);
                        break;
                    case "BOOK_ORDER":
                        Bundle lookBundle = new Bundle();
                        lookBundle.putInt("id", model.getBizItemId());
                        lookBundle.putSerializable("TO_LOOK_WAY_TYPE", ToLookWayType.ID);
                        GoToActivityUtil.toNextActivity(MessageActivity.this, LookDetailActivity.class, lookBundle);
                        break;
                    case "CASH_APPLY":
                        GoToActivityUtil.toNextActivity(MessageActivity.this, WithdrawalListActivity.class);
                        break;
                    case "ADMIN_MSG":
                        Bundle detaiBundle = new Bundle();
                        // Passes the whole row under MSG_BEAN, the key that
                        // SystemMsgDetailActivity reads back with getSerializable.
                        detaiBundle.putSerializable("MSG_BEAN", model);
                        GoToActivityUtil.toNextActivity(MessageActivity.this, SystemMsgDetailActivity.class, detaiBundle);
                        break;

                }
            }
        });
        refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter goes up before the request. After page 0, the first load-more asks
                // for page 1 and the next one for page 2.
                pageNo++;
                getP().getSystemMsgList(pageNo, pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to 0 makes the reply take the page-0 branch, so the list is replaced
                // rather than appended.
                pageNo = 0;
                getP().getSystemMsgList(pageNo, pageSize);

            }
        });
        // The first load runs with no spinner showing, so its reply only sets the data.
        getP().getSystemMsgList(pageNo, pageSize);
    }

    @Override
    public SystemMessagePresenter newP() {
        return new SystemMessagePresenter();
    }

    /**
     * Called by the presenter with one page of results.
     */
    public void getSystemMsgListSucceed(SystemMessageBean systemMessageBean) {
        // An empty page only shows a notice. The adapter keeps its current rows, and a running
        // spinner is closed.
        if (systemMessageBean.getBody().getRows().size() == 0) {
            showTs("暂无消息");
            // An empty refresh turns load-more back on. An empty load-more turns it off, because
            // it is treated as being past the last page.
            if (refresh.isRefreshing()) {
                refresh.finishRefresh();
                refresh.setEnableLoadmore(true);
            }
            if (refresh.isLoading()) {
                refresh.finishLoadmore();
                refresh.setEnableLoadmore(false);
            }
        } else {
            // The choice uses the page number in the reply, not the local pageNo. A reply for page
            // 0 replaces all rows, and any later page appends.
            if (systemMessageBean.getBody().getPageNum() == 0) {
                messageAdapter.setData(systemMessageBean.getBody().getRows());
                if (refresh.isRefreshing()) {
                    refresh.finishRefresh();
                    // After page 0, load-more is turned back on without checking totalPage. A list
                    // of one page is only closed off when the next load-more returns empty.
                    refresh.setEnableLoadmore(true);
                }
            } else {
                messageAdapter.addData(systemMessageBean.getBody().getRows());

                if (refresh.isLoading())
                    refresh.finishLoadmore();

                // Load-more stays enabled until the returned page number reaches the server's total
                // page count minus one, since pages are numbered from 0.
                if (systemMessageBean.getBody().getPageNum() >= systemMessageBean.getBody().getTotalPage() - 1) {
                    // With totalPage 3, the reply for page 2 reaches this line because 2 >= 2,
                    // while the reply for page 1 keeps load-more on.
                    refresh.setEnableLoadmore(false);
                } else {
                    refresh.setEnableLoadmore(true);
                }
            }
        }
    }

    /**
     * Empty: nothing on this screen depends on the conversation call succeeding.
     */
    public void setConversationSucceed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields are bound after super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // "EXIT" is sent before super.onDestroy, while the presenter is still reachable through
        // getP().
        getP().setConversation("EXIT");
        super.onDestroy();
    }
}
