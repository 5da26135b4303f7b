/*
 * Popup that shows drugs in a paged list and offers a way to add a drug by hand. The caller fills
 * rows with setData and addData, switches to the add-drug entry with addDrug, and receives row
 * clicks through the callback given to the constructor. Refresh and load-more gestures go out
 * through OnRefreshLoadMore, and a drug entered in the add dialog goes out through
 * OnFinishClickListener.
 */
package com.solnemex.zhongyi.doctor.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.adapter.template.DrugAdapter;
import com.solnemex.zhongyi.doctor.bean.DrugBean;
import com.solnemex.zhongyi.doctor.bean.OtcMedicineBean;

public class DrugPopupWindow extends PopupWindow {

    private Context context;
    private DrugAdapter drugAdapter;

    private AddDrugDialog addDrugDialog;

    private OnFinishClickListener onFinishClickListener;
    private OnRefreshLoadMore onRefreshLoadMore;

    XRecyclerView xrclContent;
    TextView tvAddDrug;

    /**
     * The callback receives each row click with its DrugBean row and IndexHolder.
     */
    public DrugPopupWindow(Context context, RecyclerItemCallback<DrugBean.BodyBean.RowsBean, DrugAdapter.IndexHolder> recyclerItemCallback) {
        super(context);
        this.context = context;
        View layoutView = LayoutInflater.from(context).inflate(R.layout.layout_xrcl, null, false);
        setContentView(layoutView);
        setMenu(context, layoutView, recyclerItemCallback);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background together with focusable lets the popup take key focus and close on
        // back or on a touch outside.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
    }

    private void setMenu(Context context, View layoutView, RecyclerItemCallback<DrugBean.BodyBean.RowsBean, DrugAdapter.IndexHolder> recyclerItemCallback) {

        drugAdapter = new DrugAdapter(context);

        xrclContent = (XRecyclerView) layoutView.findViewById(R.id.xrcl_content);
        tvAddDrug = (TextView) layoutView.findViewById(R.id.tv_add_drug);

        xrclContent.setLayoutManager(new LinearLayoutManager(context));
        drugAdapter = new DrugAdapter(context);
        xrclContent.setAdapter(drugAdapter);

        drugAdapter.setRecItemClick(recyclerItemCallback);

        // One dialog is built per popup and reused on each tap, which relies on AddDrugDialog
        // clearing its fields after a reported entry.
        addDrugDialog = new AddDrugDialog(context);
        addDrugDialog.setOnFinishClickListener(new AddDrugDialog.OnFinishClickListener() {
            @Override
            public void onFinishClick(OtcMedicineBean otcMedicineBean) {
                if (onFinishClickListener != null) onFinishClickListener.onFinishClick(otcMedicineBean);
            }
        });
        tvAddDrug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addDrugDialog.show();
            }
        });
        xrclContent.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                if (onRefreshLoadMore != null) onRefreshLoadMore.onRefresh();
            }

            @Override
            public void onLoadMore(int i) {
                // The page number from the list is dropped, so the caller keeps its own paging
                // count.
                if (onRefreshLoadMore != null) onRefreshLoadMore.onLoadMore();
            }
        });

    }

    /**
     * Replaces the rows and shows the list instead of the add-drug entry; addData appends rows
     * without changing which view is shown.
     */
    public void setData(DrugBean.BodyBean bean) {
        drugAdapter.setData(bean.getRows());
        xrclContent.setVisibility(View.VISIBLE);
        tvAddDrug.setVisibility(View.GONE);
    }

    public void addDrug() {
        // Hides the list and leaves only the add-drug entry visible, until setData shows the list
        // again.
        xrclContent.setVisibility(View.GONE);
        tvAddDrug.setVisibility(View.VISIBLE);
    }

    public void addData(DrugBean.BodyBean bean) {
        drugAdapter.addData(bean.getRows());
    }

    public void setOnFinishClickListener(OnFinishClickListener onFinishClickListener) {
        this.onFinishClickListener = onFinishClickListener;
    }

    public void setOnRefreshLoadMore(OnRefreshLoadMore onRefreshLoadMore) {
        this.onRefreshLoadMore = onRefreshLoadMore;
    }

    public interface OnFinishClickListener {
        void onFinishClick(OtcMedicineBean otcMedicineBean);
    }

    public interface OnRefreshLoadMore {
        void onRefresh();
        void onLoadMore();
    }
}
