/*
 * Reads and saves two schedules for VisitsDataSettingActivity: visit times and booking times.
 * Saving sends a date JSON string and a maximum count, and loading takes no arguments; every
 * method shows the loading dialog, sends its request through the XApi transformer and scheduler
 * bound to the activity lifecycle, and closes the dialog on reply or failure. The visit and
 * booking variants differ only in the endpoint they call: both setters report success through
 * setVisitTimeSucceed with a SetVisitsBean, and both getters through getVisitTimeSucceed with a
 * VisitsTimeBean. Code 2 sends the user to login, and other codes or failures show a message.
 */
package com.solnemex.zhongyi.doctor.presenter.visits;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.visits.VisitsDataSettingActivity;
import com.solnemex.zhongyi.doctor.bean.SetVisitsBean;
import com.solnemex.zhongyi.doctor.bean.VisitsTimeBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

public class VisitsDataSettingPresenter extends XPresent<VisitsDataSettingActivity> {

    /**
     * dateJson and maxNum go to the server as given, with no format check here.
     */
    public void setVisitTime(String dateJson,String maxNum) {
        getV().showLoadDialog();
        HttpRequest.getApiService().setVisitTime(dateJson, maxNum)
                .compose(XApi.<SetVisitsBean>getApiTransformer())
                .compose(XApi.<SetVisitsBean>getScheduler())
                .compose(getV().<SetVisitsBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<SetVisitsBean>() {
                    @Override
                    public void onNext(SetVisitsBean setVisitsBean) {
                        getV().dissmissLoadingDialog();
                        // Code 0 is the only success case; the bean is handed on whole, so reading
                        // its contents is left to the activity.
                        if (setVisitsBean.getErrorCode() == 0) {
                            getV().setVisitTimeSucceed(setVisitsBean);
                        } else if (setVisitsBean.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(setVisitsBean.getMsg());
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        // onFail receives no bean, so there is no error code to check and no login
                        // redirect on this path; the dialog is closed first so it does not stay on
                        // screen behind the message.
                        getV().dissmissLoadingDialog();
                        getV().showTs(e.getMessage());
                    }
                });
    }

    /**
     * Mirrors setVisitTime with the same unchecked arguments but the booking endpoint; since it
     * shares setVisitTimeSucceed, the activity gets no signal of which schedule was saved unless
     * it tracks that itself.
     */
    public void setBookTime(String dateJson,String maxNum) {
        getV().showLoadDialog();
        HttpRequest.getApiService().setBookTime(dateJson, maxNum)
                .compose(XApi.<SetVisitsBean>getApiTransformer())
                .compose(XApi.<SetVisitsBean>getScheduler())
                .compose(getV().<SetVisitsBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<SetVisitsBean>() {
                    @Override
                    public void onNext(SetVisitsBean setVisitsBean) {
                        getV().dissmissLoadingDialog();
                        if (setVisitsBean.getErrorCode() == 0) {
                            getV().setVisitTimeSucceed(setVisitsBean);
                        } else if (setVisitsBean.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(setVisitsBean.getMsg());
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
     * Sends no id or date, only the request itself; the VisitsTimeBean reaches getVisitTimeSucceed
     * only when its code is 0.
     */
    public void getVisitTime() {
        getV().showLoadDialog();
        HttpRequest.getApiService().getVisitTime()
                .compose(XApi.<VisitsTimeBean>getApiTransformer())
                .compose(XApi.<VisitsTimeBean>getScheduler())
                .compose(getV().<VisitsTimeBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<VisitsTimeBean>() {
                    @Override
                    public void onNext(VisitsTimeBean visitsTimeBean) {
                        getV().dissmissLoadingDialog();
                        if (visitsTimeBean.getErrorCode() == 0) {
                            getV().getVisitTimeSucceed(visitsTimeBean);
                        } else if (visitsTimeBean.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(visitsTimeBean.getMsg());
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
     * Same flow as getVisitTime against the booking endpoint, also reporting through
     * getVisitTimeSucceed, so a screen that calls both must keep track of which reply it is
     * handling.
     */
    public void getBookTime() {
        getV().showLoadDialog();
        HttpRequest.getApiService().getBookTime()
                .compose(XApi.<VisitsTimeBean>getApiTransformer())
                .compose(XApi.<VisitsTimeBean>getScheduler())
                .compose(getV().<VisitsTimeBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<VisitsTimeBean>() {
                    @Override
                    public void onNext(VisitsTimeBean visitsTimeBean) {
                        getV().dissmissLoadingDialog();
                        if (visitsTimeBean.getErrorCode() == 0) {
                            getV().getVisitTimeSucceed(visitsTimeBean);
                        } else if (visitsTimeBean.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(visitsTimeBean.getMsg());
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
