package com.solnemex.zhongyi.doctor.bean;

import com.solnemex.zhongyi.doctor.base.BaseBean;

/**
 * Withdrawal fee rate in percent, as text ("0.6").
 */
public class CaseProtalBean extends BaseBean {

    private String body;

    public String getBody() {
        return body;
    }
}
