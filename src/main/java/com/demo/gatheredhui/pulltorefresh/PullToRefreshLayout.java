/*
 * Implements a pull-to-refresh and pull-to-load-more container. dispatchTouchEvent turns vertical
 * finger movement into pullDownY or pullUpY, and onLayout shifts the header, content and footer
 * together by their sum. Releasing past the header or footer height enters REFRESHING or LOADING
 * and calls the listener. The caller must later call refreshFinish or loadmoreFinish, which writes
 * the result text and snaps everything back through backToInit. While state is not INIT, drags are
 * ignored, so only one refresh or load runs at a time.
 */
package com.demo.gatheredhui.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.demo.gatheredhui.R;

/**
 * 下拉刷新、上拉加载的布局：第 0 个子 View 是刷新头，第 1 个是实现 Pullable 的内容，
 * 第 2 个是加载更多的尾部（loadmore_view，GONE 时不能上拉）。头和尾里 id 为 state_text 的 TextView 显示状态。
 */
public class PullToRefreshLayout extends RelativeLayout {
    /**
     * Result codes for refreshFinish and loadmoreFinish; any value other than SUCCEED is shown as
     * a failure.
     */
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    /**
     * INIT accepts drags; REFRESHING and LOADING keep the header or footer fully shown until the
     * matching finish call.
     */
    private static final int INIT = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private int state = INIT;
    private OnRefreshListener listener;
    /** 下拉的距离（>=0）和上拉的距离（<=0） */
    private float pullDownY = 0;
    private float pullUpY = 0;
    /**
     * Y of the previous event, so each MOVE adds only the change since the last one.
     */
    private float lastY;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /** 刷新结束，result 为 SUCCEED 或 FAIL；没有在刷新时什么也不做 */
    public void refreshFinish(int result) {
        if (state == REFRESHING) {
            setState(getChildAt(0), result == SUCCEED ? "刷新成功" : "刷新失败");
            backToInit();
        }
    }

    /** 加载结束，result 为 SUCCEED 或 FAIL；没有在加载时什么也不做 */
    public void loadmoreFinish(int result) {
        if (state == LOADING) {
            setState(getChildAt(2), result == SUCCEED ? "加载成功" : "加载失败");
            backToInit();
        }
    }

    /**
     * Clearing both distances and requesting a layout makes onLayout put the content back at
     * offset 0 with the header and footer out of view.
     */
    private void backToInit() {
        state = INIT;
        pullDownY = 0;
        pullUpY = 0;
        requestLayout();
    }

    private void setState(View v, String text) {
        TextView stateText = (TextView) v.findViewById(R.id.state_text);
        if (stateText != null) {
            stateText.setText(text);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 拉动距离按手指移动的一半算
                float dy = (ev.getY() - lastY) / 2;
                lastY = ev.getY();
                // lastY is updated above even while busy or disabled, so a later drag does not
                // jump by the distance moved in the meantime.
                if (state != INIT || !isEnabled()) {
                    break;
                }
                Pullable pullable = (Pullable) getChildAt(1);
                View head = getChildAt(0);
                View foot = getChildAt(2);
                // Recorded before this move so that a pull brought back exactly to zero still gets
                // one last layout and cancel.
                boolean wasPulled = pullDownY > 0 || pullUpY < 0;
                // An active pull-down keeps priority; a new one starts only when nothing is pulled
                // up, the finger moves down and the content is at its top. Example: pullDownY 30
                // and dy -40 give max(0, -10) = 0, so the pull ends without crossing into a
                // pull-up.
                if (pullDownY > 0 || (pullUpY == 0 && dy > 0 && pullable.canPullDown())) {
                    pullDownY = Math.max(0, pullDownY + dy);
                    setState(head, pullDownY >= head.getHeight() ? "释放立即刷新" : "下拉刷新");
                } else if (pullUpY < 0 || (dy < 0 && foot.getVisibility() != GONE && pullable.canPullUp())) {
                    // Mirrors pull-down with negative distances, clamped at 0; a new pull-up also
                    // needs the footer not to be GONE.
                    pullUpY = Math.min(0, pullUpY + dy);
                    setState(foot, -pullUpY >= foot.getHeight() ? "释放立即加载" : "上拉加载更多");
                }
                if (wasPulled || pullDownY > 0 || pullUpY < 0) {
                    requestLayout();
                    // 拉动时内容不再收到这次移动
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state != INIT) {
                    break;
                }
                // pullDownY is clamped to exactly the header height, so the header stays fully
                // shown while refreshing.
                if (pullDownY > 0 && pullDownY >= getChildAt(0).getHeight()) {
                    state = REFRESHING;
                    pullDownY = getChildAt(0).getHeight();
                    setState(getChildAt(0), "正在刷新...");
                    requestLayout();
                    listener.onRefresh(this);
                } else if (pullUpY < 0 && -pullUpY >= getChildAt(2).getHeight()) {
                    state = LOADING;
                    pullUpY = -getChildAt(2).getHeight();
                    setState(getChildAt(2), "正在加载...");
                    requestLayout();
                    listener.onLoadMore(this);
                } else if (pullDownY > 0 || pullUpY < 0) {
                    // A release short of the threshold springs back without calling the listener.
                    backToInit();
                }
                break;
        }
        // The event, possibly rewritten to ACTION_CANCEL, still reaches the children, and
        // returning true keeps this layout receiving the whole gesture.
        super.dispatchTouchEvent(ev);
        return true;
    }

    /** 头在内容上方，尾在内容下方，三者一起按拉动的距离移动 */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View head = getChildAt(0);
        View content = getChildAt(1);
        View foot = getChildAt(2);
        // The touch code keeps at least one of the two distances at zero, so the sum is the signed
        // offset. Example: pullDownY 80 puts the content top at 80 and the header between 80 minus
        // its height and 80.
        int offset = (int) (pullDownY + pullUpY);
        int bottom = offset + content.getMeasuredHeight();
        head.layout(0, offset - head.getMeasuredHeight(), head.getMeasuredWidth(), offset);
        content.layout(0, offset, content.getMeasuredWidth(), bottom);
        foot.layout(0, bottom, foot.getMeasuredWidth(), bottom + foot.getMeasuredHeight());
    }

    public interface OnRefreshListener {
        /** 下拉刷新 */
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        /** 上拉加载更多 */
        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }
}
