/*
 * Sends the add-symptom and add-major requests for AddIllnessActivity and reports each result back
 * to it. Both methods follow one pattern: show the loading dialog, run the API call through the
 * XApi transformer, the scheduler and the view's lifecycle binding, then dismiss the dialog and
 * branch on the server's error code. The view is reached through getV(), so calls are meant to be
 * made while the presenter is attached to the activity.
 */
package com.solnemex.zhongyi.doctor.adapter.info;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.info.AddIllnessActivity;
import com.solnemex.zhongyi.doctor.base.BaseBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

public class AddIllnessPresenter extends XPresent<AddIllnessActivity> {

    /**
     * The four strings go unchanged to the service's addSymptom call, and the dialog shown here is
     * closed again in either callback.
     */
    public void addSymptom(String symptom,String imgUrl,String summary,String keywords) {
        getV().showLoadDialog();
        // The chain unwraps the response, applies the XApi schedulers and is bound to the activity
        // lifecycle.
        HttpRequest.getApiService().addSymptom(symptom,imgUrl,summary,keywords)
                .compose(XApi.<BaseBean>getApiTransformer())
                .compose(XApi.<BaseBean>getScheduler())
                .compose(getV().<BaseBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean>() {

                    @Override
                    public void onNext(BaseBean baseBean) {
                        getV().dissmissLoadingDialog();
                        // Error code 0 reports success and 2 sends the user to the login screen.
                        // Any other value shows the server's message as a toast; code 1, for
                        // example, ends in showTs with getMsg().
                        if (baseBean.getErrorCode()==0){
                            getV().addSymptomSucceed();
                        }else if (baseBean.getErrorCode()==2){
                            getV().toLoginActivity();
                        }else {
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
     * Same flow as addSymptom but for a major's name and remark; success is reported through the
     * same addSymptomSucceed callback.
     */
    public void addMajor(String name,String remark) {
        getV().showLoadDialog();
        HttpRequest.getApiService().addMajor(name,remark)
                .compose(XApi.<BaseBean>getApiTransformer())
                .compose(XApi.<BaseBean>getScheduler())
                .compose(getV().<BaseBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean>() {

                    @Override
                    public void onNext(BaseBean baseBean) {
                        getV().dissmissLoadingDialog();
                        if (baseBean.getErrorCode()==0){
                            getV().addSymptomSucceed();
                        }else if (baseBean.getErrorCode()==2){
                            getV().toLoginActivity();
                        }else {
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


}
