/*
 * Shows a wallet's withdrawal records in a RecyclerView, one CashListBean row per item. Binding
 * writes the creation time, amount and bank with label prefixes and turns the status code into
 * display text. A tap on a row goes to the base adapter's item-click callback with position, bean,
 * 0 and holder.
 */
package com.solnemex.zhongyi.doctor.adapter.wallet;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.bean.CashListBean;
import com.solnemex.zhongyi.doctor.util.DateUtils;

public class CashApplyAdapter extends SimpleRecAdapter<CashListBean.BodyBean.RowsBean, CashApplyAdapter.IndexHolder> {

    public CashApplyAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public IndexHolder newViewHolder(View view) {
        return new IndexHolder(view);
    }

    @Override
    public void onBindViewHolder(final IndexHolder holder, final int position) {
        final CashListBean.BodyBean.RowsBean resultBean = data.get(position);
        if (null != resultBean) {
            // The creation time is concatenated into a string before DateUtils.FormatHM applies
            // the YMDHM_SDF pattern.
            holder.tvTime.setText("提现时间："+DateUtils.FormatHM(resultBean.getCreatedTime()+"", DateUtils.YMDHM_SDF));
            // The amount follows a yuan sign unchanged, so 100 is shown as ¥100 and 100.5 as
            // ¥100.5.
            holder.tvMoney.setText("¥"+resultBean.getCashAmount());
            holder.tvBank.setText("提现银行："+resultBean.getBank());
            // Three status codes are mapped: WAIT to the in-progress text, SUCCEED to the success
            // text and FAILED to the failure text. A switch on a String matches cases with equals.
            switch (resultBean.getStatus()){
                case "WAIT":
                    holder.tvState.setText("提现中");
                    break;
                case "SUCCEED":
                    holder.tvState.setText("提现成功");
                    break;
                case "FAILED":
                    holder.tvState.setText("提现失败");
                    break;
            }
        }
        // The callback is fetched when the row is tapped rather than at bind time, so it may be
        // set after the list is shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != getRecItemClick()) {
                    getRecItemClick().onItemClick(position, resultBean, 0, holder);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_case;
    }

    public static class IndexHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_bank)
        TextView tvBank;
        @BindView(R.id.tv_state)
        TextView tvState;

        public IndexHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private OnItemClickListeren onItemClickListeren;

    public void setOnItemClickListeren(OnItemClickListeren onItemClickListeren) {
        this.onItemClickListeren = onItemClickListeren;
    }

    public interface OnItemClickListeren {
        void onItemClick(int position);
    }


}
