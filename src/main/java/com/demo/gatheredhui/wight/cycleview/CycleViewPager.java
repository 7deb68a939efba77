/*
 * Fragment that builds a ViewPager with a row of indicator dots in its bottom corner and pages
 * through image views the caller supplies. setData must come after onCreateView, since it uses the
 * pager and dot row made there; it wires clicks, one dot per info entry, the adapter and the start
 * page. With cycling on, realIndex maps pages to infos past the leading copy, and
 * onPageScrollStateChanged jumps off a copy once scrolling stops. setWheel drives automatic paging
 * through a Runnable posted on the main handler every time milliseconds.
 */
package com.demo.gatheredhui.wight.cycleview;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.entity.IndexNewEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页轮播图（布局里的 fragment）。循环时 views 是 [最后一张, 全部, 第一张]，
 * 滑到两端的副本时无动画地跳回对应的真图；轮播时每隔 time 毫秒翻到下一页。
 */
public class CycleViewPager extends Fragment implements ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    private LinearLayout indicatorLayout;
    private List<ImageView> views = new ArrayList<>();
    private List<IndexNewEntity.ContentBean.IndexadvBean> infos = new ArrayList<>();
    private ImageCycleViewListener listener;
    private boolean isCycle = false;
    private boolean isWheel = false;
    private int time = 5000;
    private int currentPosition = 0;
    private final Handler handler = new Handler();
    /**
     * Each run moves one page forward with animation, wrapping from the last page to 0, and
     * reposts itself; reposting stops once isWheel is false or there is at most one view.
     */
    private final Runnable wheel = new Runnable() {
        @Override
        public void run() {
            if (isWheel && views.size() > 1) {
                viewPager.setCurrentItem(currentPosition + 1 == views.size() ? 0 : currentPosition + 1, true);
                handler.postDelayed(this, time);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        viewPager = new ViewPager(getActivity());
        viewPager.setId(R.id.cycle_viewpager);
        viewPager.addOnPageChangeListener(this);
        root.addView(viewPager);
        indicatorLayout = new LinearLayout(getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT);
        // These margins are raw pixels, not dp.
        params.setMargins(10, 10, 10, 10);
        root.addView(indicatorLayout, params);
        return root;
    }

    public void setCycle(boolean isCycle) {
        this.isCycle = isCycle;
    }

    public boolean isCycle() {
        return isCycle;
    }

    /**
     * Both lists are kept by reference, and views and list must line up so realIndex maps each
     * page to an entry of list.
     */
    public void setData(List<ImageView> views, List<IndexNewEntity.ContentBean.IndexadvBean> list, ImageCycleViewListener listener) {
        this.views = views;
        this.infos = list;
        this.listener = listener;
        for (int i = 0; i < views.size(); i++) {
            // position is the page index, so a tap on a copy page reports the copy's index while
            // realIndex picks the matching info.
            final int position = i;
            views.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CycleViewPager.this.listener != null) {
                        CycleViewPager.this.listener.onImageClick(infos.get(realIndex(position)), position, v);
                    }
                }
            });
        }
        indicatorLayout.removeAllViews();
        // One dot per info, not per view, so with cycling the two copy pages add no dots.
        for (int i = 0; i < list.size(); i++) {
            ImageView dot = new ImageView(getActivity());
            dot.setPadding(4, 4, 4, 4);
            indicatorLayout.addView(dot, new LinearLayout.LayoutParams(22, 22));
        }
        viewPager.setAdapter(new ViewPagerAdapter());
        // Cycling with more than one view starts on page 1, the first real image, e.g. views [C,
        // A, B, C, A] start on A with dot 0 selected.
        currentPosition = isCycle && views.size() > 1 ? 1 : 0;
        viewPager.setCurrentItem(currentPosition, false);
        showIndicator(realIndex(currentPosition));
    }

    public void setWheel(boolean isWheel) {
        this.isWheel = isWheel;
        // Removing any pending run first keeps a single chain of posts, so repeated calls do not
        // speed paging up.
        handler.removeCallbacks(wheel);
        if (isWheel) {
            handler.postDelayed(wheel, time);
        }
    }

    /**
     * Re-arms the timer so the new interval counts from now.
     */
    public void setTime(int time) {
        this.time = time;
        setWheel(isWheel);
    }

    public void setIndicatorCenter() {
        // Reads the layout params set in onCreateView, so it must run after that.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) indicatorLayout.getLayoutParams();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        indicatorLayout.setLayoutParams(params);
    }

    //views 中的下标对应 infos 中的下标
    private int realIndex(int position) {
        // Without cycling the page index is the info index, capped at the last entry; with no
        // infos this gives -1, which selects no dot.
        if (!isCycle || infos.size() == 0) {
            return Math.min(position, infos.size() - 1);
        }
        // Shifts by one for the leading copy and wraps both ways, e.g. with 3 infos page 0 maps to
        // 2, pages 1..3 to 0..2 and page 4 to 0.
        return ((position - 1) % infos.size() + infos.size()) % infos.size();
    }

    private void showIndicator(int index) {
        // Only the dot at index gets the selected image; every other dot gets the unselected one.
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            ((ImageView) indicatorLayout.getChildAt(i)).setImageResource(i == index ? R.drawable.selected : R.drawable.select);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Stored so the wheel and the idle jump know which page is showing.
        currentPosition = position;
        showIndicator(realIndex(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Waiting for idle lets the swipe animation finish before the silent jump, and more than
        // two views means copies exist; e.g. with 5 views, idling on page 0 jumps to page 3 and
        // idling on page 4 jumps to page 1.
        if (state == ViewPager.SCROLL_STATE_IDLE && isCycle && views.size() > 2) {
            if (currentPosition == 0) {
                viewPager.setCurrentItem(views.size() - 2, false);
            } else if (currentPosition == views.size() - 1) {
                viewPager.setCurrentItem(1, false);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the wheel so no posts reach the pager after the fragment is destroyed.
        handler.removeCallbacks(wheel);
    }

    /**
     * Serves the views list directly: each page object is the view itself, so isViewFromObject
     * compares by identity.
     */
    private class ViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A view can have only one parent, so each entry of views must be a separate
            // ImageView.
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Receives the tapped image's info, its page index and the tapped view.
     */
    public interface ImageCycleViewListener {
        void onImageClick(IndexNewEntity.ContentBean.IndexadvBean info, int position, View imageView);
    }
}
