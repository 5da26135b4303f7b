// Stand-in for XDroidMvp's XLog: writes to the Android log.
package cn.droidlover.xdroidmvp.log;

import android.util.Log;

public class XLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
