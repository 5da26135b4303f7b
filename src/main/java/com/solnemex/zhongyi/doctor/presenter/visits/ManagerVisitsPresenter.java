/*
 * Loads one page of visit orders for ManageVisitsFragment and passes the result back to it.
 * getVisitOrderList shows a dialog, sends the query through the XApi transformer and scheduler
 * bound to the fragment lifecycle, and closes the dialog when a reply or failure arrives; code 0
 * hands the whole VisitOrderBean to getVisitOrderListSucceed, code 2 opens login, and other codes
 * or failures show a message.
 */
package com.solnemex.zhongyi.doctor.presenter.visits;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.bean.VisitOrderBean;
import com.solnemex.zhongyi.doctor.fragment.visits.ManageVisitsFragment;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

public class ManagerVisitsPresenter extends XPresent<ManageVisitsFragment> {

    /**
     * All four arguments go to the server unchanged, and paging through pageNum and pageSize is left to the
     * caller.
     */
    public void getVisitOrderList(String bizTypes, boolean isDoctor, int pageNum, int pageSize) {
        // Uses the fragment's showDialog and dissDialog pair with a fixed text, not the loading
        // dialog the activity presenters use, and both callbacks below close it.
        getV().showDialog("加载中");
        HttpRequest.getApiService().getVisitOrderList(bizTypes, isDoctor, pageNum, pageSize)
                .compose(XApi.<VisitOrderBean>getApiTransformer())
                .compose(XApi.<VisitOrderBean>getScheduler())
                .compose(getV().<VisitOrderBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<VisitOrderBean>() {
                    @Override
                    public void onNext(VisitOrderBean visitOrderBean) {
                        getV().dissDialog();
                        if (visitOrderBean.getErrorCode() == 0) {
                            getV().getVisitOrderListSucceed(visitOrderBean);
                        } else if (visitOrderBean.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(visitOrderBean.getMsg());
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
