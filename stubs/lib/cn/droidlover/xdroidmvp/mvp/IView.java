// Stand-in for XDroidMvp's IView: what every screen supplies. P is unbounded here, so a screen
// that extends the base class raw may declare "public Object newP()".
package cn.droidlover.xdroidmvp.mvp;

import android.os.Bundle;

public interface IView<P> {

    int getLayoutId();

    void initData(Bundle savedInstanceState);

    P newP();
}
