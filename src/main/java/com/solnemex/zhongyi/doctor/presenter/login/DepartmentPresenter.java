/*
 * Searches departments page by page for the department list screen. One call sends the keyword,
 * province, page index and page size, runs through the library's API transformer, scheduler and
 * lifecycle binding, and closes the loading dialog it opened on any result. Error code 0 passes
 * the DepartmentBean to the view, 2 returns to login, and other codes show the server message.
 */
package com.solnemex.zhongyi.doctor.presenter.login;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.login.DepartmentListActivity;
import com.solnemex.zhongyi.doctor.bean.DepartmentBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

public class DepartmentPresenter extends XPresent<DepartmentListActivity> {
    /**
     * All four values go to the service unchanged, and nothing is clamped or checked here. The
     * page numbering base and size limits are whatever the caller and the server use.
     */
    public void getDepartments(String KeyWord, String Province, int PageIndex, int PageSize){
        getV().showLoadDialog();
        HttpRequest.getApiService()
                .getDepartments(KeyWord,Province,PageIndex,PageSize)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<DepartmentBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<DepartmentBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().dissmissLoadingDialog();
                        getV().showTs(error.getMessage());
                    }

                    @Override
                    public void onNext(DepartmentBean result) {
                        getV().dissmissLoadingDialog();
                        if (result.getErrorCode() == 0) {
                            getV().getDepartmentsSucceed(result);
                        } else if (result.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(result.getMsg());
                        }
                    }
                });
    }
}
