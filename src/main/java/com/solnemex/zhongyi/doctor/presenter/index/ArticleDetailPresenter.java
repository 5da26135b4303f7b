/*
 * Fetches one article by its integer id and passes it to ArticleDetailActivity. It shows a loading
 * dialog, calls the API, closes the dialog when a reply or failure arrives, and then branches on
 * the bean's error code.
 */
package com.solnemex.zhongyi.doctor.presenter.index;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.index.ArticleDetailActivity;
import com.solnemex.zhongyi.doctor.bean.QuestionDetailBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

public class ArticleDetailPresenter  extends XPresent<ArticleDetailActivity> {



    /**
     * 获取文章详情
     * @param id
     */
    public void getQuestionDetail(int id) {
        getV().showLoadDialog();
        // The id is passed through as given, and the reply's error code and message decide what
        // the user sees.
        HttpRequest.getApiService().getQuestionDetail(id)
                .compose(XApi.<QuestionDetailBean>getApiTransformer())
                .compose(XApi.<QuestionDetailBean>getScheduler())
                .compose(getV().<QuestionDetailBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<QuestionDetailBean>() {
                    @Override
                    public void onNext(QuestionDetailBean bean) {
                        getV().dissmissLoadingDialog();
                        // Only error code 0 counts as success; 2 sends the user to log in, and
                        // every other code shows the server's msg text as a toast.
                        if (bean.getErrorCode() == 0) {
                            getV().getQuestionDetailSucceed(bean);
                        } else if (bean.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(bean.getMsg());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().dissmissLoadingDialog();
                        getV().showTs(error.getMessage());
                    }
                });
    }

}
