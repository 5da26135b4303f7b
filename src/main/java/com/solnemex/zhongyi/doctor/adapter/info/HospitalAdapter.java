/*
 * Shows each hospital row's name using the item_hospital layout and reports the tapped row's item
 * to an optional listener. It keeps its own listener field and interface, and the bind and tap
 * logic matches NameRowAdapter's. With no listener set, taps are ignored.
 */
package com.solnemex.zhongyi.doctor.adapter.info;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.bean.HospitalBean;

/**
 * 医院列表
 */
public class HospitalAdapter extends SimpleRecAdapter<HospitalBean.BodyBean.RowsBean, HospitalAdapter.IndexHolder> {
    /**
     * Read when a tap happens, so a listener set or replaced after binding takes effect on the
     * next tap.
     */
    private OnItemClickListeren onItemClickListeren;

    public HospitalAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // The row count equals the size of the data list, with no extra header or footer rows.
        return data.size();
    }

    @Override
    public IndexHolder newViewHolder(View view) {
        return new IndexHolder(view);
    }

    @Override
    public void onBindViewHolder(IndexHolder holder, int position) {
        // Captured as final so the click handler reports the item bound to this holder; a rebind
        // installs a new listener for the new item.
        final HospitalBean.BodyBean.RowsBean rowsBean = data.get(position);
        holder.tvName.setText(rowsBean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes the tap a no-op instead of throwing.
                if (onItemClickListeren != null) {
                    onItemClickListeren.onItemClick(rowsBean);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_hospital;
    }

    public void setOnItemClickListeren(OnItemClickListeren onItemClickListeren) {
        this.onItemClickListeren = onItemClickListeren;
    }

    public interface OnItemClickListeren {
        void onItemClick(HospitalBean.BodyBean.RowsBean rowsBean);
    }

    public static class IndexHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        public IndexHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
