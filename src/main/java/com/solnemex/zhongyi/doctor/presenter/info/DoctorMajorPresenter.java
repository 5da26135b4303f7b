/*
 * Handles network calls for the practice-tag screen: fetching a page of practice tags, fetching
 * the logged-in user's details, and sending a full profile update. Every method follows the same
 * steps. It shows the loading dialog, gets a call from the shared API service, composes the XApi
 * response transformer, the XApi scheduler and the view's lifecycle binding, then subscribes. Each
 * reply's errorCode picks the view callback: 0 goes to the matching success method, 2 sends the
 * user to login, any other code shows the server's message, and a network failure shows the
 * NetError message. The presenter has no fields, so each call stands alone and results live only
 * in the view.
 */
package com.solnemex.zhongyi.doctor.presenter.info;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.info.DoctorMajorActivity;
import com.solnemex.zhongyi.doctor.bean.DoctorInfoBean;
import com.solnemex.zhongyi.doctor.bean.DoctorMajorsBean;
import com.solnemex.zhongyi.doctor.bean.LoginUserBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

/**
 * getV() in every method and callback returns the DoctorMajorActivity this presenter is attached
 * to, so all results and dialogs go to that screen.
 */
public class DoctorMajorPresenter extends XPresent<DoctorMajorActivity> {

    /**
     * 获取我的行医标签数据
     */
    public void getDoctorMajors(String name, String token, int pageNum, int pageSize) {
        // The dialog is shown before the request is built, so it covers the whole round trip; both
        // onNext and onFail close it.
        getV().showLoadDialog();
        // name, pageNum and pageSize go to the service unchanged. bindToLifecycle ties the
        // subscription to the activity's lifecycle, so replies do not reach a screen that has
        // already finished.
        HttpRequest.getApiService()
                .getDoctorMajors(name, pageNum, pageSize)
                .compose(XApi.<DoctorMajorsBean>getApiTransformer())
                .compose(XApi.<DoctorMajorsBean>getScheduler())
                .compose(getV().<DoctorMajorsBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<DoctorMajorsBean>() {
                    @Override
                    public void onNext(DoctorMajorsBean bean) {
                        // The dialog is closed before the code is checked, so it goes away on
                        // every reply, including rejected ones.
                        getV().dissmissLoadingDialog();
                        // Worked case: errorCode 0 reaches getDoctorMajorsSucceed with the whole
                        // bean, 2 skips it and opens login, and 5 only shows bean.getMsg().
                        if (bean.getErrorCode() == 0) {
                            getV().getDoctorMajorsSucceed(bean);
                        } else if (bean.getErrorCode() == 2) {
                            // Code 2 passes no data on; the view leaves for the login screen
                            // instead.
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(bean.getMsg());
                        }

                    }

                    // This runs instead of onNext when the request or the response transformer
                    // fails, so the text comes from the NetError, not from a bean.
                    @Override
                    protected void onFail(NetError error) {
                        getV().dissmissLoadingDialog();
                        getV().showTs(error.getMessage());
                    }
                });
    }

    /**
     * 获取当前登录用户详细信息
     */
    public void getLoginUser(){
        // This uses the same chain as getDoctorMajors with no arguments. Only errorCode 0 passes
        // the LoginUserBean on to getLoginUserSucceed.
        getV().showLoadDialog();
        HttpRequest.getApiService()
                .getLoginUser()
                .compose(XApi.<LoginUserBean>getApiTransformer())
                .compose(XApi.<LoginUserBean>getScheduler())
                .compose(getV().<LoginUserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<LoginUserBean>() {
                    @Override
                    public void onNext(LoginUserBean loginUserBean) {
                        getV().dissmissLoadingDialog();
                        if(loginUserBean.getErrorCode()==0){
                            getV().getLoginUserSucceed(loginUserBean);
                        }else if(loginUserBean.getErrorCode()==2){
                            getV().toLoginActivity();
                        }else{
                            getV().showTs(loginUserBean.getMsg());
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
     * 更新个人信息
     */
    public void doctorInfoUpdate(String departmentName, String departmentId, String hospital, String hospitalId, String introduction, String post, String title, String titleDetail, String major, String goodAtSubject, String licencePic, String cityCode, String askFlag,
                               String bookFlag, String visitFlag, String askFee, String bookFee, String visitFee, String seeAddress, String visitStartAddress, String consultingRoom, String idCardBack,
                               String idCardFront, String idCardHand, String lat, String lon,String  symptomIdList,String cityName, String postId, String majorIdList){
        getV().showLoadDialog();
        // All thirty values are plain Strings passed in declaration order. Swapping two
        // neighbours, such as lat and lon, still compiles but sends each value in the other's
        // slot.
        HttpRequest.getApiService()
                .doctorInfoUpdate(departmentName, departmentId, hospital, hospitalId, introduction, post, title, titleDetail, major, goodAtSubject, licencePic, cityCode, askFlag,
                        bookFlag, visitFlag, askFee, bookFee, visitFee, seeAddress, visitStartAddress, consultingRoom, idCardBack,
                        idCardFront, idCardHand, lat, lon,symptomIdList,cityName, postId, majorIdList)
                .compose(XApi.<DoctorInfoBean>getApiTransformer())
                .compose(XApi.<DoctorInfoBean>getScheduler())
                .compose(getV().<DoctorInfoBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<DoctorInfoBean>() {
                    @Override
                    public void onNext(DoctorInfoBean doctorInfoBean) {
                        getV().dissmissLoadingDialog();
                        // On errorCode 0 the returned DoctorInfoBean is handed to
                        // doctorInfoUpdateSucceed. The presenter keeps no copy of the values it
                        // sent.
                        if(doctorInfoBean.getErrorCode()==0){
                            getV().doctorInfoUpdateSucceed(doctorInfoBean);
                        }else if(doctorInfoBean.getErrorCode()==2){
                            getV().toLoginActivity();
                        }else{
                            getV().showTs(doctorInfoBean.getMsg());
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
