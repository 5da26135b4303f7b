/*
 * A dialog that collects one line of typed input under length and character rules chosen by an
 * EditType value. Callers set the title, initial text, listener and target TextView through
 * chained setters; onCreate reads them once, so they must be set before the dialog is first shown.
 * init applies the rule through setNumType, setStringType or setNumPointType, which install a
 * length filter and, for numeric rules, a TextWatcher that strips disallowed characters. Either
 * button dismisses the dialog; OK with non-empty trimmed text sends it to the listener with the
 * stored id and copies it into the target TextView.
 */
package com.solnemex.zhongyi.doctor.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.solnemex.zhongyi.doctor.R;

/**
 * 手写数据输入dialog
 */

public class IputDialog extends Dialog {
    private Context context;
    private EditText et_dialog_content;
    private TextView tv_dialog_no, tv_dialog_ok, tv_dialogTitle;
    /**
     * May stay null, in which case the buttons only close the dialog.
     */
    private OnDialogListener onClick;
    /**
     * The one-argument constructor keeps num_6.
     */
    private EditType type = EditType.num_6;
    /**
     * Passed back unchanged in onOK so one listener can tell several dialogs apart; -1 unless set
     * through the two-argument setOnClickListener.
     */
    private int id = -1;
    private String title;
    private TextView tv_content = null;
    /**
     * Put in the field at creation with the cursor at its end; null or empty leaves the field
     * blank.
     */
    private String content = null;

    /**
     * The number in each name is the length cap init applies; num_point has none in its name and
     * is capped at 8.
     */
    public enum EditType {
        num_8,
        string_15,
        string_6,
        num_2,
        num_4,
        num_6,
        string_30,
        string_250,
        num_nd_8,
        num_point;
    }

    public IputDialog setTextView(TextView content) {
        this.tv_content = content;
        return this;
    }

