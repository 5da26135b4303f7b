/*
 * Connects AddBankCardActivity's annotated fields to the views in its layout and sends clicks on
 * three of them to onViewClicked. The constructor looks up each id under the given root view,
 * checks its type, and stores it in the activity's field. It also registers a
 * DebouncingOnClickListener on tv_cardType, tv_next and tv_get_code and keeps each of those views
 * in a field, so unbind can later remove the listener. unbind clears every field and listener and
 * can run only once; a second call throws.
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

public class AddBankCardActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, and that null is what marks the
   * bindings as already cleared.
   */
  private AddBankCardActivity target;

  /**
   * The tv_cardType view, kept so unbind can remove its click listener.
   */
  private View view2131297059;

  /**
   * The tv_next view, kept so unbind can remove its click listener.
   */
  private View view2131297182;

  /**
   * The tv_get_code view, kept so unbind can remove its click listener.
   */
  private View view2131297122;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // Uses the window's decor view as the search root, so the views must already be in the
    // activity's content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the expected class;
    // the quoted text names the field in that error.
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBarRight = Utils.findRequiredViewAsType(source, R.id.tool_bar_right, "field 'toolBarRight'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_add_card, "field 'toolBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_cardType, "field 'tvCardType' and method 'onViewClicked'");
    target.tvCardType = Utils.castView(view, R.id.tv_cardType, "field 'tvCardType'", TextView.class);
    view2131297059 = view;
    // The debouncing listener ignores a further click that arrives before the previous one has
    // been delivered, which guards the submit and code buttons against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked's switch on its id picks the branch.
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131297182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBankType = Utils.findRequiredViewAsType(source, R.id.et_bank_type, "field 'etBankType'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view2131297122 = view;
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
    AddBankCardActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarTitle = null;
    target.toolBarRight = null;
    target.ivEdit = null;
    target.toolBar = null;
    target.tvCardType = null;
    target.etName = null;
    target.etCardNumber = null;
    target.tvNext = null;
    target.etBankType = null;
    target.etCode = null;
    target.tvGetCode = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity along with
    // the stored views.
    view2131297059.setOnClickListener(null);
    view2131297059 = null;
    view2131297182.setOnClickListener(null);
    view2131297182 = null;
    view2131297122.setOnClickListener(null);
    view2131297122 = null;
  }
}
