/*
 * Handles the actions on one visit order shown in VisitDetailActivity: loading its details,
 * committing it, cancelling it with a reason and refusing it with a reason. Each method follows
 * one pattern: show the loading dialog, send the request by order id through the XApi transformer
 * and scheduler, bind it to the activity lifecycle, and close the dialog in both onNext and
 * onFail. A reply with code 0 goes to the matching success callback, code 2 to toLoginActivity,
 * and other codes show the server's msg, while a network failure shows the error's message. No
 * state is kept between calls, so the activity decides their order.
 */
package com.solnemex.zhongyi.doctor.presenter.visits;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.visits.VisitDetailActivity;
import com.solnemex.zhongyi.doctor.bean.CancelVisitBean;
import com.solnemex.zhongyi.doctor.bean.CommitVisitBean;
import com.solnemex.zhongyi.doctor.bean.VisitOrderDetailBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

public class VisitDetailPresenter extends XPresent<VisitDetailActivity> {
    /**
     * Passes the full VisitOrderDetailBean to the activity on success; nothing is cached here, so
     * each call fetches again.
     */
    public void getVisitOrderDetail(int id) {
        getV().showLoadDialog();
        // bindToLifecycle ties the subscription to the activity, so its callbacks stop once the
        // activity's lifecycle ends and getV() calls do not run on a finished screen.
        HttpRequest.getApiService().getVisitOrderDetail(id)
                .compose(XApi.<VisitOrderDetailBean>getApiTransformer())
                .compose(XApi.<VisitOrderDetailBean>getScheduler())
                .compose(getV().<VisitOrderDetailBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<VisitOrderDetailBean>() {
                    @Override
                    public void onNext(VisitOrderDetailBean visitOrderDetailBean) {
                        getV().dissmissLoadingDialog();
                        if (visitOrderDetailBean.getErrorCode() == 0) {
                            getV().getVisitOrderDetailSucceed(visitOrderDetailBean);
                        } else if (visitOrderDetailBean.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(visitOrderDetailBean.getMsg());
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
     * Takes only the order id; the CommitVisitBean from a successful reply goes unchanged to
     * commitVisitOrderSucceed.
     */
    public void commitVisitOrder(int id) {
        getV().showLoadDialog();
        HttpRequest.getApiService().commitVisitOrder(id)
                .compose(XApi.<CommitVisitBean>getApiTransformer())
                .compose(XApi.<CommitVisitBean>getScheduler())
                .compose(getV().<CommitVisitBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<CommitVisitBean>() {
                    @Override
                    public void onNext(CommitVisitBean commitVisitBean) {
                        getV().dissmissLoadingDialog();
                        if (commitVisitBean.getErrorCode() == 0) {
                            getV().commitVisitOrderSucceed(commitVisitBean);
                        } else if (commitVisitBean.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(commitVisitBean.getMsg());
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
     * cancleReason is sent as given, with no empty or length check here; if the server answers
     * with a code other than 0 or 2, its msg is shown through showTs.
     */
    public void cancleVisitOrder(int id, String cancleReason) {
        getV().showLoadDialog();
        HttpRequest.getApiService().cancleVisitOrder(id, cancleReason)
                .compose(XApi.<CancelVisitBean>getApiTransformer())
                .compose(XApi.<CancelVisitBean>getScheduler())
                .compose(getV().<CancelVisitBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<CancelVisitBean>() {
                    @Override
                    public void onNext(CancelVisitBean cancelVisitBean) {
                        getV().dissmissLoadingDialog();
                        if (cancelVisitBean.getErrorCode() == 0) {
                            getV().cancleVisitOrderSucceed(cancelVisitBean);
                        } else if (cancelVisitBean.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(cancelVisitBean.getMsg());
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
     * Refusing uses its own endpoint but the same CancelVisitBean reply type and the same
     * cancleVisitOrderSucceed callback as cancelling, so the activity handles a successful refusal
     * exactly as a cancellation.
     */
    public void refuseVisitOrder(int id, String refuseReason) {
        getV().showLoadDialog();
        HttpRequest.getApiService().refuseVisitOrder(id, refuseReason)
                .compose(XApi.<CancelVisitBean>getApiTransformer())
                .compose(XApi.<CancelVisitBean>getScheduler())
                .compose(getV().<CancelVisitBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<CancelVisitBean>() {
                    @Override
                    public void onNext(CancelVisitBean cancelVisitBean) {
                        getV().dissmissLoadingDialog();
                        if (cancelVisitBean.getErrorCode() == 0) {
                            getV().cancleVisitOrderSucceed(cancelVisitBean);
                        } else if (cancelVisitBean.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(cancelVisitBean.getMsg());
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
