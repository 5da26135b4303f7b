/*
 * Shows one icon-and-label entry per ChatTypeBean using item_chat_type. A tap goes to the
 * RecItemClick listener held by the base adapter, with the position captured at bind time, the
 * item, tag 0 and the holder. When no listener is registered, taps do nothing.
 */
package com.solnemex.zhongyi.doctor.adapter.patient;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.bean.ChatTypeBean;

/**
 * 聊天底部栏目（拍照、图片），点击一行交给 RecItemClick
 */
public class ChatTypeAdapter extends SimpleRecAdapter<ChatTypeBean, ChatTypeAdapter.IndexHolder> {

    public ChatTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_type;
    }

    @Override
    public IndexHolder newViewHolder(View view) {
        return new IndexHolder(view);
    }

    @Override
    public int getItemCount() {
        // The row count equals the size of the data list.
        return data.size();
    }

    @Override
    public void onBindViewHolder(final IndexHolder holder, final int position) {
        final ChatTypeBean bean = data.get(position);
        // getImg is used as a drawable resource id, so it must name an existing drawable or
        // setImageResource fails to load an image.
        holder.ivImg.setImageResource(bean.getImg());
        holder.tvName.setText(bean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    // Passes the position captured at bind time, the item, a fixed tag of 0 and
                    // the holder, so the listener can tell entries apart by position or by item.
                    getRecItemClick().onItemClick(position, bean, 0, holder);
                }
            }
        });
    }

    public static class IndexHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_name)
        TextView tvName;

        public IndexHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
