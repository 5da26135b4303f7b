/*
 * Shows bank card rows in a RecyclerView, one item_wallet_add_bank_list view per card. The
 * superclass inflates that layout and passes it to newViewHolder, whose holder gets its views
 * through ButterKnife. onBindViewHolder then fills in the bank name and account, picks a
 * background from the row position, and attaches three click handlers. Each handler forwards to
 * the single listener set through setOnItemClickListeren, and taps are dropped while no listener
 * is set.
 */
package com.solnemex.zhongyi.doctor.adapter.wallet;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.bean.BankBean;

public class MyBankCardAdapter extends SimpleRecAdapter<BankBean.BodyBean.RowsBean, MyBankCardAdapter.IndexHolder> {


    public MyBankCardAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // Row count is the size of the superclass's data list, so every element, null ones
        // included, gets a row.
        return data.size();
    }

    @Override
    public IndexHolder newViewHolder(View view) {
        return new IndexHolder(view);
    }

    @Override
    public void onBindViewHolder(IndexHolder holder, final int position) {
        final BankBean.BodyBean.RowsBean resultBean = data.get(position);
        if (resultBean != null) {
            holder.tvCardName.setText(resultBean.getBank());
            holder.tvCardNumber.setText(resultBean.getAccount());
            // Backgrounds cycle through four drawables by position. For example, position 5 gives
            // 5 % 4 = 1, which selects jb_blue_8_card.
            switch (position % 4) {
                case 0:
                    holder.llMaincard.setBackgroundResource(R.drawable.jb_red_8_card);
                    break;
                case 1:
                    holder.llMaincard.setBackgroundResource(R.drawable.jb_blue_8_card);
                    break;
                case 2:
                    holder.llMaincard.setBackgroundResource(R.drawable.jb_greed_8_card);
                    break;
                case 3:
                    holder.llMaincard.setBackgroundResource(R.drawable.jb_orange_8_card);
                    break;
            }
        }
        // The handlers capture position and the row bean at bind time. Tapping the card body
        // passes only the card's id, while edit and delete pass the position and the whole bean.
        holder.llMaincard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListeren != null) {
                    onItemClickListeren.onItemClick(resultBean.getId());
                }
            }
        });
        holder.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListeren != null) {
                    onItemClickListeren.onDelClick(position,resultBean);
                }
            }
        });
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListeren != null) {
                    onItemClickListeren.onEditClick(position,resultBean);
                }
            }
        });
    }

    /**
     * Only one listener is held. A later call to the setter replaces the earlier one, and null
     * disables all three callbacks.
     */
    private OnItemClickListeren onItemClickListeren;

    public void setOnItemClickListeren(OnItemClickListeren onItemClickListeren) {
        this.onItemClickListeren = onItemClickListeren;
    }

    public static class IndexHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_cardName)
        TextView tvCardName;
        @BindView(R.id.tv_cardNumber)
        TextView tvCardNumber;
        @BindView(R.id.ll_maincard)
        LinearLayout llMaincard;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.tv_del)
        TextView tvDel;

        public IndexHolder(View view) {
            super(view);
            // Fills the six @BindView fields from the row view; they stay null until this runs.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wallet_add_bank_list;
    }

    /**
     * Callbacks for the three tap targets of a card row: card body, delete and edit.
     */
    public interface OnItemClickListeren {
        void onItemClick(int cardId);

        void onDelClick(int position, BankBean.BodyBean.RowsBean resultBean);

        void onEditClick(int position, BankBean.BodyBean.RowsBean resultBean);

    }
}
