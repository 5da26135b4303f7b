/*
 * Sets the app-icon badge count by posting a blank notification that carries the count. Callers
 * start the service with an int extra named badgeCount, which defaults to 0 when absent. onStart
 * fetches the NotificationManager before each intent is queued for onHandleIntent. That method
 * cancels the previous notification, posts the next one with the count attached by ShortcutBadger,
 * and does so on the worker thread.
 */
package com.solnemex.zhongyi.doctor.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.solnemex.zhongyi.doctor.R;

import me.leolin.shortcutbadger.ShortcutBadger;

public class BadgeIntentService extends IntentService {

    private NotificationManager mNotificationManager;
    private int notificationId = 0;

    public BadgeIntentService() {
        super("BadgeIntentService");
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // Set before super.onStart hands the intent to onHandleIntent on the worker thread.
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        super.onStart(intent, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        int badgeCount = intent.getIntExtra("badgeCount", 0);

        // Removes the notification the previous intent posted, then posts under the next id. The
        // first intent cancels id 0 and posts id 1; the second cancels 1 and posts 2.
        mNotificationManager.cancel(notificationId);
        notificationId++;

        // 发送一个空的通知，用来携带 Badge 数目
        Notification notification = new Notification.Builder(getApplicationContext())
                .setContentTitle("")
                .setContentText("")
                .setSmallIcon(R.mipmap.ic_launcher)
                .build();

        // 这里接口中的参数为当前的 Notification 和 Badge 数目
        ShortcutBadger.applyNotification(getApplicationContext(), notification, badgeCount);

        // 这里是熟悉的 NotificationManager 通知方法
        mNotificationManager.notify(notificationId, notification);
    }
}
