/*
 * Serves the settings screen with three independent server calls: logging out, fetching a medicine
 * certificate text and fetching version information. Each method shows the loading dialog, sends
 * its request through the API, scheduler and lifecycle transformers, and dismisses the dialog
 * before acting on the reply. A reply with error code 0 reaches a method-specific success
 * callback, code 2 opens login, and other codes show the server message. Transport failures show
 * the error message. The methods share no fields, so each call carries only its own arguments into
 * its callbacks.
 */
package com.solnemex.zhongyi.doctor.presenter.setting;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.setting.SettingActivity;
import com.solnemex.zhongyi.doctor.base.BaseBean;
import com.solnemex.zhongyi.doctor.bean.StringBean;
import com.solnemex.zhongyi.doctor.bean.VersionsBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

public class SettingPresenter  extends XPresent<SettingActivity> {

    /**
     * Success calls logoutSucceed without passing the reply, so the logout response is used only
     * for its error code and, on other codes, its message.
     */
    public void logout(){
        getV().showLoadDialog();
        HttpRequest.getApiService().logout()
                .compose(XApi.<BaseBean>getApiTransformer())
                .compose(XApi.<BaseBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        getV().dissmissLoadingDialog();
                        if (baseBean.getErrorCode()==0){
                            getV().logoutSucceed();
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
     * On code 0 the certificate reply, a StringBean, is handed whole to the view.
     */
    public void getMedicineCertificate() {
        getV().showLoadDialog();
        HttpRequest.getApiService().getMedicineCertificate()
                .compose(XApi.<StringBean>getApiTransformer())
                .compose(XApi.<StringBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<StringBean>() {
                    @Override
                    public void onNext(StringBean baseBean) {
                        getV().dissmissLoadingDialog();
                        if (baseBean.getErrorCode() == 0) {
                            getV().getMedicineCertificateSucceed(baseBean);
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
     * type is final because the anonymous subscriber reads it later. It is passed back with the
     * result so the view can match the reply to the request.
     */
    public void getVersionsInfo(final String type){
        getV().showLoadDialog();
        // The platform is fixed as the string ANDROID, and the constants 0 and 10 fill the last
        // two arguments. For example, getVersionsInfo("x") sends ("x", "ANDROID", 0, 10).
        HttpRequest.getApiService().getVersionsInfo( type, "ANDROID", 0, 10)
                .compose(XApi.<VersionsBean>getApiTransformer())
                .compose(XApi.<VersionsBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<VersionsBean>() {
                    @Override
                    public void onNext(VersionsBean baseBean) {
                        getV().dissmissLoadingDialog();
                        if (baseBean.getErrorCode()==0){
                            getV().getVersionsInfoSucceed(baseBean,type);
                        }else if (baseBean.getErrorCode()==2){
                            getV().toLoginActivity();
                        }else {
                            getV().showTs(baseBean.getMsg());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // A failed version request shows only the error message.
                        // getVersionsInfoSucceed does not run, so the view never receives type on
                        // this path.
                        getV().dissmissLoadingDialog();
                        getV().showTs(error.getMessage());
                    }
                });
    }

}
