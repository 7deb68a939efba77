/*
 * Adds a swipe-left menu behind each row of a ListView. setAdapter wraps the caller's adapter in
 * MenuAdapter, which places each row view inside a MenuRow whose menu buttons lie underneath it.
 * On ACTION_DOWN, onInterceptTouchEvent records the touched row. onTouchEvent then turns a mostly
 * horizontal drag into a translation of that row's content and settles it open or shut on release.
 * Only the last row that settled open is tracked in openRow, and touching anywhere else closes it.
 * Without a SwipeMenuCreator, adapters and touches go straight to ListView.
 */
package com.demo.gatheredhui.swipemenu;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 可左滑出菜单的 ListView。设置了 SwipeMenuCreator 后每行左滑露出菜单，点菜单项回调
 * OnMenuItemClickListener（返回 false 时关上菜单）；没有 creator 时就是普通的 ListView。
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;
    /**
     * Minimum horizontal travel, in pixels, before a drag counts as a swipe.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean swiping;
    /**
     * Row under the current gesture; null when the touch did not start on a MenuRow.
     */
    private MenuRow touchRow;
    private MenuRow openRow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
        // 调用方先 setAdapter 再设 creator：给已设的 adapter 补上菜单
        if (getAdapter() != null && !(getAdapter() instanceof MenuAdapter)) {
            // Passing the current adapter back through the overridden setAdapter wraps it; the
            // instanceof check stops a MenuAdapter from being wrapped a second time.
            setAdapter(getAdapter());
        }
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // A null adapter, or no creator, passes through unwrapped.
        super.setAdapter(menuCreator == null || adapter == null ? adapter : new MenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (menuCreator != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            swiping = false;
            // pointToPosition gives an adapter position, so subtracting the first visible position
            // yields a child index. A touch outside any row gives a negative index, for which
            // getChildAt returns null, leaving touchRow null.
            View child = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
            touchRow = child instanceof MenuRow ? (MenuRow) child : null;
            if (touchRow != null) {
                // Starting from the current translation lets a drag on an already open row
                // continue from its open position.
                touchRow.startOffset = touchRow.content.getTranslationX();
            }
            // Touching a different row, or empty space, closes the row left open.
            if (openRow != null && openRow != touchRow) {
                openRow.close();
                openRow = null;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Gestures that did not start on a MenuRow get plain ListView behaviour.
        if (menuCreator == null || touchRow == null) {
            return super.onTouchEvent(ev);
        }
        float dx = ev.getX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // A swipe starts only when horizontal travel exceeds both the slop and the
                // vertical travel. Example: with slop 16, dx -20 and dy 5 start a swipe, while dx
                // -20 and dy 30 stay a scroll.
                if (!swiping && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    swiping = true;
                    // A copied cancel event makes ListView drop the press, click or scroll it
                    // began for this gesture; the copy is recycled right after.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (swiping) {
                    touchRow.drag(dx);
                    // Once swiping, move events are consumed and never forwarded to ListView.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    // The row is remembered only if it settled open.
                    openRow = touchRow.settle() ? touchRow : null;
                    swiping = false;
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** 一行：下层右边是菜单，上层是原来的内容，左滑内容露出菜单 */
    private class MenuRow extends FrameLayout {
        /**
         * Each row gets its own SwipeMenu, filled once in the constructor; a recycled row keeps
         * that menu.
         */
        final SwipeMenu menu = new SwipeMenu();
        final LinearLayout menuView;
        View content;
        /**
         * Adapter position of the bound item, reset on every getView so that a recycled row
         * reports the right position to the click listener.
         */
        int position;
        float startOffset;

        MenuRow(Context context) {
            super(context);
            // Rows are built only by MenuAdapter, which exists only while a creator is set, so the
            // creator is not null here.
            menuCreator.create(menu);
            menuView = new LinearLayout(context);
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                SwipeMenuItem item = menu.getMenuItems().get(i);
                TextView view = new TextView(context);
                view.setGravity(Gravity.CENTER);
                view.setText(item.title);
                view.setTextColor(item.titleColor);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize);
                view.setBackgroundDrawable(item.background);
                final int index = i;
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A listener returning true keeps the menu open; false, or no listener,
                        // closes it.
                        if (menuItemClickListener == null || !menuItemClickListener.onMenuItemClick(position, menu, index)) {
                            close();
                        }
                    }
                });
                menuView.addView(view, new LinearLayout.LayoutParams(item.width, LayoutParams.MATCH_PARENT));
            }
            // The menu sits at the right edge; the content is added after it, so it draws on top
            // and hides the menu until moved.
            addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.RIGHT));
        }

        void setContent(View view) {
            // When the adapter returns the same view, the remove and re-add are skipped.
            if (content != view) {
                if (content != null) {
                    removeView(content);
                }
                content = view;
                addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }

        int menuWidth() {
            int width = 0;
            for (SwipeMenuItem item : menu.getMenuItems()) {
                width += item.width;
            }
            return width;
        }

        /**
         * Clamps the translation to between minus the menu width and 0. Example: width 200,
         * startOffset 0 and dx -250 give -200, while dx 30 gives 0. The menu is hidden whenever
         * the content fully covers it.
         */
        void drag(float dx) {
            content.setTranslationX(Math.max(-menuWidth(), Math.min(0, startOffset + dx)));
            menuView.setVisibility(content.getTranslationX() == 0 ? INVISIBLE : VISIBLE);
        }

        /** 松手：过半就打开，否则关上；返回是否打开 */
        boolean settle() {
            // Opens when more than half the menu is exposed, e.g. width 200 and translation -120,
            // which is below -100. startOffset is subtracted because drag adds it back, which
            // lands exactly on minus the width or on 0.
            boolean open = content.getTranslationX() < -menuWidth() / 2f;
            drag(open ? -menuWidth() - startOffset : -startOffset);
            return open;
        }

        void close() {
            content.setTranslationX(0);
            menuView.setVisibility(INVISIBLE);
        }
    }

    /** 给原 adapter 的每行套上菜单 */
    private class MenuAdapter implements ListAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled MenuRow hands its current content to the wrapped adapter as convertView,
            // so that view can be reused.
            MenuRow row = convertView instanceof MenuRow ? (MenuRow) convertView : new MenuRow(getContext());
            row.setContent(adapter.getView(position, row.content, row));
            row.position = position;
            // Each bound row starts closed, so a recycled row that was open does not show its menu
            // over another item.
            row.close();
            return row;
        }

        /**
         * This and the remaining methods delegate unchanged, so counts, ids, view types and
         * observers are those of the wrapped adapter.
         */
        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
