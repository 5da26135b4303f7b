/*
 * Runs the splash screen. Data setup first initialises the Tencent IM SDK, then makes the status
 * and navigation bars translucent and shows an agreement dialog that touching outside cannot
 * dismiss. Confirming the dialog starts a two-second timer. When it fires, the timer either sends
 * the user to login because no account or password is saved, or asks the presenter to log in with
 * the saved credentials. loginSucceed and loginTypeError handle the outcome of that login and are
 * not called from within this class. Declining the dialog closes the activity.
 */
package com.solnemex.zhongyi.doctor.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.activity.login.LoginActivity;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.LoginBean;
import com.solnemex.zhongyi.doctor.presenter.login.SplashPresenter;
import com.solnemex.zhongyi.doctor.util.GoToActivityUtil;
import com.solnemex.zhongyi.doctor.util.SharePreferenceUtil;
import com.solnemex.zhongyi.doctor.view.UserOkDialog;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMLogLevel;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMSdkConfig;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseActivity<SplashPresenter> {

    @BindView(R.id.tv_User_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.tv_Privacy_policy)
    TextView tvPrivacyPolicy;
    private UserOkDialog userOkDialog;
    private String tag="TIMUserConfig";
    /**
     * Set only when the dialog is confirmed and null until then, which is why onDestroy checks it
     * before cancelling.
     */
    private Timer splashTimer;

    @Override
    public int getLayoutId() {
        return R.layout.splash_cativity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Runs before the dialog appears, so the IM SDK is initialised before loginSucceed can
        // attempt an IM login.
        initTIM();
        // The translucent bar flags exist from KitKat onward, so older versions skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        userOkDialog=new UserOkDialog(SplashActivity.this);
        userOkDialog.setCanceledOnTouchOutside(false);
        // The left button dismisses the dialog and starts the countdown, while the right button
        // dismisses it and finishes the activity, so nothing further happens without confirmation.
        userOkDialog.setBtName("确定","取消").setOnOperationCliclListener(new UserOkDialog.OnOperationClickListener() {
            @Override
            public void onLeftClick() {
                userOkDialog.dismiss();
                timer();

            }

            @Override
            public void onRightClick() {
                userOkDialog.dismiss();
                finish();
            }
        });
        userOkDialog.show();


    }

    /**
     * The task runs once, 2000 ms later, on the Timer's own background thread rather than the main
     * thread. If either the saved account or the saved password is empty, every first-time flag is
     * reset to true and the login screen opens. A login is attempted only when both values are
     * present.
     */
    public void timer() {
        splashTimer = new Timer();
        splashTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(SharePreferenceUtil.getLoginAccount()) || TextUtils.isEmpty(SharePreferenceUtil.getLoginPwd())) {
                    SharePreferenceUtil.setIsFiretChat(true);
                    SharePreferenceUtil.setIsFirstIndex(true);
                    SharePreferenceUtil.setIsFirstLookManager(true);
                    SharePreferenceUtil.setIsFirstLookTime(true);
                    SharePreferenceUtil.setIsFirstVisitManager(true);
                    SharePreferenceUtil.setIsFirstVisitTime(true);
                    GoToActivityUtil.toNextActivity(SplashActivity.this, LoginActivity.class);
                    finish();
                } else {
                    // JPush supplies the device's push registration id, which is sent along with
                    // the saved credentials.
                    getP().toLogin(SharePreferenceUtil.getLoginAccount(), SharePreferenceUtil.getLoginPwd(), "DOCTOR", "", JPushInterface.getRegistrationID(getApplicationContext()));
                }
            }
        }, 2000);
    }

    private void initTIM() {
/* step1：new 一个 TIMSdkConfig 对象并传入 sdkAppId */
        TIMSdkConfig timSdkConfig = new TIMSdkConfig(0);
        /* step2： 设置其他配置 */
        // 开启sdk内部日志打印
        timSdkConfig.enableLogPrint(true)
                // sdk内部打印的日志级别
                .setLogLevel(TIMLogLevel.DEBUG);
        /* step3： init 调用 */
        TIMManager.getInstance().init(this, timSdkConfig);
    }

    public void loginTypeError() {
        GoToActivityUtil.toNextActivityAndFinish(SplashActivity.this, LoginActivity.class);

    }

    /**
     * The IM login is asynchronous and its result is only logged. The saved account and password
     * are written again together with the returned user id, and the index screen opens without
     * waiting for the IM callback.
     */
    public void loginSucceed(LoginBean loginBean) {
        //进行tim的登录
        TIMManager.getInstance().login(""+loginBean.getBody().getUserId(), loginBean.getBody().getTximSign(), new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Log.d(tag,"login failed. code: " + i + " errmsg: " + s);
            }

            @Override
            public void onSuccess() {
                Log.d(tag,"IM登录成功");
            }
        });
        SharePreferenceUtil.setLoginInfo(SharePreferenceUtil.getLoginAccount(), SharePreferenceUtil.getLoginPwd(), loginBean.getBody().getUserId());
        GoToActivityUtil.toNextActivityAndFinish(SplashActivity.this, IndexActivity.class);
    }

    @Override
    public SplashPresenter newP() {
        return new SplashPresenter();
    }

    public void updateDoctorInfoSucceed() {
        // Only logs and changes no state.
        Log.e("SHAN","我请求成功了");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Butter Knife fills tvUserAgreement and tvPrivacyPolicy from the window's decor view once
        // super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a still-pending task from opening a screen after the activity is gone.
        // The null check covers exits that happen before the dialog is confirmed, such as
        // declining.
        if (splashTimer != null) {
            splashTimer.cancel();
        }
        super.onDestroy();
    }
}
