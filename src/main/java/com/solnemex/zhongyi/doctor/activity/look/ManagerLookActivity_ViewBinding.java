/*
 * Connects the views of ManagerLookActivity's layout to that activity's fields through the
 * ButterKnife Unbinder contract, and later disconnects them. The constructor looks up each view by
 * id and casts it to the field's type. Six of those views also get a click listener that sends
 * every click to the same target.onViewClicked method. Those six views are also kept in this
 * object, so unbind can remove their listeners after it has nulled the activity's fields. Call
 * unbind at most once per binding, because a second call throws.
 */
package com.solnemex.zhongyi.doctor.activity.look;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

/**
 * Holds the activity and six click targets from construction until unbind; it has no other state.
 */
public class ManagerLookActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, and that null is how a repeated unbind
   * is detected.
   */
  private ManagerLookActivity target;

  /**
   * This object keeps its own references to the clickable views, because unbind nulls the
   * activity's fields before it detaches the listeners.
   */
  private View tvSettingView;
  private View tvTimeSetView;
  private View rlSetAddressView;
  private View rlMoneyVisitsView;
  private View tvCancelView;
  private View ivHintLookView;

  @UiThread
  public ManagerLookActivity_ViewBinding(ManagerLookActivity target) {
    // Searches the window's decor view, so every id in the activity's content is reachable. Call
    // this only after the layout has been set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerLookActivity_ViewBinding(final ManagerLookActivity target, View source) {
    this.target = target;

    // Reused for each of the six clickable views: it holds the looked-up view just long enough to
    // cast it, store it and attach a listener.
    View view;
    // A required lookup throws IllegalStateException if the id is absent or the view has another
    // type. The quoted text only names the field in that error.
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_manager_look, "field 'toolBar'", Toolbar.class);
    // Looking up and casting in separate steps lets the same View be assigned to the activity
    // field and also kept locally for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    tvSettingView = view;
    // The debouncing listener drops rapid repeat clicks, and then passes the clicked view on.
    // Because all six listeners call one method, onViewClicked must tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain required fields with no listener. They are only assigned here and nulled in unbind.
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", ToggleButton.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl_3, "field 'rl3'", RelativeLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.ivR2 = Utils.findRequiredViewAsType(source, R.id.iv_r2, "field 'ivR2'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_time_set, "field 'tvTimeSet' and method 'onViewClicked'");
    target.tvTimeSet = Utils.castView(view, R.id.tv_time_set, "field 'tvTimeSet'", TextView.class);
    tvTimeSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.ivR1 = Utils.findRequiredViewAsType(source, R.id.iv_r1, "field 'ivR1'", ImageView.class);
    target.tvAddres = Utils.findRequiredViewAsType(source, R.id.tv_addres, "field 'tvAddres'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_set_address, "field 'rlSetAddress' and method 'onViewClicked'");
    target.rlSetAddress = Utils.castView(view, R.id.rl_set_address, "field 'rlSetAddress'", RelativeLayout.class);
    rlSetAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.ivR4 = Utils.findRequiredViewAsType(source, R.id.iv_r4, "field 'ivR4'", ImageView.class);
    target.tvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tvMan'", TextView.class);
    target.rl4 = Utils.findRequiredViewAsType(source, R.id.rl_4, "field 'rl4'", RelativeLayout.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.ivR5 = Utils.findRequiredViewAsType(source, R.id.iv_r5, "field 'ivR5'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_money_visits, "field 'rlMoneyVisits' and method 'onViewClicked'");
    target.rlMoneyVisits = Utils.castView(view, R.id.rl_money_visits, "field 'rlMoneyVisits'", RelativeLayout.class);
    rlMoneyVisitsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutInput = Utils.findRequiredViewAsType(source, R.id.layout_input, "field 'layoutInput'", LinearLayout.class);
    target.llVisitsSet = Utils.findRequiredViewAsType(source, R.id.ll_visits_set, "field 'llVisitsSet'", LinearLayout.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCacell = Utils.findRequiredViewAsType(source, R.id.rl_cacell, "field 'rlCacell'", RelativeLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    // A field name need not match its id. tbVisits comes from sliding_tabs, and toolBar comes from
    // toolbar_manager_look.
    target.tbVisits = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'tbVisits'", TabLayout.class);
    // The last of the six clickable views. Any clickable view added later needs a matching field,
    // a listener here and the same two cleanup lines in unbind.
    view = Utils.findRequiredView(source, R.id.iv_hint_look, "field 'ivHintLook' and method 'onViewClicked'");
    target.ivHintLook = Utils.castView(view, R.id.iv_hint_look, "field 'ivHintLook'", ImageView.class);
    ivHintLookView = view;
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
    ManagerLookActivity target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that the guard above trips on any later call.
    this.target = null;

    // Every bound field is nulled, so the activity holds no views after unbind.
    target.toolBarTitle = null;
    target.toolBar = null;
    target.tvSetting = null;
    target.tv3 = null;
    target.tvSwitch = null;
    target.rl3 = null;
    target.tv2 = null;
    target.ivR2 = null;
    target.tvTime = null;
    target.rl2 = null;
    target.tvTimeSet = null;
    target.tv1 = null;
    target.ivR1 = null;
    target.tvAddres = null;
    target.rlSetAddress = null;
    target.tv4 = null;
    target.ivR4 = null;
    target.tvMan = null;
    target.rl4 = null;
    target.tv5 = null;
    target.ivR5 = null;
    target.tvMoney = null;
    target.rlMoneyVisits = null;
    target.layoutInput = null;
    target.llVisitsSet = null;
    target.textView2 = null;
    target.tvCancel = null;
    target.rlCacell = null;
    target.pager = null;
    target.tbVisits = null;
    target.ivHintLook = null;

    // Each anonymous listener captures target. Setting the listener to null removes that reference
    // from the view before the local reference is dropped.
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    tvTimeSetView.setOnClickListener(null);
    tvTimeSetView = null;
    rlSetAddressView.setOnClickListener(null);
    rlSetAddressView = null;
    rlMoneyVisitsView.setOnClickListener(null);
    rlMoneyVisitsView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivHintLookView.setOnClickListener(null);
    ivHintLookView = null;
  }
}
