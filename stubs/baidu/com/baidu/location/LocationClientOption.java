// Stand-in for the Baidu location SDK (com.baidu.location.LocationClientOption; not served by any registry). Only
// the address switch changes what the stand-in reports (the city); it gives bd09ll coordinates whatever is asked.
package com.baidu.location;

public class LocationClientOption {
    boolean needAddress;

    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    public void setProdName(String prodName) {
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}
