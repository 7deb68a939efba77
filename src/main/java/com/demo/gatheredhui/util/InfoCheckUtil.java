/*
 * Builds a fixed-size thumbnail from a local image file. A size-only decode picks a sample size, a
 * second decode reads the pixels at that size, and the result is cropped from the centre to the
 * requested width and height.
 */
package com.demo.gatheredhui.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;

/**
 * 本地图片工具
 */
public class InfoCheckUtil {

    /**
     * 本地图片的缩略图：按比例缩小解码后裁成 width x height；读不出时返回 null
     */
    public static Bitmap getImageThumbnail(String imagePath, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int scale = 1;
        if (options.outWidth > 0 && options.outHeight > 0) {
            // Using the smaller ratio keeps both decoded sides at or above the target: 1600x1200
            // at 160x160 gives min(10, 7) = 7.
            scale = Math.max(1, Math.min(options.outWidth / width, options.outHeight / height));
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = scale;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        if (bitmap == null) {
            return null;
        }
        // OPTIONS_RECYCLE_INPUT recycles the intermediate bitmap once the crop is made.
        return ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }
}
