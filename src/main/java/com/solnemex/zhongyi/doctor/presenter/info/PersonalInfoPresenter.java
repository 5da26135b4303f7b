/*
 * Handles network calls for the personal-info screen: loading the logged-in user, sending the full
 * profile update, uploading a file, updating basic personal fields, updating department and title
 * data, and setting the post. Every method shows the loading dialog, runs an API service call
 * through the XApi transformer, the XApi scheduler and the activity's lifecycle binding, and
 * closes the dialog in both onNext and onFail. Most replies branch on errorCode, with 0 for
 * success, 2 for login and anything else for a message. The upload reply is judged by its state
 * string instead. The class has no fields, so each call is independent.
 */
package com.solnemex.zhongyi.doctor.presenter.info;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.info.PersonalInfoActivity;
import com.solnemex.zhongyi.doctor.bean.DoctorInfoBean;
import com.solnemex.zhongyi.doctor.bean.DoctorUpdataInfoBean;
import com.solnemex.zhongyi.doctor.bean.LoginUserBean;
import com.solnemex.zhongyi.doctor.bean.UpdateInfoBean;
import com.solnemex.zhongyi.doctor.bean.UploadBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * getV() in every method and callback returns the PersonalInfoActivity this presenter is attached
 * to, and that activity receives every result.
 */
public class PersonalInfoPresenter extends XPresent<PersonalInfoActivity> {

