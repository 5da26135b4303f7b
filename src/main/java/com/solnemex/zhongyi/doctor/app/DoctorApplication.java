/*
 * Application subclass that stores itself in a static field so getInstance() can reach the
 * application from anywhere, then initialises the JPush client and xUtils when the process starts.
 */
package com.solnemex.zhongyi.doctor.app;

import android.app.Application;

import org.xutils.x;

import cn.jpush.android.api.JPushInterface;

public class DoctorApplication extends Application {

    /**
     * Null until onCreate runs; after that it holds the single Application object for the process.
     */
    private static DoctorApplication instance;

    public static DoctorApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the library inits so that code they trigger can already reach
        // getInstance().
        instance = this;
        //极光推送
        JPushInterface.init(this);
        //xUtils 下载
        x.Ext.init(this);
    }
}
