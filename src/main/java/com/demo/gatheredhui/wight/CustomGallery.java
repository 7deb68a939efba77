/*
 * Gallery that moves one item forward every 3000 ms. A Runnable on a Handler selects the next
 * position with animation and posts itself again, so it keeps running until stopTimer removes it.
 * startTimer clears any pending run first, so repeated starts do not stack extra timers.
 */
package com.demo.gatheredhui.wight;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * 图片轮播：startTimer 后每隔 3 秒切到下一张，stopTimer 停止
 */
public class CustomGallery extends Gallery {
    private static final int INTERVAL = 3000;
    private final Handler handler = new Handler();
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (getCount() > 0) {
                setSelection(getSelectedItemPosition() + 1, true);
            }
            // Reposts even when the gallery is empty, so the loop keeps going until items arrive.
            handler.postDelayed(this, INTERVAL);
        }
    };

    public CustomGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startTimer() {
        stopTimer();
        handler.postDelayed(next, INTERVAL);
    }

    public void stopTimer() {
        handler.removeCallbacks(next);
    }
}
