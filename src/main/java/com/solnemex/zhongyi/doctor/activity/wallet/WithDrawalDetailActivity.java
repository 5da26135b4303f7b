/*
 * Shows one withdrawal record passed in the launching intent's extras under the key "data": the
 * amount with a 元 suffix, the formatted creation time, the bank and a status label. If the extras
 * or the record are missing, the views keep whatever text the layout gives them.
 */
package com.solnemex.zhongyi.doctor.activity.wallet;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.CashListBean;
import com.solnemex.zhongyi.doctor.util.DateUtils;

public class WithDrawalDetailActivity extends BaseActivity {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Record read from the intent; stays null when the extras lack it.
     */
    CashListBean.BodyBean.RowsBean data;
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tool_bar_right)
    TextView toolBarRight;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.toolbar_withdrawal_detail)
    Toolbar toolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolBarTitle.setText("提现详情");
        setToolBar(toolBar);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            data = (CashListBean.BodyBean.RowsBean) bundle.getSerializable("data");

            if (data != null) {
                tvMoney.setText(data.getCashAmount() + "元");
                // createdTime is turned into a string by concatenation before DateUtils.FormatHM
                // formats it with the YMDHM_SDF pattern.
                tvTime.setText(DateUtils.FormatHM(data.getCreatedTime() + "", DateUtils.YMDHM_SDF));
                tvBank.setText(data.getBank());

                // Maps the three known status codes to Chinese labels; any other code leaves
                // tvState unchanged.
                switch (data.getStatus()) {
                    //提现中
                    case "WAIT":
                        tvState.setText("提现中");
                        break;
                    //提现成功
                    case "SUCCEED":
                        tvState.setText("提现成功");
                        break;
                    case "FAILED":
                        tvState.setText("提现失败");
                        break;
                }
            }
        }
    }

    @Override
    public Object newP() {
        // Returns null: this screen only reads its intent and asks no presenter for data.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal_detail;
    }
}
