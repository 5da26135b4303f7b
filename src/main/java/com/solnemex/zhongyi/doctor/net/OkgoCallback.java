/*
 * Adapts the OkGo Callback interface to four simpler abstract hooks and parses the response body
 * into the callback's generic type. OkGo calls onStart, then convertResponse off the UI thread,
 * then onSuccess or onError, then onFinish. These map to onStart, onSuccess(T), onError(String)
 * and onComplete. Parsing uses reflection on the subclass's own type argument, so that argument
 * must be written out in full.
 */
package com.solnemex.zhongyi.doctor.net;

import android.util.Log;

import com.solnemex.zhongyi.doctor.bean.DoctorUpdataInfoBean;
import com.solnemex.zhongyi.doctor.util.okgo.Convert;
import com.solnemex.zhongyi.doctor.util.okgo.StreamTool;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.utils.OkLogger;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class OkgoCallback<T> implements Callback<T> {

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        onStart();
    }

    public abstract void onStart();

    /**
     * Reads T from the subclass's generic superclass, so only a class that directly extends
     * OkgoCallback with a concrete argument works, e.g. new
     * OkgoCallback<DoctorUpdataInfoBean<Foo>>(){}. A bare T such as String throws "没有填写泛型参数". A
     * raw type other than DoctorUpdataInfoBean throws before parsing. Once the body has been read,
     * the response is closed on every exit path.
     */
    @Override
    public T convertResponse(Response response) throws Throwable {

        Type genType = getClass().getGenericSuperclass();
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        if (!(type instanceof ParameterizedType)) {
            throw new IllegalStateException("没有填写泛型参数");
        }
        Type rawType = ((ParameterizedType) type).getRawType();
        Type typeArgument = ((ParameterizedType) type).getActualTypeArguments()[0];
        String json = StreamTool.decodeStream(response.body().byteStream());
        // For DoctorUpdataInfoBean<Void> there is no payload type to bind, so the JSON is parsed
        // as the plain bean and returned unchecked as T.
        if (typeArgument == Void.class) {

            DoctorUpdataInfoBean tzResponse = Convert.fromJson(json, DoctorUpdataInfoBean.class);

            response.close();
            return (T) tzResponse;
        }
        T data = null;
        if (rawType != DoctorUpdataInfoBean.class) {
            response.close();
            throw new IllegalStateException("基类错误无法解析!");
        } else {
            try {
                // The full parameterized type is passed, so Gson-style conversion also fills the
                // nested payload of type Foo.
                data = Convert.fromJson(json, type);
            } catch (Exception e) {
                e.printStackTrace();
                response.close();
                // The raw JSON goes into the message, so onError(String) receives it after the
                // exception passes through OkGo's onError.
                throw new IllegalStateException("json解析错误: " + json);
            }
        }
        response.close();
        // This cast cannot fail here, because the raw type was checked to be DoctorUpdataInfoBean
        // above.
        DoctorUpdataInfoBean tzResponse = (DoctorUpdataInfoBean) data;
        Integer newcode = tzResponse.getErrorCode();
        System.out.println("code = " + newcode);

        Log.e("SHAN", "code = " + newcode);
        return data;
    }


    @Override
    public void onSuccess(com.lzy.okgo.model.Response<T> response) {
        onSuccess(response.body());
    }

    public abstract void onSuccess(T t);

    @Override
    public void onCacheSuccess(com.lzy.okgo.model.Response<T> response) {

    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        // Only the exception's message reaches subclasses; the stack trace is logged through
        // OkLogger first.
        Throwable exception = response.getException();
        OkLogger.printStackTrace(exception);
        onError(exception.getMessage());

    }

    public abstract void onError(String msg);


    @Override
    public void onFinish() {
        onComplete();
    }


    public abstract void onComplete();

    @Override
    public void uploadProgress(Progress progress) {

    }

    @Override
    public void downloadProgress(Progress progress) {

    }
}
