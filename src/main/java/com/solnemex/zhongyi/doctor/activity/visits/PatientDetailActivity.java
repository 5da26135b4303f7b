/*
 * Shows one patient's case as a read-only screen. It reads a case id from the launching intent and
 * asks the presenter to fetch that case's detail. When the result comes back through
 * getCaseDetailSucceed, it fills the bound views. ButterKnife injects the views in onCreate. The
 * name, age and ID-card edit fields are made unfocusable, so they only display text. Symptom
 * photos appear in a horizontal list, and tapping one opens it enlarged.
 */
package com.solnemex.zhongyi.doctor.activity.visits;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.adapter.visits.PhotoAdapter;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.CaseDetailBean;
import com.solnemex.zhongyi.doctor.presenter.visits.PatientInfoDetailPresenter;
import com.solnemex.zhongyi.doctor.util.ImageUtil;

public class PatientDetailActivity extends BaseActivity<PatientInfoDetailPresenter> {


    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tool_bar_right)
    TextView toolBarRight;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.toolbar_edit_case)
    android.support.v7.widget.Toolbar toolBar;
    @BindView(R.id.tv_blName)
    TextView tvBlName;
    @BindView(R.id.et_Name)
    EditText etName;
    @BindView(R.id.rl_Name)
    RelativeLayout rlName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.rl_age)
    RelativeLayout rlAge;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.rl_old)
    RelativeLayout rlOld;
    @BindView(R.id.tv_idName)
    TextView tvIdName;
    @BindView(R.id.et_idCard)
    EditText etIdCard;
    @BindView(R.id.rl_blName)
    RelativeLayout rlBlName;
    @BindView(R.id.tv_zstitle)
    TextView tvZstitle;
    @BindView(R.id.tv_zs_zx)
    TextView tvZsZx;
    @BindView(R.id.tv_zsms)
    TextView tvZsms;
    @BindView(R.id.rl_zs)
    RelativeLayout rlZs;
    @BindView(R.id.nsgv_content)
    RecyclerView nsgvContent;
    @BindView(R.id.tv_bad)
    TextView tvBad;
    @BindView(R.id.tv_bl)
    TextView tvBl;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_bl)
    RelativeLayout rlBl;
    @BindView(R.id.doctor_head)
    ImageView doctorHead;
    @BindView(R.id.tv_orderName)
    TextView tvOrderName;
    @BindView(R.id.tv_orderTime)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_symptom)
    TextView tvOrderSymptom;
    @BindView(R.id.tv_order_prescription)
    TextView tvOrderPrescription;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.ll_editBook)
    LinearLayout llEditBook;

    /**
     * Case id taken from the intent extras; it stays 0 when the activity starts without extras,
     * and that 0 is still passed to the presenter.
     */
    private int id;


    PhotoAdapter photoAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolBarTitle.setText("患者信息");
        setToolBar(toolBar);


        //获取Id
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            // getInt yields 0 when the bundle exists but has no "id" key.
            id = bundle.getInt("id");
        }

        // Horizontal orientation puts the photos side by side in one scrollable row.
        nsgvContent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photoAdapter = new PhotoAdapter(this);
        nsgvContent.setAdapter(photoAdapter);

        // The adapter reports the tapped photo's path, which ImageUtil opens full-size over this
        // activity.
        photoAdapter.setOnItemClickListeren(new PhotoAdapter.OnItemClickListeren() {
            @Override
            public void onItemClickListener(String path) {
                ImageUtil.showBigImageView(PatientDetailActivity.this, path);
            }
        });

        // All three fields keep their edit styling but cannot take focus, so no cursor or soft
        // keyboard appears.
        EdidTextUnable(etName);
        EdidTextUnable(etAge);
        EdidTextUnable(etIdCard);


        //请求详情数据
        getP().getCaseDetail(id);

    }



    /*******
     * 网络请求获取数据成功
     */
    public void getCaseDetailSucceed(CaseDetailBean bean) {

        // A null body leaves every view as the layout defined it, and no error is shown.
        CaseDetailBean.BodyBean bodyBean = bean.getBody();
        if (bodyBean != null) {
            etName.setText(bodyBean.getName());
            // Concatenating with "" turns the age into a string before setText, e.g. an age of 42
            // shows as "42".
            etAge.setText(bodyBean.getAge() + "");

            // The hints are cleared first, so an empty ID card or bad-hobby value shows blank
            // rather than the layout's placeholder text.
            etIdCard.setHint("");
            tvZsZx.setHint("");

            etIdCard.setText(bodyBean.getIdCard());
            String gender = bodyBean.getGender();
            // Maps the server's gender code to a label: "MAN" gives 男, "WOMAN" gives 女, and
            // anything else, null included, gives 未知. Calling equals on the literal keeps a null
            // gender from throwing.
            String replace = "MAN".equals(gender) ? "男" : "WOMAN".equals(gender) ? "女" : "未知";
            tvGender.setText(replace);
            tvZsZx.setText(bodyBean.getBadHobby());

            String symptomImg = bodyBean.getSymptomImg();

            // A null or empty string leaves the adapter's current data untouched, so no photos are
            // added.
            if (!TextUtils.isEmpty(symptomImg)) {
                //因为图片由逗号分隔，所以需要做下处理
                if (symptomImg.contains(",")) {
                    // For example, "a.jpg,b.jpg" becomes two paths. String.split drops trailing
                    // empty pieces, so "a.jpg," also gives just one path.
                    String[] split = symptomImg.split(",");
                    photoAdapter.setData(split);
                } else {
                    // A single path is wrapped in a one-element array, because setData takes an
                    // array.
                    String[] split = {symptomImg};
                    photoAdapter.setData(split);
                }
            }

        }
    }


    /******
     * 设置不可输入
     */
    private void EdidTextUnable(EditText editText) {
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
    }


    /*******
     * 设置布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_show_case;
    }


    @Override
    public PatientInfoDetailPresenter newP() {
        // Supplies the presenter for BaseActivity; initData sends the detail request through
        // getP().
        return new PatientInfoDetailPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind searches the window's view hierarchy, so it must run after
        // super.onCreate. The returned Unbinder is not kept here.
        ButterKnife.bind(this);
    }
}
