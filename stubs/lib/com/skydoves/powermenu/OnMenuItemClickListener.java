// Stand-in for PowerMenu's OnMenuItemClickListener.
package com.skydoves.powermenu;

public interface OnMenuItemClickListener<T> {
    void onItemClick(int position, T item);
}
