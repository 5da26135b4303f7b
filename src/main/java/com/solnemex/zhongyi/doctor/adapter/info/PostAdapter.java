/*
 * Lists title or position entries from the item_post layout, where some rows may be an isAdd row
 * standing for "add new". Binding shows either the item's name or a fixed add label, and a tap
 * calls either onItemClick with the item or onAddClick with no argument. isAdd is checked in both
 * places, so each row's label and callback always agree. With no listener set, taps do nothing.
 */
package com.solnemex.zhongyi.doctor.adapter.info;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.bean.PostBean;

/**
 * 职称职务列表. The row flagged isAdd is the trailing "add" row and reports onAddClick.
 */
public class PostAdapter extends SimpleRecAdapter<PostBean.BodyBean, PostAdapter.IndexHolder> {
    private OnItemClickListeren onItemClickListeren;

    public PostAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // Counts every entry, the add row included, because that row is an ordinary element of the
        // data list.
        return data.size();
    }

    @Override
    public IndexHolder newViewHolder(View view) {
        return new IndexHolder(view);
    }

    @Override
    public void onBindViewHolder(IndexHolder holder, int position) {
        // Captured as final so the click handler below checks the same item whose label was set.
        final PostBean.BodyBean bodyBean = data.get(position);
        // An isAdd row ignores its name and shows the fixed add label, so its name field need not
        // be filled.
        if (bodyBean.isAdd()) {
            holder.tvName.setText("+ 添加职称职务");
        } else {
            holder.tvName.setText(bodyBean.getName());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns before the isAdd check, so with no listener set neither callback is
                // reached.
                if (onItemClickListeren == null) {
                    return;
                }
                // Read again at tap time from the same item, so a row labelled as the add row
                // always reports onAddClick.
                if (bodyBean.isAdd()) {
                    onItemClickListeren.onAddClick();
                } else {
                    onItemClickListeren.onItemClick(bodyBean);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_post;
    }

    public void setOnItemClickListeren(OnItemClickListeren onItemClickListeren) {
        this.onItemClickListeren = onItemClickListeren;
    }

    /**
     * A listener must handle both cases; onAddClick has no argument because the add row carries no
     * entry of its own.
     */
    public interface OnItemClickListeren {
        void onItemClick(PostBean.BodyBean postBean);

        void onAddClick();
    }

    public static class IndexHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        public IndexHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
