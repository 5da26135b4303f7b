/*
 * Measures a GridView at the full height of all its rows instead of a scrollable window, so inside
 * a scrolling parent every item is shown.
 */
package com.solnemex.zhongyi.doctor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不滚动Gridview
 * <p>
 * 当Gridview包含在ScrollView中时，可以用android:layout_height="wrap_content"控制GridView的高度；但是布局中还有别的控件时，GridView只能显示一部分数据。所以通过重写让GridView全部显示。
 */

public class NoScrollGridView extends GridView {

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //该参数的值等于Int.MAX_VALUE >> 2,也就是快一半的int最大值，有符号数
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
