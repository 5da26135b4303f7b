/*
 * Shows the symptom catalogue as a four-column grid, loaded page by page through the presenter,
 * and submits the rows the user has chosen as the doctor's specialty illnesses. onResume and
 * pull-to-refresh request page 0, and load-more requests the next page. getSymptomListSucceed
 * replaces or appends rows and adds a tile that opens AddIllnessActivity. The toolbar's right
 * button joins the chosen names and turns their ids into a JSON array. It returns both to the
 * caller when the "type" extra is "certific"; otherwise it sends them to doctorInfoUpdate together
 * with the doctor fields cached by getLoginUserSucceed, and doctorInfoUpdateSucceed then closes
 * the screen.
 */
package com.solnemex.zhongyi.doctor.activity.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.adapter.info.GoodIllnessAdapter;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.DoctorInfoBean;
import com.solnemex.zhongyi.doctor.bean.LoginUserBean;
import com.solnemex.zhongyi.doctor.bean.SymptomBean;
import com.solnemex.zhongyi.doctor.presenter.info.GoodIllnessPresenter;
import com.solnemex.zhongyi.doctor.util.GoToActivityUtil;
import com.solnemex.zhongyi.doctor.util.ToastUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The public methods ending in Succeed are never called from inside this class; they are how
 * server results reach it.
 */
