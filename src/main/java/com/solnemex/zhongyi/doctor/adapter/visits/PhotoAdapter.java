/*
 * Shows images from a list of strings, loading each one into its row with Glide. A tap reports the
 * tapped string to an optional listener. The delete icon in the row layout is hidden on every
 * bind, so rows here offer no removal.
 */
package com.solnemex.zhongyi.doctor.adapter.visits;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.bumptech.glide.Glide;
import com.solnemex.zhongyi.doctor.R;

public class PhotoAdapter extends SimpleRecAdapter<String, PhotoAdapter.IndexHolder> {

    private OnItemClickListeren onItemClickListeren;

    public PhotoAdapter(Context context) {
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
    public void onBindViewHolder(IndexHolder holder, final int position) {

        // Glide loads the string as given, and shows the ic_error drawable if loading fails. The
        // request is tied to the adapter's context.
        Glide.with(context).load(data.get(position)).error(R.drawable.ic_error).into(holder.ivPhoto);

        // The icon is hidden on each bind, so a recycled row can never show it.
        holder.ivDelete.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListeren != null){
                    // The string is read again from data at tap time, using the position captured
                    // at bind time.
                    onItemClickListeren.onItemClickListener(data.get(position));
                }
            }
        });
    }

    public void setOnItemClickListeren(OnItemClickListeren onItemClickListeren) {
        this.onItemClickListeren = onItemClickListeren;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_seek_photo_image;
    }


    static
    public class IndexHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.rl_photo)
        RelativeLayout  rlPhoto;

        public IndexHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The callback receives the image string exactly as it is stored in data.
     */
    public interface OnItemClickListeren {
        void onItemClickListener(String path);
    }
}
