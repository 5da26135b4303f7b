/*
 * Drives AddPrescriptionActivity: creating a prescription, editing one by id, and loading one by
 * id. Each method shows the loading dialog and calls the shared ApiService. The Rx chain then runs
 * through XApi's transformer and scheduler and is bound to the activity's lifecycle. In onNext the
 * reply is routed by error code: SUCCESS goes to the matching success callback on the view,
 * LOGINOUT sends the user to login, and any other code shows the server's message. onFail
 * dismisses the dialog and shows the network error's message.
 */
package com.solnemex.zhongyi.doctor.presenter.check;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.check.AddPrescriptionActivity;
import com.solnemex.zhongyi.doctor.base.BaseBean;
import com.solnemex.zhongyi.doctor.bean.PrescriptionDetailBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;
import com.solnemex.zhongyi.doctor.net.HttpStatus;

public class AddPressriptionPresenter extends XPresent<AddPrescriptionActivity> {

    /**
     * All thirteen fields are forwarded as strings in this exact order, including age and type.
     * Reordering the parameters here or in ApiService would silently swap form fields. On success
     * the returned PrescriptionDetailBean is passed to the view.
     */
    public void addPrescription(String title, String patient
            , String gender, String age, String seeTime, String medicalHistory, String checkContent, String confirmContent, String treatMethod
            , String prescription, String afterTreat, String type, String customContent) {

        // The dialog is dismissed at the top of both onNext and onFail, so every reply or failure
        // that reaches the subscriber takes it down.
        getV().showLoadDialog();
        // bindToLifecycle ties the subscription to the activity, so results arriving after it ends
        // are not delivered to a dead view.
        HttpRequest.getApiService().addPrescription(title,
                patient,
                gender,
                age,
                seeTime,
                medicalHistory,
                checkContent,
                confirmContent,
                treatMethod,
                prescription,
                afterTreat,
                type,
                customContent)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<PrescriptionDetailBean>() {
                    @Override
                    public void onNext(PrescriptionDetailBean bean) {

                        getV().dissmissLoadingDialog();

                        // Codes other than 0 and 2 fall to the last branch, e.g. LOGIN_TYYE_ERROR
                        // (1) shows bean.getMsg() instead of redirecting to login.
                        if (bean.getErrorCode() == HttpStatus.SUCCESS) {
                            getV().addPrescriptionSucceed(bean);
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


    /**
     * Same form fields as addPrescription, preceded by the id of the record to change. The reply
     * is a plain BaseBean, so editArticlesSucceed receives no data.
     */
    public void editArticles(int id, String title, String patient
            , String gender, String age, String seeTime, String medicalHistory, String checkContent, String confirmContent, String treatMethod
            , String prescription, String afterTreat, String type, String customContent) {

        getV().showLoadDialog();
        HttpRequest.getApiService().editArticles(id, title,
                patient,
                gender,
                age,
                seeTime,
                medicalHistory,
                checkContent,
                confirmContent,
                treatMethod,
                prescription,
                afterTreat,
                type,
                customContent)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        getV().dissmissLoadingDialog();

                        if (bean.getErrorCode() == HttpStatus.SUCCESS) {
                            getV().editArticlesSucceed();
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


    /**
     * Loads one prescription by id and hands the whole bean to the activity; the request and
     * routing are the same as in PrescriptionDetailPresenter, but the result goes to this view.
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
