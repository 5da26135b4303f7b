/*
 * Serves the wallet screen with two requests: loading the wallet summary and checking a cash
 * password. Both open the loading dialog, run through the API transformer, scheduler and lifecycle
 * binding, and close the dialog first in every callback. Code 0 passes the reply bean to the
 * matching success method, code 2 sends the user to login, and any other code or a network failure
 * appears as a toast. The summary request matches the one in MoneyPresenter.
 */
package com.solnemex.zhongyi.doctor.presenter.wallet;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.wallet.MyWalletActivity;
import com.solnemex.zhongyi.doctor.bean.BooleanBean;
import com.solnemex.zhongyi.doctor.bean.WalletDetailBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

public class MyWalletPresenter extends XPresent<MyWalletActivity> {
    /**
     * Takes no parameters; each call asks the server again, as no result is kept.
     */
    public void getWalletDeatail(){
        getV().showLoadDialog();
        HttpRequest.getApiService().getWalletDeatail().compose(XApi.<WalletDetailBean>getApiTransformer())
                .compose(XApi.<WalletDetailBean>getScheduler())
                .compose(getV().<WalletDetailBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<WalletDetailBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().dissmissLoadingDialog();
                        getV().showTs(error.getMessage());
                    }

                    @Override
                    public void onNext(WalletDetailBean walletDetailBean) {
                        getV().dissmissLoadingDialog();
                        if (walletDetailBean.getErrorCode() == 0){
                            getV().getWalletDeatailSucceed(walletDetailBean);
                        }else if (walletDetailBean.getErrorCode() == 2){
                            getV().toLoginActivity();
                        }else{
                            getV().showTs(walletDetailBean.getMsg());
                        }
                    }
                });
    }


    /**
     * Sends the entered password as given, with no check for empty or null here.
     */
    public void checkCashPwd(String cashPwd){
        getV().showLoadDialog();
        HttpRequest.getApiService().checkCashPwd(cashPwd).compose(XApi.<BooleanBean>getApiTransformer())
                .compose(XApi.<BooleanBean>getScheduler())
                .compose(getV().<BooleanBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<BooleanBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().dissmissLoadingDialog();
                        getV().showTs(error.getMessage());
                    }

                    @Override
                    public void onNext(BooleanBean booleanBean) {
                        getV().dissmissLoadingDialog();
                        // Code 0 is tested alone; the BooleanBean is passed whole to
                        // checkCashPwdSucceed, so whatever answer it carries is read by the view,
                        // not here.
                        if (booleanBean.getErrorCode() == 0){
                            getV().checkCashPwdSucceed(booleanBean);
                        }else if (booleanBean.getErrorCode() == 2){
                            getV().toLoginActivity();
                        }else{
                            getV().showTs(booleanBean.getMsg());
                        }
                    }
                });
    }
}
