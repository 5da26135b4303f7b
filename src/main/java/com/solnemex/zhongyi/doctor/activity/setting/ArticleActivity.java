/*
 * Shows one text provided by the server as HTML. "about_us" loads the about page; any other type,
 * including none, loads the doctor agreement under a title chosen from the type. The presenter
 * returns the text through getArticleSucceed, which renders it into a single TextView.
 */
package com.solnemex.zhongyi.doctor.activity.setting;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.StringBean;
import com.solnemex.zhongyi.doctor.presenter.setting.ArticlePresenter;

/**
 * type: "regist_aggment" 用户协议，"Privacy_policy" 隐私政策，"about_us" 关于我们
 */
public class ArticleActivity extends BaseActivity<ArticlePresenter> {

    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolbar_article)
    Toolbar toolBar;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_article;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String type = getIntent().getStringExtra("type");
        setToolBar(toolBar);
        if ("about_us".equals(type)) {
            toolBarTitle.setText("关于我们");
            getP().getAboutUs();
        } else {
            // The server has no separate privacy text; the doctor agreement carries both.
            toolBarTitle.setText("Privacy_policy".equals(type) ? "隐私政策" : "用户协议");
            getP().getDoctorAgreemen();
        }
    }

    @Override
    public ArticlePresenter newP() {
        return new ArticlePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void getArticleSucceed(StringBean bean) {
        // A null body leaves the view empty instead of failing. The HTML is shown as styled text
        // in the TextView.
        if (bean.getBody() != null) {
            tvContent.setText(Html.fromHtml(bean.getBody()));
        }
    }
}
