package com.solnemex.zhongyi.doctor.bean;

import com.solnemex.zhongyi.doctor.base.BaseBean;

/**
 * Reply whose body is a count.
 */
public class IntBean extends BaseBean {

    private int body;

    public int getBody() {
        return body;
    }
}
