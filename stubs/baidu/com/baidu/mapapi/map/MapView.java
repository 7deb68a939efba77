// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapView; not served by any registry). The real view
// draws map tiles; this one draws none: it holds the map's overlays (markers, the my-location dot, the info
// window) as child views, placed around the map centre by a plain linear projection at the current zoom.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    /** 没有缩放按钮可显示 */
    public void showZoomControls(boolean show) {
    }

    /** 加一个位于 at 的覆盖物视图：底边中点对准该点，再向下偏 yOffset 像素 */
    void add(View v, LatLng at, int yOffset) {
        addView(v, new At(at, yOffset));
    }

    private static class At extends LayoutParams {
        final LatLng at;
        final int yOffset;

        At(LatLng at, int yOffset) {
            super(WRAP_CONTENT, WRAP_CONTENT);
            this.at = at;
            this.yOffset = yOffset;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        MapStatus status = map.getMapStatus();
        // 每度多少像素：256 像素的世界图在每级缩放放大一倍
        double scale = 256 * Math.pow(2, status.zoom) / 360;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            At p = (At) v.getLayoutParams();
            int x = (int) ((right - left) / 2 + (p.at.longitude - status.target.longitude) * scale) - v.getMeasuredWidth() / 2;
            int y = (int) ((bottom - top) / 2 - (p.at.latitude - status.target.latitude) * scale) - v.getMeasuredHeight()
                    + p.yOffset;
            v.layout(x, y, x + v.getMeasuredWidth(), y + v.getMeasuredHeight());
        }
    }
}
