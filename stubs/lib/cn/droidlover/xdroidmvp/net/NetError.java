// Stand-in for XDroidMvp's NetError: a transport or parse failure of a request, with a message
// fit to show the user.
package cn.droidlover.xdroidmvp.net;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;

import retrofit2.HttpException;

public class NetError extends Exception {

    public NetError(Throwable cause) {
        super(messageOf(cause), cause);
    }

    private static String messageOf(Throwable t) {
        if (t instanceof HttpException) {
            return "服务器错误(" + ((HttpException) t).code() + ")";
        }
        if (t instanceof JsonParseException || t instanceof MalformedJsonException) {
            return "数据解析异常";
        }
        if (t instanceof IOException) {
            return "网络连接失败";
        }
        return t.getMessage() != null ? t.getMessage() : t.toString();
    }
}
