/*
 * Sends the two closing requests for an order, each with the order id and a problem-solving text,
 * and passes the result back to CommitResultActivity. Both methods show a loading dialog, send the
 * request through the XApi transformer and scheduler, bind it to the activity lifecycle, and close
 * the dialog on reply or failure. Error code 0 calls finishVisitOrderSucceed, code 2 calls
 * toLoginActivity, and any other code or a network failure shows a message.
 */
package com.solnemex.zhongyi.doctor.presenter.visits;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.visits.CommitResultActivity;
import com.solnemex.zhongyi.doctor.base.BaseBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

public class CommitResultPresenter extends XPresent<CommitResultActivity> {
    public void finishVisitOrder(int id, String problemSolving) {
        getV().showLoadDialog();
        HttpRequest.getApiService().finishVisitOrder(id, problemSolving)
                .compose(XApi.<BaseBean>getApiTransformer())
                .compose(XApi.<BaseBean>getScheduler())
                .compose(getV().<BaseBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        getV().dissmissLoadingDialog();
                        if (baseBean.getErrorCode() == 0) {
                            getV().finishVisitOrderSucceed();
                        } else if (baseBean.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(baseBean.getMsg());
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().dissmissLoadingDialog();
                        // A failed request never reaches the error-code check, so this path only
                        // closes the dialog and shows the error's own message, without the login
                        // redirect that code 2 triggers.
                        getV().showTs(e.getMessage());
                    }
                });
    }

    /**
     * Differs from finishVisitOrder only in the endpoint it calls; success goes to the same
     * finishVisitOrderSucceed callback, so the activity reacts to both alike.
     */
    public void finishLookOrder(int id, String problemSolving) {
        getV().showLoadDialog();
        HttpRequest.getApiService().finishLookOrder(id, problemSolving)
                .compose(XApi.<BaseBean>getApiTransformer())
                .compose(XApi.<BaseBean>getScheduler())
                .compose(getV().<BaseBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        getV().dissmissLoadingDialog();
                        if (baseBean.getErrorCode() == 0) {
                            getV().finishVisitOrderSucceed();
                        } else if (baseBean.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(baseBean.getMsg());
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
