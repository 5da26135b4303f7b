/*
 * Fills the view fields of a ChatAdapter.OtherViewHolder from its inflated row by id, casting each
 * to its declared type, and releases them again in unbind. Construction must come first, and each
 * instance can be unbound only once.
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

public class ChatAdapter$OtherViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder; a null value means unbind has already run.
   */
  private ChatAdapter.OtherViewHolder target;

  @UiThread
  public ChatAdapter$OtherViewHolder_ViewBinding(ChatAdapter.OtherViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes this throw with the quoted field name in the
    // message.
    target.ivHeadOther = Utils.findRequiredViewAsType(source, R.id.iv_head_other, "field 'ivHeadOther'", ImageView.class);
    target.tvMsgOther = Utils.findRequiredViewAsType(source, R.id.tv_msg_other, "field 'tvMsgOther'", TextView.class);
    target.ivMsgOther = Utils.findRequiredViewAsType(source, R.id.iv_msg_other, "field 'ivMsgOther'", ImageView.class);
    target.ivVoiceOther = Utils.findRequiredViewAsType(source, R.id.iv_voide_other, "field 'ivVoiceOther'", ImageView.class);
    target.tvVoiceTimeOther = Utils.findRequiredViewAsType(source, R.id.tv_voice_time_other, "field 'tvVoiceTimeOther'", TextView.class);
    target.tvOtherTime = Utils.findRequiredViewAsType(source, R.id.tv_other_time, "field 'tvOtherTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAdapter.OtherViewHolder target = this.target;
    // A repeated unbind fails loudly here instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the later field resets happen only on the first successful call.
    this.target = null;

    target.ivHeadOther = null;
    target.tvMsgOther = null;
    target.ivMsgOther = null;
    target.ivVoiceOther = null;
    target.tvVoiceTimeOther = null;
    target.tvOtherTime = null;
  }
}
