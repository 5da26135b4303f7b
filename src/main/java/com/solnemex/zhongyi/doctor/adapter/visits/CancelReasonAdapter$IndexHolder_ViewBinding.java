/*
 * Finds the reason name text and the choice icon of a cancel-reason row by id and stores them on
 * the holder. unbind clears both and may be called only once.
 */
package com.solnemex.zhongyi.doctor.adapter.visits;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class CancelReasonAdapter$IndexHolder_ViewBinding implements Unbinder {
  private CancelReasonAdapter.IndexHolder target;

  @UiThread
  public CancelReasonAdapter$IndexHolder_ViewBinding(CancelReasonAdapter.IndexHolder target,
      View source) {
    this.target = target;

    // Both lookups are required: a missing id or a wrong view class throws, naming the field in
    // the message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivChoice = Utils.findRequiredViewAsType(source, R.id.iv_choice, "field 'ivChoice'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelReasonAdapter.IndexHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.tvName = null;
    target.ivChoice = null;
  }
}
