/*
 * Lets PullToRefreshLayout pull this ScrollView down only when it is scrolled to the top, and up
 * only when the scroll position reaches the bottom of its first child.
 */
package com.demo.gatheredhui.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可下拉刷新、上拉加载的 ScrollView：在顶部时可下拉，滚到底时可上拉
 */
public class PullableScrollView extends ScrollView implements Pullable {

    public PullableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canPullDown() {
        return getScrollY() == 0;
    }

    @Override
    public boolean canPullUp() {
        return getScrollY() >= getChildAt(0).getHeight() - getMeasuredHeight();
    }
}
