/*
 * Shows doctor majors as square grid cells, where a row flagged as the add item shows an add-major
 * prompt and the others show a name that can be toggled between chosen and not chosen. Rows come
 * from the data list of SimpleRecAdapter, each holder binds its views with ButterKnife, and the
 * row layout comes from getLayoutId. A click first reports the row bean to the registered listener
 * and then flips its choice flag and redraws the list, so the listener and the adapter share the
 * same bean state.
 */
package com.solnemex.zhongyi.doctor.adapter.info;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.bean.DoctorMajorsBean;

public class DoctorMajorAdapter extends SimpleRecAdapter<DoctorMajorsBean.BodyBean.RowsBean,DoctorMajorAdapter.IndexHolder> {
    /**
     * Cell edge length as given, before the cast and the 2-pixel reduction in onBindViewHolder.
     */
    private double height;
    private OnItemClickListeren onItemClickListeren;
    public DoctorMajorAdapter( Context context,double mHeight) {
        super(context);
        this.height = mHeight;
    }

    @Override
    public int getItemCount() {
        return data.size() == 0 ? 0 :  data.size();
    }

    @Override
    public IndexHolder newViewHolder(View view) {
        return new IndexHolder(view);
    }

    @Override
    public void onBindViewHolder(IndexHolder holder, final int position) {
        final DoctorMajorsBean.BodyBean.RowsBean resultBean = data.get(position);
        // Square cells, slightly smaller than the given height
        AbsListView.LayoutParams params = new AbsListView.LayoutParams((int) height-2, (int) height-2);
        holder.itemView.setLayoutParams(params);
        if (resultBean != null ){
            if (resultBean.isAdd()){
                holder.tvAddContent.setText("增加专业");
                holder.llContent.setVisibility(View.VISIBLE);
                holder.tvName.setVisibility(View.GONE);
            }else {
                holder.llContent.setVisibility(View.GONE);
                holder.tvName.setVisibility(View.VISIBLE);
                holder.tvName.setText(resultBean.getName());
                // Chosen names are drawn red and others in m_black; the color is set on both
                // branches because holders are recycled and would otherwise keep an earlier row's
                // color.
                if (resultBean.isChioce()){
                    holder.tvName.setTextColor(context.getResources().getColor(R.color.red));
                }else {
                    holder.tvName.setTextColor(context.getResources().getColor(R.color.m_black));
                }
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the click does nothing, not even the toggle. The listener
                // sees the bean before its flag flips, and the add cell is never toggled.
                if (onItemClickListeren!= null){
                    onItemClickListeren.onItemClick(resultBean);
                    if (!resultBean.isAdd()){
                        resultBean.setChioce(!resultBean.isChioce());
                        notifyDataSetChanged();
                    }
                }
            }
        });
    }

    public static class IndexHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_add_content)
        TextView tvAddContent;
        @BindView(R.id.rl_main)
        LinearLayout rlMain;

        public IndexHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListeren(OnItemClickListeren onItemClickListeren) {
        this.onItemClickListeren = onItemClickListeren;
    }

    public interface OnItemClickListeren{
        void onItemClick(DoctorMajorsBean.BodyBean.RowsBean majorBean);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_add_unique;
    }
}
