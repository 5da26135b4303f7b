/*
 * Edits a free-text introduction: text passed in under "INTRODUCE" pre-fills the field, and saving
 * returns whatever the field holds to the caller under "introduce" with RESULT_OK. No presenter is
 * created.
 */
package com.solnemex.zhongyi.doctor.activity.info;

import android.content.Intent;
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
import com.solnemex.zhongyi.doctor.base.BaseActivity;

public class EditIntroduceActivity extends BaseActivity {
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tool_bar_right)
    TextView toolBarRight;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.toolbar_introduct)
    Toolbar toolBar;
    @BindView(R.id.et_introduct)
    EditText etIntroduct;
    @BindView(R.id.tv_save)
    TextView tvSave;
    private String str_introduce;

    @Override
    public int getLayoutId() {
        return R.layout.activity_editing_introduct;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolBarTitle.setText("编辑");
        setToolBar(toolBar);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            str_introduce = bundle.getString("INTRODUCE");
        }
        // A missing or empty extra leaves the field as the layout defines it.
        if (!TextUtils.isEmpty(str_introduce)) {
            etIntroduct.setText(str_introduce);
        }
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        // The field is returned as typed, empty included; the result key is lowercase, unlike the
        // "INTRODUCE" extra read in initData.
        bundle.putString("introduce", etIntroduct.getText().toString());
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
