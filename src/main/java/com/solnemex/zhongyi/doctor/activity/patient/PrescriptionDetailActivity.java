/*
 * Shows the details of one order: its number, status, creation time, its drugs split into two
 * lists, and text for dose, cook methods and remarks. initData reads the order id from the intent
 * extras and asks the presenter for the detail. getAskOrderDetailSucceed then fills the views. All
 * drug and instruction data are read from the second entry of the body's item list, and those
 * parts are skipped when that entry or its item is absent.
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.adapter.patient.DrugAdapter;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.CommitAskOrderBean;
import com.solnemex.zhongyi.doctor.presenter.patient.PrescriptionDetailPresenter;
import com.solnemex.zhongyi.doctor.util.DateUtils;
import com.solnemex.zhongyi.doctor.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PrescriptionDetailActivity extends BaseActivity<PrescriptionDetailPresenter> {

    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tool_bar_right)
    TextView toolBarRight;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.toolbar_order_detail)
    Toolbar toolBar;
    @BindView(R.id.tv_orderStatus)
    TextView tvOrderStatus;
    @BindView(R.id.tv_orderNum)
    TextView tvOrderNum;
    @BindView(R.id.tv_orderMoney)
    TextView tvOrderMoney;
    @BindView(R.id.ll_orderStaus)
    LinearLayout llOrderStaus;
    @BindView(R.id.ll_chineseMain)
    LinearLayout llChineseMain;
    @BindView(R.id.ll_druyMain)
    LinearLayout llDruyMain;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.order_state)
    TextView orderState;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.rv_chineseMedicine)
    RecyclerView rvChineseMedicine;
    @BindView(R.id.rv_dury)
    RecyclerView rvDury;
    @BindView(R.id.sv_content)
    ScrollView svContent;
    @BindView(R.id.tv_content_pcm)
    TextView tvContentPcm;
    @BindView(R.id.tv_content_tcm)
    TextView tvContentTcm;
    /**
     * tcmAdapter shows tcmList and cpmAdapter shows cpmList. In initData, tcmAdapter is attached
     * to rvDury and cpmAdapter to rvChineseMedicine.
     */
    private DrugAdapter tcmAdapter;
    private DrugAdapter cpmAdapter;

    /**
     * Filled by getAskOrderDetailSucceed: drugs whose type equals "TraditionalChineseMedicine" go
     * to tcmList, and all others go to cpmList.
     */
    private List<CommitAskOrderBean.BodyBean.ItemListBean.ItemBean.DetailListBean> tcmList = new ArrayList<>();
    private List<CommitAskOrderBean.BodyBean.ItemListBean.ItemBean.DetailListBean> cpmList = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        toolBarTitle.setText("订单详情");
        setToolBar(toolBar);
        Bundle bundle = getIntent().getExtras();
        // Without extras, id stays null and the detail request is still made with null.
        if (bundle != null) {
            id = bundle.getString("id");
        }
        tcmAdapter = new DrugAdapter(this);
        cpmAdapter = new DrugAdapter(this);
        rvChineseMedicine.setLayoutManager(new LinearLayoutManager(this));
        rvDury.setLayoutManager(new LinearLayoutManager(this));
        rvDury.setAdapter(tcmAdapter);
        rvChineseMedicine.setAdapter(cpmAdapter);
        getP().getAskOrderDetail(id);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_prescription_detail;
    }

    @Override
    public PrescriptionDetailPresenter newP() {
        return new PrescriptionDetailPresenter();
    }

    /**
     * Order id taken from the "id" extra in initData and passed to the detail request.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void getAskOrderDetailSucceed(CommitAskOrderBean result) {
        CommitAskOrderBean.BodyBean bodyBean = result.getBody();
        // A reply with no body leaves every view untouched.
        if (bodyBean == null) {
            return;
        }
        if (bodyBean != null) {
            orderNum.setText(bodyBean.getOrderNo());
            // Drugs come only from index 1 of the item list. Fewer than two entries, or a null
            // item or detail list there, leaves both lists unfilled.
            if (bodyBean.getItemList() != null && bodyBean.getItemList().size() > 1
                    && bodyBean.getItemList().get(1).getItem() != null
                    && bodyBean.getItemList().get(1).getItem().getDetailList() != null) {
                List<CommitAskOrderBean.BodyBean.ItemListBean.ItemBean.DetailListBean> temdetailList = bodyBean.getItemList().get(1).getItem().getDetailList();
                for (int i = 0; i < temdetailList.size(); i++) {
                    // The constant is compared first, so a drug whose type is null goes to
                    // cpmList.
                    if ("TraditionalChineseMedicine".equals(temdetailList.get(i).getDrugType())) {
                        tcmList.add(temdetailList.get(i));
                    } else {
                        cpmList.add(temdetailList.get(i));
                    }
                }
                cpmAdapter.setData(cpmList);
                tcmAdapter.setData(tcmList);
            }


        }
        if (bodyBean.getItemList() != null && bodyBean.getItemList().size() > 1 && bodyBean.getItemList().get(1).getItem() != null) {
            // A count of zero hides its section: a patent-medicine count of 0 hides llChineseMain,
            // and a traditional-medicine count of 0 hides llDruyMain. Nonzero counts change
            // nothing.
            if (bodyBean.getItemList().get(1).getItem().getPatentMedicineNum() == 0) {
                llChineseMain.setVisibility(View.GONE);
            }
            if (bodyBean.getItemList().get(1).getItem().getTraditionnalMedicineNum() == 0) {
                llDruyMain.setVisibility(View.GONE);
            }
        }
        // Maps the status code to the label shown. A code not listed here leaves orderState's text
        // unchanged.
        switch (bodyBean.getStatus()) {
            case "UNCONFIRM":
                orderState.setText("待确认");
                break;
            case "UNPAY":
                orderState.setText("待支付");
                break;
            case "PAID":
                orderState.setText("已支付");
                break;
            case "CLOSED":
                orderState.setText("已关闭");
                break;
            case "DELIVERED":
                orderState.setText("已发货");
                break;
            case "RECEIVED":
                orderState.setText("已收货");
                break;
            case "AUDIT_REFUND":
                orderState.setText("退款审核");
                break;
            case "REFUNDING":
                orderState.setText("退款中");
                break;
            case "REFUND":
                orderState.setText("已退款");
                break;

        }

        if (bodyBean.getItemList() != null) {
            // createdTime is made into a string by concatenation and then formatted with the
            // YMDHMS pattern. It is shown only when the item list is non-null.
            orderTime.setText(DateUtils.FormatHM(bodyBean.getCreatedTime() + "", DateUtils.YMDHMS_SDF));
        }
        // All text parts start as null and are filled only when the item list has a second entry
        // with an item.
        String contentFirst = null;
        String firstCookMethod = null;
        String secondCookMethod = null;
        String patentMedicine = null;
        String patentMedicineCookMethod = null;
        if (bodyBean.getItemList() != null && bodyBean.getItemList().size() > 1 && bodyBean.getItemList().get(1).getItem() != null) {
            contentFirst = "包数：" + bodyBean.getItemList().get(1).getItem().getDose() + "包";
            // The doctor-remark line is built together with the special remark, so it is shown
            // only when a special remark exists.
            if (!TextUtils.isEmpty(bodyBean.getItemList().get(1).getItem().getSpecialRemark())) {
                patentMedicine = "特殊嘱咐：" + bodyBean.getItemList().get(1).getItem().getSpecialRemark();
                patentMedicineCookMethod = "服法：" + bodyBean.getItemList().get(1).getItem().getDoctorRemark();
            }
            // A first cook method that is empty or exactly "[,]" is skipped. The second method is
            // read only inside this branch, so a second method without a first never shows.
            if (!TextUtils.isEmpty(bodyBean.getItemList().get(1).getItem().getFirstCookMethod()) && !bodyBean.getItemList().get(1).getItem().getFirstCookMethod().equals("[,]")) {
                if (bodyBean.getItemList().get(1).getItem().getFirstCookMethod().contains(",")) {
                    // Split on commas. For "3,1", part 0 is "3" and part 1 is "1", and each passes
                    // through StringUtil.getNumForString before being placed around the
                    // bowls-of-water wording.
                    String[] first = bodyBean.getItemList().get(1).getItem().getFirstCookMethod().split(",");
                    firstCookMethod = "头煎药：" + StringUtil.getNumForString(first[0]) + "碗水煎成" + StringUtil.getNumForString(first[1]) + "碗水";
                }
                if (!TextUtils.isEmpty(bodyBean.getItemList().get(1).getItem().getSecondCookMethod()) && bodyBean.getItemList().get(1).getItem().getSecondCookMethod().contains(",")) {
                    String[] second = bodyBean.getItemList().get(1).getItem().getSecondCookMethod().split(",");
                    secondCookMethod = "二煎药：" + StringUtil.getNumForString(second[0]) + "碗水煎成" + StringUtil.getNumForString(second[1]) + "碗水";
                }
            }

            // Without a first cook method only the dose line shows. With one, the dose, the first
            // and any second cook-method line are joined by newlines.
            if (TextUtils.isEmpty(firstCookMethod)) {
                tvContentTcm.setVisibility(View.VISIBLE);
                tvContentTcm.setText(contentFirst);
            } else {
                tvContentTcm.setVisibility(View.VISIBLE);
                tvContentTcm.setText(contentFirst + "\n" + firstCookMethod + (TextUtils.isEmpty(secondCookMethod) ? "" : "\n" + secondCookMethod));
            }
            // The remark view is set only when a special remark was found, with the doctor-remark
            // line above it. Otherwise its visibility and text are left unchanged.
            if (!TextUtils.isEmpty(patentMedicine)) {
                tvContentPcm.setVisibility(View.VISIBLE);
                tvContentPcm.setText(patentMedicineCookMethod + "\n" + patentMedicine);
            }
        }

    }
}
