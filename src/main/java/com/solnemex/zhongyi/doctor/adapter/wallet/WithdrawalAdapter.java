/*
 * Lists withdrawal records, one item_wallet_get_money_list row each. onBindViewHolder writes the
 * record's creation time into two text views and its cash amount after a yuan sign. A tap on the
 * row hands its position to the listener set through setOnItemClickListeren. Of the six bound
 * views, only tvTime, tvMoney and withdrawal_time are written here.
 */
package com.solnemex.zhongyi.doctor.adapter.wallet;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.bean.CashListBean;
import com.solnemex.zhongyi.doctor.util.DateUtils;

/**
 * 已提现adapter
 */
public class WithdrawalAdapter extends SimpleRecAdapter<CashListBean.BodyBean.RowsBean, WithdrawalAdapter.IndexHolder> {


    public WithdrawalAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // One row per element of the superclass's data list, null elements included.
        return data.size();
    }

    @Override
    public IndexHolder newViewHolder(View view) {
        return new IndexHolder(view);
    }

    @Override
    public void onBindViewHolder(IndexHolder holder, final int position) {
        final CashListBean.BodyBean.RowsBean bean = data.get(position);
        if (bean != null) {
            // Both time views show the same text: the created time turned into a string and
            // formatted by DateUtils.FormatHM with YMDHM_SDF.
            holder.tvTime.setText(DateUtils.FormatHM("" + bean.getCreatedTime(), DateUtils.YMDHM_SDF));
            // The amount is appended to "¥" as its string form with no further formatting.
            holder.tvMoney.setText("¥" + bean.getCashAmount());
            holder.withdrawal_time.setText(DateUtils.FormatHM("" + bean.getCreatedTime(), DateUtils.YMDHM_SDF));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListeren != null) {
                    // The position passed is the one captured at bind time; with no listener set,
                    // the tap is ignored.
                    onItemClickListeren.onItemClick(position);
                }
            }
        });
    }

    private OnItemClickListeren onItemClickListeren;

    public void setOnItemClickListeren(OnItemClickListeren onItemClickListeren) {
        this.onItemClickListeren = onItemClickListeren;
    }

    public static class IndexHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.ll_contentTime)
        LinearLayout llContentTime;
        @BindView(R.id.tv_getMore)
        TextView tvGetMore;
        @BindView(R.id.withdrawal_time)
        TextView withdrawal_time;

        public IndexHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wallet_get_money_list;
    }

    public interface OnItemClickListeren {
        void onItemClick(int i);
    }
}
