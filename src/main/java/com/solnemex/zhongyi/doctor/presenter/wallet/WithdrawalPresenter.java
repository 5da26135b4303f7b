/*
 * Backs WithdrawalActivity with two server calls: getCashProtalValue reads a CaseProtalBean value,
 * and CashApply submits a withdrawal request. Each call opens the loading dialog and passes
 * through the framework's transformer, scheduler and lifecycle binding. It closes the dialog in
 * onNext or onFail before acting. Error code 0 leads to the view's success callback, 2 to the
 * login screen and anything else to a toast with the server message. The presenter keeps no state,
 * so the activity decides the order of the two calls.
 */
package com.solnemex.zhongyi.doctor.presenter.wallet;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.wallet.WithdrawalActivity;
import com.solnemex.zhongyi.doctor.base.BaseBean;
import com.solnemex.zhongyi.doctor.bean.CaseProtalBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

public class WithdrawalPresenter extends XPresent<WithdrawalActivity> {

    public void getCashProtalValue() {
        getV().showLoadDialog();
        // The same request is made by WithdrawalCardPresenter; here the result goes to
        // WithdrawalActivity's own success callback.
        HttpRequest.getApiService().getCashProtalValue()
                .compose(XApi.<CaseProtalBean>getApiTransformer())
                .compose(XApi.<CaseProtalBean>getScheduler())
                .compose(getV().<CaseProtalBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<CaseProtalBean>() {

                    @Override
                    public void onNext(CaseProtalBean resultBase) {
                        getV().dissmissLoadingDialog();
                        if (resultBase.getErrorCode() == 0) {// 请求成功：0、未登录:2
                            getV().getCashProtalValueSucceed(resultBase);
                        } else if (resultBase.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(resultBase.getMsg());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().dissmissLoadingDialog();
                        getV().showTs(error.getMessage());
                    }
                });
    }

    /**
     * All six values are forwarded to the service in this order, with cashAmount as a double and
     * pwd as a String, and nothing is checked here first.
     */
    public void CashApply(String account, String bank, double cashAmount, String owner, String type, String pwd) {
        getV().showLoadDialog();
        HttpRequest.getApiService().CashApply(account, bank, cashAmount, owner, type, pwd)
                .compose(XApi.<BaseBean>getApiTransformer())
                .compose(XApi.<BaseBean>getScheduler())
                .compose(getV().<BaseBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean>() {

                    @Override
                    public void onNext(BaseBean resultBase) {
                        getV().dissmissLoadingDialog();
                        if (resultBase.getErrorCode() == 0) {// 请求成功：0、未登录:2
                            // Success carries no data: the view only learns that the code was 0,
                            // and the response body is not passed on.
                            getV().CashApplySucceed();
                        } else if (resultBase.getErrorCode() == 2) {
                            // As in the read call, code 2 routes to login instead of toasting the
                            // message.
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(resultBase.getMsg());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().dissmissLoadingDialog();
                        // As in getCashProtalValue, a failure shows only the NetError message.
                        getV().showTs(error.getMessage());
                    }
                });
    }
}
