/*
 * Binds IndexActivity's views for Butter Knife. The constructor looks up each required view by id
 * under a source view, casts it and stores it in the activity's fields. It also sends clicks on
 * five of those views to the activity's single onViewClicked handler. This object keeps its own
 * references to those five views so that unbind can detach their listeners later. unbind may run
 * only once after construction, and it clears every field it set on the activity and every
 * listener it attached.
 */
package com.solnemex.zhongyi.doctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class IndexActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
   * is detected.
   */
  private IndexActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view. The four view fields below
   * serve the same purpose for their own views.
   */
  private View tvSettingView;

  private View tvMessageView;

  private View tvTelKefuView;

  private View ivServiceView;

  private View ivIndexTipView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be in
   * place or the required lookups fail.
   */
  @UiThread
  public IndexActivity_ViewBinding(IndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing under source or the view has the wrong type, so a
   * layout without one of these ids fails here at bind time rather than later through a null
   * field. The description strings only feed those error messages.
   */
  @UiThread
  public IndexActivity_ViewBinding(final IndexActivity target, View source) {
    this.target = target;

    target.LButton = Utils.findRequiredViewAsType(source, R.id.LButton, "field 'LButton'", ImageView.class);
    // Reused for each clickable view: the view is found once, cast into its field, remembered for
    // unbind and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    tvSettingView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // dispatched, and it passes the clicked view on to the shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onViewClicked'");
    target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
    tvMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.RImage = Utils.findRequiredViewAsType(source, R.id.RImage, "field 'RImage'", ImageView.class);
    target.tilteLayoutTab = Utils.findRequiredViewAsType(source, R.id.tilte_layout_tab, "field 'tilteLayoutTab'", RelativeLayout.class);
    // Stored as a plain View with no cast, so a view of any type with this id is accepted.
    target.v1 = Utils.findRequiredView(source, R.id.v_1, "field 'v1'");
    target.itemNameOne = Utils.findRequiredViewAsType(source, R.id.item_name_one, "field 'itemNameOne'", TextView.class);
    target.numFinishVisits = Utils.findRequiredViewAsType(source, R.id.num_finish_visits, "field 'numFinishVisits'", TextView.class);
    target.numFinishLook = Utils.findRequiredViewAsType(source, R.id.num_finish_look, "field 'numFinishLook'", TextView.class);
    target.mainItemNumberTwo = Utils.findRequiredViewAsType(source, R.id.main_item_number_two, "field 'mainItemNumberTwo'", TextView.class);
    target.itemNameThree = Utils.findRequiredViewAsType(source, R.id.item_name_three, "field 'itemNameThree'", TextView.class);
    target.nmonwyTotal = Utils.findRequiredViewAsType(source, R.id.nmonwy_total, "field 'nmonwyTotal'", TextView.class);
    target.mainTabLayout = Utils.findRequiredViewAsType(source, R.id.main_tab_layout, "field 'mainTabLayout'", LinearLayout.class);
    target.rvModel = Utils.findRequiredViewAsType(source, R.id.rv_model, "field 'rvModel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_tel_kefu, "field 'tvTelKefu' and method 'onViewClicked'");
    target.tvTelKefu = Utils.castView(view, R.id.tv_tel_kefu, "field 'tvTelKefu'", TextView.class);
    tvTelKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_service, "field 'ivService' and method 'onViewClicked'");
    target.ivService = Utils.castView(view, R.id.iv_service, "field 'ivService'", ImageView.class);
    ivServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dlContent = Utils.findRequiredViewAsType(source, R.id.dl_content, "field 'dlContent'", DrawerLayout.class);
    target.msgNum = Utils.findRequiredViewAsType(source, R.id.msg_num, "field 'msgNum'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_index_tip, "field 'ivIndexTip' and method 'onViewClicked'");
    target.ivIndexTip = Utils.castView(view, R.id.iv_index_tip, "field 'ivIndexTip'", ImageView.class);
    ivIndexTipView = view;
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
    // The field is copied and then nulled before any other work, so a repeated call fails the null
    // check and throws instead of clearing twice.
    IndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.LButton = null;
    target.tvSetting = null;
    target.title = null;
    target.tvMessage = null;
    target.RImage = null;
    target.tilteLayoutTab = null;
    target.v1 = null;
    target.itemNameOne = null;
    target.numFinishVisits = null;
    target.numFinishLook = null;
    target.mainItemNumberTwo = null;
    target.itemNameThree = null;
    target.nmonwyTotal = null;
    target.mainTabLayout = null;
    target.rvModel = null;
    target.tvTelKefu = null;
    target.ivService = null;
    target.dlContent = null;
    target.msgNum = null;
    target.tvCity = null;
    target.ivIndexTip = null;

    // Removing each listener before dropping the reference means these views no longer forward
    // clicks to the released activity.
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
    tvTelKefuView.setOnClickListener(null);
    tvTelKefuView = null;
    ivServiceView.setOnClickListener(null);
    ivServiceView = null;
    ivIndexTipView.setOnClickListener(null);
    ivIndexTipView = null;
  }
}
