/*
 * Shows each drug search result's name using item_drug and reports taps to the base adapter's
 * RecItemClick listener. The listener receives the position captured at bind time, the item, tag 0
 * and the holder. With no listener set, taps do nothing.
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
import com.solnemex.zhongyi.doctor.bean.DrugBean;

/**
 * 药品搜索结果，点击一行交给 RecItemClick
 */
public class DrugAdapter extends SimpleRecAdapter<DrugBean.BodyBean.RowsBean, DrugAdapter.IndexHolder> {

    public DrugAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_drug;
    }

    @Override
    public IndexHolder newViewHolder(View view) {
        return new IndexHolder(view);
    }

    @Override
    public int getItemCount() {
        // The row count equals the size of the data list, null entries included.
        return data.size();
    }

    @Override
    public void onBindViewHolder(final IndexHolder holder, final int position) {
        final DrugBean.BodyBean.RowsBean bean = data.get(position);
        // For a null entry the name is not set, but the row still gets a click listener and
        // reports null as the item.
        if (bean != null) {
            holder.tvName.setText(bean.getName());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    // Tag 0 is the only value this adapter sends, so listeners can't use it to
                    // tell rows apart.
                    getRecItemClick().onItemClick(position, bean, 0, holder);
                }
            }
        });
    }

    public static class IndexHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        public IndexHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
