/*
 * Handles the chat screen's server traffic: sending messages, setting a conversation's record
 * type, uploading a file and paging through message history. Each method subscribes to a service
 * call through the library's response transformer, its scheduler and the view's lifecycle binding.
 * Send, set and list replies branch on error code: 0 goes to a success callback, 2 to login, and
 * any other code to a toast, while the upload checks a state string instead. Only the upload shows
 * and dismisses a loading dialog; the others run without one.
 */
package com.solnemex.zhongyi.doctor.presenter.patient;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.patient.ChatActivity;
import com.solnemex.zhongyi.doctor.base.BaseBean;
import com.solnemex.zhongyi.doctor.bean.MessageBean;
import com.solnemex.zhongyi.doctor.bean.SendBean;
import com.solnemex.zhongyi.doctor.bean.UploadBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ChatPresenter extends XPresent<ChatActivity> {
    /**
     * All nine arguments go to the service in the order given; clientId is a long here, unlike the
     * int conversationId, and the returned SendBean goes to sendMessageSucceed unchanged.
     */
    public void sendMessage (int conversationId, String type, long clientId, String to, String content, String url, String previewUrl, String voiceLength, String fileSize) {
        HttpRequest.getApiService().sendMessage(conversationId, type,  clientId, to, content, url, previewUrl, voiceLength, fileSize)
                .compose(XApi.<SendBean>getApiTransformer())
                .compose(XApi.<SendBean>getScheduler())
                .compose(getV().<SendBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<SendBean>() {
                    @Override
                    public void onNext(SendBean bean) {
                        if (bean.getErrorCode() == 0) {
                            getV().sendMessageSucceed(bean);
                        } else if (bean.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(bean.getMsg());
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().showTs(e.getMessage());
                    }
                });
    }

    /**
     * conversationRecordType is captured by the callback and handed back to
     * setConversationSucceed, so the view learns which type was applied without reading it from
     * the reply.
     */
    public void setConversation(int conversationId, String conversationRecordType) {
        HttpRequest.getApiService().setAskConversation(conversationId, conversationRecordType)
                .compose(XApi.<BaseBean>getApiTransformer())
                .compose(XApi.<BaseBean>getScheduler())
                .compose(getV().<BaseBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getErrorCode() == 0) {
                            getV().setConversationSucceed(conversationRecordType);
                        } else if (bean.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(bean.getMsg());
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().showTs(e.getMessage());
                    }
                });
    }

    /**
     * type is not sent to the server; it only travels through the callback to uploadFileSucceed so
     * the view can tell which kind of upload finished.
     */
    public void Upload(File pic, String type) {
        getV().showLoadDialog();
        // The file is wrapped as a multipart part under the form field name "upfile", with the
        // file's own name as the part's filename.
        RequestBody photo = RequestBody.create(MediaType.parse("multipart/form-data"), pic);
        MultipartBody.Part mLogoPart = MultipartBody.Part.createFormData("upfile", pic.getName(), photo);
        HttpRequest.getApiService().upload(mLogoPart)
                .compose(XApi.<UploadBean>getApiTransformer())
                .compose(XApi.<UploadBean>getScheduler())
                .compose(getV().<UploadBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UploadBean>() {
                    @Override
                    public void onNext(UploadBean bean) {
                        getV().dissmissLoadingDialog();
                        // Success is judged by the reply's state string being exactly "SUCCESS",
                        // not by error code, so there is no login-redirect branch here; any other
                        // state shows the reply's message.
                        if (bean.getState().equals("SUCCESS")) {
                            getV().uploadFileSucceed(bean, type);
                        } else {
                            getV().showTs(bean.getMsg());
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().dissmissLoadingDialog();
                        getV().showTs(e.getMessage());
                    }
                });
    }

    /**
     * conversationId is a String here, unlike the int used by sendMessage and setConversation;
     * startPage and pageSize pass through unchanged.
     */
    public void getMessageList(String conversationId, int startPage, int pageSize) {
        HttpRequest.getApiService().getMessageList(conversationId, startPage, pageSize)
                .compose(XApi.<MessageBean>getApiTransformer())
                .compose(XApi.<MessageBean>getScheduler())
                .compose(getV().<MessageBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<MessageBean>() {
                    @Override
                    public void onNext(MessageBean bean) {
                        if (bean.getErrorCode() == 0) {
                            getV().getMessageListSucceed(bean);
                        } else if (bean.getErrorCode() == 2) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(bean.getMsg());
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().showTs(e.getMessage());
                    }
                });
    }
}
