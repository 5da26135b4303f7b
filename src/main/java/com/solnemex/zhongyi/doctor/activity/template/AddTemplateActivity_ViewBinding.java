/*
 * Connects AddTemplateActivity's view fields to the views in its layout and sends clicks from
 * eleven of those views to the activity's single onViewClicked(View). The constructor looks up
 * each id under the source view, casts the result to the field's declared type and stores it on
 * the target. Each clickable view is also kept in a field of this class, so unbind can detach its
 * listener after the activity's own fields are cleared. unbind undoes all of this once; a second
 * call throws.
 */
package com.solnemex.zhongyi.doctor.activity.template;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.view.FlowLayout;

public class AddTemplateActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled in. The constructor sets it and unbind nulls it, and unbind treats
     * null as the sign that the bindings were already cleared.
     */
    private AddTemplateActivity target;

    /**
     * These hold the eleven views that get a click listener. They stay reachable here after unbind
     * has nulled the matching fields on the activity, so each listener can still be removed.
     */
    private View toolBarRightView;
    private View ivAddView;
    private View tvYpView;
    private View tvKlView;
    private View tvYaocjView;
    private View tvMeselfView;
    private View tvSizeView;
    private View tvTemplateView;
    private View tvSubmitView;
    private View ivAddNumView;
    private View ivSubNumView;

    /**
     * Binds against the window's decor view, so every id is searched across the whole window. The
     * activity's content view must already be set, or the first required lookup throws.
     */
    @UiThread
    public AddTemplateActivity_ViewBinding(AddTemplateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView and findRequiredViewAsType throw an IllegalStateException naming the quoted
     * field when an id is absent or the view has another type. A layout missing any of these ids
     * therefore fails here, not later with a null field.
     */
    @UiThread
    public AddTemplateActivity_ViewBinding(final AddTemplateActivity target, View source) {
        this.target = target;

        // Holds each clickable view between lookup and listener setup. It is found untyped first,
        // so the same instance can be cast into the target field and also kept for unbind.
        View view;
        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tool_bar_right, "field 'toolBarRight' and method 'onViewClicked'");
        target.toolBarRight = Utils.castView(view, R.id.tool_bar_right, "field 'toolBarRight'", TextView.class);
        toolBarRightView = view;
        // The debouncing listener ignores further clicks on any debounced view until the main
        // thread has run its queue after a click. It passes the clicked view on, so the one
        // onViewClicked method tells the buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_add_template, "field 'toolBar'", Toolbar.class);
        target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etSize = Utils.findRequiredViewAsType(source, R.id.et_size, "field 'etSize'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
        // Cast to TextView, so the layout's iv_add view must be a TextView or a subclass, or
        // castView throws.
        target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", TextView.class);
        ivAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain LinearLayout containers are bound only as fields and get no listener here. Any
        // rows added to them are managed by the activity.
        target.zyList = Utils.findRequiredViewAsType(source, R.id.zy_list, "field 'zyList'", LinearLayout.class);
        target.tvAddZy = Utils.findRequiredViewAsType(source, R.id.tv_add_zy, "field 'tvAddZy'", TextView.class);
        target.etSeek = Utils.findRequiredViewAsType(source, R.id.et_seek, "field 'etSeek'", EditText.class);
        target.btAddDrug = Utils.findRequiredViewAsType(source, R.id.bt_addDrug, "field 'btAddDrug'", Button.class);
        target.rlSs = Utils.findRequiredViewAsType(source, R.id.rl_ss, "field 'rlSs'", RelativeLayout.class);
        target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
        target.zyNumber = Utils.findRequiredViewAsType(source, R.id.zy_number, "field 'zyNumber'", EditText.class);
        target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
        target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
        // tv_yp and tv_kl are wired exactly like the other clickable views and reach the same
        // onViewClicked. Swapping or removing one changes only which id that method sees.
        view = Utils.findRequiredView(source, R.id.tv_yp, "field 'tvYp' and method 'onViewClicked'");
        target.tvYp = Utils.castView(view, R.id.tv_yp, "field 'tvYp'", TextView.class);
        tvYpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_kl, "field 'tvKl' and method 'onViewClicked'");
        target.tvKl = Utils.castView(view, R.id.tv_kl, "field 'tvKl'", TextView.class);
        tvKlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_yaocj, "field 'tvYaocj' and method 'onViewClicked'");
        target.tvYaocj = Utils.castView(view, R.id.tv_yaocj, "field 'tvYaocj'", TextView.class);
        tvYaocjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_meself, "field 'tvMeself' and method 'onViewClicked'");
        target.tvMeself = Utils.castView(view, R.id.tv_meself, "field 'tvMeself'", TextView.class);
        tvMeselfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'textView9'", TextView.class);
        target.textView10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'textView10'", TextView.class);
        // These four are declared as EditText, although their names start with tv. castView throws
        // if the layout holds a plain TextView at any of these ids, since a TextView is not an
        // EditText.
        target.tvFirstStart = Utils.findRequiredViewAsType(source, R.id.tv_first_start, "field 'tvFirstStart'", EditText.class);
        target.tvFirstTwo = Utils.findRequiredViewAsType(source, R.id.tv_first_two, "field 'tvFirstTwo'", EditText.class);
        target.tvSecondOne = Utils.findRequiredViewAsType(source, R.id.tv_second_one, "field 'tvSecondOne'", EditText.class);
        target.textView15 = Utils.findRequiredViewAsType(source, R.id.textView15, "field 'textView15'", TextView.class);
        target.tvSecondTwo = Utils.findRequiredViewAsType(source, R.id.tv_second_two, "field 'tvSecondTwo'", EditText.class);
        target.textView12 = Utils.findRequiredViewAsType(source, R.id.textView12, "field 'textView12'", TextView.class);
        target.ypLayout = Utils.findRequiredViewAsType(source, R.id.yp_layout, "field 'ypLayout'", RelativeLayout.class);
        target.tvPiperzine = Utils.findRequiredViewAsType(source, R.id.tv_piperzine, "field 'tvPiperzine'", TextView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        target.zcyList = Utils.findRequiredViewAsType(source, R.id.zcy_list, "field 'zcyList'", LinearLayout.class);
        target.tvAddZcy = Utils.findRequiredViewAsType(source, R.id.tv_add_zcy, "field 'tvAddZcy'", TextView.class);
        target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
        target.tvFu = Utils.findRequiredViewAsType(source, R.id.tv_fu, "field 'tvFu'", TextView.class);
        target.etBz = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'etBz'", EditText.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        // Bound as a RecyclerView, so the view at this id must extend RecyclerView from the
        // support library imported above.
        target.lvWriteOutAprescription = Utils.findRequiredViewAsType(source, R.id.lv_write_out_aprescription, "field 'lvWriteOutAprescription'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_size, "field 'tvSize' and method 'onViewClicked'");
        target.tvSize = Utils.castView(view, R.id.tv_size, "field 'tvSize'", TextView.class);
        tvSizeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llDcm = Utils.findRequiredViewAsType(source, R.id.ll_dcm, "field 'llDcm'", LinearLayout.class);
        target.llPcm = Utils.findRequiredViewAsType(source, R.id.ll_pcm, "field 'llPcm'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_template, "field 'tvTemplate' and method 'onViewClicked'");
        target.tvTemplate = Utils.castView(view, R.id.tv_template, "field 'tvTemplate'", TextView.class);
        tvTemplateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvFeeDrug = Utils.findRequiredViewAsType(source, R.id.tv_fee_drug, "field 'tvFeeDrug'", TextView.class);
        target.tvFeeAsk = Utils.findRequiredViewAsType(source, R.id.tv_fee_ask, "field 'tvFeeAsk'", TextView.class);
        target.rlAsk = Utils.findRequiredViewAsType(source, R.id.rl_ask, "field 'rlAsk'", RelativeLayout.class);
        target.tvAllFee = Utils.findRequiredViewAsType(source, R.id.tv_all_fee, "field 'tvAllFee'", TextView.class);
        target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
        // Bound only as a field, with no listener, so its checked state has to be read or observed
        // by the activity itself.
        target.cbTemplate = Utils.findRequiredViewAsType(source, R.id.cb_template, "field 'cbTemplate'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llOpenBottom = Utils.findRequiredViewAsType(source, R.id.ll_open_bottom, "field 'llOpenBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_add_num, "field 'ivAddNum' and method 'onViewClicked'");
        // ivAddNum and ivSubNum are cast to ImageView. Both forward to onViewClicked like the text
        // buttons, so that method handles increment and decrement alongside the other actions.
        target.ivAddNum = Utils.castView(view, R.id.iv_add_num, "field 'ivAddNum'", ImageView.class);
        ivAddNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sub_num, "field 'ivSubNum' and method 'onViewClicked'");
        target.ivSubNum = Utils.castView(view, R.id.iv_sub_num, "field 'ivSubNum'", ImageView.class);
        ivSubNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textFeeName = Utils.findRequiredViewAsType(source, R.id.text_fee_name, "field 'textFeeName'", TextView.class);
        target.etEatWay = Utils.findRequiredViewAsType(source, R.id.et_eat_way, "field 'etEatWay'", EditText.class);
        // FlowLayout is the app's own view class. The layout must use that exact class, or a
        // subclass of it, at fl_medicine.
        target.flMedicine = Utils.findRequiredViewAsType(source, R.id.fl_medicine, "field 'flMedicine'", FlowLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is copied to a local before this.target is nulled. The null check at the
        // start therefore makes a second call throw instead of clearing fields twice.
        AddTemplateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field lets the activity drop its references to the layout's views
        // once unbinding is done.
        target.toolBarTitle = null;
        target.toolBarRight = null;
        target.ivEdit = null;
        target.toolBar = null;
        target.edTitle = null;
        target.etName = null;
        target.etSize = null;
        target.ivAdd = null;
        target.zyList = null;
        target.tvAddZy = null;
        target.etSeek = null;
        target.btAddDrug = null;
        target.rlSs = null;
        target.textView1 = null;
        target.zyNumber = null;
        target.textView2 = null;
        target.textView3 = null;
        target.tvYp = null;
        target.tvKl = null;
        target.textView6 = null;
        target.tvYaocj = null;
        target.tvMeself = null;
        target.textView9 = null;
        target.textView10 = null;
        target.tvFirstStart = null;
        target.tvFirstTwo = null;
        target.tvSecondOne = null;
        target.textView15 = null;
        target.tvSecondTwo = null;
        target.textView12 = null;
        target.ypLayout = null;
        target.tvPiperzine = null;
        target.tvWeight = null;
        target.zcyList = null;
        target.tvAddZcy = null;
        target.rlAdd = null;
        target.tvFu = null;
        target.etBz = null;
        target.llMain = null;
        target.lvWriteOutAprescription = null;
        target.tvSize = null;
        target.llDcm = null;
        target.llPcm = null;
        target.tvTemplate = null;
        target.tvFeeDrug = null;
        target.tvFeeAsk = null;
        target.rlAsk = null;
        target.tvAllFee = null;
        target.rlAll = null;
        target.cbTemplate = null;
        target.tvSubmit = null;
        target.llOpenBottom = null;
        target.ivAddNum = null;
        target.ivSubNum = null;
        target.textFeeName = null;
        target.etEatWay = null;
        target.flMedicine = null;

        // Each anonymous listener captured the activity as its final target. Clearing it removes
        // the view's path back to the activity, and then this class's own reference to the view is
        // dropped.
        toolBarRightView.setOnClickListener(null);
        toolBarRightView = null;
        ivAddView.setOnClickListener(null);
        ivAddView = null;
        tvYpView.setOnClickListener(null);
        tvYpView = null;
        tvKlView.setOnClickListener(null);
        tvKlView = null;
        tvYaocjView.setOnClickListener(null);
        tvYaocjView = null;
        tvMeselfView.setOnClickListener(null);
        tvMeselfView = null;
        tvSizeView.setOnClickListener(null);
        tvSizeView = null;
        tvTemplateView.setOnClickListener(null);
        tvTemplateView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        ivAddNumView.setOnClickListener(null);
        ivAddNumView = null;
        ivSubNumView.setOnClickListener(null);
        ivSubNumView = null;
    }
}
