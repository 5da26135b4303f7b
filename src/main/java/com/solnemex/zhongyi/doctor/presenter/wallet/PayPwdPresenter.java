/*
 * Sends a new cash-withdrawal password and its repeat to the server and reports the outcome to
 * PayPwdActivity. The request passes through the framework's transformer, scheduler and lifecycle
 * binding, and one ApiSubscriber closes the loading dialog before it branches.
 */
package com.solnemex.zhongyi.doctor.presenter.wallet;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.wallet.PayPwdActivity;
import com.solnemex.zhongyi.doctor.base.BaseBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

public class PayPwdPresenter extends XPresent<PayPwdActivity> {

    public void setCashPwd(String pwd, String repwd) {
        // The dialog opened here is closed in both onNext and onFail, so any new path that ends
        // the request needs its own dismiss call.
        getV().showLoadDialog();
        HttpRequest.getApiService().setCashPwd(pwd, repwd)
                .compose(XApi.<BaseBean>getApiTransformer())
                .compose(XApi.<BaseBean>getScheduler())
                .compose(getV().<BaseBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean>() {

                    @Override
                    public void onNext(BaseBean resultBase) {
                        getV().dissmissLoadingDialog();
                        // Any code other than 0 or 2 falls to the last branch, which shows the
                        // server's message as a toast.
                        if (resultBase.getErrorCode() == 0) {//  请求成功：0、未登录:2
                            getV().setCashPwdSucceed();
                        } else if (resultBase.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(resultBase.getMsg());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().dissmissLoadingDialog();
                        // Failures arrive here instead of onNext, so the view gets only the error
                        // text and no success or login callback.
                        getV().showTs(error.getMessage());
                    }

                });
    }
}
