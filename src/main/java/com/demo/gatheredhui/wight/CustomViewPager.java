/*
 * ViewPager subclass that only forwards its constructor; paging is stock ViewPager behavior.
 */
package com.demo.gatheredhui.wight;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 放在下拉刷新布局里的 ViewPager（商家分类分页）
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
