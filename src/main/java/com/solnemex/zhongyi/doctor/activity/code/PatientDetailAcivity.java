/*
 * Gives BaseActivity the edit_book_activity layout resource ID through getLayoutId. The other two
 * overrides return null and leave initialization empty.
 */
package com.solnemex.zhongyi.doctor.activity.code;

import android.os.Bundle;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.base.BaseActivity;

public class PatientDetailAcivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.edit_book_activity;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
