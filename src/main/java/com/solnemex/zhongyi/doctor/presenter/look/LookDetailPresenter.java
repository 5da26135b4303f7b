/*
 * Handles a single appointment order for LookDetailActivity: it loads the order's details by order
 * id or by a code, and accepts, cancels or refuses the order. All five methods open the loading
 * dialog and send one request through the XApi transformer, scheduler and lifecycle binding. Each
 * then closes the dialog at the top of both onNext and onFail. On errorCode 0 the call succeeds, 2
 * sends the user to the login screen, and anything else shows the server's message. The three
 * actions pass nothing from the reply; on success they call refreshView and leave the reload to
 * the view.
 */
package com.solnemex.zhongyi.doctor.presenter.look;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.code.LookDetailActivity;
import com.solnemex.zhongyi.doctor.base.BaseBean;
import com.solnemex.zhongyi.doctor.bean.VisitOrderDetailBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

public class LookDetailPresenter extends XPresent<LookDetailActivity> {

    //获取预约订单详情
    public void getLookOrderDetail(int orderId){
        getV().showLoadDialog();
        // Fetches by numeric order id. The reply reaches the same success callback as the code
        // lookup below.
        HttpRequest.getApiService().getLookOrderDetail(orderId)
                .compose(XApi.<VisitOrderDetailBean>getApiTransformer())
                .compose(XApi.<VisitOrderDetailBean>getScheduler())
                .compose(getV().<VisitOrderDetailBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<VisitOrderDetailBean>() {
                    @Override
                    public void onNext(VisitOrderDetailBean bean) {
                        getV().dissmissLoadingDialog();
                        // The dialog is dismissed before branching, so it is already closed even
                        // when code 2 navigates away.
                        if (bean.getErrorCode()==0){
                            getV().getLookOrderDetailSucceed(bean);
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

    //验证码获取预约订单详情
    public void getLookDetailByCode(String code){
        getV().showLoadDialog();
        // Looks the order up by a code instead of an id, yet delivers the same
        // VisitOrderDetailBean to getLookOrderDetailSucceed. The view therefore cannot tell which
        // lookup produced the result.
        HttpRequest.getApiService().getLookDetailByCode(code)
                .compose(XApi.<VisitOrderDetailBean>getApiTransformer())
                .compose(XApi.<VisitOrderDetailBean>getScheduler())
                .compose(getV().<VisitOrderDetailBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<VisitOrderDetailBean>() {
                    @Override
                    public void onNext(VisitOrderDetailBean bean) {
                        getV().dissmissLoadingDialog();
                        if (bean.getErrorCode()==0){
                            getV().getLookOrderDetailSucceed(bean);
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

    //确定接诊
    public void commitBookOrder(int orderId){
        getV().showLoadDialog();
        // Accepting sends only the order id; unlike cancelling and refusing, it attaches no reason
        // text.
        HttpRequest.getApiService().commitBookOrder(orderId)
                .compose(XApi.<BaseBean>getApiTransformer())
                .compose(XApi.<BaseBean>getScheduler())
                .compose(getV().<BaseBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        getV().dissmissLoadingDialog();
                        if (bean.getErrorCode()==0){
                            // Success passes nothing from the reply to the view; refreshView is
                            // the only signal.
                            getV().refreshView();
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
    //取消接诊
    public void cancleBookOrder(int orderId,String desc){
        getV().showLoadDialog();
        // desc is sent with the order id as given; nothing here checks whether the reason is empty
        // or null.
        HttpRequest.getApiService().cancleBookOrder(orderId,desc)
                .compose(XApi.<BaseBean>getApiTransformer())
                .compose(XApi.<BaseBean>getScheduler())
                .compose(getV().<BaseBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        getV().dissmissLoadingDialog();
                        if (bean.getErrorCode()==0){
                            getV().refreshView();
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
    //拒绝预约
    public void refusseBookOrder(int orderId,String desc){
        getV().showLoadDialog();
        // Refusing follows the same flow as cancelling through its own service call, and both end
        // in refreshView on success.
        HttpRequest.getApiService().refusseBookOrder(orderId,desc)
                .compose(XApi.<BaseBean>getApiTransformer())
                .compose(XApi.<BaseBean>getScheduler())
                .compose(getV().<BaseBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        getV().dissmissLoadingDialog();
                        if (bean.getErrorCode()==0){
                            getV().refreshView();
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
