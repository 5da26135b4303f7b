/*
 * Fetches one ask-order's detail for the prescription detail screen, showing the loading dialog
 * while the request runs through the library's response transformer, its scheduler and the
 * lifecycle binding.
 */
package com.solnemex.zhongyi.doctor.presenter.patient;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.patient.PrescriptionDetailActivity;
import com.solnemex.zhongyi.doctor.bean.CommitAskOrderBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

public class PrescriptionDetailPresenter extends XPresent<PrescriptionDetailActivity> {

    /**
     * orderRecordId is passed through as a String. On code 0 the whole CommitAskOrderBean goes to
     * getAskOrderDetailSucceed, code 2 sends the user to login, and other codes show the server
     * message.
     */
    public void getAskOrderDetail(String orderRecordId) {
        getV().showLoadDialog();
        HttpRequest.getApiService().getAskOrderDetail(orderRecordId)
                .compose(XApi.<CommitAskOrderBean>getApiTransformer())
                .compose(XApi.<CommitAskOrderBean>getScheduler())
                .compose(getV().<CommitAskOrderBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<CommitAskOrderBean>() {
                    @Override
                    public void onNext(CommitAskOrderBean bean) {
                        getV().dissmissLoadingDialog();
                        if (bean.getErrorCode() == 0) {
                            getV().getAskOrderDetailSucceed(bean);
                        } else if (bean.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(bean.getMsg());
                        }
                    }

                    // Both this and onNext dismiss the dialog first, so it closes whether the
                    // request fails or gets any reply.
                    @Override
                    protected void onFail(NetError e) {
                        getV().dissmissLoadingDialog();
                        getV().showTs(e.getMessage());
                    }
                });
    }

}
