// Stand-in for the Baidu location SDK (com.baidu.location.LocationClient; not served by any registry). There is
// no positioning device here: the fix it reports is the one set in the system property "baidu.location",
// "latitude,longitude,city" in bd09ll (e.g. "29.5630,106.5516,重庆市"). Without that setting every fix fails,
// reported as the SDK reports a failed fix (coordinates 4.9E-324, no city).
// start() and requestLocation() each ask for a fix; it arrives on the main thread, once per pending request.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static final String SETTING = "baidu.location";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private boolean pending;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        request();
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    /** 0：已请求；1：没有 start */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        request();
        return 0;
    }

    private void request() {
        if (pending) {
            return;
        }
        pending = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                pending = false;
                if (!started) {
                    return;
                }
                BDLocation location = fix();
                for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
                    l.onReceiveLocation(location);
                }
            }
        });
    }

    private BDLocation fix() {
        String setting = System.getProperty(SETTING, "");
        String[] parts = setting.split(",");
        if (parts.length < 2) {
            return new BDLocation(Double.MIN_VALUE, Double.MIN_VALUE, null);
        }
        String city = option.needAddress && parts.length > 2 ? parts[2].trim() : null;
        return new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()), city);
    }
}
