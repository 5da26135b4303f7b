/*
 * Fills a RecyclerView list of prescription posts from CheckPrescriptionBean rows. Each row gets
 * an avatar loaded through GlideCircleTransform, a title, a patient line, a read count and a
 * hot-post mark. Edit and delete controls show only on posts whose doctor user id matches the
 * stored user id. A tap on the row body goes to the item click listener held by the base adapter,
 * while taps on the avatar, delete and edit go to one OnOperationClickListener with the doctor id
 * or the post id. Listeners are attached again on every bind, so they refer to the row's current
 * bean and position.
 */
package com.solnemex.zhongyi.doctor.adapter.check;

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
import com.solnemex.zhongyi.doctor.bean.CheckPrescriptionBean;
import com.solnemex.zhongyi.doctor.enums.CheckPrescriptionType;
import com.solnemex.zhongyi.doctor.util.SharePreferenceUtil;
import com.solnemex.zhongyi.doctor.view.GlideCircleTransform;

/**
 * 帖子
 */

public class PrescriptionAdapter extends SimpleRecAdapter<CheckPrescriptionBean.BodyBean.RowsBean, PrescriptionAdapter.IndexHolder> {

    private CheckPrescriptionType type;
    private OnOperationClickListener onOperationClickListener;


    public PrescriptionAdapter(Context cx, CheckPrescriptionType type) {
        super(cx);
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.new_artic_item;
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
        final CheckPrescriptionBean.BodyBean.RowsBean resultBean = data.get(position);
        if (resultBean != null) {
            // The same local drawable is shown while loading and on load failure, and the loaded
            // image is passed through GlideCircleTransform.
            Glide.with(context).load(resultBean.getDoctorUserHeaderImg()).placeholder(R.drawable.touxiang1)
                    .error(R.drawable.touxiang1).transform(new BitmapTransformation[]{new GlideCircleTransform(context)}).crossFade().into(holder.civHaed);
            holder.tvItemTitle.setText(resultBean.getTitle());
            // Only the exact value "MAN" gives 男; any other gender, including null, is shown as 女.
            String sex = "MAN".equals(resultBean.getGender()) ? "男" : "女";
            // Joins patient name, sex and age with single spaces, e.g. a 35-year-old man named X
            // gives "X 男 35".
            holder.tvUserContent.setText(resultBean.getPatient() + " " + sex + " " + resultBean.getAge());
            holder.tvReadNum.setText("阅读数：" + resultBean.getPv());

            // Compares the post's doctor user id with the user id held by SharePreferenceUtil to
            // decide whether the edit and delete panel is shown.
            if (resultBean.getDoctorUserId() == SharePreferenceUtil.getUserId()) {
                holder.right.setVisibility(View.VISIBLE);
            } else {
                holder.right.setVisibility(View.GONE);
            }

            // The essence mark is shown for hot posts only.
            if (resultBean.isIsHot()) {
                holder.isEssenceIv.setVisibility(View.VISIBLE);
            } else {
                holder.isEssenceIv.setVisibility(View.GONE);
            }

        }

        // Forwards the row's position and bean, a constant 0 and the holder, and does nothing if
        // no item click listener is set.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getRecItemClick() != null)
                    getRecItemClick().onItemClick(position, resultBean, 0, holder);
            }
        });
        holder.civHaed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the post author's doctor id, not the post id used by delete and edit.
                if (onOperationClickListener != null)
                    onOperationClickListener.onDoctorClick(resultBean.getDoctorId());
            }
        });

        holder.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onOperationClickListener != null)
                    onOperationClickListener.onDelClick(resultBean.getId());
            }
        });

        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onOperationClickListener != null)
                    onOperationClickListener.onEditClick(resultBean.getId());
            }
        });
    }

    /**
     * Sets the single listener used by the avatar, delete and edit taps; without it those taps do
     * nothing.
     */
    public void setOnDoctorClickListener(OnOperationClickListener onOperationClickListener) {
        this.onOperationClickListener = onOperationClickListener;
    }

    public interface OnOperationClickListener {
        void onDoctorClick(int id);

        void onDelClick(int id);

        void onEditClick(int id);
    }


    /**
     * Holds the row's views, resolved by ButterKnife when the holder is constructed.
     */
    public static class IndexHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.civ_haed)
        ImageView civHaed;

        @BindView(R.id.is_new_iv)
        ImageView isNewIv;

        @BindView(R.id.is_essence_iv)
        ImageView isEssenceIv;

        @BindView(R.id.tv_itemTitle)
        TextView tvItemTitle;

        @BindView(R.id.v_line)
        View vLine;

        @BindView(R.id.tv_user_content)
        TextView tvUserContent;

        @BindView(R.id.ll_contentb)
        LinearLayout llContentb;

        @BindView(R.id.tv_readNum)
        TextView tvReadNum;

        @BindView(R.id.ll_prescription)
        LinearLayout llPrescription;

        @BindView(R.id.content)
        LinearLayout content;

        @BindView(R.id.tv_edit)
        TextView tvEdit;

        @BindView(R.id.tv_del)
        TextView tvDel;

        @BindView(R.id.right)
        LinearLayout right;


        public IndexHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
