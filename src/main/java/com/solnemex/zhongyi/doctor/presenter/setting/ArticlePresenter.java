/*
 * Fetches one of two text documents for the article screen, an about-us text or a doctor
 * agreement, each through its own service call. Both methods follow the same sequence: show a
 * loading dialog, request a StringBean, close the dialog, then branch on the error code. Both
 * report success through the same getArticleSucceed callback. The view therefore cannot tell from
 * that callback alone which request produced the text.
 */
package com.solnemex.zhongyi.doctor.presenter.setting;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.setting.ArticleActivity;
import com.solnemex.zhongyi.doctor.bean.StringBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

public class ArticlePresenter extends XPresent<ArticleActivity> {

    /**
     * Code 0 passes the bean to the view, code 2 opens the login screen, and any other code shows
     * the server message as a toast.
     */
    public void getAboutUs() {
        getV().showLoadDialog();
        HttpRequest.getApiService().getAboutUs()
                .compose(XApi.<StringBean>getApiTransformer())
                .compose(XApi.<StringBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<StringBean>() {
                    @Override
                    public void onNext(StringBean baseBean) {
                        getV().dissmissLoadingDialog();
                        if (baseBean.getErrorCode() == 0) {
                            getV().getArticleSucceed(baseBean);
                        } else if (baseBean.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(baseBean.getMsg());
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
     * Differs from getAboutUs only in the service method it calls. The reply handling and the
     * success callback are identical.
     */
    public void getDoctorAgreemen() {
        getV().showLoadDialog();
        HttpRequest.getApiService().getDoctorAgreemen()
                .compose(XApi.<StringBean>getApiTransformer())
                .compose(XApi.<StringBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<StringBean>() {
                    @Override
                    public void onNext(StringBean baseBean) {
                        getV().dissmissLoadingDialog();
                        if (baseBean.getErrorCode() == 0) {
                            getV().getArticleSucceed(baseBean);
                        } else if (baseBean.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(baseBean.getMsg());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // A failed request closes the dialog and shows the network error message,
                        // and no success callback runs.
                        getV().dissmissLoadingDialog();
                        getV().showTs(error.getMessage());
                    }
                });
    }

}