    public IputDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public IputDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    public IputDialog(Context context, EditType type) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.type = type;
    }

    public IputDialog setOnClickListener(OnDialogListener onClick) {
        this.onClick = onClick;
        return this;
    }

    public IputDialog setOnClickListener(OnDialogListener onClick, int id) {
        this.onClick = onClick;
        this.id = id;
        return this;
    }

    public IputDialog _setTitle(String title) {
        this.title = title;
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features are fixed once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.iput_dialog);
        init();
        setListener();
    }

    private void init() {
        tv_dialog_ok = (TextView) findViewById(R.id.tv_dialog_ok);
        tv_dialog_no = (TextView) findViewById(R.id.tv_dialog_no);
        et_dialog_content = (EditText) findViewById(R.id.et_dialog_content);
        tv_dialogTitle = (TextView) findViewById(R.id.tv_dialogTitle);
        if (title != null)
            tv_dialogTitle.setText(title);
        // num_8 first calls setNumType to get the watcher, then replaces its input type and
        // filters with a decimal number keyboard, an 8-character cap and the two-decimal filter.
        if (type == IputDialog.EditType.num_8) {
            setNumType(8);
            et_dialog_content.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // Typing "." into an empty field yields "0.". Once two digits follow the dot, as in
            // "12.34", any non-empty insertion after the dot is dropped. Deletions have an empty
            // source and still pass.
            InputFilter inputFilter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    if (source.equals(".") && (dest.toString().length() == 0)) {
                        return "0.";
                    }
                    if (dest.toString().contains(".")) {
                        int index = dest.toString().indexOf(".");
                        String substring = dest.toString().substring(index);
                        // The substring starts at the dot, so "12.34" gives ".34" of length 3;
                        // checking dstart against the dot limits the block to the decimal part, so
                        // digits can still go before the dot.
                        if (substring.length() == 3 && dstart > index) {
                            if (!"".equals(source.toString())) {
                                return "";
                            }
                        }
                    }
                    return null;
                }
            };
            // setFilters replaces the whole array, so the cap from setNumType is set again here
            // next to the decimal filter.
            et_dialog_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8), inputFilter});
        } else if (type == IputDialog.EditType.string_15) {
            setStringType(15);
        } else if (type == IputDialog.EditType.num_4) {
            setNumType(4);
        } else if (type == IputDialog.EditType.num_6) {
            setNumType(6);
        } else if (type == IputDialog.EditType.string_6) {
            setStringType(6);
        } else if (type == IputDialog.EditType.string_30) {
            setStringType(30);
        } else if (type == IputDialog.EditType.string_250) {
            setStringType(250);
        } else if (type == IputDialog.EditType.num_2) {
            setNumType(2);
        } else if (type == IputDialog.EditType.num_nd_8) {
            // The dot is left out, so only digits survive.
            String digits = "0123456789";
            setNumType(8, digits);
        } else if (type == IputDialog.EditType.num_point) {
            // Allows a dot, like num_8, but has no two-decimal limit.
            String digits = "0123456789.";
            setNumPointType(8, digits);
        }
        // Set after the rule, so the prefill also passes through the length filter and the
        // watcher.
        if (content != null && !content.equals("")) {
            et_dialog_content.setText(content);
            et_dialog_content.setSelection(content.length());
        }
        ShowKeyboard(et_dialog_content);
    }

    /**
     * 输入框编辑权限设置
     *
     * @param i 最大长度
     */
    private void setNumType(int i) {
        et_dialog_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(i)});
        // The phone keyboard offers symbols too, so the watcher below removes everything outside
        // digits.
        et_dialog_content.setInputType(InputType.TYPE_CLASS_PHONE);
        String digits = "0123456789.";
        setTextChange(digits);
    }

    /**
     * 输入框编辑权限设置(指定可输入字符)
     *
     * @param i 最大长度
     */
    private void setNumType(int i, String digits) {
        et_dialog_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(i)});
        et_dialog_content.setInputType(InputType.TYPE_CLASS_PHONE);
        setTextChange(digits);
    }

    /**
     * Same as setNumType(int, String) with the decimal flag added to the phone input type.
     */
    private void setNumPointType(int i, String digits) {
        et_dialog_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(i)});
        et_dialog_content.setInputType(InputType.TYPE_CLASS_PHONE | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setTextChange(digits);
    }

    /**
     * 输入框编辑权限设置
     *
     * @param i 最大长度
     */
    private void setStringType(int i) {
        et_dialog_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(i)});
    }

    /**
     * 输入框类型限制(只能输入指定类型)
     */
    private void setTextChange(String digits) {
        final String finalDigits = digits;
        et_dialog_content.addTextChangedListener(new TextWatcher() {
            private String tmp = "";
            String digits = finalDigits;

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Holds the text as it was before the edit so afterTextChanged can spot its own
                // re-entry.
                tmp = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String etext = editable.toString();
                // setText below re-enters this watcher; nesting stops once a pass sees text equal
                // to tmp. Example: typing "a" after "12" gives "12a", which becomes "12" and the
                // next pass returns here.
                if (etext.equals(tmp)) {
                    return;
                }

                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < etext.length(); i++) {
                    if (digits.indexOf(etext.charAt(i)) >= 0) {
                        sb.append(etext.charAt(i));
                    }
                }
                tmp = sb.toString();
                et_dialog_content.setText(tmp);
                // Moves the cursor to the end of the filtered text.
                et_dialog_content.setSelection(tmp.length());
            }
        });
    }

    /**
     * 设置监听
     */
    private void setListener() {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_dialog_no:
                        if (onClick != null) {
                            onClick.onCancel();
                        }
                        break;
                    case R.id.tv_dialog_ok:
                        onOK();
                        break;
                }
                // Runs for both buttons, so the dialog also closes after the empty-input Toast.
                onDismiss();
            }
        };
        tv_dialog_ok.setOnClickListener(click);
        tv_dialog_no.setOnClickListener(click);
    }

    public void onDismiss() {
        dismiss();
    }

    /**
     * 输入正确
     */
    private void onOK() {
        // Trimmed, so input made only of spaces counts as empty and is rejected.
        String contens = et_dialog_content.getText().toString().trim();
        if (TextUtils.isEmpty(contens)) {
            Toast.makeText(context, "输入的内容不能为空", Toast.LENGTH_SHORT).show();
        } else {
            if (onClick != null) {
                onClick.onOK(id, contens);
            }
            if (tv_content != null)
                tv_content.setText(contens);
        }
    }


    /**
     * onOK receives the id from setOnClickListener and the trimmed text.
     */
    public interface OnDialogListener {
        void onOK(int id, String text);

        void onCancel();
    }

    //弹出软键盘
    public static void ShowKeyboard(final View v) {
        //调用系统输入法
        final java.util.Timer timer = new java.util.Timer();
        // Runs once after 200 ms on the Timer's own background thread.
        timer.schedule(new java.util.TimerTask() {

            @Override
            public void run() {
                // Cancelling inside the task lets the Timer's thread end after this single run.
                timer.cancel();
                InputMethodManager inputManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(v, 0);
            }
        }, 200);
    }
}
