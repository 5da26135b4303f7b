// Stand-in for XDroidMvp's XActivity: sets the layout, binds it with ButterKnife, attaches the
// presenter from newP() and then calls initData. bindToLifecycle() comes from RxAppCompatActivity.
package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.os.Bundle;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;

public abstract class XActivity<P extends XPresent> extends RxAppCompatActivity implements IView<P> {

    protected Activity context;
    private P p;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            ButterKnife.bind(this);
        }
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
