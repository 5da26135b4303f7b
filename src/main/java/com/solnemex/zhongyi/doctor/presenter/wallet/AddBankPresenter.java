/*
 * Backs the add-bank-card screen with two requests: one sends a verification code to a mobile
 * number and one submits the card. Both show the loading dialog, run through the same compose
 * chain and close the dialog in every callback before reporting. Error code 0 counts as success, 2
 * sends the user to login, and other codes or transport failures are shown as toasts. Only the
 * code request also tells the view when it fails, so the view can react to a failed code request.
 */
package com.solnemex.zhongyi.doctor.presenter.wallet;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.wallet.AddBankCardActivity;
import com.solnemex.zhongyi.doctor.base.BaseBean;
import com.solnemex.zhongyi.doctor.bean.AddBankBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

public class AddBankPresenter extends XPresent<AddBankCardActivity> {


    /**
     * All eight values are forwarded unchanged. Nothing here checks them, so any validation
     * happens before this call or on the server.
     */
    public void addBankCard(String bank,String owner,String account,String idCard,String phoneNum,String type,String code,String phone){
        getV().showLoadDialog();
        HttpRequest.getApiService().addBankCard(bank, owner, account, idCard, phoneNum, type, code, phone)
                .compose(XApi.<AddBankBean>getApiTransformer())
                .compose(XApi.<AddBankBean>getScheduler())
                .compose(getV().<AddBankBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<AddBankBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Unlike getBindBankCode, a failed add only shows a toast; the view gets
                        // no failure callback.
                        getV().dissmissLoadingDialog();
                        getV().showTs(error.getMessage());
                    }

                    @Override
                    public void onNext(AddBankBean addBankBean) {
                        getV().dissmissLoadingDialog();
                        // addBankCardSucceed receives the whole AddBankBean, unlike the code
                        // request's success callback, which gets nothing.
                        if (addBankBean.getErrorCode() == 0){
                            getV().addBankCardSucceed(addBankBean);
                        }else if (addBankBean.getErrorCode() == 2){
                            getV().toLoginActivity();
                        }else{
                            getV().showTs(addBankBean.getMsg());
                        }
                    }
                });

    }

    /**
     * Requests the bind code for mobile. Success carries no payload, so the view only learns that
     * the request went through; a failure lets the view ask again.
     */
    public void getBindBankCode(String mobile){
        getV().showLoadDialog();
        HttpRequest.getApiService().getBindBankCode(mobile).compose(XApi.<BaseBean>getApiTransformer())
                .compose(XApi.<BaseBean>getScheduler())
                .compose(getV().<BaseBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().dissmissLoadingDialog();
                        // getBindBankCodeFailed is called before the toast, both here and for
                        // non-zero codes other than 2; for code 2 it is not called at all and the
                        // user goes to login instead.
                        getV().getBindBankCodeFailed();
                        getV().showTs(error.getMessage());
                    }
                    @Override
                    public void onNext(BaseBean baseBean) {
                        getV().dissmissLoadingDialog();
                        if (baseBean.getErrorCode() == 0){
                            getV().getBindBankCodeSucceed();
                        }else if (baseBean.getErrorCode() == 2){
                            getV().toLoginActivity();
                        }else{
                            getV().getBindBankCodeFailed();
                            getV().showTs(baseBean.getMsg());
                        }
                    }
                });
    }
}
