/*
 * Connects the two views of a time-slot cell to VisitTimeAdapter.IndexHolder. The constructor
 * finds and casts each required view by id and fails if one is missing, and unbind clears the
 * fields again.
 */
package com.solnemex.zhongyi.doctor.adapter.visits;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class VisitTimeAdapter$IndexHolder_ViewBinding implements Unbinder {
  private VisitTimeAdapter.IndexHolder target;

  @UiThread
  public VisitTimeAdapter$IndexHolder_ViewBinding(VisitTimeAdapter.IndexHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitTimeAdapter.IndexHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind call throws at the check above.
    this.target = null;

    target.tvTime = null;
    target.rlLayout = null;
  }
}
