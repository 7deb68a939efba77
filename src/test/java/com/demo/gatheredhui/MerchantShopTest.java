/*
 * Covers the merchant's side in Robolectric against the test backend: applying to become a
 * merchant, the shop dashboard with its open and close switch, editing the shop profile with
 * photos, and handling dining orders in the list and detail screens. Each test logs in, builds the
 * screen and waits for backend data to appear in a view. It then acts through clicks, confirm
 * dialogs and injected activity results, and checks both the UI and the rows left in the backend
 * store. Photos are files copied into the public pictures folder and picked through the bottom
 * popup and then the gallery dialog. upload reads uploaded bytes back from the JVM temp folder.
 */
package com.demo.gatheredhui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.demo.gatheredhui.ui.ApplyforActivity;
import com.demo.gatheredhui.ui.ApplyforMangerActivity;
import com.demo.gatheredhui.ui.ApplyforReviewActivity;
import com.demo.gatheredhui.ui.AreaChooseActivity;
import com.demo.gatheredhui.ui.CategaryActivity;
import com.demo.gatheredhui.ui.CateringCategaryActivity;
import com.demo.gatheredhui.ui.MineOrderDetailActivity;
import com.demo.gatheredhui.ui.OrderMerDetailEdActivity;
import com.demo.gatheredhui.ui.OrderMerDetailIngActivity;
import com.demo.gatheredhui.ui.OrderMerDetailNoActivity;
import com.demo.gatheredhui.ui.OrderMangerActivity;
import com.demo.gatheredhui.ui.OrderMerListActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.Callable;

