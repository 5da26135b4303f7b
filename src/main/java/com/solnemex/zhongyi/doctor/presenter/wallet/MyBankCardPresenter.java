/*
 * Drives the bank card list screen: it loads a page of cards and deletes a card by id. Both
 * requests show the loading dialog, pass through the same compose chain and close the dialog first
 * in each callback. Code 0 calls the matching success method, code 2 sends the user to login, and
 * any other code or a transport failure shows a toast. The delete call is the same one
 * BankCardInfoPresenter makes, with identical handling.
 */
package com.solnemex.zhongyi.doctor.presenter.wallet;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.wallet.MyBankCardActivity;
import com.solnemex.zhongyi.doctor.base.BaseBean;
import com.solnemex.zhongyi.doctor.bean.BankBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

public class MyBankCardPresenter extends XPresent<MyBankCardActivity> {

    /**
     * Deletion success carries no bean, so any change to the shown list comes from the view, for
     * example by calling getBankList again.
     */
    public void deleteBankCard(int id){
        getV().showLoadDialog();
        HttpRequest.getApiService().deleteBankCard(id)
                .compose(XApi.<BaseBean>getApiTransformer())
                .compose(XApi.<BaseBean>getScheduler())
                .compose(getV().<BaseBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().dissmissLoadingDialog();
                        getV().showTs(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        getV().dissmissLoadingDialog();
                        if (baseBean.getErrorCode() == 0){
                            getV().deleteBankCardSucceed();
                        }else if (baseBean.getErrorCode() == 2){
                            getV().toLoginActivity();
                        }else{
                            getV().showTs(baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * pageInde and pageSize go to the service unchanged; no bounds are checked here, so a zero or
     * negative value reaches the server as is.
     */
    public void getBankList(int pageInde,int pageSize){
        getV().showLoadDialog();
        HttpRequest.getApiService().getBankList(pageInde,pageSize)
                .compose(XApi.<BankBean>getApiTransformer())
                .compose(XApi.<BankBean>getScheduler())
                .compose(getV().<BankBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<BankBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().dissmissLoadingDialog();
                        getV().showTs(error.getMessage());
                    }

                    @Override
                    public void onNext(BankBean bankBean) {
                        getV().dissmissLoadingDialog();

                        if (bankBean.getErrorCode() == 0){
                            getV().getBankListSucceed(bankBean);
                        }else if (bankBean.getErrorCode() == 2){
                            getV().toLoginActivity();
                        }else{
                            getV().showTs(bankBean.getMsg());
                        }
                    }
                });
    }
}
