/*
 * Handles network calls for the good-at-symptoms screen: fetching a page of symptoms matching a
 * symptom and keyword filter, fetching the logged-in user, and sending a full profile update. Each
 * method shows the loading dialog, then runs the same Rx chain: the API service call, the XApi
 * transformer, the XApi scheduler and the activity's lifecycle binding. It then subscribes. Every
 * onNext closes the dialog and branches on errorCode: 0 goes to the success callback, 2 goes to
 * the login screen, and anything else shows the message. Every onFail closes the dialog and shows
 * the NetError text. The class has no fields, so calls share no state.
 */
package com.solnemex.zhongyi.doctor.presenter.info;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.info.GoodIllnessActivity;
import com.solnemex.zhongyi.doctor.bean.DoctorInfoBean;
import com.solnemex.zhongyi.doctor.bean.LoginUserBean;
import com.solnemex.zhongyi.doctor.bean.SymptomBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

/**
 * Every getV() here is the GoodIllnessActivity this presenter is attached to, and it receives each
 * result.
 */
public class GoodIllnessPresenter extends XPresent<GoodIllnessActivity> {

    /**
     * 获取我的擅长症状数据
     */
    public void getSymptomList(String  symptom, String  keywords, int pageNum, int pageSize){
        // The dialog opens before the request starts and is closed in both callbacks, so one call
        // opens it once and closes it once.
        getV().showLoadDialog();
        // Symptom, keywords and paging values are passed straight through. No bounds are checked
        // here on page or pageSize.
        HttpRequest.getApiService()
                .getSymptomList(symptom, keywords, pageNum, pageSize)
                .compose(XApi.<SymptomBean>getApiTransformer())
                .compose(XApi.<SymptomBean>getScheduler())
                .compose(getV().<SymptomBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<SymptomBean>() {
                    @Override
                    public void onNext(SymptomBean bean) {
                        // Dismissing first means the dialog never stays open after a reply,
                        // whatever the code.
                        getV().dissmissLoadingDialog();
                        // Worked case: errorCode 0 sends the SymptomBean to getSymptomListSucceed,
                        // 2 opens login without showing any message, and 3 shows bean.getMsg().
                        if (bean.getErrorCode() == 0) {
                            getV().getSymptomListSucceed(bean);
                        } else if (bean.getErrorCode() == 2) {
                            // Code 2 ends the flow here. No list reaches the view, so the screen
                            // keeps whatever it showed before.
                            getV().toLoginActivity();
                        } else{
                            getV().showTs(bean.getMsg());
                        }
                    }

                    // A transport or transformer failure lands here instead of onNext, so the text
                    // shown is the NetError message.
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
        // This is the same chain with no parameters. The user bean reaches getLoginUserSucceed
        // only when errorCode is 0.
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
                        // The branch order matters: 0 is tested first, then 2, and every other
                        // value falls to showTs.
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
        // The loading dialog stays open until the update reply or failure arrives.
        getV().showLoadDialog();
        // The thirty String arguments go out in the order they are declared. Their types are all
        // the same, so the compiler cannot catch two values given in the wrong order.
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
                        // On errorCode 0 the view gets the server's DoctorInfoBean through
                        // doctorInfoUpdateSucceed. Other codes leave the view unchanged apart from
                        // a message or the jump to login.
                        if(doctorInfoBean.getErrorCode()==0){
                            getV().doctorInfoUpdateSucceed(doctorInfoBean);
                        }else if(doctorInfoBean.getErrorCode()==2){
                            getV().toLoginActivity();
                        }else{
                            getV().showTs(doctorInfoBean.getMsg());
                        }
                    }

                    // This closes the dialog and shows the NetError message, so a failed update
                    // surfaces the same way as a failed fetch.
                    @Override
                    protected void onFail(NetError error) {
                        getV().dissmissLoadingDialog();
                        getV().showTs(error.getMessage());
                    }
                });
    }


}
