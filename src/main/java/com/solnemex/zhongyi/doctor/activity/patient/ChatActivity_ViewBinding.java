/*
 * Finds the chat screen's views inside a source view, stores them in ChatActivity's fields, and
 * sends taps on seven of them to the activity's one onViewClicked handler. unbind undoes all of
 * this. Besides filling the target's fields, the constructor keeps each clickable view in its own
 * view field, because unbind needs those same views to detach their listeners after the target's
 * fields are nulled. A binding is used once: build it when the layout is present, and call unbind
 * at most once, since a second call throws.
 */
package com.solnemex.zhongyi.doctor.activity.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null and later uses that null to
   * detect a second call.
   */
  private ChatActivity target;

  /**
   * Each of the seven View fields holds one clickable view only so that unbind can remove its
   * listener. They are set in the constructor and nulled in unbind.
   */
  private View view2131296531;

  private View view2131296962;

  private View view2131296580;

  private View view2131296528;

  private View view2131296563;

  private View view2131296653;

  private View view2131297239;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Uses the activity's window decor view as the source, so the layout must already be in the
    // window when this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up untyped, cast to the field's type,
    // kept for unbind and given a listener.
    View view;
    // findRequiredView throws when the id is missing, with the field and method named in the
    // message. A layout without this view therefore fails at bind time rather than later with a
    // null field.
    view = Utils.findRequiredView(source, R.id.iv_chat_tip, "field 'ivChatTip' and method 'onViewClicked'");
    target.ivChatTip = Utils.castView(view, R.id.iv_chat_tip, "field 'ivChatTip'", ImageView.class);
    view2131296531 = view;
    // A debounced listener that passes on the tapped view, so onViewClicked tells the seven
    // controls apart by the view it receives. Quick repeat taps are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound by type alone get no listener and no kept reference. findRequiredViewAsType
    // looks up and casts in one step.
    target.rvContentBottom = Utils.findRequiredViewAsType(source, R.id.rv_content_bottom, "field 'rvContentBottom'", RecyclerView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_right, "field 'toolBarRight' and method 'onViewClicked'");
    target.toolBarRight = Utils.castView(view, R.id.tool_bar_right, "field 'toolBarRight'", TextView.class);
    view2131296962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_chat, "field 'toolBar'", Toolbar.class);
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rvChat'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onViewClicked'");
    target.ivVoice = Utils.castView(view, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    view2131296580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_bq, "field 'ivBq' and method 'onViewClicked'");
    target.ivBq = Utils.castView(view, R.id.iv_bq, "field 'ivBq'", ImageView.class);
    view2131296528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photo, "field 'llPhoto' and method 'onViewClicked'");
    // llPhoto is bound as a TextView, so the view with this id in the layout must be a TextView,
    // or the cast check throws.
    target.llPhoto = Utils.castView(view, R.id.ll_photo, "field 'llPhoto'", TextView.class);
    view2131296653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    view2131297239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvSpeak = Utils.findRequiredViewAsType(source, R.id.tv_speak, "field 'tvSpeak'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // target is null after the first unbind, so calling unbind again fails here before anything is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChatTip = null;
    target.rvContentBottom = null;
    target.toolBarTitle = null;
    target.toolBarRight = null;
    target.ivEdit = null;
    target.toolBar = null;
    target.rvChat = null;
    target.ivVoice = null;
    target.etInput = null;
    target.ivBq = null;
    target.ivMore = null;
    target.llPhoto = null;
    target.llBottom = null;
    target.tvSend = null;
    target.header = null;
    target.refresh = null;
    target.tvSpeak = null;

    // Each anonymous listener holds the target activity, so the listeners are removed and the
    // views no longer point back at the activity after unbind.
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131296962.setOnClickListener(null);
    view2131296962 = null;
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
    view2131296653.setOnClickListener(null);
    view2131296653 = null;
    view2131297239.setOnClickListener(null);
    view2131297239 = null;
  }
}
