/*
 * Carries the look of one swipe menu button; SwipeMenuListView reads the package-private fields
 * directly when it builds each row's buttons.
 */
package com.demo.gatheredhui.swipemenu;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 侧滑菜单的一项：背景、宽度、文字
 */
public class SwipeMenuItem {
    private final Context context;
    Drawable background;
    int width;
    String title;
    int titleColor;
    int titleSize;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    /** 背景：颜色或图片的资源 id */
    public void setBackground(int resId) {
        // Resolves the drawable at once through the stored context, so resId must name a drawable
        // or color resource.
        background = context.getResources().getDrawable(resId);
    }

    /**
     * Width in pixels; a row's menu width is the sum of its items' widths.
     */
    public void setWidth(int px) {
        width = px;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(int color) {
        titleColor = color;
    }

    public void setTitleSize(int sp) {
        titleSize = sp;
    }
}
