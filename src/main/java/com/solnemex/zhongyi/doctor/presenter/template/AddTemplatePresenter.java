package com.solnemex.zhongyi.doctor.presenter.template;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.template.AddTemplateActivity;
import com.solnemex.zhongyi.doctor.base.BaseBean;
import com.solnemex.zhongyi.doctor.bean.CreateAskBean;
import com.solnemex.zhongyi.doctor.bean.CreateVisitBean;
import com.solnemex.zhongyi.doctor.bean.DrugBean;
import com.solnemex.zhongyi.doctor.bean.DrugDetailBean;
import com.solnemex.zhongyi.doctor.bean.LoginUserBean;
import com.solnemex.zhongyi.doctor.bean.TemplateDetailBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

/**
 * Presenter for AddTemplateActivity. Every request has the same shape: show the loading dialog,
 * call the API, then map the reply's error code. Code 0 is success and goes to the matching view
 * callback. Code 2 sends the user to the login screen. Any other code shows the server message.
 * Network failures arrive in onFail and show the exception message.
 */
public class AddTemplatePresenter extends XPresent<AddTemplateActivity> {

    /**
     * Fetches the current user. isHistoryTo is not used here; it is handed back unchanged with the
     * result so the view can tell which action asked for it.
     */
    public void getLoginUser(boolean isHistoryTo){
        // Shown before subscribing. Every path below dismisses it: success, login redirect, server
        // message and onFail. A new branch must do the same or the dialog stays up.
        getV().showLoadDialog();
        // The scheduler transformer makes onNext and onFail, which touch the view, run on the main
        // thread. bindToLifecycle ties the subscription to the activity, so replies stop being
        // delivered once its lifecycle ends.
        HttpRequest.getApiService()
                .getLoginUser()
                .compose(XApi.<LoginUserBean>getApiTransformer())
                .compose(XApi.<LoginUserBean>getScheduler())
                .compose(getV().<LoginUserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<LoginUserBean>(){

                    @Override
                    public void onNext(LoginUserBean bean) {
                        // Dismissed before the error-code check so the dialog closes on all three
                        // branches, including the redirect to login.
                        getV().dissmissLoadingDialog();
                        if(bean.getErrorCode() == 0){
                            getV().getLoginUserSucceed(bean,isHistoryTo);
                        }else if(bean.getErrorCode() == 2){
                            // Code 2 is treated as needing a fresh login, so no message is shown;
                            // the view just goes to the login screen.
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
     * med_name and sortBy are sent as given. isOpen and isUrgent are int flags, not booleans,
     * matching the API signature.
     */
    public void getDrugList(String med_name,String sortBy,int isOpen,int isUrgent){
        getV().showLoadDialog();
        HttpRequest.getApiService()
                .getDrugList(med_name,sortBy,isOpen,isUrgent)
                .compose(XApi.<DrugBean>getApiTransformer())
                .compose(XApi.<DrugBean>getScheduler())
                .compose(getV().<DrugBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<DrugBean>(){

                    @Override
                    public void onNext(DrugBean bean) {
                        getV().dissmissLoadingDialog();
                        if(bean.getErrorCode() == 0){
                            getV().getDrugListSucceed(bean);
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
     * Loads one drug by id; on code 0 the whole bean goes to the view.
     */
    public void getDrugDetail(int drugId){
        getV().showLoadDialog();
        HttpRequest.getApiService()
                .getDrugDetail(drugId)
                .compose(XApi.<DrugDetailBean>getApiTransformer())
                .compose(XApi.<DrugDetailBean>getScheduler())
                .compose(getV().<DrugDetailBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<DrugDetailBean>(){

                    @Override
                    public void onNext(DrugDetailBean bean) {
                        getV().dissmissLoadingDialog();
                        if(bean.getErrorCode() == 0){
                            getV().getDrugDetailSucceed(bean);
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
     * Creates a template from these twelve fields, passed to the API in this same order, so a
     * reordered parameter silently lands in the wrong field. Success carries no data, so the view
     * gets a bare callback and must reload anything it shows.
     */
    public void newMedicineModel(String prescription_name,String pinyin, String alias, String remarks, String dispensary_remark,boolean tips, String custom_treatment,String ageRange,String pregnancyRemark,String doctor_remark,String effects,String crowd){
        getV().showLoadDialog();
        HttpRequest.getApiService()
                .newMedicineModel(prescription_name,pinyin,alias,remarks,dispensary_remark,tips,custom_treatment,ageRange,pregnancyRemark,doctor_remark,effects,crowd)
                .compose(XApi.<BaseBean>getApiTransformer())
                .compose(XApi.<BaseBean>getScheduler())
                .compose(getV().<BaseBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean>(){

                    @Override
                    public void onNext(BaseBean bean) {
                        getV().dissmissLoadingDialog();
                        if(bean.getErrorCode() == 0){
                            getV().newMedicineModelSucceed();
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
     * Ask, visit and book orders take the same patient and template fields; only the ask order
     * also sends drugAttribute. templateId and isFromTemplate are forwarded with no check here.
     */
    public void createAskOrder(String patientName,String patientSex,String patientAge,String phone,String outHospitalNo,boolean isUrgency,String diagnosis,
                               String symptom,String dredgeSuggest,String role,String templateId,boolean isFromTemplate,String drugAttribute){
        getV().showLoadDialog();
        HttpRequest.getApiService()
                .createAskOrder(patientName,patientSex,patientAge,phone,outHospitalNo,isUrgency,diagnosis,symptom,dredgeSuggest,role,templateId,isFromTemplate,drugAttribute)
                .compose(XApi.<CreateAskBean>getApiTransformer())
                .compose(XApi.<CreateAskBean>getScheduler())
                .compose(getV().<CreateAskBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<CreateAskBean>(){

                    @Override
                    public void onNext(CreateAskBean bean) {
                        getV().dissmissLoadingDialog();
                        if(bean.getErrorCode() == 0){
                            getV().createAskOrderSucceed(bean);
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

    public void createVisitOrder(String patientName,String patientSex,String patientAge,String phone,String outHospitalNo,boolean isUrgency,String diagnosis,
                               String symptom,String dredgeSuggest,String role,String templateId,boolean isFromTemplate){
        getV().showLoadDialog();
        HttpRequest.getApiService()
                .createVisitOrder(patientName,patientSex,patientAge,phone,outHospitalNo,isUrgency,diagnosis,symptom,dredgeSuggest,role,templateId,isFromTemplate)
                .compose(XApi.<CreateVisitBean>getApiTransformer())
                .compose(XApi.<CreateVisitBean>getScheduler())
                .compose(getV().<CreateVisitBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<CreateVisitBean>(){

                    @Override
                    public void onNext(CreateVisitBean bean) {
                        getV().dissmissLoadingDialog();
                        if(bean.getErrorCode() == 0){
                            getV().createVisitOrderSucceed(bean);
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
     * Book orders reply with CreateVisitBean, the same type as visit orders, but success is
     * reported to createBookOrderSucceed.
     */
    public void createBookOrder(String patientName,String patientSex,String patientAge,String phone,String outHospitalNo,boolean isUrgency,String diagnosis,
                               String symptom,String dredgeSuggest,String role,String templateId,boolean isFromTemplate){
        getV().showLoadDialog();
        HttpRequest.getApiService()
                .createBookOrder(patientName,patientSex,patientAge,phone,outHospitalNo,isUrgency,diagnosis,symptom,dredgeSuggest,role,templateId,isFromTemplate)
                .compose(XApi.<CreateVisitBean>getApiTransformer())
                .compose(XApi.<CreateVisitBean>getScheduler())
                .compose(getV().<CreateVisitBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<CreateVisitBean>(){

                    @Override
                    public void onNext(CreateVisitBean bean) {
                        getV().dissmissLoadingDialog();
                        if(bean.getErrorCode() == 0){
                            getV().createBookOrderSucceed(bean);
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
     * Edits the template with medicineModelId. Unlike newMedicineModel it sends no
     * custom_treatment, so that field cannot be changed through this call.
     */
    public void editMedicineModel(int medicineModelId,String prescription_name,String pinyin, String alias, String remarks, String dispensary_remark,boolean tips,String ageRange,String pregnancyRemark,String doctor_remark,String effects,String crowd){
        getV().showLoadDialog();
        HttpRequest.getApiService()
                .editMedicineModel(medicineModelId,prescription_name,pinyin,alias,remarks,dispensary_remark,tips,ageRange,pregnancyRemark,doctor_remark,effects,crowd)
                .compose(XApi.<BaseBean>getApiTransformer())
                .compose(XApi.<BaseBean>getScheduler())
                .compose(getV().<BaseBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean>(){

                    @Override
                    public void onNext(BaseBean bean) {
                        getV().dissmissLoadingDialog();
                        if(bean.getErrorCode() == 0){
                            getV().editMedicineModelSucceed();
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
     * Loads one template; on code 0 the whole bean is handed to the view.
     */
    public void getTemplateDetail(int templateId){
        getV().showLoadDialog();
        HttpRequest.getApiService()
                .getTemplateDetail(templateId)
                .compose(XApi.<TemplateDetailBean>getApiTransformer())
                .compose(XApi.<TemplateDetailBean>getScheduler())
                .compose(getV().<TemplateDetailBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<TemplateDetailBean>(){

                    @Override
                    public void onNext(TemplateDetailBean bean) {
                        getV().dissmissLoadingDialog();
                        if(bean.getErrorCode() == 0){
                            getV().getTemplateDetailSucceed(bean);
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
