/*
 * Reports whether the device has a connected network, using the platform connectivity service; a
 * missing service and having no active network both count as offline.
 */
package com.demo.gatheredhui.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetWorkHelper {

    //有已连接的网络时返回 true
    public static boolean checkNetState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
