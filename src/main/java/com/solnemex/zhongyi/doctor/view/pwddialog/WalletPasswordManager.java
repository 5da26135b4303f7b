/*
 * Runs a row of six single-character EditTexts as one password field. A shared index marks the box
 * that should hold focus: typing moves it forward, and a delete in an empty box moves it back. Any
 * box that gains focus hands focus on to the box at index, so input always stays on that box. When
 * the index would pass the last box, it stays on the last box and the concatenated text of all
 * boxes goes to the OnPassListener.
 */
package com.solnemex.zhongyi.doctor.view.pwddialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.base.BaseManager;

import java.util.Timer;
import java.util.TimerTask;

//密码管理
public class WalletPasswordManager extends BaseManager {
    //输入等分布局资源id
    private int[] editPaths = {R.id.et_p1, R.id.et_p2, R.id.et_p3, R.id.et_p4, R.id.et_p5, R.id.et_p6};
    /**
     * The length is fixed from the default six ids when the field is set up, before any
     * constructor body runs. An array passed to the second constructor therefore needs at least
     * six ids.
     */
    private EditText[] ets = new EditText[editPaths.length];
    private String password = "";
    private int index = 0;
    private OnPassListener listener;

    public interface OnPassListener {
        public void OnClick(String password);
    }

    public WalletPasswordManager(Context context, View view) {
        super(context, view);
        initView();
    }

    @Override
    public void init(View view) {

    }

    public WalletPasswordManager(Context context, View view, int[] editPaths) {
        super(context, view);
        this.editPaths = editPaths;
        initView();
    }

    //初始化控件
    private void initView() {
        // Attaches the same key, focus and text listeners to every box, then focuses box 0 and
        // asks for the keyboard on it. Any OnPassListener is set after this, so none fires here.
        int len = ets.length;
        for (int i = 0; i < len; i++) {
            ets[i] = (EditText) view.findViewById(editPaths[i]);
            ets[i].setOnKeyListener(onKeyListener);
            ets[i].setOnFocusChangeListener(onFocusChangetListener);
            ets[i].addTextChangedListener(textWatcher);
        }
        upRequestFocus();
        ShowKeyboard(ets[index]);
    }

    public void setOnPassListener(OnPassListener listener) {
        this.listener = listener;
    }

    // 焦点处理
    public void upRequestFocus() {
        // The limit 5 is the last box of six. For example, a digit typed into box 5 raises index
        // to 6, which is pulled back to 5, and the six-character password is sent to the listener,
        // if one is set.
        if (index > 5) {
            index = 5;
            if (listener != null) {
                getPassword();
                listener.OnClick(password);
            }
        }
        for (EditText et : ets) {
        }
        ets[index].requestFocus();
    }

    public void setPassWord(boolean isSee) {
        for (int i = 0; i < ets.length; i++) {
            if (isSee) {
                ets[i].setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);//可见
            } else {
                ets[i].setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);//invisible password
            }
        }
    }

    public void setNumberWord(boolean isNumber) {
        for (int i = 0; i < ets.length; i++) {
            if (isNumber) {
                ets[i].setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_PHONE);//可见
            } else {
                ets[i].setRawInputType(InputType.TYPE_CLASS_NUMBER);
            }
        }
    }

    //获取输入的密码
    public String getPassword() {
        // Rebuilds the password from scratch each time by joining the boxes in order, so an empty
        // box simply adds nothing.
        password = "";
        for (int i = 0; i < ets.length; i++) {
            password += ets[i].getText().toString();
        }
        return password;
    }

    //清空密码
    public void claer() {
        // Clearing the text does not move the index, because the text watcher only advances on
        // non-empty text. Focus then goes back to box 0.
        password = "";
        index = 0;
        for (int i = 0; i < ets.length; i++) {
            ets[i].setText("");
        }
        upRequestFocus();
    }

    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            EditText editText = (EditText) v;
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                // Steps back only when the focused box is already empty and it is not the first
                // box. Returning false leaves the key event unconsumed.
                if (index > 0 && editText.getText().toString().length() < 1) {
                    index--;
                    upRequestFocus();
                }
            }
            return false;
        }
    };

    View.OnFocusChangeListener onFocusChangetListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Redirecting every gain of focus to ets[index] keeps the user from filling the boxes
            // out of order by tapping.
            if (hasFocus) {
                upRequestFocus();
            }
        }
    };


    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any non-empty text counts as filled and moves to the next box, so each box is
            // expected to hold one character.
            if (s.length() > 0) {
                index++;
                upRequestFocus();
            }
        }
    };

    /**
     * 显示键盘
     *
     * @param edit
     */
    public static void ShowKeyboard(final View edit) {
        // Waits 200 ms before asking the input method to show the keyboard. The task cancels its
        // own Timer so that the timer thread ends after this single run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                InputMethodManager inputManager = (InputMethodManager) edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(edit, 0);
            }
        }, 200);
    }

}
