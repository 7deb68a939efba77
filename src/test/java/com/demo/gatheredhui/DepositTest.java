/*
 * Drives the withdrawal screen through Robolectric against the backend that BackendTest exposes.
 * Each test logs a user in and seeds the application's two balances. It then starts the screen
 * with a bank name and an iscash flag, waits for the card section, and types an amount and
 * password before tapping the button. Afterwards the backend's users and ledger tables are read to
 * check which balance fell and what row was written, so the outcome depends on the seeded data for
 * users 1 and 2.
 */
package com.demo.gatheredhui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.demo.gatheredhui.application.MyApplication;
import com.demo.gatheredhui.ui.BlankAddActivity;
import com.demo.gatheredhui.ui.DepositActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.concurrent.Callable;

/** Withdrawing to the default bank card, started as the Wealth tab's rows start it. */
public class DepositTest extends BackendTest {

    /** Sets the balances as RichActivity does, then starts the screen with RichAdapter's extras. */
    private static DepositActivity start(int uid, String iscash) {
        // The balances go on the application object before the activity is built. The tests expect
        // 1000.00 on screen for iscash "true" and 300.00 for "false", and these two setters are
        // the only place those values come from.
        logIn(uid);
        MyApplication.getIntence(context()).setAccountMoney("1000.00");
        MyApplication.getIntence(context()).setShmoney("300.00");
        Intent intent = new Intent(context(), DepositActivity.class);
        intent.putExtra("yinghang", "工商银行");
        intent.putExtra("iscash", iscash);
        // setup() takes the activity through create, start and resume, but the card lookup's reply
        // may not have been handled yet. That is why every caller waits with waitShown before
        // reading the card views.
        return Robolectric.buildActivity(DepositActivity.class, intent).setup().get();
    }

    /**
     * Polls through waitFor until the view is VISIBLE; used for views that only appear once a
     * backend reply has been handled.
     */
    private static void waitShown(final Activity a, final int id) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.findViewById(id).getVisibility() == View.VISIBLE;
            }
        });
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The same screen is reused across calls, which lets the refusal test try a wrong password and
     * then an overdraw without restarting it.
     */
    private static void withdraw(Activity a, String amount, String pwd) {
        type(a, R.id.edit_money, amount);
        type(a, R.id.edit_pwd, pwd);
        click(a, R.id.btn_topup);
    }

    /**
     * Always reads user 2, whatever account column is asked for, so it only fits tests started
     * with uid 2.
     */
    private String balance(String account) throws Exception {
        return backend.store().find("users", "id", 2).getString(account);
    }

    /**
     * Assumes the ledger table is not empty; the newest row is the last one.
     */
    private JSONObject lastLedgerRow() {
        List<JSONObject> ledger = backend.store().table("ledger");
        return ledger.get(ledger.size() - 1);
    }

    @Test
    public void withdrawFromCashWallet() throws Exception {
        DepositActivity a = start(2, "true");
        assertEquals("1000.00", text(a, R.id.text_current_money));
        waitShown(a, R.id.relative_blank);
        assertEquals("工商银行 尾号6222020200112233", text(a, R.id.text_blank_name) + " " + text(a, R.id.text_num));
        assertEquals(R.drawable.gongshang,
                shadowOf(((ImageView) a.findViewById(R.id.img_blank_img)).getDrawable()).getCreatedFromResId());

        // Withdrawing 100 from the 1000.00 cash balance should leave 900.00 and leave sh_money at
        // 300.00. The new ledger row should record the account, 100.00 as point and type 2.
        withdraw(a, "100", "666666");
        waitForToast("提现申请成功");
        assertTrue(a.isFinishing());
        assertEquals("900.00 300.00", balance("yemoney") + " " + balance("sh_money"));
        JSONObject row = lastLedgerRow();
        assertEquals("2 yemoney 100.00 2", row.get("uid") + " " + row.get("account") + " " + row.get("point") + " "
                + row.get("type"));
    }

    @Test
    public void withdrawFromMerchantWallet() throws Exception {
        // With iscash "false" the merchant balance is used: 120 from 300.00 leaves 180.00, while
        // yemoney stays 1000.00.
        DepositActivity a = start(2, "false");
        assertEquals("300.00", text(a, R.id.text_current_money));
        waitShown(a, R.id.relative_blank);
        withdraw(a, "120", "666666");
        waitForToast("提现申请成功");
        assertTrue(a.isFinishing());
        assertEquals("1000.00 180.00", balance("yemoney") + " " + balance("sh_money"));
        assertEquals("sh_money", lastLedgerRow().get("account"));
    }

    @Test
    public void wrongPasswordAndOverdrawAreRefused() throws Exception {
        DepositActivity a = start(2, "true");
        waitShown(a, R.id.relative_blank);
        // The ledger size is taken before the refused attempts, so the final check proves neither
        // attempt wrote a row.
        int rows = backend.store().table("ledger").size();
        withdraw(a, "100", "123456");
        waitForToast("安全密码错误");
        // 1000.01 is one cent over the 1000.00 balance, the smallest amount that must be refused.
        withdraw(a, "1000.01", "666666");
        waitForToast("余额不足");
        assertFalse(a.isFinishing());
        assertEquals("1000.00", balance("yemoney"));
        assertEquals(rows, backend.store().table("ledger").size());
    }

    @Test
    public void cardShowsAfterBinding() throws Exception {
        // User 1 starts without a card, so the bind-card row appears and the card row stays GONE.
        DepositActivity a = start(1, "true");
        waitShown(a, R.id.linear_bingcard);
        assertEquals(View.GONE, a.findViewById(R.id.relative_blank).getVisibility());

        click(a, R.id.linear_bingcard);
        Intent add = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(BlankAddActivity.class.getName(), add.getComponent().getClassName());
        // what bdbank stores for user 1
        backend.store().insert("cards", new JSONObject("{id:2,uid:1,type:1,username:'张三',knum:'6217000011112222',"
                + "kname:'武侯支行',yinhang:'浦发银行',yhtype:'储蓄卡',province:'四川省',city:'成都市',town:'武侯区'}"));
        // The result code is CANCELED yet the card still appears, so the screen looks the card up
        // again on any return from the add screen, whatever the result.
        shadowOf(a).receiveResult(add, Activity.RESULT_CANCELED, null);
        waitShown(a, R.id.relative_blank);
        assertEquals(View.GONE, a.findViewById(R.id.linear_bingcard).getVisibility());
        assertEquals("浦发银行 尾号6217000011112222", text(a, R.id.text_blank_name) + " " + text(a, R.id.text_num));
        assertEquals(R.drawable.fufa,
                shadowOf(((ImageView) a.findViewById(R.id.img_blank_img)).getDrawable()).getCreatedFromResId());
    }
}
