/*
 * Drives the home screen's server calls: the logged-in user's profile, unread message counts, the
 * system message count and the customer service phone number. Each method runs the same steps on
 * its own: show the loading dialog, issue the request, close the dialog when a reply or failure
 * arrives, then call a success method on IndexActivity for code 0, open the login screen for code
 * 2, or show a toast otherwise. The presenter holds no fields of its own, and each method reports
 * through its own success callback on the activity.
 */
package com.solnemex.zhongyi.doctor.presenter.index;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.IndexActivity;
import com.solnemex.zhongyi.doctor.bean.IntBean;
import com.solnemex.zhongyi.doctor.bean.LoginUserBean;
import com.solnemex.zhongyi.doctor.bean.StringBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

public class IndexPresenter extends XPresent<IndexActivity> {


    /**
     * 获取当前登录用户信息
     */
    public void getLoginUser() {
        // The dialog is raised before the request goes out, and both callbacks below close it.
        getV().showLoadDialog();
        // The scheduler and lifecycle transforms are composed after the API transformer, and the
        // lifecycle binding ties delivery of the reply to the activity's lifecycle.
        HttpRequest.getApiService().getLoginUser()
                .compose(XApi.<LoginUserBean>getApiTransformer())
                .compose(XApi.<LoginUserBean>getScheduler())
                .compose(getV().<LoginUserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<LoginUserBean>() {
                    @Override
                    public void onNext(LoginUserBean loginUserBean) {
                        getV().dissmissLoadingDialog();
                        // A zero error code is the only success path, and the bean is passed to
                        // the activity as received.
                        if (loginUserBean.getErrorCode() == 0) {
                            getV().getLoginUserSucceed(loginUserBean);
                        } else if (loginUserBean.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        } else {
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
     * 获取最新的消息
     */
    public void getNewMsgNum(boolean isWithSysMsg) {
        // isWithSysMsg goes both into the request and, captured by the subscriber, back to
        // getNewMsgNumSucceed, so the activity can tell which variant of the count came back.
        getV().showLoadDialog();
        HttpRequest.getApiService().getNewMsgNum(isWithSysMsg)
                .compose(XApi.<IntBean>getApiTransformer())
                .compose(XApi.<IntBean>getScheduler())
                .compose(getV().<IntBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<IntBean>() {
                    @Override
                    public void onNext(IntBean bean) {
                        getV().dissmissLoadingDialog();
                        if (bean.getErrorCode() == 0) {
                            getV().getNewMsgNumSucceed(bean,isWithSysMsg);
                        } else if (bean.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(bean.getMsg());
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
     * 获取最新的消息
     */
    public void getNewSysMsgNum() {
        // Unlike getNewMsgNum this takes no flag and reports through getNewSysMsgNumSucceed, so
        // the two counts reach the activity through separate callbacks.
        getV().showLoadDialog();
        HttpRequest.getApiService().getNewSysMsgNum()
                .compose(XApi.<IntBean>getApiTransformer())
                .compose(XApi.<IntBean>getScheduler())
                .compose(getV().<IntBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<IntBean>() {
                    @Override
                    public void onNext(IntBean bean) {
                        getV().dissmissLoadingDialog();
                        if (bean.getErrorCode() == 0) {
                            getV().getNewSysMsgNumSucceed(bean);
                        } else if (bean.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(bean.getMsg());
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
     * 获取客服电话
     */
    public void getServicePhone() {
        // This makes the same API call as ServicePresenter.getServicePhone, but delivers the
        // result to IndexActivity through its own getServicePhoneSucceed.
        getV().showLoadDialog();
        HttpRequest.getApiService().getServicePhone()
                .compose(XApi.<StringBean>getApiTransformer())
                .compose(XApi.<StringBean>getScheduler())
                .compose(getV().<StringBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<StringBean>() {
                    @Override
                    public void onNext(StringBean bean) {
                        getV().dissmissLoadingDialog();
                        if (bean.getErrorCode() == 0) {
                            getV().getServicePhoneSucceed(bean);
                        } else if (bean.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(bean.getMsg());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // A network failure shows the error's message text instead of a server
                        // msg, since no bean was received.
                        getV().dissmissLoadingDialog();
                        getV().showTs(error.getMessage());
                    }
                });
    }

}
