/*
 * Shows a payment-password dialog with six input boxes, an amount and fee line, a close icon and a
 * forgot-password link. The constructor inflates the layout and creates a WalletPasswordManager
 * over it, which sets up the boxes and asks for the soft keyboard. onCreate then registers a
 * listener on that manager, so the caller's OnPassListener fires only after the dialog has been
 * shown. setData and setIsPasswd return this, so calls can be chained, and they change the text
 * lines between the two modes of the dialog.
 */
package com.solnemex.zhongyi.doctor.view.pwddialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.activity.login.ForgetPwdActivity;
import com.solnemex.zhongyi.doctor.util.GoToActivityUtil;
import com.solnemex.zhongyi.doctor.util.ToastUtil;

public class PassWordDialog extends Dialog implements View.OnClickListener {
    private View view;
    private WalletPasswordManager.OnPassListener listener;
    private WalletPasswordManager mWalletPasswordManager;
    private Context context;
    private ImageView iv_diss;
    private TextView tv_money;
    private TextView tv_txhint;
    private TextView tvForget;
    private double money;
    private TextView tv_sxf;
    private double sxf;

    public PassWordDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        view = View.inflate(context, R.layout.dialog_pass_word, null);
        setContentView(view);
        mWalletPasswordManager = new WalletPasswordManager(context, view);
        // Passing false makes every box use a raw numeric input type, so the soft keyboard shows
        // digits.
        mWalletPasswordManager.setNumberWord(false);
        iv_diss = (ImageView) findViewById(R.id.iv_diss);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_txhint = (TextView) findViewById(R.id.tv_txhint);
        tvForget = (TextView) findViewById(R.id.tv_forget);
        tvForget.setOnClickListener(this);
        iv_diss.setOnClickListener(this);
        tv_sxf = (TextView) findViewById(R.id.tv_sxf);
    }

    protected PassWordDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager fires this listener once the sixth box is filled. A non-empty password
        // closes the dialog and is passed to the caller's listener, while an empty one only shows
        // a toast and keeps the dialog open.
        mWalletPasswordManager.setOnPassListener(new WalletPasswordManager.OnPassListener() {
            @Override
            public void OnClick(String password) {
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.ShowShort(context, "请先输输入密码");
                } else {
                    dismiss();
                    if (listener != null) {
                        listener.OnClick(password);
                    }
                }

            }
        });
    }

    public PassWordDialog setOnPassListener(WalletPasswordManager.OnPassListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Prints both values through string concatenation, so 12.5 shows as "￥ 12.5" and 10 shows as
     * "￥ 10.0". The views already exist from the constructor, so this can be called before show().
     */
    public PassWordDialog setData(double money, double sxf) {
        this.money = money;
        this.sxf = sxf;
        tv_money.setText("￥ " + money + "");
        tv_sxf.setText("额外扣除" + sxf + "元手续费");
        return this;
    }

    /**
     * Switches to plain password confirmation: the hint and fee lines are hidden but keep their
     * space, and the amount line becomes a prompt.
     */
    public PassWordDialog setIsPasswd() {
        tv_txhint.setVisibility(View.INVISIBLE);
        tv_sxf.setVisibility(View.INVISIBLE);
        tv_money.setText("请输入密码确认");
        return this;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.iv_diss:
                dismiss();
                break;
            // Closes the dialog first, then opens the password-reset screen, passing type
            // "withdrawal" in the bundle.
            case R.id.tv_forget:
                dismiss();
                //忘记密码
                bundle = new Bundle();
                bundle.putString("type", "withdrawal");
                GoToActivityUtil.toNextActivity(context, ForgetPwdActivity.class, bundle);
                break;
        }
    }
}
