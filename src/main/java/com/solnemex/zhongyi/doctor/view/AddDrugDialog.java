/*
 * Collects a medicine's name, quantity and specification in a dialog and hands them to a listener
 * as an OtcMedicineBean. Pressing finish checks the three fields in that order, toasting the first
 * empty one and keeping the dialog open. Only when all three are filled does it dismiss and call
 * the listener.
 */
package com.solnemex.zhongyi.doctor.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.bean.OtcMedicineBean;
import com.solnemex.zhongyi.doctor.util.ToastUtil;

public class AddDrugDialog extends Dialog {

    private EditText etName;
    private EditText etNum;
    private EditText etSize;
    private TextView tvFinish;
    private Context context;
    /**
     * Optional; when null, a valid entry just closes the dialog.
     */
    private OnFinishClickListener onFinishClickListener;

    public AddDrugDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.add_drug_dialog);
        // init must run after setContentView, since its findViewById calls need the layout in
        // place.
        init();
    }

    private void init() {
        etName = (EditText) findViewById(R.id.et_name);
        etNum = (EditText) findViewById(R.id.et_num);
        etSize = (EditText) findViewById(R.id.et_size);
        tvFinish = (TextView) findViewById(R.id.tv_finish);

        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty treats only zero-length text as empty, so input made only of
                // spaces passes.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtil.ShowShort(context, "请先输入药名");
                    return;
                }
                if (TextUtils.isEmpty(etNum.getText().toString())) {
                    ToastUtil.ShowShort(context, "请先输入药品数量");
                    return;
                }
                if (TextUtils.isEmpty(etSize.getText().toString())) {
                    ToastUtil.ShowShort(context, "请先输入药品规格");
                    return;
                }
                dismiss();
                if (onFinishClickListener != null) {
                    onFinishClickListener.onFinishClick(new OtcMedicineBean(etName.getText().toString(), etNum.getText().toString(), etSize.getText().toString()));
                    // Fields are cleared only after a listener received the bean, so a reopened
                    // instance starts blank; without a listener the typed text stays.
                    etName.setText("");
                    etNum.setText("");
                    etSize.setText("");
                }
            }
        });
    }

    public void setOnFinishClickListener(OnFinishClickListener onFinishClickListener) {
        this.onFinishClickListener = onFinishClickListener;
    }

    public interface OnFinishClickListener {
        void onFinishClick(OtcMedicineBean otcMedicineBean);
    }
}
