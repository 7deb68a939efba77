/*
 * Hands out a single shared UpdateManager, created on the first call to getUpdateManager and
 * returned on every later call.
 */
package com.demo.gatheredhui.wight;

import android.content.Context;

/**
 * 版本更新检查。后台没有版本接口，安装的版本就是最新版本，所以检查不提示任何东西。
 */
public class UpdateManager {
    private static UpdateManager updateManager;

    public static UpdateManager getUpdateManager() {
        if (updateManager == null) {
            updateManager = new UpdateManager();
        }
        return updateManager;
    }

    public void checkAppUpdate(Context context, int type, boolean showIfLatest) {
    }
}
