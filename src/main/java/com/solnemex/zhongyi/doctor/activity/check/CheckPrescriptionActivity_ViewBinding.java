/*
 * Binds the views of a CheckPrescriptionActivity to its fields and sends clicks on five of them to
 * the activity's single onViewClicked handler. The constructor looks up each required view by id
 * under the source view, casts it to the field's type and assigns it on the target. The five
 * clickable views are also kept in this binder so unbind can detach their listeners. unbind clears
 * the target's fields and those listeners, and may run only once: a second call throws
 * IllegalStateException.
 */
package com.solnemex.zhongyi.doctor.activity.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;

public class CheckPrescriptionActivity_ViewBinding implements Unbinder {
  private CheckPrescriptionActivity target;

  /**
   * Each of these five fields keeps one clickable view so unbind can remove the listener set on
   * it; views without listeners are not kept here.
   */
  private View view2131296262;

  private View view2131297268;

  private View view2131297269;

  private View view2131297270;

  private View view2131296266;

  @UiThread
  public CheckPrescriptionActivity_ViewBinding(CheckPrescriptionActivity target) {
    // This constructor searches the activity's whole window decor view, so the activity's content
    // view must already be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckPrescriptionActivity_ViewBinding(final CheckPrescriptionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source; the description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.LButton, "field 'LButton' and method 'onViewClicked'");
    target.LButton = Utils.castView(view, R.id.LButton, "field 'LButton'", ImageView.class);
    view2131296262 = view;
    // ButterKnife's debouncing listener lets one click through and ignores further debounced
    // clicks until the main thread is posted to again, so a quick double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five clickable views share this one handler, which receives the clicked view so it
        // can tell them apart.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_all, "field 'tvTitleAll' and method 'onViewClicked'");
    target.tvTitleAll = Utils.castView(view, R.id.tv_title_all, "field 'tvTitleAll'", TextView.class);
    view2131297268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_new, "field 'tvTitleNew' and method 'onViewClicked'");
    target.tvTitleNew = Utils.castView(view, R.id.tv_title_new, "field 'tvTitleNew'", TextView.class);
    view2131297269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_nice, "field 'tvTitleNice' and method 'onViewClicked'");
    target.tvTitleNice = Utils.castView(view, R.id.tv_title_nice, "field 'tvTitleNice'", TextView.class);
    view2131297270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // llTexts, rlTitleTb and flContent are bound without click handling, so only their fields need
    // clearing in unbind.
    target.llTexts = Utils.findRequiredViewAsType(source, R.id.ll_texts, "field 'llTexts'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.RImage, "field 'RImage' and method 'onViewClicked'");
    target.RImage = Utils.castView(view, R.id.RImage, "field 'RImage'", ImageView.class);
    view2131296266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlTitleTb = Utils.findRequiredViewAsType(source, R.id.rl_title_tb, "field 'rlTitleTb'", RelativeLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckPrescriptionActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest of the work means a second unbind always fails at the guard
    // above.
    this.target = null;

    target.LButton = null;
    target.tvTitleAll = null;
    target.tvTitleNew = null;
    target.tvTitleNice = null;
    target.llTexts = null;
    target.RImage = null;
    target.rlTitleTb = null;
    target.flContent = null;

    // Removing the listeners drops each anonymous listener's captured reference to the activity.
    view2131296262.setOnClickListener(null);
    view2131296262 = null;
    view2131297268.setOnClickListener(null);
    view2131297268 = null;
    view2131297269.setOnClickListener(null);
    view2131297269 = null;
    view2131297270.setOnClickListener(null);
    view2131297270 = null;
    view2131296266.setOnClickListener(null);
    view2131296266 = null;
  }
}
