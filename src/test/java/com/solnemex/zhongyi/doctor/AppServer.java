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
        // ButterKnife ignores clicks until a runnable it posts re-enables them; a test that ends first leaves it off.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (server == null) {
            try {
                server = ClinicServer.start(0, Paths.get("stubs/server/seed.json"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            String host = "http://127.0.0.1:" + server.port();
            System.setProperty("zhongyi.api.base", host + "/api/java-zhongyi/");
            System.setProperty("zhongyi.portal.host", host);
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
