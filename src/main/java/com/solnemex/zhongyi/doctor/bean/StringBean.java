package com.solnemex.zhongyi.doctor.bean;

import com.solnemex.zhongyi.doctor.base.BaseBean;

/**
 * Reply whose body is a text (phone number, article, certificate).
 */
public class StringBean extends BaseBean {

    private String body;

    public String getBody() {
        return body;
    }
}
