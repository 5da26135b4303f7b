/*
 * Builds centred message dialogs from two layouts, with one or two buttons and a listener that
 * learns which request it serves through a flag value. MyDialog wraps Dialog and, unless built
 * with isBack true, closes itself 3 seconds after show by posting itself to a Handler. The first
 * createDialog returns null if any step throws, so callers must check for null.
 */
package com.solnemex.zhongyi.doctor.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.solnemex.zhongyi.doctor.R;

/**
 * @Description: 通用弹框
 */
public class ProgressDialog {
    /**
     * flag goes back unchanged to doComfirm or doCancel; showCancel picks the two-button layout;
     * isBack true turns off the 3-second auto-close.
     */
    public static MyDialog createDialog(Context context, String content, final DialogListener listener, final int flag, boolean showCancel, boolean isBack) {
        try {
            final MyDialog customProgressDialog = new MyDialog(context, R.style.MyDialog, isBack);
            // Back press closes it without calling the listener; outside touches are ignored.
            customProgressDialog.setCancelable(true);
            customProgressDialog.setCanceledOnTouchOutside(false);

            if (!showCancel) {
                customProgressDialog.setContentView(R.layout.is_no_ok_dialog);
            } else {
                customProgressDialog.setContentView(R.layout.is_ok_dialog);
            }
            customProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            TextView tv_dialog_ok = (TextView) customProgressDialog.findViewById(R.id.tv_dialog_ok);
            // Only the two-button layout is searched for tv_dialog_no.
            if (showCancel) {
                TextView tv_dialog_no = (TextView) customProgressDialog.findViewById(R.id.tv_dialog_no);
                tv_dialog_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For both buttons the listener runs before dismiss.
                        listener.doCancel(flag);
                        customProgressDialog.dismiss();
                    }
                });
            }
            TextView tv_content = (TextView) customProgressDialog.findViewById(R.id.tv_content);
            tv_content.setText(content);
            tv_dialog_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.doComfirm(flag);
                    customProgressDialog.dismiss();
                }
            });

            return customProgressDialog;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }



    /**
     * One OK button and no listener; built with isBack false, so it closes itself 3 seconds after
     * show.
     */
    public static MyDialog createDialog(Context context, String content) {

        final MyDialog customProgressDialog = new MyDialog(context, R.style.MyDialog);
        customProgressDialog.setCancelable(true);
        customProgressDialog.setCanceledOnTouchOutside(false);
        customProgressDialog.setContentView(R.layout.is_no_ok_dialog);
        customProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        TextView tv_dialog_ok = (TextView) customProgressDialog.findViewById(R.id.tv_dialog_ok);

        TextView tv_content = (TextView) customProgressDialog.findViewById(R.id.tv_content);
        tv_content.setText(content);
        tv_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customProgressDialog.dismiss();
            }
        });

        return customProgressDialog;
    }


    /**
     * Each method receives the flag given to createDialog.
     */
    public interface DialogListener {//activity监听事件
        void doComfirm(int flag);

        void doCancel(int flag);

        void doBack(int flag);
    }


    /**
     * Implements Runnable so it can post itself as the auto-close task.
     */
    public static class MyDialog extends Dialog implements Runnable {
        /**
         * Created with the dialog, so the delayed close runs on the looper of the thread that
         * built it.
         */
        private Handler handler = new Handler();
        private Context context;
        private boolean isBack;

        public MyDialog(Context context, int theme) {
            super(context, theme);
            this.context = context;
        }

        public MyDialog(Context context, int theme, boolean isBack) {
            super(context, theme);
            this.context = context;
            this.isBack = isBack;
        }

        public void show() {
            // Skips a second show while already showing, which also avoids posting a second close
            // task.
            if (!isShowing() && context != null) {
                super.show();
                // 未设置 isBack 时 3 秒后自动关闭
                if (!isBack) {
                    handler.postDelayed(this, 3000);
                }
            }
        }

        /**
         * Runs 3 seconds after show; checks isShowing because the dialog may already be closed.
         */
        public void run() {
            if (isShowing() && context != null) {
                dismiss();
            }
        }
    }
}
