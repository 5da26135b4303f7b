/*
 * Serves the splash screen with two calls: an automatic login and a refresh of the doctor's
 * information. Each reply goes back to SplashActivity according to its errorCode, after the XApi
 * transformer, scheduler and lifecycle binding. The login runs without any dialog, while the
 * doctor-info refresh shows a loading dialog and closes it in both callbacks.
 */
package com.solnemex.zhongyi.doctor.presenter.login;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.SplashActivity;
import com.solnemex.zhongyi.doctor.bean.DoctorUpdataInfoBean;
import com.solnemex.zhongyi.doctor.bean.LoginBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;
import com.solnemex.zhongyi.doctor.util.SharePreferenceUtil;

public class SplashPresenter extends XPresent<SplashActivity> {

    public void toLogin(String loginName,String password,String portalUserType,String verificationCode,String registrationId){
        // Sends the same login request as the registration screen, stored version name first, but
        // shows no dialog while it runs.
        HttpRequest.getApiService().toLogin(SharePreferenceUtil.getVersionName(),loginName,password,portalUserType,verificationCode,registrationId)
                .compose(XApi.<LoginBean>getApiTransformer())
                .compose(XApi.<LoginBean>getScheduler())
                .compose(getV().<LoginBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<LoginBean>() {
                    @Override
                    public void onNext(LoginBean bean) {
                        if (bean.getErrorCode()==0){
                            getV().loginSucceed(bean);
                        }else if (bean.getErrorCode()==1){
                            getV().showTs(bean.getMsg());
                            getV().loginTypeError();
                        }else{
                            // Any code other than 0 or 1 goes to the login screen before the
                            // message is shown. A network failure in onFail only shows its message
                            // and leaves the user on the splash screen.
                            getV().toLoginActivity();
                            getV().showTs(bean.getMsg());
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().showTs(e.getMessage());
                    }
                });
    }

    //更新医生信息
    public void updateDoctorInfo(){
        getV().showLoadDialog();
        // Takes no arguments. Success only signals updateDoctorInfoSucceed without handing over
        // the reply, and code 2 goes to the login screen.
        HttpRequest.getApiService().updateDoctorInfo()
                .compose(XApi.<DoctorUpdataInfoBean>getApiTransformer())
                .compose(XApi.<DoctorUpdataInfoBean>getScheduler())
                .compose(getV().<DoctorUpdataInfoBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<DoctorUpdataInfoBean>() {
                    @Override
                    public void onNext(DoctorUpdataInfoBean bean) {
                        getV().dissmissLoadingDialog();
                        if (bean.getErrorCode()==0){
                            getV().updateDoctorInfoSucceed();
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
