// Stand-in for Tencent IM's TIMManager. The IM cloud can't be had: init and login keep their state
// and answer on the main thread; message listeners are kept, and messages handed to deliver()
// reach each of them on the main thread.
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class TIMManager {

    private static final String TAG = "TIMManager";
    private static final TIMManager instance = new TIMManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<TIMMessageListener> listeners = new ArrayList<>();
    private TIMSdkConfig config;

    public static TIMManager getInstance() {
        return instance;
    }

    public void init(Context context, TIMSdkConfig config) {
        this.config = config;
        if (config.logPrint) {
            Log.d(TAG, "init sdkAppId=" + config.sdkAppId);
        }
    }

    public void login(final String identifier, String userSig, final TIMCallBack callBack) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (config == null) {
                    callBack.onError(6013, "sdk not initialized");
                } else if (identifier == null || identifier.isEmpty()) {
                    callBack.onError(6017, "invalid identifier");
                } else {
                    callBack.onSuccess();
                }
            }
        });
    }

    public synchronized void addMessageListener(TIMMessageListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * Hands incoming messages to every listener kept at the time of the call.
     */
    public void deliver(final List<TIMMessage> msgs) {
        final List<TIMMessageListener> current;
        synchronized (this) {
            current = new ArrayList<>(listeners);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (TIMMessageListener listener : current) {
                    listener.onNewMessages(msgs);
                }
            }
        });
    }
}
