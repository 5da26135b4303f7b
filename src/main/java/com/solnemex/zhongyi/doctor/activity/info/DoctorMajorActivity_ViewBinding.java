/*
 * Binds DoctorMajorActivity's toolbar, refresh layout, header and grid fields to views found by
 * id, failing if any is absent or of the wrong type. The right-hand toolbar view doubles as the
 * confirm button: its click goes to onViewClicked. It is kept in view2131296962 so unbind can
 * remove the listener. unbind nulls all seven fields and may be called only once.
 */
package com.solnemex.zhongyi.doctor.activity.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DoctorMajorActivity_ViewBinding implements Unbinder {
    private DoctorMajorActivity target;

    private View view2131296962;

    @UiThread
    public DoctorMajorActivity_ViewBinding(DoctorMajorActivity target) {
        // Searching from the window's decor view means the activity's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DoctorMajorActivity_ViewBinding(final DoctorMajorActivity target, View source) {
        this.target = target;

        View view;
        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tool_bar_right, "field 'toolBarRight' and method 'onViewClicked'");
        target.toolBarRight = Utils.castView(view, R.id.tool_bar_right, "field 'toolBarRight'", TextView.class);
        view2131296962 = view;
        // Debouncing keeps a fast double tap from sending the profile update or the result twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_content, "field 'toolBar'", Toolbar.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DoctorMajorActivity target = this.target;
        // Guards against a second unbind; the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBarTitle = null;
        target.toolBarRight = null;
        target.ivEdit = null;
        target.toolBar = null;
        target.header = null;
        target.rvContent = null;
        target.refresh = null;

        // Detaching the listener drops its reference to target, so the view no longer keeps the
        // activity reachable.
        view2131296962.setOnClickListener(null);
        view2131296962 = null;
    }
}
