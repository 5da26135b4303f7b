/*
 * Shows a list of MedicineBean items, one row each, with name, quantity and unit joined into one
 * title. Taps on the row and on the delete icon go to two separate optional listeners, each given
 * the bound position. The SimpleRecAdapter base supplies the data list and context, and this class
 * supplies the layout id, the holder factory and the binding. A listener may be set at any time,
 * and a tap with no listener set does nothing.
 */
package com.solnemex.zhongyi.doctor.adapter.template;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.bean.MedicineBean;

public class MedicineAdapter extends SimpleRecAdapter<MedicineBean, MedicineAdapter.IndexHolder> {

    private OnItemClickListeren onItemClickListeren;
    private OnDelClickListener onDelClickListener;
    public MedicineAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the base class's data list, so that list must exist before
        // the RecyclerView asks.
        return data.size();
    }

    @Override
    public IndexHolder newViewHolder(View view) {
        return new IndexHolder(view);
    }

    @Override
    public void onBindViewHolder(final MedicineAdapter.IndexHolder holder, final int position) {
        final MedicineBean  bean = data.get(position);
        if (bean != null) {
           // The three parts are joined with no separator: name "A", num 10 and unit "g" show as
           // "A10g". A null bean leaves the recycled row's earlier text in place.
           holder.tvTitle.setText(bean.getName()+bean.getNum()+bean.getUnit());
        }

        // Both click handlers are replaced on every bind, so a recycled holder reports the
        // position it was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListeren != null){
                    onItemClickListeren.onItemClick(position);
                }
            }
        });
        holder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDelClickListener != null){
                    onDelClickListener.onDelClick(position);
                }
            }
        });
    }

    public void setOnDelClickListener(OnDelClickListener onDelClickListener) {
        this.onDelClickListener = onDelClickListener;
    }

    public void setOnItemClickListeren(OnItemClickListeren onItemClickListeren) {
        this.onItemClickListeren = onItemClickListeren;
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_type_item_item;
    }

    /**
     * The holder is static, so it keeps no reference to the adapter; ButterKnife.bind fills its
     * fields in the constructor.
     */
    static
    public class IndexHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_del)
        ImageView ivDel;


        public IndexHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListeren {
        void onItemClick(int postion);
    }
    /**
     * The adapter removes nothing itself on a delete tap, so the listener must change data and
     * refresh the list.
     */
    public interface OnDelClickListener {
        void onDelClick(int postion);
    }
}
