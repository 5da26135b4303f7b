/*
 * Lets the doctor type a patient's visit code and asks the presenter to look it up. On success it
 * opens the visit detail screen, keyed by that code. The click handler checks the input and stores
 * it in code. The presenter later calls back into getLookOrderDetailSucceed, which reads that
 * stored code rather than anything in the response.
 */
package com.solnemex.zhongyi.doctor.activity.code;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.VisitOrderDetailBean;
import com.solnemex.zhongyi.doctor.enums.ToLookWayType;
import com.solnemex.zhongyi.doctor.presenter.code.CodePresenter;
import com.solnemex.zhongyi.doctor.util.GoToActivityUtil;

/**
 * 输入患者的就诊码，查到预约后打开看病详情。
 */
public class CodeActivity extends BaseActivity<CodePresenter> {

    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolbar_code)
    Toolbar toolBar;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    private String code;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolBarTitle.setText("就诊码");
        setToolBar(toolBar);
    }

    @Override
    public CodePresenter newP() {
        return new CodePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_code;
    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked() {
        // Trimmed so that a code made only of spaces counts as empty; it is then rejected with a
        // toast before any request is sent.
        code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showTs("请输入就诊码");
            return;
        }
        getP().getLookDetailByCode(code);
    }

    public void getLookOrderDetailSucceed(VisitOrderDetailBean bean) {
        Bundle bundle = new Bundle();
        // Only the code and the CODE lookup type are passed on, because the detail screen reloads
        // the order by code itself; the response bean is not forwarded.
        bundle.putString("code", code);
        bundle.putSerializable("TO_LOOK_WAY_TYPE", ToLookWayType.CODE);
        GoToActivityUtil.toNextActivity(this, LookDetailActivity.class, bundle);
    }
}
