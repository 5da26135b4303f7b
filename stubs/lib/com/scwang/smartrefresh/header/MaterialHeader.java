// Stand-in for SmartRefreshLayout's MaterialHeader: a plain spinner that SmartRefreshLayout shows
// while refreshing.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class MaterialHeader extends ProgressBar {

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
