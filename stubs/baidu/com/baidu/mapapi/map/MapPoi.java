// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapPoi; not served by any registry): a point of interest
// on the map tiles; the stand-in draws no tiles, so it never reports one.
package com.baidu.mapapi.map;

public class MapPoi {
}
