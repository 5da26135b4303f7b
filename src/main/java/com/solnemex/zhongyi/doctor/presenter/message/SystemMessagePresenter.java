/*
 * Loads pages of system messages and marks system conversations on the server for the message
 * screen. Each call builds a service request, runs it through the library's response transformer
 * and scheduler, and binds it to the screen's lifecycle. Replies branch on error code: 0 goes to
 * the view's success callback, 2 sends the user to login, and any other code shows the server's
 * message as a toast. Only the list load shows a loading dialog, and it closes that dialog on
 * every reply or failure.
 */
package com.solnemex.zhongyi.doctor.presenter.message;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.message.MessageActivity;
import com.solnemex.zhongyi.doctor.base.BaseBean;
import com.solnemex.zhongyi.doctor.bean.SystemMessageBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

public class SystemMessagePresenter extends XPresent<MessageActivity> {

    /**
     * pageNum and pageSize go to the server unchanged; no range check is made here.
     */
    public void getSystemMsgList(int pageNum, int pageSize) {
        getV().showLoadDialog();
        HttpRequest.getApiService().getSystemMsgList(pageNum, pageSize)
                .compose(XApi.<SystemMessageBean>getApiTransformer())
                .compose(XApi.<SystemMessageBean>getScheduler())
                .compose(getV().<SystemMessageBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<SystemMessageBean>() {
                    @Override
                    public void onNext(SystemMessageBean bean) {
                        // Dismissing before branching closes the dialog opened above on every
                        // reply path, including the login redirect.
                        getV().dissmissLoadingDialog();
                        if (bean.getErrorCode() == 0) {
                            getV().getSystemMsgListSucceed(bean);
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
     * Runs with no loading dialog, so its callbacks must not dismiss one; type is forwarded as
     * given.
     */
    public void setConversation(String type) {
        HttpRequest.getApiService().setConversation(type)
                .compose(XApi.<BaseBean>getApiTransformer())
                .compose(XApi.<BaseBean>getScheduler())
                .compose(getV().<BaseBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getErrorCode() == 0) {
                            getV().setConversationSucceed();
                        } else if (bean.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(bean.getMsg());
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().showTs(e.getMessage());
                    }
                });
    }
}
