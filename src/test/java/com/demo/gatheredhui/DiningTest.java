/*
 * Covers table ordering end to end against the BackendTest backend: restaurant detail, booking a
 * time and party size, choosing dishes, checkout, payment and the my-orders screen. Screens are
 * chained by reading the next started intent, checking its target in open() and building that
 * activity with it, so each step consumes the intent the previous click queued. The bill under
 * test is the dish list held by the application object, while orders and follows are checked
 * directly in the backend tables. PayService.paid is static and is reset after every test.
 */
package com.demo.gatheredhui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import com.demo.gatheredhui.application.MyApplication;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.entity.CommitOrderEntity;
import com.demo.gatheredhui.entity.OrderListEntity;
import com.demo.gatheredhui.ui.BookingorderActivity;
import com.demo.gatheredhui.ui.GoodsDetailActivity;
import com.demo.gatheredhui.ui.HasMenuActivity;
import com.demo.gatheredhui.ui.MineOrderActivity;
import com.demo.gatheredhui.ui.MineOrderDetailActivity;
import com.demo.gatheredhui.ui.OrderMenuActivity;
import com.demo.gatheredhui.ui.PaymountActivity;
import com.demo.gatheredhui.ui.TimeActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import pay.PayService;

/** Table ordering: restaurant detail, booking and ordering in both orders, paying, my orders. */
public class DiningTest extends BackendTest {

