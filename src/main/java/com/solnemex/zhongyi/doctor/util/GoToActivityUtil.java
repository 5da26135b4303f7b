/*
 * Static helpers that build an explicit Intent for a target Activity class, optionally load extras
 * into it, and start it from the caller's Context. The variants differ in how extras are packed
 * (string pairs, a flat Bundle, or a Bundle nested under one key), whether a result is requested
 * back through a request code, and whether the calling Activity is finished afterwards.
 * startActivityIntentSafe and toActivityByUri take an intent or URI instead of a class.
 */
package com.solnemex.zhongyi.doctor.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

public class GoToActivityUtil {
    /**
     * 检查是否有app可以接收该Intent，如果可以就启动
     */
    public static void startActivityIntentSafe(Context context, Intent intent) {
        // 判断是否有app接收该Intent
        boolean isIntentSafe =
                context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
        // 有app接收该Intent，启动该app
        if (isIntentSafe) {
            // When nothing matches, the intent is dropped with no exception or callback.
            // MATCH_DEFAULT_ONLY counts only activities that accept the default category, as an
            // implicit startActivity requires.
            context.startActivity(intent);
        }
    }

    public static void toNextActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // NEW_TASK lets a non-Activity context, such as a Service or the Application, start the
        // activity. None of the other overloads set it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 传递数据跳转
     *
     * @param data:   二维键值数组
     */
    public static void toNextActivity(Context context, Class<?> cls, String[][] data) {
        Intent intent = new Intent(context, cls);
        // Each row is read as key at index 0 and value at index 1. A row shorter than two throws
        // ArrayIndexOutOfBoundsException, extra elements are ignored, and a repeated key keeps the
        // later value.
        for (String[] str : data) {
            intent.putExtra(str[0], str[1]);
        }
        context.startActivity(intent);
    }

    public static void toNextActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void toNextActivity(Context context, Class<?> cls, String key, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // The whole bundle is stored as one extra, so the target reads it back with
        // getBundleExtra(key) rather than from its top-level extras.
        intent.putExtra(key, bundle);
        context.startActivity(intent);
    }

    public static void toNextActivityAndFinish(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
        // The cast requires context to be an Activity. Otherwise a ClassCastException is thrown
        // after the new activity has already been started.
        Activity activity = (Activity) context;
        activity.finish();
    }

    public static void finish(Activity context) {
        context.finish();
    }

    public static void toNextActivityForResult(Activity context, int requestCode, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivityForResult(intent, requestCode);
    }

    public static void toNextActivityForResult(Activity context, int requestCode, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // A null bundle leaves the intent without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivityForResult(intent, requestCode);
    }

    public static void toNextActivityForResult(Activity context, int requestCode, Class<?> cls, String key, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtra(key, bundle);
        }
        context.startActivityForResult(intent, requestCode);
    }

    public static void toActivityByUri(Context context, String uri) {
        // No handler check is done here. When no activity handles the URI, startActivity throws
        // ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        context.startActivity(intent);
    }

}
