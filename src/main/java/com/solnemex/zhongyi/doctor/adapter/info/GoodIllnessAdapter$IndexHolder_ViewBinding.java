/*
 * Connects the three IndexHolder fields of GoodIllnessAdapter to their views in the row and clears
 * them on unbind.
 */
package com.solnemex.zhongyi.doctor.adapter.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class GoodIllnessAdapter$IndexHolder_ViewBinding implements Unbinder {
  private GoodIllnessAdapter.IndexHolder target;

  @UiThread
  public GoodIllnessAdapter$IndexHolder_ViewBinding(GoodIllnessAdapter.IndexHolder target,
      View source) {
    this.target = target;

    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodIllnessAdapter.IndexHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.tvName = null;
    target.rlMain = null;
  }
}
