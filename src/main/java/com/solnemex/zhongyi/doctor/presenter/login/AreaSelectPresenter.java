/*
 * Loads provinces, and then a province's cities, for the area picker, with one request per call.
 * getCity takes a province id, such as one picked from a getProvince result, so the view drives
 * the order: first the province list, then a city list for each pick. Each request shows a loading
 * dialog, runs through the library's API transformer, scheduler and lifecycle binding, and closes
 * the dialog on failure or response. Error code 0 forwards the bean, 2 goes to the login screen,
 * and other codes show the server message.
 */
package com.solnemex.zhongyi.doctor.presenter.login;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.login.ProvinceActivity;
import com.solnemex.zhongyi.doctor.bean.CityBean;
import com.solnemex.zhongyi.doctor.bean.ProvinceBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

public class AreaSelectPresenter extends XPresent<ProvinceActivity> {
    /**
     * The result arrives later through getProvinceSucceed. The method itself returns as soon as it
     * has subscribed.
     */
    public void getProvince(){
        getV().showLoadDialog();
        HttpRequest.getApiService()
                .getProvince()
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<ProvinceBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ProvinceBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Transport or transformer failures only show their message. The view
                        // receives no province data in this case.
                        getV().dissmissLoadingDialog();
                        getV().showTs(error.getMessage());
                    }

                    @Override
                    public void onNext(ProvinceBean result) {
                        getV().dissmissLoadingDialog();
                        if (result.getErrorCode() == 0) {
                            getV().getProvinceSucceed(result);
                        } else if (result.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        }else {
                            getV().showTs(result.getMsg());
                        }
                    }
                });
    }

    /**
     * province_id is passed on as given, with no null or empty check. The city list for it comes
     * back through getCitySucceed.
     */
    public void getCity(String province_id){
        getV().showLoadDialog();
        HttpRequest.getApiService()
                .getCity(province_id)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<CityBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<CityBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().dissmissLoadingDialog();
                        getV().showTs(error.getMessage());
                    }

                    @Override
                    public void onNext(CityBean result) {
                        getV().dissmissLoadingDialog();
                        // Only code 0 counts as success. For example, code 1 falls to the last
                        // branch and shows result.getMsg().
                        if (result.getErrorCode() == 0) {
                            getV().getCitySucceed(result);
                        } else if (result.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(result.getMsg());
                        }
                    }
                });
    }
}
