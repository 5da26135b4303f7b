/*
 * Base list adapter that keeps its items in a caller-supplied List, offers add and replace helpers
 * that refresh the list, and recycles row views through a per-row holder stored as the view's tag.
 * Subclasses give the row layout via setItemId and fill each row in getView(int, BaseViewHodler),
 * which the framework-facing getView calls for every row.
 */
package com.solnemex.zhongyi.doctor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class MyBaseAdapterNew<T> extends BaseAdapter {
    public Context context;
    public List<T> list;

    public MyBaseAdapterNew(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    public void addData(List<T> beanList) {
        if (beanList != null)
            list.addAll(beanList);
        // Refreshes even when nothing was added; the list field itself must be non-null for the
        // add above.
        notifyDataSetChanged();
    }

    public void addData(T data) {
        if (list != null)
            list.add(data);
        notifyDataSetChanged();
    }

    public void setData(List<T> data) {
        // A null argument keeps the current items and only refreshes.
        if (data != null) list.clear();
        if (data != null) list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View mView = convertView;
        BaseViewHodler viewHodler = null;
        try {
            if (mView != null) {
                // A recycled view already carries its holder, whose stored bean stays the one from
                // the position it was first inflated for.
                viewHodler = (BaseViewHodler) mView.getTag();
            } else {
                mView = View.inflate(context, setItemId(), null);
                viewHodler = new BaseViewHodler(mView, list.get(position));
                mView.setTag(viewHodler);
            }
            getView(position, viewHodler);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mView;
    }

    public abstract void getView(int i, BaseViewHodler baseViewHodler);

    public abstract int setItemId();

    public static class BaseViewHodler {

        private SparseArray<View> mViews;
        private View mConvertView;
        private Object data;

        @SuppressWarnings("unchecked")
        public <T extends View> T getView(int viewId) {
            // Each id is searched with findViewById once per row and then served from the
            // SparseArray cache.
            View view = mViews.get(viewId);
            if (view == null) {
                view = mConvertView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            return (T) view;
        }

        public BaseViewHodler(View item, Object bean) {
            mConvertView = item;
            data = bean;
            mViews = new SparseArray<View>();
        }

        public View getmConvertView() {
            return mConvertView;
        }

    }


    public interface onImageView {
        void onLoadingComplete(String url, View v, Bitmap b);
    }

}
