/*
 * ListView for use inside a ScrollView. With haveScrollbar off, onMeasure swaps the height spec
 * for an AT_MOST spec of the largest size a MeasureSpec can hold, so the list grows tall enough
 * for every row and the outer view does the scrolling.
 */
package com.demo.gatheredhui.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在 ScrollView 里的 ListView：不带滚动条时按全部行的高度显示
 */
public class CustomListView extends ListView {
    private boolean haveScrollbar = true;

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes effect on the next measure pass; this setter does not request a layout itself.
     */
    public void setHaveScrollbar(boolean haveScrollbar) {
        this.haveScrollbar = haveScrollbar;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!haveScrollbar) {
            // The top two bits of a MeasureSpec hold the mode, so the size is shifted right by two
            // to fit.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
