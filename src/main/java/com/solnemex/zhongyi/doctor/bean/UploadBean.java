package com.solnemex.zhongyi.doctor.bean;

import com.solnemex.zhongyi.doctor.base.BaseBean;

/**
 * Upload reply: state "SUCCESS" and the file url, else msg.
 */
public class UploadBean extends BaseBean {

    private String state;
    private String url;

    public String getState() {
        return state;
    }

    public String getUrl() {
        return url;
    }
}