    /**
     * 获取当前登录用户详细信息
     */
    public void getLoginUser(){
        // This loads the current user; errorCode 0 passes the LoginUserBean to
        // getLoginUserSucceed.
        getV().showLoadDialog();
        HttpRequest.getApiService()
                .getLoginUser()
                .compose(XApi.<LoginUserBean>getApiTransformer())
                .compose(XApi.<LoginUserBean>getScheduler())
                .compose(getV().<LoginUserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<LoginUserBean>() {
                    @Override
                    public void onNext(LoginUserBean loginUserBean) {
                        // The dialog is closed first, so it is gone before the view navigates or
                        // shows a message.
                        getV().dissmissLoadingDialog();
                        if(loginUserBean.getErrorCode()==0){
                            getV().getLoginUserSucceed(loginUserBean);
                        }else if(loginUserBean.getErrorCode()==2){
                            getV().toLoginActivity();
                        }else{
                            getV().showTs(loginUserBean.getMsg());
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
     * 更新个人信息
     */
    public void doctorInfoUpdate(String departmentName, String departmentId, String hospital, String hospitalId, String introduction, String post, String title, String titleDetail, String major, String goodAtSubject, String licencePic, String cityCode, String askFlag,
                                 String bookFlag, String visitFlag, String askFee, String bookFee, String visitFee, String seeAddress, String visitStartAddress, String consultingRoom, String idCardBack,
                                 String idCardFront, String idCardHand, String lat, String lon,String  symptomIdList,String cityName, String postId, String majorIdList){
        // All arguments are positional strings, so their order must match the service method.
        getV().showLoadDialog();
        // The reply follows the same 0, 2 and other branching as getLoginUser. Only 0 reaches
        // doctorInfoUpdateSucceed.
        HttpRequest.getApiService()
                .doctorInfoUpdate(departmentName, departmentId, hospital, hospitalId, introduction, post, title, titleDetail, major, goodAtSubject, licencePic, cityCode, askFlag,
                        bookFlag, visitFlag, askFee, bookFee, visitFee, seeAddress, visitStartAddress, consultingRoom, idCardBack,
                        idCardFront, idCardHand, lat, lon,symptomIdList,cityName, postId, majorIdList)
                .compose(XApi.<DoctorInfoBean>getApiTransformer())
                .compose(XApi.<DoctorInfoBean>getScheduler())
                .compose(getV().<DoctorInfoBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<DoctorInfoBean>() {
                    @Override
                    public void onNext(DoctorInfoBean doctorInfoBean) {
                        getV().dissmissLoadingDialog();
                        if(doctorInfoBean.getErrorCode()==0){
                            getV().doctorInfoUpdateSucceed(doctorInfoBean);
                        }else if(doctorInfoBean.getErrorCode()==2){
                            getV().toLoginActivity();
                        }else{
                            getV().showTs(doctorInfoBean.getMsg());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // A failed update shows only the NetError message. The values that were
                        // passed are not kept for a retry.
                        getV().dissmissLoadingDialog();
                        getV().showTs(error.getMessage());
                    }
                });
    }

    /**
     * 上传文件
     */
    public void Upload(File file){
        // The dialog is shown before the request body is built, so it also covers preparing the
        // file part.
        getV().showLoadDialog();
        // The file is wrapped as the request body with type multipart/form-data.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part is sent under the form field name "upfile" and keeps the file's own name, so
        // the server receives the file under that field.
        MultipartBody.Part part = MultipartBody.Part.createFormData("upfile", file.getName(), requestFile);
        HttpRequest.getApiService()
                .upload(part)
                .compose(XApi.<UploadBean>getApiTransformer())
                .compose(XApi.<UploadBean>getScheduler())
                .compose(getV().<UploadBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UploadBean>() {
                    @Override
                    public void onNext(UploadBean uploadBean) {
                        getV().dissmissLoadingDialog();
                        // Upload success is judged by the state string "SUCCESS", not by
                        // errorCode. There is therefore no branch to login here, and any other
                        // state only shows the message.
                        if(uploadBean.getState().equals("SUCCESS")){
                            // The UploadBean goes to uploadFileSucceed, so the view can take the
                            // stored file's data from it, for example for headerImg.
                            getV().uploadFileSucceed(uploadBean);
                        }else {
                            getV().showTs(uploadBean.getMsg());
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
     * 更新医生与医院信息
     */
    public void updateInfo(String gender, String userName, String headerImg, String age, String signature){
        // The five values go out in the order gender, userName, headerImg, age, signature, all as
        // Strings.
        getV().showLoadDialog();
        // Only gender, userName, headerImg, age and signature are sent. Other profile fields are left to
        // doctorInfoUpdate and updateDoctorInfo.
        HttpRequest.getApiService()
                .updateInfo(gender, userName, headerImg, age, signature)
                .compose(XApi.<UpdateInfoBean>getApiTransformer())
                .compose(XApi.<UpdateInfoBean>getScheduler())
                .compose(getV().<UpdateInfoBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UpdateInfoBean>() {
                    @Override
                    public void onNext(UpdateInfoBean updateInfoBean) {
                        getV().dissmissLoadingDialog();
                        if(updateInfoBean.getErrorCode()==0){
                            // Code 0 calls updateInfoSucceed, which is a callback separate from
                            // the ones used by the two doctor-data updates.
                            getV().updateInfoSucceed(updateInfoBean);
                        }else if(updateInfoBean.getErrorCode()==2){
                            getV().toLoginActivity();
                        }else{
                            getV().showTs(updateInfoBean.getMsg());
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
     *更新职称信息
     */
    public void updateDoctorInfo(String departmentName, String departmentId, String hospital, String hospitalId, String post, String postId, String introduction, String seeAddress, String symptomIdList){
        // The nine String arguments must stay in this method's own order. The reply is a
        // DoctorUpdataInfoBean, not the DoctorInfoBean returned by doctorInfoUpdate.
        getV().showLoadDialog();
        // The parameter order here differs from doctorInfoUpdate: post and postId come before
        // introduction. Keep the call matched to this method's own service signature.
        HttpRequest.getApiService()
                .updateDoctorInfo(departmentName, departmentId, hospital, hospitalId, post, postId, introduction, seeAddress, symptomIdList)
                .compose(XApi.<DoctorUpdataInfoBean>getApiTransformer())
                .compose(XApi.<DoctorUpdataInfoBean>getScheduler())
                .compose(getV().<DoctorUpdataInfoBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<DoctorUpdataInfoBean>() {
                    @Override
                    public void onNext(DoctorUpdataInfoBean doctorUpdataInfoBean) {
                        getV().dissmissLoadingDialog();
                        if(doctorUpdataInfoBean.getErrorCode()==0){
                            // On errorCode 0 the bean goes to updateDoctorInfoSucceed.
                            getV().updateDoctorInfoSucceed(doctorUpdataInfoBean);
                        }else if(doctorUpdataInfoBean.getErrorCode()==2){
                            getV().toLoginActivity();
                        }else{
                            getV().showTs(doctorUpdataInfoBean.getMsg());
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
     * This sends only post and postId, using the same reply type and the same dialog and branching
     * as updateDoctorInfo.
     */
    public void setPost(String post, String postId ){
        getV().showLoadDialog();
        HttpRequest.getApiService()
                .setPost(post, postId)
                .compose(XApi.<DoctorUpdataInfoBean>getApiTransformer())
                .compose(XApi.<DoctorUpdataInfoBean>getScheduler())
                .compose(getV().<DoctorUpdataInfoBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<DoctorUpdataInfoBean>() {
                    @Override
                    public void onNext(DoctorUpdataInfoBean doctorUpdataInfoBean) {
                        getV().dissmissLoadingDialog();
                        if(doctorUpdataInfoBean.getErrorCode()==0){
                            // Success reuses updateDoctorInfoSucceed, so the view receives setPost
                            // and updateDoctorInfo results through one callback and cannot tell
                            // them apart by which method is called.
                            getV().updateDoctorInfoSucceed(doctorUpdataInfoBean);
                        }else if(doctorUpdataInfoBean.getErrorCode()==2){
                            getV().toLoginActivity();
                        }else{
                            getV().showTs(doctorUpdataInfoBean.getMsg());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // As in the other calls, a failure closes the dialog and shows only the
                        // NetError message.
                        getV().dissmissLoadingDialog();
                        getV().showTs(error.getMessage());
                    }
                });
    }
}
