/*
 * Binds six views of a MyBankCardActivity layout to the activity's fields and routes clicks on the
 * rl_addCar row to the no-argument onViewClicked. unbind clears those fields and that listener and
 * may run only once.
 */
package com.solnemex.zhongyi.doctor.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class MyBankCardActivity_ViewBinding implements Unbinder {
  private MyBankCardActivity target;

  /**
   * Holds the rl_addCar view so unbind can remove its listener.
   */
  private View view2131296820;

  @UiThread
  public MyBankCardActivity_ViewBinding(MyBankCardActivity target) {
    // Looks up views under the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBankCardActivity_ViewBinding(final MyBankCardActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of a different type makes the lookup throw, with the field named in
    // the message.
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBarRight = Utils.findRequiredViewAsType(source, R.id.tool_bar_right, "field 'toolBarRight'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_card_list, "field 'toolBar'", Toolbar.class);
    target.rcvCard = Utils.findRequiredViewAsType(source, R.id.rcv_card, "field 'rcvCard'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_addCar, "field 'rlAddCar' and method 'onViewClicked'");
    target.rlAddCar = Utils.castView(view, R.id.rl_addCar, "field 'rlAddCar'", RelativeLayout.class);
    view2131296820 = view;
    // Debouncing drops a repeat click that comes before the previous click's reset, so one fast
    // double tap opens the add screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBankCardActivity target = this.target;
    // A second call finds target null and throws, so bindings are released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarTitle = null;
    target.toolBarRight = null;
    target.ivEdit = null;
    target.toolBar = null;
    target.rcvCard = null;
    target.rlAddCar = null;

    // The listener holds the activity, so it is removed before the reference is dropped.
    view2131296820.setOnClickListener(null);
    view2131296820 = null;
  }
}
