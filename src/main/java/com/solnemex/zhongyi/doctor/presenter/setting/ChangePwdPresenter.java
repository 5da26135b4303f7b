/*
 * Sends a password change to the server and reports the result to the change-password screen.
 * updatePwd forwards the old password, the new one and its repeated entry unchanged, so no check
 * that the two new entries match is made here. The reply is routed by error code after the loading
 * dialog closes.
 */
package com.solnemex.zhongyi.doctor.presenter.setting;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.setting.ChangPwdActivity;
import com.solnemex.zhongyi.doctor.base.BaseBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

public class ChangePwdPresenter extends XPresent<ChangPwdActivity> {

    public void updatePwd(String oldPassword, String newPassword, String repeatedInputPwd){
        getV().showLoadDialog();
        HttpRequest.getApiService().updatePwd(oldPassword,newPassword,repeatedInputPwd)
                .compose(XApi.<BaseBean>getApiTransformer())
                .compose(XApi.<BaseBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        getV().dissmissLoadingDialog();
                        if (baseBean.getErrorCode()==0){
                            // Success passes the BaseBean itself to the view rather than a derived
                            // value.
                            getV().updatePwdSucceed(baseBean);
                        }else if (baseBean.getErrorCode()==2){
                            // Code 2 sends the user to log in again instead of showing an error
                            // message.
                            getV().toLoginActivity();
                        }else {
                            getV().showTs(baseBean.getMsg());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // Transport failures close the dialog and show the error message, and
                        // updatePwdSucceed is not called.
                        getV().dissmissLoadingDialog();
                        getV().showTs(error.getMessage());
                    }
                });
    }
}
