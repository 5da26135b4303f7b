/*
 * Fragment counterpart of BaseActivity's toast, progress-dialog and login-redirect helpers. Each
 * helper builds its UI from getActivity(), so it needs the fragment to be attached to a host
 * activity. showDialog updates the message of a dialog that is already showing, and builds a new
 * one only when none is. dissDialog hides it only while it is showing.
 */
package com.solnemex.zhongyi.doctor.base;

import android.app.ProgressDialog;
import android.widget.Toast;

import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.activity.login.LoginActivity;
import com.solnemex.zhongyi.doctor.util.GoToActivityUtil;

public abstract class BaseFragment<P extends XPresent> extends XFragment<P> {

    private ProgressDialog progressDialog;
    private Toast toast;

    public void showTs(String ts) {
        // Cancels the previous toast so a new message replaces it rather than waiting behind it.
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        // Uses the host activity as the context, so call this only while the fragment is attached.
        toast = Toast.makeText(getActivity(), ts, Toast.LENGTH_SHORT);
        toast.show();
    }


    public void showDialog(String message) {
        // As in BaseActivity: while a dialog is showing, the call only updates its message.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setMessage(message);
        } else {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(message);
            progressDialog.show();
        }
    }

    public void dissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void toLoginActivity() {
        showTs(context.getResources().getString(R.string.login_excetion));
        // Navigation also goes through the host activity, which is the same attachment requirement
        // as the toast shown just before it.
        GoToActivityUtil.toNextActivity(getActivity(), LoginActivity.class);
    }
}
