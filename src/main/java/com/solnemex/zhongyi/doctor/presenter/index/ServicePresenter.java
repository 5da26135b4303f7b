/*
 * Serves ServiceActivity with the customer service phone number and a paged list of questions
 * filtered by status. Both methods follow one sequence: show the loading dialog, issue the
 * request, and close the dialog on reply or failure. A bean with error code 0 goes to the
 * activity, code 2 sends the user to the login screen, and any other code is shown as a toast.
 */
package com.solnemex.zhongyi.doctor.presenter.index;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.index.ServiceActivity;
import com.solnemex.zhongyi.doctor.bean.ServiceListBean;
import com.solnemex.zhongyi.doctor.bean.StringBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

public class ServicePresenter extends XPresent<ServiceActivity> {

    /**
     * 获取客服电话
     */
    public void getServicePhone() {
        getV().showLoadDialog();
        HttpRequest.getApiService().getServicePhone()
                .compose(XApi.<StringBean>getApiTransformer())
                .compose(XApi.<StringBean>getScheduler())
                .compose(getV().<StringBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<StringBean>() {
                    @Override
                    public void onNext(StringBean bean) {
                        getV().dissmissLoadingDialog();
                        // A zero code passes the phone bean on unchanged; nothing from it is kept
                        // in the presenter.
                        if (bean.getErrorCode() == 0) {
                            getV().getServicePhoneSucceed(bean);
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

    /**
     * 获取问题列表
     */
    public void getQuestionList(String status, int pageNo,int pageSize) {

        // The presenter keeps no paging state: the caller chooses status, pageNo and pageSize on
        // every call, and the whole page bean is handed back to getQuestionListSucceed, so any
        // merging of pages happens outside this class.
        getV().showLoadDialog();
        HttpRequest.getApiService().getQuestionList(status,pageNo,pageSize)
                .compose(XApi.<ServiceListBean>getApiTransformer())
                .compose(XApi.<ServiceListBean>getScheduler())
                .compose(getV().<ServiceListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ServiceListBean>() {
                    @Override
                    public void onNext(ServiceListBean bean) {
                        getV().dissmissLoadingDialog();
                        if (bean.getErrorCode() == 0) {
                            getV().getQuestionListSucceed(bean);
                        } else if (bean.getErrorCode() == 2) {
                            // Code 2 drops the page result and sends the user to the login screen
                            // instead.
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(bean.getMsg());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // On failure nothing reaches getQuestionListSucceed; the activity only
                        // gets the error message as a toast.
                        getV().dissmissLoadingDialog();
                        getV().showTs(error.getMessage());
                    }
                });
    }

}
