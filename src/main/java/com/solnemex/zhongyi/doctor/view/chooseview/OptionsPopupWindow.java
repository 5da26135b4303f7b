/*
 * A popup with one wheel column and an OK button. The wheel's listener stores the current index,
 * and OK reports that index as the first option before dismissing. setPicker must be called before
 * showing, to fill the wheel and reset the choice to 0. The second and third values passed to the
 * listener are always 0.
 */
package com.solnemex.zhongyi.doctor.view.chooseview;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.solnemex.zhongyi.doctor.R;

import java.util.ArrayList;

/**
 * 单列选项弹窗
 */
public class OptionsPopupWindow extends PopupWindow {
    private WheelChack wvOptions;
    private int selected;
    private OnOptionsSelectListener optionsSelectListener;

    public OptionsPopupWindow(Activity activity) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.pw_options, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background drawable is set so that, together with focusable, touches
        // outside the popup and the back key can dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        wvOptions = (WheelChack) view.findViewById(R.id.wv_options);
        wvOptions.setOnWheelChackListener(new WheelChack.OnWheelChackListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // This fires only on a change, so if OK is tapped without scrolling, selected
                // keeps the 0 set by setPicker.
                selected = selectedIndex;
            }
        });
        view.findViewById(R.id.tv_options_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionsSelectListener != null) {
                    optionsSelectListener.onOptionsSelect(selected, 0, 0);
                }
                dismiss();
            }
        });
    }

    public void setPicker(ArrayList<String> options) {
        // Both the stored index and the wheel are reset, so a choice from an earlier list does not
        // carry over to the new one.
        selected = 0;
        wvOptions.setItems(options);
        wvOptions.setSeletion(0);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.optionsSelectListener = listener;
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
