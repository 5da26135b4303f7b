/*
 * Posts a notification whose tap sends a broadcast to NotificationReceiver carrying the
 * caller-supplied "type" string. The constructor prepares that broadcast PendingIntent.
 * sendNotification then uses the channel-based builder on Android O and later, creating the
 * channel first, or the legacy builder otherwise. It attaches the PendingIntent and posts under a
 * fixed id. The NotificationManager is fetched lazily and cached, and the last built Notification
 * is kept in a field.
 */
package com.solnemex.zhongyi.doctor.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.receiver.NotificationReceiver;

/**
 * 自定义的接受来自APP消息的通知抽屉；
 */
public class NotificationUtils extends ContextWrapper {
    public PendingIntent pendingIntent;
    public Intent broadcastIntent;
    private NotificationManager manager;
    public Notification notification;
    /**
     * The same id is used when creating the channel and when building on O, which ties the
     * notification to this channel.
     */
    public static final String id = "channel_1";
    public static final String name = "channel_name_1";

    public NotificationUtils(Context context, String fromActivity) {
        super(context);
        // 点击通知后发送广播给NotificationReceiver
        broadcastIntent = new Intent(context, NotificationReceiver.class);
        Bundle bundle1 = new Bundle();
        bundle1.putString("type",fromActivity);
        broadcastIntent.putExtras(bundle1);
        // Request code 0 and the same explicit component make every instance resolve to the same
        // PendingIntent. FLAG_UPDATE_CURRENT then overwrites its extras, so an older notification
        // still on screen delivers the newest "type" when tapped.
        pendingIntent = PendingIntent.getBroadcast(context,0,broadcastIntent,PendingIntent.FLAG_UPDATE_CURRENT);
    }

    //创建通知渠道
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void createNotificationChannel() {
        NotificationChannel notificationChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
        // Creating a channel that already exists under this id changes at most its name, so
        // sendNotification can call this on every send.
        getManager().createNotificationChannel(notificationChannel);
    }

    private NotificationManager getManager() {
        // The service is looked up on first use only; the cached handle serves later calls on this
        // instance.
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    //8.0以上的系统，发送通知：
    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification.Builder getChannelNotification(String title, String content) {
        //把title传进来一同显示；
        return new Notification.Builder(getApplicationContext(), id)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.drawable.ic_launcher)
                .setAutoCancel(true);
    }

    //8.0以下的系统，发送通知
    public Notification.Builder getNotification_25(String title, String content) {
        // The pre-O builder takes no channel id. The ticker text and the large launcher icon are
        // set only on this path.
        return new Notification.Builder(this)
                .setTicker(content)
                .setSmallIcon(R.drawable.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher))
                .setContentText(content)
                .setContentTitle(title)
                .setAutoCancel(true);
    }


    //按系统版本构建并发送通知
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void sendNotification(String title, String content) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            createNotificationChannel();
            notification = getChannelNotification(title, content)
                    .setContentIntent(pendingIntent)
                    .build();
            // The fixed id 1 is used in both branches, so each send replaces the previous
            // notification from this class instead of adding another.
            getManager().notify(1, notification);
        } else {
            notification = getNotification_25(title, content)
                    .setContentIntent(pendingIntent)
                    .build();
            getManager().notify(1, notification);
        }
    }

    /**
     * Returns null until sendNotification has run on this instance.
     */
    public Notification getNotification() {
        return notification;
    }

}
