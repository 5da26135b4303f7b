/*
 * Lists a drug's specifications, one per row, with the unit name and the price in yuan, and
 * reports taps to the base adapter's RecItemClick listener. It reuses the item_drug layout, which
 * therefore has to contain both tv_name and tv_size. The listener receives the bind-time position,
 * the item, tag 0 and the holder.
 */
package com.solnemex.zhongyi.doctor.adapter.template;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.bean.DrugDetailBean;

/**
 * 药品规格：规格名和单价，点击一行交给 RecItemClick
 */
public class DrugSizeAdapter extends SimpleRecAdapter<DrugDetailBean.BodyBean.DrugEntityListBean, DrugSizeAdapter.IndexHolder> {

    public DrugSizeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // Same layout as DrugAdapter; this holder binds tv_size as well, so that layout must hold
        // both views.
        return R.layout.item_drug;
    }

    @Override
    public IndexHolder newViewHolder(View view) {
        return new IndexHolder(view);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(final IndexHolder holder, final int position) {
        final DrugDetailBean.BodyBean.DrugEntityListBean bean = data.get(position);
        // For a null entry both texts are skipped, but the row stays clickable and reports null.
        if (bean != null) {
            holder.tvName.setText(bean.getUnitName());
            // The price is joined to the yuan sign as text, so a price of 12.5 shows as "12.5元".
            holder.tvSize.setText(bean.getPrice() + "元");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, bean, 0, holder);
                }
            }
        });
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
