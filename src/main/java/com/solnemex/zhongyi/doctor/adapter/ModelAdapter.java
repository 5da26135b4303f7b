/*
 * Fills a RecyclerView grid of home-page modules from ModelBean items, each cell showing an icon,
 * a name and a badge. The constructor registers a push listener on the hosting IndexActivity, so a
 * push marks one module as new and redraws the list. A tap clears that flag, resets a stored read
 * flag for certain positions, reports the position to an OnModelClickListeren and redraws. Badge
 * visibility therefore depends on both the isNew flag and the count held in each bean.
 */
package com.solnemex.zhongyi.doctor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.activity.IndexActivity;
import com.solnemex.zhongyi.doctor.bean.ModelBean;
import com.solnemex.zhongyi.doctor.util.SharePreferenceUtil;

/**
 * 首页中模块的adapter
 */

public class ModelAdapter extends SimpleRecAdapter<ModelBean, ModelAdapter.IndexHolder> {

    private IndexActivity indexActivity;
    private OnModelClickListeren onModelClickListeren;

    public ModelAdapter(Context cx) {
        super(cx);
        // The context must be an IndexActivity, otherwise this cast throws ClassCastException.
        indexActivity = ((IndexActivity) cx);
        indexActivity.setOnJpushReceiverListener(new IndexActivity.OnJpushReceiverListener() {
            @Override
            public void onJpushReceiver(int postion) {
                Log.e("SHAN", "postion = " + postion);
                // The pushed position must index an existing item; the whole list is then redrawn
                // so that item's badge appears.
                data.get(postion).setNew(true);
                ModelAdapter.this.notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_index;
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
    public void onBindViewHolder(IndexHolder holder, final int position) {

        final ModelBean resultBean = data.get(position);
        if (resultBean != null) {
            // The isNew flag sets visibility first, and a positive count below can force it
            // visible again. A zero count only blanks the text, so a new item with count 0 shows
            // an empty badge.
            if (resultBean.isNew()) {
                holder.numModel.setVisibility(View.VISIBLE);
            } else {
                holder.numModel.setVisibility(View.GONE);
            }
            holder.ivModel.setImageResource(resultBean.getImg());
            holder.nameModel.setText(resultBean.getName());
            if (resultBean.getNum() > 0) {
                holder.numModel.setVisibility(View.VISIBLE);
                holder.numModel.setText(String.valueOf(resultBean.getNum()));
            } else {
                holder.numModel.setText("");
            }
        }
        int height = resultBean.getRvFater().getHeight();
        int width = resultBean.getRvFater().getWidth();

        // Each cell is one third of the parent's measured size in each direction, e.g. a 900×600
        // parent gives 300×200 cells.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(width / 3, height / 3);
        holder.itemView.setLayoutParams(params);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resultBean.setNew(false);
                // Positions 0, 1, 2 and 6 each reset their own stored read flag; any other
                // position only clears isNew.
                if (position == 0) {
                    SharePreferenceUtil.setIsReadVisit(false);
                } else if (position == 1) {
                    SharePreferenceUtil.setIsReadBook(false);
                } else if (position == 2) {
                    SharePreferenceUtil.setIsReadNet(false);
                }else if(position == 6){
                    SharePreferenceUtil.setIsReadWallet(false);
                }
                if (onModelClickListeren != null)
                    onModelClickListeren.onMonclickListener(position);
                // Redraws every row so the cleared isNew flag hides the badge, unless the count is
                // still positive.
                notifyDataSetChanged();
            }
        });
    }

    public void setOnModelClickListeren(OnModelClickListeren onModelClickListeren) {
        this.onModelClickListeren = onModelClickListeren;
    }

    public interface OnModelClickListeren {
        void onMonclickListener(int position);
    }


    public static class IndexHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_model)
        ImageView ivModel;

        @BindView(R.id.num_model)
        TextView numModel;

        @BindView(R.id.name_model)
        TextView nameModel;

        @BindView(R.id.rl_model)
        RelativeLayout rlModel;

        public IndexHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
