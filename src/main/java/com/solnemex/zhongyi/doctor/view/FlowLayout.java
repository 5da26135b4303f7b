/*
 * Lays out child views left to right and wraps to a new row when the next child, with its
 * horizontal margins, would pass the width inside the padding. onMeasure finds the widest row and
 * the sum of row heights, and reports them plus padding unless the parent gave an exact size.
 * onLayout repeats the same wrapping on the measured sizes, stores each row's views and height in
 * two parallel lists, then places the rows top to bottom from the padding corner. Both passes must
 * wrap alike, so a change to the break rule belongs in both.
 */
package com.solnemex.zhongyi.doctor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    /**
     * Views of each row in child order, rebuilt on every layout pass; index i matches index i of
     * mLineHeight.
     */
    private List<List<View>> mAllViews = new ArrayList<>();
    private List<Integer> mLineHeight = new ArrayList<>();

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //父控件传进来的宽度和高度以及对应的测量模式
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int selfWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec);
        int selfHeightMode = MeasureSpec.getMode(heightMeasureSpec);

        int width = 0;//自己测量的宽度，需要遍历子View得到
        int height = 0;//自己测量的高度

        int lineWidth = 0;//一行的宽度
        int lineHeight = 0;//一行的高度

        //子view的个数
        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            // A gone child takes no space, but if it is the last child the open row must still be
            // closed here, because the close at the end of the loop is skipped.
            if (child.getVisibility() == GONE) {
                if (i == cCount - 1) {
                    width = Math.max(lineWidth, width);
                    height += lineHeight;
                }
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            //子View占据的宽高
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // The cast holds for children inflated from XML because generateLayoutParams returns
            // MarginLayoutParams.
            MarginLayoutParams childParams = (MarginLayoutParams) child
                    .getLayoutParams();

            //记得加上自己的margin值
            childWidth = childWidth + childParams.leftMargin + childParams.rightMargin;
            childHeight = childHeight + childParams.topMargin + childParams.bottomMargin;

            // Example: inner width 300, children 120, 120 and 100 wide with margins; the first two
            // fill 240, the third would reach 340, so width becomes 240, the first row's height is
            // added, and the third child opens row two at 100.
            if (lineWidth + childWidth > selfWidth - getPaddingLeft() - getPaddingRight()) {//超出弹性布局宽度
                //对比得到最大宽度
                width = Math.max(width, lineWidth);
                //另启一行  高度叠加
                height += lineHeight;
                //重置高度和宽度
                lineHeight = childHeight;
                lineWidth = childWidth;
            } else {
                lineHeight = Math.max(lineHeight, childHeight);
                lineWidth += childWidth;
            }
            //最后一个子View
            if (i == cCount - 1) {
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }
        }

        //wrap_content的话，重新计算出高度和宽度，记得算上父控件的padding值
        setMeasuredDimension(
                selfWidthMode == MeasureSpec.EXACTLY ? selfWidth : width + getPaddingLeft() + getPaddingRight(),
                selfHeightMode == MeasureSpec.EXACTLY ? selfHeight : height + getPaddingTop() + getPaddingBottom()
        );
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The lists persist across passes, so they are emptied first or rows from earlier layouts
        // would be placed again.
        mAllViews.clear();
        mLineHeight.clear();
        int width = getWidth();

        View mView;

        int lineWidth = 0;
        int lineHeight = 0;
        List<View> lineViews = new ArrayList<>();

        int cCount = getChildCount();
        //存储每一行所有的childView
        //前面的所有行内子控件的高度叠加值
        for (int i = 0; i < cCount; i++) {
            mView = getChildAt(i);
            if (mView.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams childParams = (MarginLayoutParams) mView
                    .getLayoutParams();
            int childWidth = mView.getMeasuredWidth();
            int childHeight = mView.getMeasuredHeight();

            // Same break test as onMeasure, with margins added inline because childWidth here is
            // the bare measured width.
            if (childWidth + lineWidth + childParams.leftMargin
                    + childParams.rightMargin > width - getPaddingLeft() - getPaddingRight()) {
                //记录这一行所有的View以及最大高度
                mLineHeight.add(lineHeight);
                mAllViews.add(lineViews);
                //重置已经存储的宽度与高度
                lineWidth = 0;
                // The row restarts from the overflowing child: lineWidth goes to zero and its
                // width is added just below.
                lineHeight = childHeight + childParams.topMargin + childParams.bottomMargin;
                lineViews = new ArrayList<>();
            }

            lineWidth += childWidth + childParams.leftMargin + childParams.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + childParams.topMargin + childParams.bottomMargin);

            lineViews.add(mView);
        }

        // The row still open after the loop is never closed by the break test, so it is stored
        // here.
        mLineHeight.add(lineHeight);
        mAllViews.add(lineViews);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        //行数
        int lineNums = mAllViews.size();
        for (int i = 0; i < lineNums; i++) {
            //每一行的所有的Views
            lineViews = mAllViews.get(i);
            //当前行的最大高度
            lineHeight = mLineHeight.get(i);
            for (int j = 0; j < lineViews.size(); j++) {
                mView = lineViews.get(j);
                if (mView.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) mView.getLayoutParams();
                //计算childView的left,top,right,bottom
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + mView.getMeasuredWidth();
                int bc = tc + mView.getMeasuredHeight();
                mView.layout(lc, tc, rc, bc);
                // Advances past the child's right margin so the next child starts after it.
                left += mView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            left = getPaddingLeft();
            top += lineHeight;
        }
    }

    /**
     * Lets XML margin attributes reach children as MarginLayoutParams, which both passes cast to.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

}
