/*
 * Fills the view fields of a ChatAdapter.MineViewHolder from its inflated row and clears them
 * again later. The constructor looks up each id inside the given row view and casts the view to
 * the field's type. unbind then drops those references, so it must come after construction and may
 * run only once per instance.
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

public class ChatAdapter$MineViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; a null value marks the bindings as already cleared.
   */
  private ChatAdapter.MineViewHolder target;

  @UiThread
  public ChatAdapter$MineViewHolder_ViewBinding(ChatAdapter.MineViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the exception ButterKnife raises when the id is missing
    // from the row or the view has another type.
    target.tvMsgMine = Utils.findRequiredViewAsType(source, R.id.tv_msg_mine, "field 'tvMsgMine'", TextView.class);
    target.ivHeadMine = Utils.findRequiredViewAsType(source, R.id.iv_head_mine, "field 'ivHeadMine'", ImageView.class);
    target.ivMsgMine = Utils.findRequiredViewAsType(source, R.id.iv_msg_mine, "field 'ivMsgMine'", ImageView.class);
    target.tvVoiceMineTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceMineTime'", TextView.class);
    target.ivVoiceMine = Utils.findRequiredViewAsType(source, R.id.iv_voide_mine, "field 'ivVoiceMine'", ImageView.class);
    target.tvMineTime = Utils.findRequiredViewAsType(source, R.id.tv_mine_time, "field 'tvMineTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAdapter.MineViewHolder target = this.target;
    // A second unbind call ends here and throws, rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any repeated call is caught by the check above.
    this.target = null;

    target.tvMsgMine = null;
    target.ivHeadMine = null;
    target.ivMsgMine = null;
    target.tvVoiceMineTime = null;
    target.ivVoiceMine = null;
    target.tvMineTime = null;
  }
}
