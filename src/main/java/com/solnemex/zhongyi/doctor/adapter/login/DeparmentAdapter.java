/*
 * Shows each department's name as one row and passes the tapped row's item to the listener.
 */
package com.solnemex.zhongyi.doctor.adapter.login;

import android.content.Context;

import com.solnemex.zhongyi.doctor.adapter.NameRowAdapter;
import com.solnemex.zhongyi.doctor.bean.DepartmentBean;

/**
 * 科室列表，点击一行回传该科室
 */
public class DeparmentAdapter extends NameRowAdapter<DepartmentBean.BodyBean.RowsBean> {

    public DeparmentAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getName(DepartmentBean.BodyBean.RowsBean bean) {
        return bean.getName();
    }

    /**
     * The listener is stored by the base class unchanged; null makes taps do nothing.
     */
    public void setOnItemClickListeren(OnItemClickListeren onItemClickListeren) {
        setOnRowClick(onItemClickListeren);
    }

    /**
     * Adds no methods to OnRowClick and only fixes the item type for callers.
     */
    public interface OnItemClickListeren extends OnRowClick<DepartmentBean.BodyBean.RowsBean> {
    }
}
