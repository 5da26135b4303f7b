/*
 * Shows a modal prompt with a confirm button, a cancel button and two links that open the user
 * agreement and the privacy policy in ArticleActivity. Callers configure it through the chained
 * setters before it is shown, because onCreate builds the view from those fields only once. The
 * confirm button runs the plain click listener, then onLeftClick, then dismisses; the cancel
 * button dismisses and then calls onRightClick.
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
import com.solnemex.zhongyi.doctor.activity.setting.ArticleActivity;
import com.solnemex.zhongyi.doctor.util.GoToActivityUtil;

// 自定义dialog提示框类
public class UserOkDialog extends Dialog {

    // 定义上下文对象
    private Context context;
    /**
     * View references; they stay null until onCreate runs init, so they must not be touched before
     * the dialog is shown.
     */
    private TextView tv_dialog_ok, tv_content, tv_dialog_no, tv_Privacy_policy, tv_User_agreement;
    private View.OnClickListener onClick;
    private String btnNmae, no, str;

    public UserOkDialog(Context context) {
        // The MyDialog style gives the window its look; the outside-touch setting here holds only
        // until init sets it to true.
        super(context, R.style.MyDialog);
        this.context = context;
        setCanceledOnTouchOutside(false);
    }


    /**
     * Returns this so that it can be chained with setBtName before show().
     */
    public UserOkDialog setOnClickListener(View.OnClickListener onClick) {
        this.onClick = onClick;
        return this;
    }

    /**
     * Empty or null labels keep the texts from the layout, because init checks each one with
     * TextUtils.isEmpty.
     */
    public UserOkDialog setBtName(String name, String no) {
        this.btnNmae = name;
        this.no = no;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features cannot be requested after content
        // is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.user_ok_dialog);
        init();
    }

    private void init() {
        tv_dialog_ok = findViewById(R.id.tv_dialog_ok);
        tv_content = findViewById(R.id.tv_content);
        tv_dialog_no = findViewById(R.id.tv_dialog_no);
        tv_Privacy_policy = findViewById(R.id.tv_Privacy_policy);
        tv_User_agreement = findViewById(R.id.tv_User_agreement);
        if (!TextUtils.isEmpty(btnNmae))
            tv_dialog_ok.setText(btnNmae);
        if (!TextUtils.isEmpty(no))
            tv_dialog_no.setText(no);
        // After creation the dialog can be closed by an outside touch or by Back, and neither left
        // nor right callback fires then.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // The order is fixed: the plain listener runs, then onLeftClick, then dismiss, so both
        // callbacks run while the dialog is still showing.
        tv_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.onClick(v);
                }
                if (onOperationCliclListener != null) {
                    onOperationCliclListener.onLeftClick();
                }
                dismiss();
            }
        });
        tv_dialog_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike confirm, the dialog is dismissed before the callback runs.
                dismiss();
                if (onOperationCliclListener != null) {
                    onOperationCliclListener.onRightClick();
                }
            }
        });

        // The field listener is set when the object is built, so it is non-null by the time init
        // runs.
        tv_User_agreement.setOnClickListener(listener);
        tv_Privacy_policy.setOnClickListener(listener);
        if(str!=null){
            tv_content.setText(str);
        }


    }

    //隐私以及用户协议回调
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_User_agreement:
                    // The "type" extra tells ArticleActivity which text to load; the agreement
                    // link sends "regist_aggment".
                    Bundle bundle = new Bundle();
                    bundle.putString("type","regist_aggment");
                    GoToActivityUtil.toNextActivity(getContext(), ArticleActivity.class, bundle);
                    break;
                case R.id.tv_Privacy_policy:
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("type","Privacy_policy");
                    GoToActivityUtil.toNextActivity(getContext(), ArticleActivity.class, bundle2);
                    break;

            }
        }
    };
    /**
     * Optional; when null, both buttons only dismiss the dialog, apart from the plain click
     * listener on confirm.
     */
    private OnOperationClickListener onOperationCliclListener;

    // 添加点击的监听
    public interface OnOperationClickListener {
        void onLeftClick();

        void onRightClick();
    }

    /***
     * 点击的监听
     *
     * @param onOperationCliclListener
     */
    public void setOnOperationCliclListener(OnOperationClickListener onOperationCliclListener) {
        this.onOperationCliclListener = onOperationCliclListener;
    }
}
