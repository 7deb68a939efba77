/*
 * Custom view that draws a rounded track over its full size and, on top, a rounded fill whose
 * width is the current value's share of the maximum; both setters redraw through invalidate.
 */
package com.demo.gatheredhui.wight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横向进度条：按 当前值/最大值 填充
 */
public class SpringProgressView extends View {
    private float maxCount = 100;
    private float currentCount;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SpringProgressView(Context context) {
        super(context);
    }

    public SpringProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxCount(float maxCount) {
        this.maxCount = maxCount;
        invalidate();
    }

    public void setCurrentCount(float currentCount) {
        // Clamps into 0..maxCount, e.g. 150 with a maximum of 100 stores 100 and -5 stores 0.
        this.currentCount = Math.max(0, Math.min(currentCount, maxCount));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height as corner radius makes both ends fully round.
        float round = getHeight() / 2f;
        paint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), round, round, paint);
        // The maxCount check avoids dividing by zero; at 30 of 100 on a 200px-wide view the fill
        // is 60px wide.
        if (maxCount > 0 && currentCount > 0) {
            paint.setColor(Color.parseColor("#E53935"));
            canvas.drawRoundRect(new RectF(0, 0, getWidth() * currentCount / maxCount, getHeight()), round, round, paint);
        }
    }
}
