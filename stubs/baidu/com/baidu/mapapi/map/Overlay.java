// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.Overlay; not served by any registry): something drawn
// on the map, with the caller's extra data.
package com.baidu.mapapi.map;

import android.os.Bundle;

public class Overlay {
    private Bundle extraInfo;

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }
}
