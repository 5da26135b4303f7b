/*
 * Loads one prescription record by its id and passes it to the detail screen. getTemplateDetail
 * opens a loading dialog and runs the request through the API, scheduler and lifecycle
 * transformers in that order. It closes the dialog on a reply or a failure before it branches.
 */
package com.solnemex.zhongyi.doctor.presenter.patient;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.patient.PrescriptionInfoActivity;
import com.solnemex.zhongyi.doctor.bean.TemplateDetailBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

public class PrescriptioninfoPresenter extends XPresent<PrescriptionInfoActivity> {
    public void getTemplateDetail(int recordId) {
        getV().showLoadDialog();
        HttpRequest.getApiService().getTemplateDetail(recordId)
                .compose(XApi.<TemplateDetailBean>getApiTransformer())
                .compose(XApi.<TemplateDetailBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<TemplateDetailBean>() {
                    @Override
                    public void onNext(TemplateDetailBean TemplateDetailBean) {
                        getV().dissmissLoadingDialog();
                        if (TemplateDetailBean.getErrorCode() == 0) {
                            getV().getTemplateDetailSucceed(TemplateDetailBean);
                        } else if (TemplateDetailBean.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(TemplateDetailBean.getMsg());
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
