/*
 * All behavior runs from onScrollChanged. Each scroll position updates the header views through
 * showFlowState, then fires the top and bottom callbacks only on the change into that state, which
 * atTop and atBottom track. Which header rule applies depends on whether titleView is set, and
 * that is decided by the overload called last.
 */
package com.demo.gatheredhui.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 随滚动切换顶部栏的 ScrollView：
 * listenerFlowViewScrollState(标题栏, 透明标题栏)：在顶部时显示透明标题栏，滚过它的高度后换成标题栏；
 * listenerFlowViewScrollState(轮播图, 悬浮栏, 高度)：滚过该高度后显示悬浮栏，回到上面时隐藏。
 * 回到顶部时回调 OnTopListener.onTop(true)，滚到底部时回调 OnScrollBottomListener.srollToBottom()。
 */
public class MyScrollViews extends ScrollView {

    public interface OnTopListener {
        void onTop(boolean isTop);
    }

    public interface OnScrollBottomListener {
        void srollToBottom();
    }

    /**
     * Set only in the two-view mode; null selects the threshold rule in showFlowState.
     */
    private View titleView;
    private View topView;
    /**
     * Threshold for the single-view mode; -1 when that mode is not in use.
     */
    private int flowHeight = -1;
    private OnTopListener onTopListener;
    private OnScrollBottomListener bottomListener;
    /**
     * Starts true, so no top callback fires at start and onTop fires only after the view has left
     * the top.
     */
    private boolean atTop = true;
    private boolean atBottom = false;

    public MyScrollViews(Context context) {
        super(context);
    }

    public MyScrollViews(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void listenerFlowViewScrollState(View titleView, View topView) {
        this.titleView = titleView;
        this.topView = topView;
        flowHeight = -1;
        // Applies the current position right away instead of waiting for the next scroll.
        showFlowState(getScrollY());
    }

    public void listenerFlowViewScrollState(View flowView, View topView, int height) {
        this.titleView = null;
        this.topView = topView;
        flowHeight = height;
        showFlowState(getScrollY());
    }

    public void setOnTopListener(OnTopListener listener) {
        onTopListener = listener;
    }

    public void registerOnScrollViewScrollToBottom(OnScrollBottomListener listener) {
        bottomListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        showFlowState(t);
        // Fires once on each return to the top, not on every scroll event at 0.
        if (t == 0 && !atTop && onTopListener != null) {
            onTopListener.onTop(true);
        }
        atTop = t == 0;
        // At the bottom when the visible bottom edge reaches the content height: with a 2000 px
        // child in an 800 px view, any scrollY of 1200 or more.
        boolean bottom = getChildCount() > 0 && t + getHeight() >= getChildAt(0).getMeasuredHeight();
        // Fires once per arrival; scrolling up and back down fires it again.
        if (bottom && !atBottom && bottomListener != null) {
            bottomListener.srollToBottom();
        }
        atBottom = bottom;
    }

    private void showFlowState(int scrollY) {
        if (topView == null) {
            return;
        }
        if (titleView != null) {
            // With topView 120 px high, scrollY 121 shows titleView and hides topView, while 120
            // still shows topView.
            boolean scrolled = scrollY > topView.getHeight();
            titleView.setVisibility(scrolled ? VISIBLE : GONE);
            topView.setVisibility(scrolled ? GONE : VISIBLE);
        } else {
            // The test includes equality, so a scrollY equal to the height already shows the view.
            topView.setVisibility(scrollY >= flowHeight ? VISIBLE : GONE);
        }
    }
}
