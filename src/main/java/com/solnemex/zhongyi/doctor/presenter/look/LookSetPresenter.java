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

/**
 * Presenter for the appointment settings on ManagerLookActivity. Result code 0 is success, 2 opens
 * the login screen, and any other code shows the server's message. The loading dialog is closed in
 * both callbacks.
 */
public class LookSetPresenter extends XPresent<ManagerLookActivity> {
    /**
     * 更新预约信息 设置可预约时间的开始和结束
     * @param isOpen
     * @param dayTime
     * @param enableBookTime
     * @param bookTime
     * @param enableEve
     * @param startTime
     * @param endTime
     */
    public void updateDoctorInfo(boolean isOpen,boolean dayTime,boolean enableBookTime,String bookTime,String enableEve,String startTime,String endTime){
        getV().showLoadDialog();
        // The arguments are forwarded in their declared order. The reply is a LoginUserBean, so
        // success goes to getLoginUserSucceed, the same handler getLoginUser uses, and the view
        // redraws from the returned bean.
        HttpRequest.getApiService().updateDoctorInfo(isOpen,dayTime,enableBookTime,bookTime,enableEve,startTime,endTime)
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
     * Every parameter is a String, and all thirty are passed by position. Swapping two of them
     * still compiles but sends the values under the wrong fields, so this list and the call below
     * must stay in the same order.
     */
    public void doctorInfoUpdate(String username,String birthday,String department,String headUrl,
                                 String hosCityId,String hostial,String intro,String jobTitle,String line,
                                 String profession,String trancript,String richText,String nickname,String introUrl,String name,String pro,
                                 String type,String sex,String address,String city,String county,
                                 String zhengshuUrl,String province,String proty,String schedulingDay,String schedulingNumber,String graduateTime,String doctorGiveSeal,String materialIds,String sendBookType){
        getV().showLoadDialog();
        HttpRequest.getApiService().doctorInfoUpdate(username,birthday,department,headUrl,hosCityId,hostial
        ,intro,jobTitle,line,profession,trancript,richText,nickname,introUrl,name,pro,type,sex,address,city,county,zhengshuUrl,province,proty,schedulingDay,schedulingNumber,graduateTime,doctorGiveSeal,materialIds,sendBookType)
                .compose(XApi.<DoctorInfoBean>getApiTransformer())
                .compose(XApi.<DoctorInfoBean>getScheduler())
                .compose(getV().<DoctorInfoBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<DoctorInfoBean>() {
                    @Override
                    public void onNext(DoctorInfoBean bean) {
                        getV().dissmissLoadingDialog();
                        if (bean.getErrorCode()==0){
                            // On success the returned DoctorInfoBean goes to the view through
                            // doctorInfoUpdateSucceed.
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
        // Loads the bookable times. The result is handled by getVisitTimeSucceed.
        getV().showLoadDialog();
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
