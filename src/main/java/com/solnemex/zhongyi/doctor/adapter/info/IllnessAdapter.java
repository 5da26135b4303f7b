/*
 * Lists string items in rows of the new_artic_item layout and reports row clicks by position.
 * Binding a row only loads the bundled default drawable into the circular head image, and the
 * other holder views keep what the layout defines. The click listener is optional and set through
 * setOnItemClickListeren.
 */
package com.solnemex.zhongyi.doctor.adapter.info;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.view.GlideCircleTransform;

public class IllnessAdapter extends SimpleRecAdapter<String,IllnessAdapter.IndexHolder> {
    private OnItemClickListeren onItemClickListeren;
    public IllnessAdapter( Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return data.size() == 0 ? 0 :  data.size();
    }

    @Override
    public IndexHolder newViewHolder(View view) {
        return new IndexHolder(view);
    }

    @Override
    public void onBindViewHolder(IndexHolder holder, final int position) {
        final String string = data.get(position);

        // A null item skips the image load, so a recycled holder can keep the image from its
        // earlier row.
        if (string != null) {
            // Placeholder, error and loaded image are all the same default drawable, cropped to a
            // circle by GlideCircleTransform and faded in.
            Glide.with(context)
                    .load(R.drawable.ic_default)
                    .placeholder(R.drawable.ic_default).error(R.drawable.ic_default)
                    .transform(new BitmapTransformation[]{new GlideCircleTransform(context)})
                    .crossFade()
                    .into(holder.civHaed);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListeren!= null){
                    // The position passed is the one captured when the row was bound, not read
                    // again at click time.
                    onItemClickListeren.onItemClick(position);
                }
            }
        });
    }

    public static class IndexHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_haed)
        ImageView civHaed;
        @BindView(R.id.is_new_iv)
        ImageView isNewIv;
        @BindView(R.id.is_essence_iv)
        ImageView isEssenceIv;
        @BindView(R.id.tv_itemTitle)
        TextView tvItemTitle;
        @BindView(R.id.tv_user_content)
        TextView tvUserContent;
        @BindView(R.id.ll_contentb)
        LinearLayout llContentb;
        @BindView(R.id.v_line)
        View vLine;
        @BindView(R.id.tv_readNum)
        TextView tvReadNum;





        public IndexHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListeren(OnItemClickListeren onItemClickListeren) {
        this.onItemClickListeren = onItemClickListeren;
    }

    /**
     * Callers receive only the index and look the item up in the adapter's data themselves.
     */
    public interface OnItemClickListeren{
        void onItemClick(int position);
    }


    @Override
    public int getLayoutId() {
        return R.layout.new_artic_item;
    }
}
