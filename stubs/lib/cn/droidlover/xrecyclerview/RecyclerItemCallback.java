// Stand-in for XRecyclerView's RecyclerItemCallback: item click hooks that callers override.
package cn.droidlover.xrecyclerview;

public class RecyclerItemCallback<T, F> {

    public void onItemClick(int position, T model, int tag, F holder) {
    }

    public void onItemLongClick(int position, T model, int tag, F holder) {
    }
}
