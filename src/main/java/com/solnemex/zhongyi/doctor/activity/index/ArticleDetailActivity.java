/*
 * Loads one common question through the presenter, using the "id" extra. Its title and HTML
 * content are shown when the presenter calls getQuestionDetailSucceed.
 */
package com.solnemex.zhongyi.doctor.activity.index;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.QuestionDetailBean;
import com.solnemex.zhongyi.doctor.presenter.index.ArticleDetailPresenter;

/**
 * 常见问题详情，extra "id" 为问题 id
 */
public class ArticleDetailActivity extends BaseActivity<ArticleDetailPresenter> {

    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolbar_article_detail)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolBarTitle.setText("问题详情");
        setToolBar(toolBar);
        // A missing "id" extra defaults to 0, which is still sent to the presenter.
        getP().getQuestionDetail(getIntent().getIntExtra("id", 0));
    }

    @Override
    public ArticleDetailPresenter newP() {
        return new ArticleDetailPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void getQuestionDetailSucceed(QuestionDetailBean bean) {
        tvTitle.setText(bean.getBody().getTitle());
        // Null content leaves the content view as it was. Otherwise Html.fromHtml turns the markup
        // into styled text, so the tags are rendered rather than shown literally.
        if (bean.getBody().getContent() != null) {
            tvContent.setText(Html.fromHtml(bean.getBody().getContent()));
        }
    }
}
