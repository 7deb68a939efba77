/*
 * Single callback that receives a SwipeMenu to build up in create.
 */
package com.demo.gatheredhui.swipemenu;

/**
 * 侧滑菜单建造者
 */
public interface SwipeMenuCreator {

    void create(SwipeMenu menu);

}
