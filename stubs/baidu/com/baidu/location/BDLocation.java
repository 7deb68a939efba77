// Stand-in for the Baidu location SDK (com.baidu.location.BDLocation; not served by any registry): one fix. A
// failed fix has the coordinates 4.9E-324 and no city, as the SDK reports it.
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String city;

    BDLocation(double latitude, double longitude, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** 城市名，带"市"，例如 "重庆市"；没要地址或定位失败时 null */
    public String getCity() {
        return city;
    }

    /** 精度（米）：这里总是 0 */
    public float getRadius() {
        return 0f;
    }
}
