/*
 * Handles custom-message broadcasts from the push SDK. It parses the extra JSON, stores the order
 * status for visit or book pushes, posts a sticky JpushEven with the push type, shows a
 * notification, and then asks the server for the unread count to update the launcher badge.
 * Broadcasts with any other action, or with no extras, are ignored.
 */
package com.solnemex.zhongyi.doctor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.bean.IntBean;
import com.solnemex.zhongyi.doctor.even.JpushEven;
import com.solnemex.zhongyi.doctor.net.HttpRequest;
import com.solnemex.zhongyi.doctor.util.BadgeUtil;
import com.solnemex.zhongyi.doctor.util.NotificationUtils;
import com.solnemex.zhongyi.doctor.util.SharePreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送自定义消息：附加字段 {"type":推送类型, "bizStatus":订单状态}
 */
public class JPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Only the custom-message action is handled; other push broadcasts, and intents without
        // extras, return at once.
        if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction()) || bundle == null) {
            return;
        }
        String type;
        String bizStatus;
        try {
            // A missing extra falls back to "{}", so optString returns "" for both type and
            // bizStatus instead of failing.
            JSONObject extra = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA, "{}"));
            type = extra.optString("type");
            bizStatus = extra.optString("bizStatus");
        } catch (JSONException e) {
            // Malformed JSON drops the whole message: nothing is stored, posted, notified or
            // counted.
            return;
        }
        // 订单状态决定打开上门/预约管理的哪一页
        if ("VISIT_ORDER".equals(type)) {
            // The status is stored even when it is "", which happens when the key is absent from
            // the extra.
            SharePreferenceUtil.setVisitOrderType(bizStatus);
        } else if ("BOOK_ORDER".equals(type)) {
            SharePreferenceUtil.setLookOrderType(bizStatus);
        }
        // A sticky post stays available, so a subscriber that registers later still receives the
        // latest push type, which may be "" when the key is absent.
        EventBus.getDefault().postSticky(new JpushEven(type));
        new NotificationUtils(context, type).sendNotification(bundle.getString(JPushInterface.EXTRA_TITLE), bundle.getString(JPushInterface.EXTRA_MESSAGE));
        //角标：未读消息数
        HttpRequest.getApiService().getNewMsgNum(true)
                .compose(XApi.<IntBean>getApiTransformer())
                .compose(XApi.<IntBean>getScheduler())
                .subscribe(new ApiSubscriber<IntBean>() {
                    @Override
                    public void onNext(IntBean bean) {
                        // Only errorCode 0 updates the badge; any other reply, and any network
                        // failure in onFail, leaves the badge as it was.
                        if (bean.getErrorCode() == 0) {
                            // The application context is used because the receiver's own context
                            // is only valid during onReceive, while this callback runs later.
                            BadgeUtil.setBadgeCount(context.getApplicationContext(), bean.getBody(), R.mipmap.ic_launcher);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                    }
                });
    }
}
