/*
 * Submits feedback text to the server for the suggestion screen. ToAdvises shows a loading dialog
 * and sends the content unchanged. It then closes the dialog before handling either the reply or a
 * failure.
 */
package com.solnemex.zhongyi.doctor.presenter.setting;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.setting.SuggestActivity;
import com.solnemex.zhongyi.doctor.base.BaseBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

public class SuggestPresenter extends XPresent<SuggestActivity> {
    /**
     * The content is not checked here for being empty or null; it goes straight to the service
     * call.
     */
    public void ToAdvises(String content){
        getV().showLoadDialog();
        HttpRequest.getApiService().ToAdvises(content)
                .compose(XApi.<BaseBean>getApiTransformer())
                .compose(XApi.<BaseBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        getV().dissmissLoadingDialog();
                        if (baseBean.getErrorCode()==0){
                            // Success is signalled with no argument, so the reply's message is
                            // used only when the code is neither 0 nor 2.
                            getV().ToAdvisesSucceed();
                        }else if (baseBean.getErrorCode()==2){
                            getV().toLoginActivity();
                        }else {
                            getV().showTs(baseBean.getMsg());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // A transport failure closes the dialog and shows the error message, and
                        // ToAdvisesSucceed does not run.
                        getV().dissmissLoadingDialog();
                        getV().showTs(error.getMessage());
                    }
                });
    }
}
