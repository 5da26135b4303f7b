/*
 * Shows short toasts, either as plain text or as a centered custom layout that holds an icon and a
 * message.
 */
package com.solnemex.zhongyi.doctor.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solnemex.zhongyi.doctor.R;

public class ToastUtil {

    public static void ShowShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 带图片的提示
     */
    public static void ImageToastMessger(Context context, String msg, int drawableResId) {
        View view = LayoutInflater.from(context).inflate(R.layout.toast_image, null);
        ImageView ivToast = (ImageView) view.findViewById(R.id.iv_toast);
        TextView tvToast = (TextView) view.findViewById(R.id.tv_toast);
        ivToast.setImageResource(drawableResId);
        tvToast.setText(msg);
        // A Toast made with new has no view, and show would throw without one, so setView below is
        // required.
        Toast toast = new Toast(context.getApplicationContext());
        // Gravity CENTER with zero offsets puts the toast in the middle of the screen instead of
        // its default place near the bottom.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }
}
