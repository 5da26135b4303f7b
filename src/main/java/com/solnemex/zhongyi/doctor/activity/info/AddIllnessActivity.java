/*
 * Lets the user create a custom entry whose kind comes from the "type" extra, either "major" or
 * "illness". initData reads that extra once and sets the title and hints to match. Commit checks
 * that both fields are non-empty, showing a toast specific to the kind if not, then passes name
 * and description to the presenter's addMajor or addSymptom. addSymptomSucceed closes the screen
 * when the presenter reports success.
 */
package com.solnemex.zhongyi.doctor.activity.info;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.adapter.info.AddIllnessPresenter;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.util.ToastUtil;

public class AddIllnessActivity extends BaseActivity<AddIllnessPresenter> {
    /**
     * Stays null when the launching intent has no extras; then no title is set, and commit does
     * nothing after validation because every branch compares against "major" or "illness".
     */
    String type;
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tool_bar_right)
    TextView toolBarRight;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.toolbar_add_illness)
    Toolbar toolBar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_unique_add;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
        }
        if ("major".equals(type)) {
            toolBarTitle.setText("自定义专业");
            etContent.setHint("请输入专业描述");
            etName.setHint("请输入专业名称");
        } else if ("illness".equals(type)) {
            toolBarTitle.setText("自定义症状");
        }
        setToolBar(toolBar);
    }

    @Override
    public AddIllnessPresenter newP() {
        return new AddIllnessPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Called back when the add request succeeds; finishing returns to the caller, which for the
     * specialty list reloads page 0 in its onResume.
     */
    public void addSymptomSucceed() {
        finish();
    }


    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        if (TextUtils.isEmpty(etName.getText().toString())) {
            if ("major".equals(type)) {
                ToastUtil.ShowShort(this, "请先输入专业名称");
            } else if ("illness".equals(type)) {
                ToastUtil.ShowShort(this, "请先输入病症名称");
            }
            return;
        }
        if (TextUtils.isEmpty(etContent.getText().toString())) {
            if ("major".equals(type)) {
                ToastUtil.ShowShort(this, "请先输入专业描述");
            } else if ("illness".equals(type)) {
                ToastUtil.ShowShort(this, "请先输入病症描述");
            }
            return;
        }
        // For "illness" the second and fourth arguments to addSymptom are empty strings; only name
        // and description come from the form.
        if ("illness".equals(type)) {
            getP().addSymptom(etName.getText().toString(), "", etContent.getText().toString(), "");
        } else if ("major".equals(type)) {
            getP().addMajor(etName.getText().toString(), etContent.getText().toString());
        }
    }
}
