/*
 * Robolectric tests that drive the merchant screens against an in-process backend and check both
 * what the screens show and what lands in the backend's store. The static helpers share one flow.
 * nextStarted takes the next queued start request, open checks that request's target and brings
 * that screen up with the same intent, and row and loaded read list content from adapters. collect
 * looks up a favourite in the store's collects table, so each favourite tap can be checked on
 * screen and in the data. Tests that need a signed-in user or a position call logIn or standAt
 * before the first activity is set up.
 */
package com.demo.gatheredhui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.demo.gatheredhui.application.MyApplication;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.entity.BusinessDetailEntity;
import com.demo.gatheredhui.pulltorefresh.PullToRefreshLayout;
import com.demo.gatheredhui.ui.BusinessActivity;
import com.demo.gatheredhui.ui.BusinessDetailActivity;
import com.demo.gatheredhui.ui.CollectActivity;
import com.demo.gatheredhui.ui.IndexDetailActivity;
import com.demo.gatheredhui.ui.MainActivity;
import com.demo.gatheredhui.ui.SearchActivity;
import com.demo.gatheredhui.ui.SearchListActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Merchants tab: categories, ads, recommended merchants, search, merchant detail and favourites. */
public class MerchantTest extends BackendTest {

    /**
     * Reads the application's shadow rather than one activity's, so it also sees starts made by
     * tab activities hosted inside MainActivity. Each call consumes one queued intent and yields
     * null once none is left, which the keyword search with no match at the end of
     * searchByRegionCategoryAndKeyword relies on.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Fails at once if the intent targets another class, then runs the screen through create,
     * start and resume with that exact intent, so the screen reads the extras the caller put.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Builds a new row from the adapter with no recycled view, so its texts reflect the adapter's
     * data at call time; that is why the checks after each favourite tap call row again instead of
     * reusing an earlier view.
     */
    private static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    private static void tapFavourite(ListView list, int i) {
        row(list, i).findViewById(R.id.linear_collect_item).performClick();
    }

    /**
     * Returns only after the adapter holds at least one row, so callers can build row 0 without a
     * range check.
     */
    private static ListView loaded(Activity a, int id) {
        final ListView list = (ListView) a.findViewById(id);
        waitFor(() -> list.getAdapter().getCount() > 0);
        return list;
    }

    /**
     * Linear scan that returns the first collects row matching both uid and shopid, or null if
     * none does; optInt yields 0 for a missing key, so a row without uid never matches uid 1.
     */
    private JSONObject collect(int uid, int shopid) {
        for (JSONObject row : backend.store().table("collects")) {
            if (row.optInt("uid") == uid && row.optInt("shopid") == shopid) {
                return row;
            }
        }
        return null;
    }

    /**
     * Stores longitude and latitude as strings under the keys the app reads, "lontitude" spelled
     * as it stands; commit writes synchronously, so the values are in place before the next screen
     * starts.
     */
    private static void standAt(String lon, String lat) {
        context().getSharedPreferences(Config.PREFERENCES_NAME, 0).edit()
                .putString("lontitude", lon).putString("latitude", lat).commit();
    }

    @Test
    public void merchantsTab() {
        logIn(1);
        standAt("106.57", "29.61");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The merchants screen runs as a tab of MainActivity, so the test reaches it through the
        // tab host instead of setting it up alone.
        main.getTabHost().setCurrentTabByTag("business");
        BusinessActivity tab = (BusinessActivity) main.getCurrentActivity();
        final ViewPager pager = (ViewPager) tab.findViewById(R.id.viewpager);
        ListView list = loaded(tab, R.id.business_listview);
        waitFor(() -> pager.getAdapter() != null);
        // With 10 categories and 8 to a page the pager needs ceil(10 / 8) = 2 pages.
        assertEquals("10 categories, 8 a page", 2, pager.getAdapter().getCount());
        assertEquals("the nearest recommended merchant first", "江北英语培训", text(row(list, 0), R.id.text_collect_name));
        // The address line carries the distance from the position stored by standAt above.
        assertEquals("建新北路36号   距我0m", text(row(list, 0), R.id.text_collect_address));

        click(tab, R.id.linear_tuone);
        assertEquals("http://www.backend.example/appstly/shopcontent.html?id=1",
                open(IndexDetailActivity.class, nextStarted()).getIntent().getStringExtra("url"));

        // The row's favourite control toggles: the first tap adds a collects row for user 1 and
        // shop 20 and raises the follower count to 1, the second removes that row and brings the
        // count back to 0.
        tapFavourite(list, 0);
        waitForToast("已收藏");
        assertTrue(collect(1, 20) != null);
        assertEquals("1人关注", text(row(list, 0), R.id.text_collect_state));
        tapFavourite(list, 0);
        waitForToast("已取消关注");
        assertNull(collect(1, 20));
        assertEquals("0人关注", text(row(list, 0), R.id.text_collect_state));

        ((GridView) tab.findViewById(R.id.gridview)).performItemClick(null, 4, 4);
        // The grid item at position 4 starts the merchant list with category "5".
        Intent category = nextStarted();
        assertEquals("5", category.getStringExtra("shopcategory"));
        SearchListActivity restaurants = open(SearchListActivity.class, category);
        ListView found = loaded(restaurants, R.id.map_listview);
        // Every result row must show the 餐饮 category, so the list holds only merchants of the
        // category passed in the intent.
        for (int i = 0; i < found.getAdapter().getCount(); i++) {
            assertEquals("餐饮", text(row(found, i), R.id.text_collect_category));
        }
        assertEquals("商家列表", text(restaurants.getWindow().getDecorView(), R.id.text_title));
        click(restaurants, R.id.relative_back);
        assertTrue(restaurants.isFinishing());
    }

