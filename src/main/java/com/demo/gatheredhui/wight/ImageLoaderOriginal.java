/*
 * Loads a URL into an ImageView through the Universal Image Loader singleton with memory and disk
 * caching. The given resource shows while loading, on failure and for an empty URL. The options
 * are built anew on each call, and the singleton must be initialized first.
 */
package com.demo.gatheredhui.wight;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 按原图显示网络图片（UIL，内存和磁盘缓存）；加载中和失败时显示默认图
 */
public class ImageLoaderOriginal {

    public ImageLoaderOriginal(Context context) {
    }

    public void DisplayImage(String url, ImageView imageView, int defaultResId) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultResId)
                .showImageOnFail(defaultResId)
                .showImageForEmptyUri(defaultResId)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }
}
