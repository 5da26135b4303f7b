/*
 * Loads a doctor's prescription templates with filter flags and deletes a prescription by id, for
 * PrescriptionTemplateActivity. Both methods show the loading dialog, call HttpRequest's API
 * service, apply XApi's API and scheduler transformers plus the view's lifecycle binding, then
 * subscribe. On a response the dialog is dismissed first; errorCode 0 calls the success callback,
 * 2 calls toLoginActivity, and any other value shows the server's msg. A NetError shows its
 * message. No state is kept between calls.
 */
package com.solnemex.zhongyi.doctor.presenter.template;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.template.PrescriptionTemplateActivity;
import com.solnemex.zhongyi.doctor.base.BaseBean;
import com.solnemex.zhongyi.doctor.bean.TemplateListBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

public class PrescriptionTemplatePresenter extends XPresent<PrescriptionTemplateActivity> {

    /**
     * pageNum and pageSize are forwarded as given, with no bounds check. The last API argument is
     * always false here, so callers cannot set it.
     */
    public void getTemplateList(int doctorUserId,String isTemplate,String isBook,String isAsk,String isVisit,int pageNum,int pageSize){
        // isTemplate, isBook, isAsk and isVisit are Strings, not booleans, and are sent unchanged.
        // doctorUserId picks whose templates are listed.
        getV().showLoadDialog();
        HttpRequest.getApiService()
                .getTemplateList(doctorUserId,isTemplate,isBook,isAsk,isVisit,pageNum,pageSize,false)
                .compose(XApi.<TemplateListBean>getApiTransformer())
                .compose(XApi.<TemplateListBean>getScheduler())
                .compose(getV().<TemplateListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<TemplateListBean>(){

                    @Override
                    public void onNext(TemplateListBean bean) {
                        getV().dissmissLoadingDialog();
                        if(bean.getErrorCode() == 0){
                            // The presenter keeps no page state, so the view decides whether a
                            // page replaces or extends the list it shows.
                            getV().getTemplateListSucceed(bean);
                        }else if(bean.getErrorCode() == 2){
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

    /**
     * prescriptionId is sent unchecked. A failure is shown as a toast, and the view's list is left
     * as it was.
     */
    public void deletePrescription(int prescriptionId){
        getV().showLoadDialog();
        HttpRequest.getApiService()
                .deletePrescription(prescriptionId)
                .compose(XApi.<BaseBean>getApiTransformer())
                .compose(XApi.<BaseBean>getScheduler())
                .compose(getV().<BaseBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean>(){

                    @Override
                    public void onNext(BaseBean bean) {
                        getV().dissmissLoadingDialog();
                        if(bean.getErrorCode() == 0){
                            // Success carries no id back, so the view must remember which item it
                            // asked to delete and remove or reload it itself.
                            getV().deletePrescriptionSucceed();
                        }else if(bean.getErrorCode() == 2){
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