    @Test
    public void recommendedMerchantsPageToTheEnd() {
        // Runs without logIn; the recommended list loads for a visitor too.
        BusinessActivity tab = Robolectric.setupActivity(BusinessActivity.class);
        final ListView list = loaded(tab, R.id.business_listview);
        // The first page holds 10 merchants; one load-more adds the remaining 4 for 14, and a
        // further load-more adds none, shows 没有更多数据 and leaves the count at 14.
        assertEquals(10, list.getAdapter().getCount());
        PullToRefreshLayout pull = (PullToRefreshLayout) tab.findViewById(R.id.pull_view);
        tab.onLoadMore(pull);
        waitFor(() -> list.getAdapter().getCount() == 14);
        tab.onLoadMore(pull);
        waitForToast("没有更多数据");
        assertEquals(14, list.getAdapter().getCount());
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void chip(Activity a, int recycler, int position) {
        RecyclerView.Adapter adapter = ((RecyclerView) a.findViewById(recycler)).getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder((RecyclerView) a.findViewById(recycler), 0);
        adapter.bindViewHolder(holder, position);
        holder.itemView.performClick();
    }

    /**
     * Waits for an exact item count, which shows that the row of chips was refilled after the
     * choice made in the row above.
     */
    private static void waitChips(Activity a, int recycler, int count) {
        final RecyclerView view = (RecyclerView) a.findViewById(recycler);
        waitFor(() -> view.getAdapter().getItemCount() == count);
    }

    @Test
    public void searchByRegionCategoryAndKeyword() {
        logIn(1);
        BusinessActivity tab = Robolectric.setupActivity(BusinessActivity.class);
        // The category list must be on the application object before the search screen opens,
        // since the search screen's category chips come from there.
        waitFor(() -> MyApplication.getIntence(context()).getCatecorybean() != null);
        click(tab, R.id.layout_title_bg);
        SearchActivity search = open(SearchActivity.class, nextStarted());
        // The rows cascade: picking a province refills the city row, and picking a city refills
        // the district row.
        waitChips(search, R.id.id_recyclerview_horizontal, 3);
        chip(search, R.id.id_recyclerview_horizontal, 1); // 四川省
        waitChips(search, R.id.id_recyclerview_horizontal2, 2);
        chip(search, R.id.id_recyclerview_horizontal2, 0); // 成都市
        waitChips(search, R.id.id_recyclerview_horizontal3, 2);
        chip(search, R.id.id_recyclerview_horizontal3, 0); // 武侯区
        // another province and city: the district picked before no longer counts
        chip(search, R.id.id_recyclerview_horizontal, 0); // 重庆市
        waitChips(search, R.id.id_recyclerview_horizontal2, 1);
        chip(search, R.id.id_recyclerview_horizontal2, 0); // 重庆市
        // The new city has 3 districts, but none is picked, so the search goes out without a
        // district.
        waitChips(search, R.id.id_recyclerview_horizontal3, 3);
        chip(search, R.id.id_recyclerview_horizontal4, 4); // 餐饮
        type(search, R.id.edit_keyword, "面");
        click(search, R.id.btn_finish);
        // The results screen is opened only after the search list is stored on the application
        // object.
        waitFor(() -> MyApplication.getIntence(context()).getSearchlist() != null);
        Intent results = nextStarted();
        // The results intent carries "-1" as its category even though a category chip was picked.
        assertEquals("-1", results.getStringExtra("shopcategory"));
        ListView found = loaded(open(SearchListActivity.class, results), R.id.map_listview);
        assertEquals("江北小面馆", text(row(found, 0), R.id.text_collect_name));

        // A keyword with no match only shows 暂无数据 and starts no screen; the earlier results intent
        // was already consumed, so nextStarted returns null.
        type(search, R.id.edit_keyword, "不存在的商家");
        click(search, R.id.btn_finish);
        waitForToast("暂无数据");
        assertNull(nextStarted());
    }

    @Test
    public void merchantDetailAndFavourite() throws Exception {
        logIn(1);
        BusinessActivity tab = Robolectric.setupActivity(BusinessActivity.class);
        ListView list = loaded(tab, R.id.business_listview);
        list.performItemClick(null, 0, 0);
        Intent request = nextStarted();
        assertEquals("1", request.getStringExtra("shopid"));
        final BusinessDetailActivity detail = open(BusinessDetailActivity.class, request);
        // The title stays empty until the detail request is answered, so the text checks below
        // wait on it.
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.text_detailtitle).length() > 0);
        View screen = detail.getWindow().getDecorView();
        assertEquals("渝中百货商场 购物 023-60001111 解放碑步行街8号", text(screen, R.id.text_detailtitle) + " "
                + text(screen, R.id.text_collect_category) + " " + text(screen, R.id.text_collect_tel) + " "
                + text(screen, R.id.text_collect_address));
        Gallery gallery = (Gallery) detail.findViewById(R.id.find_gallery);
        // Gallery item 3 is the fourth picture of shop 1.
        assertEquals("http://www.backend.example/img/shop1_2.png",
                ((BusinessDetailEntity.ContentBean.PiclistBean) gallery.getAdapter().getItem(3)).getPath());

