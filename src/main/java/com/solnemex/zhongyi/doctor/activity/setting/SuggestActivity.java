/*
 * Feedback screen: the user types text and taps commit, and input that is empty or only whitespace
 * gets an error shown on the field. Otherwise the trimmed text goes to the presenter's ToAdvises
 * call. ToAdvisesSucceed shows a thanks toast and closes the screen.
 */
package com.solnemex.zhongyi.doctor.activity.setting;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.presenter.setting.SuggestPresenter;
import com.solnemex.zhongyi.doctor.util.AndroidUtil;
import com.solnemex.zhongyi.doctor.util.ToastUtil;

public class SuggestActivity extends BaseActivity<SuggestPresenter> {

    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolbar_suggest)
    Toolbar toolBar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggest;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolBarTitle.setText("意见反馈");
        setToolBar(toolBar);
    }

    @Override
    public SuggestPresenter newP() {
        return new SuggestPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the commit click handler to this activity after
        // super.onCreate has returned.
        ButterKnife.bind(this);
    }

    /**
     * Shows the thanks toast and then finishes, which returns to the previous screen.
     */
    public void ToAdvisesSucceed() {
        ToastUtil.ShowShort(this, "提交成功，感谢您的反馈");
        finish();
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // The check is made on trimmed text, so input of only spaces counts as empty: "   " shows
        // the error and nothing is sent.
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            AndroidUtil.setError(etContent, "请输入您的意见或建议");
            return;
        }
        // The text is read and trimmed again here, so input " ok " reaches the presenter as "ok".
        getP().ToAdvises(etContent.getText().toString().trim());
    }
}
