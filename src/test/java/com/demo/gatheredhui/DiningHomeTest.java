/*
 * Exercises the dining home and the screens it leads to against the BackendTest backend. home()
 * logs in user 1, stores fixed coordinates in the app's preferences, builds the home, and waits
 * until the list tab has rows and a visible filter bar; most tests start there and reach that tab
 * through the LocalActivityManager. Screens started by a click are taken from Robolectric's
 * started-activity queues, and results are handed back with receiveResult, so the order of
 * starting and consuming intents matters. The scanner tests build camera frames that contain a QR
 * code and push them through the shadow camera's preview callback.
 */
package com.demo.gatheredhui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapView;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.ui.CityActivity;
import com.demo.gatheredhui.ui.GoodsDetailActivity;
import com.demo.gatheredhui.ui.OrderSearchActivity;
import com.demo.gatheredhui.ui.OrderSearchList;
import com.demo.gatheredhui.ui.OrderindexActivity;
import com.demo.gatheredhui.ui.OrderindexListActivity;
import com.demo.gatheredhui.ui.OrderindexMapActivity;
import com.demo.gatheredhui.ui.PaymountActivity;
import com.demo.gatheredhui.zxing.activity.QR_code_Activity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/** Dining home: restaurant list and filters, map, city, search, and scanning an order's code to pay it. */
public class DiningHomeTest extends BackendTest {

    /** The scanner with the camera granted and its preview surface ready. */
    private static QR_code_Activity scanner(Intent intent) {
        // The camera permission is granted before the scanner is built; scanSomethingElse shows
        // that a denied permission makes the scanner finish itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        QR_code_Activity a = Robolectric.buildActivity(QR_code_Activity.class, intent).setup().get();
        SurfaceView preview = (SurfaceView) a.findViewById(R.id.preview_view);
        SurfaceHolder holder = preview.getHolder();
        // The fake holder's callbacks are invoked by hand so the scanner sees its preview surface
        // created. After that, scan() can read its camera field and feed frames to it.
        for (SurfaceHolder.Callback c : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(holder);
        }
        return a;
    }

    /** An NV21 preview frame of the camera's preview size showing text as a QR code (or nothing). */
    private static byte[] frame(Camera camera, String text) throws Exception {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // NV21 holds a full-size luminance plane of width*height bytes followed by chroma at a
        // quarter of that, hence 3/2. A 640x480 preview, for example, needs 460800 bytes.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        // 255 everywhere makes the luminance plane white, which is the frame returned unchanged
        // when text is null.
        Arrays.fill(nv21, (byte) 255);
        if (text != null) {
            // The code is drawn as a square 40 pixels smaller than the shorter side and offset 20
            // pixels from the top-left, leaving a white margin. Only the luminance plane is
            // written; the chroma bytes stay 255.
            int side = Math.min(size.width, size.height) - 40;
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
            for (int y = 0; y < side; y++) {
                for (int x = 0; x < side; x++) {
                    if (m.get(x, y)) {
                        // Row-major index into the luminance plane: row y+20 times the width, plus
                        // column x+20. A 0 marks a dark module pixel.
                        nv21[(y + 20) * size.width + x + 20] = 0;
                    }
                }
            }
        }
        return nv21;
    }

    /** Scans text with the scanner the intent starts; returns the scanner, finished with its result. */
    private static QR_code_Activity scan(Intent intent, String text) throws Exception {
        QR_code_Activity a = scanner(intent);
        // camera is a private field of the scanner; reading it by reflection gives the Camera
        // whose shadow delivers preview frames.
        Camera camera = ReflectionHelpers.getField(a, "camera");
        // The blank frame comes first, to prove a frame without a code leaves the scanner running
        // before it gets the real code.
        shadowOf(camera).invokePreviewCallback(frame(camera, null));
        assertTrue("a frame without a code keeps scanning", !a.isFinishing());
        shadowOf(camera).invokePreviewCallback(frame(camera, text));
        assertTrue(a.isFinishing());
        // After decoding, the scanner finishes with RESULT_OK; its result intent is what
        // scanOnHome passes back to the home.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        return a;
    }

