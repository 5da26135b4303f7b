/*
 * Lets a doctor build a list of herbal and patent medicines, then save it as a new or edited
 * template or submit it as an ask, visit or book prescription order. initData reads the
 * PRESCRIPTION_TYPE extra to pick the mode, sets the toolbar button text that onViewClicked later
 * compares against, and asks the presenter for the login user or template; the presenter answers
 * through the public *Succeed methods. Typing in etName searches drugs in a DrugPopupWindow, and
 * picking a drug and then a spec in DrugSizePopupWindow fills medicine, drugId, sizeId and
 * drugPrice. The add button turns these into a MedicineBean in allDrugList and rebuilds the chips
 * in flMedicine, where allDrugList entries come first and otcMedicineBeanList entries follow, so
 * chip positions double as list indices. The fee fields are shared by every handler: sinngleTcmFee
 * times the dose count in zyNumber, plus cpmFee, gives allDrugFee, and askFee is added to the
 * shown total for ask orders.
 */
package com.solnemex.zhongyi.doctor.activity.template;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.activity.code.LookDetailActivity;
import com.solnemex.zhongyi.doctor.activity.patient.ChatActivity;
import com.solnemex.zhongyi.doctor.activity.patient.PrescriptionHistoryActivity;
import com.solnemex.zhongyi.doctor.activity.visits.VisitDetailActivity;
import com.solnemex.zhongyi.doctor.adapter.template.DrugAdapter;
import com.solnemex.zhongyi.doctor.adapter.template.DrugSizeAdapter;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.CreateAskBean;
import com.solnemex.zhongyi.doctor.bean.CreateVisitBean;
import com.solnemex.zhongyi.doctor.bean.DrugBean;
import com.solnemex.zhongyi.doctor.bean.DrugDetailBean;
import com.solnemex.zhongyi.doctor.bean.LoginUserBean;
import com.solnemex.zhongyi.doctor.bean.MedicineBean;
import com.solnemex.zhongyi.doctor.bean.OtcMedicineBean;
import com.solnemex.zhongyi.doctor.bean.TemplateDetailBean;
import com.solnemex.zhongyi.doctor.enums.OrderType;
import com.solnemex.zhongyi.doctor.enums.PrescriptionType;
import com.solnemex.zhongyi.doctor.enums.ToLookWayType;
import com.solnemex.zhongyi.doctor.presenter.template.AddTemplatePresenter;
import com.solnemex.zhongyi.doctor.util.GoToActivityUtil;
import com.solnemex.zhongyi.doctor.util.StringUtil;
import com.solnemex.zhongyi.doctor.util.ToastUtil;
import com.solnemex.zhongyi.doctor.util.Validator;
import com.solnemex.zhongyi.doctor.view.DrugPopupWindow;
import com.solnemex.zhongyi.doctor.view.FlowLayout;
import com.solnemex.zhongyi.doctor.view.pwddialog.DrugSizePopupWindow;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * One screen serves three modes chosen by PrescriptionType: DETAIL edits an existing template, NEW
 * creates one, and OPEN writes a prescription for an order; the presenter type is bound through
 * BaseActivity's generic parameter.
 */
public class AddTemplateActivity extends BaseActivity<AddTemplatePresenter> {

