/*
 * Binds the views of a PersonalInfoActivity layout to that activity's fields, sends clicks on nine
 * of those views to its single onViewClicked method, and undoes both in unbind. The two-argument
 * constructor looks up each view by id under the given root view, casts it to the field's type and
 * assigns it. For each clickable view it also keeps its own reference and attaches a debounced
 * listener that forwards the tapped view. unbind relies on those kept references to detach every
 * listener after clearing the activity's fields. Each instance can be unbound only once.
 */
package com.solnemex.zhongyi.doctor.activity.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled; unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private PersonalInfoActivity target;

    /**
     * Holds the tool_bar_right view so unbind can remove its listener; each of the following view
     * fields likewise holds exactly one clickable view.
     */
    private View view7f0902c2;

    private View view7f090241;

    private View view7f09024c;

    private View view7f090242;

    private View view7f09023f;

    private View view7f090244;

    private View view7f090243;

    private View view7f090240;

    /**
     * Holds the rl_book_adress view, which has a listener but no matching field on the activity,
     * so this is the only reference unbind has to it.
     */
    private View view7f09023a;

    /**
     * Uses the window's decor view as the root, so ids are searched across the whole window; the
     * content view must already be set, or the required lookups find nothing and throw.
     */
    @UiThread
    public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: the same object is cast into the activity field, stored
        // for unbind and given the listener.
        View view;
        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
        // The description names both the field and the method, so the exception for a missing id
        // tells which binding failed.
        view = Utils.findRequiredView(source, R.id.tool_bar_right, "field 'toolBarRight' and method 'onViewClicked'");
        target.toolBarRight = Utils.castView(view, R.id.tool_bar_right, "field 'toolBarRight'", TextView.class);
        view7f0902c2 = view;
        // All nine listeners call the same onViewClicked with the tapped view, so the activity has
        // to tell the rows apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_personal, "field 'toolBar'", Toolbar.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onViewClicked'");
        target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        view7f090241 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onViewClicked'");
        target.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
        view7f09024c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_hospital, "field 'rlHospital' and method 'onViewClicked'");
        target.rlHospital = Utils.castView(view, R.id.rl_hospital, "field 'rlHospital'", RelativeLayout.class);
        view7f090242 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvClinic = Utils.findRequiredViewAsType(source, R.id.tv_clinic, "field 'tvClinic'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_clinic, "field 'rlClinic' and method 'onViewClicked'");
        // Unlike the other rl_ rows, rl_clinic is cast to LinearLayout; the layout must declare
        // that type there or the cast throws.
        target.rlClinic = Utils.castView(view, R.id.rl_clinic, "field 'rlClinic'", LinearLayout.class);
        view7f09023f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tvJobName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_job_name, "field 'rlJobName' and method 'onViewClicked'");
        target.rlJobName = Utils.castView(view, R.id.rl_job_name, "field 'rlJobName'", RelativeLayout.class);
        view7f090244 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
        // Found as a required view only, with no listener; tv_brief2 must exist in the layout even
        // though it is never clicked.
        target.tvBrief2 = Utils.findRequiredViewAsType(source, R.id.tv_brief2, "field 'tvBrief2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_introduce, "field 'rlIntroduce' and method 'onViewClicked'");
        target.rlIntroduce = Utils.castView(view, R.id.rl_introduce, "field 'rlIntroduce'", RelativeLayout.class);
        view7f090243 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBeGoodAt1 = Utils.findRequiredViewAsType(source, R.id.tv_be_good_at1, "field 'tvBeGoodAt1'", TextView.class);
        target.tvGoodAt = Utils.findRequiredViewAsType(source, R.id.tv_good_at, "field 'tvGoodAt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_good_at, "field 'rlGoodAt' and method 'onViewClicked'");
        target.rlGoodAt = Utils.castView(view, R.id.rl_good_at, "field 'rlGoodAt'", RelativeLayout.class);
        view7f090240 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_chackCard is bound as a field but gets no listener, so taps on it do not reach
        // onViewClicked.
        target.llChackCard = Utils.findRequiredViewAsType(source, R.id.ll_chackCard, "field 'llChackCard'", LinearLayout.class);
        target.tvBookAdress = Utils.findRequiredViewAsType(source, R.id.tv_book_adress, "field 'tvBookAdress'", TextView.class);
        // Only the click handler is wired here; the activity has no field for this row.
        view = Utils.findRequiredView(source, R.id.rl_book_adress, "method 'onViewClicked'");
        view7f09023a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The activity is copied to a local and the field cleared before any other work, so a
        // repeated unbind throws instead of nulling fields twice.
        PersonalInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the activity stop holding its views once it is unbound.
        target.toolBarTitle = null;
        target.toolBarRight = null;
        target.ivEdit = null;
        target.toolBar = null;
        target.ivHead = null;
        target.rlHead = null;
        target.etName = null;
        target.rlName = null;
        target.tvHospital = null;
        target.rlHospital = null;
        target.tvClinic = null;
        target.rlClinic = null;
        target.tvJobName = null;
        target.rlJobName = null;
        target.tvIntroduce = null;
        target.tvBrief2 = null;
        target.rlIntroduce = null;
        target.tvBeGoodAt1 = null;
        target.tvGoodAt = null;
        target.rlGoodAt = null;
        target.llChackCard = null;
        target.tvBookAdress = null;

        // Each listener captures the activity, so leaving it on the view would keep the activity
        // reachable from the view after unbinding.
        view7f0902c2.setOnClickListener(null);
        view7f0902c2 = null;
        view7f090241.setOnClickListener(null);
        view7f090241 = null;
        view7f09024c.setOnClickListener(null);
        view7f09024c = null;
        view7f090242.setOnClickListener(null);
        view7f090242 = null;
        view7f09023f.setOnClickListener(null);
        view7f09023f = null;
        view7f090244.setOnClickListener(null);
        view7f090244 = null;
        view7f090243.setOnClickListener(null);
        view7f090243 = null;
        view7f090240.setOnClickListener(null);
        view7f090240 = null;
        // Cleared last like the rest; rl_book_adress has no activity field to null above, only
        // this reference.
        view7f09023a.setOnClickListener(null);
        view7f09023a = null;
    }
}
