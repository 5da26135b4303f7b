/*
 * Looks up the title text and delete icon of a MedicineAdapter row by id and stores them on the
 * holder. unbind clears both again. The constructor must run before the holder's fields are read,
 * and unbind can run only once per binding instance.
 */
package com.solnemex.zhongyi.doctor.adapter.template;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class MedicineAdapter$IndexHolder_ViewBinding implements Unbinder {
  private MedicineAdapter.IndexHolder target;

  @UiThread
  public MedicineAdapter$IndexHolder_ViewBinding(MedicineAdapter.IndexHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class, and puts
    // the quoted field name in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicineAdapter.IndexHolder target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivDel = null;
  }
}
