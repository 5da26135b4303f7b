/*
 * Dialog for picking one of four cancellation reasons and confirming it. The constructor's type
 * chooses the reason list, init fills the four radio buttons from it and preselects the first, and
 * the radio group's listener keeps str_reason in step with the checked button. Confirm dismisses
 * and passes the current reason to the listener; cancel, back and touches outside just dismiss
 * with no callback.
 */
package com.solnemex.zhongyi.doctor.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solnemex.zhongyi.doctor.R;

/**
 * 取消原因Dialog
 */
public class CancelReasonDialog extends Dialog {

    TextView tvDialogTitle;
    RadioButton rbReason1;
    RadioButton rbReason2;
    RadioButton rbReason3;
    RadioButton rbReason4;
    RadioGroup rgCancleReason;
    TextView tvDialogCancle;
    TextView tvDialogCommit;
    private OnOperationClickListener onOperationClickListener;
    private Context context;
    private String[] cancleReason;
    private String str_reason;
    /**
     * Only "visit" and "book" load a reason array, and init reads that array for any type, so
     * callers pass one of these two.
     */
    private String type;

    public CancelReasonDialog(Context context, String type) {
        super(context, R.style.MyDialog_in);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_cancel_reason);
        init();
    }

    @SuppressLint("WrongViewCast")
    private void init() {
        tvDialogTitle = (TextView) findViewById(R.id.tv_dialogTitle);
        rbReason1 = (RadioButton) findViewById(R.id.rb_reason1);
        rbReason2 = (RadioButton) findViewById(R.id.rb_reason2);
        rbReason3 = (RadioButton) findViewById(R.id.rb_reason3);
        rbReason4 = (RadioButton) findViewById(R.id.rb_reason4);
        rgCancleReason = (RadioGroup) findViewById(R.id.rg_cancle_reason);
        tvDialogCancle = (TextView) findViewById(R.id.tv_dialog_cancle);
        tvDialogCommit = (TextView) findViewById(R.id.tv_dialog_commit);

        if ("visit".equals(type)) {
            // Each array needs at least four entries, since indices 0 to 3 label the buttons.
            cancleReason = context.getResources().getStringArray(R.array.not_cz_name);
            rbReason1.setText(cancleReason[0]);
            rbReason2.setText(cancleReason[1]);
            rbReason3.setText(cancleReason[2]);
            rbReason4.setText(cancleReason[3]);

        } else if ("book".equals(type)) {
            cancleReason = context.getResources().getStringArray(R.array.not_order_name);
            rbReason1.setText(cancleReason[0]);
            rbReason2.setText(cancleReason[1]);
            rbReason3.setText(cancleReason[2]);
            rbReason4.setText(cancleReason[3]);
        }

        setCanceledOnTouchOutside(true);
        setCancelable(true);

        tvDialogCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Passes str_reason as last set by the radio group, or the first reason if the
                // selection was never changed.
                if (onOperationClickListener != null) onOperationClickListener.onCommitClick(str_reason);
            }
        });

        tvDialogCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The button is checked before the change listener is attached, so no callback fires here
        // and str_reason is set by hand to match.
        rgCancleReason.check(R.id.rb_reason1);
        str_reason = cancleReason[0];
        rgCancleReason.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each button id to the array index it was labelled from, so the reported
                // string is the text shown on the checked button.
                switch (checkedId) {
                    case R.id.rb_reason1:
                        str_reason = cancleReason[0];
                        break;
                    case R.id.rb_reason2:
                        str_reason = cancleReason[1];
                        break;
                    case R.id.rb_reason3:
                        str_reason = cancleReason[2];
                        break;
                    case R.id.rb_reason4:
                        str_reason = cancleReason[3];
                        break;
                }
            }
        });
    }

    public void setOnOperationClickListener(OnOperationClickListener onOperationClickListener) {
        this.onOperationClickListener = onOperationClickListener;
    }

    public interface OnOperationClickListener{
        void onCommitClick(String str_reason);
    }
}
