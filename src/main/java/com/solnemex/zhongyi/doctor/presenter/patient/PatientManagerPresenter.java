/*
 * Backs the patient management screen by listing the doctor's conversations and deleting either a
 * conversation or a chat on the server. Each method shows the loading dialog and subscribes to a
 * service call through the library's response transformer, its scheduler and the view's lifecycle
 * binding. It dismisses the dialog first in both onNext and onFail. Replies branch on error code:
 * 0 goes to the success callback, 2 to login, and anything else to a toast of the server message.
 */
package com.solnemex.zhongyi.doctor.presenter.patient;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.patient.PatientManagerActivity;
import com.solnemex.zhongyi.doctor.base.BaseBean;
import com.solnemex.zhongyi.doctor.bean.PatientMessageBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

public class PatientManagerPresenter extends XPresent<PatientManagerActivity> {

    /**
     * Arguments are forwarded unchanged, and the result reaches getConversationsSucceed only when
     * the code is 0.
     */
    public void getConversations(String userType, int startPage, int pageSize) {
        getV().showLoadDialog();
        HttpRequest.getApiService().getConversations(userType, startPage, pageSize)
                .compose(XApi.<PatientMessageBean>getApiTransformer())
                .compose(XApi.<PatientMessageBean>getScheduler())
                .compose(getV().<PatientMessageBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<PatientMessageBean>() {
                    @Override
                    public void onNext(PatientMessageBean bean) {
                        // Closing the dialog before the code check means it goes away even when
                        // the reply sends the user to login.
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
     * Deletes through the service's deleteConversation call with just the id; its success callback
     * is shared with deleteChat below.
     */
    public void deleteConversation(int id) {
        getV().showLoadDialog();
        HttpRequest.getApiService().deleteConversation(id)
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

                    // Failures from the network or the response transformer end here, and the
                    // dialog is still dismissed so it does not stay on screen.
                    @Override
                    protected void onFail(NetError e) {
                        getV().dissmissLoadingDialog();
                        getV().showTs(e.getMessage());
                    }
                });
    }

    /**
     * Uses a different service call, deleteChat with a fixed true second argument, but reports
     * success through the same deleteConversationSucceed callback, so the view cannot tell which
     * delete finished.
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
}
