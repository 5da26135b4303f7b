/*
 * Connects AddPrescriptionActivity's fields to the views under a root view, routes taps on the
 * time field and the confirm button to its onViewClicked, and later removes that wiring. Every
 * lookup is required, so a missing id or a view of the wrong type fails during binding with a
 * message naming the field. unbind clears the fields and both listeners, and it may run only once
 * per binding.
 */
package com.solnemex.zhongyi.doctor.activity.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class AddPrescriptionActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind. Null marks the bindings as cleared.
   */
  private AddPrescriptionActivity target;

  /**
   * Kept so unbind can detach the click listeners from these two views.
   */
  private View etTimeView;
  private View toolBarRightView;

  @UiThread
  public AddPrescriptionActivity_ViewBinding(AddPrescriptionActivity target) {
    // The window's decor view is the root of the whole window, so every id in the activity's
    // layout can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPrescriptionActivity_ViewBinding(final AddPrescriptionActivity target, View source) {
    this.target = target;

    View view;
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_add_prescription, "field 'toolBar'", Toolbar.class);
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
    target.etPlan = Utils.findRequiredViewAsType(source, R.id.et_plan, "field 'etPlan'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.radioGirl = Utils.findRequiredViewAsType(source, R.id.radio_girl, "field 'radioGirl'", RadioButton.class);
    target.radioBoy = Utils.findRequiredViewAsType(source, R.id.radio_boy, "field 'radioBoy'", RadioButton.class);
    target.radioGroup1 = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'radioGroup1'", RadioGroup.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    // Found and cast in two steps because this view needs both a typed field and a click listener.
    view = Utils.findRequiredView(source, R.id.et_time, "field 'etTime' and method 'onViewClicked'");
    target.etTime = Utils.castView(view, R.id.et_time, "field 'etTime'", TextView.class);
    etTimeView = view;
    // ButterKnife's debouncing listener filters taps that arrive in quick succession before it
    // calls the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etCheck = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'etCheck'", EditText.class);
    target.etIdentify = Utils.findRequiredViewAsType(source, R.id.et_identify, "field 'etIdentify'", EditText.class);
    target.etMethods = Utils.findRequiredViewAsType(source, R.id.et_methods, "field 'etMethods'", EditText.class);
    target.etPrescription = Utils.findRequiredViewAsType(source, R.id.et_prescription, "field 'etPrescription'", EditText.class);
    target.etAttention = Utils.findRequiredViewAsType(source, R.id.et_attention, "field 'etAttention'", EditText.class);
    // Same pattern for the confirm button, which also goes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tool_bar_right, "field 'toolBarRight' and method 'onViewClicked'");
    target.toolBarRight = Utils.castView(view, R.id.tool_bar_right, "field 'toolBarRight'", TextView.class);
    toolBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.llModel = Utils.findRequiredViewAsType(source, R.id.ll_model, "field 'llModel'", LinearLayout.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.tvCustomTitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_title, "field 'tvCustomTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPrescriptionActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call sees the bindings as gone.
    this.target = null;

    target.toolBarTitle = null;
    target.toolBar = null;
    target.edTitle = null;
    target.etPlan = null;
    target.etName = null;
    target.radioGirl = null;
    target.radioBoy = null;
    target.radioGroup1 = null;
    target.etAge = null;
    target.etTime = null;
    target.etContent = null;
    target.etCheck = null;
    target.etIdentify = null;
    target.etMethods = null;
    target.etPrescription = null;
    target.etAttention = null;
    target.toolBarRight = null;
    target.ivEdit = null;
    target.llModel = null;
    target.edContent = null;
    target.tvCustomTitle = null;

    // The listeners are removed before the view references are dropped, so these views no longer
    // call into the activity.
    etTimeView.setOnClickListener(null);
    etTimeView = null;
    toolBarRightView.setOnClickListener(null);
    toolBarRightView = null;
  }
}
