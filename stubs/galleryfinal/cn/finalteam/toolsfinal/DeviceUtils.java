// Stand-in for toolsfinal (cn.finalteam.toolsfinal.DeviceUtils; not served by any registry): screen size.
package cn.finalteam.toolsfinal;

import android.app.Activity;
import android.util.DisplayMetrics;

public class DeviceUtils {

    /** 屏幕的像素尺寸 */
    public static DisplayMetrics getScreenPix(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
