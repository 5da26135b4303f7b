/*
 * Binds EditIntroduceActivity's toolbar views, text field and save view by id, failing if any is
 * absent or of the wrong type, and routes save clicks to onViewClicked. The save view is held in
 * view2131297235 so unbind can detach its listener. unbind then nulls all six fields and rejects a
 * second call.
 */
package com.solnemex.zhongyi.doctor.activity.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class EditIntroduceActivity_ViewBinding implements Unbinder {
    private EditIntroduceActivity target;

    private View view2131297235;

    @UiThread
    public EditIntroduceActivity_ViewBinding(EditIntroduceActivity target) {
        // Lookups start at the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditIntroduceActivity_ViewBinding(final EditIntroduceActivity target, View source) {
        this.target = target;

        View view;
        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
        target.toolBarRight = Utils.findRequiredViewAsType(source, R.id.tool_bar_right, "field 'toolBarRight'", TextView.class);
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_introduct, "field 'toolBar'", Toolbar.class);
        target.etIntroduct = Utils.findRequiredViewAsType(source, R.id.et_introduct, "field 'etIntroduct'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        view2131297235 = view;
        // Debouncing stops a quick double tap from calling setResult and finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditIntroduceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind hit the guard above.
        this.target = null;

        target.toolBarTitle = null;
        target.toolBarRight = null;
        target.ivEdit = null;
        target.toolBar = null;
        target.etIntroduct = null;
        target.tvSave = null;

        // Removing the listener releases its reference to target.
        view2131297235.setOnClickListener(null);
        view2131297235 = null;
    }
}