public class GoodIllnessActivity extends BaseActivity<GoodIllnessPresenter> {
    @BindView(R.id.tool_bar_right)
    TextView toolBarRight;
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolbar_content)
    Toolbar toolBar;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private GoodIllnessAdapter goodIllnessAdapter;
    /**
     * pageNo is zero-based. pageSize (24) is the page size requested, and also the row count below
     * which a page counts as short and gets the add tile.
     */
    private int pageNo = 0;
    private int pageSize = 24;
    /**
     * Taken from the launching intent's extras and null when there are none; only the value
     * "certific" changes what the confirm button does.
     */
    private String type;
    private String str_good_illness;
    /**
     * Filled only when the login response carries a doctor. While it is null, confirming sends
     * empty strings in place of every doctor field.
     */
    private LoginUserBean.BodyBean.DoctorBean doctorBean;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @Override
    public void initData(Bundle savedInstanceState) {

        toolBarTitle.setText("选择擅长病症");
        setToolBar(toolBar);
        toolBarRight.setText("确定");
        toolBarRight.setVisibility(View.VISIBLE);
        Bundle bundle = getIntent().getExtras();
        // Without extras, type stays null and the confirm button takes the server-update path.
        if (bundle != null) {
             type = bundle.getString("type");
        }

        //获取屏幕宽
        int screenWidth = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        //设置rvContent的样式为一行四个
        rvContent.setLayoutManager (new GridLayoutManager(this,4) );
        //实例化Adapter
        goodIllnessAdapter = new GoodIllnessAdapter(this,screenWidth/4);
        //设置Adapter
        rvContent.setAdapter(goodIllnessAdapter);

        // Clicks on ordinary rows do nothing here; only the add tile reacts, opening
        // AddIllnessActivity with type "illness".
        goodIllnessAdapter.setOnItemClickListeren(new GoodIllnessAdapter.OnItemClickListeren() {
            @Override
            public void onItemClick(SymptomBean.BodyBean.RowsBean rowsBean) {
                //点击添加
                if (rowsBean.isAdd()){
                    Bundle bundle = new Bundle();
                    bundle.putString("type","illness");
                    GoToActivityUtil.toNextActivity(GoodIllnessActivity.this, AddIllnessActivity.class,bundle);
                }
            }
        });

        refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Asks for the page after the last one requested, e.g. from 0 to 1; the response
                // is appended, not swapped in.
                pageNo++;
                getP().getSymptomList("",  "",  pageNo,  pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 0 makes the response take the page-0 branch, which replaces
                // the whole list.
                pageNo = 0;
                getP().getSymptomList("",  "",  pageNo,  pageSize);
            }
        });

        //登陆获取用户信息
        getP().getLoginUser();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initData never requests symptoms, so this is also the first load. It runs again each
        // time the activity returns to the foreground, including after AddIllnessActivity closes.
        pageNo = 0;
        getP().getSymptomList("", "", pageNo, pageSize);
    }

    @Override
    public int getLayoutId() {
        // HospitalActivity uses the same layout, so both screens bind the same view ids.
        return R.layout.layout_rv_title;
    }


    @Override
    public GoodIllnessPresenter newP() {
        return new GoodIllnessPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate assigns the @BindView fields through
        // GoodIllnessActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    public void getLoginUserSucceed(LoginUserBean bean ){
        // A response without a doctor keeps whatever doctorBean already held.
        if (bean.getBody().getDoctor() != null){
            doctorBean = bean.getBody().getDoctor();
        }
    }


    /**
     * Shows the success toast, then closes the screen and returns to the previous activity.
     */
    public void doctorInfoUpdateSucceed(DoctorInfoBean bean ){
        ToastUtil.ShowShort (this,"擅长病症设置成功" );
        finish();
    }



    /**
     * Builds the add tile up front. It is appended to a page shorter than pageSize or to the last
     * page, which puts it after the last real row. Example: with 30 symptoms, page 0 has 24 rows
     * and no tile; page 1 has 6 rows, gets the tile and disables load-more, because 1 + 1 ==
     * totalPage 2.
     */
    public void getSymptomListSucceed(SymptomBean bean) {
        // A fresh tile is built for every response but is added only under the conditions below.
        // Load-more stays enabled unless pageNum + 1 equals totalPage; e.g. with totalPage 3,
        // pages 0 and 1 leave it on and page 2 turns it off.
        SymptomBean.BodyBean.RowsBean rowsBean = new SymptomBean.BodyBean.RowsBean();
        rowsBean.setAdd(true);
        //判断是否和最后一页
        if (bean.getBody().getPageNum() + 1 == bean.getBody().getTotalPage() ){
            //没有下一页，关闭加载更多
            refresh.setEnableLoadmore(false);
        }else{
            refresh.setEnableLoadmore(true);
        }
            if (bean.getBody().getPageNum() == 0){
                // The refresh indicator is finished only if it is running, because the load from
                // onResume starts without it.
                if (refresh.isRefreshing()){
                    refresh.finishRefresh();
                }
                //获取的数据不够一页就添加手动添加项
                if (bean.getBody().getRows().size() < pageSize || bean.getBody().getPageSize() == bean.getBody().getTotalCount()){
                    // Besides a short page, the tile is added when the server's page size equals
                    // the total count. Example: exactly 24 symptoms and page size 24 give a full
                    // page plus the tile, so 25 cells.
                    bean.getBody().getRows().add(rowsBean);
                }
                //首页要刷新数据
                goodIllnessAdapter.setData(bean.getBody().getRows());
            }else{
                //获取的数据不够一页就添加手动添加项
                if (bean.getBody().getRows().size() < pageSize || bean.getBody().getPageNum() + 1 == bean.getBody().getTotalPage()){
                    // On a later page the tile goes last. An earlier full page did not get one, so
                    // there is at most one tile after the final page.
                    bean.getBody().getRows().add(rowsBean);
                }
                //不是首页则添加数据
                goodIllnessAdapter.addData(bean.getBody().getRows());
                // Load-more is ended only after the rows have been appended.
                if (refresh.isLoading()){
                    refresh.finishLoadmore();
                }
            }

    }

    @OnClick(R.id.tool_bar_right)
    public void onViewClicked() {
        // Reads every row currently held by the adapter, across all loaded pages.
        List<SymptomBean.BodyBean.RowsBean> rows = goodIllnessAdapter.getDataSource();

        List<Integer> symptomIds = new ArrayList<>();

        // Cleared before the loop so that a second click does not append to the names from the
        // first.
        str_good_illness = null;
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).isChioce()) {
                symptomIds.add(rows.get(i).getId());
                // Joins the chosen names with commas, for example "A,B". The ids of the same rows
                // go to symptomIds in the same order.
                if (TextUtils.isEmpty(str_good_illness)) {
                    str_good_illness = rows.get(i).getSymptom();
                } else {
                    str_good_illness = str_good_illness + "," + rows.get(i).getSymptom();
                }
            }
        }
        // The emptiness check is on the joined names: if no row is chosen, a toast asks for a
        // choice and nothing is sent.
        if (TextUtils.isEmpty(str_good_illness)){
            ToastUtil.ShowShort (this,"请先选择擅长的病症" );
            return;
        }
        // Gson writes the id list as a JSON array, e.g. ids 3 and 7 become "[3,7]".
        String symptomIdjson = new Gson().toJson(symptomIds);
        Log.e("SHAN", "symptomIdjson = " + symptomIdjson);
        // Calling equals on the literal lets a null type fall through to the server-update branch.
        if("certific".equals(type)){
            //认证时设置擅长病症
            Bundle bundle = new Bundle();
            bundle.putString("goodIllness",str_good_illness);
            bundle.putString("goodIllnessId",symptomIdjson);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            // In the certification flow nothing is saved to the server: the names and ids go back
            // to the caller under "goodIllness" and "goodIllnessId".
            setResult(RESULT_OK, intent);
            finish();
        }else{
            if (null != doctorBean) {
                // Every cached doctor field is resent; only the names and the id JSON come from
                // this screen. Numbers and booleans are turned into strings with + "", e.g. true
                // becomes "true", and the final argument is always empty.
                getP().doctorInfoUpdate(
                        doctorBean.getDepartmentName(),
                        doctorBean.getDepartmentId() + "",
                        doctorBean.getHospital(),
                        doctorBean.getHospitalId() + "",
                        doctorBean.getIntroduction(),
                        doctorBean.getPost(),
                        doctorBean.getTitle(),
                        doctorBean.getTitleDetail(),
                        doctorBean.getMajor(),
                        str_good_illness,
                        doctorBean.getLicencePic(),
                        doctorBean.getCityCode(),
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
                        symptomIdjson,
                        doctorBean.getCityName(),
                        doctorBean.getPostId() + "",
                        ""

                );
            }else{
                // With no cached doctor, every argument except the id JSON in the 27th position is
                // an empty string, and that includes the names argument.
                getP().doctorInfoUpdate(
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
                        symptomIdjson,
                        "",
                        "",
                        ""

                );

            }
        }
    }
}
