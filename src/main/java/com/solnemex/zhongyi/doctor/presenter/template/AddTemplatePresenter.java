/*
 * Sends the prescription-template screen's network requests: fetch the logged-in user, search
 * drugs and load drug detail, create, edit and load templates, and create ask, visit and book
 * orders from a prescription. Each public method follows one path: show the loading dialog, call
 * the matching method on HttpRequest's API service, apply XApi's API transformer, XApi's scheduler
 * transformer and the view's lifecycle binding, then subscribe. The subscriber dismisses the
 * dialog first, then branches on errorCode: 0 hands the result to the matching Succeed callback on
 * AddTemplateActivity, 2 calls toLoginActivity, and any other value shows the bean's msg. A
 * NetError shows its message instead. The presenter holds no fields, so each call stands alone and
 * can be made in any order.
 */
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

public class AddTemplatePresenter extends XPresent<AddTemplateActivity> {

    /**
     * isHistoryTo is never sent to the server; it is only passed back to getLoginUserSucceed, so
     * the view can pick what to do after the same request.
     */
    public void getLoginUser(boolean isHistoryTo){
        // The dialog is shown before subscribing, and each way out below (the three onNext
        // branches and onFail) dismisses it.
        getV().showLoadDialog();
        // The transformers run in this order: API transformer, then scheduler, then lifecycle
        // binding. If the activity's lifecycle ends first, the binding stops the stream, and
        // neither callback below runs.
        HttpRequest.getApiService()
                .getLoginUser()
                .compose(XApi.<LoginUserBean>getApiTransformer())
                .compose(XApi.<LoginUserBean>getScheduler())
                .compose(getV().<LoginUserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<LoginUserBean>(){

                    @Override
                    public void onNext(LoginUserBean bean) {
                        // The dialog is dismissed before branching, so it is already closed when
                        // the view navigates or shows a toast.
                        getV().dissmissLoadingDialog();
                        // errorCode picks one branch. For example, 0 goes to the success callback,
                        // 2 to toLoginActivity, and 5 (or any other value) to showTs with the
                        // server's msg.
                        if(bean.getErrorCode() == 0){
                            getV().getLoginUserSucceed(bean,isHistoryTo);
                        }else if(bean.getErrorCode() == 2){
                            getV().toLoginActivity();
                        }else {
                            getV().showTs(bean.getMsg());
                        }
                    }

                    // ApiSubscriber routes request failures here as a NetError. Only its message
                    // is shown, and no retry is made.
                    @Override
                    protected void onFail(NetError e) {
                        getV().dissmissLoadingDialog();
                        getV().showTs(e.getMessage());
                    }
                });
    }

