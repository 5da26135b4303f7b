/*
 * Presenter for PrescriptionListFragment: loads pages of the prescription list and deletes an
 * entry by id. Both calls use the shared ApiService with XApi's transformer and scheduler and the
 * fragment's lifecycle binding. Replies are routed by error code as in the other presenters. The
 * fragment's showDialog and dissDialog bracket each request.
 */
package com.solnemex.zhongyi.doctor.presenter.check;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.base.BaseBean;
import com.solnemex.zhongyi.doctor.bean.CheckPrescriptionBean;
import com.solnemex.zhongyi.doctor.fragment.check.PrescriptionListFragment;
import com.solnemex.zhongyi.doctor.net.HttpRequest;
import com.solnemex.zhongyi.doctor.net.HttpStatus;

public class PrescriptionListPresenter extends XPresent<PrescriptionListFragment> {
    /**
     * The three filters are passed as strings, and page and pageSize go to the server unchanged,
     * with no range check here. A full list, in pages of some size, is requested only by what the
     * caller supplies. The parsed page is handed whole to getCheckPrescriptionListSucceed.
     */
    public void getCheckPrescriptionList(String isAll, String isHot, String isNew,
                                         int page, int pageSize) {

        // The "加载中" dialog is taken down in both onNext and onFail, so neither a bad code nor a
        // network error leaves it open.
        getV().showDialog("加载中");
        HttpRequest.getApiService().getCheckPrescriptionList(isAll, isHot, isNew, page, pageSize)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<CheckPrescriptionBean>() {
                    @Override
                    public void onNext(CheckPrescriptionBean bean) {
                        getV().dissDialog();
                        // Only code 0 delivers data. Code 2 switches to login, and any other code
                        // shows bean.getMsg() and leaves the list as it was.
                        if (bean.getErrorCode() == HttpStatus.SUCCESS) {
                            getV().getCheckPrescriptionListSucceed(bean);
                        } else if (bean.getErrorCode() == HttpStatus.LOGINOUT) {
                            getV().toLoginActivity();
                        } else {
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

    /**
     * Deletes the record with this id. deleteArticlesSucceed gets no arguments, so updating the
     * shown list is left to the fragment.
     */
    public void deleteArticles(int id) {

        getV().showDialog("加载中");
        HttpRequest.getApiService().deleteArticles(id)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        getV().dissDialog();
                        // A non-success code does not call deleteArticlesSucceed; it shows the
                        // server message or goes to login instead.
                        if (bean.getErrorCode() == HttpStatus.SUCCESS) {
                            getV().deleteArticlesSucceed();
                        } else if (bean.getErrorCode() == HttpStatus.LOGINOUT) {
                            getV().toLoginActivity();
                        } else {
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
