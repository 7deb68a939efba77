/*
 * Drives the merchant catalogue screens against the backend store. Categories and products are
 * added, edited, taken off sale, put back on sale and deleted. The screens that are started for a
 * result are built from the intent their caller started and are then handed back through `child`
 * and `back`. Each step waits for the list adapter to reach an expected row count. The counts are
 * computed from the store for shop 50, which belongs to user 2. Other tests cover a member's
 * follow lists, the add screen when no catalogue is cached, and the industry and restaurant-type
 * pickers.
 */
package com.demo.gatheredhui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.demo.gatheredhui.application.MyApplication;
import com.demo.gatheredhui.ui.CategaryActivity;
import com.demo.gatheredhui.ui.CategorymangerActivity;
import com.demo.gatheredhui.ui.CateringCategaryActivity;
import com.demo.gatheredhui.ui.EditshopmangerActivity;
import com.demo.gatheredhui.ui.FollowActivity;
import com.demo.gatheredhui.ui.ShopmangerActivity;
import com.demo.gatheredhui.ui.ShopmangeraddActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.concurrent.Callable;

/** The merchant's catalogue (product categories and products), the industry / restaurant type pickers, a member's follows. */
public class ShopCatalogueTest extends BackendTest {

    /** Starts the screen the caller started for a result, with the caller's intent. */
    private static <T extends Activity> T child(Activity caller, Class<T> screen) {
        // Takes the most recent intent started for a result, so calling this twice for one start
        // fails with a null intent.
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Hands the finished child's result back to the caller (for request 0). */
    private static void back(Activity caller, Class<?> screen, Activity child) {
        // A fresh intent stands in for the request; only the child's result code and data are
        // passed on to the caller's result handling.
        shadowOf(caller).receiveResult(new Intent(caller, screen), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
    }

    private static View row(ListView list, int i) {
        // Builds the row view straight from the adapter, with no recycled view, so it reflects the
        // adapter's current data even before layout.
        return list.getAdapter().getView(i, null, list);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The first TextView text of each row, e.g. the category or product names. */
    private static String[] names(ListView list, int id) {
        // The array is sized from the adapter's count at call time; an adapter with no rows gives
        // an empty array.
        String[] names = new String[list.getAdapter().getCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = text(row(list, i), id);
        }
        return names;
    }

    private static void waitRows(final ListView list, final int n) {
        // Polls until an adapter is attached and holds exactly n rows, since rows arrive only
        // after the backend replies.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == n;
            }
        });
    }

