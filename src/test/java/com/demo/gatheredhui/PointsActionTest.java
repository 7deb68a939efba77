/*
 * Drives the top-up, points-package, cashier-points and exchange screens under Robolectric against
 * the store that BackendTest exposes. After each action it checks the toast and screen text, then
 * the rows left in the users, payorders and ledger tables. The private helpers reach each screen
 * the way the list screens do: they log in, fetch the backend reply that screen reads, and seed
 * MyApplication with cash values or the parsed content bean before the activity is built.
 * PayService.paid is a shared static switch that decides whether a payment completes, and the
 * @After method puts it back to false. Tests that wait for a toast do so before reading balances,
 * so the store holds the finished request.
 */
package com.demo.gatheredhui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.demo.gatheredhui.application.MyApplication;
import com.demo.gatheredhui.dao.BuyscoreDao;
import com.demo.gatheredhui.dao.RichDao;
import com.demo.gatheredhui.entity.BuyscoreEntity;
import com.demo.gatheredhui.ui.BuyscoreActivity;
import com.demo.gatheredhui.ui.CashScoreActivity;
import com.demo.gatheredhui.ui.CashScoreDetailActivity;
import com.demo.gatheredhui.ui.RedscoreActivity;
import com.demo.gatheredhui.ui.StartBusinessActivity;
import com.demo.gatheredhui.ui.TopupActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import pay.PayService;

public class PointsActionTest extends BackendTest {

    /**
     * Without this reset, a test that set paid to true would leave it on, and the next test's
     * unpaid order would complete.
     */
    @After
    public void nobodyPays() {
        PayService.paid = false;
    }

    /**
     * Fetched after the action so that assertions read the balance the action left.
     */
    private JSONObject user(int id) {
        return backend.store().find("users", "id", id);
    }

    /**
     * Assumes the action under test wrote the newest ledger entry. An empty ledger makes get(-1)
     * throw, which fails the test.
     */
    private JSONObject lastLedgerRow() {
        List<JSONObject> ledger = backend.store().table("ledger");
        return ledger.get(ledger.size() - 1);
    }

    /**
     * The steps run in order: log in as user 2, type the amount, pick the payment radio, then
     * submit. The activity is returned so callers can check isFinishing.
     */
    private TopupActivity topUp(String money, int payButton) {
        logIn(2);
        TopupActivity a = Robolectric.setupActivity(TopupActivity.class);
        type(a, R.id.edit_money, money);
        click(a, payButton);
        click(a, R.id.btn_topup);
        return a;
    }

    @Test
    public void topUpPaidByWechatCreditsTheCashWallet() throws Exception {
        // The payment completes, so user 2's cash wallet goes from 1000.00 (the balance the unpaid
        // test leaves untouched) to 1100.00.
        PayService.paid = true;
        TopupActivity a = topUp("100", R.id.radio_wechat);
        waitForToast("充值成功，现金钱包到账100.00元");
        assertTrue(a.isFinishing());
        assertEquals("1100.00", user(2).getString("yemoney"));
        // get(0) relies on this being the only order the test creates. Status 1 marks it paid.
        JSONObject order = backend.store().table("payorders").get(0);
        assertEquals("wechat", order.getString("paytype"));
        assertEquals(1, order.getInt("status"));
        assertEquals("yemoney", lastLedgerRow().getString("account"));
        assertEquals("100.00", lastLedgerRow().getString("point"));
    }

    @Test
    public void topUpLeftUnpaidCreditsNothing() throws Exception {
        // paid stays false, so the order is recorded with status 0, nothing is credited and the
        // screen stays open for another try.
        TopupActivity a = topUp("50", R.id.radio_unionpay);
        waitForToast("支付未完成，未入账");
        assertFalse(a.isFinishing());
        assertEquals("1000.00", user(2).getString("yemoney"));
        JSONObject order = backend.store().table("payorders").get(0);
        assertEquals("unionpay", order.getString("paytype"));
        assertEquals(0, order.getInt("status"));
    }

    @Test
    public void topUpNeedsAnAmount() {
        // The empty amount is refused before any order exists. The toast is read at once, without
        // waiting, because it comes from the screen itself.
        topUp("", R.id.radio_wechat);
        assertEquals("充值金额不能为空！", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.store().table("payorders").isEmpty());
    }

