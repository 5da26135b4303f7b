// Stand-in for SmartRefreshLayout 1.0.x: a container around one content view. Pulling the content
// down past its top calls onRefresh, pulling it up past its end calls onLoadmore, each only while
// enabled and idle; finishRefresh/finishLoadmore end that state. A MaterialHeader child is shown
// during a refresh.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshLoadmoreListener listener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loading;
    private View header;
    private View content;
    private final int touchSlop;
    private final float triggerDistance;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int dragging;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 48 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof MaterialHeader) {
                header = child;
            } else if (content == null) {
                content = child;
            }
        }
        if (header != null) {
            ((LayoutParams) header.getLayoutParams()).gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            header.setVisibility(GONE);
            header.bringToFront();
        }
    }

    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        this.listener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Ends the refresh at once and hides the spinner, so isRefreshing() is false as soon as this
     * returns; the library's finishRefresh() instead closes its header with an animation after a
     * short delay.
     */
    public void finishRefresh() {
        refreshing = false;
        if (header != null) {
            header.setVisibility(GONE);
        }
    }

    public void finishLoadmore() {
        loading = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return dragging != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    private void track(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0 && content != null && !refreshing && !loading) {
                    if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
                        dragging = 1;
                    } else if (dy < -touchSlop && enableLoadmore && !content.canScrollVertically(1)) {
                        dragging = -1;
                    }
                }
                if (dragging != 0) {
                    content.setTranslationY(dragging > 0 ? Math.max(dy, 0) / 2 : Math.min(dy, 0) / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != 0) {
                    content.setTranslationY(0);
                    boolean far = ev.getActionMasked() == MotionEvent.ACTION_UP && dragging * dy / 2 >= triggerDistance;
                    if (far && dragging > 0) {
                        refreshing = true;
                        if (header != null) {
                            header.setVisibility(VISIBLE);
                        }
                        if (listener != null) {
                            listener.onRefresh(this);
                        }
                    } else if (far) {
                        loading = true;
                        if (listener != null) {
                            listener.onLoadmore(this);
                        }
                    }
                }
                dragging = 0;
                break;
            default:
                break;
        }
    }
}
