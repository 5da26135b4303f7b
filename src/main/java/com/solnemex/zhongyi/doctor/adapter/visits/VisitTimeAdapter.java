/*
 * Shows selectable time slots in a RecyclerView, one VisitTimeBean per cell. Binding writes the
 * slot's time and styles the cell from the bean's click flag. A tap on the cell is handed to the
 * base adapter's item-click callback.
 */
package com.solnemex.zhongyi.doctor.adapter.visits;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.bean.VisitTimeBean;

public class VisitTimeAdapter extends SimpleRecAdapter<VisitTimeBean, VisitTimeAdapter.IndexHolder> {

    public VisitTimeAdapter(Context context) {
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
        final VisitTimeBean resultBean = data.get(position);
        if (null != resultBean) {
            holder.tvTime.setText(resultBean.getTime());
            // Both branches set the background and the text colour because holders are reused.
            // Without this, a cell bound as selected would keep its border and colour when it is
            // later bound to an unselected slot.
            if (resultBean.getClick()) {
                holder.tvTime.setBackgroundResource(R.drawable.ic_biankuang);
                holder.tvTime.setTextColor(Color.parseColor("#E4393C"));
            } else {
                holder.tvTime.setBackgroundResource(R.drawable.r_b_4_w_card);
                holder.tvTime.setTextColor(Color.parseColor("#6F6F6F"));
            }
        }
        // The tap passes position, bean, 0 and holder. The callback is read when the cell is
        // tapped, so it need not be set before binding. This adapter never changes the click flag
        // itself.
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
        return R.layout.gridview_item;
    }

    public static class IndexHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rl_layout)
        RelativeLayout rlLayout;

        public IndexHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
