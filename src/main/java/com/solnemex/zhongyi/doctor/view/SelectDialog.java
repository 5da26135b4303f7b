/*
 * A dialog at the bottom of the screen that lists the given strings and has a cancel button.
 * Tapping a row first dismisses the dialog, then passes the row to the listener along with the
 * activity. The activity, listener and names are fixed in the constructor, and the views are built
 * in onCreate, so the names must be ready before show.
 */
package com.solnemex.zhongyi.doctor.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solnemex.zhongyi.doctor.R;

import java.util.List;

/**
 * 底部弹出的选择列表（如：拍照上传 / 本地上传）
 */
public class SelectDialog extends Dialog {
    private Activity activity;
    private SelectDialogListenerWithContext listener;
    private List<String> names;

    public SelectDialog(Activity activity, int themeResId, SelectDialogListenerWithContext listener, List<String> names) {
        super(activity, themeResId);
        this.activity = activity;
        this.listener = listener;
        this.names = names;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, which throws otherwise.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full width with a height that follows the list, placed at the bottom by the gravity
            // above.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        ListView lvSelect = (ListView) findViewById(R.id.lv_select);
        // Each row uses item_select with its text in tv_select_name, and position in the callback
        // indexes names.
        lvSelect.setAdapter(new ArrayAdapter<>(activity, R.layout.item_select, R.id.tv_select_name, names));
        lvSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed before the callback runs, so a listener that opens a
                // camera, gallery or other dialog does so after this one is closed.
                dismiss();
                if (listener != null) {
                    listener.onItemClick(activity, parent, view, position, id);
                }
            }
        });
        findViewById(R.id.tv_select_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The callback receives the dialog's activity together with the usual AdapterView item-click
     * arguments.
     */
    public interface SelectDialogListenerWithContext {
        void onItemClick(Activity context, AdapterView<?> parent, View v, int position, long id);
    }
}
