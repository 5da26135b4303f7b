/*
 * Lists wallet bank choices in a RecyclerView, one BankBean row per item. Each row shows the bank
 * name and a fee-rate line built from the rate given at construction. A tap on a row sends its
 * position, the two texts shown and the row's bean to the listener set through
 * setOnItemClickListeren.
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
import com.solnemex.zhongyi.doctor.bean.BankBean;

public class BankCardAdapter extends SimpleRecAdapter<BankBean.BodyBean.RowsBean, BankCardAdapter.IndexHolder> {

    /**
     * A single rate string shared by every row. It is shown as given and followed by a percent
     * sign, so with 0.5 each row's rate line ends in 0.5%.
     */
    private String cashPercent;

    public BankCardAdapter(Context context,String cashPercent) {
        super(context);
        this.cashPercent = cashPercent;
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
        final BankBean.BodyBean.RowsBean resultBean = data.get(position);
        if (null != resultBean) {
            holder.tvBankName.setText(resultBean.getBank());
            holder.tvSxf.setText("提现到"+resultBean.getBank()+"手续费率" + cashPercent + "%");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClickListeren) {
                    // The name and rate are read back from the views, so the listener receives
                    // exactly the strings displayed, including the label text around the bank name
                    // and rate.
                    onItemClickListeren.onItemClick(position, holder.tvBankName.getText().toString(),holder.tvSxf.getText().toString(),resultBean);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wallet_chack_card;
    }

    public static class IndexHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_bankName)
        TextView tvBankName;
        @BindView(R.id.tv_sxf)
        TextView tvSxf;
        @BindView(R.id.ll_chackBank)
        LinearLayout llChackBank;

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
        void onItemClick(int position,String name,String rate,BankBean.BodyBean.RowsBean rowsBean);
    }


}
