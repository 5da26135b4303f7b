/*
 * Lists system messages in a RecyclerView on top of SimpleRecAdapter, with getLayoutId and
 * newViewHolder supplying the row layout and its holder. onBindViewHolder shows either a title or
 * the content text for each RowsBean, plus its formatted creation time. A tap anywhere on the row
 * goes to the item-click callback returned by getRecItemClick.
 */
package com.solnemex.zhongyi.doctor.adapter.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.bean.SystemMessageBean;
import com.solnemex.zhongyi.doctor.util.DateUtils;

public class MessageAdapter extends SimpleRecAdapter<SystemMessageBean.BodyBean.RowsBean, MessageAdapter.IndexHolder> {
    private OnModelClickListeren onModelClickListeren;

    public MessageAdapter(Context context) {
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
    public int getLayoutId() {
        return R.layout.item_system_msg;
    }

    @Override
    public void onBindViewHolder(final IndexHolder holder, final int position) {
        final SystemMessageBean.BodyBean.RowsBean resultBean = data.get(position);
        if (resultBean != null) {
            // Rows whose bizType equals ADMIN_MSG show their title, and every other row shows its
            // content. Calling equals on the literal means a null bizType takes the content branch
            // instead of throwing.
            if ("ADMIN_MSG".equals(resultBean.getBizType())) {
                holder.tvName.setText(resultBean.getTitle());
            } else {
                holder.tvName.setText(resultBean.getContent());
            }
            // createdTime is concatenated into a string and formatted with
            // DateUtils.MESSAGE_YMDHM_SDF.
            holder.tvTime.setText(DateUtils.FormatHM(""+resultBean.getCreatedTime(), DateUtils.MESSAGE_YMDHM_SDF));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    // The position and resultBean passed here are the values captured at this
                    // bind, and the third argument is always 0.
                    getRecItemClick().onItemClick(position, resultBean, 0, holder);
                }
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
        @BindView(R.id.tv_new)
        TextView tvNew;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public IndexHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
