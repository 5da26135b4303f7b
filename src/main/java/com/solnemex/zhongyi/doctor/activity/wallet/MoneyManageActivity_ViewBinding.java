/*
 * Connects the views of a MoneyManageActivity layout to the activity's fields, sets up click
 * handling, and undoes both on unbind. The constructor looks up eleven views by id under a root
 * view and stores each one in a field. For the tv_getMoney and tv_bankCar views it also keeps a
 * private reference and adds a debouncing listener that forwards the clicked view to
 * onViewClicked. unbind may run only once: it clears the fields, removes both listeners and drops
 * the references.
 */
package com.solnemex.zhongyi.doctor.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class MoneyManageActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind. A null value means the bindings were
   * already released.
   */
  private MoneyManageActivity target;

  /**
   * Kept only so unbind can detach the tv_getMoney listener. The next field does the same for
   * tv_bankCar.
   */
  private View view2131297119;

  private View view2131297042;

  @UiThread
  public MoneyManageActivity_ViewBinding(MoneyManageActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyManageActivity_ViewBinding(final MoneyManageActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type, and names the field in the error message.
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBarRight = Utils.findRequiredViewAsType(source, R.id.tool_bar_right, "field 'toolBarRight'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_wallet, "field 'toolBar'", Toolbar.class);
    target.tvMainMoeny = Utils.findRequiredViewAsType(source, R.id.tv_mainMoeny, "field 'tvMainMoeny'", TextView.class);
    // Both clickable views pass the view itself to onViewClicked, so the activity tells them apart
    // by id.
    view = Utils.findRequiredView(source, R.id.tv_getMoney, "field 'tvGetMoney' and method 'onViewClicked'");
    target.tvGetMoney = Utils.castView(view, R.id.tv_getMoney, "field 'tvGetMoney'", TextView.class);
    view2131297119 = view;
    // The debouncing listener drops a second click that arrives before the first one's reset has
    // run on the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bankCar, "field 'tvBankCar' and method 'onViewClicked'");
    target.tvBankCar = Utils.castView(view, R.id.tv_bankCar, "field 'tvBankCar'", TextView.class);
    view2131297042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbMoney = Utils.findRequiredViewAsType(source, R.id.tb_money, "field 'tbMoney'", TabLayout.class);
    target.vpMoney = Utils.findRequiredViewAsType(source, R.id.vp_money, "field 'vpMoney'", ViewPager.class);
    target.tvCashMoney = Utils.findRequiredViewAsType(source, R.id.tv_cash_money, "field 'tvCashMoney'", TextView.class);
    target.tvFreezeMoney = Utils.findRequiredViewAsType(source, R.id.tv_freeze_money, "field 'tvFreezeMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyManageActivity target = this.target;
    // The target is read into a local before it is cleared, so a second unbind throws instead of
    // repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarTitle = null;
    target.toolBarRight = null;
    target.ivEdit = null;
    target.toolBar = null;
    target.tvMainMoeny = null;
    target.tvGetMoney = null;
    target.tvBankCar = null;
    target.tbMoney = null;
    target.vpMoney = null;
    target.tvCashMoney = null;
    target.tvFreezeMoney = null;

    // The anonymous listeners hold the activity, so removing them keeps the views from keeping the
    // activity reachable.
    view2131297119.setOnClickListener(null);
    view2131297119 = null;
    view2131297042.setOnClickListener(null);
    view2131297042 = null;
  }
}
