/*
 * Wires AddIllnessActivity's annotated fields to views in its layout and routes clicks on the
 * commit view to onViewClicked. The constructor looks each view up by id, failing if one is absent
 * or of the wrong type. It keeps the commit view in view2131297071 so unbind can detach its
 * listener. unbind then nulls every field so the activity no longer holds its views.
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

public class AddIllnessActivity_ViewBinding implements Unbinder {
    private AddIllnessActivity target;

    private View view2131297071;

    @UiThread
    public AddIllnessActivity_ViewBinding(AddIllnessActivity target) {
        // With no source view given, lookups search the activity window's decor view, so this must
        // run after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddIllnessActivity_ViewBinding(final AddIllnessActivity target, View source) {
        this.target = target;

        View view;
        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
        target.toolBarRight = Utils.findRequiredViewAsType(source, R.id.tool_bar_right, "field 'toolBarRight'", TextView.class);
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_add_illness, "field 'toolBar'", Toolbar.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        view2131297071 = view;
        // The debouncing listener drops clicks that follow the first one until the main thread
        // re-enables it, so a quick double tap does not send the add request twice.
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
        AddIllnessActivity target = this.target;
        // A second unbind call fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBarTitle = null;
        target.toolBarRight = null;
        target.ivEdit = null;
        target.toolBar = null;
        target.etName = null;
        target.etContent = null;
        target.tvCommit = null;

        view2131297071.setOnClickListener(null);
        view2131297071 = null;
    }
}
