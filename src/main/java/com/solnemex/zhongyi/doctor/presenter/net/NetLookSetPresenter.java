/*
 * Drives the online-consultation settings screen: it fetches the doctor's conversation list,
 * deletes a chat, reads the logged-in user and pushes two kinds of profile update to the server.
 * Every method first shows the loading dialog. It then subscribes to a service call run through
 * the library's response transformer, its scheduler and the view's lifecycle binding, and
 * dismisses the dialog as the first step of both onNext and onFail. Replies are dispatched on
 * error code: 0 calls the matching success callback, 2 routes to login, and any other code shows
 * the server's message.
 */
package com.solnemex.zhongyi.doctor.presenter.net;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.net.NetSeeDoctorActivity;
import com.solnemex.zhongyi.doctor.base.BaseBean;
import com.solnemex.zhongyi.doctor.bean.DoctorInfoBean;
import com.solnemex.zhongyi.doctor.bean.LoginUserBean;
import com.solnemex.zhongyi.doctor.bean.PatientMessageBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

public class NetLookSetPresenter extends XPresent<NetSeeDoctorActivity> {

    /**
     * userType, startPage and pageSize are forwarded as given; paging is left to the caller and
     * the server.
     */
    public void getConversations(String userType, int startPage, int pageSize) {
        getV().showLoadDialog();
        // Binding to the view's lifecycle ends the subscription when the screen goes away, so
        // callbacks do not reach a destroyed view.
        HttpRequest.getApiService().getConversations(userType, startPage, pageSize)
                .compose(XApi.<PatientMessageBean>getApiTransformer())
                .compose(XApi.<PatientMessageBean>getScheduler())
                .compose(getV().<PatientMessageBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<PatientMessageBean>() {
                    @Override
                    public void onNext(PatientMessageBean bean) {
                        getV().dissmissLoadingDialog();
                        if (bean.getErrorCode() == 0) {
                            getV().getConversationsSucceed(bean);
                        } else if (bean.getErrorCode() == 2) {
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
     * The second argument to deleteChat is always true from here, and success is reported through
     * deleteConversationSucceed, so the view treats a deleted chat like a deleted conversation.
     */
    public void deleteChat(int id) {
        getV().showLoadDialog();
        HttpRequest.getApiService().deleteChat(id, true)
                .compose(XApi.<BaseBean>getApiTransformer())
                .compose(XApi.<BaseBean>getScheduler())
                .compose(getV().<BaseBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        getV().dissmissLoadingDialog();
                        if (bean.getErrorCode() == 0) {
                            getV().deleteConversationSucceed();
                        } else if (bean.getErrorCode() == 2) {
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
     * Its reply feeds getLoginUserSucceed, the same callback updateDoctorInfo uses, so the view
     * has one path for showing the user's data.
     */
    public void getLoginUser() {
        getV().showLoadDialog();
        HttpRequest.getApiService().getLoginUser()
                .compose(XApi.<LoginUserBean>getApiTransformer())
                .compose(XApi.<LoginUserBean>getScheduler())
                .compose(getV().<LoginUserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<LoginUserBean>() {
                    @Override
                    public void onNext(LoginUserBean bean) {
                        getV().dissmissLoadingDialog();
                        if (bean.getErrorCode() == 0) {
                            getV().getLoginUserSucceed(bean);
                        } else if (bean.getErrorCode() == 2) {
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
     * Sends the three service flags as booleans and the fees and address as strings, and expects a
     * LoginUserBean back. On code 0 that bean goes to getLoginUserSucceed, so the view refreshes
     * from the update reply exactly as it does after getLoginUser, with no separate update
     * callback.
     */
    public void updateDoctorInfo(boolean askFlag, boolean bookFlag, boolean visitFlag, String askFee, String bookFee, String visitFee, String seeAddress) {
        getV().showLoadDialog();
        HttpRequest.getApiService().updateDoctorInfo(askFlag, bookFlag, visitFlag, askFee, bookFee, visitFee, seeAddress)
                .compose(XApi.<LoginUserBean>getApiTransformer())
                .compose(XApi.<LoginUserBean>getScheduler())
                .compose(getV().<LoginUserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<LoginUserBean>() {
                    @Override
                    public void onNext(LoginUserBean bean) {
                        // On code 0 the view is given the returned bean, not the values that were
                        // sent.
                        getV().dissmissLoadingDialog();
                        if (bean.getErrorCode() == 0) {
                            getV().getLoginUserSucceed(bean);
                        } else if (bean.getErrorCode() == 2) {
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
     * All thirty values are Strings, including the flags that updateDoctorInfo sends as booleans,
     * and they are forwarded positionally in the same order to the service. Because every argument
     * has the same type, swapping two still compiles, so any change to the list must keep both
     * orders in step.
     */
    public void doctorInfoUpdate(String departmentName, String departmentId, String hospital, String hospitalId,
                                 String introduction, String post, String title, String titleDetail,
                                 String major, String goodAtSubject, String licencePic, String cityCode,
                                 String askFlag, String bookFlag, String visitFlag, String askFee,
                                 String bookFee, String visitFee, String seeAddress, String visitStartAddress,
                                 String consultingRoom, String idCardBack, String idCardFront, String idCardHand,
                                 String lat, String lon, String symptomIdList, String cityName, String postId, String majorIdList) {
        getV().showLoadDialog();
        HttpRequest.getApiService().doctorInfoUpdate(departmentName, departmentId, hospital, hospitalId, introduction, post, title, titleDetail
                , major, goodAtSubject, licencePic, cityCode, askFlag, bookFlag, visitFlag, askFee, bookFee, visitFee, seeAddress, visitStartAddress, consultingRoom, idCardBack, idCardFront, idCardHand, lat, lon, symptomIdList, cityName, postId, majorIdList)
                .compose(XApi.<DoctorInfoBean>getApiTransformer())
                .compose(XApi.<DoctorInfoBean>getScheduler())
                .compose(getV().<DoctorInfoBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<DoctorInfoBean>() {
                    @Override
                    public void onNext(DoctorInfoBean bean) {
                        // The dialog is closed before the code check so a failed update or a login
                        // redirect does not leave it on screen.
                        getV().dissmissLoadingDialog();
                        if (bean.getErrorCode() == 0) {
                            getV().doctorInfoUpdateSucceed(bean);
                        } else if (bean.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(bean.getMsg());
                        }
                    }

                    // Transport or transformer failures arrive here rather than in onNext, and
                    // they show the error's message instead of a server message.
                    @Override
                    protected void onFail(NetError e) {
                        getV().dissmissLoadingDialog();
                        getV().showTs(e.getMessage());
                    }
                });
    }
}
