/*
 * Exercises the home tab in Robolectric. IndexNewActivity fills its carousel, grids, news list and
 * goods from the test backend, and grid entries and news rows start other screens, whose intents
 * the test reads from the shadow activity. A system property set before each test and cleared
 * after it gives LocationClient a fixed position and city, which the screen saves in shared
 * preferences. The field home holds the screen under test and is read by count and tap, so
 * openHome or a test must assign it first. Other tests cover the cached home without a network,
 * the older IndexActivity layout, and the whole path from the splash screen through login to the
 * main tab host.
 */
package com.demo.gatheredhui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.demo.gatheredhui.application.MyApplication;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.pulltorefresh.PullToRefreshLayout;
import com.demo.gatheredhui.ui.AwardActivity;
import com.demo.gatheredhui.ui.BusinessActivity;
import com.demo.gatheredhui.ui.CashScoreActivity;
import com.demo.gatheredhui.ui.IndexActivity;
import com.demo.gatheredhui.ui.IndexDetailActivity;
import com.demo.gatheredhui.ui.IndexNewActivity;
import com.demo.gatheredhui.ui.LoginActivity;
import com.demo.gatheredhui.ui.MainActivity;
import com.demo.gatheredhui.ui.MineActivity;
import com.demo.gatheredhui.ui.MsgCenterActivity;
import com.demo.gatheredhui.ui.OrderindexActivity;
import com.demo.gatheredhui.ui.RichActivity;
import com.demo.gatheredhui.ui.ShoppingMallActivity;
import com.demo.gatheredhui.ui.TopupActivity;
import com.demo.gatheredhui.ui.UpdataActivity;
import com.demo.gatheredhui.ui.WebViewActivity;
import com.demo.gatheredhui.ui.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The home tab: newsindex data, its grid entries, the page cache, web pages. */
public class HomeTest extends BackendTest {
    /**
     * Read by count and tap, which look up views in this activity. It is null until openHome or a
     * test assigns it.
     */
    private IndexNewActivity home;

    @Before
    public void locateInChongqing() {
        // The value holds a latitude, a longitude and a city, separated by commas. The test later
        // expects the city to be saved without its last character and the latitude as "29.563",
        // with the trailing zero gone.
        System.setProperty(LocationClient.SETTING, "29.5630,106.5516,重庆市");
    }

    @After
    public void noLocation() {
        // Cleared after each test so that later tests in the same JVM do not inherit the fixed
        // position.
        System.clearProperty(LocationClient.SETTING);
    }

    private IndexNewActivity openHome(int uid) {
        logIn(uid);
        home = Robolectric.setupActivity(IndexNewActivity.class);
        // The sort grid is filled from the backend reply, so a non-empty adapter marks the end of
        // the first load.
        waitFor(() -> count(R.id.index_new_sort_grideview) > 0);
        return home;
    }

    private int count(int id) {
        return ((AdapterView<?>) home.findViewById(id)).getAdapter().getCount();
    }

