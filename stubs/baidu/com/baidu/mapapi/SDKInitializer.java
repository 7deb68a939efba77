// Stand-in for the Baidu map SDK (com.baidu.mapapi.SDKInitializer; not served by any registry):
// only records that the SDK was initialised.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
