/*
 * Lists the drugs of one prescription template as display-only rows of name and quantity, one per
 * DetailListBean in the inherited data list, with no click handling. Rows use the item_drug
 * layout, whose two text views IndexHolder binds through ButterKnife.
 */
package com.solnemex.zhongyi.doctor.adapter.patient;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.bean.TemplateDetailBean;

public class PrescriptionDrugAdapter extends SimpleRecAdapter<TemplateDetailBean.BodyBean.DetailListBean, PrescriptionDrugAdapter.IndexHolder> {


  public PrescriptionDrugAdapter(Context context) {
    super(context);
  }

  @Override public int getItemCount() {
    return data.size();
  }

  @Override public IndexHolder newViewHolder(View view) {
    return new IndexHolder(view);
  }

  @Override public void onBindViewHolder(IndexHolder holder, int position) {
    TemplateDetailBean.BodyBean.DetailListBean bean = data.get(position);
    if (bean != null) {
      holder.tvName.setText(bean.getGoodsName());
      // Count and unit are joined with no separator, so a count of 10 with the unit "g" shows as
      // "10g". A null entry leaves the recycled row's earlier text in place.
      holder.tvSize.setText(bean.getGoodsNum()+bean.getUnit());
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_drug;
  }

  public static class IndexHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_size)
    TextView tvSize;

    public IndexHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

}
