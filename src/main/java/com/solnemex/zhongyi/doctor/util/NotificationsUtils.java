/*
 * Reports whether the app may post notifications, depending on API level. On Android N and later
 * it asks the NotificationManager directly. KitKat through Marshmallow query the app-ops service
 * by reflection, and anything older is taken as enabled. Any reflection failure also returns true,
 * so false comes only from a completed check.
 */
package com.solnemex.zhongyi.doctor.util;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 检查通知权限工具类
 */

public class NotificationsUtils {

    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

    public static boolean isNotificationEnabled(Context context, NotificationManager manager) {

        // manager is read only on this branch, and context only on the reflective one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 7.0以上直接用manager.areNotificationsEnabled()判断

            return manager.areNotificationsEnabled();

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // 4.4到6.0用反射

            AppOpsManager mAppOps = (AppOpsManager) context
                    .getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class appOpsClass = null;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                // Looks up checkOpNoThrow(int op, int uid, String pkg) and the static
                // OP_POST_NOTIFICATION op code by name.
                Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE,
                        String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

                // For a static field the argument to get is ignored. The op code is then checked
                // for this app's uid and package, and only MODE_ALLOWED counts as enabled.
                int value = (int) opPostNotificationValue.get(Integer.class);
                return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException
                    | InvocationTargetException | IllegalAccessException | RuntimeException e) {
                // Any lookup or invocation error is treated as notifications being allowed.
                return true;
            }

        } else {
            return true;
        }
    }
}
