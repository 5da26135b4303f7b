package com.solnemex.zhongyi.doctor.bean;

import com.solnemex.zhongyi.doctor.base.BaseBean;

/**
 * Reply whose body is a yes/no answer.
 */
public class BooleanBean extends BaseBean {

    private boolean body;

    public boolean isBody() {
        return body;
    }
}
