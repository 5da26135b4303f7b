/*
 * Sets or clears the launcher icon badge count. On Xiaomi the count goes to a service through an
 * intent; on other devices it goes to ShortcutBadger.
 */
package com.solnemex.zhongyi.doctor.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.solnemex.zhongyi.doctor.service.BadgeIntentService;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * 桌面图标角标
 */
public class BadgeUtil {

    /**
     * 小米桌面的角标只能挂在通知上，交给 BadgeIntentService 发送；其它桌面直接设置数字。
     * 通知的图标由 BadgeIntentService 自己决定（R.mipmap.ic_launcher）。
     */
    public static void setBadgeCount(Context context, int count, int iconResId) {
        // Zero or negative counts clear the badge instead of setting it; for example an unread
        // count of 0 removes it.
        if (count <= 0) {
            resetBadgeCount(context, iconResId);
            return;
        }
        // The manufacturer check ignores case, so "xiaomi" and "Xiaomi" both take the service
        // route.
        if ("Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            Intent intent = new Intent(context, BadgeIntentService.class);
            // The service reads the count from the "badgeCount" extra, so this key must match the
            // one it expects.
            intent.putExtra("badgeCount", count);
            context.startService(intent);
        } else {
            ShortcutBadger.applyCount(context, count);
        }
    }

    public static void resetBadgeCount(Context context, int iconResId) {
        // Removes the badge count through ShortcutBadger on every device, including Xiaomi.
        ShortcutBadger.removeCount(context);
    }
}
