package com.solnemex.zhongyi.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.solnemex.zhongyi.doctor.activity.IndexActivity;
import com.solnemex.zhongyi.doctor.activity.SplashActivity;
import com.solnemex.zhongyi.doctor.activity.login.LoginActivity;
import com.solnemex.zhongyi.doctor.util.SharePreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartAndAccountTest {

    @Before
    public void setUp() {
        AppServer.get();
    }

    static Intent next(Activity activity) {
        AppServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    static Intent confirmSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_dialog_ok).performClick();
        return next(splash);
    }

    static LoginActivity typeLogin(String phone, String pwd) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_tel)).setText(phone);
        ((EditText) login.findViewById(R.id.ed_pass)).setText(pwd);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void j1_startShowsAgreementThenLoginOrAutoLogin() {
        assertEquals(LoginActivity.class.getName(), confirmSplash().getComponent().getClassName());

        SharePreferenceUtil.setLoginInfo("13800000001", "123456", 1001);
        assertEquals(IndexActivity.class.getName(), confirmSplash().getComponent().getClassName());
    }

    @Test
    public void j3_loginOpensHomeAndStoresLogin() {
        LoginActivity login = typeLogin("13800000001", "123456");
        assertEquals(IndexActivity.class.getName(), next(login).getComponent().getClassName());
        assertEquals("13800000001", SharePreferenceUtil.getLoginAccount());
        assertEquals("123456", SharePreferenceUtil.getLoginPwd());
    }

    @Test
    public void j3_wrongPasswordShowsServerMessage() {
        LoginActivity login = typeLogin("13800000001", "000000");
        AppServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("密码"));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }
}