    /**
     * name and firstLetter are sent as given. pageNum and pageSize are ints,
     * matching the API signature.
     */
    public void getDrugList(String name,String firstLetter,int pageNum,int pageSize){
        // The presenter keeps no page state. Each call sends exactly the pageNum it is given, and
        // the view tracks which page comes next.
        getV().showLoadDialog();
        HttpRequest.getApiService()
                .getDrugList(name,firstLetter,pageNum,pageSize)
                .compose(XApi.<DrugBean>getApiTransformer())
                .compose(XApi.<DrugBean>getScheduler())
                .compose(getV().<DrugBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<DrugBean>(){

                    @Override
                    public void onNext(DrugBean bean) {
                        getV().dissmissLoadingDialog();
                        if(bean.getErrorCode() == 0){
                            // The whole DrugBean is handed over. Appending to or replacing the
                            // current list is up to getDrugListSucceed.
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
     * drugId is sent unchecked. A bad id comes back as a non-zero errorCode or a NetError and is
     * shown as a toast.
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
     * All twelve values go to the API in the order listed, and most of them are Strings. Swapping
     * two String arguments at a call site still compiles but sends values in the wrong fields.
     */
    public void newMedicineModel(String medicineJson,String type, String imageUrl, String dose, String drupType,boolean cookingByUser, String firstCookMethod,String secondCookMethod,String doctorRemark,String specialRemark,String templateName,String otcDrugs){
        getV().showLoadDialog();
        HttpRequest.getApiService()
                .newMedicineModel(medicineJson,type,imageUrl,dose,drupType,cookingByUser,firstCookMethod,secondCookMethod,doctorRemark,specialRemark,templateName,otcDrugs)
                .compose(XApi.<BaseBean>getApiTransformer())
                .compose(XApi.<BaseBean>getScheduler())
                .compose(getV().<BaseBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean>(){

                    @Override
                    public void onNext(BaseBean bean) {
                        getV().dissmissLoadingDialog();
                        if(bean.getErrorCode() == 0){
                            // Success carries no bean. The view only learns that the template was
                            // saved and must refresh any list it shows.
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
     * Ask, visit and book orders take the same prescription fields; only the ask order
     * also sends otcDrugs. buyerUserId and isTemplate are forwarded with no check here.
     */
    public void createAskOrder(String medicineJson,String type,String imageUrl,String dose,String drupType,boolean cookingByUser,String firstCookMethod,
                               String secondCookMethod,String doctorRemark,String specialRemark,String buyerUserId,boolean isTemplate,String otcDrugs){
        // The loading dialog is shown before the order request and is closed in onNext or onFail.
        getV().showLoadDialog();
        HttpRequest.getApiService()
                .createAskOrder(medicineJson,type,imageUrl,dose,drupType,cookingByUser,firstCookMethod,secondCookMethod,doctorRemark,specialRemark,buyerUserId,isTemplate,otcDrugs)
                .compose(XApi.<CreateAskBean>getApiTransformer())
                .compose(XApi.<CreateAskBean>getScheduler())
                .compose(getV().<CreateAskBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<CreateAskBean>(){

                    @Override
                    public void onNext(CreateAskBean bean) {
                        getV().dissmissLoadingDialog();
                        if(bean.getErrorCode() == 0){
                            // The CreateAskBean is passed on so the view can read what the server
                            // returns for the new order.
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

    /**
     * This call names the order by orderId, while createAskOrder names the buyer by buyerUserId.
     * It returns the same CreateVisitBean type that createBookOrder uses.
     */
    public void createVisitOrder(String medicineJson,String type,String imageUrl,String dose,String drupType,boolean cookingByUser,String firstCookMethod,
                               String secondCookMethod,String doctorRemark,String specialRemark,String orderId,boolean isTemplate){
        getV().showLoadDialog();
        HttpRequest.getApiService()
                .createVisitOrder(medicineJson,type,imageUrl,dose,drupType,cookingByUser,firstCookMethod,secondCookMethod,doctorRemark,specialRemark,orderId,isTemplate)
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
     * The parameters and bean type are the same as createVisitOrder. Only the API endpoint and the
     * success callback differ, so calling the wrong one compiles but creates the other kind of
     * order.
     */
    public void createBookOrder(String medicineJson,String type,String imageUrl,String dose,String drupType,boolean cookingByUser,String firstCookMethod,
                               String secondCookMethod,String doctorRemark,String specialRemark,String orderId,boolean isTemplate){
        getV().showLoadDialog();
        HttpRequest.getApiService()
                .createBookOrder(medicineJson,type,imageUrl,dose,drupType,cookingByUser,firstCookMethod,secondCookMethod,doctorRemark,specialRemark,orderId,isTemplate)
                .compose(XApi.<CreateVisitBean>getApiTransformer())
                .compose(XApi.<CreateVisitBean>getScheduler())
                .compose(getV().<CreateVisitBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<CreateVisitBean>(){

                    @Override
                    public void onNext(CreateVisitBean bean) {
                        getV().dissmissLoadingDialog();
                        if(bean.getErrorCode() == 0){
                            // Results go to createBookOrderSucceed, not createVisitOrderSucceed,
                            // even though the bean type is the same.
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
     * otcDrugs, so that field cannot be changed through this call.
     */
    public void editMedicineModel(int medicineModelId,String medicineJson,String type, String imageUrl, String dose, String drupType,boolean cookingByUser,String firstCookMethod,String secondCookMethod,String doctorRemark,String specialRemark,String templateName){
        getV().showLoadDialog();
        // medicineModelId comes first and picks the template to change. The other fields follow
        // the same order as newMedicineModel, without otcDrugs.
        HttpRequest.getApiService()
                .editMedicineModel(medicineModelId,medicineJson,type,imageUrl,dose,drupType,cookingByUser,firstCookMethod,secondCookMethod,doctorRemark,specialRemark,templateName)
                .compose(XApi.<BaseBean>getApiTransformer())
                .compose(XApi.<BaseBean>getScheduler())
                .compose(getV().<BaseBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean>(){

                    @Override
                    public void onNext(BaseBean bean) {
                        getV().dissmissLoadingDialog();
                        if(bean.getErrorCode() == 0){
                            // As with newMedicineModel, success passes no data, so the view must
                            // reload the template if it needs the saved values.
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
     * templateId is sent as given. The detail comes back through getTemplateDetailSucceed, or as a
     * toast or a login redirect under the same errorCode rules as the other requests.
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
