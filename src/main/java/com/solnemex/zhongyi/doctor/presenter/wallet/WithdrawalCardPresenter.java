/*
 * Loads two things for WithdrawalCardActivity: a page of bank entries, and the CaseProtalBean
 * value from getCashProtalValue. Both methods use the same sequence. Each shows the loading dialog
 * and calls HttpRequest's API service. It then applies the framework's transformer, scheduler and
 * lifecycle binding. In onNext it dismisses the dialog and sends error code 0 to a success
 * callback, 2 to the login screen and anything else to a toast. The two requests share no state in
 * this class, so they can be called in any order, and each opens its own dialog.
 */
package com.solnemex.zhongyi.doctor.presenter.wallet;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.wallet.WithdrawalCardActivity;
import com.solnemex.zhongyi.doctor.bean.BankBean;
import com.solnemex.zhongyi.doctor.bean.CaseProtalBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

public class WithdrawalCardPresenter extends XPresent<WithdrawalCardActivity> {

    /**
     * pageIndex and pageSize go to the service unchanged; the presenter neither checks them nor
     * remembers them, so the activity keeps track of paging.
     */
    public void getBankList(int pageIndex, int pageSize) {
        getV().showLoadDialog();
        HttpRequest.getApiService().getBankList(pageIndex, pageSize)
                .compose(XApi.<BankBean>getApiTransformer())
                .compose(XApi.<BankBean>getScheduler())
                .compose(getV().<BankBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<BankBean>() {

                    @Override
                    public void onNext(BankBean resultBase) {
                        getV().dissmissLoadingDialog();
                        if (resultBase.getErrorCode() == 0) {//  请求成功：0、未登录:2
                            // The whole BankBean is handed over, leaving the view to read the list
                            // and any paging data from it.
                            getV().getBankListSucceed(resultBase);
                        } else if (resultBase.getErrorCode() == 2) {
                            // Error code 2 sends the user to log in instead of showing the server
                            // message.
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

    public void getCashProtalValue() {
        getV().showLoadDialog();
        HttpRequest.getApiService().getCashProtalValue()
                .compose(XApi.<CaseProtalBean>getApiTransformer())
                .compose(XApi.<CaseProtalBean>getScheduler())
                .compose(getV().<CaseProtalBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<CaseProtalBean>() {

                    @Override
                    public void onNext(CaseProtalBean resultBase) {
                        getV().dissmissLoadingDialog();
                        if (resultBase.getErrorCode() == 0) {//  请求成功：0、未登录:2
                            // The bean is passed on unchanged; any reading of the value happens in
                            // the activity.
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
                        // The NetError message is shown as is, and the view gets no success
                        // callback.
                        getV().showTs(error.getMessage());
                    }

                });
    }
}
