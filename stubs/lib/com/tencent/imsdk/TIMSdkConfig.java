// Stand-in for Tencent IM's TIMSdkConfig: the settings handed to TIMManager.init.
package com.tencent.imsdk;

public class TIMSdkConfig {

    final int sdkAppId;
    boolean logPrint;

    public TIMSdkConfig(int sdkAppId) {
        this.sdkAppId = sdkAppId;
    }

    public TIMSdkConfig enableLogPrint(boolean logPrint) {
        this.logPrint = logPrint;
        return this;
    }

    /**
     * The stand-in logs at one level only.
     */
    public TIMSdkConfig setLogLevel(TIMLogLevel logLevel) {
        return this;
    }
}
