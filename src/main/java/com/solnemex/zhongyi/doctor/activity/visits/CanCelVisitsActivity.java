/*
 * Shows a list of fixed cancellation reasons, choosing the reason array and title from the "type"
 * extra. initData builds one CancelReasonBean per string in the chosen array and hands the list to
 * CancelReasonAdapter. No presenter is created, and the confirm button only closes the screen
 * without setting a result.
 */
package com.solnemex.zhongyi.doctor.activity.visits;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.adapter.visits.CancelReasonAdapter;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.CancelReasonBean;
import com.solnemex.zhongyi.doctor.view.NoScrollGridView;
import com.solnemex.zhongyi.doctor.view.cenderview.TimeChooseView;

import java.util.ArrayList;
import java.util.List;

public class CanCelVisitsActivity extends BaseActivity {

    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolbar_cancel)
    Toolbar toolBar;
    @BindView(R.id.tcv_time)
    TimeChooseView tcvTime;

    /**
     * Launch mode. Only the exact string "visits" selects not_cz_name; any other value, or a
     * missing extra, selects not_order_name.
     */
    private String type;
    @BindView(R.id.nslv_item)
    NoScrollGridView nslvItem;
    @BindView(R.id.rv_reason)
    RecyclerView rvReason;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    private String[]  reasons ;
    private CancelReasonAdapter cancelReasonAdapter;
    /**
     * Holds one bean per entry of reasons, in array order. It is filled in initData and then given
     * to the adapter.
     */
    private List<CancelReasonBean> cancelReasonBeans = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
        }


        if("visits".equals(type)){
            reasons  = getResources().getStringArray(R.array.not_cz_name);
            toolBarTitle.setText("批量取消出诊预约");
        }else{
            toolBarTitle.setText("批量取消看病预约");
            reasons  = getResources().getStringArray(R.array.not_order_name);
        }
        setToolBar(toolBar);

        // Each bean gets false as its second argument. For example, a three-entry array yields
        // three beans, all created with false.
        for(int i=0; i<reasons.length; i++){
            CancelReasonBean cancelReasonBean = new CancelReasonBean(reasons[i] ,false);
            cancelReasonBeans.add(cancelReasonBean);
        }

        rvReason.setLayoutManager(new LinearLayoutManager(this));
        cancelReasonAdapter = new CancelReasonAdapter(this);
        rvReason.setAdapter(cancelReasonAdapter);
        cancelReasonAdapter.setData(cancelReasonBeans);
    }

    @Override
    public Object newP() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_look_new_caccell;
    }
}
