/*
 * Finds the photo image, the delete icon and the RelativeLayout container of a PhotoAdapter row by
 * id and stores them on the holder. unbind nulls all three and refuses to run twice.
 */
package com.solnemex.zhongyi.doctor.adapter.visits;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class PhotoAdapter$IndexHolder_ViewBinding implements Unbinder {
  private PhotoAdapter.IndexHolder target;

  @UiThread
  public PhotoAdapter$IndexHolder_ViewBinding(PhotoAdapter.IndexHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the requested class, naming the
    // field.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    // rlPhoto is fetched as RelativeLayout, so the container in the layout must have that type.
    target.rlPhoto = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rlPhoto'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoAdapter.IndexHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind hit the exception above.
    this.target = null;

    target.ivPhoto = null;
    target.ivDelete = null;
    target.rlPhoto = null;
  }
}
