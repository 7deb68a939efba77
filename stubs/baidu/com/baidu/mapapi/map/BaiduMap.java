// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.BaiduMap; not served by any registry): the map state
// (centre and zoom, markers, the info window, the my-location data) shown by its MapView; a tap on a marker
// goes to the marker listener, a tap on the info window to its listener, a tap elsewhere on the map to the
// map listener (with the map centre, as this stand-in has no projection back from the screen).
package com.baidu.mapapi.map;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        /**
         * This stub never calls onMapPoiClick, while the Baidu SDK calls it when a point of
         * interest on the map is tapped.
         */
        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private MapStatus status = new MapStatus(new LatLng(29.56, 106.55), 12f);
    private OnMarkerClickListener markerClickListener;
    private boolean myLocationEnabled;
    private MyLocationData locationData;
    private View locationView;
    private View infoView;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.apply(status);
        view.requestLayout();
    }

    /** 没有动画：直接到位 */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setOnMapClickListener(final OnMapClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMapClick(status.target);
            }
        });
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    /** 开了定位图层时，在该位置显示定位点 */
    public void setMyLocationData(MyLocationData data) {
        locationData = data;
        if (locationView != null) {
            view.removeView(locationView);
            locationView = null;
        }
        if (myLocationEnabled && data != null) {
            ShapeDrawable dot = new ShapeDrawable(new OvalShape());
            dot.getPaint().setColor(0xFF1E88E5);
            dot.setIntrinsicWidth(24);
            dot.setIntrinsicHeight(24);
            ImageView image = new ImageView(view.getContext());
            image.setImageDrawable(dot);
            locationView = image;
            view.add(locationView, new LatLng(data.latitude, data.longitude), 12);
        }
    }

    /** 只认标注（MarkerOptions） */
    public Overlay addOverlay(OverlayOptions options) {
        // Any other OverlayOptions fails this cast with a ClassCastException, whereas the Baidu
        // SDK also draws polylines, polygons, circles and text from addOverlay.
        MarkerOptions o = (MarkerOptions) options;
        final Marker marker = new Marker(o.position);
        ImageView icon = new ImageView(view.getContext());
        icon.setImageResource(o.icon.resId);
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (markerClickListener != null) {
                    markerClickListener.onMarkerClick(marker);
                }
            }
        });
        view.add(icon, o.position, 0);
        return marker;
    }

    public void showInfoWindow(final InfoWindow window) {
        hideInfoWindow();
        infoView = window.descriptor.view;
        infoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (window.listener != null) {
                    window.listener.onInfoWindowClick();
                }
            }
        });
        view.add(infoView, window.position, window.yOffset);
    }

    public void hideInfoWindow() {
        if (infoView != null) {
            view.removeView(infoView);
            infoView = null;
        }
    }
}
