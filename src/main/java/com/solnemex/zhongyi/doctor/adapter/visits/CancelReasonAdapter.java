/*
 * Shows cancel reasons as a single-choice list. Each CancelReasonBean carries its own selected
 * flag, and the icon shows the yes or no drawable from that flag. A tap rewrites the flags of all
 * items and redraws the list. The adapter has no listener, so the chosen reason can only be read
 * from the beans' isClick flags.
 */
package com.solnemex.zhongyi.doctor.adapter.visits;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.bean.CancelReasonBean;

public class CancelReasonAdapter extends SimpleRecAdapter<CancelReasonBean, CancelReasonAdapter.IndexHolder> {

    public CancelReasonAdapter(Context context) {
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
    public void onBindViewHolder(CancelReasonAdapter.IndexHolder holder, final int position) {
        final CancelReasonBean resultBean = data.get(position);
        if (resultBean != null) {
           holder.tvName.setText(resultBean.getName());
        }

        // Both branches set the background on every bind, so a recycled icon never keeps the
        // previous item's state.
        if (resultBean.isClick()){
            holder.ivChoice.setBackground(context.getResources().getDrawable(R.drawable.yes));
        }else {
            holder.ivChoice.setBackground(context.getResources().getDrawable(R.drawable.no));
        }

        // Single choice: toggle the tapped item and clear all others
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example with three items and item 1 selected: tapping item 1 flips it to false
                // and leaves the rest false, which clears the choice. Tapping item 2 sets it true
                // and clears item 1. At most one item stays selected.
                for (int i = 0;i < data.size();i++){
                    if (position == i){
                        data.get(i).setClick(!resultBean.isClick());
                    }else {
                        data.get(i).setClick(false);
                    }
                }
                // A full refresh redraws both the old and the new selection, since each tap can
                // change two rows.
                notifyDataSetChanged();
            }
        });



    }

    @Override
    public int getLayoutId() {
        return R.layout.item_cancel_reason;
    }


    static
    public class IndexHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_choice)
        ImageView ivChoice;



        public IndexHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
