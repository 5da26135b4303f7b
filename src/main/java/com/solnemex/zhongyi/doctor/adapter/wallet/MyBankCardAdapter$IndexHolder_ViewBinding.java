/*
 * Connects a MyBankCardAdapter.IndexHolder to its item view. The constructor looks up six child
 * views by resource id and stores each one in the matching holder field, and unbind nulls those
 * fields again. The holder's constructor reaches this class through ButterKnife.bind, so the
 * lookups run once per holder.
 */
package com.solnemex.zhongyi.doctor.adapter.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class MyBankCardAdapter$IndexHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind call is detected and
   * rejected.
   */
  private MyBankCardAdapter.IndexHolder target;

  @UiThread
  public MyBankCardAdapter$IndexHolder_ViewBinding(MyBankCardAdapter.IndexHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the item layout or
    // the view found is not of the given class.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_cardName, "field 'tvCardName'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_cardNumber, "field 'tvCardNumber'", TextView.class);
    target.llMaincard = Utils.findRequiredViewAsType(source, R.id.ll_maincard, "field 'llMaincard'", LinearLayout.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBankCardAdapter.IndexHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvCardName = null;
    target.tvCardNumber = null;
    target.llMaincard = null;
    target.tvEdit = null;
    target.tvDel = null;
  }
}
