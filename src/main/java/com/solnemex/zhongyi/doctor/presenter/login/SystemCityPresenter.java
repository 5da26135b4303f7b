/*
 * Loads one page of the city list for SystemCityActivity, showing a loading dialog and closing it
 * in either callback. On errorCode 0 the whole reply goes to the view, 2 goes to the login screen,
 * and other codes or a network failure show the message.
 */
package com.solnemex.zhongyi.doctor.presenter.login;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.login.SystemCityActivity;
import com.solnemex.zhongyi.doctor.bean.SystemCityBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

public class SystemCityPresenter extends XPresent<SystemCityActivity> {
    public void getSystemCity(int pageNum,int pageSize){
        getV().showLoadDialog();
        // pageNum and pageSize pass through unchanged with a fixed true as the third argument.
        // Each call fetches a single page, so the view must request the next page itself.
        HttpRequest.getApiService().getSystemCity(pageNum,pageSize,true)
                .compose(XApi.<SystemCityBean>getApiTransformer())
                .compose(XApi.<SystemCityBean>getScheduler())
                .compose(getV().<SystemCityBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<SystemCityBean>() {
                    @Override
                    public void onNext(SystemCityBean bean) {
                        getV().dissmissLoadingDialog();
                        if (bean.getErrorCode()==0){
                            getV().getSystemCitySucceed(bean);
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
