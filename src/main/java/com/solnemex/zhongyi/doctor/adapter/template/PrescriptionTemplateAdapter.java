/*
 * Lists prescription template rows from a TemplateListBean result and shows each template's name
 * and its two medicine counts. The row's two buttons go to one listener: the left button passes
 * the whole row bean, and the detail button passes only its id. The type string given at
 * construction changes only the left button's label when it equals "template". Both modes still
 * call onDeleteClick, so the listener must tell the modes apart itself. Only the title, the count
 * text and the two buttons are written during binding.
 */
package com.solnemex.zhongyi.doctor.adapter.template;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.bean.TemplateListBean;

public class PrescriptionTemplateAdapter extends SimpleRecAdapter<TemplateListBean.BodyBean.RowsBean, PrescriptionTemplateAdapter.IndexHolder> {

    private OnTemPlateClickListener onTemPlateClickListener;
    /**
     * The mode string is compared with "template"; null or any other value keeps the label set in
     * the layout.
     */
    private String type;

    public PrescriptionTemplateAdapter(Context context, String type) {
        super(context);
        this.type = type;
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
    public void onBindViewHolder(final IndexHolder holder, int position) {
        final TemplateListBean.BodyBean.RowsBean resultBean = data.get(position);
        // type is fixed for the adapter, so every row of one adapter gets the same label.
        if ("template".equals(type)){
            holder.tvDelete.setText("使用");
        }
        if (resultBean != null) {
            holder.tvMbTitle.setText(resultBean.getTemplateName());
            // Builds a text with a blank line between its two parts. For counts 3 and 2, the
            // traditional-medicine count 3 appears first and the patent-medicine count 2 appears
            // two lines below.
            holder.tvMbZyNumber.setText("中药种类："+resultBean.getTraditionnalMedicineNum()+"种\n\n中成药种类："+resultBean.getPatentMedicineNum()+"种");
        }
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTemPlateClickListener != null){
                    // The whole row bean is passed, so the listener gets the full template rather
                    // than a position.
                    onTemPlateClickListener.onDeleteClick(resultBean);
                }
            }
        });
        holder.tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTemPlateClickListener != null){
                    // Only the int from getId is passed, not the bean.
                    onTemPlateClickListener.onDetailClick(resultBean.getId());
                }
            }
        });
    }

    public void setOnTemPlateClickListener(OnTemPlateClickListener onTemPlateClickListener) {
        this.onTemPlateClickListener = onTemPlateClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_prc_item;
    }

    static
    public class IndexHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.is_new_iv)
        ImageView isNewIv;
        @BindView(R.id.is_essence_iv)
        ImageView isEssenceIv;
        @BindView(R.id.tv_mb_title)
        TextView tvMbTitle;
        @BindView(R.id.tv_mb_zy_number)
        TextView tvMbZyNumber;
        @BindView(R.id.tv_mb_zy_data)
        TextView tvMbZyData;
        @BindView(R.id.tv_mb_zcy_type_number)
        TextView tvMbZcyTypeNumber;
        @BindView(R.id.tv_mb_tpy_number)
        TextView tvMbTpyNumber;
        @BindView(R.id.tv_mb_money)
        TextView  tvMbMoney;
        @BindView(R.id.tv_delete)
        TextView  tvDelete;
        @BindView(R.id.tv_detail)
        TextView  tvDetail;
        @BindView(R.id.stauts_layout)
        LinearLayout stautsLayout;
        @BindView(R.id.ll_contentb)
        LinearLayout llContentb;

        public IndexHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Both callbacks fire only when a listener has been set through setOnTemPlateClickListener.
     */
    public interface OnTemPlateClickListener {
        void onDeleteClick(TemplateListBean.BodyBean.RowsBean rowsBeans);
        void onDetailClick(int id);
    }
}