    @BindView(R.id.text_fee_name)
    TextView textFeeName;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_size)
    EditText etSize;
    @BindView(R.id.iv_add)
    TextView ivAdd;
    @BindView(R.id.lv_write_out_aprescription)
    RecyclerView lvWriteOutAprescription;
    @BindView(R.id.textView10)
    TextView textView10;
    @BindView(R.id.tv_yp)
    TextView tvYp;
    @BindView(R.id.tv_kl)
    TextView tvKl;
    /**
     * Dose count; its text is parsed as an integer and multiplies the per-dose herbal fee in every
     * fee recalculation.
     */
    @BindView(R.id.zy_number)
    EditText zyNumber;
    @BindView(R.id.iv_sub_num)
    ImageView ivSubNum;
    @BindView(R.id.iv_add_num)
    ImageView ivAddNum;
    @BindView(R.id.textView12)
    TextView textView12;
    @BindView(R.id.tv_meself)
    TextView tvMeself;
    @BindView(R.id.tv_yaocj)
    TextView tvYaocj;
    @BindView(R.id.textView9)
    TextView textView9;
    @BindView(R.id.tv_fu)
    TextView tvFu;
    @BindView(R.id.tv_first_start)
    EditText tvFirstStart;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.tv_first_two)
    EditText tvFirstTwo;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.tv_second_one)
    EditText tvSecondOne;
    @BindView(R.id.textView15)
    TextView textView15;
    @BindView(R.id.tv_second_two)
    EditText tvSecondTwo;
    @BindView(R.id.tv_piperzine)
    TextView tvPiperzine;
    @BindView(R.id.et_eat_way)
    EditText etEatWay;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.et_bz)
    EditText etBz;
    @BindView(R.id.zcy_list)
    LinearLayout zcyList;
    @BindView(R.id.tv_add_zcy)
    TextView tvAddZcy;
    @BindView(R.id.zy_list)
    LinearLayout zyList;
    @BindView(R.id.tv_add_zy)
    TextView tvAddZy;
    /**
     * Its visibility decides whether the four decoction fields must be filled before saving or
     * submitting; tv_yp makes it visible.
     */
    @BindView(R.id.yp_layout)
    RelativeLayout ypLayout;
    @BindView(R.id.bt_addDrug)
    Button btAddDrug;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_template)
    TextView tvTemplate;
    @BindView(R.id.cb_template)
    CheckBox cbTemplate;
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tool_bar_right)
    TextView toolBarRight;
    @BindView(R.id.toolbar_add_template)
    Toolbar toolBar;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.rl_ss)
    RelativeLayout rlSs;
    @BindView(R.id.et_seek)
    EditText etSeek;
    @BindView(R.id.tv_size)
    TextView tvSize;
    /**
     * Holds one chip per medicine; the delete handlers look up a chip's position here and use it
     * as the index into allDrugList, or, after subtracting allDrugList.size(), into
     * otcMedicineBeanList.
     */
    @BindView(R.id.fl_medicine)
    FlowLayout flMedicine;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    /**
     * Visibility doubles as a flag: visible means at least one patent medicine is listed, and then
     * the remark and usage fields become required.
     */
    @BindView(R.id.ll_pcm)
    LinearLayout llPcm;
    /**
     * Visibility doubles as a flag: visible means at least one herbal medicine is listed, and then
     * the dose count and decoction fields become required.
     */
    @BindView(R.id.ll_dcm)
    LinearLayout llDcm;
    @BindView(R.id.tv_fee_ask)
    TextView tvFeeAsk;
    @BindView(R.id.tv_weight)
    TextView tvWeight;

    /**
     * Bottom bar with the fee totals; it is shown in OPEN mode once a medicine is added and hidden
     * again when the list empties.
     */
    @BindView(R.id.ll_open_bottom)
    LinearLayout llOpenBottom;
    @BindView(R.id.tv_all_fee)
    TextView tvAllFee;
    @BindView(R.id.tv_fee_drug)
    TextView tvFeeDrug;

    /**
     * Row for the consultation fee; getLoginUserSucceed hides it for non-ask orders.
     */
    @BindView(R.id.rl_ask)
    RelativeLayout rlAsk;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;

    private LayoutInflater mInflater;
    /**
     * Page index for the drug search; a new search or refresh resets it to 0 and load-more
     * increments it.
     */
    private int pageNo = 0;
    private int pageSize = 10;
    private List<MedicineBean> allDrugList = new ArrayList<>();
    private List<OtcMedicineBean> otcMedicineBeanList = new ArrayList<>();
    /**
     * Id of the chosen spec, or -1 when none is chosen; the add button refuses to add while it is
     * -1.
     */
    private int sizeId = -1;
    /**
     * Id of the drug picked in the search popup, or -1; the spec button needs it to fetch the
     * drug's specs.
     */
    private int drugId = -1;
    /**
     * Template id from the extras; in OPEN mode a value of 0 or -1 means no template was passed.
     */
    private int templateId = -1;
    /**
     * Drug picked from the search popup; null means nothing is picked and the add button shows a
     * toast instead of adding.
     */
    private DrugBean.BodyBean.RowsBean medicine;
    private DrugPopupWindow drugPopupWindow;
    private DrugSizePopupWindow drugSizePopupWindow;
    /**
     * Type string of the picked drug, such as "ChinesePatentMedicine" or
     * "TraditionalChineseMedicine", which decides which fee field the new entry adds to.
     */
    private String medicineType;
    /**
     * JSON of allDrugList written by checkData; the save and confirm branches read it right after
     * checkData returns true.
     */
    String str_medicine;
    /**
     * JSON of otcMedicineBeanList written by checkData and sent when a new template is created.
     */
    String strOtcMedicine;
    /**
     * Last text typed into etName; refresh and load-more repeat the search with it.
     */
    private String str_search;
    /**
     * "SLICE" or "GRANULE"; sent with every template or order request and restored from a loaded
     * template.
     */
    private String drugType = "SLICE";
    /**
     * Sent with each request; tv_meself sets it true and tv_yaocj false.
     */
    private boolean cookingByUser = false;
    //医生问诊单费用
    private double askFee = 0;
    //1次处方费用
    private double allDrugFee = 0;
    /**
     * Sum of the prices of the herbal entries for one dose; it is multiplied by the dose count,
     * unlike cpmFee.
     */
    private double sinngleTcmFee = 0;
    /**
     * Sum of the prices of the patent entries; added once regardless of the dose count.
     */
    private double cpmFee = 0;
    /**
     * Unit price of the chosen spec; the add button multiplies it by the entered quantity.
     */
    private double drugPrice = 0;
    /**
     * True when OPEN mode was started with a template id; after an ask order is created it sends
     * the user to the chat screen instead of returning a result.
     */
    private boolean isHistory = false;
    private PrescriptionType prescriptionType;
    /**
     * Set from the extras in OPEN mode only; it chooses which order request tv_submit sends and
     * whether askFee is added to the total.
     */
    private OrderType orderType;
    /**
     * Visit id from the extras; passed on to the history and template screens and to visit and
     * book orders.
     */
    private int visitOrderId;
    private int buyerUserId;
    /**
     * Set to false when a drug is picked or an OTC item is added, and back to true once the user
     * types again.
     */
    private boolean isShowDrugPop = true;

    /**
     * One handler for all the clickable views; each case validates its inputs first and returns
     * early with a toast when one is missing.
     */
    @OnClick({R.id.tool_bar_right, R.id.iv_add, R.id.tv_kl, R.id.tv_meself, R.id.tv_size, R.id.iv_add_num,
            R.id.iv_sub_num, R.id.tv_yaocj, R.id.tv_yp, R.id.tv_submit, R.id.tv_template})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tool_bar_right:
                // The button text is set by initData per mode, so comparing it here tells apart
                // template edit, new template and OPEN mode.
                if (toolBarRight.getText().toString().equals("保存")) {
                    if (checkData()) {
                        // Each decoction is sent as "[water,yield]" built from two fields; for
                        // example 3 and 1 give "[3,1]", and two empty fields give "[,]".
                        getP().editMedicineModel(templateId, str_medicine, "DOCTOR", "", zyNumber.getText().toString(),
                                drugType, cookingByUser, "[" + tvFirstStart.getText().toString() + "," + tvFirstTwo.getText().toString() + "]",
                                "[" + tvSecondOne.getText().toString() + "," + tvSecondTwo.getText().toString() + "]", etEatWay.getText().toString(),
                                etBz.getText().toString(),edTitle.getText().toString());
                    }
                } else if (toolBarRight.getText().toString().equals("确定")) {
                    if (checkData()) {
                        // Unlike the edit call, creating a template also sends the OTC JSON that
                        // checkData stored in strOtcMedicine.
                        getP().newMedicineModel(str_medicine, "DOCTOR", "", zyNumber.getText().toString(),
                                drugType, cookingByUser, "[" + tvFirstStart.getText().toString() + "," + tvFirstTwo.getText().toString() + "]",
                                "[" + tvSecondOne.getText().toString() + "," + tvSecondTwo.getText().toString() + "]", etEatWay.getText().toString(),
                                etBz.getText().toString(),edTitle.getText().toString(),strOtcMedicine);
                    }
                } else if (toolBarRight.getText().toString().equals("历史处方")) {
                    // Opens the prescription history for this visit and buyer, passing the order
                    // type along.
                    Bundle bundle = new Bundle();
                    bundle.putInt("visitId", visitOrderId);
                    bundle.putInt("buyerUserId", buyerUserId);
                    bundle.putSerializable("ORDER_TYPE", orderType);
                    GoToActivityUtil.toNextActivity(this, PrescriptionHistoryActivity.class, bundle);
                }
                break;
            // Checks run in order: a drug must be picked, a quantity entered and above zero, and a
            // spec chosen.
            case R.id.iv_add:
                if (medicine == null) {
                    ToastUtil.ShowShort(this, "请先选择药材");
                    return;
                } else if (TextUtils.isEmpty(etSize.getText().toString().trim())) {
                    ToastUtil.ShowShort(this, "请先输入药材数量");
                    return;
                } else if (Integer.parseInt(etSize.getText().toString().trim()) <= 0) {
                    ToastUtil.ShowShort(this, "请先输入大于0的药材数量");
                    return;
                }else if (sizeId == -1) {
                    ToastUtil.ShowShort(this, "请先输入药品规格");
                    return;
                }
                // The stored price is the spec's unit price times the quantity; for example 0.5
                // times 10 gives 5.0. The spec id, not drugId, is stored as the entry's id.
                allDrugList.add(new MedicineBean(sizeId, Integer.parseInt(etSize.getText().toString()), etName.getText().toString(), medicineType, tvSize.getText().toString(), drugPrice * Integer.parseInt(etSize.getText().toString())));
                // Every chip is removed and rebuilt from both lists, and both fee sums restart at
                // 0 so they are recomputed from allDrugList alone.
                flMedicine.removeAllViews();
                sinngleTcmFee = 0;
                cpmFee = 0;
                if (allDrugList != null) {
                    Log.e("SHAN", "allDrugList.size() = " + allDrugList.size());
                    for (int i = 0; i < allDrugList.size(); i++) {
                        // Inflated with attachToRoot false so the chip can be added to flMedicine
                        // later, once its text and delete listener are set.
                        RelativeLayout relativeLayout= (RelativeLayout)mInflater.inflate(R.layout.shop_type_item_item,
                                flMedicine,false);
                        // The chip has no parent yet, so getRootView returns the chip itself and
                        // the lookups below search inside it.
                        View shop_type_item = relativeLayout.getRootView();
                        ImageView iv_del =(ImageView)shop_type_item.findViewById(R.id.iv_del);
                        TextView shop_type_item_tv = (TextView)shop_type_item.findViewById(R.id.tv_title);
                        // Entries of any other type add to neither fee and show neither section.
                        if ("ChinesePatentMedicine".equals(allDrugList.get(i).getType())) {
                            llPcm.setVisibility(View.VISIBLE);
                            Log.e("SHAN", "cpmFee = " + cpmFee);
                            Log.e("SHAN", "allDrugList.get(i).getDrugPrice() = " + allDrugList.get(i).getDrugPrice());
                            cpmFee = cpmFee + allDrugList.get(i).getDrugPrice();
                        } else if ("TraditionalChineseMedicine".equals(allDrugList.get(i).getType())) {
                            llDcm.setVisibility(View.VISIBLE);
                            Log.e("SHAN", "sinngleTcmFee = " + sinngleTcmFee);
                            Log.e("SHAN", "allDrugList.get(i).getDrugPrice() = " + allDrugList.get(i).getDrugPrice());
                            sinngleTcmFee = sinngleTcmFee + allDrugList.get(i).getDrugPrice();
                        }
                        shop_type_item_tv.setText(allDrugList.get(i).getName() + allDrugList.get(i).getNum() + allDrugList.get(i).getUnit());
                        // Each chip gets its own listener that finds its position when clicked,
                        // because earlier deletions shift the positions of later chips.
                        iv_del.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View arg0) {
                                int index = flMedicine.indexOfChild(relativeLayout);
                                //局部刷新，删除该条数据
                                Log.e("SHAN","index = "+ index);
                                //计算减去删除的部分
                                if ("ChinesePatentMedicine".equals(allDrugList.get(index).getType())) {
                                    // The fee is subtracted before the entry is removed, because
                                    // the price is read from the entry at index.
                                    cpmFee = cpmFee - allDrugList.get(index).getDrugPrice();
                                } else {
                                    sinngleTcmFee = sinngleTcmFee - allDrugList.get(index).getDrugPrice();
                                }

                                Log.e("SHAN", "我是删除2号，我在这里做了总价的计算");

                                // An empty dose field counts as one dose here, through
                                // getDoseCount.
                                allDrugFee = sinngleTcmFee * getDoseCount() + cpmFee;
                                tvFeeDrug.setText(StringUtil.getTwoDigit(allDrugFee) + "元");
                                if (orderType == OrderType.ASK) {
                                    Log.e("SHAN", "ASK");
                                    tvAllFee.setText(StringUtil.getTwoDigit(allDrugFee + askFee) + "元");
                                } else {
                                    Log.e("SHAN", "!ASK");
                                    tvAllFee.setText(StringUtil.getTwoDigit(allDrugFee) + "元");
                                }

                                // This relies on the chip at position index belonging to the list
                                // entry at index.
                                flMedicine.removeViewAt(index);
                                allDrugList.remove(index);
                                // Both sections are hidden and then shown again for each type
                                // still in the list, so a section disappears with its last entry.
                                llPcm.setVisibility(View.GONE);
                                llDcm.setVisibility(View.GONE);
                                for (int j = 0; j < allDrugList.size(); j++) {
                                    if ("ChinesePatentMedicine".equals(allDrugList.get(j).getType())) {
                                        llPcm.setVisibility(View.VISIBLE);
                                    } else if ("TraditionalChineseMedicine".equals(allDrugList.get(j).getType())) {
                                        llDcm.setVisibility(View.VISIBLE);
                                    }
                                }
                                // The bottom bar stays visible while any herbal, patent or OTC
                                // entry remains.
                                if(allDrugList.size() == 0 && otcMedicineBeanList.size() == 0){
                                    llOpenBottom.setVisibility(View.GONE);
                                }
                            }
                        });
                        flMedicine.addView(relativeLayout);
                    }
                    //对otc的处理流程
                    for (int i = allDrugList.size(); i < otcMedicineBeanList.size() + allDrugList.size(); i++) {
                        RelativeLayout relativeLayout= (RelativeLayout)mInflater.inflate(R.layout.shop_type_item_item,
                                flMedicine,false);
                        View shop_type_item = relativeLayout.getRootView();
                        ImageView iv_del =(ImageView)shop_type_item.findViewById(R.id.iv_del);
                        TextView shop_type_item_tv = (TextView)shop_type_item.findViewById(R.id.tv_title);
                        iv_del.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View arg0) {
                                int index = flMedicine.indexOfChild(relativeLayout);
                                Log.e("SHAN", "allDrugList.size() = " + allDrugList.size());
                                Log.e("SHAN", "index = " + index);
                                Log.e("SHAN", "finalI = " + otcMedicineBeanList.size());
                                flMedicine.removeViewAt(index);
                                // Subtracting the drug count turns the chip position back into an
                                // OTC list index; this removal leaves the fee fields as they are.
                                otcMedicineBeanList.remove(index - allDrugList.size());
                            }
                        });
                        shop_type_item_tv.setText(otcMedicineBeanList.get(i - allDrugList.size()).getName() + otcMedicineBeanList.get(i - allDrugList.size()).getNum() + otcMedicineBeanList.get(i - allDrugList.size()).getUnit());
                        flMedicine.addView(relativeLayout);
                    }
                }

                XLog.e("SHAN", "medicineType = " + medicineType);
                Log.e("SHAN", "我是减3号，我在这里做了总价的计算");
                // Total for the prescription: for example a per-dose herbal sum of 12.5, 3 doses
                // and a patent sum of 20 give 12.5 × 3 + 20 = 57.5.
                allDrugFee = sinngleTcmFee * getDoseCount() + cpmFee;
                Log.e("SHAN", "bbbbbbbbbbb");
                tvFeeDrug.setText(StringUtil.getTwoDigit(allDrugFee) + "元");
                if (orderType == OrderType.ASK) {
                    tvAllFee.setText(StringUtil.getTwoDigit(allDrugFee + askFee) + "元");
                } else {
                    tvAllFee.setText(StringUtil.getTwoDigit(allDrugFee) + "元");
                }
                // The pick state is cleared so the next add needs a new drug, spec and quantity.
                // Clearing etName replaces characters, so the TextWatcher leaves isShowDrugPop
                // false and starts no search.
                medicine = null;
                medicineType = null;
                drugPrice = 0;
                drugId = -1;
                sizeId = -1;
                tvSize.setText("");
                etName.setText("");
                etSize.setText("");
                // The fee bar belongs to OPEN mode; template modes never show it from here.
                if (prescriptionType == PrescriptionType.OPEN)
                    llOpenBottom.setVisibility(View.VISIBLE);
                break;
            // Empty counts as 0, so the first tap gives 1; otherwise the count goes up by one and
            // the fee is recomputed with the new value.
            case R.id.iv_add_num:
                if (TextUtils.isEmpty(zyNumber.getText().toString())) {
                    zyNumber.setText("1");
                } else {
                    zyNumber.setText("" + (Integer.parseInt(zyNumber.getText().toString()) + 1));
                }
                Log.e("SHAN", "我是iv_add_num，我在这里做了总价的计算");
                allDrugFee = sinngleTcmFee * Integer.parseInt(zyNumber.getText().toString()) + cpmFee;
                tvFeeDrug.setText(StringUtil.getTwoDigit(allDrugFee) + "元");
                if (orderType == OrderType.ASK) {
                    tvAllFee.setText(StringUtil.getTwoDigit(allDrugFee + askFee) + "元");

                } else {
                    tvAllFee.setText(StringUtil.getTwoDigit(allDrugFee) + "元");
                }
                break;
            // The count never drops below 1: an empty field or 1 is set to 1 with a toast,
            // anything larger goes down by one.
            case R.id.iv_sub_num:
                if (TextUtils.isEmpty(zyNumber.getText().toString()) || Integer.parseInt(zyNumber.getText().toString()) == 1) {
                    zyNumber.setText("1");
                    showTs("已经是最低数目了，不能再减了");
                } else {
                    zyNumber.setText("" + (Integer.parseInt(zyNumber.getText().toString()) - 1));
                }
                Log.e("SHAN", "我是iv_sub_num，我在这里做了总价的计算");
                allDrugFee = sinngleTcmFee * Integer.parseInt(zyNumber.getText().toString()) + cpmFee;
                tvFeeDrug.setText(StringUtil.getTwoDigit(allDrugFee) + "元");
                if (orderType == OrderType.ASK) {
                    tvAllFee.setText(StringUtil.getTwoDigit(allDrugFee + askFee) + "元");
                } else {
                    tvAllFee.setText(StringUtil.getTwoDigit(allDrugFee) + "元");
                }
                break;
            // Selects slices, shows the decoction fields and swaps the highlight styles between
            // the two type buttons.
            case R.id.tv_yp:
                drugType = "SLICE";
                ypLayout.setVisibility(View.VISIBLE);
                tvYp.setTextColor(getResources().getColor(R.color.red));
                tvYp.setBackground(getResources().getDrawable(R.drawable.btn_blackfram_bg));
                tvKl.setTextColor(getResources().getColor(R.color.sub_title));
                tvKl.setBackground(getResources().getDrawable(R.drawable.gradient_box));
                break;
            // Granules can't be chosen from this button; it only shows a toast, though a loaded
            // template can still set "GRANULE".
            case R.id.tv_kl:
                ToastUtil.ImageToastMessger(this, "暂不支持颗粒，相关功能后续开放", R.mipmap.icon_happy);
                break;
            // Pharmacy cooking: clears cookingByUser and highlights this button over tv_meself.
            case R.id.tv_yaocj:
                cookingByUser = false;
                tvYaocj.setTextColor(getResources().getColor(R.color.red));
                tvYaocj.setBackground(getResources().getDrawable(R.drawable.btn_blackfram_bg));
                tvMeself.setTextColor(getResources().getColor(R.color.sub_title));
                tvMeself.setBackground(getResources().getDrawable(R.drawable.gradient_box));
                break;
            // Self cooking: sets cookingByUser and highlights this button over tv_yaocj.
            case R.id.tv_meself:
                cookingByUser = true;
                tvMeself.setTextColor(getResources().getColor(R.color.red));
                tvMeself.setBackground(getResources().getDrawable(R.drawable.btn_blackfram_bg));
                tvYaocj.setTextColor(getResources().getColor(R.color.sub_title));
                tvYaocj.setBackground(getResources().getDrawable(R.drawable.gradient_box));
                break;
            // The popup opens at once and is filled later, when getDrugDetailSucceed gets the
            // drug's specs.
            case R.id.tv_size:
                if (drugId == -1) {
                    ToastUtil.ShowShort(this, "请先选择药品");
                    return;
                }
                getP().getDrugDetail(drugId);
                showDrugSizeMenuPw();
                break;
            // Runs the same content checks as checkData, without the title check, since the title
            // field is hidden in OPEN mode.
            case R.id.tv_submit:
                // Dose count and decoction fields are required only while herbal entries exist,
                // and the decoction fields only when slices are chosen.
                if (llDcm.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(zyNumber.getText().toString().trim())) {
                        ToastUtil.ShowShort(this, "请先输入药材数量");
                        return;
                    } else if (ypLayout.getVisibility() == View.VISIBLE) {
                        if (TextUtils.isEmpty(tvFirstStart.getText().toString().trim())) {
                            ToastUtil.ShowShort(this, "请先输入头煎药所需水的碗数");
                            return;
                        } else if (TextUtils.isEmpty(tvFirstTwo.getText().toString().trim())) {
                            ToastUtil.ShowShort(this, "请先输入头煎药煎成药的分量");
                            return;
                        } else if (TextUtils.isEmpty(tvSecondOne.getText().toString().trim())) {
                            ToastUtil.ShowShort(this, "请先输入二煎药所需水的碗数");
                            return;
                        } else if (TextUtils.isEmpty(tvSecondTwo.getText().toString().trim())) {
                            ToastUtil.ShowShort(this, "请先输入二煎药煎成药的分量");
                            return;
                        }
                    }
                }
                // Patent entries need both the remark and the usage text.
                if (llPcm.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(etBz.getText().toString().trim())) {
                        ToastUtil.ShowShort(this, "请先输入嘱咐");
                        return;
                    } else if (TextUtils.isEmpty(etEatWay.getText().toString().trim())) {
                        ToastUtil.ShowShort(this, "请先输入服法");
                        return;
                    }
                }
                // At least one herbal, patent or OTC entry is required before anything is sent.
                List<MedicineBean> medicines = new ArrayList<>();
                medicines.addAll(allDrugList);
                List<OtcMedicineBean> otcMedicineBeans = new ArrayList<>();
                otcMedicineBeans.addAll(otcMedicineBeanList);
                if (medicines.size() == 0 && otcMedicineBeans.size() == 0) {
                    ToastUtil.ShowShort(this, "请先输入药材清单");
                    return;
                }
                //生成GSON对象
                Gson gson = new Gson();
                String medicineJson = gson.toJson(medicines);
                String otcDrugsJson = gson.toJson(otcMedicineBeans);

                Log.e("SHAN", "medicines= " + medicines);
                // Disabled once the form is valid so repeated taps do not create several orders.
                // onResume makes it clickable again.
                tvSubmit.setClickable(false);
                // orderType is set only in OPEN mode; when it matches none of the three types no
                // request is sent.
                if (orderType == OrderType.ASK) {
                    Log.e("SHAN", "cbTemplate.isChecked() = " + cbTemplate.isChecked());
                    // Ask orders go to the buyer's user id and carry the OTC list as JSON; visit
                    // and book orders below send the visit id and no OTC list.
                    getP().createAskOrder(medicineJson, "DOCTOR", "", zyNumber.getText().toString(), drugType, cookingByUser, "[" + tvFirstStart.getText().toString() + "," + tvFirstTwo.getText().toString() + "]",
                            "[" + tvSecondOne.getText().toString() + "," + tvSecondTwo.getText().toString() + "]", etEatWay.getText().toString(),
                            etBz.getText().toString(), buyerUserId + "", cbTemplate.isChecked(), otcDrugsJson);
                } else if (orderType == OrderType.VISIT) {
                    getP().createVisitOrder(medicineJson, "DOCTOR", "", zyNumber.getText().toString(), drugType, cookingByUser, "[" + tvFirstStart.getText().toString() + "," + tvFirstTwo.getText().toString() + "]",
                            "[" + tvSecondOne.getText().toString() + "," + tvSecondTwo.getText().toString() + "]", etEatWay.getText().toString(),
                            etBz.getText().toString(), visitOrderId + "", cbTemplate.isChecked());
                } else if (orderType == OrderType.BOOK) {
                    getP().createBookOrder(medicineJson, "DOCTOR", "", zyNumber.getText().toString(), drugType, cookingByUser, "[" + tvFirstStart.getText().toString() + "," + tvFirstTwo.getText().toString() + "]",
                            "[" + tvSecondOne.getText().toString() + "," + tvSecondTwo.getText().toString() + "]", etEatWay.getText().toString(),
                            etBz.getText().toString(), visitOrderId + "", cbTemplate.isChecked());
                }

                break;
            // Opens the template list in OPEN mode with the same visit, buyer and order type, so a
            // template chosen there can reopen this screen with an id.
            case R.id.tv_template:
                Bundle bundle = new Bundle();
                bundle.putString("type", "template");
                bundle.putInt("visitId", visitOrderId);
                bundle.putInt("buyerUserId", buyerUserId);
                bundle.putSerializable("ORDER_TYPE", orderType);
                bundle.putSerializable("PRESCRIPTION_TYPE", PrescriptionType.OPEN);
                GoToActivityUtil.toNextActivity(this, PrescriptionTemplateActivity.class, bundle);
                break;
        }
    }

    /**
     * Undoes the setClickable(false) made in tv_submit when the user comes back to this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        tvSubmit.setClickable(true);
    }

    /**
     * The dose count from zyNumber; an empty field is treated as 1.
     */
    private int getDoseCount() {
        String dose = zyNumber.getText().toString();
        return TextUtils.isEmpty(dose) ? 1 : Integer.parseInt(dose);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this); // 绑定到 Activity

    }

    /**
     * Returns false at the first missing input, after showing a toast. On success it stores both
     * lists as JSON in str_medicine and strOtcMedicine, which the save and confirm branches send,
     * so it must run before those requests.
     */
    private boolean checkData() {
        // A template needs a title; this check is what separates checkData from the tv_submit
        // checks.
        if (TextUtils.isEmpty(edTitle.getText().toString().trim())) {
            ToastUtil.ShowShort(this, "请先输入模板标题");
            return false;
        }
        if (llDcm.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(zyNumber.getText().toString().trim())) {
                ToastUtil.ShowShort(this, "请先输入药材数量");
                return false;
            } else if (ypLayout.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(tvFirstStart.getText().toString().trim())) {
                    ToastUtil.ShowShort(this, "请先输入头煎药所需水的碗数");
                    return false;
                } else if (TextUtils.isEmpty(tvFirstTwo.getText().toString().trim())) {
                    ToastUtil.ShowShort(this, "请先输入头煎药煎成药的分量");
                    return false;
                } else if (TextUtils.isEmpty(tvSecondOne.getText().toString().trim())) {
                    ToastUtil.ShowShort(this, "请先输入二煎药所需水的碗数");
                    return false;
                } else if (TextUtils.isEmpty(tvSecondTwo.getText().toString().trim())) {
                    ToastUtil.ShowShort(this, "请先输入二煎药煎成药的分量");
                    return false;
                }
            }
        }
        if (llPcm.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(etBz.getText().toString().trim())) {
                ToastUtil.ShowShort(this, "请先输入嘱咐");
                return false;
            } else if (TextUtils.isEmpty(etEatWay.getText().toString().trim())) {
                ToastUtil.ShowShort(this, "请先输入服法");
                return false;
            }
        }
        List<MedicineBean> medicines = new ArrayList<>();
        medicines.addAll(allDrugList);
        List<OtcMedicineBean> otcMedicineBeans = new ArrayList<>();
        otcMedicineBeans.addAll(otcMedicineBeanList);
        if (medicines.size() == 0 && otcMedicineBeans.size() == 0) {
            ToastUtil.ShowShort(this, "请先输入药材清单");
            return false;
        }
        //生成GSON对象
        Gson gson = new Gson();
        str_medicine = gson.toJson(medicines);
        strOtcMedicine = gson.toJson(otcMedicineBeans);
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_write_main2;
    }

    /**
     * Mode setup from the extras; with no extras, no mode is set and only the toolbar and
     * listeners are prepared.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mInflater = LayoutInflater.from(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            prescriptionType = (PrescriptionType) bundle.getSerializable("PRESCRIPTION_TYPE");
            // Template edit: the id comes from "id" and the template is loaded at once.
            if (prescriptionType == PrescriptionType.DETAIL) {
                templateId = bundle.getInt("id");
                toolBarTitle.setText(prescriptionType.getLabel());
                toolBarRight.setText("保存");
                getP().getTemplateDetail(templateId);
            } else if (prescriptionType == PrescriptionType.OPEN) {
                // getSerializable returns null when "ORDER_TYPE" is missing, and then no order
                // branch in tv_submit matches.
                orderType = (OrderType) bundle.getSerializable("ORDER_TYPE");
                visitOrderId = bundle.getInt("visitId");

                toolBarTitle.setText(prescriptionType.getLabel());
                toolBarRight.setText("历史处方");
                tvTemplate.setVisibility(View.VISIBLE);
                edTitle.setVisibility(View.GONE);
                // Loads the doctor's consultation fee with flag false, so its callback does not
                // load a template.
                getP().getLoginUser(false);
                buyerUserId = bundle.getInt("buyerUserId");
                templateId = bundle.getInt("id");
                // getInt returns 0 for a missing key, so both 0 and -1 mean no template was
                // passed.
                if (templateId != -1 && templateId != 0) {
                    isHistory = true;
                    // With flag true the callback loads the template after askFee is set, so the
                    // template's totals can include the consultation fee.
                    getP().getLoginUser(true);
                } else {
                    isHistory = false;
                }
            } else if (prescriptionType == PrescriptionType.NEW) {
                toolBarTitle.setText("添加模板");
                toolBarRight.setText("确定");
            }
        }
        toolBarRight.setVisibility(View.VISIBLE);
        setToolBar(toolBar);

        // Runs after the mode is set up so the watchers see its fields.
        initListener();
    }

    /**
     * Adds the watchers that drive the drug search and recompute the fee when the dose count
     * changes.
     */
    private void initListener() {
        etName.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // count is the number of characters being replaced; it is 0 for pure insertions
                // such as typing, which turns the search back on, while setText over a non-empty
                // field leaves the flag unchanged.
                if (count == 0) {
                    isShowDrugPop = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change starts a new search at page 0; Chinese text is sent as the first
                // query parameter and any other text as the second.
                if (isShowDrugPop) {
                    str_search = s.toString();
                    pageNo = 0;
                    showMenuPw();
                    if (Validator.isChinese(str_search)) {
                        getP().getDrugList(str_search, "", pageNo, pageSize);
                    } else {
                        getP().getDrugList("", str_search, pageNo, pageSize);
                    }
                }
            }
        });
        // Recomputes the fees on every change to the dose count, including changes made by the
        // plus and minus buttons and by a loaded template.
        zyNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field skips the recalculation, so the last shown totals stay until a
                // number is entered.
                if (!TextUtils.isEmpty(zyNumber.getText().toString())) {
                    Log.e("SHAN", "我是afterTextChanged，我在这里做了总价的计算");
                    allDrugFee = sinngleTcmFee * Integer.parseInt(zyNumber.getText().toString()) + cpmFee;
                    tvFeeDrug.setText(StringUtil.getTwoDigit(allDrugFee) + "元");
                    if (orderType == OrderType.ASK) {
                        Log.e("SHAN", "ASKallDrugFee = " + allDrugFee + ";askFee = " + askFee);
                        tvAllFee.setText(StringUtil.getTwoDigit(allDrugFee + askFee) + "元");
                    } else {
                        Log.e("SHAN", "!ASKallDrugFee = " + allDrugFee);
                        tvAllFee.setText(StringUtil.getTwoDigit(allDrugFee) + "元");
                    }
                }
            }
        });
    }

    /**
     * Called by the base class to create the presenter that getP returns.
     */
    @Override
    public AddTemplatePresenter newP() {
        return new AddTemplatePresenter();
    }

    /**
     * Results are dropped while the popup has not been created.
     */
    public void getDrugListSucceed(DrugBean drugBean) {
        // Page 0 replaces the popup rows and later pages append. An empty first page offers to
        // add the drug by hand.
        if (drugBean.getBody().getPageNum() == 0) {
            if (drugPopupWindow != null && drugBean.getBody().getRows().size() > 0) {
                drugPopupWindow.setData(drugBean.getBody());
            } else if (drugPopupWindow != null) {
                drugPopupWindow.addDrug();
            }
        } else {
            if (drugPopupWindow != null) {
                drugPopupWindow.addData(drugBean.getBody());
            }
        }
    }

    /**
     * Only ask orders take the consultation fee; other order types hide its row, and askFee stays
     * 0.
     */
    public void getLoginUserSucceed(LoginUserBean loginUserBean, boolean flag) {
        LoginUserBean.BodyBean.DoctorBean doctorBean = loginUserBean.getBody().getDoctor();
        if (doctorBean != null) {
            if (orderType == OrderType.ASK) {
                askFee = doctorBean.getAskFee();
                tvFeeAsk.setText(askFee + "元");

            } else {
                rlAsk.setVisibility(View.GONE);
            }
        }
        // Set when OPEN mode has a template id, so the template is loaded after the fee is known.
        if (flag)
            getP().getTemplateDetail(templateId);
    }

    /**
     * Fills the spec popup and copies the drug's type onto each spec entry.
     */
    public void getDrugDetailSucceed(DrugDetailBean drugBean) {
        if (drugSizePopupWindow != null && drugBean.getBody() != null) {
            DrugDetailBean.BodyBean bodyBean = drugBean.getBody();
            drugSizePopupWindow.setData(bodyBean);

            if (drugBean.getBody().getDrugEntityList() != null) {
                List<DrugDetailBean.BodyBean.DrugEntityListBean> drugEntityListBeans = drugBean.getBody().getDrugEntityList();
                for (int i = 0; i < drugEntityListBeans.size(); i++) {
                    drugEntityListBeans.get(i).setType(bodyBean.getType());
                }
            }
        }
    }

    /**
     * A new template was saved, so the screen closes.
     */
    public void newMedicineModelSucceed() {
        finish();
    }

    /**
     * Started with a template: goes on to the chat screen with the created order. Otherwise
     * returns the order to the caller with result code 2 and closes.
     */
    public void createAskOrderSucceed(CreateAskBean bean) {
        if (isHistory) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", bean);
            GoToActivityUtil.toNextActivity(this, ChatActivity.class, bundle);
        } else {
            Intent intent = new Intent();
            intent.putExtra("data", bean);
            setResult(2, intent);
            finish();
        }

    }

    /**
     * CLEAR_TOP with SINGLE_TOP brings back an existing visit detail screen in the task, dropping
     * the screens above it, instead of stacking a new one.
     */
    public void createVisitOrderSucceed(CreateVisitBean bean) {
        Intent intent = new Intent(this, VisitDetailActivity.class).putExtra("id", visitOrderId);
        startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }

    /**
     * Same return path as visit orders, but to the detail screen opened by id through
     * ToLookWayType.ID.
     */
    public void createBookOrderSucceed(CreateVisitBean bean) {
        Intent intent = new Intent(this, LookDetailActivity.class).putExtra("id", visitOrderId).putExtra("TO_LOOK_WAY_TYPE", ToLookWayType.ID);
        startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }

    /**
     * The edited template was saved, so the screen closes.
     */
    public void editMedicineModelSucceed() {
        finish();
    }

    /**
     * Fills the screen from a saved template: entries and chips, dose and decoction fields,
     * cooking choice, remarks and, in OPEN mode, the fee totals.
     */
    public void getTemplateDetailSucceed(TemplateDetailBean templateDetailBean) {
        if (prescriptionType == PrescriptionType.OPEN) {
            llOpenBottom.setVisibility(View.VISIBLE);
            if (orderType == OrderType.ASK)
                tvFeeAsk.setVisibility(View.VISIBLE);
            else
                tvFeeAsk.setVisibility(View.GONE);
        }
        if (templateDetailBean.getBody() != null) {
            TemplateDetailBean.BodyBean bean = templateDetailBean.getBody();
            edTitle.setText(bean.getTemplateName());
            // Template entries are appended to allDrugList, and their prices are added onto the
            // current fee sums below.
            for (int i = 0; i < bean.getDetailList().size(); i++) {
                allDrugList.add(new MedicineBean(bean.getDetailList().get(i).getGoodsEntityId(), bean.getDetailList().get(i).getGoodsNum(), bean.getDetailList().get(i).getGoodsName(), bean.getDetailList().get(i).getDrugType(), bean.getDetailList().get(i).getUnit(), bean.getDetailList().get(i).getTotalAmount()));
            }

            flMedicine.removeAllViews();
            if (bean != null)
                for (int i = 0; i < allDrugList.size(); i++) {
                    RelativeLayout relativeLayout= (RelativeLayout)mInflater.inflate(R.layout.shop_type_item_item,
                            flMedicine,false);
                    View shop_type_item = relativeLayout.getRootView();
                    ImageView iv_del =(ImageView)shop_type_item.findViewById(R.id.iv_del);
                    TextView shop_type_item_tv = (TextView)shop_type_item.findViewById(R.id.tv_title);
                    if ("ChinesePatentMedicine".equals(allDrugList.get(i).getType())) {
                        llPcm.setVisibility(View.VISIBLE);
                        cpmFee = cpmFee + allDrugList.get(i).getDrugPrice();
                    } else if ("TraditionalChineseMedicine".equals(allDrugList.get(i).getType())) {
                        llDcm.setVisibility(View.VISIBLE);
                        Log.e("SHAN", "ddd" + sinngleTcmFee + "ddd" + allDrugList.get(i).getDrugPrice());
                        sinngleTcmFee = sinngleTcmFee + allDrugList.get(i).getDrugPrice();
                    }
                    //给TextView设置内容
                    shop_type_item_tv.setText(allDrugList.get(i).getName() + allDrugList.get(i).getNum() + allDrugList.get(i).getUnit());
                    //删除按钮的点击事件
                    iv_del.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            // Same delete logic as the chips built by the add button: the chip
                            // position is the index into allDrugList.
                            int index = flMedicine.indexOfChild(relativeLayout);
                            //计算减去删除的部分
                            if ("ChinesePatentMedicine".equals(allDrugList.get(index).getType())) {
                                cpmFee = cpmFee - allDrugList.get(index).getDrugPrice();
                            } else {
                                sinngleTcmFee = sinngleTcmFee - allDrugList.get(index).getDrugPrice();
                            }

                            Log.e("SHAN", "我是点击删除按钮，我在这里做了总价的计算");

                            allDrugFee = sinngleTcmFee * getDoseCount() + cpmFee;
                            tvFeeDrug.setText(StringUtil.getTwoDigit(allDrugFee) + "元");
                            if (orderType == OrderType.ASK) {
                                Log.e("SHAN", "ASK");
                                tvAllFee.setText(StringUtil.getTwoDigit(allDrugFee + askFee) + "元");
                            } else {
                                Log.e("SHAN", "!ASK");
                                tvAllFee.setText(StringUtil.getTwoDigit(allDrugFee) + "元");
                            }

                            flMedicine.removeViewAt(index);
                            allDrugList.remove(index);
                            llPcm.setVisibility(View.GONE);
                            llDcm.setVisibility(View.GONE);
                            for (int j = 0; j < allDrugList.size(); j++) {
                                if ("ChinesePatentMedicine".equals(allDrugList.get(j).getType())) {
                                    llPcm.setVisibility(View.VISIBLE);
                                } else if ("TraditionalChineseMedicine".equals(allDrugList.get(j).getType())) {
                                    llDcm.setVisibility(View.VISIBLE);
                                }
                            }
                            // Hides the bottom bar once no herbal or patent entries remain.
                            if(allDrugList.size() ==0){
                                llOpenBottom.setVisibility(View.GONE);
                            }
                        }
                    });
                    //把标签放进容器中
                    flMedicine.addView(relativeLayout);
                }
            if (bean != null) {
                // "[,]" is what the save path sends for two empty decoction fields, so a template
                // with it, or with no value, is treated as having no herbal decoction.
                if (!TextUtils.isEmpty(bean.getFirstCookMethod()) && !bean.getFirstCookMethod().equals("[,]")) {
                    llDcm.setVisibility(View.VISIBLE);
                    zyNumber.setText("" + bean.getDose());
                    if ("SLICE".equals(bean.getDrupType())) {
                        drugType = "SLICE";
                        tvYp.setTextColor(getResources().getColor(R.color.red));
                        tvYp.setBackground(getResources().getDrawable(R.drawable.btn_blackfram_bg));
                        tvKl.setTextColor(getResources().getColor(R.color.sub_title));
                        tvKl.setBackground(getResources().getDrawable(R.drawable.gradient_box));
                    } else if ("GRANULE".equals(bean.getDrupType())) {
                        drugType = "GRANULE";
                        tvKl.setTextColor(getResources().getColor(R.color.red));
                        tvKl.setBackground(getResources().getDrawable(R.drawable.btn_blackfram_bg));
                        tvYp.setTextColor(getResources().getColor(R.color.sub_title));
                        tvYp.setBackground(getResources().getDrawable(R.drawable.gradient_box));
                    }
                    if (bean.isCookingByUser()) {
                        cookingByUser = true;
                        tvMeself.setTextColor(getResources().getColor(R.color.red));
                        tvMeself.setBackground(getResources().getDrawable(R.drawable.btn_blackfram_bg));
                        tvYaocj.setTextColor(getResources().getColor(R.color.sub_title));
                        tvYaocj.setBackground(getResources().getDrawable(R.drawable.gradient_box));
                    } else {
                        cookingByUser = false;
                        tvYaocj.setTextColor(getResources().getColor(R.color.red));
                        tvYaocj.setBackground(getResources().getDrawable(R.drawable.btn_blackfram_bg));
                        tvMeself.setTextColor(getResources().getColor(R.color.sub_title));
                        tvMeself.setBackground(getResources().getDrawable(R.drawable.gradient_box));
                    }
                    // Splitting "[3,1]" gives "[3" and "1]"; each half keeps a bracket and goes
                    // through StringUtil.getNumForString before it is shown.
                    if (bean.getFirstCookMethod().contains(",")) {
                        String ss[] = bean.getFirstCookMethod().split(",");
                        tvFirstStart.setText("" + StringUtil.getNumForString(ss[0]));
                        tvFirstTwo.setText("" + StringUtil.getNumForString(ss[1]));
                    }
                    if (bean.getSecondCookMethod().contains(",")) {
                        String ss[] = bean.getSecondCookMethod().split(",");
                        tvSecondOne.setText("" + StringUtil.getNumForString(ss[0]));
                        tvSecondTwo.setText("" + StringUtil.getNumForString(ss[1]));
                    }
                }
                // A remark on the template means patent medicines are involved, so their section
                // and both text fields are filled.
                if (!TextUtils.isEmpty(bean.getSpecialRemark())) {
                    llPcm.setVisibility(View.VISIBLE);
                    etBz.setText(bean.getSpecialRemark());
                    etEatWay.setText(bean.getDoctorRemark());
                }
            }
            // In OPEN mode the drug fee shown is the template's goodsAmount from the server, not
            // the sum built from the entries above.
            if (prescriptionType == PrescriptionType.OPEN) {
                allDrugFee = templateDetailBean.getBody().getGoodsAmount();
                tvFeeDrug.setText(StringUtil.getTwoDigit(templateDetailBean.getBody().getGoodsAmount()) + "元");
                if (orderType == OrderType.ASK) {
                    tvAllFee.setText(StringUtil.getTwoDigit(templateDetailBean.getBody().getGoodsAmount() + askFee) + "元");
                } else {
                    tvAllFee.setText(StringUtil.getTwoDigit(templateDetailBean.getBody().getGoodsAmount()) + "元");
                }
            }

        }
    }

    /**
     * 展示药品选择弹框
     */
    private void showMenuPw() {
        if (drugPopupWindow == null) {
            drugPopupWindow = new DrugPopupWindow(context, new RecyclerItemCallback<DrugBean.BodyBean.RowsBean, DrugAdapter.IndexHolder>() {
                @Override
                public void onItemClick(int position, DrugBean.BodyBean.RowsBean model, int tag, DrugAdapter.IndexHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    // A pick turns the search off so that putting the drug's name into etName does
                    // not start a new search.
                    isShowDrugPop = false;
                    medicineType = model.getType();
                    medicine = model;
                    drugId = model.getId();
                    etName.setText(model.getName());
                    drugPopupWindow.dismiss();
                }
            });
        }
        // Posted to the field's message queue so the popup is shown as a drop-down below etName
        // after the current layout pass.
        findViewById(R.id.et_name).post(new Runnable() {
            @Override
            public void run() {
                drugPopupWindow.showAsDropDown(etName, 0, 0);
            }
        });
        // Adding an OTC item puts it at the end of otcMedicineBeanList and rebuilds every chip and
        // fee sum, the same way as the add button.
        drugPopupWindow.setOnFinishClickListener(new DrugPopupWindow.OnFinishClickListener() {
            @Override
            public void onFinishClick(OtcMedicineBean otcMedicineBean) {
                if (llOpenBottom.getVisibility() != View.VISIBLE)
                    llOpenBottom.setVisibility(View.VISIBLE);
                drugPopupWindow.dismiss();
                otcMedicineBeanList.add(otcMedicineBean);
                isShowDrugPop = false;
                etName.setText("");
                etSize.setText("");
                ToastUtil.ShowShort(AddTemplateActivity.this, "otcMedicineBeanList.size() = " + otcMedicineBeanList.size());
                flMedicine.removeAllViews();
                sinngleTcmFee = 0;
                cpmFee = 0;
                if (allDrugList != null) {
                    Log.e("SHAN", "allDrugList.size() = " + allDrugList.size());
                    for (int i = 0; i < allDrugList.size(); i++) {
                        RelativeLayout relativeLayout= (RelativeLayout)mInflater.inflate(R.layout.shop_type_item_item,
                                flMedicine,false);
                        View shop_type_item = relativeLayout.getRootView();
                        ImageView iv_del =(ImageView)shop_type_item.findViewById(R.id.iv_del);
                        TextView shop_type_item_tv = (TextView)shop_type_item.findViewById(R.id.tv_title);
                        if ("ChinesePatentMedicine".equals(allDrugList.get(i).getType())) {
                            llPcm.setVisibility(View.VISIBLE);
                            Log.e("SHAN", "cpmFee = " + cpmFee);
                            Log.e("SHAN", "allDrugList.get(i).getDrugPrice() = " + allDrugList.get(i).getDrugPrice());
                            cpmFee = cpmFee + allDrugList.get(i).getDrugPrice();
                        } else if ("TraditionalChineseMedicine".equals(allDrugList.get(i).getType())) {
                            llDcm.setVisibility(View.VISIBLE);
                            Log.e("SHAN", "sinngleTcmFee = " + sinngleTcmFee);
                            Log.e("SHAN", "allDrugList.get(i).getDrugPrice() = " + allDrugList.get(i).getDrugPrice());
                            sinngleTcmFee = sinngleTcmFee + allDrugList.get(i).getDrugPrice();
                        }
                        shop_type_item_tv.setText(allDrugList.get(i).getName() + allDrugList.get(i).getNum() + allDrugList.get(i).getUnit());
                        iv_del.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int index = flMedicine.indexOfChild(relativeLayout);
                                //局部刷新，删除该条数据
                                if ("ChinesePatentMedicine".equals(allDrugList.get(index).getType())) {
                                    cpmFee = cpmFee - allDrugList.get(index).getDrugPrice();
                                } else {
                                    sinngleTcmFee = sinngleTcmFee - allDrugList.get(index).getDrugPrice();
                                }

                                Log.e("SHAN", "我是删除2号，我在这里做了总价的计算");

                                allDrugFee = sinngleTcmFee * getDoseCount() + cpmFee;
                                tvFeeDrug.setText(StringUtil.getTwoDigit(allDrugFee) + "元");
                                if (orderType == OrderType.ASK) {
                                    Log.e("SHAN", "ASK");
                                    tvAllFee.setText(StringUtil.getTwoDigit(allDrugFee + askFee) + "元");
                                } else {
                                    Log.e("SHAN", "!ASK");
                                    tvAllFee.setText(StringUtil.getTwoDigit(allDrugFee) + "元");
                                }


                                flMedicine.removeViewAt(index);
                                allDrugList.remove(index);
                                llPcm.setVisibility(View.GONE);
                                llDcm.setVisibility(View.GONE);
                                for (int j = 0; j < allDrugList.size(); j++) {
                                    if ("ChinesePatentMedicine".equals(allDrugList.get(j).getType())) {
                                        llPcm.setVisibility(View.VISIBLE);
                                    } else if ("TraditionalChineseMedicine".equals(allDrugList.get(j).getType())) {
                                        llDcm.setVisibility(View.VISIBLE);
                                    }
                                }
                                if(allDrugList.size() ==0 && otcMedicineBeanList.size() == 0){
                                    llOpenBottom.setVisibility(View.GONE);
                                }
                            }
                        });
                        flMedicine.addView(relativeLayout);
                    }
                }
                //对otc的处理流程
                for (int i = allDrugList.size(); i < otcMedicineBeanList.size() + allDrugList.size(); i++) {
                    RelativeLayout relativeLayout= (RelativeLayout)mInflater.inflate(R.layout.shop_type_item_item,
                            flMedicine,false);
                    View shop_type_item = relativeLayout.getRootView();
                    ImageView iv_del =(ImageView)shop_type_item.findViewById(R.id.iv_del);
                    TextView shop_type_item_tv = (TextView)shop_type_item.findViewById(R.id.tv_title);
                    //给TextView设置内容
                    shop_type_item_tv.setText(otcMedicineBeanList.get(i - allDrugList.size()).getName() + otcMedicineBeanList.get(i - allDrugList.size()).getNum() + otcMedicineBeanList.get(i - allDrugList.size()).getUnit());
                    //删除按钮的点击事件
                    iv_del.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            int index = flMedicine.indexOfChild(relativeLayout);
                            flMedicine.removeViewAt(index);
                            otcMedicineBeanList.remove(index - allDrugList.size());
                        }
                    });
                    //把标签放进容器中
                    flMedicine.addView(relativeLayout);
                }
            }
        });
        // Refresh restarts at page 0; load more asks for the next page of the same search, and
        // getDrugListSucceed appends it.
        drugPopupWindow.setOnRefreshLoadMore(new DrugPopupWindow.OnRefreshLoadMore() {
            @Override
            public void onRefresh() {
                pageNo = 0;
                if (Validator.isChinese(str_search)) {
                    getP().getDrugList(str_search, "", pageNo, pageSize);
                } else {
                    getP().getDrugList("", str_search, pageNo, pageSize);
                }
            }

            @Override
            public void onLoadMore() {
                pageNo++;
                if (Validator.isChinese(str_search)) {
                    getP().getDrugList(str_search, "", pageNo, pageSize);
                } else {
                    getP().getDrugList("", str_search, pageNo, pageSize);
                }
            }
        });
    }

    /**
     * 展示规格选择弹框
     */
    private void showDrugSizeMenuPw() {
        if (drugSizePopupWindow == null) {
            drugSizePopupWindow = new DrugSizePopupWindow(context, new RecyclerItemCallback<DrugDetailBean.BodyBean.DrugEntityListBean, DrugSizeAdapter.IndexHolder>() {
                @Override
                public void onItemClick(int position, DrugDetailBean.BodyBean.DrugEntityListBean model, int tag, DrugSizeAdapter.IndexHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    // The spec's id and unit price are what the add button stores, and the unit
                    // name becomes the entry's unit in the chip text.
                    sizeId = model.getId();
                    drugPrice = model.getPrice();
                    tvSize.setText(model.getUnitName());
                    drugSizePopupWindow.dismiss();
                }
            });
        }
        drugSizePopupWindow.showAsDropDown(tvSize, 0, 0);
    }
}
