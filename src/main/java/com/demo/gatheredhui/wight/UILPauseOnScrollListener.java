/*
 * Hooks GalleryFinal's scroll listener to the shared UIL loader: pause halts its image loading and
 * resume restarts it, and both flags go to the base class.
 */
package com.demo.gatheredhui.wight;

import com.nostra13.universalimageloader.core.ImageLoader;

import cn.finalteam.galleryfinal.PauseOnScrollListener;

/**
 * GalleryFinal 列表滑动时暂停 UIL 加载，停下后继续
 */
public class UILPauseOnScrollListener extends PauseOnScrollListener {

    public UILPauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling) {
        super(pauseOnScroll, pauseOnFling);
    }

    @Override
    public void resume() {
        ImageLoader.getInstance().resume();
    }

    @Override
    public void pause() {
        ImageLoader.getInstance().pause();
    }
}
