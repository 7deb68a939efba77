/*
 * Drives the points and money history screens in Robolectric against the test backend. Each test
 * logs a user in, starts a screen with the string extras its callers would pass, and waits until
 * the list adapter holds an exact number of rows. It then compares rows rendered as
 * "remark|amount|time". addLedger writes extra ledger rows into the backend store before a screen
 * starts, so the screen's first fetch already sees them. The paging test also sends drag gestures
 * to the pull layout to load more rows and then to refresh.
 */
package com.demo.gatheredhui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.demo.gatheredhui.pulltorefresh.PullToRefreshLayout;
import com.demo.gatheredhui.ui.CashScoreDetailActivity;
import com.demo.gatheredhui.ui.RedScoreDetailActivity;
import com.demo.gatheredhui.ui.ScoreDetailActivity;
import com.demo.gatheredhui.ui.StartBusinessDetailActivity;
import com.demo.gatheredhui.ui.StockActivity;
import com.demo.gatheredhui.ui.StockDetailActivity;
import com.demo.gatheredhui.ui.WhiteScoreDetailActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

/** The points and money history screens, started with the extras their callers pass. */
public class HistoryTest extends BackendTest {

    /**
     * Builds an intent for the screen and runs it through the whole Robolectric lifecycle with
     * setup(), so the activity returned has been created, started and resumed.
     */
    private static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent(context(), screen);
        // Extras come as alternating key and value pairs, so extras[0] is a key and extras[1] its
        // value. An odd count reads past the end and throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Every history screen here, the equity periods screen included, is read through the same list
     * id.
     */
    private static ListView list(Activity a) {
        return (ListView) a.findViewById(R.id.scoredetail_listview);
    }

