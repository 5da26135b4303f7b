/*
 * Shows the logged-in doctor why their audit failed and offers a button to go on to certification.
 * initData titles the toolbar and asks the presenter for the logged-in user. The user comes back
 * through getLoginUserSucceed, which writes the doctor's reason into tvReason after a fixed label.
 * The commit button opens DoctorCertificActivity.
 */
package com.solnemex.zhongyi.doctor.activity.login;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.LoginUserBean;
import com.solnemex.zhongyi.doctor.presenter.login.AuditFailePresenter;
import com.solnemex.zhongyi.doctor.util.GoToActivityUtil;

public class AuditUnpassActivity extends BaseActivity<AuditFailePresenter> {

    @BindView(R.id.toolbar_audit_faile)
    Toolbar toolBar;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tool_bar_right)
    TextView toolBarRight;
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_unpass_audit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields to views in this activity's layout; until this runs they are
        // null.
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolBarTitle.setText("审核不通过");
        setToolBar(toolBar);
        // The reason is not set here; it arrives through getLoginUserSucceed.
        getP().getLoginUser();
    }

    @Override
    public AuditFailePresenter newP() {
        return new AuditFailePresenter();
    }

    public void getLoginUserSucceed(LoginUserBean loginUserBean) {
        // Each link of the chain is checked, so a missing user, body or doctor leaves the reason
        // text as it was instead of throwing.
        if (loginUserBean != null && loginUserBean.getBody() != null && loginUserBean.getBody().getDoctor() != null)
            tvReason.setText("失败原因："+loginUserBean.getBody().getDoctor().getReason());
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        GoToActivityUtil.toNextActivity(this, DoctorCertificActivity.class);
    }
}
