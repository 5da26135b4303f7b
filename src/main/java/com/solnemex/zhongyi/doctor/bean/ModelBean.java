/*
 * Holds one home grid tile's name, an int image value, a count and a RecyclerView, with isNew the
 * only field callers can change after construction.
 */
package com.solnemex.zhongyi.doctor.bean;

import android.support.v7.widget.RecyclerView;

/**
 * A tile of the home grid; isNew shows its unread dot.
 */
public class ModelBean {

    private String name;
    private int img;
    private int num;
    /**
     * Keeps the RecyclerView it was given as-is; the tile references that view for as long as the
     * tile is reachable.
     */
    private RecyclerView rvFater;
    private boolean isNew;

    public ModelBean(String name, int img, int num, RecyclerView rvFater, boolean isNew) {
        this.name = name;
        this.img = img;
        this.num = num;
        this.rvFater = rvFater;
        this.isNew = isNew;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }

    public int getNum() {
        return num;
    }

    public RecyclerView getRvFater() {
        return rvFater;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }
}
