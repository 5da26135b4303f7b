/*
 * Binds VisitFragment's recyclerViewContent to the R.id.recyclerView_content view under the given
 * root; findRequiredViewAsType fails if that view is missing or not a RecyclerView. unbind nulls
 * the field and may run only once, because a second call throws IllegalStateException.
 */
package com.solnemex.zhongyi.doctor.fragment.visits;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class VisitFragment_ViewBinding implements Unbinder {
  private VisitFragment target;

  @UiThread
  public VisitFragment_ViewBinding(VisitFragment target, View source) {
    this.target = target;

    target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'recyclerViewContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewContent = null;
  }
}
