/*
 * Connects BankCardInfoActivity's annotated fields to the views in its layout and sends clicks on
 * tv_relieve to onViewClicked. The constructor looks up each id under the root view, checks its
 * class, and stores it in the activity. For tv_relieve it also keeps the view and attaches a
 * DebouncingOnClickListener that calls the activity's no-argument onViewClicked. unbind nulls
 * every field, removes that listener, and throws if called a second time.
 */
package com.solnemex.zhongyi.doctor.activity.wallet;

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

public class BankCardInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private BankCardInfoActivity target;

  /**
   * The tv_relieve view, kept so unbind can remove its click listener.
   */
  private View view2131297231;

  @UiThread
  public BankCardInfoActivity_ViewBinding(BankCardInfoActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardInfoActivity_ViewBinding(final BankCardInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes the lookup throw, with the quoted field name
    // in the message.
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBarRight = Utils.findRequiredViewAsType(source, R.id.tool_bar_right, "field 'toolBarRight'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_bank_card, "field 'toolBar'", Toolbar.class);
    target.moneyGoodsOnce = Utils.findRequiredViewAsType(source, R.id.money_goods_once, "field 'moneyGoodsOnce'", TextView.class);
    target.moneyVirtualOnce = Utils.findRequiredViewAsType(source, R.id.money_virtual_once, "field 'moneyVirtualOnce'", TextView.class);
    target.moneyGoodsDay = Utils.findRequiredViewAsType(source, R.id.money_goods_day, "field 'moneyGoodsDay'", TextView.class);
    target.moneyVirtualDay = Utils.findRequiredViewAsType(source, R.id.money_virtual_day, "field 'moneyVirtualDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_relieve, "field 'tvRelieve' and method 'onViewClicked'");
    target.tvRelieve = Utils.castView(view, R.id.tv_relieve, "field 'tvRelieve'", TextView.class);
    view2131297231 = view;
    // Debouncing drops a click that arrives before the previous one has been delivered, so a
    // double tap does not send two delete or edit requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target method takes no view, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_cardType, "field 'tvCardType'", TextView.class);
    target.etBankType = Utils.findRequiredViewAsType(source, R.id.et_bank_type, "field 'etBankType'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardInfoActivity target = this.target;
    // Clearing target first makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarTitle = null;
    target.toolBarRight = null;
    target.ivEdit = null;
    target.toolBar = null;
    target.moneyGoodsOnce = null;
    target.moneyVirtualOnce = null;
    target.moneyGoodsDay = null;
    target.moneyVirtualDay = null;
    target.tvRelieve = null;
    target.tvCardType = null;
    target.etBankType = null;
    target.etName = null;
    target.etCardNumber = null;

    // Removing the listener drops its reference to the activity.
    view2131297231.setOnClickListener(null);
    view2131297231 = null;
  }
}
