/*
 * Holds one static helper that focuses an EditText and shows an error on it.
 */
package com.solnemex.zhongyi.doctor.util;

import android.widget.EditText;

public class AndroidUtil {

    /**
     * 在输入框上显示错误提示并获取焦点
     */
    public static void setError(EditText et, String msg) {
        et.requestFocus();
        et.setError(msg);
    }
}
