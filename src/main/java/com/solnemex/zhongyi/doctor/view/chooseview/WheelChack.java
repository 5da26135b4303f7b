/*
 * A NumberPicker that shows a list of strings instead of numbers and reports the index and text
 * when the value changes. Wrapping is off, and descendant focus is blocked, so its text field
 * cannot be edited from the keyboard.
 */
package com.solnemex.zhongyi.doctor.view.chooseview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择（单列）
 */
public class WheelChack extends NumberPicker {
    private List<String> items = new ArrayList<>();
    private OnWheelChackListener onWheelChackListener;

    public WheelChack(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // newVal is checked against the list size, so an empty list, whose range is still
                // 0 to 0, is never indexed.
                if (onWheelChackListener != null && newVal < items.size()) {
                    onWheelChackListener.onSelected(newVal, items.get(newVal));
                }
            }
        });
    }

    public void setItems(List<String> list) {
        items = list == null ? new ArrayList<String>() : list;
        // Displayed values are cleared first so the old array is never paired with the new range
        // while min and max change, for example when going from 2 items to 5; they are set again
        // once the range is 0 to size minus 1.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, items.size() - 1));
        if (items.size() > 0) {
            setDisplayedValues(items.toArray(new String[0]));
        }
        // NumberPicker works out wrapping again when the range changes, so it is turned off again
        // here.
        setWrapSelectorWheel(false);
    }

    public void setSeletion(int index) {
        // setValue clamps to the range, so an index outside it selects the nearest end, and it
        // does not fire the change listener.
        setValue(index);
    }

    public void setOnWheelChackListener(OnWheelChackListener listener) {
        this.onWheelChackListener = listener;
    }

    public interface OnWheelChackListener {
        void onSelected(int selectedIndex, String item);
    }
}
