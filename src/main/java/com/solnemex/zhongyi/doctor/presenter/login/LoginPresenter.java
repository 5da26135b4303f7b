/*
 * Signs a user in from the login screen with one request. toLogin sends the stored app version
 * together with the caller's login name, password, user type, verification code and registration
 * id. The request goes through the library's API transformer, scheduler and lifecycle binding. The
 * loading dialog shown first is closed on both failure and response, and only error code 0 counts
 * as a login; any other code shows the server message.
 */
package com.solnemex.zhongyi.doctor.presenter.login;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.login.LoginActivity;
import com.solnemex.zhongyi.doctor.bean.LoginBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;
import com.solnemex.zhongyi.doctor.util.SharePreferenceUtil;

public class LoginPresenter extends XPresent<LoginActivity> {

    public void toLogin(String loginName, String password, String portalUserType, String verificationCode, String registrationId) {
        getV().showLoadDialog();
        HttpRequest.getApiService()
                .toLogin(SharePreferenceUtil.getVersionName(), loginName, password, portalUserType, verificationCode, registrationId)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<LoginBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<LoginBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().dissmissLoadingDialog();
                        getV().showTs(error.getMessage());
                    }

                    @Override
                    public void onNext(LoginBean result) {
                        getV().dissmissLoadingDialog();
                        if (result.getErrorCode() == 0) {
                            // The whole LoginBean goes to loginSucceed. The presenter stores
                            // nothing from it, so keeping any session data is left to the view.
                            getV().loginSucceed(result);
                        } else {
                            getV().showTs(result.getMsg());
                        }
                    }
                });
    }
}