    @Test
    public void buyCashierPointsPackage() throws Exception {
        PayService.paid = true;
        logIn(2);
        final BuyscoreActivity a = Robolectric.setupActivity(BuyscoreActivity.class);
        final ListView goods = (ListView) a.findViewById(R.id.listview_goods);
        // A non-null adapter means the package list has loaded. The current-points text is only
        // asserted after that.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return goods.getAdapter() != null;
            }
        });
        assertEquals("2000", ((TextView) a.findViewById(R.id.text_current_money)).getText().toString());
        assertEquals(3, goods.getAdapter().getCount());
        // Pressing buy with no package selected only gives the prompt.
        click(a, R.id.btn_buy);
        assertEquals("请选择积分套餐！", ShadowToast.getTextOfLatestToast());

        // Picks the second package (position 1). Its 5000 points raise zpoint from the displayed
        // 2000 to 7000, and the order amount is 480.00.
        goods.performItemClick(null, 1, 1);
        click(a, R.id.btn_buy);
        waitForToast("购买成功，收银积分增加5000");
        assertTrue(a.isFinishing());
        assertEquals("7000", user(2).getString("zpoint"));
        assertEquals("6000", user(2).getString("kpoint"));
        assertEquals("zpoint", lastLedgerRow().getString("account"));
        assertEquals("480.00", backend.store().table("payorders").get(0).getString("money"));
    }

    /** content of a backend reply for the user, fetched the way RichActivity and RichAdapter fetch it */
    private static String content(String action, int uid) throws Exception {
        // The \A delimiter makes next() return the whole stream as one token, and only the reply's
        // "content" field is passed on. An empty reply makes next() throw NoSuchElementException.
        URL url = new URL("http://www.shop.example/appstly/index.php?s=/Home/Appdefault/" + action + "/uid/" + uid + ".html");
        Scanner in = new Scanner(url.openStream(), "UTF-8").useDelimiter("\\A");
        String reply = in.next();
        in.close();
        return new JSONObject(reply).getString("content");
    }

    /** What RichAdapter does before it opens CashScore: bypointindex into MyApplication cash/tocashier. */
    private static CashScoreActivity openCashScore(int uid) throws Exception {
        // Login comes first because the fetch uses the uid. The bean's zpoint and kpoint are
        // stored as cash and tocashier before setupActivity, so they are in place when the screen
        // is created.
        logIn(uid);
        BuyscoreEntity.ContentBean bean = new BuyscoreDao().mapperJson(content("bypointindex", uid));
        MyApplication.getIntence(context()).setCash("" + bean.getZpoint());
        MyApplication.getIntence(context()).setTocashier("" + bean.getKpoint());
        return Robolectric.setupActivity(CashScoreActivity.class);
    }

    /** What RichActivity does (moneyindex into MyApplication's ContentBean), then the RichAdapter row's start. */
    private static <T extends Activity> T openFromRich(int uid, Class<T> screen, String... extras) throws Exception {
        logIn(uid);
        // The content bean is seeded before the activity is built, so the screen finds it during
        // creation.
        MyApplication.getIntence(context()).setContentBean(new RichDao().mapperJson(content("moneyindex", uid)));
        Intent intent = new Intent(context(), screen);
        // Extras are read as key/value pairs: ("name", "gold") becomes one extra, name=gold. An
        // odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static RedscoreActivity openWallet(int uid) throws Exception {
        // moneyindex is fetched a second time only to read sh_money and pass it as the "amount"
        // extra. For user 2 the screen then shows 300.00.
        String shMoney = new RichDao().mapperJson(content("moneyindex", uid)).getSh_money();
        return openFromRich(uid, RedscoreActivity.class, "name", "wallet", "amount", shMoney);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types the phone and moves the focus on, as leaving the account field does. */
    private static void enterMember(CashScoreActivity a, String phone) {
        type(a, R.id.edit_vipaccount, phone);
        a.findViewById(R.id.edit_vipaccount).requestFocus();
        a.findViewById(R.id.edit_buymoney).requestFocus();
    }

    /**
     * The amount and password are typed before the click. All three screens share the btn_topup id
     * for submitting.
     */
    private static void submit(Activity a, int amountId, String amount, int pwdId, String pwd) {
        type(a, amountId, amount);
        type(a, pwdId, pwd);
        click(a, R.id.btn_topup);
    }

    @Test
    public void creditAMemberWithCashierPoints() throws Exception {
        // Puts a receipt.png into the public Pictures directory so that the gallery dialog has a
        // file to list. REPLACE_EXISTING stops a rerun from failing on the existing copy.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Files.copy(new File("stubs/backend/placeholder.png").toPath(), new File(pictures, "receipt.png").toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        final CashScoreActivity a = openCashScore(2);
        assertEquals("2000", text(a, R.id.text_current_money));
        assertEquals("可收银1000", text(a, R.id.text_cash));
        // The history intent is kept unstarted, so the history screen can be built after the
        // purchase and show the new record.
        click(a, R.id.relative_map);
        Intent history = shadowOf(a).getNextStartedActivity();
        assertEquals(CashScoreDetailActivity.class.getName(), history.getComponent().getClassName());

        enterMember(a, "13800000001");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(a, R.id.vipname).equals("张三");
            }
        });
        // Picks the 50% reward. A 300 purchase then gives 150 white points: the merchant's zpoint
        // drops from 2000 to 1850 and the member's bpoint rises from 1200 to 1350.
        click(a, R.id.text_reward);
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview_dialog)).clickFirstItemContainingText("50%");
        assertEquals("50%", text(a, R.id.text_reward));
        // The path is camera, then the popup's album entry, then the gallery AlertDialog. Choosing
        // receipt.png shows the upload preview.
        click(a, R.id.img_camera);
        shadowOf(a.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.window_person_head_album).performClick();
        AlertDialog gallery = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf((ListView) shadowOf(gallery).getView()).clickFirstItemContainingText("receipt.png");
        assertEquals(View.VISIBLE, a.findViewById(R.id.linear_updataimg).getVisibility());

        type(a, R.id.edit_remark, "午餐");
        submit(a, R.id.edit_buymoney, "300", R.id.edit_pwd, "666666");
        waitForToast("已赠送张三 150白积分");
        assertTrue(a.isFinishing());
        assertEquals("1850", user(2).getString("zpoint"));
        assertEquals("1350", user(1).getString("bpoint"));
        final CashScoreDetailActivity detail = Robolectric.buildActivity(CashScoreDetailActivity.class, history).setup().get();
        final ListView rows = (ListView) detail.findViewById(R.id.scoredetail_listview);
        // Waits for both history rows. Row 0 is the new record, with the remark, -150 and today's
        // date as yyyy-MM-dd.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getAdapter().getCount() == 2;
            }
        });
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("午餐", ((TextView) row.findViewById(R.id.text_remark)).getText().toString());
        assertEquals("-150", ((TextView) row.findViewById(R.id.text_point)).getText().toString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                ((TextView) row.findViewById(R.id.text_time)).getText().toString());
    }

    @Test
    public void exchangeGoldPoints() throws Exception {
        // A gold exchange of 100 at a 0.05 fee costs 5.00, so hpoint goes from 600 to 500 and the
        // wallet from 1000.00 to 1095.00.
        RedscoreActivity a = openFromRich(2, RedscoreActivity.class, "name", "gold");
        assertEquals("600", text(a, R.id.text_current_money));
        assertEquals("兑换积分需付0.05的手续费", text(a, R.id.text_redscore_sx));
        submit(a, R.id.edit_amount, "100", R.id.edit_safepwd, "666666");
        waitForToast("兑换成功，现金钱包到账95.00元（手续费5.00元）");
        assertTrue(a.isFinishing());
        assertEquals("500", user(2).getString("hpoint"));
        assertEquals("1095.00", user(2).getString("yemoney"));
    }

    @Test
    public void exchangeMerchantWallet() throws Exception {
        // The wallet exchange takes no fee and accepts a decimal amount: 300.00 - 120.50 = 179.50,
        // and 1000.00 + 120.50 = 1120.50.
        RedscoreActivity a = openWallet(2);
        assertEquals("300.00", text(a, R.id.text_current_money));
        submit(a, R.id.edit_amount, "120.5", R.id.edit_safepwd, "666666");
        waitForToast("兑换成功，现金钱包到账120.50元");
        assertTrue(a.isFinishing());
        assertEquals("179.50", user(2).getString("sh_money"));
        assertEquals("1120.50", user(2).getString("yemoney"));
    }

    @Test
    public void convertStartupAccount() throws Exception {
        // A startup exchange of 1000 takes a 50.00 fee (5%), so yepoint goes from 1500 to 500 and
        // the wallet from 1000.00 to 1950.00.
        StartBusinessActivity a = openFromRich(2, StartBusinessActivity.class);
        assertEquals("1500", text(a, R.id.text_current_money));
        submit(a, R.id.edit_amount, "1000", R.id.edit_safepwd, "666666");
        waitForToast("兑换成功，现金钱包到账950.00元（手续费50.00元）");
        assertTrue(a.isFinishing());
        assertEquals("500", user(2).getString("yepoint"));
        assertEquals("1950.00", user(2).getString("yemoney"));
    }

    @Test
    public void wrongSafePasswordIsRefused() throws Exception {
        // The phone is typed without moving focus, so no lookup is awaited. The wrong password
        // leaves both balances and the screen as they were.
        CashScoreActivity a = openCashScore(2);
        type(a, R.id.edit_vipaccount, "13800000001");
        type(a, R.id.edit_remark, "午餐");
        submit(a, R.id.edit_buymoney, "100", R.id.edit_pwd, "123456");
        waitForToast("安全密码错误");
        assertFalse(a.isFinishing());
        assertEquals("2000", user(2).getString("zpoint"));
        assertEquals("1200", user(1).getString("bpoint"));
    }

    @Test
    public void unknownMemberShowsTheServersMessage() throws Exception {
        CashScoreActivity a = openCashScore(2);
        // The server's own message is shown, and vipname stays empty.
        enterMember(a, "13900000000");
        waitForToast("该会员不存在");
        assertEquals("", text(a, R.id.vipname));
    }

    @Test
    public void shortBalanceIsRefused() throws Exception {
        // User 1 uses password 888888. The 900 startup request is refused by the server after a
        // wait, and yepoint stays at 800.
        StartBusinessActivity startup = openFromRich(1, StartBusinessActivity.class);
        submit(startup, R.id.edit_amount, "900", R.id.edit_safepwd, "888888");
        waitForToast("创业账户余额不足");
        assertEquals("800", user(1).getString("yepoint"));

        RedscoreActivity gold = openFromRich(1, RedscoreActivity.class, "name", "gold");
        // The gold and wallet refusals are read straight after submit, so they come from checks on
        // the screen, and neither screen closes.
        submit(gold, R.id.edit_amount, "301", R.id.edit_safepwd, "888888");
        assertEquals("积分不足！", ShadowToast.getTextOfLatestToast());
        RedscoreActivity wallet = openWallet(1);
        submit(wallet, R.id.edit_amount, "0.01", R.id.edit_safepwd, "888888");
        assertEquals("余额不足！", ShadowToast.getTextOfLatestToast());
        assertFalse(gold.isFinishing() || wallet.isFinishing());
    }

    @Test
    public void emptyAmountIsRefused() throws Exception {
        // Each screen refuses an empty amount with its own prompt.
        CashScoreActivity cash = openCashScore(2);
        type(cash, R.id.edit_vipaccount, "13800000001");
        submit(cash, R.id.edit_buymoney, "", R.id.edit_pwd, "666666");
        assertEquals("消费金额不能为空！", ShadowToast.getTextOfLatestToast());
        submit(openFromRich(2, RedscoreActivity.class, "name", "gold"), R.id.edit_amount, "", R.id.edit_safepwd, "666666");
        assertEquals("要兑换的积分为空！", ShadowToast.getTextOfLatestToast());
        // The gold and startup screens show the same text. Clearing the toasts keeps the last
        // assertion from passing on the gold screen's toast.
        ShadowToast.reset();
        submit(openFromRich(2, StartBusinessActivity.class), R.id.edit_amount, "", R.id.edit_safepwd, "666666");
        assertEquals("要兑换的积分为空！", ShadowToast.getTextOfLatestToast());
    }
}
