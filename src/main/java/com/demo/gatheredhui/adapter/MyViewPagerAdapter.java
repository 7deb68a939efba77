/*
 * Serves ViewPager pages from a fixed list of views built beforehand, by index.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * ViewPager 的页面适配器：每页是事先建好的 View
 */
public class MyViewPagerAdapter extends PagerAdapter {
    private ArrayList<View> views;

    public MyViewPagerAdapter(Context context, ArrayList<View> views) {
        this.views = views;
    }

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
        // Each page is added to the container when needed and returned as its own key, which is
        // why isViewFromObject compares identity.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the page from the container leaves it in the list, so the same view can be
        // added again later.
        container.removeView((View) object);
    }
}
