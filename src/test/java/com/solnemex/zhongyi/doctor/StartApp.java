/*
 * Walks the app's launch flow in Robolectric with native graphics enabled. It builds the splash
 * activity, accepts the dialog the splash shows, and follows each started intent to the next
 * activity. Along the way it types login values taken from system properties and opens the screen
 * the login leads to. Every screen goes through show, which prints its visible view tree and
 * renders it to a 1080x1920 PNG.
 */
package com.solnemex.zhongyi.doctor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solnemex.zhongyi.doctor.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): runs the launcher screen under Robolectric against the server stand-in, prints each
 * screen's view tree, confirms the agreement, logs in as a seeded doctor and saves screenshots in target/screens.
 * Run with: mvn -q test -Dtest=StartApp [-Dphone=... -Dpwd=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppServer.get();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show("SplashActivity", splash.getWindow().getDecorView());
        // getLatestDialog gives the most recently shown dialog, so this is expected to be the
        // agreement dialog the splash opened during setup; if none was shown it is null and the
        // next line throws.
        Dialog dialog = ShadowDialog.getLatestDialog();
        show("agreement dialog", dialog.getWindow().getDecorView());
        System.out.println("-> tap 确定");
        // The click has to happen before next(splash) reads the started intent, so the intent
        // reflects the choice made in the dialog.
        dialog.findViewById(R.id.tv_dialog_ok).performClick();
        Activity login = open(StartAndAccountTest.next(splash));
        ((EditText) login.findViewById(R.id.ed_tel)).setText(System.getProperty("phone", "13800000001"));
        ((EditText) login.findViewById(R.id.ed_pass)).setText(System.getProperty("pwd", "123456"));
        // Both fields fall back to fixed defaults unless -Dphone or -Dpwd is given on the command
        // line.
        System.out.println("-> type phone and password, tap 登录");
        login.findViewById(R.id.btn_login).performClick();
        open(StartAndAccountTest.next(login));
    }

    private Activity open(Intent intent) throws Exception {
        // The activity class is taken by name from the intent's component; an intent without a
        // component fails here, and asSubclass throws ClassCastException for a class that is not
        // an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // The wait, the half-second sleep and the second wait give replies requested during setup
        // time to arrive and be applied before the screen is captured.
        AppServer.waitFor(() -> true);
        Thread.sleep(500);
        AppServer.waitFor(() -> true);
        show(type.getSimpleName(), activity.getWindow().getDecorView());
        return activity;
    }

    private void show(String name, View root) {
        System.out.println("== " + name);
        print(root, "  ");
        try {
            // Measuring with EXACTLY specs forces the root to 1080x1920, so every screenshot has
            // the same size.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            // Spaces become underscores, so "agreement dialog" is saved as agreement_dialog.png; a
            // rerun overwrites files with the same name.
            File file = new File(dir, name.replace(' ', '_') + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   screenshot " + file);
        } catch (Throwable e) {
            System.out.println("   (no screenshot: " + e + ")");
        }
    }

    private void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws for ids that have no resource entry; the exception
                // is swallowed and the line is printed without a name.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception ignored) {
            }
        }
        // Only TextViews with non-empty text get their text appended.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
