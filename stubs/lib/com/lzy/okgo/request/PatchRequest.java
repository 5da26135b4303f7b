// Stand-in for OkGo's PatchRequest: an HTTP PATCH.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class PatchRequest<T> extends Request<T, PatchRequest<T>> {

    public PatchRequest(String url) {
        super("PATCH", url);
    }
}
