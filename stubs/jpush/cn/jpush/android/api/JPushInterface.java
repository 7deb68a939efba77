// Stand-in for JPush (cn.jpush.android.api.JPushInterface; not served by any registry):
// a plain push-service entry point that only remembers its settings.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static boolean debugMode;
    private static boolean initialized;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
    }
}
