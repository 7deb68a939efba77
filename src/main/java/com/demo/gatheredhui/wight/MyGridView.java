/*
 * GridView that ignores the incoming height spec and always measures with an AT_MOST spec of the
 * largest size a MeasureSpec holds. It therefore grows to show every row and leaves the scrolling
 * to its parent.
 */
package com.demo.gatheredhui.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 放在滚动布局里的 GridView：不自己滚动，高度展开到全部格子
 */
public class MyGridView extends GridView {

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
