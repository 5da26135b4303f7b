/*
 * Shows a paged list of prescription templates for the user id from SharePreferenceUtil and lets
 * the user view, open, delete or create one. initData reads the launch extras, sets up the
 * adapter, and wires the item callbacks and the refresh/load-more listener. Every list request
 * goes through the presenter's getTemplateList with the same filter arguments and the shared
 * pageNo/pageSize pair. The presenter reports back through getTemplateListSucceed and
 * deletePrescriptionSucceed, which replace or extend the adapter rows and turn load-more on or
 * off. The "type" extra decides whether an item's second action opens it or deletes it.
 */
package com.solnemex.zhongyi.doctor.activity.template;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.adapter.template.PrescriptionTemplateAdapter;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.TemplateListBean;
import com.solnemex.zhongyi.doctor.enums.OrderType;
import com.solnemex.zhongyi.doctor.enums.PrescriptionType;
import com.solnemex.zhongyi.doctor.presenter.template.PrescriptionTemplatePresenter;
import com.solnemex.zhongyi.doctor.util.DialogUtil;
import com.solnemex.zhongyi.doctor.util.GoToActivityUtil;
import com.solnemex.zhongyi.doctor.util.SharePreferenceUtil;
import com.solnemex.zhongyi.doctor.view.ProgressDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.skydoves.powermenu.PowerMenu;

public class PrescriptionTemplateActivity extends BaseActivity<PrescriptionTemplatePresenter> {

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
    private PrescriptionTemplateAdapter prescriptionTemplateAdapter;
    private String type;
    /**
     * Index of the page last requested. It starts at 0, goes back to 0 for every full reload, and
     * is incremented before each load-more request.
     */
    private int pageNo = 0;
    /**
     * Rows asked for per request, sent unchanged with every getTemplateList call.
     */
    private int pageSize = 10;

    @Override
    public void initData(Bundle savedInstanceState) {

        // Extras are optional. Without them, type stays null so items run in delete mode, the two
        // ids stay 0, and orderType stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
            buyerUserId = bundle.getInt("buyerUserId");
            visitId = bundle.getInt("visitId");
            prescriptionType = (PrescriptionType) bundle.getSerializable("PRESCRIPTION_TYPE");
            orderType = (OrderType) bundle.getSerializable("ORDER_TYPE");
            Log.e("SHAN","我的处方单"+(orderType == null ? null : orderType.getLabel()));
        }

        toolBarTitle.setText("我的处方单");
        setToolBar(toolBar);
        ivEdit.setVisibility(View.VISIBLE);

        prescriptionTemplateAdapter = new PrescriptionTemplateAdapter(this, type);
        rcv.setLayoutManager(new LinearLayoutManager(this));
        rcv.setAdapter(prescriptionTemplateAdapter);

        prescriptionTemplateAdapter.setOnTemPlateClickListener(new PrescriptionTemplateAdapter.OnTemPlateClickListener() {
            @Override
            public void onDetailClick(int id) {
                // The detail path passes only the id, DETAIL mode and orderType. buyerUserId and
                // visitId are not forwarded here.
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                bundle.putSerializable("PRESCRIPTION_TYPE", PrescriptionType.DETAIL);
                bundle.putSerializable("ORDER_TYPE", orderType);
                GoToActivityUtil.toNextActivity(PrescriptionTemplateActivity.this, AddTemplateActivity.class, bundle);
            }

            @Override
            public void onDeleteClick(TemplateListBean.BodyBean.RowsBean bean) {
                // In "template" mode the item is opened for use instead of being deleted
                if ("template".equals(type)) {
                    // Unlike the detail path, this one forwards buyerUserId and visitId read at
                    // launch, together with the id and OPEN mode.
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", bean.getId());
                    bundle.putSerializable("ORDER_TYPE", orderType);
                    bundle.putInt("buyerUserId", buyerUserId);
                    bundle.putInt("visitId", visitId);
                    bundle.putSerializable("PRESCRIPTION_TYPE", PrescriptionType.OPEN);
                    GoToActivityUtil.toNextActivity(PrescriptionTemplateActivity.this, AddTemplateActivity.class, bundle);
                } else {
                    // Only doComfirm triggers the delete, and doBack and doCancel do nothing. The
                    // row is not removed here; the list is reloaded later from
                    // deletePrescriptionSucceed.
                    DialogUtil.showPromptDialog(PrescriptionTemplateActivity.this, "是否删除该处方单", new ProgressDialog.DialogListener() {
                        @Override
                        public void doComfirm(int i) {

                            getP().deletePrescription(bean.getId());
                        }

                        @Override
                        public void doBack(int i) {

                        }

                        @Override
                        public void doCancel(int i) {

                        }
                    }, 1, true, true);

                }
            }
        });

        refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageNo is advanced before the response arrives. getTemplateListSucceed goes by
                // the page number in the response, not by this field. For example, after page 0
                // has loaded, pageNo becomes 1 and page 1 is requested.
                pageNo++;
                getP().getTemplateList(SharePreferenceUtil.getUserId(), "true", "", "", "", pageNo, pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page 0, so the response replaces all rows instead of
                // appending.
                pageNo = 0;
                getP().getTemplateList(SharePreferenceUtil.getUserId(), "true", "", "", "", pageNo, pageSize);
            }
        });
    }

    PowerMenu powerMenu;

    private PrescriptionType prescriptionType;
    private int buyerUserId;
    private OrderType orderType;
    private int visitId;


    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on first start, so the initial list is loaded here and not in initData.
        pageNo = 0;
        getP().getTemplateList(SharePreferenceUtil.getUserId(), "true", "", "", "", pageNo, pageSize);

    }

    @Override
    public PrescriptionTemplatePresenter newP() {
        return new PrescriptionTemplatePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields and the iv_edit click handler from this activity's window.
        ButterKnife.bind(this);
    }

    /**
     * Page 0 replaces the rows and any other page appends them. For example, pageNum 0 with
     * totalPage 2 keeps load-more on, while pageNum 1 with totalPage 2 turns it off.
     */
    public void getTemplateListSucceed(TemplateListBean bean) {
        if (bean.getBody().getPageNum() == 0) {
            prescriptionTemplateAdapter.setData(bean.getBody().getRows());
            // finishRefresh runs only while a pull gesture is active. Page-0 loads from onResume
            // or after a delete arrive without one.
            if (refresh.isRefreshing()) {
                refresh.finishRefresh();
            }
            // Load-more stays on only if a further page exists. For example, pageNum 0 with
            // totalPage 1 turns it off.
            refresh.setEnableLoadmore(bean.getBody().getPageNum() + 1 < bean.getBody().getTotalPage());
        } else {
            prescriptionTemplateAdapter.addData(bean.getBody().getRows());
            if (refresh.isLoading()) {
                refresh.finishLoadmore();
            }
            // This is the same test as the page-0 branch, written as pageNum >= totalPage - 1. For
            // example, pageNum 2 with totalPage 3 turns load-more off.
            if (bean.getBody().getPageNum() >= bean.getBody().getTotalPage() - 1) {
                refresh.setEnableLoadmore(false);
            } else {
                refresh.setEnableLoadmore(true);
            }
        }

    }

    /**
     * Called after a delete succeeds. It reloads from page 0, so the removed row disappears and
     * load-more is recomputed.
     */
    public void deletePrescriptionSucceed() {
        pageNo = 0;
        getP().getTemplateList(SharePreferenceUtil.getUserId(), "true", "", "", "", pageNo, pageSize);
    }

    @OnClick(R.id.iv_edit)
    public void onViewClicked() {
        // The edit icon, made visible in initData, opens AddTemplateActivity in NEW mode with no
        // id, order type or visit data.
        Bundle bundle = new Bundle();
        bundle.putSerializable("PRESCRIPTION_TYPE", PrescriptionType.NEW);
        GoToActivityUtil.toNextActivity(this, AddTemplateActivity.class, bundle);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_prescription_template;
    }
}
