/*
 * Connects each annotated view field of PatientDetailActivity to the widget with the matching id,
 * and disconnects them later. ButterKnife.bind(activity) creates this object with the activity.
 * The one-argument constructor searches the whole window from its decor view, while the
 * two-argument one searches under any root it is given. Every lookup is required, so a missing id,
 * or a widget of the wrong class, throws during construction, and the message names the field.
 * unbind sets the same fields back to null and may be called only once per binding.
 */
package com.solnemex.zhongyi.doctor.activity.visits;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class PatientDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private PatientDetailActivity target;

  @UiThread
  public PatientDetailActivity_ViewBinding(PatientDetailActivity target) {
    // Passes the decor view as the search root, so ids anywhere in the window can be found, the
    // toolbar included. The content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientDetailActivity_ViewBinding(PatientDetailActivity target, View source) {
    // The target is stored before the lookups, but it only matters to unbind; if a lookup below
    // throws, the fields assigned before it stay set.
    this.target = target;

    // Each line finds one id under source and casts the view to the field's class. The quoted text
    // is used only in the exception message when the id is absent or the class does not match.
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBarRight = Utils.findRequiredViewAsType(source, R.id.tool_bar_right, "field 'toolBarRight'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    // The activity declares this field with the fully qualified support Toolbar class, which is
    // the same class imported here.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_edit_case, "field 'toolBar'", Toolbar.class);
    target.tvBlName = Utils.findRequiredViewAsType(source, R.id.tv_blName, "field 'tvBlName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_Name, "field 'etName'", EditText.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_Name, "field 'rlName'", RelativeLayout.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.rlAge = Utils.findRequiredViewAsType(source, R.id.rl_age, "field 'rlAge'", RelativeLayout.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    target.rlOld = Utils.findRequiredViewAsType(source, R.id.rl_old, "field 'rlOld'", RelativeLayout.class);
    target.tvIdName = Utils.findRequiredViewAsType(source, R.id.tv_idName, "field 'tvIdName'", TextView.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_idCard, "field 'etIdCard'", EditText.class);
    target.rlBlName = Utils.findRequiredViewAsType(source, R.id.rl_blName, "field 'rlBlName'", RelativeLayout.class);
    target.tvZstitle = Utils.findRequiredViewAsType(source, R.id.tv_zstitle, "field 'tvZstitle'", TextView.class);
    target.tvZsZx = Utils.findRequiredViewAsType(source, R.id.tv_zs_zx, "field 'tvZsZx'", TextView.class);
    target.tvZsms = Utils.findRequiredViewAsType(source, R.id.tv_zsms, "field 'tvZsms'", TextView.class);
    target.rlZs = Utils.findRequiredViewAsType(source, R.id.rl_zs, "field 'rlZs'", RelativeLayout.class);
    // This is the RecyclerView that initData later sets up with a horizontal layout manager and
    // the photo adapter.
    target.nsgvContent = Utils.findRequiredViewAsType(source, R.id.nsgv_content, "field 'nsgvContent'", RecyclerView.class);
    target.tvBad = Utils.findRequiredViewAsType(source, R.id.tv_bad, "field 'tvBad'", TextView.class);
    target.tvBl = Utils.findRequiredViewAsType(source, R.id.tv_bl, "field 'tvBl'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlBl = Utils.findRequiredViewAsType(source, R.id.rl_bl, "field 'rlBl'", RelativeLayout.class);
    target.doctorHead = Utils.findRequiredViewAsType(source, R.id.doctor_head, "field 'doctorHead'", ImageView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_orderName, "field 'tvOrderName'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_orderTime, "field 'tvOrderTime'", TextView.class);
    target.tvOrderSymptom = Utils.findRequiredViewAsType(source, R.id.tv_order_symptom, "field 'tvOrderSymptom'", TextView.class);
    target.tvOrderPrescription = Utils.findRequiredViewAsType(source, R.id.tv_order_prescription, "field 'tvOrderPrescription'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    // The last required lookup; the fields are assigned in the same order they are declared in the
    // activity.
    target.llEditBook = Utils.findRequiredViewAsType(source, R.id.ll_editBook, "field 'llEditBook'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target into a local lets the field be cleared right away while the nulling below
    // still reaches the activity.
    PatientDetailActivity target = this.target;
    // A second call finds the field already null and fails immediately instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the view hierarchy be reclaimed even while the activity
    // object lives on. Afterwards, any code in the activity that uses these fields, such as a late
    // getCaseDetailSucceed, would hit a NullPointerException.
    target.toolBarTitle = null;
    target.toolBarRight = null;
    target.ivEdit = null;
    target.toolBar = null;
    target.tvBlName = null;
    target.etName = null;
    target.rlName = null;
    target.tvGender = null;
    target.rlAge = null;
    target.etAge = null;
    target.rlOld = null;
    target.tvIdName = null;
    target.etIdCard = null;
    target.rlBlName = null;
    target.tvZstitle = null;
    target.tvZsZx = null;
    target.tvZsms = null;
    target.rlZs = null;
    target.nsgvContent = null;
    target.tvBad = null;
    target.tvBl = null;
    target.ivRight = null;
    target.rlBl = null;
    target.doctorHead = null;
    target.tvOrderName = null;
    target.tvOrderTime = null;
    target.tvOrderSymptom = null;
    target.tvOrderPrescription = null;
    target.tvDetail = null;
    target.tvMore = null;
    target.llContent = null;
    target.btnSave = null;
    // This list must cover the same fields as the constructor, or the views left out would stay
    // referenced after unbind.
    target.llEditBook = null;
  }
}
