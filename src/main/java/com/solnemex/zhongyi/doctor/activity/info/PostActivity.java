/*
 * A screen for choosing a job title or position from a list, returning the choice to the caller.
 * initData sets up a fixed, non-refreshing list backed by PostAdapter and asks PostPresenter for
 * the entries. getPostListSucceed appends a placeholder "add" row before handing the list to the
 * adapter. Tapping a normal row returns that entry. Tapping the add row opens an input dialog
 * whose text goes to the presenter's addPost, and addPostSucceed returns the new name and id. Both
 * paths end with RESULT_OK and finish, but they use different extras keys.
 */
package com.solnemex.zhongyi.doctor.activity.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.adapter.info.PostAdapter;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.AddPostBean;
import com.solnemex.zhongyi.doctor.bean.PostBean;
import com.solnemex.zhongyi.doctor.presenter.info.PostPresenter;
import com.solnemex.zhongyi.doctor.view.IputDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PostActivity extends BaseActivity<PostPresenter> {


    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.toolbar_content)
    Toolbar toolBar;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tool_bar_right)
    TextView toolBarRight;
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;

    private PostAdapter postAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.layout_rv_title;
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        toolBarTitle.setText("职称职务");
        setToolBar(toolBar);

        // Pull-to-refresh and load-more are both off: the list is fetched once, and the layout
        // only serves as a container.
        refresh.setEnableRefresh(false);
        refresh.setEnableLoadmore(false);

        rvContent.setLayoutManager(new LinearLayoutManager(this));

        // The adapter must exist before the request below, because getPostListSucceed writes
        // straight into postAdapter.
        postAdapter = new PostAdapter(this);
        rvContent.setAdapter(postAdapter);

        postAdapter.setOnItemClickListeren(new PostAdapter.OnItemClickListeren() {
            // The argument is the tapped item itself. It is returned
            // whole under "POST_BEAN".
            @Override
            public void onItemClick(PostBean.BodyBean postBean) {
                //列表返回
                Bundle bundle = new Bundle();
                Intent intent = new Intent();
                bundle.putSerializable("POST_BEAN", postBean);
                intent.putExtras(bundle);
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public void onAddClick() {
                //弹出输入框
                showInputPost();
            }
        });

        // Made only after the adapter and its click listener are in place.
        getP().getPostList();

    }


    @Override
    public PostPresenter newP() {
        return new PostPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's window; until this runs, those fields are
        // null.
        ButterKnife.bind(this);
    }

    public void getPostListSucceed(PostBean bean) {
        // A null bean or a null body is ignored, so the list just stays empty with no add row.
        if (bean != null && bean.getBody() != null) {
            //增加最后一个完善按钮
            PostBean.BodyBean lastPostBean = new PostBean.BodyBean();
            lastPostBean.setAdd(true);
            // This modifies the response's own list: for example, three posts become four rows,
            // the last one with add set to true, so the adapter shows the add entry at the end.
            bean.getBody().add(lastPostBean);

            postAdapter.setData(bean.getBody());

        }
    }

    public void addPostSucceed(AddPostBean bean) {
        // Only the body is checked, not bean itself; if the body is null, nothing is returned and
        // the screen stays open.
        if (bean.getBody() != null) {
            AddPostBean.BodyBean data = bean.getBody();
            Bundle bundle = new Bundle();
            Intent intent = new Intent();
            // These keys differ from the "POST_BEAN" key used when a list row is picked, so a
            // caller has to check both forms of the result.
            bundle.putString("POST_NAME", data.getName());
            bundle.putInt("POST_ID", data.getId());
            intent.putExtras(bundle);
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    /**
     * Replaced with a new dialog each time showInputPost runs.
     */
    private IputDialog mIputDialog;
    private void showInputPost() {
        mIputDialog = new IputDialog(this, IputDialog.EditType.string_15);
        mIputDialog._setTitle("请输入职称职务");
        mIputDialog.setOnClickListener(new IputDialog.OnDialogListener() {

            @Override
            public void onOK(int resultId, String resultStr) {
                // Empty or null text is dropped without any message; the second argument to
                // addPost is always an empty string.
                if (!TextUtils.isEmpty(resultStr)) {
                    getP().addPost(resultStr, "");
                }
            }

            @Override
            public void onCancel() {

            }
        });
        mIputDialog.show();
    }


}
