/*
 * Shows a list of appointment order rows in a RecyclerView on top of SimpleRecAdapter, with
 * getLayoutId and newViewHolder supplying the row layout and its holder. onBindViewHolder fills
 * one IndexHolder from a RowsBean: booking time, user name and circular avatar, symptom text,
 * address and fee. It then chooses the action label from the single LookOrderType given at
 * construction. A tap on that label goes to the listener set through setOnDealWithClickListener,
 * together with that type and the row's bean.
 */
package com.solnemex.zhongyi.doctor.adapter.look;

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
import com.solnemex.zhongyi.doctor.bean.LookOrderBean;
import com.solnemex.zhongyi.doctor.enums.LookOrderType;
import com.solnemex.zhongyi.doctor.util.DateUtils;
import com.solnemex.zhongyi.doctor.view.GlideCircleTransform;

public class LookOrderAdapter extends SimpleRecAdapter<LookOrderBean.BodyBean.RowsBean,LookOrderAdapter.IndexHolder> {
    /**
     * Kept for the Glide image load in onBindViewHolder.
     */
    private Context context;
    /**
     * Fixed for the adapter's lifetime; it decides the action label on every row and is passed
     * back on each click.
     */
    private LookOrderType lookOrderType;
    /**
     * Optional; clicks are ignored while it is null.
     */
    private OnDealWithClickListener onDealWithClickListener;
    public LookOrderAdapter(Context context, LookOrderType lookOrderType) {
        super(context);
        this.context = context;
        this.lookOrderType=lookOrderType;
    }
    @Override
    public int getItemCount() {
        // Null entries are counted too; for those, onBindViewHolder skips filling the views and
        // only sets the click listener.
        return data.size();
    }

    @Override
    public IndexHolder newViewHolder(View view) {
        return new IndexHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lv_visits_to_make_an_appointment;
    }
    @Override
    public void onBindViewHolder(IndexHolder holder, final int i) {
        final LookOrderBean.BodyBean.RowsBean resultBean=data.get(i);
        if (resultBean!=null){
            // bookTime is turned into a string by concatenating it with an empty string, and
            // DateUtils.FormatHM then formats it with DateUtils.MESSAGE_MDHM_SDF.
            holder.tvDate.setText("时间："+ DateUtils.FormatHM(""+resultBean.getBookTime(), DateUtils.MESSAGE_MDHM_SDF));
            holder.tvName.setText(resultBean.getUserName());
            // Glide loads the header image asynchronously, crops it to a circle with
            // GlideCircleTransform, and shows the touxiang1 drawable if the load fails.
            Glide.with(context)
                    .load(resultBean.getUserHeaderImg())
                    .transform(new GlideCircleTransform(context))
                    .error(R.drawable.touxiang1)
                    .into(holder.ivHeadImage);

            holder.tvDescribe.setText("病状描述："+resultBean.getMrbSymptom());
            holder.tvAddress.setVisibility(View.GONE);
            holder.tvAddress.setText("地址："+resultBean.getAddress());
            holder.tvMoeny.setText("诊费："+resultBean.getFee()+"元");
            // ALREADE, FNISH, UNDEAL and LOSE all get the same label. Any other type, including a
            // null one, falls to the else branch and hides the button. Because the type is fixed
            // per adapter, every row takes the same branch.
            if (lookOrderType==LookOrderType.ALREADE){
                holder.tvDeal.setText("查看详情");
            }else if(lookOrderType==LookOrderType.FNISH){
                holder.tvDeal.setText("查看详情");
            }else if(lookOrderType==LookOrderType.UNDEAL){
                holder.tvDeal.setText("查看详情");
            }else if(lookOrderType==LookOrderType.LOSE){
                holder.tvDeal.setText("查看详情");
            }else {
                holder.tvDeal.setVisibility(View.GONE);
                holder.tvDeal.setText("处理");
            }
        }
        // A new listener is set on each bind and replaces the one from the row this holder showed
        // before, so a click reports the bean bound most recently.
        holder.tvDeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDealWithClickListener!=null){
                    onDealWithClickListener.onDealWithClick(lookOrderType,resultBean);
                }
            }
        });
    }

    public void setOnDealWithClickListener(OnDealWithClickListener onDealWithClickListener) {
        this.onDealWithClickListener = onDealWithClickListener;
    }

    public static class IndexHolder extends RecyclerView.ViewHolder{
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

        public IndexHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * lookOrderType is the adapter's single type, not a per-row value, and resultBean may be
     * null.
     */
    public interface OnDealWithClickListener{
        void onDealWithClick(LookOrderType lookOrderType,LookOrderBean.BodyBean.RowsBean resultBean);
    }

}
