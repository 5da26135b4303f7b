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

/**
 * Presenter for the visit settings screen. Each request shows the activity's loading dialog first,
 * and both callbacks close it before branching, so the dialog never outlives the request.
 */
public class VisitsSetPresenter extends XPresent<ManagerVisitsActivity> {


    /**
     * Loads the visit time settings. Error code 0 hands the bean to the view, 2 sends the user to
     * the login screen, and any other code shows the server's message.
     */
    public void getVisitTime() {
        getV().showLoadDialog();
        // The lifecycle binding is composed after the transformer and scheduler, so the whole
        // chain is tied to the activity.
        HttpRequest.getApiService().getVisitTime()
                .compose(XApi.<VisitsTimeBean>getApiTransformer())
                .compose(XApi.<VisitsTimeBean>getScheduler())
                .compose(getV().<VisitsTimeBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<VisitsTimeBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The dialog is dismissed before the toast is shown, so a failed request
                        // never leaves it on screen.
                        getV().dissmissLoadingDialog();
                        getV().showTs(error.getMessage());
                    }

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
                });
    }

    /**
     * Fetches the logged-in user with the same 0 / 2 / other handling as getVisitTime.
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
     * Arguments go to the service in exactly this order, so reordering parameters here changes
     * what the server receives. Success is delivered through getLoginUserSucceed, the same
     * callback getLoginUser uses, so the view handles both results alike.
     */
    public void updateDoctorInfo(boolean Sunday, boolean Monday, boolean Tuesday, String beginTime, String endTime, String Wednesday, String Thursday) {
        getV().showLoadDialog();
        HttpRequest.getApiService().updateDoctorInfo(Sunday, Monday, Tuesday, beginTime, endTime, Wednesday, Thursday)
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
     * Sends the full doctor profile as thirty positional strings. The call below must keep the
     * parameter order, because swapping two String arguments still compiles. Success goes to
     * doctorInfoUpdateSucceed. Code 2 routes to login, and any other code toasts the server
     * message.
     */
    public void doctorInfoUpdate(String FullName, String IdentityNo, String CertificateNumber, String AddressOfProvince,
                                 String DepartmentID, String Hospital, String IdentityImage, String CertificateImage,
                                 String BusinessLicenseImage, String AddressProvice, String AddressCity, String AddressCounty,
                                 String BusinessLicenseNo, String Company, String AgreeEstimate, String AgreeVisit, String DiagnoseSchedule,
                                 String VisitPrice, String VisitTime, String WeekNumber, String EffectStartTime,
                                 String EffectStopTime, String BusinessScope, String CanSendExpress, String VisitConcurrentNumber,
                                 String FriendlyPrompt, String Wallet, String IsOpenWallet, String PhoneUnion, String ExtraInfo) {
        getV().showLoadDialog();
        HttpRequest.getApiService().doctorInfoUpdate(FullName,  IdentityNo,  CertificateNumber,  AddressOfProvince,
                 DepartmentID,  Hospital,  IdentityImage,  CertificateImage, BusinessLicenseImage,  AddressProvice,
                 AddressCity,  AddressCounty,
                 BusinessLicenseNo,  Company,  AgreeEstimate,  AgreeVisit,  DiagnoseSchedule,
                 VisitPrice,  VisitTime,  WeekNumber,  EffectStartTime,  EffectStopTime,  BusinessScope,  CanSendExpress,
                 VisitConcurrentNumber,  FriendlyPrompt,  Wallet,  IsOpenWallet,  PhoneUnion,  ExtraInfo)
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
