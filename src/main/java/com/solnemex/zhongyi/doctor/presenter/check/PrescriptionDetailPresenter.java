/*
 * Fetches a single prescription by id for PrescriptionInfoActivity. The flow is: show the loading
 * dialog, call the shared ApiService through XApi's transformer, scheduler and lifecycle binding,
 * then route the reply by error code.
 */
package com.solnemex.zhongyi.doctor.presenter.check;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.check.PrescriptionInfoActivity;
import com.solnemex.zhongyi.doctor.bean.PrescriptionDetailBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;
import com.solnemex.zhongyi.doctor.net.HttpStatus;

public class PrescriptionDetailPresenter extends XPresent<PrescriptionInfoActivity> {

    /**
     * The dialog is shown before the request and dismissed first in both callbacks. The result
     * comes back on the scheduler XApi supplies, before the view methods touch the UI.
     */
    public void getPrescriptionDetail(int id) {

        getV().showLoadDialog();
        HttpRequest.getApiService().getPrescriptionDetail(id)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<PrescriptionDetailBean>() {
                    @Override
                    public void onNext(PrescriptionDetailBean bean) {
                        getV().dissmissLoadingDialog();

                        // SUCCESS (0) passes the bean to the activity and LOGINOUT (2) goes to
                        // login. Any other code, including 1, only shows the server's message, so
                        // the view is left unchanged.
                        if (bean.getErrorCode() == HttpStatus.SUCCESS) {
                            getV().getPrescriptionDetailSucceed(bean);
                        } else if (bean.getErrorCode() == HttpStatus.LOGINOUT) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(bean.getMsg());
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().dissmissLoadingDialog();
                        getV().showTs(e.getMessage());

                    }
                });

    }
}
