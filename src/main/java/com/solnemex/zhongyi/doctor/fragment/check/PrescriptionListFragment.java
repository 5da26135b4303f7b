/*
 * Shows a paged, pull-to-refresh list of prescription entries, using filter flags chosen from the
 * CheckPrescriptionType that newInstance stores and initData reads back. Every load calls the
 * presenter's getCheckPrescriptionList with the shared pageNo and pageSize. The answer comes back
 * to getCheckPrescriptionListSucceed, which replaces or appends rows and decides whether load more
 * stays available. initData, onResume, pull-to-refresh and deleteArticlesSucceed all restart at
 * page 0, while load more advances pageNo first. Tapping an item opens the detail screen, edit
 * opens the add screen with the id, and delete asks for confirmation before calling the presenter.
 */
package com.solnemex.zhongyi.doctor.fragment.check;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.activity.check.AddPrescriptionActivity;
import com.solnemex.zhongyi.doctor.activity.check.PrescriptionInfoActivity;
import com.solnemex.zhongyi.doctor.adapter.check.PrescriptionAdapter;
import com.solnemex.zhongyi.doctor.base.BaseFragment;
import com.solnemex.zhongyi.doctor.bean.CheckPrescriptionBean;
import com.solnemex.zhongyi.doctor.enums.CheckPrescriptionType;
import com.solnemex.zhongyi.doctor.presenter.check.PrescriptionListPresenter;
import com.solnemex.zhongyi.doctor.util.GoToActivityUtil;
import com.solnemex.zhongyi.doctor.view.IsOkDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class PrescriptionListFragment extends BaseFragment<PrescriptionListPresenter> {

    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound views can only be used
     * between those two calls.
     */
    Unbinder unbinder;
    private PrescriptionAdapter prescriptionAdapter;
    private CheckPrescriptionType type;
    /**
     * Zero-based page of the latest request. Load more increments it before asking, and
     * getCheckPrescriptionListSucceed steps it back when a load-more answer has no body.
     */
    private int pageNo = 0;
    private int pageSize = 10;
    /**
     * The three flags are sent as text. They stay null when the type is none of ALL, NEW and BEST,
     * and then the "" + in each request sends the text null.
     */
    private String isAll;
    private String isHot;
    private String isNew;

    public static PrescriptionListFragment newInstance(CheckPrescriptionType type) {
        PrescriptionListFragment fragment = new PrescriptionListFragment();
        Bundle bundle = new Bundle();
        // Must use the same key that initData reads.
        bundle.putSerializable("CHECK_PRESCRIPTION_TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen always reloads the first page, so the list is replaced rather
        // than extended.
        pageNo = 0;
        getP().getCheckPrescriptionList("" + isAll, "" + isHot, "" + isNew, pageNo, pageSize);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = (CheckPrescriptionType) bundle.getSerializable("CHECK_PRESCRIPTION_TYPE");
            // Every handled type sets isAll to true. NEW also sets isNew and BEST also sets isHot,
            // and the unused flags get empty strings.
            if (type == CheckPrescriptionType.ALL) {
                isAll = "true";
                isHot = "";
                isNew = "";
            } else if (type == CheckPrescriptionType.NEW) {
                isAll = "true";
                isHot = "";
                isNew = "true";
            } else if (type == CheckPrescriptionType.BEST) {
                isAll = "true";
                isHot = "true";
                isNew = "";
            }
        }
        // type is still null here when no arguments bundle was set.
        prescriptionAdapter = new PrescriptionAdapter(getActivity(), type);
        rcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv.setAdapter(prescriptionAdapter);
        prescriptionAdapter.setOnDoctorClickListener(new PrescriptionAdapter.OnOperationClickListener() {
            @Override
            public void onDoctorClick(int id) {

            }

            @Override
            public void onEditClick(int id) {
                // 跳转编辑
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                bundle.putSerializable("type", "edit");
                GoToActivityUtil.toNextActivity(getActivity(), AddPrescriptionActivity.class, bundle);
            }

            @Override
            public void onDelClick(int id) {
                // The presenter's delete runs only from the dialog's click listener, not directly
                // from the adapter tap.
                new IsOkDialog(context, "是否删除该验方验案")
                        .setBtName("确定", "取消")
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getP().deleteArticles(id);
                            }
                        }).show();
            }
        });
        prescriptionAdapter.setRecItemClick(new RecyclerItemCallback<CheckPrescriptionBean.BodyBean.RowsBean, PrescriptionAdapter.IndexHolder>() {
            @Override
            public void onItemClick(int position, CheckPrescriptionBean.BodyBean.RowsBean model, int tag, PrescriptionAdapter.IndexHolder holder) {
                super.onItemClick(position, model, tag, holder);
                Bundle bundle = new Bundle();
                // Only the row's id is passed to the detail screen, not the row itself.
                bundle.putInt("id", model.getId());
                GoToActivityUtil.toNextActivity(getActivity(), PrescriptionInfoActivity.class, bundle);
            }
        });

        refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Incremented before the request so that the next page is asked for. A load-more
                // answer with no body moves it back.
                pageNo++;
                getP().getCheckPrescriptionList("" + isAll, "" + isHot, "" + isNew, pageNo, pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 0;
                getP().getCheckPrescriptionList("" + isAll, "" + isHot, "" + isNew, pageNo, pageSize);
            }
        });

        // First page-0 request. onResume sends the same page-0 request again each time the
        // fragment resumes.
        getP().getCheckPrescriptionList("" + isAll, "" + isHot, "" + isNew, pageNo, pageSize);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_rcv;
    }

    @Override
    public PrescriptionListPresenter newP() {
        return new PrescriptionListPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds rcv, header and refresh to the view that the base class created.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * A null body leaves the list as it is and finishes a running refresh or load-more indicator; a
     * failed load-more page is requested again next time. pageNum
     * 0 replaces the list and any other page appends. Load more turns off when pageNum reaches
     * totalPage - 1, the last zero-based page. For example, with totalPage 3 it stays on after
     * page 1 and turns off once page 2 arrives.
     */
    public void getCheckPrescriptionListSucceed(CheckPrescriptionBean checkPrescriptionBean) {
        if (checkPrescriptionBean.getBody() != null) {
            if (checkPrescriptionBean.getBody().getPageNum() == 0) {
                prescriptionAdapter.setData(checkPrescriptionBean.getBody().getRows());
                if (refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
                // With totalPage 1, the test 0 + 1 < 1 fails and load more stays off. With
                // totalPage 4 it is switched on.
                refresh.setEnableLoadmore(checkPrescriptionBean.getBody().getPageNum() + 1 < checkPrescriptionBean.getBody().getTotalPage());
            } else {
                prescriptionAdapter.addData(checkPrescriptionBean.getBody().getRows());
                if (refresh.isLoading()) {
                    refresh.finishLoadmore();
                }
                if (checkPrescriptionBean.getBody().getPageNum() >= checkPrescriptionBean.getBody().getTotalPage() - 1) {
                    refresh.setEnableLoadmore(false);
                } else {
                    refresh.setEnableLoadmore(true);
                }
            }
        } else {
            if (refresh.isRefreshing()) {
                refresh.finishRefresh();
            }
            if (refresh.isLoading()) {
                refresh.finishLoadmore();
                pageNo--;
            }
        }
    }

    /**
     * Restarts at page 0, so the rows come back through the pageNum 0 branch, which replaces the
     * whole list instead of appending.
     */
    public void deleteArticlesSucceed() {
        pageNo = 0;
        getP().getCheckPrescriptionList("" + isAll, "" + isHot, "" + isNew, pageNo, pageSize);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