/** The merchant's side: the shop's dining orders (user 2 owns restaurant 50). */
public class MerchantShopTest extends BackendTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Waits for an exact count, so a list that is still growing past n never meets the condition
     * early.
     */
    private static void waitRows(final ListView list, final int n) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() == n;
            }
        });
    }

    /** Taps a button of a row, then "确定" in the dialog it opens. */
    private static void rowAction(ListView list, int position, int id) {
        // Builds a fresh row view from the adapter and clicks the button inside it, so the
        // adapter's own click listener runs.
        list.getAdapter().getView(position, null, list).findViewById(id).performClick();
        // The tap is expected to open a confirm dialog, and btn_pos is its confirm button. Idling
        // the looper afterwards runs the work the confirm posted before the caller waits for a
        // toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String rowText(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    private int status(int orderId) throws Exception {
        // Reads the order's status straight from the backend store as an int. That shows what the
        // server saved, independent of what the screen displays.
        return backend.store().find("orders", "id", orderId).getInt("status");
    }

    /**
     * status may be null. The wait treats a non-empty order number as the sign that the detail
     * reply has arrived and been bound.
     */
    private static <T extends Activity> T detail(Class<T> type, String orderId, String status) {
        Intent intent = new Intent(context(), type);
        intent.putExtra("orderId", orderId);
        intent.putExtra("status", status);
        final T a = Robolectric.buildActivity(type, intent).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(a, R.id.text_ordersn).length() > 0;
            }
        });
        return a;
    }

    private static void putPhoto() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs creates the folder if it is missing. Its false result when the folder already
        // exists is ignored.
        pictures.mkdirs();
        // REPLACE_EXISTING lets several tests copy the same file name without failing on a
        // leftover copy.
        Files.copy(new File("stubs/backend/placeholder.png").toPath(), new File(pictures, "shop.png").toPath(),
                StandardCopyOption.REPLACE_EXISTING);
    }

    private static byte[] upload(JSONObject shop, int pic) throws Exception {
        // Takes the last path segment of the stored picture URL at index pic. The same-named file
        // is read from java.io.tmpdir, where the backend is expected to keep uploads.
        String name = new File(shop.getJSONArray("pics").getString(pic)).getName();
        return Files.readAllBytes(new File(System.getProperty("java.io.tmpdir"), name).toPath());
    }

    private static void pickFromDialog(String item) {
        // Clicks the first row containing the text in the list of whichever dialog opened last, so
        // it must run right after the click that opens the dialog.
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview_dialog)).clickFirstItemContainingText(item);
    }

    private static int image(Activity a, int id) {
        // Returns the resource id the drawable was made from, so assertions can compare it with
        // R.drawable constants.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Picks the photo "shop.png" of the pictures folder through the bottom sheet and the gallery. */
    private static void pickPhoto(Activity a, int slot) {
        // The order matters. The slot click opens a popup, its album button opens a gallery dialog
        // listing the pictures folder, and clicking "shop.png" there picks the file copied by
        // putPhoto.
        click(a, slot);
        shadowOf(a.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.window_person_head_album).performClick();
        shadowOf((ListView) shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getView())
                .clickFirstItemContainingText("shop.png");
    }

    @Test
    public void applyToBecomeAMerchant() throws Exception {
        putPhoto();
        logIn(1);
        final ApplyforActivity banner = Robolectric.buildActivity(ApplyforActivity.class).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The banner text arrives from the backend, so the test waits for its fixed prefix
                // before tapping apply.
                return text(banner, R.id.text_applyfor_content).startsWith("商家入驻：");
            }
        });
        click(banner, R.id.btn_apply);
        Intent form = shadowOf(banner).getNextStartedActivity();
        ApplyforReviewActivity a = Robolectric.buildActivity(ApplyforReviewActivity.class, form).setup().get();
        type(a, R.id.edit_review_name, "张三烧烤");
        click(a, R.id.edit_review_detailcategory);
        // The category screen is started for result. The test builds CategaryActivity from that
        // intent and hands its result code and result intent back through receiveResult, standing
        // in for what the framework would do.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        final CategaryActivity industry = Robolectric.buildActivity(CategaryActivity.class, pick).setup().get();
        final ListView industries = (ListView) industry.findViewById(R.id.listview_category);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return industries.getAdapter().getCount() > 0;
            }
        });
        shadowOf(industries).clickFirstItemContainingText("餐饮");
        shadowOf(a).receiveResult(pick, shadowOf(industry).getResultCode(), shadowOf(industry).getResultIntent());
        click(a, R.id.edit_review_detailaddress);
        // The area chooser is never run. A result with province, city and district extras goes
        // straight to the form, which is expected to join them with dashes.
        shadowOf(a).receiveResult(new Intent(a, AreaChooseActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("pro", "重庆市").putExtra("city", "重庆市").putExtra("town", "渝北区"));
        assertEquals("餐饮 重庆市-重庆市-渝北区", text(a, R.id.edit_review_detailcategory) + " " + text(a, R.id.edit_review_detailaddress));
        type(a, R.id.edit_review_addresss, "龙溪街道1号");
        type(a, R.id.edit_review_phone, "13800000001");
        pickPhoto(a, R.id.img_card_z);
        pickPhoto(a, R.id.img_card_f);
        pickPhoto(a, R.id.img_card_y);
        // The first save has three photos and a valid phone but the fourth slot empty, and it
        // fails on the missing photo. The second has all four photos and a four-digit phone, and
        // it fails on the phone.
        click(a, R.id.btn_save);
        waitForToast("请上传门头照片");
        type(a, R.id.edit_review_phone, "1380");
        pickPhoto(a, R.id.img_card_m);
        click(a, R.id.btn_save);
        waitForToast("请输入正确的电话");
        // Neither failed save writes anything: the applications table is still empty.
        assertEquals(0, backend.store().table("applications").size());

        type(a, R.id.edit_review_phone, "13800000001");
        click(a, R.id.btn_save);
        waitForToast("提交成功，请等待审核");
        // A successful submit finishes both the form and the banner screen that opened it.
        assertTrue(a.isFinishing());
        assertTrue(banner.isFinishing());
        JSONObject row = backend.store().find("applications", "uid", 1);
        // Picking the catering category is expected to store categoryid 5, and the district to go
        // into town.
        assertEquals("张三烧烤 5 重庆市 渝北区 龙溪街道1号 13800000001", row.getString("username") + " " + row.getInt("categoryid") + " "
                + row.getString("province") + " " + row.getString("town") + " " + row.getString("address") + " " + row.getString("phone"));
        // img4 holds the URL the backend gave back for the upload from the fourth slot.
        assertTrue(row.getString("img4").startsWith("http://www.backend.example/img/upload"));
    }

    @Test
    public void shopDashboardAndOpenClose() throws Exception {
        // Today's date in yyyy-MM-dd form, so the two orders moved below fall on the dashboard's
        // current day.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        backend.store().find("orders", "id", 702).put("add_time", today + " 11:30");
        backend.store().find("orders", "id", 701).put("add_time", today + " 11:00"); // unpaid: not counted
        logIn(2);
        final OrderMangerActivity a = Robolectric.buildActivity(OrderMangerActivity.class).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(a, R.id.text_storeName).length() > 0;
            }
        });
        assertEquals("李四川菜馆 观音桥步行街18号", text(a, R.id.text_storeName) + " " + text(a, R.id.text_storeAddr));
        // Only order 702 is paid and dated today, giving one order and 76.00 for today. The 254.00
        // total covers more of the shop's orders.
        assertEquals("1个 76.00 254.00", text(a, R.id.text_efforder) + " " + text(a, R.id.text_tdturnovr) + " " + text(a, R.id.text_sumturnovr));
        assertEquals(R.drawable.shopopen, image(a, R.id.image_status));
        ListView recent = (ListView) a.findViewById(R.id.customlistview);
        assertEquals(3, recent.getAdapter().getCount());
        // The recent list is expected to hold 3 orders, newest first. Its first row, 704, opens
        // MineOrderDetailActivity with orderId "704".
        assertEquals("D20261104704 ￥120.00", rowText(recent, 0, R.id.text_ordersn) + " " + rowText(recent, 0, R.id.text_orderMoney));
        shadowOf(recent).performItemClick(0);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(MineOrderDetailActivity.class.getName() + " 704", detail.getComponent().getClassName() + " " + detail.getStringExtra("orderId"));

        // Each tap on the status row needs a confirm. The icon then swaps, and the shop row's
        // status flips between "0" and "1", so two taps leave the shop open again.
        click(a, R.id.linear_shopstatus);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return image(a, R.id.image_status) == R.drawable.shopclose;
            }
        });
        assertEquals("0", backend.store().find("shops", "id", 50).optString("status"));
        click(a, R.id.linear_shopstatus);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return image(a, R.id.image_status) == R.drawable.shopopen;
            }
        });
        assertEquals("1", backend.store().find("shops", "id", 50).optString("status"));
        click(a, R.id.linear_orderedit);
        assertEquals(ApplyforMangerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editTheShopProfile() throws Exception {
        putPhoto();
        // A second, different image is copied in as shop2.png, so the two photos picked later
        // differ in content.
        Files.copy(new File("src/main/res/drawable-xhdpi/china.png").toPath(), new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "shop2.png").toPath(), StandardCopyOption.REPLACE_EXISTING);
        logIn(2);
        final ApplyforMangerActivity a = Robolectric.buildActivity(ApplyforMangerActivity.class).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(a, R.id.edit_review_name).length() > 0;
            }
        });
        // The catering block is visible only for this shop, whose category is expected to be
        // catering.
        assertEquals(View.VISIBLE, a.findViewById(R.id.linear_catering).getVisibility());
        assertEquals("餐饮 川菜 10:00-22:00 68", text(a, R.id.edit_review_category) + " " + text(a, R.id.edit_review_cateringtype)
                + " " + text(a, R.id.text_openstore) + "-" + text(a, R.id.text_colsestore) + " " + text(a, R.id.edit_review_per_capita));
        // The open switch starts checked. Tapping it later is what makes the saved status "0".
        assertEquals(R.drawable.btn_checked, image(a, R.id.img_isopen));
        final GridView photos = (GridView) a.findViewById(R.id.lv_photo2);
        assertEquals(3, photos.getAdapter().getCount()); // two photos and the add tile
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the image loader's disk cache holds the shop's second stored photo
                // before any editing starts.
                return ImageLoader.getInstance().getDiskCache().get("http://www.backend.example/img/shop50_2.png") != null;
            }
        });

        type(a, R.id.edit_review_name, "李四川菜馆观音桥店");
        type(a, R.id.edit_review_phone, "023-67009999");
        click(a, R.id.relative_catering);
        // The catering type is set by sending the chooser's result extra straight to the screen.
        shadowOf(a).receiveResult(new Intent(a, CateringCategaryActivity.class), Activity.RESULT_OK, new Intent().putExtra("catering", "火锅"));
        // The opening time is picked from a dialog list. The labels dialog adds a fourth label
        // after the three stored.
        click(a, R.id.text_openstore);
        pickFromDialog("9:00");
        click(a, R.id.relative_labels);
        pickFromDialog("免费WiFi");
        click(a, R.id.img_isopen);
        // Tapping the first tile's iv_photo2 removes that stored photo. This leaves one photo and
        // the add tile, so child 1 is now the add tile.
        photos.getChildAt(0).findViewById(R.id.iv_photo2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        photos.getChildAt(1).findViewById(R.id.iv_photo).performClick();
        shadowOf(a.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.window_person_head_album).performClick();
        android.app.AlertDialog gallery = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf((ListView) shadowOf(gallery).getView()).clickFirstItemContainingText("shop.png");
        shadowOf((ListView) shadowOf(gallery).getView()).clickFirstItemContainingText("shop2.png");
        // The gallery allows several picks. Its positive button confirms both, so the grid holds 3
        // photos and the add tile: 4 entries.
        gallery.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, photos.getAdapter().getCount());
        click(a, R.id.btn_save);
        waitForToast("保存成功");
        assertTrue(a.isFinishing());
        JSONObject shop = backend.store().find("shops", "id", 50);
        // Only the opening time changed, from 10:00 to 9:00, while the closing time stays 22:00.
        // The new label is appended after the three stored ones.
        assertEquals("李四川菜馆观音桥店 023-67009999 火锅 9:00-22:00 68 0 可预订,有包间,免费停车,免费WiFi", shop.getString("nickname") + " "
                + shop.getString("phone") + " " + shop.getString("type_id") + " " + shop.getString("yingye") + " " + shop.getString("junjia")
                + " " + shop.optString("status") + " " + shop.getString("biaoqian"));
        // Three pictures are saved: the stored photo that was kept, then the two new uploads at
        // indexes 1 and 2.
        assertEquals(3, shop.getJSONArray("pics").length());
        assertTrue(shop.getJSONArray("pics").getString(1).startsWith("http://www.backend.example/img/upload"));
        // the two new photos were compressed to files of their own: each upload carries its own picture
        assertFalse(Arrays.equals(upload(shop, 1), upload(shop, 2)));
    }

    @Test
    public void hoursWithoutADashLeaveTheTimesEmpty() throws Exception {
        // With no dash in the hours, both time fields stay empty, while the per-capita price still
        // shows.
        backend.store().find("shops", "id", 50).put("yingye", "全天");
        logIn(2);
        final ApplyforMangerActivity a = Robolectric.buildActivity(ApplyforMangerActivity.class).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(a, R.id.edit_review_name).length() > 0;
            }
        });
        assertEquals("- 68", text(a, R.id.text_openstore) + "-" + text(a, R.id.text_colsestore) + " " + text(a, R.id.edit_review_per_capita));
    }

    @Test
    public void handleOrdersInTheThreeTabs() throws Exception {
        logIn(2);
        final OrderMerListActivity a = Robolectric.buildActivity(OrderMerListActivity.class).setup().get();
        ListView no = (ListView) a.findViewById(R.id.listview_no);
        waitRows(no, 3);
        // The first tab is expected to hold 3 orders, newest first. Row 0 is order 705, which the
        // customer cancelled.
        assertEquals("D20261105705 用户已取消订单", rowText(no, 0, R.id.text_ordersn) + " " + rowText(no, 0, R.id.text_orderStatus));
        assertEquals("点了1个菜 金额：￥76.00", rowText(no, 1, R.id.text_orderMenu) + " " + rowText(no, 1, R.id.text_orderMoney));
        shadowOf(no).performItemClick(1);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderMerDetailNoActivity.class.getName(), open.getComponent().getClassName());
        // Tapping row 1 opens the not-yet-confirmed detail with orderId "702" and status "1".
        assertEquals("702 1", open.getStringExtra("orderId") + " " + open.getStringExtra("status"));

        // Confirming row 1, order 702, sets its status to 2. The same row button on 705 deletes it
        // and sets status 7, which leaves 701 as the first row.
        rowAction(no, 1, R.id.text_orderMap);
        waitForToast("订单已确认");
        assertEquals(2, status(702));
        rowAction(no, 0, R.id.text_orderMap);
        waitForToast("删除成功");
        assertEquals(7, status(705));
        assertEquals("D20261101701", rowText(no, 0, R.id.text_ordersn));

        click(a, R.id.linear_spending);
        ListView ing = (ListView) a.findViewById(R.id.listview_ing);
        waitRows(ing, 2);
        assertEquals("D20261103703", rowText(ing, 0, R.id.text_ordersn));
        // The in-progress tab holds 703 and then 702. Finishing 703 sets status 4, and 702 moves
        // to row 0 for the cancel button.
        rowAction(ing, 0, R.id.text_orderMap);
        waitForToast("订单已完成");
        assertEquals(4, status(703));
        rowAction(ing, 0, R.id.text_orderPhone);
        waitForToast("订单已取消，金额已退回顾客余额");
        assertEquals(5, status(702));
        // Cancelling 702 refunds its 76.00 to the customer: 576.00 is 500.00 plus 76.00, the
        // 500.00 being the balance user 1 shows on the home screen.
        assertEquals("576.00", backend.store().find("users", "id", 1).getString("yemoney"));
        assertEquals(0, ing.getAdapter().getCount());

        click(a, R.id.linear_spended);
        ListView ed = (ListView) a.findViewById(R.id.listview_ed);
        waitRows(ed, 2);
        // The finished tab now holds 2 orders, with 703 at index 1. Switching back to the empty
        // in-progress tab shows the empty-list message.
        assertEquals("D20261103703 订单已完成", rowText(ed, 1, R.id.text_ordersn) + " " + rowText(ed, 1, R.id.text_orderStatus));
        click(a, R.id.linear_spending);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(a, R.id.text_pro).equals("暂无相关订单");
            }
        });
    }

    @Test
    public void onlyAPaidOrderCanBeConfirmed() throws Exception {
        logIn(2);
        OrderMerListActivity a = Robolectric.buildActivity(OrderMerListActivity.class).setup().get();
        ListView no = (ListView) a.findViewById(R.id.listview_no);
        waitRows(no, 3);
        // The store changes after the list has loaded, so the screen still offers confirm. The
        // backend refuses it with a toast, the row stays and the status stays 3.
        backend.store().find("orders", "id", 702).put("status", 3); // the customer cancels meanwhile
        rowAction(no, 1, R.id.text_orderMap);
        waitForToast("只能确认已付款的订单");
        assertEquals(3, no.getAdapter().getCount());
        assertEquals(3, status(702));
    }

    @Test
    public void detailScreensShowTheOrderAndAct() throws Exception {
        logIn(2);
        // The finished and in-progress details get a null status. Only the not-yet-confirmed
        // detail is passed "1".
        OrderMerDetailEdActivity ed = detail(OrderMerDetailEdActivity.class, "704", null);
        assertEquals("D20261104704 张三 4 ￥120.00", text(ed, R.id.text_ordersn) + " " + text(ed, R.id.text_orderName)
                + " " + text(ed, R.id.text_orderpopNum) + " " + text(ed, R.id.text_ordetail_amount));
        ListView dishes = (ListView) ed.findViewById(R.id.listview_menu);
        assertEquals(3, dishes.getAdapter().getCount());
        // A dish row shows the name, the unit price, the portions and the line total, 2 × 20.00 =
        // 40.
        assertEquals("鸭肠 ￥20.00 2份 ￥40", rowText(dishes, 1, R.id.text_orderlist) + " " + rowText(dishes, 1, R.id.text_orderlisttwo)
                + " " + rowText(dishes, 1, R.id.text_orderNum) + " " + rowText(dishes, 1, R.id.text_orderprice));

        OrderMerDetailNoActivity no = detail(OrderMerDetailNoActivity.class, "702", "1");
        assertEquals("用户已付款 A3", text(no, R.id.text_orderStatus) + " " + text(no, R.id.text_ordertai));
        click(no, R.id.text_orderMap);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        waitForToast("订单已确认");
        // Confirming from the detail screen sets RESULT_OK and finishes it, and order 702 moves on
        // to 2.
        assertEquals(Activity.RESULT_OK, shadowOf(no).getResultCode());
        assertTrue(no.isFinishing());

        OrderMerDetailIngActivity ing = detail(OrderMerDetailIngActivity.class, "702", null);
        // The in-progress detail of 702 lists one dish. Completing it there finishes the screen
        // and sets the status to 4.
        assertEquals(1, ((ListView) ing.findViewById(R.id.listview_menu)).getAdapter().getCount());
        click(ing, R.id.text_orderMap);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        waitForToast("订单已完成");
        assertTrue(ing.isFinishing());
        assertEquals(4, status(702));
    }
}
