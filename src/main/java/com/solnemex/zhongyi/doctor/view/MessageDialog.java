/*
 * A single-button message dialog that shows str and closes on OK, back press or an outside touch.
 * Only the OK button calls OnOperationClickListener.onCommitClick, and it does so after
 * dismissing.
 */
package com.solnemex.zhongyi.doctor.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.solnemex.zhongyi.doctor.R;

/**
 * 不带取消按钮，只有一个确定，确定后不跳页
 */
public class MessageDialog extends Dialog {
    private Context context;
    private TextView tv_dialog_ok, tv_content;

    private String str;


    /**
     * str is only stored here and is written to the message view in init.
     */
    public MessageDialog(Context context, String str) {
        super(context, R.style.MyDialog_in);
        this.context = context;
        this.str = str;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.is_no_ok_dialog);
        init();
    }

    private void init() {
        tv_dialog_ok = (TextView) findViewById(R.id.tv_dialog_ok);
        tv_content = (TextView) findViewById(R.id.tv_content);
        // Back press and outside touch close it without calling the listener.
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        tv_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs before the callback.
                dismiss();
                if (onOperationClickListener != null) {
                    onOperationClickListener.onCommitClick();
                }
            }
        });
        // Null leaves the layout's own text.
        if (str != null) {
            tv_content.setText(str);
        }
    }

    /**
     * Optional; when null, OK only closes the dialog.
     */
    private OnOperationClickListener onOperationClickListener;

    public void setOnOperationClickListener(OnOperationClickListener onOperationClickListener) {
        this.onOperationClickListener = onOperationClickListener;
    }

    public interface OnOperationClickListener {
        void onCommitClick();
    }
}
