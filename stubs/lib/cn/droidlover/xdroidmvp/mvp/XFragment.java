// Stand-in for XDroidMvp's XFragment: inflates getLayoutId() in onCreateView (the subclasses bind
// ButterKnife on the returned view), attaches the presenter from newP() and calls initData once
// the view exists. bindToLifecycle() comes from RxFragment.
package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxFragment;

public abstract class XFragment<P extends XPresent> extends RxFragment implements IView<P> {

    protected Activity context;
    private P p;

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getP();
        initData(savedInstanceState);
    }

    public P getP() {
        if (p == null) {
            p = newP();
            if (p != null) {
                p.attachV(this);
            }
        }
        return p;
    }
}
