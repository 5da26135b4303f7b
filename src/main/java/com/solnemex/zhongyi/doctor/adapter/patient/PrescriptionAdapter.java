/*
 * Shows prescription templates as list rows, each built from a TemplateListBean row in the
 * inherited data list. onBindViewHolder fills in the doctor's image and name, the creation date
 * and the two medicine counts. It then wires the detail and use buttons to an OnOperationListener
 * that the owner registers through setOnOperationListener. The row layout comes from getLayoutId,
 * and IndexHolder binds its fields through ButterKnife.
 */
package com.solnemex.zhongyi.doctor.adapter.patient;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.bumptech.glide.Glide;
import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.bean.TemplateListBean;
import com.solnemex.zhongyi.doctor.util.DateUtils;
import com.solnemex.zhongyi.doctor.view.GlideCircleTransform;

public class PrescriptionAdapter extends SimpleRecAdapter<TemplateListBean.BodyBean.RowsBean, PrescriptionAdapter.IndexHolder> {

  private OnOperationListener onOperationListener;


  public PrescriptionAdapter(Context context) {
    super(context);
  }

  @Override public int getItemCount() {
    return data.size();
  }

  @Override public IndexHolder newViewHolder(View view) {
    return new IndexHolder(view);
  }

  @Override public void onBindViewHolder(IndexHolder holder, int position) {
    final TemplateListBean.BodyBean.RowsBean result = data.get(position);
    // With a null entry the row keeps its recycled contents, while both buttons still get handlers
    // that report null.
    if (result != null) {
      // Only an error drawable is given here, with no placeholder, and the loaded image passes
      // through GlideCircleTransform.
      Glide.with(context)
          .load(result.getImageUrl())
          .transform(new GlideCircleTransform(context))
          .error(R.drawable.touxiang1)
          .into(holder.ivHeadImage);
      holder.tvName.setText(result.getDoctorName());
      // createdTime is turned into text by concatenation first, so the formatter receives its
      // string form whatever its type.
      holder.tvMbTitle.setText(DateUtils.FormatHM(result.getCreatedTime() + "", DateUtils.MESSAGE_YMD_SDF));
      // Each count gets a fixed label, e.g. 4 becomes "4种中药   ". The trailing spaces pad it before
      // the neighbouring patent-medicine count.
      holder.tvMbZyNumber.setText(result.getTraditionnalMedicineNum() + "种中药   ");
      holder.tvMbZcyNumber.setText(result.getPatentMedicineNum() + "种中成药");
    }

    holder.tvDetail.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // The listener is read at click time, not bind time, so registering it after rows are
        // shown still takes effect for them.
        if (onOperationListener != null) {
          onOperationListener.onDetailClick(result);
        }
      }
    });

    holder.tvUse.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (onOperationListener != null) {
          onOperationListener.onUseClick(result);
        }
      }
    });

  }

  public void setOnOperationListener(OnOperationListener onOperationListener) {
    this.onOperationListener = onOperationListener;
  }

  @Override
  public int getLayoutId() {
    return R.layout.my_prc_item2;
  }

  public static class IndexHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_headImage)
    ImageView ivHeadImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.is_new_iv)
    ImageView isNewIv;
    @BindView(R.id.is_essence_iv)
    ImageView isEssenceIv;
    @BindView(R.id.tv_mb_title)
    TextView tvMbTitle;
    @BindView(R.id.tv_illness)
    TextView tvIllness;
    @BindView(R.id.tv_mb_zy_number)
    TextView tvMbZyNumber;
    @BindView(R.id.tv_mb_zcy_number)
    TextView tvMbZcyNumber;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_use)
    TextView tvUse;
    @BindView(R.id.stauts_layout)
    LinearLayout stautsLayout;
    @BindView(R.id.ll_contentb)
    LinearLayout llContentb;

    public IndexHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  public interface OnOperationListener {

    void onDetailClick(TemplateListBean.BodyBean.RowsBean result);

    void onUseClick(TemplateListBean.BodyBean.RowsBean result);
  }
}
