/*
 * Shows a pop-up that holds a scrolling drug list with pull-to-refresh and load-more. The
 * constructor inflates the layout, wires the list and sets the window size and behaviour. Item
 * taps go straight to the callback passed in, while refresh and load-more events are forwarded to
 * an optional OnRefreshLoadMore that can be set at any time. The owner fills the list with setData
 * and extends it with addData, each taking the entity list out of a response body.
 */
package com.solnemex.zhongyi.doctor.view.pwddialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.adapter.template.DrugSizeAdapter;
import com.solnemex.zhongyi.doctor.bean.DrugDetailBean;

public class DrugSizePopupWindow extends PopupWindow {

    private DrugSizeAdapter drugAdapter;
    XRecyclerView xrclContent;
    private OnRefreshLoadMore onRefreshLoadMore;

    public DrugSizePopupWindow(Context mContext, RecyclerItemCallback<DrugDetailBean.BodyBean.DrugEntityListBean,
            DrugSizeAdapter.IndexHolder> mOnRecItemClick) {
        super(mContext);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_xrcl, null, false);
        setContentView(contentView);
        setMenu(mContext, contentView, mOnRecItemClick);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background together with setFocusable(true) lets the pop-up take focus, so
        // the back key and touches outside can dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
    }

    /**
     * Connects the adapter to the recycler view and passes the caller's item-click callback to the
     * adapter.
     */
    private void setMenu(final Context mContext, View contentView, RecyclerItemCallback<DrugDetailBean.BodyBean.DrugEntityListBean,
            DrugSizeAdapter.IndexHolder> mOnRecItemClick) {
        drugAdapter = new DrugSizeAdapter(mContext);
        xrclContent = (XRecyclerView) contentView.findViewById(R.id.xrcl_content);
        xrclContent.setLayoutManager(new LinearLayoutManager(mContext));
        drugAdapter = new DrugSizeAdapter(mContext);
        xrclContent.setAdapter(drugAdapter);
        drugAdapter.setRecItemClick(mOnRecItemClick);

        // The listener reads onRefreshLoadMore each time an event fires, so a listener set after
        // construction is still used. With no listener set, the events are ignored.
        xrclContent.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                if (onRefreshLoadMore != null) {
                    onRefreshLoadMore.onRefresh();
                }
            }

            @Override
            public void onLoadMore(int total) {
                // The total that the list passes in is dropped, so the receiver has to track its
                // own paging.
                if (onRefreshLoadMore != null) {
                    onRefreshLoadMore.onLoadMore();
                }
            }
        });
    }

    public void setData(DrugDetailBean.BodyBean body) {
        drugAdapter.setData(body.getDrugEntityList());
    }

    public void addData(DrugDetailBean.BodyBean body) {
        drugAdapter.addData(body.getDrugEntityList());
    }

    public interface OnRefreshLoadMore {

        void onRefresh();

        void onLoadMore();
    }

    public void setOnRefreshLoadMore(OnRefreshLoadMore onRefreshLoadMore) {
        this.onRefreshLoadMore = onRefreshLoadMore;
    }
}
