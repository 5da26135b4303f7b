/*
 * Settings screen that links to password change, feedback and the about page, and runs three
 * presenter requests: the certificate image, the version check and logout. Results come back
 * through the three Succeed callbacks. The PackageInfo read in initData is the only state kept,
 * and the version check depends on it.
 */
package com.solnemex.zhongyi.doctor.activity.setting;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.activity.login.LoginActivity;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.StringBean;
import com.solnemex.zhongyi.doctor.bean.VersionsBean;
import com.solnemex.zhongyi.doctor.presenter.setting.SettingPresenter;
import com.solnemex.zhongyi.doctor.util.GoToActivityUtil;
import com.solnemex.zhongyi.doctor.util.SharePreferenceUtil;
import com.solnemex.zhongyi.doctor.view.IsOkDialog;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class SettingActivity extends BaseActivity<SettingPresenter> {

    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolbar_setting)
    Toolbar toolBar;
    @BindView(R.id.tv_change_pwd)
    TextView tvChangePwd;
    @BindView(R.id.tv_suggest)
    TextView tvSuggest;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_certificate)
    TextView tvCertificate;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.btn_logout)
    Button btnLogout;

    /**
     * Stays null if the package lookup fails. In that case the version check always reports the
     * app as up to date.
     */
    private PackageInfo packageInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolBarTitle.setText("设置");
        setToolBar(toolBar);
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            tvVersion.setText("检查更新（当前版本 " + packageInfo.versionName + "）");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public SettingPresenter newP() {
        return new SettingPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //退出登录：清除保存的密码，回到登录页
    public void logoutSucceed() {
        // The account is kept so the login screen can prefill it. The password is blanked and the
        // user id is set to 0.
        SharePreferenceUtil.setLoginInfo(SharePreferenceUtil.getLoginAccount(), "", 0);
        Intent intent = new Intent(this, LoginActivity.class);
        // Clears the whole task, so Back from the login screen cannot return to settings or any
        // other logged-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    //网络药品信息服务资格证书（图片地址）
    public void getMedicineCertificateSucceed(StringBean bean) {
        // Inflated with a null parent because the dialog supplies its own container.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_photo_entry, null);
        // The body is used as the image address, and a failed load shows the ic_error drawable
        // instead.
        Glide.with(this).load(bean.getBody()).error(R.drawable.ic_error).into((PhotoView) view.findViewById(R.id.large_image));
        new AlertDialog.Builder(this).setTitle("互联网药品信息服务资格证书").setView(view).setPositiveButton("关闭", null).show();
    }

    //版本列表第一条为最新版本
    public void getVersionsInfoSucceed(VersionsBean bean, String type) {
        List<VersionsBean.BodyBean.RowsBean> rows = bean.getBody().getRows();
        // Only the first row's code is compared with the installed versionCode. A server code of
        // 12 against an installed 12, or lower, reports up to date, while 13 opens the download
        // dialog. An empty or missing list also counts as up to date.
        if (rows == null || rows.isEmpty() || packageInfo == null || rows.get(0).getVersionCode() <= packageInfo.versionCode) {
            showTs("已是最新版本");
            return;
        }
        final VersionsBean.BodyBean.RowsBean newest = rows.get(0);
        // When a description is present, it goes on a new line under the version name.
        new IsOkDialog(this, "发现新版本 " + newest.getVersionName()
                + (newest.getDescription() == null ? "" : "\n" + newest.getDescription())).setBtName("下载", "取消")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The download button passes the newest row's url to GoToActivityUtil.
                        GoToActivityUtil.toActivityByUri(SettingActivity.this, newest.getUrl());
                    }
                }).show();
    }

    @OnClick({R.id.tv_change_pwd, R.id.tv_suggest, R.id.tv_about, R.id.tv_certificate, R.id.tv_version, R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_pwd:
                GoToActivityUtil.toNextActivity(this, ChangPwdActivity.class);
                break;
            case R.id.tv_suggest:
                GoToActivityUtil.toNextActivity(this, SuggestActivity.class);
                break;
            case R.id.tv_about:
                // ArticleActivity reads this "type" extra and loads the about page instead of the
                // agreement.
                Bundle bundle = new Bundle();
                bundle.putString("type", "about_us");
                GoToActivityUtil.toNextActivity(this, ArticleActivity.class, bundle);
                break;
            case R.id.tv_certificate:
                getP().getMedicineCertificate();
                break;
            case R.id.tv_version:
                getP().getVersionsInfo("DOCTOR");
                break;
            case R.id.btn_logout:
                // Logout asks for confirmation first. Only the confirm button calls the presenter,
                // and leaving the screen waits for logoutSucceed.
                new IsOkDialog(this, "确定要退出登录吗？").setBtName("退出", "取消")
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getP().logout();
                            }
                        }).show();
                break;
        }
    }
}
