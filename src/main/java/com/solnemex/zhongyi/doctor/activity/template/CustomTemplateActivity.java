/*
 * Shows a screen for entering a template title and content, with the toolbar's right-hand text
 * made visible as the confirm action. When that action is tapped, onViewClicked checks the title
 * first, then the content, and shows a short toast for the first one that is empty.
 */
package com.solnemex.zhongyi.doctor.activity.template;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.presenter.template.CustomTemplatePresenter;
import com.solnemex.zhongyi.doctor.util.ToastUtil;

/**
 * The view fields are filled by ButterKnife.bind in onCreate, so every id must exist in the layout
 * that getLayoutId returns.
 */
public class CustomTemplateActivity extends BaseActivity<CustomTemplatePresenter>{
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tool_bar_right)
    TextView toolBarRight;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.toolbar_add_template)
    Toolbar toolBar;
    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.ed_content)
    EditText edContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_prescription;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sets the toolbar labels and makes the right-hand text visible, since that text is the
        // only control wired to onViewClicked.
        toolBarTitle.setText("添加模板");
        toolBarRight.setText("确定");
        toolBarRight.setVisibility(View.VISIBLE);
        setToolBar(toolBar);
    }

    @Override
    public CustomTemplatePresenter newP() {
        return new CustomTemplatePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind runs after super.onCreate, so the content view must be in place by then, or the
        // required lookups throw.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tool_bar_right)
    public void onViewClicked() {
        // The title is checked before the content, so when both are empty only the title prompt
        // appears. TextUtils.isEmpty tests only for null or zero length, so input made only of
        // spaces passes.
        if (TextUtils.isEmpty(edTitle.getText().toString())){
            ToastUtil.ShowShort(this, "请先输入模板标题");
            return;
        }else if (TextUtils.isEmpty(edContent.getText().toString())){
            ToastUtil.ShowShort(this, "请先输入模板内容");
            return;
        }

    }
}
