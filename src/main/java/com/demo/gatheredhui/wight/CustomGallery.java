package com.demo.gatheredhui.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * 图片轮播
 */
public class CustomGallery extends Gallery {

    public CustomGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
