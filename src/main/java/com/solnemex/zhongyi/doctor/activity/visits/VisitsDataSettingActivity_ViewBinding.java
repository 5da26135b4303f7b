/*
 * Connects VisitsDataSettingActivity's annotated fields to views in its layout and routes clicks
 * on tv_ok and iv_book_time to onViewClicked. Each view is looked up once from a root view and
 * assigned to the activity. The two clickable views are also kept here so unbind can detach their
 * listeners and clear every field it set on the activity.
 */
package com.solnemex.zhongyi.doctor.activity.visits;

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
import com.solnemex.zhongyi.doctor.view.NoSorllVewViewPager;
import com.solnemex.zhongyi.doctor.view.cenderview.TimeChooseView;

public class VisitsDataSettingActivity_ViewBinding implements Unbinder {
  private VisitsDataSettingActivity target;

  private View tvOkView;
  private View ivBookTimeView;

  @UiThread
  public VisitsDataSettingActivity_ViewBinding(VisitsDataSettingActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole content the activity
    // has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitsDataSettingActivity_ViewBinding(final VisitsDataSettingActivity target, View source) {
    this.target = target;

    // Each lookup is required: Butter Knife throws if the id is missing or the view has another
    // type, and the description string names the field in that error.
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_setting_visits, "field 'toolBar'", Toolbar.class);
    target.headData = Utils.findRequiredViewAsType(source, R.id.head_data, "field 'headData'", TimeChooseView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoSorllVewViewPager.class);
    target.tvTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_timeHint, "field 'tvTimeHint'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.etLooknum = Utils.findRequiredViewAsType(source, R.id.et_looknum, "field 'etLooknum'", EditText.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    View view;
    // The confirm view is fetched once, cast into the field, and kept in tvOkView so unbind can
    // remove its listener later.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    // Butter Knife's debouncing listener drops a second click arriving before the first has been
    // handled, which limits duplicate submissions from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBarRight = Utils.findRequiredViewAsType(source, R.id.tool_bar_right, "field 'toolBarRight'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_book_time, "field 'ivBookTime' and method 'onViewClicked'");
    target.ivBookTime = Utils.castView(view, R.id.iv_book_time, "field 'ivBookTime'", ImageView.class);
    ivBookTimeView = view;
    // Both clickable views call the same onViewClicked, which tells them apart by view id.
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
    VisitsDataSettingActivity target = this.target;
    // Unbinding works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarTitle = null;
    target.toolBar = null;
    target.headData = null;
    target.vp = null;
    target.tvTimeHint = null;
    target.textView1 = null;
    target.etLooknum = null;
    target.textView2 = null;
    target.textView3 = null;
    target.tvOk = null;
    target.toolBarRight = null;
    target.ivEdit = null;
    target.ivBookTime = null;

    // Listeners are removed so the views no longer hold this binding and, through it, the
    // activity.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    ivBookTimeView.setOnClickListener(null);
    ivBookTimeView = null;
  }
}
