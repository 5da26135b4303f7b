/*
 * Fetches the wallet summary for MoneyManageActivity in one request with no parameters. The
 * loading dialog opens before the call and closes first in both callbacks; code 0 hands the
 * WalletDetailBean to getWalletDeatailSucceed, code 2 sends the user to login, and other codes or
 * network failures are shown as toasts. MyWalletPresenter makes the same request with the same
 * handling for its own activity.
 */
package com.solnemex.zhongyi.doctor.presenter.wallet;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.wallet.MoneyManageActivity;
import com.solnemex.zhongyi.doctor.bean.WalletDetailBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

public class MoneyPresenter extends XPresent<MoneyManageActivity> {


    public void getWalletDeatail(){
        getV().showLoadDialog();
        // Nothing is cached, so each call fetches the summary again.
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


}