    /** Taps scan on the dining home and scans text; the home gets the result. */
    private void scanOnHome(OrderindexActivity home, String text) throws Exception {
        click(home, R.id.img_scan);
        // The home starts the scanner for a result with a title extra. That intent is also the key
        // that receiveResult below matches against.
        Intent intent = shadowOf((Activity) home).getNextStartedActivityForResult().intent;
        assertEquals("我要付款", intent.getStringExtra("title"));
        QR_code_Activity scanner = scan(intent, text);
        // The scanner was built separately, so its result intent is delivered to the home by hand.
        shadowOf((Activity) home).receiveResult(intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
    }

    private static Intent nextStarted() {
        // Reads intents started without a result at application level, such as the payment or
        // detail screens.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Fails at once if the intent targets another screen, and otherwise builds that screen
        // with the very intent it was started with.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Names of the restaurants the list shows. */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<String>();
        // Builds each row fresh from the adapter rather than reading laid-out children, so rows
        // below the visible area are counted too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(text(list.getAdapter().getView(i, null, list), R.id.indexgoodsName));
        }
        return names;
    }

    /** Waits for a list reply that changes what the list shows. */
    private static List<String> changed(final ListView list, final List<String> before) {
        // Only a change from before ends the wait, so callers use it only where a reply must alter
        // the shown names.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !names(list).equals(before);
            }
        });
        return names(list);
    }

    private static OrderindexListActivity listTab(OrderindexActivity home) {
        // The list tab is the embedded activity registered under the id "index".
        return (OrderindexListActivity) home.getLocalActivityManager().getActivity("index");
    }

    /** Opens a filter popup of the list tab and picks the row holding name. */
    private static void pick(OrderindexListActivity a, int header, String name) {
        click(a, header);
        // The filter choices live in the most recently shown popup window; populateItems lays that
        // list out so a row can be found by its text.
        ListView rows = (ListView) shadowOf(a.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.more_view);
        shadowOf(rows).populateItems();
        shadowOf(rows).clickFirstItemContainingText(name);
    }

    private static void scrollToBottom(Activity a) {
        ScrollView scroll = (ScrollView) a.findViewById(R.id.scroll_view);
        // Scrolling far past any content height and idling the main looper lets whatever reacts to
        // reaching the bottom run before the test waits for the list to grow.
        scroll.scrollTo(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Kept as a field so pickACity can take the home through pause, stop and restart around
     * delivering the city result.
     */
    private ActivityController<OrderindexActivity> homeController;

    /** The dining home of user 1 standing at Jiefangbei, with the list tab's first page shown. */
    private OrderindexActivity home() {
        logIn(1);
        // These coordinates are the point distances are measured from, giving texts such as 0.1km
        // in browseRestaurants.
        context().getSharedPreferences(Config.PREFERENCES_NAME, 0).edit()
                .putString("lontitude", "106.577").putString("latitude", "29.557").commit();
        homeController = Robolectric.buildActivity(OrderindexActivity.class).setup().windowFocusChanged(true);
        OrderindexActivity home = homeController.get();
        final OrderindexListActivity a = listTab(home);
        // A change from an empty list means the first page has arrived.
        changed((ListView) a.findViewById(R.id.goodslist), new ArrayList<String>());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.findViewById(R.id.linear_view).getVisibility() == View.VISIBLE; // the filters have come
            }
        });
        return home;
    }

    @Test
    public void browseRestaurants() {
        OrderindexListActivity a = listTab(home());
        ListView list = (ListView) a.findViewById(R.id.goodslist);
        assertEquals(3, ((LinearLayout) a.findViewById(R.id.ll_focus_indicator_container)).getChildCount());
        assertEquals(Arrays.asList("李四川菜馆", "老码头火锅", "江北小面", "解放碑烤鱼"), names(list));
        View second = list.getAdapter().getView(1, null, list);
        // Row 1 shows the per-person price, the distance from the stored coordinates, and the
        // signature dish.
        assertEquals("￥95/人", text(second, R.id.indexper));
        assertEquals("距您0.1km", text(second, R.id.indexdistance));
        assertEquals("特色菜品：九宫格老火锅", text(second, R.id.indexdetail));

        // Each pick changes the same list. The district keeps two of the four, sorting by lowest
        // per-person price swaps those two, and the category leaves one. Every step waits for a
        // change, so a filter with no effect would not get past it.
        pick(a, R.id.relative_orderall_gone, "渝中区");
        assertEquals(Arrays.asList("老码头火锅", "解放碑烤鱼"), changed(list, names(list)));
        pick(a, R.id.relative_ordernear_gone, "人均最低");
        assertEquals(Arrays.asList("解放碑烤鱼", "老码头火锅"), changed(list, names(list)));
        pick(a, R.id.relative_ordercate_gone, "火锅");
        assertEquals(Arrays.asList("老码头火锅"), changed(list, names(list)));
        assertEquals("火锅", text(a.getWindow().getDecorView(), R.id.text_ordercategory_gone));
    }

    @Test
    public void loadingMoreKeepsTheFilters() throws Exception {
        // Twelve extra hot-pot shops in the same city and district, plus the one already seeded,
        // make 13 matches. That is more than the 10-row first page, so a second page is needed.
        for (int i = 0; i < 12; i++) {
            backend.store().insert("shops", new JSONObject().put("id", 80 + i).put("nickname", "火锅" + i).put("categoryid", 5)
                    .put("city", "重庆市").put("town", "渝中区").put("type_id", "火锅").put("junjia", "50"));
        }
        OrderindexListActivity a = listTab(home());
        ListView list = (ListView) a.findViewById(R.id.goodslist);
        pick(a, R.id.relative_ordercate_gone, "火锅");
        List<String> page1 = changed(list, names(list));
        assertEquals(10, page1.size());
        scrollToBottom(a);
        List<String> all = changed(list, page1);
        assertEquals(13, all.size());
        // Every name on both pages still holds the category word, so the second page was requested
        // with the category filter kept.
        for (String name : all) {
            assertTrue(name, name.contains("火锅"));
        }
    }

    @Test
    public void pickACity() {
        OrderindexActivity home = home();
        OrderindexListActivity a = listTab(home);
        click(home, R.id.linear_city);
        // The city screen is started for a result with the current city name.
        Intent intent = shadowOf((Activity) home).getNextStartedActivityForResult().intent;
        assertEquals("重庆", intent.getStringExtra("city"));
        CityActivity city = open(CityActivity.class, intent);
        shadowOf((ListView) city.findViewById(R.id.listview_city)).clickFirstItemContainingText("成都市");
        assertTrue(city.isFinishing());
        // Picking the list entry ending in 市 returns the name without that suffix, as the expected
        // value shows.
        assertEquals("成都", shadowOf(city).getResultIntent().getStringExtra("city"));

        // back from the city list: the home takes the result, the list tab restarts and reloads for that city
        ListView list = (ListView) a.findViewById(R.id.goodslist);
        List<String> before = names(list);
        // The home is paused and stopped before the result and restarted after it, as when coming
        // back from another screen; the list tab reloads for the new city on that restart.
        homeController.pause().stop();
        shadowOf((Activity) home).receiveResult(intent, Activity.RESULT_OK, shadowOf(city).getResultIntent());
        homeController.restart().start().resume();
        assertEquals("成都", text(home.getWindow().getDecorView(), R.id.text_city));
        assertEquals(Arrays.asList("武侯串串香"), changed(list, before));

        click(home, R.id.relative_search);
        // The search screen is then started with the new city.
        assertEquals("成都", nextStarted().getStringExtra("city"));
    }

    @Test
    public void mapOfTheListedRestaurants() {
        // This system property supplies the location fix during the test. The finally block clears
        // it, so the last part of the test runs with no fix.
        System.setProperty(LocationClient.SETTING, "29.557,106.577,重庆市");
        try {
            OrderindexActivity home = home();
            home.findViewById(R.id.img_map).performClick();
            // The map button swaps the home's current embedded activity for the map screen.
            OrderindexMapActivity map = (OrderindexMapActivity) home.getCurrentActivity();
            MapView view = (MapView) map.findViewById(R.id.bmapView);
            // Before the looper runs, the map is centred on the last marker; idling delivers the
            // location and recentres the map on the user.
            assertEquals("centred on the last marker", 29.559, view.getMap().getMapStatus().target.latitude, 1e-9);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(106.577, view.getMap().getLocationData().longitude, 1e-9);
            assertEquals(29.557, view.getMap().getMapStatus().target.latitude, 1e-9);
            assertEquals("a marker for each listed restaurant and the user's dot", 5, view.getChildCount());

            // Clicking the first marker adds an info window as the map's last child, and clicking
            // that window opens the restaurant's detail with its goods id.
            view.getChildAt(0).performClick();
            View window = view.getChildAt(view.getChildCount() - 1);
            assertEquals("李四川菜馆", text(window, R.id.text_title));
            assertEquals("江北区", text(window, R.id.my_postion));
            window.performClick();
            assertEquals("50", open(GoodsDetailActivity.class, nextStarted()).getIntent().getStringExtra("goodsid"));
        } finally {
            System.clearProperty(LocationClient.SETTING);
        }
        // With the property cleared, a fresh map screen gets no fix and shows the location-failure
        // toast.
        Robolectric.setupActivity(OrderindexMapActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("定位失败，请重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchRestaurants() {
        OrderSearchActivity search = Robolectric.buildActivity(OrderSearchActivity.class,
                new Intent().putExtra("city", "重庆")).setup().get();
        // An empty search is refused with a prompt toast.
        click(search, R.id.text_search);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        type(search, R.id.edit_search, "火锅");
        click(search, R.id.text_search);
        OrderSearchList found = open(OrderSearchList.class, nextStarted());
        ListView rows = (ListView) found.findViewById(R.id.shopListview);
        assertEquals(Arrays.asList("老码头火锅"), changed(rows, new ArrayList<String>()));
        // Clicking the single result row starts the detail with goods id 51.
        shadowOf(rows).performItemClick(0);
        assertEquals("51", nextStarted().getStringExtra("goodsid"));

        // A keyword with no match shows the empty-state layout instead of rows.
        final OrderSearchList none = open(OrderSearchList.class, new Intent(context(), OrderSearchList.class)
                .putExtra("keyword", "披萨").putExtra("city", "重庆"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return none.findViewById(R.id.linear_nomsg).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("没有搜索到相关商家店铺", text(none.getWindow().getDecorView(), R.id.text_pro));
    }

    @Test
    public void scanAnOrdersCodeAndPayIt() throws Exception {
        // The scanned address carries id 1 and type 2 in its path, and the home asks for payment
        // of order 1. Paying its 96.00 from balance leaves user 1 with 404.00.
        scanOnHome(home(), "http://www.app-server.example/appstly/index.php?s=/Home/Appdiancan/awayorder/id/1/type/2/");
        waitForToast("请支付订单");
        PaymountActivity paying = open(PaymountActivity.class, nextStarted());
        assertEquals("￥96.00", text(paying.getWindow().getDecorView(), R.id.text_orderAmount));
        click(paying, R.id.img_balance);
        click(paying, R.id.button_bookingorder);
        waitForToast("支付成功");
        assertEquals(1, backend.store().find("orders", "id", 1).getInt("status"));
        assertEquals("404.00", backend.store().find("users", "id", 1).getString("yemoney"));
    }

    @Test
    public void scanSomethingElse() throws Exception {
        // Built without granting the camera; the denied result alone makes it finish.
        QR_code_Activity denied = Robolectric.setupActivity(QR_code_Activity.class);
        denied.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue("no camera, no scanner", denied.isFinishing());

        // An address on another host is refused with an account-error toast.
        scanOnHome(home(), "http://www.other.example/appstly/id/7/type/2/");
        assertEquals("账号错误", ShadowToast.getTextOfLatestToast());

        // An empty intent is enough to start the scanner, and its back button finishes it with
        // RESULT_CANCELED.
        QR_code_Activity cancelled = scanner(new Intent());
        click(cancelled, R.id.relative_back);
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
    }
}