    private static void pick(String item) {
        // Clicks the first row of the latest dialog's list whose text contains the item, so a
        // longer name containing it would also match.
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview_dialog)).clickFirstItemContainingText(item);
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
    }

    private static int at(ListView list, int id, String name) {
        // Gives -1 when no row has that name, which the tests use to check that a row is gone.
        return Arrays.asList(names(list, id)).indexOf(name);
    }

    private JSONObject dish(String title) {
        return backend.store().find("dishes", "title", title);
    }

    /** Rows of shop 50 (user 2's restaurant) in a table, with the given status when status is not null. */
    private int count(String table, Integer status) {
        int n = 0;
        for (JSONObject row : backend.store().table(table)) {
            // optInt yields 0 for a missing field, so rows without a shopid never count as shop
            // 50; a null status counts every status.
            n += row.optInt("shopid") == 50 && (status == null || row.optInt("status") == status) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void manageCategories() throws Exception {
        logIn(2);
        // The expected size is read from the store before the screen loads, so the test does not
        // depend on how many categories are seeded.
        int n = count("dishcategories", null);
        CategorymangerActivity a = Robolectric.buildActivity(CategorymangerActivity.class).setup().get();
        final ListView list = (ListView) a.findViewById(R.id.customlistview);
        waitRows(list, n);
        // The sort label is asserted as it is displayed, as the word 排序 followed by the value.
        assertEquals("排序 5", text(row(list, at(list, R.id.text_category, "小吃")), R.id.text_category_sort));

        click(a, R.id.relative_map);
        EditshopmangerActivity add = child(a, EditshopmangerActivity.class);
        type(add, R.id.text_categoryname, "汤类");
        click(add, R.id.btn_editordermanger);
        waitForToast("添加成功");
        assertTrue(add.isFinishing());
        back(a, EditshopmangerActivity.class, add);
        // A new category is appended at index n, the old size, and is shown with a sort value of
        // 255 when none was typed.
        waitRows(list, n + 1);
        assertEquals("汤类 排序 255", text(row(list, n), R.id.text_category) + " " + text(row(list, n), R.id.text_category_sort));

        // Clicking a row opens the same editor with that category's name and sort value filled in.
        list.performItemClick(null, at(list, R.id.text_category, "小吃"), 0);
        EditshopmangerActivity edit = child(a, EditshopmangerActivity.class);
        assertEquals("小吃 5", text(edit, R.id.text_categoryname) + " " + text(edit, R.id.text_categorynumname));
        type(edit, R.id.text_categoryname, "点心");
        click(edit, R.id.btn_editordermanger);
        waitForToast("修改成功");
        back(a, EditshopmangerActivity.class, edit);
        // The rename shows up only after the list reloads, so the test polls for the new name.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return at(list, R.id.text_category, "点心") >= 0;
            }
        });

        // swipe menu "删除" on 招牌菜's row
        ((ViewGroup) ((ViewGroup) row(list, at(list, R.id.text_category, "招牌菜"))).getChildAt(0)).getChildAt(0).performClick();
        waitForToast("删除成功");
        // One category was added and one deleted, so the count is back at n.
        assertEquals(n, list.getAdapter().getCount());
        assertEquals(-1, at(list, R.id.text_category, "招牌菜"));
        assertNull(backend.store().find("dishcategories", "name", "招牌菜"));
    }

    @Test
    public void manageProducts() throws Exception {
        // A PNG is placed in the public pictures folder so that the album picker lists it as
        // dish.png; replacing an existing copy lets reruns succeed.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File photo = new File(pictures, "dish.png");
        Files.copy(new File("stubs/backend/placeholder.png").toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        logIn(2);
        // Counts only the shop's dishes with status 1, the same rows as the on-sale list.
        int onSale = count("dishes", 1);
        ShopmangerActivity a = Robolectric.buildActivity(ShopmangerActivity.class).setup().get();
        ListView online = (ListView) a.findViewById(R.id.listview);
        waitRows(online, onSale);
        View crab = row(online, at(online, R.id.text_shopname, "香辣蟹"));
        assertEquals("￥88.00/份 月销售36笔", text(crab, R.id.text_shoprice) + " " + text(crab, R.id.text_shopsale));

        // add: refused without a photo, then saved with one
        click(a, R.id.relative_map);
        ShopmangeraddActivity add = child(a, ShopmangeraddActivity.class);
        type(add, R.id.edit_shopname, "酸菜鱼");
        click(add, R.id.edit_shopcategory);
        pick("招牌菜");
        type(add, R.id.edit_shopprice, "42");
        click(add, R.id.edit_shoppro);
        pick("碗");
        type(add, R.id.edit_sort, "20");
        click(add, R.id.btn_shopmanger);
        // Saving is refused until a picture is picked, even with every other field filled in.
        waitForToast("请选择商品图片");
        click(add, R.id.img_pic);
        // The photo popup's album entry opens a dialog listing image files, from which the copied
        // dish.png is chosen.
        shadowOf(add.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.window_person_head_album).performClick();
        shadowOf((ListView) shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getView())
                .clickFirstItemContainingText("dish.png");
        click(add, R.id.btn_shopmanger);
        waitForToast("添加成功");
        back(a, ShopmangeraddActivity.class, add);
        waitRows(online, onSale + 1);
        assertEquals("酸菜鱼 ￥42/碗", text(row(online, onSale), R.id.text_shopname) + " " + text(row(online, onSale), R.id.text_shoprice));
        JSONObject added = dish("酸菜鱼");
        // The new dish belongs to shop 50, has category id 500 and status 1, so it goes straight
        // to the on-sale list.
        assertEquals("50 500 1", added.get("shopid") + " " + added.get("fenleiid") + " " + added.get("status"));
        // The stored img URL is fetched, and its bytes must equal the uploaded file's bytes.
        InputStream served = new URL(added.getString("img")).openStream();
        assertArrayEquals(Files.readAllBytes(photo.toPath()), readAll(served));

        // edit
        row(online, onSale).findViewById(R.id.text_shopedit).performClick();
        ShopmangeraddActivity edit = child(a, ShopmangeraddActivity.class);
        assertEquals("编辑商品 招牌菜 碗", text(edit, R.id.text_title) + " " + text(edit, R.id.edit_shopcategory) + " "
                + text(edit, R.id.edit_shoppro));
        type(edit, R.id.edit_shopprice, "45");
        click(edit, R.id.btn_shopmanger);
        waitForToast("修改成功");
        // Editing only the price keeps the stored image URL unchanged.
        assertEquals("45 " + added.getString("img"), dish("酸菜鱼").get("price") + " " + dish("酸菜鱼").get("img"));

        // take down: the row leaves the on-sale list and shows in the off-sale list
        row(online, at(online, R.id.text_shopname, "香辣蟹")).findViewById(R.id.text_shoponline).performClick();
        // Taking a dish off sale asks for confirmation first.
        confirm();
        waitForToast("下架成功");
        // After one dish was added and one taken off sale, the list holds onSale + 1 - 1 rows.
        assertEquals(onSale, online.getAdapter().getCount());
        assertEquals(-1, at(online, R.id.text_shopname, "香辣蟹"));
        click(a, R.id.linear_shopoffline);
        ListView offline = (ListView) a.findViewById(R.id.listviewtwo);
        // Status 2 marks the off-sale dishes that this list shows.
        waitRows(offline, count("dishes", 2));
        assertTrue(at(offline, R.id.text_shopname, "香辣蟹") >= 0);

        // put up
        row(offline, at(offline, R.id.text_shopname, "山城啤酒")).findViewById(R.id.text_shoponline).performClick();
        waitForToast("上架成功");
        assertEquals(-1, at(offline, R.id.text_shopname, "山城啤酒"));
        assertEquals(1, dish("山城啤酒").getInt("status"));

        // delete
        row(offline, at(offline, R.id.text_shopname, "香辣蟹")).findViewById(R.id.text_shopedit).performClick();
        ShopmangeraddActivity del = child(a, ShopmangeraddActivity.class);
        // The title bar's save corner acts as delete on this screen and needs the dialog's
        // confirmation.
        click(del, R.id.text_title_save);
        confirm();
        waitForToast("删除成功");
        assertTrue(del.isFinishing());
        assertNull(dish("香辣蟹"));
    }

    @Test
    public void myFollowsAndUnfollow() throws Exception {
        logIn(1);
        FollowActivity a;
        synchronized (backend) { // the replies wait: the dishes tab is tapped before they come
            a = Robolectric.buildActivity(FollowActivity.class).setup().get();
            click(a, R.id.linear_shopoffline);
        }
        ListView dishes = (ListView) a.findViewById(R.id.listviewtwo);
        // Dish follows load in the second tab; two are expected before one is removed.
        waitRows(dishes, 2);
        settleRequests(); // the tab asked for the dishes too: its reply lands before the unfollow, not after
        assertEquals("香辣蟹 ￥88.00/份", text(row(dishes, 0), R.id.goodsname) + " " + text(row(dishes, 0), R.id.goodsaddr));
        row(dishes, 0).findViewById(R.id.text_cacelCollect).performClick();
        waitRows(dishes, 1);
        assertArrayEquals(new String[]{"钟水饺"}, names(dishes, R.id.goodsname));
        // The removed row's follow record, id 501, is gone from the store as well.
        assertNull(backend.store().find("follows", "id", 501));

        click(a, R.id.linear_shoponline);
        ListView shops = (ListView) a.findViewById(R.id.listview);
        // The shop tab's rows are already loaded at this point, so they are read without waiting.
        assertArrayEquals(new String[]{"李四川菜馆", "老码头火锅"}, names(shops, R.id.goodsname));
        row(shops, 1).findViewById(R.id.text_cacelCollect).performClick();
        waitRows(shops, 1);
        assertArrayEquals(new String[]{"李四川菜馆"}, names(shops, R.id.goodsname));
        assertNull(backend.store().find("follows", "id", 503));

        click(a, R.id.relative_map); // the title bar's right corner opens the add screen, which needs isAdd
        ShopmangeraddActivity add = Robolectric.buildActivity(ShopmangeraddActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("添加商品", text(add, R.id.text_title));
    }

    @Test
    public void addScreenWithoutCatalogueAsksForCategoriesAndUnits() {
        // Clearing both cached lists makes the category and unit pickers have nothing to offer.
        MyApplication.getIntence(context()).setCategoryList(null);
        MyApplication.getIntence(context()).setGoodsCategotList(null);
        logIn(2);
        // The isAdd extra puts the screen in add mode, as when it is opened from the catalogue.
        Intent intent = new Intent(context(), ShopmangeraddActivity.class).putExtra("isAdd", "true");
        ShopmangeraddActivity a = Robolectric.buildActivity(ShopmangeraddActivity.class, intent).setup().get();
        click(a, R.id.edit_shopcategory);
        waitForToast("请添加商品分类");
        click(a, R.id.edit_shoppro);
        waitForToast("暂无商品单位");
    }

    @Test
    public void pickIndustryAndRestaurantType() {
        CategaryActivity industry = Robolectric.buildActivity(CategaryActivity.class).setup().get();
        ListView list = (ListView) industry.findViewById(R.id.listview_category);
        // The industry list shows every row of the categories table.
        waitRows(list, backend.store().table("categories").size());
        shadowOf(list).clickFirstItemContainingText("餐饮");
        assertEquals(Activity.RESULT_OK, shadowOf(industry).getResultCode());
        Intent result = shadowOf(industry).getResultIntent();
        // The picked industry is returned as both its name and its id, as strings.
        assertEquals("餐饮 5", result.getStringExtra("category") + " " + result.getStringExtra("categoryid"));

        // The restaurant types are read from the application object, so they are set before the
        // screen is built.
        MyApplication.getIntence(context()).setCateringTypeList(Arrays.asList("川菜", "火锅", "小吃"));
        CateringCategaryActivity catering = Robolectric.buildActivity(CateringCategaryActivity.class).setup().get();
        shadowOf((ListView) catering.findViewById(R.id.listview_category)).clickFirstItemContainingText("火锅");
        assertEquals(Activity.RESULT_OK, shadowOf(catering).getResultCode());
        assertEquals("火锅", shadowOf(catering).getResultIntent().getStringExtra("catering"));
        assertTrue(catering.isFinishing());
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // read returns -1 at the end of the stream; with a 4096-byte buffer it never returns 0, so
        // the loop ends only at end of stream.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        // The stream is closed only after a full read; if a read throws, it stays open.
        in.close();
        return out.toByteArray();
    }
}
