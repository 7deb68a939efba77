/*
 * Builds a carousel page that stretches its image to fill the view. The URL loads asynchronously
 * through the Universal Image Loader singleton, which must be initialized first.
 */
package com.demo.gatheredhui.util;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 轮播图的图片 View
 */
public class ViewFactory {

    public static ImageView getImageView(Context context, String url) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.getInstance().displayImage(url, imageView);
        return imageView;
    }
}
