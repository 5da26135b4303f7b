/*
 * Looks up a visit order's details by the code the user enters and hands the result to
 * CodeActivity. getLookDetailByCode shows a loading dialog, sends the request, then routes the
 * reply by its error code: 0 passes the bean to the activity, 2 opens the login screen, and any
 * other code shows the server's msg as a toast. A network failure also closes the dialog and shows
 * the error's message.
 */
package com.solnemex.zhongyi.doctor.presenter.code;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.code.CodeActivity;
import com.solnemex.zhongyi.doctor.bean.VisitOrderDetailBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

public class CodePresenter extends XPresent<CodeActivity> {



    /**
     *------------------------------------订单---------------------------------------
     */
    /**
     * 就诊码检查就诊详情
     */
    public void getLookDetailByCode(String code) {
        getV().showLoadDialog();
        // The request is bound to the activity's lifecycle, so the callbacks below reach getV()
        // only while that binding is active.
        HttpRequest.getApiService().getLookDetailByCode(code)
                .compose(XApi.<VisitOrderDetailBean>getApiTransformer())
                .compose(XApi.<VisitOrderDetailBean>getScheduler())
                .compose(getV().<VisitOrderDetailBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<VisitOrderDetailBean>() {
                    @Override
                    public void onNext(VisitOrderDetailBean visitOrderDetailBean) {
                        getV().dissmissLoadingDialog();
                        if (visitOrderDetailBean.getErrorCode() == 0) {
                            getV().getLookOrderDetailSucceed(visitOrderDetailBean);
                        } else if (visitOrderDetailBean.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(visitOrderDetailBean.getMsg());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // The dialog is closed on failure as well as on success, so it does not
                        // stay on screen after a network error.
                        getV().dissmissLoadingDialog();
                        getV().showTs(error.getMessage());
                    }
                });
    }

}
