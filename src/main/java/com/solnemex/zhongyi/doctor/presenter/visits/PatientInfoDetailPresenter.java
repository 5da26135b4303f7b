/*
 * Fetches one case's details by case id for PatientDetailActivity, showing a loading dialog,
 * running the request through the XApi transformer and scheduler bound to the activity lifecycle,
 * and closing the dialog on reply or failure.
 */
package com.solnemex.zhongyi.doctor.presenter.visits;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.visits.PatientDetailActivity;
import com.solnemex.zhongyi.doctor.bean.CaseDetailBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

public class PatientInfoDetailPresenter extends XPresent<PatientDetailActivity> {
    public void getCaseDetail(int caseId) {
        getV().showLoadDialog();
        HttpRequest.getApiService().getCaseDetail(caseId)
                .compose(XApi.<CaseDetailBean>getApiTransformer())
                .compose(XApi.<CaseDetailBean>getScheduler())
                .compose(getV().<CaseDetailBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<CaseDetailBean>() {
                    @Override
                    public void onNext(CaseDetailBean caseDetailBean) {
                        getV().dissmissLoadingDialog();
                        // Only code 0 passes the bean on to getCaseDetailSucceed; 2 opens login
                        // and any other code shows the server's msg, so the activity's success
                        // handler sees successful replies only.
                        if (caseDetailBean.getErrorCode() == 0) {
                            getV().getCaseDetailSucceed(caseDetailBean);
                        } else if (caseDetailBean.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(caseDetailBean.getMsg());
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
