// Stand-in for the Baidu map SDK (not served by any registry). Route planning hands over to the
// Baidu Maps program, which is not on this host, so it fails as the SDK does without that program.
package com.baidu.mapapi.utils.route;

import android.content.Context;

public class BaiduMapRoutePlan {

    public static void openBaiduMapDrivingRoute(RouteParaOption option, Context context) {
        throw new IllegalStateException("Baidu Maps is not installed");
    }
}
