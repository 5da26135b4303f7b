/*
 * Finds the row's required iv_img ImageView and tv_name TextView and stores them in
 * ChatTypeAdapter.IndexHolder; unbind() nulls both and throws if it is called again.
 */
package com.solnemex.zhongyi.doctor.adapter.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class ChatTypeAdapter$IndexHolder_ViewBinding implements Unbinder {
  private ChatTypeAdapter.IndexHolder target;

  @UiThread
  public ChatTypeAdapter$IndexHolder_ViewBinding(ChatTypeAdapter.IndexHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming its field, if item_chat_type lacks the id or the view is of a
    // different class.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatTypeAdapter.IndexHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that the guard above rejects any later call.
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
  }
}
