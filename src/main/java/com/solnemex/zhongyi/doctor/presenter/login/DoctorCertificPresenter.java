/*
 * Drives the doctor certification screen: it reads the current user, uploads a file, submits the
 * full doctor profile and can log in. Every call opens a loading dialog and goes through the
 * shared API service with the library's API transformer, scheduler and lifecycle binding. The
 * dialog is closed on failure or response. The user and profile calls map error code 0 to success,
 * 2 to the login screen and others to the server message. Login has no code 2 branch, and upload
 * judges success by a state string rather than an error code.
 */
package com.solnemex.zhongyi.doctor.presenter.login;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.login.DoctorCertificActivity;
import com.solnemex.zhongyi.doctor.bean.DoctorInfoBean;
import com.solnemex.zhongyi.doctor.bean.LoginBean;
import com.solnemex.zhongyi.doctor.bean.LoginUserBean;
import com.solnemex.zhongyi.doctor.bean.UploadBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;
import com.solnemex.zhongyi.doctor.util.SharePreferenceUtil;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DoctorCertificPresenter extends XPresent<DoctorCertificActivity> {
    /**
     * The result goes to getLoginUserSucceed. The presenter has no fields and keeps no copy, so
     * each call fetches the user again.
     */
    public void getLoginUser() {
        getV().showLoadDialog();
        HttpRequest.getApiService()
                .getLoginUser()
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<LoginUserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<LoginUserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().dissmissLoadingDialog();
                        getV().showTs(error.getMessage());
                    }

                    @Override
                    public void onNext(LoginUserBean result) {
                        getV().dissmissLoadingDialog();
                        if (result.getErrorCode() == 0) {
                            getV().getLoginUserSucceed(result);
                        } else if (result.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(result.getMsg());
                        }
                    }
                });
    }

    /**
     * The whole file is sent as one multipart part, and its file name on the request comes from
     * file.getName(). The file is read when OkHttp writes the request body, so it has to exist and
     * stay readable until the upload is sent.
     */
    public void Upload(File file) {
        getV().showLoadDialog();
        // 创建 RequestBody，用于封装 构建RequestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // MultipartBody.Part  和后端约定好Key，这里的partName是用upfile
        MultipartBody.Part part = MultipartBody.Part.createFormData("upfile", file.getName(), requestBody);
        HttpRequest.getApiService()
                .upload(part)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<UploadBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UploadBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().dissmissLoadingDialog();
                        getV().showTs(error.getMessage());
                    }

                    @Override
                    public void onNext(UploadBean result) {
                        getV().dissmissLoadingDialog();
                        // Success requires getState() to match "SUCCESS" exactly, case included.
                        // For example, "success" or any other state shows getMsg(), and this
                        // callback has no login redirect.
                        if (result.getState().equals("SUCCESS")) {
                            getV().uploadFileSucceed(result);
                        } else {
                            getV().showTs(result.getMsg());
                        }
                    }
                });

    }

    /**
     * Thirty string values, fees, flags and coordinates included, are forwarded to the service in
     * the order they are declared. A new field must go at the same position in both lists, or
     * values land in the wrong slots.
     */
    public void doctorInfoUpdate(String departmentName, String departmentId, String hospital, String hospitalId, String introduction, String post, String title, String titleDetail,
                                 String major, String goodAtSubject, String licencePic, String cityCode, String askFlag, String bookFlag, String visitFlag, String askFee, String bookFee,
                                 String visitFee, String seeAddress, String visitStartAddress, String consultingRoom, String idCardBack, String idCardFront, String idCardHand, String lat,
                                 String lon, String symptomIdList, String cityName, String postId, String majorIdList) {
        getV().showLoadDialog();
        HttpRequest.getApiService().doctorInfoUpdate(departmentName, departmentId, hospital, hospitalId, introduction, post, title, titleDetail, major, goodAtSubject,
                licencePic, cityCode, askFlag, bookFlag, visitFlag, askFee, bookFee, visitFee, seeAddress, visitStartAddress, consultingRoom, idCardBack, idCardFront, idCardHand, lat,
                lon, symptomIdList, cityName, postId, majorIdList)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<DoctorInfoBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<DoctorInfoBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().dissmissLoadingDialog();
                        getV().showTs(error.getMessage());
                    }

                    @Override
                    public void onNext(DoctorInfoBean result) {
                        getV().dissmissLoadingDialog();
                        if (result.getErrorCode() == 0) {
                            // The success callback receives no data. The DoctorInfoBean is only
                            // read for its error code and message.
                            getV().doctorInfoUpdateSucceed();
                        } else if (result.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(result.getMsg());
                        }
                    }
                });
    }

    /**
     * The app version is read from SharePreferenceUtil.getVersionName() and sent as the first
     * argument, ahead of the caller's values.
     */
    public void toLogin(String loginName, String password, String portalUserType, String verificationCode, String registrationId) {
        getV().showLoadDialog();
        HttpRequest.getApiService()
                .toLogin(SharePreferenceUtil.getVersionName(), loginName, password, portalUserType, verificationCode, registrationId)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<LoginBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<LoginBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().dissmissLoadingDialog();
                        getV().showTs(error.getMessage());
                    }

                    @Override
                    public void onNext(LoginBean result) {
                        getV().dissmissLoadingDialog();
                        // Unlike the other calls here, code 2 is not special. Every non-zero code,
                        // 2 included, shows the server message.
                        if (result.getErrorCode() == 0) {
                            getV().loginSucceed(result);
                        } else {
                            getV().showTs(result.getMsg());
                        }
                    }
                });
    }
}
