package com.solnemex.zhongyi.doctor;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import clinicserver.ClinicServer;

import com.solnemex.zhongyi.doctor.bean.LoginBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;
import com.solnemex.zhongyi.doctor.util.SharePreferenceUtil;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/** Starts the server stand-in once for the JVM and points the app's settings at it. */
public final class AppServer {
    private static ClinicServer server;

    private AppServer() {
    }

    public static synchronized ClinicServer get() {
        if (server == null) {
            try {
                server = ClinicServer.start(0, Paths.get("stubs/server/seed.json"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("zhongyi.api.base", "http://127.0.0.1:" + server.port() + "/api/java-zhongyi/");
        }
        return server;
    }

    /** Logs in through the app's own client (its cookie jar keeps the session) and stores the login as the app does. */
    public static LoginBean login(String phone, String pwd) {
        get();
        LoginBean bean = HttpRequest.getApiService().toLogin("1.0", phone, pwd, "DOCTOR", "", "test").blockingFirst();
        SharePreferenceUtil.setLoginInfo(phone, pwd, bean.getBody().getUserId());
        return bean;
    }

    /** Clicks and lets the click's work on the main looper run (ButterKnife re-enables clicks from there). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network replies arrive on OkHttp's threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("condition not reached in 10 s");
    }
}
