/*
 * Connects the eight IndexHolder fields of IllnessAdapter to views of its row, and clears them
 * again on unbind.
 */
package com.solnemex.zhongyi.doctor.adapter.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class IllnessAdapter$IndexHolder_ViewBinding implements Unbinder {
  private IllnessAdapter.IndexHolder target;

  @UiThread
  public IllnessAdapter$IndexHolder_ViewBinding(IllnessAdapter.IndexHolder target, View source) {
    this.target = target;

    target.civHaed = Utils.findRequiredViewAsType(source, R.id.civ_haed, "field 'civHaed'", ImageView.class);
    target.isNewIv = Utils.findRequiredViewAsType(source, R.id.is_new_iv, "field 'isNewIv'", ImageView.class);
    target.isEssenceIv = Utils.findRequiredViewAsType(source, R.id.is_essence_iv, "field 'isEssenceIv'", ImageView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_itemTitle, "field 'tvItemTitle'", TextView.class);
    target.tvUserContent = Utils.findRequiredViewAsType(source, R.id.tv_user_content, "field 'tvUserContent'", TextView.class);
    target.llContentb = Utils.findRequiredViewAsType(source, R.id.ll_contentb, "field 'llContentb'", LinearLayout.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_readNum, "field 'tvReadNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IllnessAdapter.IndexHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHaed = null;
    target.isNewIv = null;
    target.isEssenceIv = null;
    target.tvItemTitle = null;
    target.tvUserContent = null;
    target.llContentb = null;
    target.vLine = null;
    target.tvReadNum = null;
  }
}
