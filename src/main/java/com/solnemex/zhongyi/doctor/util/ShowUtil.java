/*
 * Sets pixel margins on a view whose layout params support margins and then requests a new layout;
 * a view with any other params is left unchanged.
 */
package com.solnemex.zhongyi.doctor.util;

import android.view.View;
import android.view.ViewGroup;

public class ShowUtil {

    /**
     * 设置控件的外边距（px）
     */
    public static void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }
}
