/*
 * Shows symptoms as square grid cells, where a row flagged as the add item shows the add content
 * block and the others show the symptom text, red when chosen. It follows the same bind and click
 * flow as DoctorMajorAdapter but for SymptomBean rows, and its add cell keeps whatever text the
 * layout gives it. A click reports the bean to the listener, then flips the choice flag of
 * ordinary rows and redraws every row.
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
import com.solnemex.zhongyi.doctor.bean.SymptomBean;

public class GoodIllnessAdapter extends SimpleRecAdapter<SymptomBean.BodyBean.RowsBean,GoodIllnessAdapter.IndexHolder> {
    private double height;
    private OnItemClickListeren onItemClickListeren;
    public GoodIllnessAdapter( Context context,double mHeight) {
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
        final SymptomBean.BodyBean.RowsBean resultBean = data.get(position);
        // Square cells, slightly smaller than the given height
        AbsListView.LayoutParams params = new AbsListView.LayoutParams((int) height-2, (int) height-2);
        holder.itemView.setLayoutParams(params);
        if (resultBean != null ){
            // Both visibility states are set in each branch so a recycled holder never shows the
            // add block and the name together.
            if (resultBean.isAdd()){
                holder.llContent.setVisibility(View.VISIBLE);
                holder.tvName.setVisibility(View.GONE);
            }else {
                holder.llContent.setVisibility(View.GONE);
                holder.tvName.setVisibility(View.VISIBLE);
                holder.tvName.setText(resultBean.getSymptom());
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
                // The toggle sits inside the null check, so with no listener clicks change
                // nothing; the listener gets the bean while isChioce still holds its old value.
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
        void onItemClick(SymptomBean.BodyBean.RowsBean symBean);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_add_unique;
    }
}
