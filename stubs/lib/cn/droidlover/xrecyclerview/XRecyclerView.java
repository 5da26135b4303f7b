// Stand-in for XRecyclerView's XRecyclerView: a RecyclerView that asks its listener for the next
// page when scrolled to the end.
package cn.droidlover.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class XRecyclerView extends RecyclerView {

    private OnRefreshAndLoadMoreListener listener;
    private int page = 1;
    private int requestedAtCount = -1;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Adapter adapter = getAdapter();
                if (listener == null || adapter == null || dy <= 0 || canScrollVertically(1)) {
                    return;
                }
                // Ask once per list size: a new request only after rows were added. A shorter list
                // is a new first page.
                if (adapter.getItemCount() < requestedAtCount) {
                    page = 1;
                }
                if (adapter.getItemCount() != requestedAtCount) {
                    requestedAtCount = adapter.getItemCount();
                    listener.onLoadMore(++page);
                }
            }
        });
    }

    public void setOnRefreshAndLoadMoreListener(OnRefreshAndLoadMoreListener listener) {
        this.listener = listener;
    }

    public interface OnRefreshAndLoadMoreListener {
        void onRefresh();

        void onLoadMore(int page);
    }
}
