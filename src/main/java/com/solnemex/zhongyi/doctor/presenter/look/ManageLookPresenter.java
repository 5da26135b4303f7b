/*
 * Loads one page of appointment orders for the list in ManagLookFragment, showing the fragment's
 * dialog while the request runs and closing it in either callback. On errorCode 0 the whole page
 * goes to getLookOrderListSucceed, and 2 sends the user to the login screen. Any other code or a
 * network failure only shows the message.
 */
package com.solnemex.zhongyi.doctor.presenter.look;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.bean.LookOrderBean;
import com.solnemex.zhongyi.doctor.fragment.look.ManagLookFragment;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

public class ManageLookPresenter extends XPresent<ManagLookFragment> {
    /**
     * bizTypes, isDoctor, pageNum and pageSize go to the server unchanged.
     */
    public void getLookOrderList(String bizTypes,boolean isDoctor,int pageNum,int pageSize){
        // The fragment uses showDialog with the given text and dissDialog, instead of the
        // load-dialog methods the activities use. Both callbacks must call dissDialog so the
        // dialog never stays up.
        getV().showDialog("加载中");
        HttpRequest.getApiService().getLookOrderList(bizTypes,isDoctor,pageNum,pageSize)
                .compose(XApi.<LookOrderBean>getApiTransformer())
                .compose(XApi.<LookOrderBean>getScheduler())
                .compose(getV().<LookOrderBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<LookOrderBean>() {
                    @Override
                    public void onNext(LookOrderBean bean) {
                        getV().dissDialog();
                        if (bean.getErrorCode()==0){
                            getV().getLookOrderListSucceed(bean);
                        }else if (bean.getErrorCode()==2){
                            getV().toLoginActivity();
                        }else {
                            getV().showTs(bean.getMsg());
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().dissDialog();
                        getV().showTs(e.getMessage());
                    }
                });
    }

}
