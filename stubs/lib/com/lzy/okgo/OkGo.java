// Stand-in for OkGo: starts the one request kind the app makes (PATCH), run through OkHttp.
package com.lzy.okgo;

import com.lzy.okgo.request.PatchRequest;

public class OkGo {

    public static <T> PatchRequest<T> patch(String url) {
        return new PatchRequest<>(url);
    }
}
