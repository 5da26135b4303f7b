/*
 * Lists wallet income and spending entries, one item_wallet_main row each. For every row,
 * onBindViewHolder formats the creation time and maps the entry's type string to a label and icon.
 * It then chooses the sign, colour and icon of the amount from the refund flag. A tap on the whole
 * row reports its position to the single listener set through setOnItemClickListeren. Apart from
 * that listener, the adapter keeps no state of its own beyond the superclass's data list and
 * context.
 */
package com.solnemex.zhongyi.doctor.adapter.wallet;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.bean.IncomeDetailBean;
import com.solnemex.zhongyi.doctor.util.DateUtils;
import com.solnemex.zhongyi.doctor.util.StringUtil;

/**
 * 钱包首页adapter
 */
public class WalletAdapter extends SimpleRecAdapter<IncomeDetailBean.BodyBean.RowsBean, WalletAdapter.IndexHolder> {


    public WalletAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // One row per element of the superclass's data list.
        return data.size();
    }

    @Override
    public IndexHolder newViewHolder(View view) {
        return new IndexHolder(view);
    }

    @Override
    public void onBindViewHolder(IndexHolder holder, final int position) {
        final IncomeDetailBean.BodyBean.RowsBean bean = data.get(position);
        if (bean != null) {
            // The created time is concatenated into a string before DateUtils.FormatHM formats it
            // with the YMDHM_SDF pattern.
            holder.tvDateTime.setText(DateUtils.FormatHM("" + bean.getCreatedTime(), DateUtils.YMDHM_SDF));
            // Matching is exact and case-sensitive on the type string. The five service types get
            // the ic_detail icon, and the two cash-apply types get icon_money_tx and a fixed
            // amount colour. Any other type sets neither label nor icon.
            switch (bean.getType()) {
                case "ASK":
                    holder.tvName.setText("问诊");
                    holder.ivIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_detail));
                    break;
                case "VISIT":
                    holder.tvName.setText("出诊");
                    holder.ivIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_detail));
                    break;
                case "BOOK":
                    holder.tvName.setText("看病");
                    holder.ivIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_detail));
                    break;
                case "CASH_APPLY":
                    holder.ivIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_money_tx));
                    holder.tvMoney.setTextColor(context.getResources().getColor(R.color.m_text_greed));
                    holder.tvName.setText("提现申请");
                    break;
                case "CASH_APPLY_FAILED":
                    holder.ivIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_money_tx));
                    holder.tvMoney.setTextColor(context.getResources().getColor(R.color.m_text_greed));
                    holder.tvName.setText("提现失败");
                    break;
                case "TAKEPHONE":
                    holder.tvName.setText("拍照购药");
                    holder.ivIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_detail));
                    break;
                case "MEDICINE":
                    holder.tvName.setText("药品");
                    holder.ivIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_detail));
                    break;
                default:
                    break;
            }
        }
        // This runs after the type switch, so the refund icon replaces the one chosen there. The
        // amount text is set here for every row, and the colour for every row except cash-apply rows.
        boolean cashRow = "CASH_APPLY".equals(bean.getType()) || "CASH_APPLY_FAILED".equals(bean.getType());
        // Refunds show the raw amount after " - ", while other rows pass the amount through
        // StringUtil.getTwoDigit and show it after " + ". For a non-cash row this step also picks
        // the colour: gray_44 for refunds and m_red otherwise.
        if (bean.isRefund()) {
            if (!cashRow) holder.tvMoney.setTextColor(context.getResources().getColor(R.color.gray_44));
            holder.tvMoney.setText(" - " + bean.getAmount());
            holder.ivIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_refund));
        } else {
            if (!cashRow) holder.tvMoney.setTextColor(context.getResources().getColor(R.color.m_red));
            holder.tvMoney.setText(" + " + StringUtil.getTwoDigit(bean.getAmount()));
        }
        // The listener receives the position captured at bind time, not the bean.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListeren != null) {
                    onItemClickListeren.onItemClick(position);
                }
            }
        });
    }

    /**
     * Single listener. Its initial value is null, which makes row taps do nothing.
     */
    private OnItemClickListeren onItemClickListeren;

    public void setOnItemClickListeren(OnItemClickListeren onItemClickListeren) {
        this.onItemClickListeren = onItemClickListeren;
    }

    public static class IndexHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dateTime)
        TextView tvDateTime;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        public IndexHolder(View view) {
            super(view);
            // Fills the four @BindView fields from the row view.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wallet_main;
    }

    /**
     * Receives the bound position of a tapped row.
     */
    public interface OnItemClickListeren {
        void onItemClick(int i);
    }
}
