/*
 * A yes/no dialog that shows a message with two buttons whose labels can be replaced. The message
 * and labels are read in init during onCreate, so they must be set before the first show. The
 * confirm button calls an optional View.OnClickListener, then
 * OnOperationClickListener.onLeftClick, then closes; the other button closes first and then calls
 * onRightClick. Closing by back press or outside touch calls neither listener.
 */
package com.solnemex.zhongyi.doctor.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.solnemex.zhongyi.doctor.R;

/**
 * 是或否的dialog
 */
public class IsOkDialog extends Dialog {
    private Context context;
    private TextView tv_dialog_no, tv_dialog_ok, tv_content;
    private View.OnClickListener onClick;
    private String str, btnNmae, no;
    private String content, str2;
    private TextView tv_Privacy_policy, tv_User_agreement;


    /**
     * str fills the message view.
     */
    public IsOkDialog(Context context, String str) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.str = str;
    }


    public IsOkDialog(Context context, String str, String content, String str2) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.str = str;
        this.content = content;
        this.str2 = str2;
    }


    /**
     * The listener receives the confirm button view as its argument.
     */
    public IsOkDialog setOnClickListener(View.OnClickListener onClick) {
        this.onClick = onClick;
        return this;
    }

    /**
     * An empty or null label keeps the layout's own button text.
     */
    public IsOkDialog setBtName(String querenButtonNmae, String quxiaoButtonName) {
        this.btnNmae = querenButtonNmae;
        this.no = quxiaoButtonName;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.is_ok_dialog);
        init();
    }

    private void init() {
        tv_dialog_ok = (TextView) findViewById(R.id.tv_dialog_ok);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_dialog_no = (TextView) findViewById(R.id.tv_dialog_no);
        tv_Privacy_policy = (TextView) findViewById(R.id.tv_Privacy_policy);
        tv_User_agreement = (TextView) findViewById(R.id.tv_User_agreement);
        if (!TextUtils.isEmpty(btnNmae)) {
            tv_dialog_ok.setText(btnNmae);
        }
        if (!TextUtils.isEmpty(no)) {
            tv_dialog_no.setText(no);
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        tv_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both listeners may be set; the View listener runs first and dismiss comes last.
                if (onClick != null) {
                    onClick.onClick(tv_dialog_ok);
                }
                if (onOperationCliclListener != null) {
                    onOperationCliclListener.onLeftClick();
                }
                dismiss();
            }
        });
        tv_dialog_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the confirm button, this one dismisses before notifying.
                dismiss();
                if (onOperationCliclListener != null) {
                    onOperationCliclListener.onRightClick();
                }
            }
        });
        // Null leaves the layout's own text in place.
        if (str != null) {
            tv_content.setText(str);
        }
    }

    private OnOperationClickListener onOperationCliclListener;

    public void setOnOperationCliclListener(OnOperationClickListener l) {
        this.onOperationCliclListener = l;
    }

    /**
     * Left maps to tv_dialog_ok, the confirm button, and right to tv_dialog_no.
     */
    public interface OnOperationClickListener {
        void onLeftClick();

        void onRightClick();
    }
}
