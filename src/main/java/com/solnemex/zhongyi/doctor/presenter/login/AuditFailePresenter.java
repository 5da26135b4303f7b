/*
 * Reloads the signed-in user's record for the audit-failed screen with a single request. The call
 * shows a loading dialog, passes through the library's API transformer, scheduler and lifecycle
 * binding, and closes the dialog on either outcome. Error code 0 hands the LoginUserBean to the
 * view, 2 sends the user to login, and any other code shows the server message.
 */
package com.solnemex.zhongyi.doctor.presenter.login;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.login.AuditUnpassActivity;
import com.solnemex.zhongyi.doctor.bean.LoginUserBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

public class AuditFailePresenter extends XPresent<AuditUnpassActivity> {

    /**
     * Uses the same request and code handling as the user lookup in DoctorCertificPresenter, but
     * delivers the result to AuditUnpassActivity.
     */
    public void getLoginUser() {
        getV().showLoadDialog();
        HttpRequest.getApiService()
                .getLoginUser()
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<LoginUserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<LoginUserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().dissmissLoadingDialog();
                        getV().showTs(error.getMessage());
                    }

                    @Override
                    public void onNext(LoginUserBean result) {
                        getV().dissmissLoadingDialog();
                        if (result.getErrorCode() == 0) {
                            getV().getLoginUserSucceed(result);
                        } else if (result.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(result.getMsg());
                        }
                    }
                });
    }
}
