/*
 * Shows each item's title as one row and passes the tapped row's item to the listener.
 */
package com.solnemex.zhongyi.doctor.adapter.index;

import android.content.Context;

import com.solnemex.zhongyi.doctor.adapter.NameRowAdapter;
import com.solnemex.zhongyi.doctor.bean.ServiceListBean;

/**
 * 常见问题列表，点击一行查看详情
 */
public class ServiceAdapter extends NameRowAdapter<ServiceListBean.BodyBean.RowsBean> {

    public ServiceAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getName(ServiceListBean.BodyBean.RowsBean bean) {
        return bean.getTitle();
    }

    /**
     * OnItemClickListeren extends OnRowClick, so the base class stores it unchanged; passing null
     * makes taps do nothing.
     */
    public void setOnItemClickListeren(OnItemClickListeren onItemClickListeren) {
        setOnRowClick(onItemClickListeren);
    }

    /**
     * Adds no methods to OnRowClick and only fixes the item type for callers.
     */
    public interface OnItemClickListeren extends OnRowClick<ServiceListBean.BodyBean.RowsBean> {
    }
}
