/*
 * Changes the logged-in user's password. The submit button checks the old password, the new one
 * and its confirmation, then passes all three to the presenter. On success updatePwdSucceed
 * rewrites the stored login info with the new password, keeps the saved account and user id, and
 * closes the screen.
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
import com.solnemex.zhongyi.doctor.base.BaseBean;
import com.solnemex.zhongyi.doctor.presenter.setting.ChangePwdPresenter;
import com.solnemex.zhongyi.doctor.util.AndroidUtil;
import com.solnemex.zhongyi.doctor.util.SharePreferenceUtil;
import com.solnemex.zhongyi.doctor.util.ToastUtil;

public class ChangPwdActivity extends BaseActivity<ChangePwdPresenter> {

    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolbar_change_pwd)
    Toolbar toolBar;
    @BindView(R.id.ed_old_pwd)
    EditText edOldPwd;
    @BindView(R.id.ed_pass)
    EditText edPass;
    @BindView(R.id.ed_pass2)
    EditText edPass2;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolBarTitle.setText("修改密码");
        setToolBar(toolBar);
    }

    @Override
    public ChangePwdPresenter newP() {
        return new ChangePwdPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //修改成功后保存新密码，下次自动登录使用
    public void updatePwdSucceed(BaseBean bean) {
        // edPass is read again when the callback runs, so the saved password is whatever the field
        // holds when the response arrives.
        SharePreferenceUtil.setLoginInfo(SharePreferenceUtil.getLoginAccount(), edPass.getText().toString().trim(),
                SharePreferenceUtil.getUserId());
        ToastUtil.ShowShort(this, "密码修改成功");
        finish();
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // The checks run in field order and stop at the first failure. Trimmed values are
        // compared, so " abc" and "abc " count as equal.
        if (TextUtils.isEmpty(edOldPwd.getText().toString().trim())) {
            AndroidUtil.setError(edOldPwd, "请输入原密码");
            return;
        }
        if (TextUtils.isEmpty(edPass.getText().toString().trim())) {
            AndroidUtil.setError(edPass, "请输入新密码");
            return;
        }
        if (!edPass.getText().toString().trim().equals(edPass2.getText().toString().trim())) {
            ToastUtil.ShowShort(this, "您两次输入的密码不一致，请重新输入");
            return;
        }
        // The presenter receives both new-password values, even though they were just checked to
        // be equal.
        getP().updatePwd(edOldPwd.getText().toString().trim(), edPass.getText().toString().trim(),
                edPass2.getText().toString().trim());
    }
}
