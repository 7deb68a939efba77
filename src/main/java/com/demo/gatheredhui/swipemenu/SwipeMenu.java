/*
 * Holds the ordered menu items for one list row; the creator fills it, and SwipeMenuListView
 * builds buttons from it and sums their widths.
 */
package com.demo.gatheredhui.swipemenu;

import java.util.ArrayList;
import java.util.List;

/**
 * 一行的侧滑菜单，由 SwipeMenuCreator 往里加菜单项
 */
public class SwipeMenu {
    private final List<SwipeMenuItem> items = new ArrayList<SwipeMenuItem>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return items;
    }
}
