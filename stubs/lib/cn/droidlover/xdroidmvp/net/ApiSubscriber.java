// Stand-in for XDroidMvp's ApiSubscriber: callers implement onNext; every error reaches onFail as a
// NetError.
package cn.droidlover.xdroidmvp.net;

import io.reactivex.subscribers.ResourceSubscriber;

public abstract class ApiSubscriber<T> extends ResourceSubscriber<T> {

    @Override
    public void onError(Throwable e) {
        onFail(e instanceof NetError ? (NetError) e : new NetError(e));
    }

    protected abstract void onFail(NetError error);

    @Override
    public void onComplete() {
    }
}
