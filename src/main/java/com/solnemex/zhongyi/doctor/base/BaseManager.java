/*
 * Keeps a context and a view, and hands the view to the subclass's init from the constructor.
 */
package com.solnemex.zhongyi.doctor.base;

import android.content.Context;
import android.view.View;

public abstract class BaseManager {
    protected Context context;
    protected View view;
    public BaseManager(Context context, View view) {
        this.context = context;
        this.view = view;
        // init runs inside the base constructor, before the subclass's own field initialisers and
        // constructor body, so init cannot rely on subclass fields yet.
        init(view);
    }
    @Deprecated
    public abstract void init(View view);
}
