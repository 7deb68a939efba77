/*
 * Slides a view from (startX, startY) to (toX, toY) over 200 ms, in pixels relative to where it is
 * laid out. Fill-after keeps it drawn at the end point, though its layout position does not move.
 */
package com.demo.gatheredhui.wight;

import android.view.View;
import android.view.animation.TranslateAnimation;

/**
 * 选项卡下划线从旧位置滑到新位置
 */
public class MoveBg {

    public static void moveFrontBg(View v, int startX, int toX, int startY, int toY) {
        TranslateAnimation anim = new TranslateAnimation(startX, toX, startY, toY);
        anim.setDuration(200);
        anim.setFillAfter(true);
        v.startAnimation(anim);
    }
}
