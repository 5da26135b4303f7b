/*
 * Lists prescribed drug entries from CommitAskOrderBean, one item_drug row per detail, each
 * showing the goods name and its quantity followed by its unit. SimpleRecAdapter inflates the row
 * from getLayoutId and wraps it through newViewHolder, and onBindViewHolder fills it in.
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
import com.solnemex.zhongyi.doctor.bean.CommitAskOrderBean;

public class DrugAdapter extends SimpleRecAdapter<CommitAskOrderBean.BodyBean.ItemListBean.ItemBean.DetailListBean, DrugAdapter.IndexHolder> {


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
        return data.size();
    }

    @Override
    public void onBindViewHolder(IndexHolder holder, int position) {
        CommitAskOrderBean.BodyBean.ItemListBean.ItemBean.DetailListBean bean = data.get(position);
        // A null entry leaves the row's text as an earlier bind set it.
        if (bean != null) {
            holder.tvName.setText(bean.getGoodsName());
            // Quantity and unit are joined with no separator.
            holder.tvSize.setText(bean.getGoodsNum() + bean.getUnit());
        }
    }

    /**
     * ButterKnife.bind fills both fields through DrugAdapter$IndexHolder_ViewBinding when the
     * holder is created.
     */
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
