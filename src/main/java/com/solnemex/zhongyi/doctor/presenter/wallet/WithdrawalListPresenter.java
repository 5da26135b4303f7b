/*
 * Fetches one page of withdrawal records for WithdrawalListActivity, filtered by a state string.
 * It opens a loading dialog and runs the API call through the framework's transformer, scheduler
 * and lifecycle binding. It then closes the dialog and passes the CashListBean on error code 0,
 * opens login on code 2, and toasts the server message otherwise.
 */
package com.solnemex.zhongyi.doctor.presenter.wallet;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.wallet.WithdrawalListActivity;
import com.solnemex.zhongyi.doctor.bean.CashListBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

public class WithdrawalListPresenter extends XPresent<WithdrawalListActivity> {

    /**
     * state, pageIndex and pageSize are passed to the service as given, with no checks and no
     * stored page number, so the caller must track which page to ask for next.
     */
    public void getCashList(String state, int pageIndex, int pageSize) {
        getV().showLoadDialog();
        HttpRequest.getApiService().getCashList(state, pageIndex, pageSize)
                .compose(XApi.<CashListBean>getApiTransformer())
                .compose(XApi.<CashListBean>getScheduler())
                .compose(getV().<CashListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<CashListBean>() {

                    @Override
                    public void onNext(CashListBean resultBase) {
                        getV().dissmissLoadingDialog();
                        if (resultBase.getErrorCode() == 0) {//  请求成功：0、未登录:2
                            getV().getCashListSucceed(resultBase);
                        } else if (resultBase.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(resultBase.getMsg());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().dissmissLoadingDialog();
                        // A failed request shows the error text and sends no list to the view, so
                        // whatever the activity already shows stays as it was.
                        getV().showTs(error.getMessage());
                    }

                });
    }
}
