// Stand-in for the Baidu map SDK (not served by any registry). The SDK sends the user to the
// Baidu Maps download page; that program can't be had here, so this does nothing.
package com.baidu.mapapi.utils;

import android.content.Context;

public class OpenClientUtil {

    public static void getLatestBaiduMapApp(Context context) {
    }
}
