/*
 * Shows the order list as markers on a Baidu map and tracks the device location. onCreate binds
 * the map view, initView sets up the map, its click listeners and the location client, and only
 * then does initData place one marker per entry that has coordinates. Each marker carries its
 * entry in a bundle, which the marker click listener reads back to fill an info window whose tap
 * opens the goods detail screen. Location fixes arrive on the inner listener, which draws the
 * user's position and re-centres the map.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.demo.gatheredhui.R;
import com.demo.gatheredhui.application.MyApplication;
import com.demo.gatheredhui.entity.OrderIndexlistEntity;
import com.demo.gatheredhui.util.ToastUtil;

import java.util.List;

/**
 * 地图模式
 */
public class OrderindexMapActivity extends Activity {
    /**
     * Assigned in initView from the bound map view; every listener and initOverlay use it, so they
     * need initView to have run first.
     */
    private BaiduMap mBaiduMap;
    @Bind(R.id.bmapView)
    MapView mMapView;
    /**
     * Holds only the most recently added marker; earlier markers stay on the map without a field.
     */
    private Marker mMarkerA;
    private LocationClient mLocClient;
    public BDLocationListener myListener = new MyLocationListenner();
    /**
     * Kept as the context for the anonymous listeners, where this would refer to the listener.
     */
    private Activity instance;
    //地图标注
    private BitmapDescriptor bdA = BitmapDescriptorFactory.fromResource(R.drawable.map);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderindexmap);
        ButterKnife.bind(this);
        instance=this;
        // initView must run before initData because initOverlay adds markers through mBaiduMap,
        // which initView assigns.
        initView();
        initData();
    }

    @Override
    public void onPause() {
        // The map view gets its pause and resume calls from these callbacks; it is hidden while
        // paused and made visible again on resume.
        mMapView.setVisibility(View.INVISIBLE);
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mMapView.setVisibility(View.VISIBLE);
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The listener is unregistered and the client stopped before the map view is destroyed, so
        // later fixes no longer reach the code that draws on the map.
        mLocClient.unRegisterLocationListener(myListener);
        mLocClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        super.onDestroy();
    }

    private void initData() {
        //获取全局变量
        List<OrderIndexlistEntity.DataBean> orderindexlist = MyApplication.getIntence(instance).getOrderindexlist();
        // With no list stored in the application object, the map shows only the user's location.
        if(orderindexlist!=null){
            initOverlay(orderindexlist);
        }
    }
    private void initView() {
        mBaiduMap = mMapView.getMap();
        //缩放级别
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(14.0f);
        mMapView.showZoomControls(false);
        mBaiduMap.setMapStatus(msu);
        //监听
        mBaiduMap.setOnMapClickListener(onMapClickListeners);
        mBaiduMap.setOnMarkerClickListener(onMarkerClickListener);

        // Enables the my-location layer that setMyLocationData in the listener draws into.
        mBaiduMap.setMyLocationEnabled(true);
        mMapView.setVisibility(View.VISIBLE);
        //定位
        initLocation();
    }
    private void initLocation() {
        mLocClient = new LocationClient(getApplicationContext());
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        // start begins location updates and requestLocation asks for a fix at once; results arrive
        // on myListener.
        mLocClient.start();
        mLocClient.requestLocation();
    }

    /*注册地图点击事件*/
    BaiduMap.OnMapClickListener onMapClickListeners = new BaiduMap.OnMapClickListener() {
        /**
         * 地图单击事件回调函数
         * @param point 点击的地理坐标
         */
        public void onMapClick(LatLng point) {
            // Tapping empty map closes any info window opened by a marker tap.
            mBaiduMap.hideInfoWindow();
        }
        /**
         * 地图内 Poi 单击事件回调函数
         * @param poi 点击的 poi 信息
         */
        public boolean onMapPoiClick(MapPoi poi) {
            return false;
        }
    };
    /*地图Maker点击事件*/
    BaiduMap.OnMarkerClickListener onMarkerClickListener=new BaiduMap.OnMarkerClickListener() {
        public boolean onMarkerClick(final Marker marker) {
            //获取marker中的经纬度信息，定位一个位置
            final OrderIndexlistEntity.DataBean entity = (OrderIndexlistEntity.DataBean) marker.getExtraInfo().getSerializable("map");
            // The window anchor is nudged north by 0.0004 and east by 0.00005 degrees, so a marker
            // at 30.0000, 120.0000 gets its window at 30.0004, 120.00005; the window is also built
            // with a y offset of -47.
            final double latitude = marker.getPosition().latitude+0.0004;
            double longitude = marker.getPosition().longitude+0.00005;
            View view = LayoutInflater.from(instance).inflate(R.layout.layout_mapmaker, null);
            TextView textaddress = (TextView) view.findViewById(R.id.my_postion);
            final TextView texttitle= (TextView) view.findViewById(R.id.text_title);
            LatLng pt = new LatLng(latitude, longitude);
            textaddress.setText(entity.getDiqu());
            texttitle.setText(entity.getNickname());
            InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
                public void onInfoWindowClick() {
                    mBaiduMap.hideInfoWindow();
                    //跳转商家详情
                    Intent intent = new Intent(instance, GoodsDetailActivity.class);
                    // Concatenation with the empty string turns the seller id into the String that
                    // goodsid carries.
                    intent.putExtra("goodsid", "" + entity.getShang_uid());
                    startActivityForResult(intent, 0);

                }
            };
            InfoWindow mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(view), pt, -47, listener);
            mBaiduMap.showInfoWindow(mInfoWindow);
            // Returning true marks the marker tap as handled.
            return true;
        }
    };
    /**
     * Adds a marker for each entry whose address_code is non-empty, storing the entry on the
     * marker for the click listener.
     */
    public void initOverlay(List<OrderIndexlistEntity.DataBean> list) {
        for(int i=0;i<list.size();i++){
            String address_code = list.get(i).getAddress_code();
            if(!address_code.equals("")){
                // The text before the last comma becomes lantitue and the text after the first
                // comma becomes lontitue; with one comma, 120.15,30.28 gives 120.15 and 30.28.
                double lantitue = Double.parseDouble(address_code.substring(0,address_code.lastIndexOf(",")));
                double lontitue = Double.parseDouble(address_code.substring(address_code.indexOf(",")+1));
                // The value after the comma is passed as latitude, so address_code is read as
                // longitude,latitude: the example becomes LatLng(30.28, 120.15).
                LatLng llA = new LatLng(lontitue,lantitue);
                MarkerOptions ooA = new MarkerOptions().position(llA).icon(bdA)
                        .zIndex(9).draggable(true);
                mMarkerA = (Marker) (mBaiduMap.addOverlay(ooA));
                //设置地图中心店
                MapStatusUpdate mapStatus = MapStatusUpdateFactory.newLatLng(llA);
                // Each marker re-centres the map, so the map ends on the last entry with
                // coordinates until a location fix moves it.
                mBaiduMap.animateMapStatus(mapStatus);
                Bundle bundle=new Bundle();
                bundle.putSerializable("map",list.get(i));
                mMarkerA.setExtraInfo(bundle);
            }
        }
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Treats a null fix, a missing map view, or a coordinate whose Double text uses
            // exponent form, for example 4.9E-324, as a failure and shows a toast instead of
            // drawing.
            if (location == null || mMapView == null || ("" + location.getLongitude()).contains("E") || ("" + location.getLatitude()).contains("E")) {
                ToastUtil.show(instance, "定位失败，请重试");
            } else {
                // Direction is always 100 rather than a sensor value, and accuracy comes from the
                // radius of the fix.
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(100)
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude())
                        .build();
                mBaiduMap.setMyLocationData(locData);
                LatLng cenpt = new LatLng(location.getLatitude(), location.getLongitude());
                // 定义地图状态
                MapStatus.Builder builder = new MapStatus.Builder();
                // Centres on the fix at the same zoom of 14 that initView set.
                builder.target(cenpt).zoom(14.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        }
    }
}
