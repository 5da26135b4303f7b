/*
 * Shows one prescription, fetched by the id from the intent extras. initData builds two drug lists
 * with their own adapters and asks the presenter for the detail, and getTemplateDetailSucceed
 * fills the screen from the response. Rows whose drug type is TraditionalChineseMedicine go to the
 * list under rvDrug and all others to the list under rvCompositionDrug. Each section becomes
 * visible only when its list has rows: decoction lines belong to the first, and administration
 * notes to the second.
 */
package com.solnemex.zhongyi.doctor.activity.patient;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.adapter.patient.PrescriptionDrugAdapter;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.TemplateDetailBean;
import com.solnemex.zhongyi.doctor.presenter.patient.PrescriptioninfoPresenter;
import com.solnemex.zhongyi.doctor.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @description : 处方单详情界面
 */
public class PrescriptionInfoActivity extends BaseActivity<PrescriptioninfoPresenter> {

    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tool_bar_right)
    TextView toolBarRight;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.toolbar_prescription_info)
    Toolbar toolBar;
    @BindView(R.id.tv_piperzine)
    TextView tvPiperzine;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.rv_drug)
    RecyclerView rvDrug;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.l1)
    LinearLayout l1;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.tv_first_cook)
    TextView tvFirstCook;
    @BindView(R.id.tv_second_cook)
    TextView tvSecondCook;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.zy_layout)
    LinearLayout zyLayout;
    @BindView(R.id.rv_composition_drug)
    RecyclerView rvCompositionDrug;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.tv_fu_way)
    TextView tvFuWay;
    @BindView(R.id.et_bz)
    TextView etBz;
    @BindView(R.id.zcy_layout)
    LinearLayout zcyLayout;
    /**
     * Rows typed TraditionalChineseMedicine, added by getTemplateDetailSucceed and displayed by
     * tcmAdapter in rvDrug.
     */
    private List<TemplateDetailBean.BodyBean.DetailListBean> tcmList = new ArrayList<>();
    /**
     * Every other detail row, including ones with a null drug type, displayed by cpmAdapter in
     * rvCompositionDrug.
     */
    private List<TemplateDetailBean.BodyBean.DetailListBean> cpmList = new ArrayList<>();
    private PrescriptionDrugAdapter cpmAdapter;
    private PrescriptionDrugAdapter tcmAdapter;
    /**
     * Prescription id requested from the presenter; stays 0 when the intent has no extras.
     */
    private int id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_info_cfd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolBarTitle.setText("处方单详情");
        setToolBar(toolBar);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is missing, so an absent id still issues a
            // request for id 0.
            id = bundle.getInt("id");
        }
        rvCompositionDrug.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvDrug.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        tcmAdapter = new PrescriptionDrugAdapter(this);
        cpmAdapter = new PrescriptionDrugAdapter(this);
        rvDrug.setAdapter(tcmAdapter);
        rvCompositionDrug.setAdapter(cpmAdapter);
        // Issued last because the success callback calls setData on both adapters, which must
        // already exist.
        getP().getTemplateDetail(id);
    }

    @Override
    public PrescriptioninfoPresenter newP() {
        return new PrescriptioninfoPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Leaves every view untouched when the body is null; otherwise sets the summary text and fee,
     * splits the rows by type, then reveals each section that has rows.
     */
    public void getTemplateDetailSucceed(TemplateDetailBean templateDetailBean) {
        if (templateDetailBean.getBody() != null) {
            TemplateDetailBean.BodyBean body = templateDetailBean.getBody();
            String str = "";
            // Any drupType other than "SLICE", including null, selects the 颗粒 label; with dose 7
            // and "SLICE" the text becomes "7包中药".
            if ("SLICE".equals(body.getDrupType())) {
                str = "中药";
            } else {
                str = "颗粒";
            }
            tvContent.setText(body.getDose() + "包" + str);
            tvFee.setText(body.getGoodsAmount() + "元");
            if (templateDetailBean.getBody().getDetailList() != null) {
                List<TemplateDetailBean.BodyBean.DetailListBean> detailList = templateDetailBean.getBody().getDetailList();
                for (int i = 0; i < detailList.size(); i++) {
                    // The constant is the receiver of equals, so a row with a null drug type goes
                    // to cpmList instead of throwing.
                    if ("TraditionalChineseMedicine".equals(detailList.get(i).getDrugType())) {
                        tcmList.add(detailList.get(i));
                    } else {
                        cpmList.add(detailList.get(i));
                    }
                }
                cpmAdapter.setData(cpmList);
                tcmAdapter.setData(tcmList);
                cpmAdapter.notifyDataSetChanged();
            }
            if (tcmList.size() > 0) {
                zyLayout.setVisibility(View.VISIBLE);
                // Empty or the literal "[,]" leaves both decoction lines unset; otherwise "3,1"
                // splits into "3" and "1", and each part goes through StringUtil.getNumForString
                // before being placed in the sentence.
                if (TextUtils.isEmpty(body.getFirstCookMethod()) || body.getFirstCookMethod().equals("[,]")) {
                } else {
                    if (body.getFirstCookMethod().contains(",")) {
                        String[] firstCook = body.getFirstCookMethod().split(",");
                        tvFirstCook.setText("头煎药：" + StringUtil.getNumForString(firstCook[0]) + "碗水煎成" + StringUtil.getNumForString(firstCook[1]) + "碗水");
                    }
                    // The second decoction line is filled independently of the first, but only
                    // checked when the first method passed the empty and "[,]" test.
                    if (body.getSecondCookMethod() != null && body.getSecondCookMethod().contains(",")) {
                        String[] secondCook = body.getSecondCookMethod().split(",");
                        tvSecondCook.setText("二煎药：" + StringUtil.getNumForString(secondCook[0]) + "碗水煎成" + StringUtil.getNumForString(secondCook[1]) + "碗水");
                    }
                }
            }
            // Administration and special remarks share one TextView, separated by a line break,
            // and are shown only when non-traditional rows exist.
            if (cpmList.size() > 0) {
                zcyLayout.setVisibility(View.VISIBLE);
                tvFuWay.setText("服法：" + body.getDoctorRemark() + "\n" + "特殊嘱咐：" + body.getSpecialRemark());
            }
        }
    }
}
