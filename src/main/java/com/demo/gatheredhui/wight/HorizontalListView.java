/*
 * Lays out every adapter item side by side in one row and scrolls the row by shifting a pixel
 * offset. Touches go to a GestureDetector: drags change the offset and request a layout, and taps
 * find the child under the finger and report a click at that position. bindViews rebuilds the
 * child list when the adapter is set or reports a change, handing back the child at the same index
 * as convertView. onMeasure and onLayout then give each child its natural width and place the
 * children left to right starting at -offset.
 */
package com.demo.gatheredhui.wight;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * 横向列表：把适配器的各项从左到右排开，左右拖动滚动，点一项回调 OnItemClickListener。
 * 每项都建一个 View（数据变化时用旧 View 重绑），适合项数不多的列表。
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    /**
     * Pixels scrolled from the left edge; onLayout keeps it between 0 and the content width minus
     * the view width.
     */
    private int offset;
    private final GestureDetector detector;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            bindViews();
        }

        @Override
        public void onInvalidated() {
            bindViews();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down claims the gesture; otherwise no scroll or tap events
                // would follow.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dx is the previous position minus the current one, so a finger moving from x 300
                // to 280 gives dx 20 and moves the content 20 px left.
                offset += (int) dx;
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Children are added in adapter order, so child index i is adapter position i.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // Only x is checked, since the children form a single row.
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        performItemClick(child, i, adapter.getItemId(i));
                        break;
                    }
                }
                return true;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Detaching from the old adapter stops its changes from rebinding this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        // Old children are dropped so no view from the previous adapter is handed to the new one
        // as convertView, and scrolling restarts at the left edge.
        removeAllViewsInLayout();
        offset = 0;
        bindViews();
    }

    private void bindViews() {
        int count = adapter == null ? 0 : adapter.getCount();
        View[] views = new View[count];
        for (int i = 0; i < count; i++) {
            // All views are fetched before the children are removed, so the existing child at
            // index i can still be passed back as convertView.
            views[i] = adapter.getView(i, i < getChildCount() ? getChildAt(i) : null, this);
        }
        removeAllViewsInLayout();
        for (int i = 0; i < count; i++) {
            LayoutParams params = views[i].getLayoutParams();
            // Children with no LayoutParams get wrap-content width and match-parent height.
            addViewInLayout(views[i], i, params != null ? params
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT), true);
        }
        // Both calls are needed because addViewInLayout does not trigger a layout or redraw by
        // itself.
        requestLayout();
        invalidate();
    }

    @Override
    public View getSelectedView() {
        // No selection is tracked, so there is never a selected view and setSelection does
        // nothing.
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Every child gets exactly this view's height.
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            // An unspecified width lets each child report its natural width, which onLayout adds
            // up to find the scroll range.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int total = 0;
        for (int i = 0; i < getChildCount(); i++) {
            total += getChildAt(i).getMeasuredWidth();
        }
        // Children 900 px wide in a 400 px view allow offsets from 0 to 500; content narrower than
        // the view pins the offset at 0.
        offset = Math.max(0, Math.min(offset, total - (right - left)));
        int x = -offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }
}
