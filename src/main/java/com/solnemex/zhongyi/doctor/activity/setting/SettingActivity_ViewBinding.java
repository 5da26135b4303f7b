/*
 * Wires SettingActivity's toolbar and six clickable rows into its fields, and sends every tap on
 * those rows to the single onViewClicked(View) method, which must tell the rows apart by the view
 * it receives. The two-argument constructor does all the lookups under a given root view, and the
 * one-argument form uses the activity window's decor view. Each clickable view is also kept in a
 * private field so that unbind() can remove its listener. unbind() works once: it nulls the
 * activity's fields and the listeners, and any later call throws IllegalStateException.
 */
package com.solnemex.zhongyi.doctor.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); null here means the bindings have already been
   * cleared.
   */
  private SettingActivity target;

  /**
   * The clickable views are kept here because unbind() nulls the activity's own fields first and
   * still needs these views to detach their listeners.
   */
  private View viewTvChangePwd;
  private View viewTvSuggest;
  private View viewTvAbout;
  private View viewTvCertificate;
  private View viewTvVersion;
  private View viewBtnLogout;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the window's root, so every id in the content layout is searched; the
    // layout must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the given class, and
    // the quoted field description appears in the message.
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_setting, "field 'toolBar'", Toolbar.class);
    // A plain lookup followed by castView keeps the untyped View in hand, which is needed for both
    // the typed field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_change_pwd, "field 'tvChangePwd' and method 'onViewClicked'");
    target.tvChangePwd = Utils.castView(view, R.id.tv_change_pwd, "field 'tvChangePwd'", TextView.class);
    viewTvChangePwd = view;
    // All six listeners pass on the tapped view, so onViewClicked must switch on its id;
    // DebouncingOnClickListener drops repeat taps that arrive before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_suggest, "field 'tvSuggest' and method 'onViewClicked'");
    target.tvSuggest = Utils.castView(view, R.id.tv_suggest, "field 'tvSuggest'", TextView.class);
    viewTvSuggest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'onViewClicked'");
    target.tvAbout = Utils.castView(view, R.id.tv_about, "field 'tvAbout'", TextView.class);
    viewTvAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_certificate, "field 'tvCertificate' and method 'onViewClicked'");
    target.tvCertificate = Utils.castView(view, R.id.tv_certificate, "field 'tvCertificate'", TextView.class);
    viewTvCertificate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'tvVersion' and method 'onViewClicked'");
    target.tvVersion = Utils.castView(view, R.id.tv_version, "field 'tvVersion'", TextView.class);
    viewTvVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
    viewBtnLogout = view;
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
    SettingActivity target = this.target;
    // A second unbind() fails at once instead of dereferencing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the other steps so the guard above trips on any later call, even if a step
    // below throws.
    this.target = null;

    target.toolBarTitle = null;
    target.toolBar = null;
    target.tvChangePwd = null;
    target.tvSuggest = null;
    target.tvAbout = null;
    target.tvCertificate = null;
    target.tvVersion = null;
    target.btnLogout = null;

    // Removing each listener releases its anonymous class, which captures the activity.
    viewTvChangePwd.setOnClickListener(null);
    viewTvChangePwd = null;
    viewTvSuggest.setOnClickListener(null);
    viewTvSuggest = null;
    viewTvAbout.setOnClickListener(null);
    viewTvAbout = null;
    viewTvCertificate.setOnClickListener(null);
    viewTvCertificate = null;
    viewTvVersion.setOnClickListener(null);
    viewTvVersion = null;
    viewBtnLogout.setOnClickListener(null);
    viewBtnLogout = null;
  }
}
