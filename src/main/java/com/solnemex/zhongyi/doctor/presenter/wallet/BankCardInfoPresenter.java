/*
 * Handles two requests for one saved bank card, deleting it and editing its details, both keyed by
 * the card's int id. Each shows the loading dialog, composes the API transformer, scheduler and
 * lifecycle binding, and closes the dialog first in both callbacks. Error code 0 is success, 2
 * sends the user to the login screen, and any other code or a network failure appears as a toast.
 * No fields are kept, so each call stands alone.
 */
package com.solnemex.zhongyi.doctor.presenter.wallet;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.wallet.BankCardInfoActivity;
import com.solnemex.zhongyi.doctor.base.BaseBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

public class BankCardInfoPresenter extends XPresent<BankCardInfoActivity> {

        /**
         * Deletes the card with this id; the same request is also made by MyBankCardPresenter for
         * the card list screen.
         */
        public void deleteBankCard(int id){
            getV().showLoadDialog();
            HttpRequest.getApiService().deleteBankCard(id).compose(XApi.<BaseBean>getApiTransformer())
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
     * Edits the card with the given id. Success is reported through deleteBankCardSucceed, the
     * same callback deleteBankCard uses, so the view cannot tell the two outcomes apart there.
     */
    public void editBankInfo(int id,String bank,String owner,String account,String idCard,String phoneNum,String type){
            getV().showLoadDialog();
            // The id comes first and the six text fields follow in the order the service declares;
            // they share one type, so an order mistake would still compile.
            HttpRequest.getApiService().editBankInfo(id, bank, owner, account, idCard, phoneNum, type)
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

}
