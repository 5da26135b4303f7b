/*
 * Backs the appointment settings in ManagerLookActivity: it reads the logged-in user, saves the
 * consultation switches and fees, submits the doctor's full profile, and loads the bookable times.
 * Each method shows the loading dialog, runs one request through the XApi transformer, scheduler
 * and lifecycle binding, and dismisses the dialog at the top of both callbacks. On errorCode 0 the
 * reply goes to a view callback, 2 sends the user to the login screen, and other codes or a
 * network failure show a message. The settings update and the user read share one success
 * callback, so the view handles a save and a load the same way.
 */
package com.solnemex.zhongyi.doctor.presenter.look;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.look.ManagerLookActivity;
import com.solnemex.zhongyi.doctor.bean.DoctorInfoBean;
import com.solnemex.zhongyi.doctor.bean.LoginUserBean;
import com.solnemex.zhongyi.doctor.bean.VisitsTimeBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

public class LookSetPresenter extends XPresent<ManagerLookActivity> {
    /**
     * 更新预约信息 设置可预约时间的开始和结束
     * @param askFlag
     * @param bookFlag
     * @param visitFlag
     * @param askFee
     * @param bookFee
     * @param visitFee
     * @param seeAddress
     */
    public void updateDoctorInfo(boolean askFlag,boolean bookFlag,boolean visitFlag,String askFee,String bookFee,String visitFee,String seeAddress){
        getV().showLoadDialog();
        // Sends the three switches as booleans and the three fees as strings, unconverted,
        // together with the address.
        HttpRequest.getApiService().updateDoctorInfo(askFlag,bookFlag,visitFlag,askFee,bookFee,visitFee,seeAddress)
                .compose(XApi.<LoginUserBean>getApiTransformer())
                .compose(XApi.<LoginUserBean>getScheduler())
                .compose(getV().<LoginUserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<LoginUserBean>() {
                    @Override
                    public void onNext(LoginUserBean bean) {
                        getV().dissmissLoadingDialog();
                        if (bean.getErrorCode()==0){
                            // The update replies with a LoginUserBean and hands it to
                            // getLoginUserSucceed, exactly as getLoginUser does. After a save, the
                            // view therefore receives the same kind of data it gets on a plain
                            // load.
                            getV().getLoginUserSucceed(bean);
                        }else if (bean.getErrorCode()==2){
                            getV().toLoginActivity();
                        }else {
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

    //请求登录用户信息
    public void getLoginUser(){
        getV().showLoadDialog();
        HttpRequest.getApiService().getLoginUser()
                .compose(XApi.<LoginUserBean>getApiTransformer())
                .compose(XApi.<LoginUserBean>getScheduler())
                .compose(getV().<LoginUserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<LoginUserBean>() {
                    @Override
                    public void onNext(LoginUserBean bean) {
                        getV().dissmissLoadingDialog();
                        if (bean.getErrorCode()==0){
                            getV().getLoginUserSucceed(bean);
                        }else if (bean.getErrorCode()==2){
                            getV().toLoginActivity();
                        }else {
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
     * All thirty values are strings, including the switches that updateDoctorInfo sends as
     * booleans, plus the fees, coordinates and id lists. They are passed positionally in this same
     * order, so swapping two of them would still compile but send wrong values.
     */
    public void doctorInfoUpdate(String departmentName,String departmentId,String hospital,String hospitalId,
                                 String introduction,String post,String title,String titleDetail,String major,
                                 String goodAtSubject,String licencePic,String cityCode,String askFlag,String bookFlag,String visitFlag,String askFee,
                                 String bookFee,String visitFee,String seeAddress,String visitStartAddress,String consultingRoom,
                                 String idCardBack,String idCardFront,String idCardHand,String lat,String lon,String symptomIdList,String cityName,String postId,String majorIdList){
        getV().showLoadDialog();
        HttpRequest.getApiService().doctorInfoUpdate(departmentName,departmentId,hospital,hospitalId,introduction,post
        ,title,titleDetail,major,goodAtSubject,licencePic,cityCode,askFlag,bookFlag,visitFlag,askFee,bookFee,visitFee,seeAddress,visitStartAddress,consultingRoom,idCardBack,idCardFront,idCardHand,lat,lon,symptomIdList,cityName,postId,majorIdList)
                .compose(XApi.<DoctorInfoBean>getApiTransformer())
                .compose(XApi.<DoctorInfoBean>getScheduler())
                .compose(getV().<DoctorInfoBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<DoctorInfoBean>() {
                    @Override
                    public void onNext(DoctorInfoBean bean) {
                        getV().dissmissLoadingDialog();
                        if (bean.getErrorCode()==0){
                            // Success hands the returned DoctorInfoBean to
                            // doctorInfoUpdateSucceed, a callback separate from the one the
                            // settings update uses.
                            getV().doctorInfoUpdateSucceed(bean);
                        }else if (bean.getErrorCode()==2){
                            getV().toLoginActivity();
                        }else {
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

    //请求预约时间
    public void getBookTime(){
        getV().showLoadDialog();
        // Takes no arguments; the reply goes to getVisitTimeSucceed for the view to show the
        // available times.
        HttpRequest.getApiService().getBookTime()
                .compose(XApi.<VisitsTimeBean>getApiTransformer())
                .compose(XApi.<VisitsTimeBean>getScheduler())
                .compose(getV().<VisitsTimeBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<VisitsTimeBean>() {
                    @Override
                    public void onNext(VisitsTimeBean bean) {
                        getV().dissmissLoadingDialog();
                        if (bean.getErrorCode()==0){
                            getV().getVisitTimeSucceed(bean);
                        }else if (bean.getErrorCode()==2){
                            getV().toLoginActivity();
                        }else {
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
