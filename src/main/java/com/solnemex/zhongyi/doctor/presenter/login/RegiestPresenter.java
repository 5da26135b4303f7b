/*
 * Drives the registration screen with three independent network calls: requesting a registration
 * code, submitting the registration form, and logging in. Each call's reply is routed back to
 * RegistActivity. Every call takes the service's observable, applies the XApi response transformer
 * and scheduler, and binds it to the view's lifecycle. It then branches on the reply's errorCode,
 * while any network failure only puts the error message on screen. The methods share no state, so
 * the view may call them in any order, and only toLogin shows a loading dialog.
 */
package com.solnemex.zhongyi.doctor.presenter.login;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.login.RegistActivity;
import com.solnemex.zhongyi.doctor.base.BaseBean;
import com.solnemex.zhongyi.doctor.bean.LoginBean;
import com.solnemex.zhongyi.doctor.bean.RegiestCodeBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;
import com.solnemex.zhongyi.doctor.util.SharePreferenceUtil;

public class RegiestPresenter extends XPresent<RegistActivity> {
    /**
     * 获取注册验证码
     * @param phone
     */
    public void getRegiestCode(String phone){
        // No loading dialog is opened for this request, so neither callback has anything to
        // dismiss.
        HttpRequest.getApiService().getRegiestCode(phone)
                .compose(XApi.<RegiestCodeBean>getApiTransformer())
                .compose(XApi.<RegiestCodeBean>getScheduler())
                .compose(getV().<RegiestCodeBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<RegiestCodeBean>() {
                    @Override
                    public void onNext(RegiestCodeBean bean) {
                        // Code 0 means the code was sent and 2 sends the user to the login screen.
                        // Any other code only shows the server's text: a reply with errorCode 5
                        // shows its msg and leaves the screen as it is.
                        if (bean.getErrorCode()==0){
                            getV().getRegiestCodeSucceed();
                        }else if (bean.getErrorCode()==2){
                            getV().toLoginActivity();
                        }else {
                            getV().showTs(bean.getMsg());
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().showTs(e.getMessage());
                    }
                });
    }

    /**
     * 检测注册
     * @param phone
     * @param code
     * @param pwd
     * @param confirmPwd
     * @param portalUserType
     */
    public void userRegiest(String phone,String code,String pwd,String confirmPwd,String portalUserType){
        // All five form values, the confirmation password included, go to the server exactly as
        // given; nothing is compared or checked here.
        HttpRequest.getApiService().userRegiest(phone,code,pwd,confirmPwd,portalUserType)
                .compose(XApi.<BaseBean>getApiTransformer())
                .compose(XApi.<BaseBean>getScheduler())
                .compose(getV().<BaseBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getErrorCode()==0){
                            getV().userRegiestSucceed();
                        }else if (bean.getErrorCode()==2){
                            getV().toLoginActivity();
                        }else {
                            getV().showTs(bean.getMsg());
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().showTs(e.getMessage());
                    }
                });
    }

    /**
     * 判断用户的登录状态
     * @param loginName
     * @param password
     * @param portalUserType
     * @param verificationCode
     * @param registrationId
     */
    public void toLogin(String loginName,String password,String portalUserType,String verificationCode,String registrationId){
        // The dialog opened here is closed first thing in both onNext and onFail, so it comes down
        // whether the login succeeds, is rejected or fails on the network.
        getV().showLoadDialog();
        // The version name from SharePreferenceUtil is sent as the first argument, ahead of the
        // caller's values.
        HttpRequest.getApiService().toLogin(SharePreferenceUtil.getVersionName(),loginName,password,portalUserType,verificationCode,registrationId)
                .compose(XApi.<LoginBean>getApiTransformer())
                .compose(XApi.<LoginBean>getScheduler())
                .compose(getV().<LoginBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<LoginBean>() {
                    @Override
                    public void onNext(LoginBean bean) {
                        getV().dissmissLoadingDialog();
                        if (bean.getErrorCode()==0){
                            getV().loginSucceed(bean);
                        }else if (bean.getErrorCode()==1){
                            getV().showTs(bean.getMsg());
                            getV().loginTypeError();
                        }else{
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
