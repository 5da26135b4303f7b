/*
 * Fetches a page of prescription records for a doctor and hands the result to the history screen.
 * getTemplateList shows a loading dialog and sends the request through the shared API service. It
 * passes the reply through the API, scheduler and lifecycle transformers in that order. It then
 * routes the reply by error code to the view's success callback, the login screen or a toast. Both
 * the reply path and the network-failure path dismiss the dialog before anything else.
 */
package com.solnemex.zhongyi.doctor.presenter.patient;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.patient.PrescriptionHistoryActivity;
import com.solnemex.zhongyi.doctor.bean.TemplateListBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

public class PrescriptionPresenter extends XPresent<PrescriptionHistoryActivity> {

    /**
     * The three flag strings and both paging values are forwarded unchanged, and a literal false
     * is appended as the last argument of the service call.
     */
    public void getTemplateList(int doctorUserId, String isTemplate, String isBook, String isAsk, String isVisit, int pageNum, int pageSize) {
        getV().showLoadDialog();
        HttpRequest.getApiService().getTemplateList(doctorUserId, isTemplate, isBook, isAsk, isVisit, pageNum, pageSize, false)
                .compose(XApi.<TemplateListBean>getApiTransformer())
                .compose(XApi.<TemplateListBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<TemplateListBean>() {
                    @Override
                    public void onNext(TemplateListBean bean) {
                        getV().dissmissLoadingDialog();
                        // Code 0 is success, 2 routes to login, and any other code shows the server
                        // message.
                        if (bean.getErrorCode() == 0) {
                            getV().getTemplateListSucceed(bean);
                        } else if (bean.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(bean.getMsg());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().dissmissLoadingDialog();
                        getV().showTs(error.getMessage());
                    }
                });
    }
}
