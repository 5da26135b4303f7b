/*
 * Runs four server calls for the visit settings screen: fetching visit times, fetching the
 * logged-in user, and two ways of saving doctor details. Each method shows the loading dialog,
 * builds a request from HttpRequest's service, composes the same three transformers, and
 * subscribes with a handler that closes the dialog before anything else. A reply with error code 0
 * goes to a success callback on ManagerVisitsActivity, code 2 sends the user to the login screen,
 * and any other code or a transport failure is shown as a toast message. No state is kept between
 * calls, so they can be issued in any order.
 */
package com.solnemex.zhongyi.doctor.presenter.visits;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.visits.ManagerVisitsActivity;
import com.solnemex.zhongyi.doctor.bean.DoctorInfoBean;
import com.solnemex.zhongyi.doctor.bean.LoginUserBean;
import com.solnemex.zhongyi.doctor.bean.VisitsTimeBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

public class VisitsSetPresenter extends XPresent<ManagerVisitsActivity> {


    /**
     * Loads the visit times; the bean reaches getVisitTimeSucceed only when its error code is 0.
     */
    public void getVisitTime() {
        getV().showLoadDialog();
        // The compose order is the same for every request here: the API transformer, then the
        // scheduler, then bindToLifecycle, so the subscription ends when the activity's lifecycle
        // does.
        HttpRequest.getApiService().getVisitTime()
                .compose(XApi.<VisitsTimeBean>getApiTransformer())
                .compose(XApi.<VisitsTimeBean>getScheduler())
                .compose(getV().<VisitsTimeBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<VisitsTimeBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Closing the dialog comes first in both callbacks, so a failed request
                        // does not leave it open.
                        getV().dissmissLoadingDialog();
                        getV().showTs(error.getMessage());
                    }

                    @Override
                    public void onNext(VisitsTimeBean visitsTimeBean) {
                        getV().dissmissLoadingDialog();
                        // Three outcomes: 0 means success, 2 leads to the login screen, and any
                        // other value shows the server's message; for example an error code of 1
                        // only produces a toast.
                        if (visitsTimeBean.getErrorCode() == 0) {
                            getV().getVisitTimeSucceed(visitsTimeBean);
                        } else if (visitsTimeBean.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(visitsTimeBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Fetches the current user; its result shares the getLoginUserSucceed callback with
     * updateDoctorInfo.
     */
    public void getLoginUser() {
        getV().showLoadDialog();
        HttpRequest.getApiService().getLoginUser()
                .compose(XApi.<LoginUserBean>getApiTransformer())
                .compose(XApi.<LoginUserBean>getScheduler())
                .compose(getV().<LoginUserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<LoginUserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().dissmissLoadingDialog();
                        getV().showTs(error.getMessage());
                    }

                    @Override
                    public void onNext(LoginUserBean loginUserBean) {
                        getV().dissmissLoadingDialog();
                        if (loginUserBean.getErrorCode() == 0) {
                            getV().getLoginUserSucceed(loginUserBean);
                        } else if (loginUserBean.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(loginUserBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Saves the three service switches, their fees and the address. The reply is read as a
     * LoginUserBean and goes to getLoginUserSucceed, the same callback getLoginUser uses, so the
     * view handles both replies in one place.
     */
    public void updateDoctorInfo(boolean askFlag, boolean bookFlag, boolean visitFlag, String askFee, String bookFee, String visitFee, String seeAddress) {
        getV().showLoadDialog();
        HttpRequest.getApiService().updateDoctorInfo(askFlag, bookFlag, visitFlag, askFee, bookFee, visitFee, seeAddress)
                .compose(XApi.<LoginUserBean>getApiTransformer())
        .compose(XApi.<LoginUserBean>getScheduler())
        .compose(getV().<LoginUserBean>bindToLifecycle())
        .subscribe(new ApiSubscriber<LoginUserBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().dissmissLoadingDialog();
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(LoginUserBean loginUserBean) {
                getV().dissmissLoadingDialog();
                if (loginUserBean.getErrorCode() == 0) {
                    getV().getLoginUserSucceed(loginUserBean);
                } else if (loginUserBean.getErrorCode() == 2) {
                    getV().toLoginActivity();
                } else {
                    getV().showTs(loginUserBean.getMsg());
                }

            }
        });
    }

    /**
     * Sends the full profile as thirty Strings, flags and coordinates included, unlike
     * updateDoctorInfo, which takes booleans for the flags.
     */
    public void doctorInfoUpdate(String departmentName, String departmentId, String hospital, String hospitalId,
                                 String introduction, String post, String title, String titleDetail,
                                 String major, String goodAtSubject, String licencePic, String cityCode,
                                 String askFlag, String bookFlag, String visitFlag, String askFee, String bookFee,
                                 String visitFee, String seeAddress, String visitStartAddress, String consultingRoom,
                                 String idCardBack, String idCardFront, String idCardHand, String lat,
                                 String lon, String symptomIdList, String cityName, String postId, String majorIdList) {
        getV().showLoadDialog();
        // Arguments go through in the declared order; since all thirty share one type, swapping
        // two would still compile and send each value under the wrong field.
        HttpRequest.getApiService().doctorInfoUpdate(departmentName,  departmentId,  hospital,  hospitalId,
                 introduction,  post,  title,  titleDetail, major,  goodAtSubject,
                 licencePic,  cityCode,
                 askFlag,  bookFlag,  visitFlag,  askFee,  bookFee,
                 visitFee,  seeAddress,  visitStartAddress,  consultingRoom,  idCardBack,  idCardFront,  idCardHand,
                 lat,  lon,  symptomIdList,  cityName,  postId,  majorIdList)
        .compose(XApi.<DoctorInfoBean>getApiTransformer())
                .compose(XApi.<DoctorInfoBean>getScheduler())
                .compose(getV().<DoctorInfoBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<DoctorInfoBean>() {

                    @Override
                    protected void onFail(NetError error) {
                        getV().dissmissLoadingDialog();
                        getV().showTs(error.getMessage());
                    }

                    @Override
                    public void onNext(DoctorInfoBean doctorInfoBean) {
                        getV().dissmissLoadingDialog();
                        // Code 0 hands the whole DoctorInfoBean to doctorInfoUpdateSucceed;
                        // nothing inside it is checked here.
                        if (doctorInfoBean.getErrorCode() == 0) {
                            getV().doctorInfoUpdateSucceed(doctorInfoBean);
                        } else if (doctorInfoBean.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(doctorInfoBean.getMsg());
                        }
                    }
                });
    }
}