        click(detail, R.id.linear_detailcall);
        // The call confirmation dialog's positive button starts a dial intent with a tel: URI
        // built from the number shown on screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL + " tel:023-60001111", dial.getAction() + " " + dial.getData());
        // With no stored position the route button only toasts 此地址为无效地址; after standAt it shows
        // the prompt to install the map app.
        click(detail, R.id.linear_detailgo);
        assertEquals("此地址为无效地址", ShadowToast.getTextOfLatestToast());
        standAt("106.57", "29.61");
        click(detail, R.id.linear_detailgo);
        assertEquals("您尚未安装百度地图app或app版本过低，点击确认安装？",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.txt_msg));

        click(detail, R.id.linear_collect);
        waitForToast("已收藏");
        assertTrue(collect(1, 1) != null);
        assertEquals("取消收藏", text(screen, R.id.text_collect_state));
        click(detail, R.id.linear_collect);
        waitForToast("已取消收藏");
        assertNull(collect(1, 1));
        // After unfollowing, the screen's result intent holds collectStatus "0"; the third tap
        // follows again and updates the result.
        assertEquals("0", shadowOf(detail).getResultIntent().getStringExtra("collectStatus"));
        click(detail, R.id.linear_collect);
        waitForToast("已收藏");

        // Hands the detail screen's result to the merchants tab; afterwards row 0 shows 1
        // follower.
        shadowOf(tab).receiveResult(request, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        assertEquals("1人关注", text(row(list, 0), R.id.text_collect_state));
    }

    @Test
    public void myFavourites() throws Exception {
        logIn(1);
        CollectActivity a = Robolectric.setupActivity(CollectActivity.class);
        final ListView list = loaded(a, R.id.collect_listview);
        assertEquals("我的收藏", text(a.getWindow().getDecorView(), R.id.text_title));
        // User 1 starts with two favourites, and row 0 is shop 4.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("江北欢唱KTV", text(row(list, 0), R.id.text_collect_name));

        tapFavourite(list, 0);
        waitForToast("已取消关注");
        // Unfollowing here takes the row out of the list instead of only changing its text.
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertNull(collect(1, 4));
        list.performItemClick(null, 0, 0);
        assertEquals("13", open(BusinessDetailActivity.class, nextStarted()).getIntent().getStringExtra("shopid"));

        tapFavourite(list, 0);
        // Removing the last favourite shows the empty view with 暂无收藏.
        waitFor(() -> a.findViewById(R.id.linear_nomsg).getVisibility() == View.VISIBLE);
        assertEquals("暂无收藏", text(a.getWindow().getDecorView(), R.id.text_pro));

        // after paging on, an unfollow reloads the list from its first page
        for (int shop = 1; shop <= 11; shop++) {
            // Adds 11 favourites, for shops 1 to 11, each with a fresh id from the store.
            backend.store().insert("collects", new JSONObject().put("id", backend.store().nextId("collects"))
                    .put("uid", 1).put("shopid", shop));
        }
        // A refresh loads the first page of 10 and one load-more the 11th row; row 0 is then shop
        // 11, the last one inserted.
        a.onRefresh(null);
        waitFor(() -> list.getAdapter().getCount() == 10);
        a.onLoadMore(null);
        waitFor(() -> list.getAdapter().getCount() == 11);
        tapFavourite(list, 0);
        waitFor(() -> collect(1, 11) == null);
        waitFor(() -> list.getAdapter().getCount() == 10);
        // The empty view is hidden again once the list holds rows.
        assertEquals(View.GONE, a.findViewById(R.id.linear_nomsg).getVisibility());
    }

    @Test
    public void listShowsTheServersMessageWhenAFavouriteFails() {
        // Opens the list with no logged-in user, so the favourite request fails and the screen
        // toasts the server's message 请先登录.
        SearchListActivity a = Robolectric.buildActivity(SearchListActivity.class,
                new Intent(context(), SearchListActivity.class).putExtra("shopcategory", "5")).setup().get();
        tapFavourite(loaded(a, R.id.map_listview), 0);
        waitForToast("请先登录");
    }
}
