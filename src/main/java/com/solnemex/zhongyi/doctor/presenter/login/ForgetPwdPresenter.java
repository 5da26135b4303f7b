/*
 * Handles password recovery for two passwords: the login password and a cash password. Each has
 * one call that requests a verification code for a phone number and one that sets the new password
 * with that code, so the code request comes first. Every call shows a loading dialog, runs through
 * the library's API transformer, scheduler and lifecycle binding, and closes the dialog on failure
 * or response. Error code 0 triggers the matching success callback, 2 sends the user to login, and
 * other codes show the server message.
 */
package com.solnemex.zhongyi.doctor.presenter.login;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.login.ForgetPwdActivity;
import com.solnemex.zhongyi.doctor.base.BaseBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

public class ForgetPwdPresenter extends XPresent<ForgetPwdActivity> {
    /**
     * Only the error code matters here. The BaseBean body is not passed on, so
     * getForgetPwdCodeSucceed carries no data.
     */
    public void getForgetPwdCode(String phone) {
        getV().showLoadDialog();
        HttpRequest.getApiService()
                .getForgetPwdCode(phone)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<BaseBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().dissmissLoadingDialog();
                        getV().showTs(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseBean result) {
                        getV().dissmissLoadingDialog();
                        if (result.getErrorCode() == 0) {
                            getV().getForgetPwdCodeSucceed();
                        } else if (result.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Reports success through the same getForgetPwdCodeSucceed as the login-password request. The
     * view cannot tell the two requests apart from the callback alone.
     */
    public void getCashForgetPwdCode(String phone) {
        getV().showLoadDialog();
        HttpRequest.getApiService()
                .getCashForgetPwdCode(phone)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<BaseBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().dissmissLoadingDialog();
                        getV().showTs(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseBean result) {
                        getV().dissmissLoadingDialog();
                        if (result.getErrorCode() == 0) {
                            getV().getForgetPwdCodeSucceed();
                        } else if (result.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(result.getMsg());
                        }
                    }
                });
    }

    /**
     * The service takes the code before the mobile number, so the call below swaps the first two
     * parameters. Keep that order if either signature changes. ConfirmPassword is sent along
     * without being compared to Password here.
     */
    public void updateForgetPwd(String Mobile, String Code, String Password, String ConfirmPassword) {
        getV().showLoadDialog();
        HttpRequest.getApiService()
                .updateForgetPwd(Code, Mobile, Password, ConfirmPassword)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<BaseBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().dissmissLoadingDialog();
                        getV().showTs(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseBean result) {
                        getV().dissmissLoadingDialog();
                        if (result.getErrorCode() == 0) {
                            getV().updateForgetPwdSucceed();
                        } else if (result.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Takes no confirmation value. Like the call above, it passes Code ahead of Mobile to the
     * service.
     */
    public void updateCashForgetPwd(String Mobile, String Code, String Password) {
        getV().showLoadDialog();
        HttpRequest.getApiService()
                .updateCashForgetPwd(Code, Mobile, Password)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<BaseBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().dissmissLoadingDialog();
                        getV().showTs(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseBean result) {
                        getV().dissmissLoadingDialog();
                        if (result.getErrorCode() == 0) {
                            // Success is reported through its own callback, separate from
                            // updateForgetPwdSucceed, so the view can react differently for the
                            // cash password.
                            getV().updateCashForgetPwdSucceed();
                        } else if (result.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(result.getMsg());
                        }
                    }
                });
    }
}
