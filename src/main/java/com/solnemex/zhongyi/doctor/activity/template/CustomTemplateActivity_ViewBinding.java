/*
 * Connects CustomTemplateActivity's six view fields to its layout and forwards clicks on the
 * toolbar's right-hand view to the activity's no-argument onViewClicked. The constructor needs the
 * layout already in place, because each lookup throws when an id is missing or has the wrong type.
 * unbind clears the fields and detaches the listener once, and it throws if called again.
 */
package com.solnemex.zhongyi.doctor.activity.template;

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

public class CustomTemplateActivity_ViewBinding implements Unbinder {
    private CustomTemplateActivity target;

    /**
     * Keeps the one clickable view so unbind can remove its listener after target.toolBarRight has
     * been nulled.
     */
    private View toolBarRightView;

    @UiThread
    public CustomTemplateActivity_ViewBinding(CustomTemplateActivity target) {
        // Searches the whole window's decor view, so the activity's content must already be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomTemplateActivity_ViewBinding(final CustomTemplateActivity target, View source) {
        this.target = target;

        View view;
        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tool_bar_right, "field 'toolBarRight' and method 'onViewClicked'");
        target.toolBarRight = Utils.castView(view, R.id.tool_bar_right, "field 'toolBarRight'", TextView.class);
        toolBarRightView = view;
        // The clicked view p0 is not passed on, because the target method takes no arguments.
        // Debouncing ignores repeated taps until the main thread's queue has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_add_template, "field 'toolBar'", Toolbar.class);
        target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
        target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The local copy lets this.target be nulled before the fields are cleared. A repeated call
        // then finds null and throws.
        CustomTemplateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBarTitle = null;
        target.toolBarRight = null;
        target.ivEdit = null;
        target.toolBar = null;
        target.edTitle = null;
        target.edContent = null;

        // Removing the listener releases the anonymous class that captured the activity.
        toolBarRightView.setOnClickListener(null);
        toolBarRightView = null;
    }
}
