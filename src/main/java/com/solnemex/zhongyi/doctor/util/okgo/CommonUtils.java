/*
 * Turns a map into OkGo HttpParams, storing each value as String.valueOf(value) and skipping null
 * values; the map itself must not be null, since its entrySet is read directly.
 */
package com.solnemex.zhongyi.doctor.util.okgo;

import com.lzy.okgo.model.HttpParams;

import java.util.Map;

public class CommonUtils {

    /**
     * Map 转成 OkGo 的请求参数，值为 null 的键不加入
     */
    public static HttpParams getHttpParams(Map<String, ?> map) {
        HttpParams params = new HttpParams();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            if (entry.getValue() != null) {
                params.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return params;
    }
}
