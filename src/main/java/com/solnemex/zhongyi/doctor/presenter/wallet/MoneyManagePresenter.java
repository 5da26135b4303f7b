/*
 * Loads pages of income records for MoneyManageFragment. Unlike the activity presenters it uses
 * the fragment's showDialog and dissDialog with a fixed label, closing the dialog first in both
 * callbacks. Code 0 passes the page bean to getIncomeDetailSucceed, code 2 goes to login, and
 * other codes or failures become toasts.
 */
package com.solnemex.zhongyi.doctor.presenter.wallet;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.bean.IncomeDetailBean;
import com.solnemex.zhongyi.doctor.fragment.MoneyManageFragment;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

public class MoneyManagePresenter extends XPresent<MoneyManageFragment> {
    /**
     * Loads one page of income for the given type. pageIndex and pageSize are passed straight to the
     * service.
     */
    public void getIncomeDetail(String type,int pageIndex,int pageSize){
        getV().showDialog("加载中");
        HttpRequest.getApiService().getIncomeDetail(type, pageIndex, pageSize)
                .compose(XApi.<IncomeDetailBean>getApiTransformer())
                .compose(XApi.<IncomeDetailBean>getScheduler())
                .compose(getV().<IncomeDetailBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<IncomeDetailBean>() {
            @Override
            protected void onFail(NetError error) {
                // Failures close the dialog too, so the next call starts from a closed dialog.
                getV().dissDialog();
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(IncomeDetailBean incomeDetailBean) {
                getV().dissDialog();
                // Each call delivers a single page; nothing here keeps earlier results, so any
                // merging of pages is left to the view.
                if (incomeDetailBean.getErrorCode() == 0){
                    getV().getIncomeDetailSucceed(incomeDetailBean);
                }else if (incomeDetailBean.getErrorCode() == 2){
                    getV().toLoginActivity();
                }else{
                    getV().showTs(incomeDetailBean.getMsg());
                }
            }
        });
    }

}