    /** Taps a grid entry and returns the screen it starts (after a reply when it asks the backend). */
    private Intent tap(int gridId, int position) {
        AdapterView<?> grid = (AdapterView<?>) home.findViewById(gridId);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        // A one-element array lets the lambda hand back the intent it found, because a lambda can
        // only capture effectively final locals. getNextStartedActivity removes the intent it
        // returns, so each tap sees only the screen it started itself. The wait also covers
        // entries that start their screen only after a backend reply.
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void homeShowsCarouselGridNewsAdsAndGoods() {
        openHome(1);
        ViewGroup carousel = (ViewGroup) home.getFragmentManager().findFragmentById(R.id.fragment_cycle_viewpager_content).getView();
        // Five pages for three banners: the two extra pages let the carousel loop.
        assertEquals("3 banners, looped", 5, ((ViewPager) carousel.getChildAt(0)).getAdapter().getCount());
        assertEquals(8, count(R.id.index_new_sort_grideview));
        assertEquals(3, count(R.id.bordercast_listview));
        assertEquals(4, count(R.id.index_new_grideview));
        assertEquals(4, count(R.id.index_new_recommend_grideview));
        // Loading the home screen also stores the account balance in the application object, and
        // the location in preferences.
        assertEquals("500.00", MyApplication.getIntence(context()).getAccountMoney());
        SharedPreferences prefs = context().getSharedPreferences(Config.PREFERENCES_NAME, 0);
        assertEquals("重庆", prefs.getString("city", ""));
        assertEquals("106.5516,29.563", prefs.getString("lontitude", "") + "," + prefs.getString("latitude", ""));

        // Calls onLoadMore directly, without a gesture. The recommended goods are expected to grow
        // from 4 to 6.
        home.onLoadMore((PullToRefreshLayout) home.findViewById(R.id.pull_view));
        waitFor(() -> count(R.id.index_new_recommend_grideview) == 6);
    }

    @Test
    public void gridEntriesOpenTheirScreens() {
        openHome(2);
        // The taps run in entry order, 0 to 6, and each one removes its own intent. Tapping entry
        // 0 also stores the cashier balance, "2000", in the application object.
        assertEquals(CashScoreActivity.class.getName(), tap(R.id.index_new_sort_grideview, 0).getComponent().getClassName());
        assertEquals("2000", MyApplication.getIntence(context()).getCash());
        Intent upgrade = tap(R.id.index_new_sort_grideview, 1);
        assertEquals(UpdataActivity.class.getName(), upgrade.getComponent().getClassName());
        assertEquals("1", upgrade.getStringExtra("type"));
        assertEquals(TopupActivity.class.getName(), tap(R.id.index_new_sort_grideview, 2).getComponent().getClassName());
        assertEquals(AwardActivity.class.getName(), tap(R.id.index_new_sort_grideview, 3).getComponent().getClassName());
        assertEquals(MsgCenterActivity.class.getName(), tap(R.id.index_new_sort_grideview, 4).getComponent().getClassName());
        assertEquals(OrderindexActivity.class.getName(), tap(R.id.index_new_sort_grideview, 5).getComponent().getClassName());
        Intent web = tap(R.id.index_new_sort_grideview, 6);
        assertEquals("http://www.mall.example/mobile/jifen.html", web.getStringExtra("loadurl"));
        AdapterView<?> grid = (AdapterView<?>) home.findViewById(R.id.index_new_sort_grideview);
        // Entry 7 starts nothing and only shows a toast. It is clicked directly, not through tap,
        // because tap's wait for a started screen would never be met.
        grid.performItemClick(null, 7, 7);
        assertEquals("暂未开放，敬请期待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webPagesOpenWithTheirTitle() {
        openHome(1);
        Intent news = tap(R.id.bordercast_listview, 0);
        assertEquals("会员升级规则调整", news.getStringExtra("title"));
        // News rows, ad tiles and recommended goods all pass a title extra to the web page screen.
        assertEquals("限时特价", tap(R.id.index_new_grideview, 1).getStringExtra("title"));
        assertEquals("火锅底料礼盒", tap(R.id.index_new_recommend_grideview, 2).getStringExtra("title"));
        click(home, R.id.index_new_goods_more);
        // The link for more goods starts its screen without a backend round trip, so the next
        // intent is read at once, without waiting.
        Intent more = shadowOf(home).getNextStartedActivity();
        assertEquals("http://www.mall.example/mobile/", more.getStringExtra("loadurl"));

        // Starts WebViewActivity with the news intent itself. The screen shows the title extra,
        // and its WebView loads the news page URL.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, news).setup().get();
        assertEquals("会员升级规则调整", ((TextView) page.findViewById(R.id.text_title)).getText().toString());
        assertEquals("http://www.shopapp.example/mobile/news/3.html", shadowOf((android.webkit.WebView) page.findViewById(R.id.shopping_mall_webview)).getLastLoadedUrl());
    }

    @Test
    public void withoutNetworkTheCachedHomeShows() {
        openHome(1);
        // homeapps is cleared after the first load, so on the second start the 8 grid entries can
        // only come from what the first load cached. With no active network, the toast is shown
        // and the grid is filled at once, with no wait.
        backend.store().table("homeapps").clear();
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        home = Robolectric.setupActivity(IndexNewActivity.class);
        assertEquals("请检查当前网络", ShadowToast.getTextOfLatestToast());
        assertEquals(8, count(R.id.index_new_sort_grideview));
    }

    @Test
    public void olderHomeShowsTheSameJobs() {
        // Removes every banner ad, so the older screen is checked with an empty carousel.
        backend.store().table("homeadv").removeIf(ad -> ad.optString("place").equals("banner")); // an empty carousel
        logIn(2);
        final IndexActivity old = Robolectric.setupActivity(IndexActivity.class);
        final AdapterView<?> tabs = (AdapterView<?>) old.findViewById(R.id.gygridview_app);
        waitFor(() -> tabs.getAdapter().getCount() > 0);
        AdapterView<?> first = (AdapterView<?>) old.findViewById(R.id.gygridview_listview);
        // The first group's apps show before any tab is tapped. Tapping tab 2 fills the third
        // group's list, whose second app opens IndexDetailActivity with a url extra.
        assertEquals("the first group's apps show at once", 2, first.getAdapter().getCount());
        tabs.performItemClick(null, 2, 2);
        AdapterView<?> third = (AdapterView<?>) old.findViewById(R.id.gygridviewthree_listview);
        assertEquals(2, third.getAdapter().getCount());
        third.performItemClick(null, 1, 1);
        Intent hotel = shadowOf(old).getNextStartedActivity();
        assertEquals(IndexDetailActivity.class.getName(), hotel.getComponent().getClassName());
        assertEquals("http://www.mall.example/mobile/jiudian.html", hotel.getStringExtra("url"));
        assertEquals(4, ((AdapterView<?>) old.findViewById(R.id.ggwbottom_listview)).getAdapter().getCount());
        // The older screen also stores the account balance, here "1000" for user 2.
        assertEquals("1000", MyApplication.getIntence(context()).getAccountMoney());
        click(old, R.id.linear_seven);
        assertEquals(TopupActivity.class.getName(), shadowOf(old).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wholeAppFromTheStart() {
        shadowOf((Application) context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WelcomeActivity splash = Robolectric.setupActivity(WelcomeActivity.class);
        // Idling the main looper for three seconds lets the splash screen's delayed step run. The
        // intent it starts leads to login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        type(login, R.id.edit_login_phone, "13800000001");
        type(login, R.id.edit_login_pwd, "123456");
        click(login, R.id.btn_login);
        // Login finishes itself after a successful reply. That marks the point where the main
        // screen's intent is ready to be read.
        waitFor(login::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        assertEquals("home", main.getTabHost().getCurrentTabTag());
        // MainActivity runs its tabs as embedded activities, which the HostShadows classes let run
        // as on a device. The home screen is therefore taken from getCurrentActivity and stored in
        // home for count.
        home = (IndexNewActivity) main.getCurrentActivity();
        waitFor(() -> count(R.id.index_new_sort_grideview) == 8);
        String[] tabs = {"home", "business", "rich", "mall", "mine"};
        Class<?>[] screens = {IndexNewActivity.class, BusinessActivity.class, RichActivity.class, ShoppingMallActivity.class, MineActivity.class};
        // The two arrays are parallel: tab index i should carry tag tabs[i] and show an activity
        // of class screens[i].
        for (int i = 0; i < tabs.length; i++) {
            main.getTabHost().setCurrentTab(i);
            assertEquals(tabs[i], main.getTabHost().getCurrentTabTag());
            assertEquals(screens[i], main.getCurrentActivity().getClass());
        }

        // A second splash run, with the user saved by the first login, goes straight to
        // MainActivity with no login screen and lands on the home tab.
        splash = Robolectric.setupActivity(WelcomeActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        assertEquals("a saved user starts on the home tab", IndexNewActivity.class, main.getCurrentActivity().getClass());
    }
}
