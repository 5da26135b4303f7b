/*
 * Displays the medicine lines of a visit order, one row per DetailListBean, with the goods name
 * and a size built from quantity and unit. Binding attaches no click handler, so the rows only
 * display data. The SimpleRecAdapter base provides the data list, and this class supplies the
 * layout, the holder and the text.
 */
package com.solnemex.zhongyi.doctor.adapter.visits;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.bean.VisitOrderDetailBean;

public class DrugAdapter extends SimpleRecAdapter<VisitOrderDetailBean.BodyBean.MedicineOrderBean.DetailListBean, DrugAdapter.IndexHolder> {

    private OnModelClickListeren onModelClickListeren;
    public DrugAdapter(Context context) {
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
    public void onBindViewHolder(DrugAdapter.IndexHolder holder, final int position) {
        // The position is used only to fetch the bean; nothing else in the row depends on it.
        final VisitOrderDetailBean.BodyBean.MedicineOrderBean.DetailListBean bean = data.get(position);
        if (bean!= null){
            holder.tvName.setText(bean.getGoodsName());
            // Quantity and unit are joined with no space: goods number 5 and unit "g" show as
            // "5g". A null bean leaves the recycled row's earlier text in place.
            holder.tvSize.setText(bean.getGoodsNum()+bean.getUnit());
        }
    }

    public void setOnModelClickListeren(OnModelClickListeren onModelClickListeren) {
        this.onModelClickListeren = onModelClickListeren;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_drug;
    }


    /**
     * The holder is static and its two fields are filled by ButterKnife.bind in the constructor.
     */
    static
    public class IndexHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_size)
        TextView tvSize;

        public IndexHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnModelClickListeren {
        void onMonclickListener(int pop);
    }
}
