/*
 * Connects a ModelAdapter.IndexHolder to the views of one inflated item. The constructor looks up
 * the image, count text, name text and container by id and stores them in the holder's fields.
 * unbind clears those fields so the holder stops referencing the views.
 */
package com.solnemex.zhongyi.doctor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class ModelAdapter$IndexHolder_ViewBinding implements Unbinder {
  private ModelAdapter.IndexHolder target;

  @UiThread
  public ModelAdapter$IndexHolder_ViewBinding(ModelAdapter.IndexHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the found view is not of the stated
    // class.
    target.ivModel = Utils.findRequiredViewAsType(source, R.id.iv_model, "field 'ivModel'", ImageView.class);
    target.numModel = Utils.findRequiredViewAsType(source, R.id.num_model, "field 'numModel'", TextView.class);
    target.nameModel = Utils.findRequiredViewAsType(source, R.id.name_model, "field 'nameModel'", TextView.class);
    target.rlModel = Utils.findRequiredViewAsType(source, R.id.rl_model, "field 'rlModel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelAdapter.IndexHolder target = this.target;
    // A second unbind finds target already null and throws, so bindings are cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivModel = null;
    target.numModel = null;
    target.nameModel = null;
    target.rlModel = null;
  }
}
