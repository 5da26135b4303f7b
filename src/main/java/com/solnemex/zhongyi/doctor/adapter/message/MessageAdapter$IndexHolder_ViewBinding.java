/*
 * Fills the three text fields of a MessageAdapter.IndexHolder by looking up views by id in the row
 * view, and sets them back to null in unbind. The holder is kept in target between the two calls.
 */
package com.solnemex.zhongyi.doctor.adapter.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class MessageAdapter$IndexHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after the first unbind; a second unbind then throws IllegalStateException.
   */
  private MessageAdapter.IndexHolder target;

  @UiThread
  public MessageAdapter$IndexHolder_ViewBinding(MessageAdapter.IndexHolder target, View source) {
    this.target = target;

    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapter.IndexHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNew = null;
    target.tvName = null;
    target.tvTime = null;
  }
}
