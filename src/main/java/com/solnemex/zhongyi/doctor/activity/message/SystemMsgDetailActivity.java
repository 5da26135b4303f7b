/*
 * Shows one administrator message that another screen passed in under MSG_BEAN. Its title goes
 * into the toolbar and the header, its HTML content into a WebView, and its creation time into a
 * formatted text. The screen has no presenter. All of its work happens in initData, and only when
 * the intent carries extras.
 */
package com.solnemex.zhongyi.doctor.activity.message;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.SystemMessageBean;
import com.solnemex.zhongyi.doctor.util.DateUtils;
import com.solnemex.zhongyi.doctor.util.HtmlUtil;

public class SystemMsgDetailActivity extends BaseActivity {

    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolbar_sysem_msg)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    WebView wvContent;
    @BindView(R.id.tool_bar_right)
    TextView toolBarRight;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * The row read from the intent extras. It stays null when the intent has no extras.
     */
    SystemMessageBean.BodyBean.RowsBean msgBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_msg_detail;
    }

    @Override
    public Object newP() {
        // Returns no presenter, so this screen must not use getP().
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Without extras, nothing is filled in. Extras that lack MSG_BEAN leave msgBean null, and
        // the next line then throws.
        if (bundle != null) {
            msgBean = (SystemMessageBean.BodyBean.RowsBean) bundle.getSerializable("MSG_BEAN");
            toolBarTitle.setText(msgBean.getTitle());
            setToolBar(toolBar);
            tvTitle.setText(msgBean.getTitle());
            // Empty or null content leaves the WebView blank instead of loading an empty document.
            if (!TextUtils.isEmpty(msgBean.getContent())) {
                // The null base URL and null history URL load the processed HTML directly as UTF-8
                // text/html.
                wvContent.loadDataWithBaseURL(null, HtmlUtil.getNewContent(msgBean.getContent()), "text/html", "utf-8", null);
            }
            // The creation time is turned into a string by concatenation before DateUtils formats
            // it with MESSAGE_YMD_SDF.
            tvTime.setText(DateUtils.FormatHM(msgBean.getCreatedTime() + "", DateUtils.MESSAGE_YMD_SDF));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
}
