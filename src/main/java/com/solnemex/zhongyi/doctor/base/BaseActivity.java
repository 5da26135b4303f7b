/*
 * Base class for the app's MVP activities. onCreate tints the status bar and builds one loading
 * dialog, and the class offers shared helpers for toasts, a progress dialog, toolbar back
 * navigation, telling whether a touch lands outside an input field, and sending the user to the
 * login screen. loadingView exists only after onCreate has run, so the loading-dialog helpers do
 * nothing before that. toast and progressDialog each hold one instance that later calls replace or
 * reuse.
 */
package com.solnemex.zhongyi.doctor.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.activity.login.LoginActivity;
import com.solnemex.zhongyi.doctor.util.GoToActivityUtil;
import com.solnemex.zhongyi.doctor.util.StatusBarUtils;
import com.solnemex.zhongyi.doctor.view.LoadingView;

public abstract class BaseActivity<P extends XPresent> extends XActivity<P> {
    private onHideKeyBoard mOnHideKeyBoard;
    private ProgressDialog progressDialog;
    private LoadingView loadingView;
    private Toast toast;

    private Toolbar mToolbar;
    private TextView mToolBarTitle;
    private LinearLayout mToolBarLeft;
    private AppBarLayout mAppBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs straight after the parent setup, so subclasses that call super.onCreate get the red
        // status bar before they build their own views.
        StatusBarUtils.setWindowStatusBarColor(this, R.color.m_red);
        // One loading dialog per activity instance, shown and hidden many times through
        // showLoadDialog and dissmissLoadingDialog rather than rebuilt each time.
        loadingView = new LoadingView(this, R.style.loading_dialog);
    }

    public void showLoadDialog() {
        // The null check only matters if this is called before onCreate has created the dialog.
        if (loadingView != null) {
            loadingView.show();
        }
    }

    public void dissmissLoadingDialog() {
        // isShowing guards against dismissing a dialog that is not on screen, so repeated calls
        // are harmless.
        if (loadingView != null && loadingView.isShowing()) {
            loadingView.dismiss();
        }
    }

    public AppBarLayout getmAppBar() {
        return mAppBar;
    }

    public void showTs(String ts) {
        // Cancelling the previous toast makes rapid calls replace the message instead of queueing
        // it: three calls in a row leave only the third text visible.
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        toast = Toast.makeText(this, ts, Toast.LENGTH_SHORT);
        toast.show();
    }

    public void showDialog() {
        showDialog("进行中");
    }

    public void showDialog(String message) {
        // If a dialog is already showing, the call only updates its message. A new dialog is built
        // only when none is showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setMessage(message);
        } else {
            // A dismissed dialog is not reused; a new one replaces the reference each time none is
            // showing.
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(message);
            progressDialog.show();
        }
    }

    public void dissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    /**
     * 判断触摸点是否落在输入框之外，是则应隐藏软键盘
     */
    public boolean isShouldHideInput(View view, MotionEvent event) {
        // A null view or any view that is not an EditText gives false, so the keyboard is kept
        // unless the focused view is an input field.
        if (view != null && (view instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            view.getLocationInWindow(leftTop);
            // Worked example: an EditText at (100,200) that is 300 wide and 50 high gives bounds x
            // 100 to 400 and y 200 to 250. A touch at (150,220) returns false, while one at
            // (100,220) returns true because the comparisons are strict and the exact edge counts
            // as outside.
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }


    protected void setToolBar(Toolbar toolBar) {
        // The title is blanked so the toolbar shows no default title text.
        toolBar.setTitle("");
        // This must run before getSupportActionBar, which returns the bar installed here.
        setSupportActionBar(toolBar);
        //显示返回按钮
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolBar.setNavigationIcon(R.drawable.back3x);
        // The navigation arrow runs onBackPressed, so it behaves the same as the system back key.
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * 用于监听软键盘隐藏
     */
    public interface onHideKeyBoard {
        void onHide();
    }

    public void toLoginActivity() {
        // Shows the login-error text from resources first, then opens LoginActivity. The context
        // field comes from the parent class.
        showTs(context.getResources().getString(R.string.login_excetion));
        GoToActivityUtil.toNextActivity(this, LoginActivity.class);
    }


}
