/*
 * Base for one-line lists: a subclass supplies getName for each item, and each row bound from the
 * item_name_row layout shows that text. Tapping a row passes the item bound to it at that moment
 * to the OnRowClick listener, which subclasses install through the protected setOnRowClick. When
 * no listener is set, taps do nothing.
 */
package com.solnemex.zhongyi.doctor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.solnemex.zhongyi.doctor.R;

/**
 * One text line a row; tapping a row hands its item to the listener.
 */
public abstract class NameRowAdapter<T> extends SimpleRecAdapter<T, NameRowAdapter.IndexHolder> {
    /**
     * Read when a tap happens, not when the row is bound, so a listener set after rows are shown
     * still receives taps.
     */
    private OnRowClick<T> onRowClick;

    public NameRowAdapter(Context context) {
        super(context);
    }

    /**
     * Returns the text for one row and is called on every bind, including rebinds of recycled
     * holders.
     */
    protected abstract String getName(T bean);

    @Override
    public IndexHolder newViewHolder(View view) {
        return new IndexHolder(view);
    }

    @Override
    public void onBindViewHolder(IndexHolder holder, int position) {
        // Captured as final so the click handler reports this row's item; rebinding a recycled
        // holder replaces the listener with one for the new item.
        final T bean = data.get(position);
        holder.tvName.setText(getName(bean));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRowClick != null) {
                    onRowClick.onItemClick(bean);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_name_row;
    }

    /**
     * Protected so that each subclass can expose a listener type that names its own item type.
     */
    protected void setOnRowClick(OnRowClick<T> onRowClick) {
        this.onRowClick = onRowClick;
    }

    public interface OnRowClick<T> {
        void onItemClick(T bean);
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
