/*
 * Shows a paged grid of doctor specialties, four per row, and lets the user pick several and
 * confirm. Lists load through the presenter on resume, on pull to refresh and on load-more, and
 * every response goes to getDoctorMajorsSucceed. That method replaces or appends rows and may add
 * a trailing "add" tile that opens AddIllnessActivity in major mode. The login user is fetched
 * once in initData so confirm can resend the doctor's existing profile together with the chosen
 * specialties. When launched with type "certific", the selection is instead returned to the caller
 * as a result.
 */
package com.solnemex.zhongyi.doctor.activity.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.adapter.info.DoctorMajorAdapter;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.DoctorInfoBean;
import com.solnemex.zhongyi.doctor.bean.DoctorMajorsBean;
import com.solnemex.zhongyi.doctor.bean.LoginUserBean;
import com.solnemex.zhongyi.doctor.presenter.info.DoctorMajorPresenter;
import com.solnemex.zhongyi.doctor.util.GoToActivityUtil;
import com.solnemex.zhongyi.doctor.util.ToastUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class DoctorMajorActivity extends BaseActivity<DoctorMajorPresenter> {
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tool_bar_right)
    TextView toolBarRight;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.toolbar_content)
    Toolbar toolBar;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Pages are zero-based. pageSize is the page size (24) and also the row count below which a
     * page counts as short.
     */
    private int pageNo = 0;
    private int pageSize = 24;
    private DoctorMajorAdapter doctorMajorAdapter;
    /**
     * Comma-joined names of the checked rows, rebuilt on each confirm click.
     */
    private String majorNames;
    /**
     * Null until getLoginUserSucceed delivers a doctor; confirm chooses its update branch on this.
     */
    private LoginUserBean.BodyBean.DoctorBean doctorBean;
    /**
     * Set from the "type" extra; only "certific" changes behaviour, sending the selection back as
     * an activity result.
     */
    private String type;

    @Override
    public int getLayoutId() {
        return R.layout.layout_rv_title;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolBarTitle.setText("选择医生专业");
        setToolBar(toolBar);
        toolBarRight.setText("确定");
        toolBarRight.setVisibility(View.VISIBLE);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getString("type");
        }
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();

        rvContent.setLayoutManager(new GridLayoutManager(this, 4));
        // Each column gets a quarter of the screen width, e.g. 1080 px gives tiles 270 px wide.
        doctorMajorAdapter = new DoctorMajorAdapter(this, width / 4);
        rvContent.setAdapter(doctorMajorAdapter);
        doctorMajorAdapter.setOnItemClickListeren(new DoctorMajorAdapter.OnItemClickListeren() {
            @Override
            public void onItemClick(DoctorMajorsBean.BodyBean.RowsBean item) {
                // Only the placeholder tile appended in getDoctorMajorsSucceed has isAdd set; this
                // listener ignores other rows.
                if (item.isAdd()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "major");
                    GoToActivityUtil.toNextActivity(DoctorMajorActivity.this, AddIllnessActivity.class, bundle);
                }
            }
        });

        refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // pageNo advances before the response arrives; the response's own pageNum, not
                // this field, decides append versus replace.
                pageNo++;
                getP().getDoctorMajors("", "", pageNo, pageSize);

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 0;
                getP().getDoctorMajors("", "", pageNo, pageSize);
            }
        });

        // Fetched once; its response only stores the doctor and does not touch the list.
        getP().getLoginUser();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading from page 0 on every resume refreshes the grid after returning from
        // AddIllnessActivity with a new specialty.
        pageNo = 0;
        getP().getDoctorMajors("", "", pageNo, pageSize);
    }

    @Override
    public DoctorMajorPresenter newP() {
        return new DoctorMajorPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 获取用户数据
     *
     */
    public void getLoginUserSucceed(LoginUserBean bean) {
        // A body without a doctor leaves doctorBean unchanged, so it stays null on first load.
        if (bean.getBody().getDoctor() != null) {
            doctorBean = bean.getBody().getDoctor();
        }
    }

    /**
     * 个人信息更新
     *
     */
    public void doctorInfoUpdateSucceed(DoctorInfoBean doctorInfoBean) {
        // Called when the presenter's profile update succeeds; confirms with a toast and closes
        // the screen.
        ToastUtil.ShowShort(this, "专业设置成功");
        finish();
    }

    /**
     * 获取读取医生专业
     */
    public void getDoctorMajorsSucceed(DoctorMajorsBean bean) {
        // Placeholder row marked as add; appended only when the loaded rows reach the end.
        DoctorMajorsBean.BodyBean.RowsBean lastItemData = new DoctorMajorsBean.BodyBean.RowsBean();
        lastItemData.setAdd(true);
        // Load-more is switched off once the response is the final page; with pageNum 2 and
        // totalPage 3, 2 + 1 == 3 disables it.
        if (bean.getBody().getPageNum() + 1 == bean.getBody().getTotalPage()) {
            refresh.setEnableLoadmore(false);
        } else {
            refresh.setEnableLoadmore(true);
        }
        // Page 0 replaces the adapter's data and ends a pull-to-refresh; later pages append and
        // end a load-more.
        if (bean.getBody().getPageNum() == 0) {
            if (refresh.isRefreshing()) {
                refresh.finishRefresh();
            }
            // For example, 10 rows on page 0 with pageSize 24 is short, so the add tile follows
            // them; a full 24-row first page gets the tile only when the reported page size equals
            // the total count.
            if (bean.getBody().getRows().size() < pageSize || bean.getBody().getPageSize() == bean.getBody().getTotalCount()) {
                bean.getBody().getRows().add(lastItemData);
            }
            doctorMajorAdapter.setData(bean.getBody().getRows());
        } else {
            // On later pages a short page or the last page gets the add tile.
            if (bean.getBody().getRows().size() < pageSize || bean.getBody().getPageNum() + 1 == bean.getBody().getTotalPage()) {
                bean.getBody().getRows().add(lastItemData);
            }
            doctorMajorAdapter.addData(bean.getBody().getRows());
            if (refresh.isLoading()) {
                refresh.finishLoadmore();
            }
        }
    }

    @OnClick(R.id.tool_bar_right)
    public void onViewClicked() {
        List<DoctorMajorsBean.BodyBean.RowsBean> data = doctorMajorAdapter.getDataSource();
        List<Integer> idList = new ArrayList<>();
        // rebuild the names from the current selection on every click
        majorNames = null;
        // Walks every loaded row in order; each checked row adds its id to idList and its name to
        // majorNames, e.g. checked ids 3 and 7 named A and B give "A,B".
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isChioce()) {
                idList.add(data.get(i).getId());
                if (TextUtils.isEmpty(majorNames)) {
                    majorNames = data.get(i).getName();
                } else {
                    majorNames = majorNames + "," + data.get(i).getName();
                }
            }
        }
        // Stops with a toast and no request when no checked row had a non-empty name.
        if (TextUtils.isEmpty(majorNames)) {
            ToastUtil.ShowShort(this, "请先选择专业");
            return;
        }
        // Gson serialises the id list as a JSON array, e.g. [3,7].
        String majorIds= new Gson().toJson(idList);
        // "certific" callers get names under "major_name" and ids under "major_id", and no server
        // update happens.
        if("certific".equals(type)){
            Bundle bundle1 = new Bundle();
            bundle1.putString("major_name", majorNames);
            bundle1.putString("major_id", majorIds);
            Intent intent1 = new Intent();
            intent1.putExtras(bundle1);
            setResult(RESULT_OK, intent1);
            finish();
        }else {
            // The update resends the existing doctor fields, with numbers and flags turned into
            // strings, and puts the new names and JSON ids in the specialty positions.
            if (doctorBean != null) {
                getP().doctorInfoUpdate(doctorBean.getDepartmentName(), doctorBean.getDepartmentId() + "",
                        doctorBean.getHospital(), doctorBean.getHospitalId() + "",
                        doctorBean.getIntroduction(), doctorBean.getPost(), doctorBean.getTitle(),
                        doctorBean.getTitleDetail(), majorNames,
                        doctorBean.getGoodAtSubject(), doctorBean.getLicencePic(), doctorBean.getCityCode(),
                        doctorBean.isAskFlag() + "",
                        doctorBean.isBookFlag() + "",
                        doctorBean.isVisitFlag() + "",
                        doctorBean.getAskFee() + "",
                        doctorBean.getBookFee() + "",
                        doctorBean.getVisitFee() + "",
                        doctorBean.getSeeAddress(),
                        doctorBean.getVisitStartAddress(),
                        doctorBean.getConsultingRoom(),
                        doctorBean.getIdCardBack(),
                        doctorBean.getIdCardFront(),
                        doctorBean.getIdCardHand(),
                        doctorBean.getLat(),
                        doctorBean.getLon(),
                        "", doctorBean.getCityName(),
                        doctorBean.getPostId() + "", majorIds);
            } else {
                // Without a loaded doctor every field is sent empty except the JSON id list.
                getP().doctorInfoUpdate("", "",
                        "", "",
                        "", "", "",
                        "", "",
                        "", "", "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "", "",
                        "", majorIds);
            }
        }
    }
}
