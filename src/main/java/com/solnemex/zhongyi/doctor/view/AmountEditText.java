/*
 * Number field that accepts digits and a decimal point, with at most two digits after the point.
 * Input is limited three ways: the key listener admits only digits and '.', the input filter trims
 * characters typed beyond two decimals, and the text watcher repairs what the filter lets through,
 * such as a lone point or a second point. After each change the full text goes to the optional
 * listener.
 */
package com.solnemex.zhongyi.doctor.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

/**
 * 限制EditText只能输入数字和一个小数点，小数点后最多两位
 */
public class AmountEditText extends AppCompatEditText implements TextWatcher{
    public OnTextChangeListener listener;

    public AmountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AmountEditText(Context context) {
        super(context);
        init();
    }

    private void init() {
        // setFilters replaces the whole filter array, so any filters set from XML attributes, such
        // as a maximum length, no longer apply.
        setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        setFilters(new InputFilter[]{inputFilter});
        addTextChangedListener(this);
    }

    //限制只能输入到小数点后两位
    private InputFilter inputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (TextUtils.isEmpty(source)) {
                return null;
            }
            // The check uses the text before insertion and applies only when inserting after the
            // dot. With "1.23" the part after the dot is "23", so length is 3 and diff is 1, and a
            // typed "4" is cut to nothing. With "1." split drops the empty tail, so no limit applies
            // yet.
            String s = dest.toString();
            int dot = s.indexOf('.');
            if (dot >= 0 && dstart <= dot) {
                return null;
            }
            String[] apr = s.split("\\.");
            if (apr.length > 1) {
                int length = apr[1].length() + 1;
                int diff = length - 2;
                if (diff > 0) {
                    return source.subSequence(start, end - diff);
                }
            }
            return null;
        }
    };

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        // A lone "." becomes empty; setText re-enters this method with empty text, which returns
        // at once.
        if (s.length() == 1 && s.toString().equals(".")) {
            setText("");
            return;
        }
        // The filter lets a second point through after one decimal, e.g. "1.2" plus "." gives
        // "1.2."; this cuts the text back to just past the first point, "1.".
        if (counter(s.toString(), '.') > 1) {
            setText(s.subSequence(0, s.toString().indexOf('.') + 1));
        }
        // Moves the cursor to the end, since setText would otherwise leave it at the start.
        setSelection(getText().toString().length());
    }

    /**
     * Counts how many times a occurs in substring, giving 0 for an empty string.
     */
    public int counter(String substring, char a) {
        int countera = 0;
        for (int i = 0; i < substring.length(); i++) {
            if (substring.charAt(i) == a) {
                countera++;
            }
        }
        return countera;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every change, including the ones made by setText in onTextChanged.
        if (listener != null) {
            listener.onTextChanged(getText().toString());
        }
    }

    public void setListener(OnTextChangeListener listener) {
        this.listener = listener;
    }

    public interface OnTextChangeListener {
        void onTextChanged(String text);
    }
}
