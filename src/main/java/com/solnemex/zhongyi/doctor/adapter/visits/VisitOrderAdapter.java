/*
 * Shows a list of home-visit orders in a RecyclerView, one RowsBean from the inherited data list
 * per row. IndexHolder holds each row's views, and onBindViewHolder fills them with the time, user
 * name, round avatar, symptom text, address and fee. The order type given at construction decides,
 * the same way for every row, whether the action button shows. A tap on that button is passed,
 * with the type and the row's bean, to the listener set through setOnDealWithClickListener.
 */
package com.solnemex.zhongyi.doctor.adapter.visits;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.bumptech.glide.Glide;
import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.bean.VisitOrderBean;
import com.solnemex.zhongyi.doctor.enums.VisitOrderType;
import com.solnemex.zhongyi.doctor.util.DateUtils;
import com.solnemex.zhongyi.doctor.view.GlideCircleTransform;

public class VisitOrderAdapter extends SimpleRecAdapter<VisitOrderBean.BodyBean.RowsBean, VisitOrderAdapter.IndexHolder> {

    private Context context;
    /**
     * Fixed for the adapter's whole life, so every row is bound against the same type.
     */
    private VisitOrderType visitOrderType;

    public VisitOrderAdapter(Context context, VisitOrderType visitOrderType) {
        super(context);
        this.context = context;
        this.visitOrderType = visitOrderType;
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
        final VisitOrderBean.BodyBean.RowsBean resultBean = data.get(position);
        if (null != resultBean) {
            // The book time is turned into a string by concatenation before DateUtils.FormatHM
            // formats it with the MESSAGE_MDHM_SDF pattern.
            holder.tvDate.setText("时间：" + DateUtils.FormatHM(resultBean.getBookTime() + "", DateUtils.MESSAGE_MDHM_SDF));
            holder.tvName.setText(resultBean.getUserName());
            // The avatar is loaded with a circle transform, and if loading fails the bundled
            // touxiang1 drawable is shown instead.
            Glide.with(context).load(resultBean.getUserHeaderImg())
                    .transform(new GlideCircleTransform(context))
                    .error(R.drawable.touxiang1)
                    .into(holder.ivHeadImage);
            holder.tvDescribe.setText("病情：" + resultBean.getMrbSymptom());
            holder.tvAddress.setText("地址：" + resultBean.getAddress());
            // For a fee of 30 the line reads the fee label, then 30, then the unit 元.
            holder.tvMoeny.setText("诊费：" + resultBean.getFee() + "元");
            // Four order types show the action button with its detail text. Any other type hides
            // it with GONE, so it takes no space in the row.
            if (visitOrderType == VisitOrderType.ALREADY || visitOrderType == VisitOrderType.FNISH ||
                    visitOrderType == VisitOrderType.UNDEAL || visitOrderType == VisitOrderType.LOSE) {
                holder.tvDeal.setVisibility(View.VISIBLE);
                holder.tvDeal.setText("查看详情");
            } else {
                holder.tvDeal.setVisibility(View.GONE);
            }
        }
        // The listener is replaced on every bind, so a recycled holder reports its current row.
        // The callback is looked up at tap time, so a listener set after binding still receives
        // taps.
        holder.tvDeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onDealWithClickListener) {
                    onDealWithClickListener.onDealWithClick(visitOrderType, resultBean);
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.lv_visits_to_make_an_appointment;
    }

    public static class IndexHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.iv_headImage)
        ImageView ivHeadImage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_left)
        LinearLayout llLeft;
        @BindView(R.id.tv_deal)
        TextView tvDeal;
        @BindView(R.id.rl_right)
        RelativeLayout rlRight;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_moeny)
        TextView tvMoeny;
        @BindView(R.id.tv_describe)
        TextView tvDescribe;
        @BindView(R.id.ll_center)
        LinearLayout llCenter;

        public IndexHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private OnDealWithClickListener onDealWithClickListener;

    public void setOnDealWithClickListener(OnDealWithClickListener onDealWithClickListener) {
        this.onDealWithClickListener = onDealWithClickListener;
    }

    public interface OnDealWithClickListener {
        void onDealWithClick(VisitOrderType visitOrderType, VisitOrderBean.BodyBean.RowsBean resultBean);
    }

}
