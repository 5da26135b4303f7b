/*
 * Connects NetSeeDoctorActivity's annotated fields to the views in its layout and routes clicks on
 * layout_input to onViewClicked, while unbind undoes both. Each lookup is required, so a missing
 * id or a view of the wrong type fails while the binding is being built. The binding keeps the
 * target and the clickable view so that unbind can clear the fields once and detach the listener.
 */
package com.solnemex.zhongyi.doctor.activity.net;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NetSeeDoctorActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  private NetSeeDoctorActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View layoutInputView;

  @UiThread
  public NetSeeDoctorActivity_ViewBinding(NetSeeDoctorActivity target) {
    // Views are looked up under the window's decor view, which holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetSeeDoctorActivity_ViewBinding(final NetSeeDoctorActivity target, View source) {
    this.target = target;

    // Used only for layout_input, which needs both a field and a click listener.
    View view;
    // A required lookup throws, naming the field in its message, when the id is absent or the view
    // has another type.
    target.tvStatu = Utils.findRequiredViewAsType(source, R.id.tv_statu, "field 'tvStatu'", TextView.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", ToggleButton.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    target.tvProfileSettings = Utils.findRequiredViewAsType(source, R.id.tv_profile_settings, "field 'tvProfileSettings'", TextView.class);
    target.tvZjmoney = Utils.findRequiredViewAsType(source, R.id.tv_zjmoney, "field 'tvZjmoney'", TextView.class);
    target.tvMoneyMore = Utils.findRequiredViewAsType(source, R.id.tv_money_more, "field 'tvMoneyMore'", ImageView.class);
    target.rlSettingMoney = Utils.findRequiredViewAsType(source, R.id.rl_setting_money, "field 'rlSettingMoney'", RelativeLayout.class);
    target.tvInterrogationSwitch = Utils.findRequiredViewAsType(source, R.id.tv_interrogation_switch, "field 'tvInterrogationSwitch'", TextView.class);
    target.tvStateMore = Utils.findRequiredViewAsType(source, R.id.tv_state_more, "field 'tvStateMore'", ImageView.class);
    target.rlStatus = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvProfileSettingsNext = Utils.findRequiredViewAsType(source, R.id.tv_profile_settings_next, "field 'tvProfileSettingsNext'", ImageView.class);
    target.rlNum = Utils.findRequiredViewAsType(source, R.id.rl_num, "field 'rlNum'", RelativeLayout.class);
    // The description names both the field and the method, so the error for an absent view
    // mentions both.
    view = Utils.findRequiredView(source, R.id.layout_input, "field 'layoutInput' and method 'onViewClicked'");
    target.layoutInput = Utils.castView(view, R.id.layout_input, "field 'layoutInput'", LinearLayout.class);
    layoutInputView = view;
    // The debouncing listener filters out repeated rapid clicks, so a quick double tap shows the
    // fee dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.llAsk = Utils.findRequiredViewAsType(source, R.id.ll_ask, "field 'llAsk'", LinearLayout.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_net_doctor, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetSeeDoctorActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.tvStatu = null;
    target.tvSwitch = null;
    target.rl2 = null;
    target.tvProfileSettings = null;
    target.tvZjmoney = null;
    target.tvMoneyMore = null;
    target.rlSettingMoney = null;
    target.tvInterrogationSwitch = null;
    target.tvStateMore = null;
    target.rlStatus = null;
    target.tvNum = null;
    target.tvProfileSettingsNext = null;
    target.rlNum = null;
    target.layoutInput = null;
    target.header = null;
    target.rcv = null;
    target.refresh = null;
    target.llAsk = null;
    target.toolBarTitle = null;
    target.toolBar = null;

    // Detaches the listener, which holds the target, before dropping the view reference.
    layoutInputView.setOnClickListener(null);
    layoutInputView = null;
  }
}
