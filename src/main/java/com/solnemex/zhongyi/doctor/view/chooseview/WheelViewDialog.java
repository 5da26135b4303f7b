/*
 * Shows a dialog with two side-by-side wheel pickers and confirm/cancel buttons, then hands the
 * two chosen strings to a caller-supplied listener. The caller must supply both item lists through
 * setData before the dialog is first shown, because onCreate builds the wheels from them. The
 * fields str1 and str2 hold the current pick of each wheel: init seeds them from the starting rows
 * and the wheel listeners overwrite them as the user scrolls. Pressing confirm reports that pair
 * and then dismisses; pressing cancel only dismisses.
 */
package com.solnemex.zhongyi.doctor.view.chooseview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solnemex.zhongyi.doctor.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WheelViewDialog extends Dialog {
    private Context context;
    private WheelChack wv_chack1;
    private WheelChack wv_chack2;
    private List<String> list1;
    private List<String> list2;
    private String str1;
    private String str2;
    private WheelDiaLisener mWheelDiaLisener;
    private TextView tv_name;
    private TextView tv_dialog_ok;
    private TextView tv_dialog_no;
    public int screenheight;

    public WheelViewDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wheel_view_dialog);
        init();
        setListener();
    }
    /**
     * Binds the views, loads both wheels and preselects a starting row on each, copying that row's
     * text into str1/str2 so that confirming without scrolling still reports a value. Each list
     * needs at least one item, since list.get(index) runs even when the index is 0.
     */
    private void init() {
        wv_chack1 = (WheelChack) findViewById(R.id.wv_chack1);
        wv_chack2 = (WheelChack) findViewById(R.id.wv_chack2);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_dialog_ok = (TextView) findViewById(R.id.tv_dialog_ok);
        tv_dialog_no = (TextView) findViewById(R.id.tv_dialog_no);

        wv_chack1.setItems(list1);
        wv_chack2.setItems(list2);
        // A list of six or more items starts on row 3, and a shorter one starts on row 0. For
        // example, 10 items select the fourth entry, while 4 items select the first.
        int index1=list1.size()>=6?3:0;
        int index2=list2.size()>=6?3:0;
        wv_chack1.setSeletion(index1);
        str1 = list1.get(index1);
        wv_chack2.setSeletion(index2);
        str2 = list2.get(index2);
    }

    public void setData(ArrayList<String> list1, ArrayList<String> list2) {
        this.list1 = list1;
        this.list2 = list2;
    }

    /**
     * Arrays.asList gives fixed-size lists that are backed by the caller's arrays, so the dialog
     * reads later writes to those arrays.
     */
    public void setData(String [] list1, String [] list2) {
        this.list1 = Arrays.asList(list1);
        this.list2 = Arrays.asList(list2);
    }

    private void setListener() {
        wv_chack1.setOnWheelChackListener(new WheelChack.OnWheelChackListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                str1 = item;
            }
        });
        wv_chack2.setOnWheelChackListener(new WheelChack.OnWheelChackListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                str2 = item;
            }
        });
        View.OnClickListener mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    // There is no break here on purpose: after the listener is told, control falls
                    // into the cancel case so that confirming also dismisses.
                    case R.id.tv_dialog_ok:
                        if (mWheelDiaLisener != null) {
                            mWheelDiaLisener.onClick(str1, str2);
                        }
                    case R.id.tv_dialog_no:
                        WheelViewDialog.this.dismiss();
                        break;
                }

            }
        };

        tv_dialog_ok.setOnClickListener(mOnClickListener);
        tv_dialog_no.setOnClickListener(mOnClickListener);
    }

    public void setOnLisener(WheelDiaLisener wheelDiaLisener) {
        mWheelDiaLisener = wheelDiaLisener;
    }

    public interface WheelDiaLisener {
        void onClick(String time, String mSex);
    }
}
