/*
 * Connects the doctor certification screen's views to fields of DoctorCertificActivity. Taps on
 * nine views go to its single onViewClicked(View) handler: the ID front and back images, the
 * certificate image, hospital, job title, city, department, the good-at row and the submit button.
 * Each of these clickable views is also kept in a private field here, so unbind can detach its
 * listener after the activity's fields are cleared. A lookup throws an exception naming the field
 * if the view is missing or has a different type. unbind may run only once.
 */
package com.solnemex.zhongyi.doctor.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class DoctorCertificActivity_ViewBinding implements Unbinder {
  private DoctorCertificActivity target;

  /**
   * One field per clickable view, held so unbind can remove the listeners without relying on the
   * activity's fields.
   */
  private View viewIvIdFront;
  private View viewEtHospital;
  private View viewIvCertific;
  private View viewIvIdBack;
  private View viewEtJobName;
  private View viewTvCommit;
  private View viewLlCity;
  private View viewLlDepartment;
  private View viewLlGoodAt;

  @UiThread
  public DoctorCertificActivity_ViewBinding(DoctorCertificActivity target) {
    // Binding from the activity alone searches its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorCertificActivity_ViewBinding(final DoctorCertificActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once, cast for its field, stored for unbind and given a
    // debouncing listener. The listener passes the clicked view on, so onViewClicked can tell the
    // views apart by id.
    view = Utils.findRequiredView(source, R.id.iv_id_front, "field 'ivIdFront' and method 'onViewClicked'");
    target.ivIdFront = Utils.castView(view, R.id.iv_id_front, "field 'ivIdFront'", ImageView.class);
    viewIvIdFront = view;
    // Debouncing ignores a tap that arrives too soon after the previous one, so a double tap runs
    // the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_hospital, "field 'etHospital' and method 'onViewClicked'");
    target.etHospital = Utils.castView(view, R.id.et_hospital, "field 'etHospital'", TextView.class);
    viewEtHospital = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The department and city texts get no listener of their own; taps on them are handled by the
    // ll_department and ll_city rows.
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_certific, "field 'ivCertific' and method 'onViewClicked'");
    target.ivCertific = Utils.castView(view, R.id.iv_certific, "field 'ivCertific'", ImageView.class);
    viewIvCertific = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_back, "field 'ivIdBack' and method 'onViewClicked'");
    target.ivIdBack = Utils.castView(view, R.id.iv_id_back, "field 'ivIdBack'", ImageView.class);
    viewIvIdBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The introduction and major-subject inputs are bound as EditText with no click handling.
    target.etIntroduct = Utils.findRequiredViewAsType(source, R.id.et_introduct, "field 'etIntroduct'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_job_name, "field 'etJobName' and method 'onViewClicked'");
    target.etJobName = Utils.castView(view, R.id.et_job_name, "field 'etJobName'", TextView.class);
    viewEtJobName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etMajorSubject = Utils.findRequiredViewAsType(source, R.id.et_major_subject, "field 'etMajorSubject'", EditText.class);
    // etGoodSubject is a TextView with no listener; the ll_good_at row bound below handles the
    // taps.
    target.etGoodSubject = Utils.findRequiredViewAsType(source, R.id.et_good_subject, "field 'etGoodSubject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // ivEdit, the toolbar title and the right-hand toolbar text are bound for display only.
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onViewClicked'");
    target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    viewLlCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_department, "field 'llDepartment' and method 'onViewClicked'");
    target.llDepartment = Utils.castView(view, R.id.ll_department, "field 'llDepartment'", LinearLayout.class);
    viewLlDepartment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_certific, "field 'toolBar'", Toolbar.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBarRight = Utils.findRequiredViewAsType(source, R.id.tool_bar_right, "field 'toolBarRight'", TextView.class);
    // ll_good_at has no field in the activity. It is looked up only to attach the click listener,
    // so its description names just the method.
    view = Utils.findRequiredView(source, R.id.ll_good_at, "method 'onViewClicked'");
    viewLlGoodAt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorCertificActivity target = this.target;
    // target is cleared on the first call, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seventeen view fields are cleared so the activity no longer holds its views.
    target.ivIdFront = null;
    target.etHospital = null;
    target.tvDepartment = null;
    target.ivCertific = null;
    target.ivIdBack = null;
    target.etIntroduct = null;
    target.etJobName = null;
    target.etMajorSubject = null;
    target.etGoodSubject = null;
    target.tvCommit = null;
    target.ivEdit = null;
    target.tvCity = null;
    target.llCity = null;
    target.llDepartment = null;
    target.toolBar = null;
    target.toolBarTitle = null;
    target.toolBarRight = null;

    // Each of the nine stored views loses its listener; otherwise the listener would keep a
    // reference to the activity through target.
    viewIvIdFront.setOnClickListener(null);
    viewIvIdFront = null;
    viewEtHospital.setOnClickListener(null);
    viewEtHospital = null;
    viewIvCertific.setOnClickListener(null);
    viewIvCertific = null;
    viewIvIdBack.setOnClickListener(null);
    viewIvIdBack = null;
    viewEtJobName.setOnClickListener(null);
    viewEtJobName = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewLlCity.setOnClickListener(null);
    viewLlCity = null;
    viewLlDepartment.setOnClickListener(null);
    viewLlDepartment = null;
    viewLlGoodAt.setOnClickListener(null);
    viewLlGoodAt = null;
  }
}