    /**
     * PayService.paid is static and decides whether the external payment methods report success,
     * as paymentRefusals shows. Resetting it after each test stops a success from carrying into
     * the next test.
     */
    @After
    public void nobodyPays() {
        PayService.paid = false;
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * extras alternate name and value, so callers pass an even count.
     */
    private static Intent start(Class<?> screen, String... extras) {
        Intent intent = new Intent(context(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    /**
     * Waits until the adapter exists and holds exactly count rows; that is how the tests know a
     * page or category reply arrived. The full menu has 8 rows on its first page and 10 after the
     * next page.
     */
    private static ListView loaded(Activity a, int id, int count) {
        final ListView list = (ListView) a.findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list;
    }

    /** Taps + (or -) on a dish row of the menu. */
    private static void tap(ListView list, int i, int button, int times) {
        // The row view is built once and clicked repeatedly. The clicks change the data behind the
        // adapter, so rows built later show the new count.
        View row = row(list, i);
        for (int k = 0; k < times; k++) {
            row.findViewById(button).performClick();
        }
    }

    /**
     * Renders the application's bill as name x count pairs in bill order, so a whole basket
     * compares as one string.
     */
    private static String bill() {
        StringBuilder s = new StringBuilder();
        for (OrderListEntity.DataBean dish : MyApplication.getIntence(context()).getBill()) {
            s.append(dish.getName()).append('x').append(dish.getNum()).append(' ');
        }
        return s.toString().trim();
    }

    private JSONObject order(int id) {
        return backend.store().find("orders", "id", id);
    }

    private JSONObject lastOrder() {
        List<JSONObject> orders = backend.store().table("orders");
        return orders.get(orders.size() - 1);
    }

    /**
     * Reads the order's cailist dish lines in stored order.
     */
    private String dishes(JSONObject order) throws Exception {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < order.getJSONArray("cailist").length(); i++) {
            JSONObject line = order.getJSONArray("cailist").getJSONObject(i);
            s.append(line.get("cai_name")).append('x').append(line.get("cai_num")).append(' ');
        }
        return s.toString().trim();
    }

    private String balance(int uid) throws Exception {
        return backend.store().find("users", "id", uid).getString("yemoney");
    }

    /**
     * Returns the first follows row matching user, type and followed id, or null. These tests use
     * type 1 for restaurant 53 and type 2 for dish 9.
     */
    private JSONObject follow(int uid, int type, int fid) {
        for (JSONObject row : backend.store().table("follows")) {
            if (row.optInt("uid") == uid && row.optInt("type") == type && row.optInt("fid") == fid) {
                return row;
            }
        }
        return null;
    }

    /** Puts the order on the screen that opens the checkout: HasMenu, from the menu's cart. */
    private static HasMenuActivity checkout(OrderMenuActivity menu) {
        // The cart button starts HasMenuActivity directly, and open confirms it was the target.
        click(menu, R.id.linear_gotocheckout);
        return open(HasMenuActivity.class, nextStarted());
    }

    @Test
    public void restaurantDetailWithFollow() throws Exception {
        logIn(1);
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, start(GoodsDetailActivity.class, "goodsid", "53"));
        // The detail fields fill from a backend reply, so the title text is awaited first.
        waitFor(() -> text(detail, R.id.text_title_gone).length() > 0);
        assertEquals("解放碑烤鱼 烤鱼 民权路32号 营业时间：11:00-23:00 收藏", text(detail, R.id.text_title_gone) + " "
                + text(detail, R.id.comm_name) + " " + text(detail, R.id.text_address) + " "
                + text(detail, R.id.text_openshop) + " " + text(detail, R.id.collecttext));
        Gallery gallery = (Gallery) detail.findViewById(R.id.find_gallery);
        assertEquals("http://www.backend.example/img/shop53_2.png", gallery.getAdapter().getItem(3));

        // The collect button toggles: the first tap adds a follows row and the second removes it,
        // with the label switching each time.
        click(detail, R.id.linear_goodscollect);
        waitForToast("收藏成功");
        assertEquals("已收藏", text(detail, R.id.collecttext));
        assertTrue(follow(1, 1, 53) != null);
        click(detail, R.id.linear_goodscollect);
        waitForToast("已取消收藏");
        assertEquals("收藏", text(detail, R.id.collecttext));
        assertNull(follow(1, 1, 53));

        click(detail, R.id.linear_goodscall);
        // Calling goes through a confirmation dialog; its positive button sends ACTION_CALL with
        // the shop's number.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        Intent call = nextStarted();
        assertEquals("android.intent.action.CALL tel:023-63001111", call.getAction() + " " + call.getData());
        click(detail, R.id.linear_bookingorder);
        Intent book = nextStarted();
        // Booking from the detail sends isnum "true", which keeps the party-size control;
        // orderThenBook shows that "false" hides it.
        assertEquals("true 53", book.getStringExtra("isnum") + " " + book.getStringExtra("suid"));
        click(detail, R.id.linear_watchorder);
        Intent menu = nextStarted();
        assertEquals(OrderMenuActivity.class.getName() + " false 53", menu.getComponent().getClassName() + " "
                + menu.getStringExtra("isChoosenum") + " " + menu.getStringExtra("suid"));
    }

    @Test
    public void bookThenOrder() throws Exception {
        logIn(1);
        BookingorderActivity booking = open(BookingorderActivity.class,
                start(BookingorderActivity.class, "isnum", "true", "suid", "51"));
        // Submitting before a time is picked is refused with a toast.
        click(booking, R.id.button_bookingorder);
        assertEquals("亲，您还没有预定时间哟", ShadowToast.getTextOfLatestToast());

        // the Monday three weeks on, and the 10:30 slot
        click(booking, R.id.text_time);
        Intent pick = shadowOf(booking).getNextStartedActivityForResult().intent;
        TimeActivity time = open(TimeActivity.class, pick);
        // pageItemView holds one view per week page, counting from the current week at 0, so page
        // 3's Monday is three weeks after this week's Monday.
        List<View> weeks = ReflectionHelpers.getField(time, "pageItemView");
        weeks.get(3).findViewById(R.id.layout_monday).performClick();
        AdapterView<?> slots = (AdapterView<?>) time.findViewById(R.id.order_times_listview);
        // Slot 3 is the 10:30 slot, as the expected string shows.
        slots.performItemClick(slots.getChildAt(3), 3, 3);
        click(time, R.id.button_sure);
        Intent picked = shadowOf(time).getResultIntent();
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        // (DAY_OF_WEEK + 5) % 7 counts the days since Monday, with Calendar's Sunday being 1:
        // Monday gives (2+5)%7=0 and Sunday (1+5)%7=6. On a Wednesday (4), for example, it adds
        // 21-2=19 days.
        day.add(Calendar.DATE, 21 - (day.get(Calendar.DAY_OF_WEEK) + 5) % 7);
        // Calendar months are zero-based, hence +1. Neither month nor day is zero-padded, so month
        // 3 day 5 reads -3-5.
        String when = day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DATE) + " 10:30";
        assertEquals(when, picked.getStringExtra("time"));
        shadowOf(booking).receiveResult(pick, Activity.RESULT_OK, picked);

        // One + tap makes the party two, which checkout shows as the tea-fee count.
        click(booking, R.id.ivGoodsAdd);
        type(booking, R.id.edit_orderName, "张三");
        type(booking, R.id.edit_orderPhone, "13800000001");
        click(booking, R.id.button_bookingorder);
        OrderMenuActivity menu = open(OrderMenuActivity.class, nextStarted());
        ListView dishes = loaded(menu, R.id.goodsList, 8);
        tap(dishes, 1, R.id.ivGoodsAdd, 1);
        tap(dishes, 4, R.id.ivGoodsAdd, 2);
        // The cart count is 3: one of row 1 and two of row 4.
        assertEquals("3", text(menu, R.id.shopCartNum));

        // two people: the required tea fee counts 2
        HasMenuActivity hasMenu = checkout(menu);
        assertEquals("2", text(hasMenu, R.id.tvGoodsSelectNumr));
        click(hasMenu, R.id.button_bookingorder);
        waitForToast("下单成功");
        JSONObject order = lastOrder();
        // The saved order lists the tea fee first, counted by party size, then the chosen dishes.
        // It also carries price 124.00, status 0 (unpaid, as the payment tests show) and the
        // picked time.
        assertEquals("茶位费x2 鸳鸯锅底x1 鸭肠x2 124.00 2 0 " + when, dishes(order) + " " + order.get("price") + " "
                + order.get("ren_num") + " " + order.get("status") + " " + order.get("oerder_time"));
        // The payment screen gets a serialized DataBean with the new order's id, the shop name and
        // the user's 500.00 balance.
        CommitOrderEntity.DataBean toPay = (CommitOrderEntity.DataBean) nextStarted().getSerializableExtra("order");
        assertEquals("老码头火锅 124.00 500.00 " + order.get("id"), toPay.getNickname() + " " + toPay.getPrice() + " "
                + toPay.getYemoney() + " " + toPay.getOrder_id());
    }

    @Test
    public void orderThenBook() throws Exception {
        logIn(1);
        OrderMenuActivity menu = open(OrderMenuActivity.class,
                start(OrderMenuActivity.class, "isChoosenum", "false", "suid", "51"));
        ListView dishes = loaded(menu, R.id.goodsList, 8);
        // Row 5 is taken from the first page of the all-dishes list.
        tap(dishes, 5, R.id.ivGoodsAdd, 1);
        // the rice cake is first seen on the category page
        ListView categories = loaded(menu, R.id.goodsCateGoryList, 4);
        // Category 3 holds three dishes, and the rice cake is row 1 there.
        categories.performItemClick(null, 3, 3);
        dishes = loaded(menu, R.id.goodsList, 3);
        tap(dishes, 1, R.id.ivGoodsAdd, 1);
        // The two dishes total 48.0 on the menu screen, before any tea fee.
        assertEquals("￥48.0", text(menu, R.id.totalPrice));

        HasMenuActivity hasMenu = checkout(menu);
        // HasMenu adds a tea fee of 5.0 per person. It shows 48+5=53.0 for one person, 63.0 after
        // two + taps (three people) and 58.0 after one minus (two).
        assertEquals("53.0", text(hasMenu, R.id.text_hasSum));
        click(hasMenu, R.id.ivGoodsAddr);
        click(hasMenu, R.id.ivGoodsAddr);
        assertEquals("63.0", text(hasMenu, R.id.text_hasSum));
        click(hasMenu, R.id.ivGoodsMinusr);
        assertEquals("58.0", text(hasMenu, R.id.text_hasSum));
        click(hasMenu, R.id.button_bookingorder);
        Intent next = nextStarted();
        // Ordering first sends isnum "false" and the chosen party size, so the booking screen
        // hides its own party-size row.
        assertEquals("false 2", next.getStringExtra("isnum") + " " + next.getStringExtra("pepNum"));
        BookingorderActivity booking = open(BookingorderActivity.class, next);
        assertEquals(View.GONE, booking.findViewById(R.id.linear_etnum).getVisibility());
        click(booking, R.id.text_time);
        shadowOf(booking).receiveResult(shadowOf(booking).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("time", "2026-12-20 12:00"));
        type(booking, R.id.edit_orderName, "张三");
        // A seven-digit phone number is refused as invalid before the order is sent.
        type(booking, R.id.edit_orderPhone, "1380000");
        click(booking, R.id.button_bookingorder);
        assertEquals("亲，请输入有效的联系方式", ShadowToast.getTextOfLatestToast());
        type(booking, R.id.edit_orderPhone, "13800000001");
        click(booking, R.id.button_bookingorder);
        waitForToast("下单成功");
        JSONObject order = lastOrder();
        // Two tea fees at 5 plus the 48 of dishes gives 58.00.
        assertEquals("茶位费x2 黄喉x1 红糖糍粑x1 58.00 2", dishes(order) + " " + order.get("price") + " "
                + order.get("ren_num"));
        assertEquals(PaymountActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void basketRules() throws Exception {
        logIn(1);
        OrderMenuActivity menu = open(OrderMenuActivity.class,
                start(OrderMenuActivity.class, "isChoosenum", "false", "suid", "51"));
        ListView dishes = loaded(menu, R.id.goodsList, 8);
        // counts stop at zero and a zero count is off the bill
        tap(dishes, 2, R.id.ivGoodsMinus, 1);
        tap(dishes, 3, R.id.ivGoodsAdd, 1);
        tap(dishes, 3, R.id.ivGoodsMinus, 2);
        tap(dishes, 6, R.id.ivGoodsAdd, 2);
        assertEquals("0 0 嫩牛肉x2", text(row(dishes, 2), R.id.tvGoodsSelectNum) + " "
                + text(row(dishes, 3), R.id.tvGoodsSelectNum) + " " + bill());

        // the second page loaded twice (back to "all" in between): each dish once on the bill
        loadMore(menu, dishes);
        ((ListView) menu.findViewById(R.id.goodsCateGoryList)).performItemClick(null, 0, 0);
        dishes = loaded(menu, R.id.goodsList, 8);
        dishes = loadMore(menu, dishes);
        tap(dishes, 9, R.id.ivGoodsAdd, 1);
        assertEquals("嫩牛肉x2 酸梅汤x1", bill());
        // 92.0 is the two beef dishes plus the drink; the menu total has no tea fee.
        assertEquals("￥92.0", text(menu, R.id.totalPrice));

        // the dish dialog follows
        row(dishes, 8).findViewById(R.id.img_goods).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("红糖糍粑 ￥16.00/份 收藏", text(dialog, R.id.dialog_goods_name) + " "
                + text(dialog, R.id.dialog_goods_price) + " " + text(dialog, R.id.dialog_collect_text));
        dialog.findViewById(R.id.dialog_collect).performClick();
        waitForToast("收藏成功");
        assertEquals("已收藏", text(dialog, R.id.dialog_collect_text));
        assertTrue(follow(1, 2, 9) != null);
        dialog.findViewById(R.id.dialog_goods_add).performClick();
        assertEquals("1 嫩牛肉x2 红糖糍粑x1 酸梅汤x1", text(dialog, R.id.dialog_goods_num) + " " + bill());
    }

    /** Scrolls the menu to its last dish and lets it come to rest there, which loads the next page. */
    private static ListView loadMore(Activity menu, ListView dishes) {
        // Selecting the last row and idling lays the list out at its end. The idle scroll state is
        // then sent straight to the list's scroll listener, read by reflection, since no real
        // scrolling happens here.
        dishes.setSelection(dishes.getCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(dishes, "mOnScrollListener");
        scroll.onScrollStateChanged(dishes, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        return loaded(menu, R.id.goodsList, 10);
    }

    /**
     * Builds the payment intent by hand from the stored order, with a fixed shop name and user 1's
     * current yemoney, so payment tests skip the ordering flow.
     */
    private PaymountActivity pay(int orderId) throws Exception {
        JSONObject order = order(orderId);
        CommitOrderEntity.DataBean toPay = new CommitOrderEntity.DataBean();
        toPay.setOrder_id(String.valueOf(orderId));
        toPay.setOrder_sn(order.getString("order_sn"));
        toPay.setPrice(order.getString("price"));
        toPay.setShang_uid(String.valueOf(order.get("shang_uid")));
        toPay.setNickname("老码头火锅");
        toPay.setYemoney(balance(1));
        Intent intent = new Intent(context(), PaymountActivity.class).putExtra("order", toPay);
        return Robolectric.buildActivity(PaymountActivity.class, intent).setup().get();
    }

    @Test
    public void payFromBalance() throws Exception {
        logIn(1);
        PaymountActivity paying = pay(1);
        assertEquals("￥96.00 可用余额：￥500.00", text(paying, R.id.text_orderAmount) + " "
                + text(paying, R.id.text_currentMoney));
        click(paying, R.id.img_wechat);
        // The first two methods go through PayService, which reports failure while paid is false,
        // so the order stays unpaid and the balance untouched.
        click(paying, R.id.button_bookingorder);
        waitForToast("支付未完成，订单未付款");
        click(paying, R.id.img_zhi);
        click(paying, R.id.button_bookingorder);
        waitForToast("支付未完成，订单未付款");
        assertEquals("0 500.00", order(1).get("status") + " " + balance(1));

        click(paying, R.id.img_balance);
        click(paying, R.id.button_bookingorder);
        waitForToast("支付成功");
        // 500.00 minus 96.00 leaves 404.00. Status 1 marks the order paid, and pay 1 marks the
        // balance method.
        assertEquals("1 1 404.00", order(1).get("status") + " " + order(1).get("pay") + " " + balance(1));
        assertEquals(MineOrderActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(paying.isFinishing());
    }

    @Test
    public void paymentRefusals() throws Exception {
        logIn(1);
        // The balance is lowered to 90.00, below the 96.00 order, before pay() reads it into the
        // intent.
        backend.store().find("users", "id", 1).put("yemoney", "90.00");
        PaymountActivity paying = pay(1);
        // a method tapped twice is no longer chosen
        click(paying, R.id.img_balance);
        click(paying, R.id.img_balance);
        click(paying, R.id.button_bookingorder);
        assertEquals("亲，您还没有选支付方式哟", ShadowToast.getTextOfLatestToast());
        click(paying, R.id.img_balance);
        click(paying, R.id.button_bookingorder);
        waitForToast("余额不足");
        assertEquals("0 90.00", order(1).get("status") + " " + balance(1));
        assertFalse(paying.isFinishing());

        // paid through WeChat: the balance stays
        PayService.paid = true;
        // With paid set, the img_wechat method succeeds with status 1 and pay 3, and the 90.00
        // balance is untouched.
        click(paying, R.id.img_wechat);
        click(paying, R.id.button_bookingorder);
        waitForToast("支付成功");
        assertEquals("1 3 90.00", order(1).get("status") + " " + order(1).get("pay") + " " + balance(1));
        // Order 2 is already paid in the seeded data, so paying it again from balance is refused.
        PaymountActivity again = pay(2);
        click(again, R.id.img_balance);
        click(again, R.id.button_bookingorder);
        waitForToast("订单已支付");
    }

    /** Position of the order's row in a list of my orders, or -1. */
    private int position(ListView list, int orderId) throws Exception {
        // Rows are matched by their shown order number text against the stored order_sn.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text(row(list, i), R.id.text_ordersn).equals("订单编号:" + order(orderId).getString("order_sn"))) {
                return i;
            }
        }
        return -1;
    }

    private View shown(ListView list, int orderId) throws Exception {
        // Waits until the order's row is present, then returns a freshly built view of it.
        waitFor(() -> list.getAdapter() != null && position(list, orderId) >= 0);
        return row(list, position(list, orderId));
    }

    @Test
    public void myOrders() throws Exception {
        logIn(1);
        // Clearing shop 53's address_code before the screen loads is what makes the completed
        // order's map link show the no-location toast.
        backend.store().find("shops", "id", 53).put("address_code", "");
        MineOrderActivity mine = Robolectric.setupActivity(MineOrderActivity.class);
        ListView all = (ListView) mine.findViewById(R.id.listview);
        assertEquals("消费中 已取消 已付款 未付款", text(shown(all, 6), R.id.text_orderStatus) + " "
                + text(shown(all, 3), R.id.text_orderStatus) + " " + text(shown(all, 2), R.id.text_orderStatus) + " "
                + text(shown(all, 1), R.id.text_orderStatus));
        // Order 5 is missing from the all-orders list; it appears on the completed tab.
        assertEquals(-1, position(all, 5));

        // pay the unpaid one
        shown(all, 1).findViewById(R.id.text_paystatus).performClick();
        waitForToast("请支付订单");
        CommitOrderEntity.DataBean toPay = (CommitOrderEntity.DataBean) nextStarted().getSerializableExtra("order");
        assertEquals("1 96.00", toPay.getOrder_id() + " " + toPay.getPrice());

        // cancel the paid one: refunded to the balance
        shown(all, 2).findViewById(R.id.text_paystatus).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        waitForToast("订单已取消，金额已退回余额");
        assertEquals("3 588.00 删除订单", order(2).get("status") + " " + balance(1) + " "
                + text(shown(all, 2), R.id.text_paystatus));

        // delete the cancelled one
        shown(all, 3).findViewById(R.id.text_paystatus).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        waitForToast("订单已删除");
        assertEquals(-1, position(all, 3));
        assertEquals(1, order(3).getInt("user_del"));

        // The spending tab drops orders 1 and 2 but keeps order 6.
        click(mine, R.id.linear_spending);
        waitFor(() -> position(all, 1) == -1 && position(all, 6) >= 0);
        assertEquals(-1, position(all, 2));
        click(mine, R.id.linear_spended);
        // The completed tab uses its own list view.
        ListView done = (ListView) mine.findViewById(R.id.listview2);
        assertEquals("已奖励88积分 100% 已完成 37.5%", text(shown(done, 5), R.id.text_orderStatus) + " "
                + text(shown(done, 5), R.id.text_plan) + " " + text(shown(done, 4), R.id.text_orderStatus) + " "
                + text(shown(done, 4), R.id.text_plan));
        // the map of a completed order reads the completed list
        shown(done, 5).findViewById(R.id.text_orderMap).performClick();
        assertEquals("该商家还没有位置", ShadowToast.getTextOfLatestToast());

        // Clicking a completed row opens that order's detail, which fills from a reply, so its
        // order number is awaited first.
        done.performItemClick(null, position(done, 5), 0);
        MineOrderDetailActivity detail = open(MineOrderDetailActivity.class, nextStarted());
        waitFor(() -> text(detail, R.id.text_ordersn).length() > 0);
        ListView lines = (ListView) detail.findViewById(R.id.listview_menu);
        assertEquals("张三 2 ￥88.00 豆豉烤鱼 1份 ￥88", text(detail, R.id.text_orderName) + " "
                + text(detail, R.id.text_orderpopNum) + " " + text(detail, R.id.text_ordetail_amount) + " "
                + text(row(lines, 0), R.id.text_orderlist) + " " + text(row(lines, 0), R.id.text_orderNum) + " "
                + text(row(lines, 0), R.id.text_orderprice));
    }

    @Test
    public void refusedActionLeavesTheTabsWorking() throws Exception {
        logIn(1);
        MineOrderActivity mine = Robolectric.setupActivity(MineOrderActivity.class);
        ListView all = (ListView) mine.findViewById(R.id.listview);
        // The row is captured while order 3 is still cancelled. The backend status is then set to
        // 1 without the list knowing, so the delete is refused by the backend.
        View cancelled = shown(all, 3);
        order(3).put("status", 1);
        cancelled.findViewById(R.id.text_paystatus).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        waitForToast("该订单不能删除");
        click(mine, R.id.linear_spending);
        waitFor(() -> position(all, 1) == -1 && position(all, 3) >= 0);
        // After the refusal the spending tab still reloads, and no screen has been started.
        assertNull(nextStarted());
        // user_del may be absent, so a missing field is read as 0, meaning not deleted.
        assertEquals("0", order(3).optString("user_del", "0"));
    }
}
