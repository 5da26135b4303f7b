/*
 * Fetches the post list and adds a post for the post screen, one request through the shared API
 * service per call. Each method opens a loading dialog and sends its call through the library's
 * API transformer, scheduler and the view's lifecycle binding. It then closes the dialog in
 * whichever callback fires. The response's error code picks the view callback: 0 delivers the
 * bean, 2 sends the user to login, and any other code shows the server message.
 */
package com.solnemex.zhongyi.doctor.presenter.info;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.info.PostActivity;
import com.solnemex.zhongyi.doctor.bean.AddPostBean;
import com.solnemex.zhongyi.doctor.bean.PostBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

public class PostPresenter extends XPresent<PostActivity> {
    /**
     * Takes no arguments. The whole PostBean goes to getPostListSucceed, so any filtering or
     * empty-list handling is left to the view.
     */
    public void getPostList() {
        getV().showLoadDialog();
        HttpRequest.getApiService()
                .getPostList()
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<PostBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<PostBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Failures reported as a NetError land here. The dialog opened before the
                        // request is closed first so it does not stay up after an error, and no
                        // retry is made.
                        getV().dissmissLoadingDialog();
                        getV().showTs(error.getMessage());
                    }

                    @Override
                    public void onNext(PostBean result) {
                        getV().dissmissLoadingDialog();
                        // Only code 0 counts as success. For example, errorCode 2 skips the other
                        // branches and calls toLoginActivity without showing any text, while
                        // errorCode 1 falls to the last branch and shows result.getMsg().
                        if (result.getErrorCode() == 0) {
                            getV().getPostListSucceed(result);
                        } else if (result.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(result.getMsg());
                        }
                    }
                });

    }

    /**
     * name and remark are sent exactly as given. No empty-content check happens here.
     */
    public void addPost(String name, String remark) {
        getV().showLoadDialog();
        HttpRequest.getApiService()
                .addPost(name, remark)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<AddPostBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<AddPostBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().dissmissLoadingDialog();
                        getV().showTs(error.getMessage());
                    }

                    @Override
                    public void onNext(AddPostBean result) {
                        getV().dissmissLoadingDialog();
                        // Uses the same code mapping as the list call. Success hands the
                        // AddPostBean to addPostSucceed, and refreshing the list afterwards is
                        // left to the view.
                        if (result.getErrorCode() == 0) {
                            getV().addPostSucceed(result);
                        } else if (result.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(result.getMsg());
                        }
                    }
                });

    }
}
