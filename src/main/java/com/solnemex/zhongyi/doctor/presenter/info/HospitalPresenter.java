/*
 * Fetches a page of hospitals matching a name for the hospital screen. It shows the loading
 * dialog, then calls the API service through the XApi transformer, the XApi scheduler and the
 * activity's lifecycle binding. The reply's errorCode chooses among the success callback (0),
 * login (2) and a message (anything else).
 */
package com.solnemex.zhongyi.doctor.presenter.info;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.info.HospitalActivity;
import com.solnemex.zhongyi.doctor.bean.HospitalBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

public class HospitalPresenter extends XPresent<HospitalActivity> {

    /**
     * 获取医院列表
     */
    public void getHospitalList(String name,int  page,int  pageSize){
        getV().showLoadDialog();
        // name, page and pageSize are sent as given, with no range check here.
        HttpRequest.getApiService()
                .getHospitalList(name,page,pageSize)
                .compose(XApi.<HospitalBean>getApiTransformer())
                .compose(XApi.<HospitalBean>getScheduler())
                .compose(getV().<HospitalBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<HospitalBean>() {
                    @Override
                    public void onNext(HospitalBean hospitalBean) {
                        // The dialog closes before the branch, so it goes away for every outcome.
                        getV().dissmissLoadingDialog();
                        // Only errorCode 0 passes the HospitalBean to getHospitalListSucceed.
                        if(hospitalBean.getErrorCode()==0){
                            getV().getHospitalListSucceed(hospitalBean);
                        }else if(hospitalBean.getErrorCode()==2){
                            getV().toLoginActivity();
                        }else{
                            getV().showTs(hospitalBean.getMsg());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().dissmissLoadingDialog();
                        getV().showTs(error.getMessage());
                    }
                });
    }

}