    /**
     * The condition is an exact match, so a list that overshoots (15 rows when 14 are expected)
     * never meets it, rather than passing early.
     */
    private static void waitForRows(final Activity a, final int count) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list(a).getAdapter().getCount() == count;
            }
        });
    }

    /** A row as shown: remark | amount | time. */
    private static String row(Activity a, int i) {
        ListView l = list(a);
        // Asks the adapter for a fresh row view (convertView null) instead of reading the
        // ListView's children. This way rows that are not laid out on screen, such as index 13,
        // can still be read.
        View v = l.getAdapter().getView(i, null, l);
        return text(v, R.id.text_remark) + "|" + text(v, R.id.text_point) + "|" + text(v, R.id.text_time);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Sends a synthetic gesture at x=100: down at fromY, a move to the midpoint, a move to toY,
     * then up, spaced 50 ms apart. The main looper is then idled so that work posted by the
     * gesture runs before the caller starts waiting.
     */
    private static void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, toY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the id from the store's ledger sequence, so repeated calls never collide. point and
     * nowpoint get the same string, changetype is fixed at 1 and ttype at "1". Rows added here
     * with type 2 are expected to show with a minus sign, for example "-10.00".
     */
    private void addLedger(int uid, String account, String point, int type, String remark, String addtime) throws Exception {
        JSONObject row = new JSONObject();
        row.put("id", backend.store().nextId("ledger"));
        row.put("uid", uid);
        row.put("account", account);
        row.put("point", point);
        row.put("type", type);
        row.put("changetype", 1);
        row.put("remark", remark);
        row.put("addtime", addtime);
        row.put("nowpoint", point);
        row.put("ttype", "1");
        backend.store().insert("ledger", row);
    }

    @Test
    public void cashWalletHistoryShowsTheUsersRecordsNewestFirst() {
        logIn(2);
        ScoreDetailActivity a = start(ScoreDetailActivity.class);
        // User 2 is expected to have exactly two cash-wallet records, newest first. The
        // empty-state block stays hidden once rows exist.
        waitForRows(a, 2);
        assertEquals("充值|+200.00|2026-10-20", row(a, 0));
        assertEquals("充值|+800.00|2026-10-02", row(a, 1));
        assertEquals(View.GONE, a.findViewById(R.id.linear_nomsg).getVisibility());
    }

    @Test
    public void cashWalletPagesAppendUntilEmptyAndRefreshStartsOver() throws Exception {
        // Twelve spending rows, one per day, are added, all older than the user's two records.
        // That makes 14 in total: a first page of 10, then 4 more on load more, with the oldest
        // added row last at index 13.
        for (int day = 1; day <= 12; day++) {
            addLedger(2, "yemoney", "10.00", 2, "消费", String.format("2026-09-%02d", day));
        }
        logIn(2);
        final ScoreDetailActivity a = start(ScoreDetailActivity.class);
        waitForRows(a, 10);
        PullToRefreshLayout pull = (PullToRefreshLayout) a.findViewById(R.id.pull_view);
        // Scrolls to the very bottom first, so the upward drag from 700 to 100 starts at the end
        // of the content.
        a.findViewById(R.id.scrollView).scrollTo(0, 100000);
        drag(pull, 700, 100);
        waitForRows(a, 14);
        assertEquals("消费|-10.00|2026-09-01", row(a, 13));
        // All 14 rows are loaded, so asking for another page here gets nothing back. The screen
        // answers with a toast and the count stays at 14.
        a.onLoadMore(pull);
        waitForToast("没有更多数据");
        assertEquals(14, list(a).getAdapter().getCount());
        // Back at the top, a downward drag from 100 to 700 refreshes. The list is expected to fall
        // back to the first page of 10, with the newest record first again.
        a.findViewById(R.id.scrollView).scrollTo(0, 0);
        drag(pull, 100, 700);
        waitForRows(a, 10);
        assertEquals("充值|+200.00|2026-10-20", row(a, 0));
    }

    @Test
    public void cashWalletWithoutRecordsShowsEmptyState() {
        // Clearing the whole ledger table leaves no rows for any user, so the screen has to show
        // its empty-state block and message.
        backend.store().table("ledger").clear();
        logIn(2);
        final ScoreDetailActivity a = start(ScoreDetailActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.findViewById(R.id.linear_nomsg).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("暂无记录", text(a.getWindow().getDecorView(), R.id.text_pro));
    }

    @Test
    public void errorReplyIsShown() {
        // Uid 99 is expected to be unknown to the backend. Its error message reaches the user only
        // as a toast.
        logIn(99);
        start(ScoreDetailActivity.class);
        waitForToast("用户不存在");
    }

    @Test
    public void cashierPointsHistory() {
        logIn(2);
        CashScoreDetailActivity a = start(CashScoreDetailActivity.class);
        waitForRows(a, 1);
        assertEquals("购买收银积分|+2000|2026-10-09", row(a, 0));
    }

    @Test
    public void goldPointsHistory() {
        logIn(2);
        RedScoreDetailActivity a = start(RedScoreDetailActivity.class);
        waitForRows(a, 1);
        assertEquals("白积分转换|+600|2026-10-08", row(a, 0));
    }

    @Test
    public void equityPeriodsOpenTheirRecords() {
        logIn(2);
        StockActivity periods = start(StockActivity.class);
        waitForRows(periods, 2);
        assertEquals("第二期|20|2026-12-01", row(periods, 0));
        assertEquals("第一期|30|2026-11-01", row(periods, 1));
        // Clicks position 1, the second period in the list. The intent it starts carries the
        // string extra stock "true", and that same intent is fed straight into the detail screen.
        list(periods).performItemClick(null, 1, 1);
        Intent next = shadowOf(periods).getNextStartedActivity();
        assertEquals("true", next.getStringExtra("stock"));
        StockDetailActivity a = Robolectric.buildActivity(StockDetailActivity.class, next).setup().get();
        waitForRows(a, 1);
        assertEquals("股权分红|+30|2026-10-15", row(a, 0));
        // The title tells the detail screen's two modes apart. With stock "false" below, the same
        // screen lists merchant-wallet records under a different title.
        assertEquals("股权明细", text(a.getWindow().getDecorView(), R.id.text_title));
    }

    @Test
    public void merchantWalletHistory() {
        logIn(2);
        StockDetailActivity a = start(StockDetailActivity.class, "stock", "false");
        waitForRows(a, 1);
        assertEquals("收银收入|+300.00|2026-10-12", row(a, 0));
        assertEquals("钱包明细", text(a.getWindow().getDecorView(), R.id.text_title));
    }

    @Test
    public void startupAccountHistory() {
        logIn(2);
        StartBusinessDetailActivity a = start(StartBusinessDetailActivity.class);
        waitForRows(a, 1);
        assertEquals("创业奖励|+1500|2026-10-10", row(a, 0));
    }

    @Test
    public void whitePointsOwnModes() throws Exception {
        addLedger(2, "bpoint", "1000", 2, "兑换金积分", "2026-11-03");
        logIn(2);
        // Three modes of one screen. uid "false" with sname "false" lists the user's own records,
        // including the row added above. sname "currentscore" with a time extra limits the list to
        // one month and changes the title. sname "sumscore" lists everything again under a third
        // title.
        WhiteScoreDetailActivity all = start(WhiteScoreDetailActivity.class, "uid", "false", "sname", "false");
        waitForRows(all, 2);
        assertEquals("兑换金积分|-1000|2026-11-03", row(all, 0));
        WhiteScoreDetailActivity month = start(WhiteScoreDetailActivity.class, "uid", "false", "sname", "currentscore", "time", "2026-10");
        waitForRows(month, 1);
        assertEquals("消费赠送|+5000|2026-10-05", row(month, 0));
        assertEquals("本月积分明细", text(month.getWindow().getDecorView(), R.id.text_title));
        WhiteScoreDetailActivity sum = start(WhiteScoreDetailActivity.class, "uid", "false", "sname", "sumscore");
        waitForRows(sum, 2);
        assertEquals("总积分明细", text(sum.getWindow().getDecorView(), R.id.text_title));
    }

    @Test
    public void whitePointsOfAMember() {
        logIn(1);
        // Logged in as user 1, passing uid "2" and a name shows that member's records. The title
        // is the passed name followed by a fixed suffix.
        WhiteScoreDetailActivity a = start(WhiteScoreDetailActivity.class, "uid", "2", "sname", "李四");
        waitForRows(a, 1);
        assertEquals("消费赠送|+5000|2026-10-05", row(a, 0));
        assertEquals("李四明细", text(a.getWindow().getDecorView(), R.id.text_title));
    }
}
