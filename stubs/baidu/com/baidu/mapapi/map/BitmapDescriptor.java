// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.BitmapDescriptor; not served by any registry): an image
// for the map, from a drawable resource or from a view (which the stand-in shows as it is).
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptor {
    final int resId;
    final View view;

    BitmapDescriptor(int resId, View view) {
        this.resId = resId;
        this.view = view;
    }
}
