/*
 * Collects a diagnosis text and submits it for one order. initData reads the order id and "type"
 * from the launch extras. The save button rejects empty text; otherwise it asks the presenter to
 * finish a "look" order or, for any other type, a visit order. finishVisitOrderSucceed then sets
 * result code 1 and closes the screen.
 */
package com.solnemex.zhongyi.doctor.activity.visits;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.presenter.visits.CommitResultPresenter;
import com.solnemex.zhongyi.doctor.util.ToastUtil;

public class CommitResultActivity extends BaseActivity<CommitResultPresenter> {

    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tool_bar_right)
    TextView toolBarRight;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.toolbar_commit_result)
    Toolbar toolBar;
    @BindView(R.id.et_results)
    EditText etResults;
    @BindView(R.id.tv_save)
    Button tvSave;
    /**
     * Order id from the extras. It stays 0 if none were passed.
     */
    private int id;
    private String type;

    @Override
    public void initData(Bundle savedInstanceState) {

        toolBarTitle.setText("填写诊断结果");
        setToolBar(toolBar);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getInt("id");
            type = bundle.getString("type");
        }

    }



    @Override
    public CommitResultPresenter newP() {
        return new CommitResultPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void finishVisitOrderSucceed() {
        // Result code 1 lets the caller tell a completed submission apart from a back press, which
        // leaves the default cancelled result.
        setResult(1);
        finish();
    }


    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        // Whitespace-only text is not empty to TextUtils.isEmpty, so it passes this check and is
        // submitted.
        if (TextUtils.isEmpty(etResults.getText().toString())) {
            ToastUtil.ShowShort(this, "请先填写诊断结果");
            return;
        }
        // This is an exact, case-sensitive match. Only "look" goes to finishLookOrder, and every
        // other value goes to finishVisitOrder.
        if(type.equals("look")){
            getP().finishLookOrder(id, etResults.getText().toString());
        } else{
            getP().finishVisitOrder(id, etResults.getText().toString());
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.fill_in_the_diagnosis;
    }
}
