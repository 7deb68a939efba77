/*
 * Opens the Wealth tab of MainActivity for a user logged in through BackendTest, reads each row's
 * values by building row views from the list's adapter, and checks which screen and extras a click
 * on each row's top text or bottom area starts. openTab fills the shared rows field that score,
 * tap and tapAfterReply all read, so it must run first in each test, and a second openTab call
 * points the field at the new user's list. tap idles the main looper once before taking the
 * started intent, while tapAfterReply keeps polling through waitFor for rows whose screen opens
 * only after a reply.
 */
package com.demo.gatheredhui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.demo.gatheredhui.application.MyApplication;
import com.demo.gatheredhui.ui.BuyscoreActivity;
import com.demo.gatheredhui.ui.CashScoreActivity;
import com.demo.gatheredhui.ui.DepositActivity;
import com.demo.gatheredhui.ui.MainActivity;
import com.demo.gatheredhui.ui.RedscoreActivity;
import com.demo.gatheredhui.ui.RichActivity;
import com.demo.gatheredhui.ui.StartBusinessActivity;
import com.demo.gatheredhui.ui.StockActivity;
import com.demo.gatheredhui.ui.TopupActivity;
import com.demo.gatheredhui.ui.WhiteScoreDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

/** The Wealth tab of the main screen: balances from moneyindex, and the rows that open the wallet screens. */
public class WealthTabTest extends BackendTest {

    /**
     * Holds the list of the most recently opened tab; it is a field so the anonymous Callable in
     * openTab and the row helpers can all reach it.
     */
    private ListView rows;

    private RichActivity openTab(int uid) {
        logIn(uid);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The tag "rich" selects the tab, and the cast on the next line assumes that tab hosts
        // RichActivity.
        main.getTabHost().setCurrentTabByTag("rich");
        RichActivity rich = (RichActivity) main.getCurrentActivity();
        rows = (ListView) rich.findViewById(R.id.rich_listview);
        // The condition holds once the list has an adapter; score and tap call getAdapter directly
        // and would throw a NullPointerException before that.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getAdapter() != null;
            }
        });
        return rich;
    }

    private String score(int row) {
        // Builds a fresh row view with no convertView, so reading the score does not depend on the
        // ListView having laid out its children.
        return ((TextView) rows.getAdapter().getView(row, null, rows).findViewById(R.id.text_rich_score)).getText().toString();
    }

    @Test
    public void tabShowsTheUsersBalances() {
        openTab(2);
        assertEquals(7, rows.getAdapter().getCount());
        assertEquals("1000.00", score(0));
        assertEquals("600", score(2));
        assertEquals("300.00", score(6));
        // Row 0's score and the application's account money both read "1000.00", so the same
        // balance is kept in two places.
        assertEquals("1000.00", MyApplication.getIntence(context()).getAccountMoney());

        // Logs in a different user within the same test; rows now refers to user 1's list.
        openTab(1);
        assertEquals("a member below grade 4 has no merchant wallet row", 6, rows.getAdapter().getCount());
        assertEquals("500.00", score(0));
    }

    private Intent tap(RichActivity rich, int row, int id) {
        // Clicks a freshly built row view, which works only because the click listeners are
        // attached when the adapter builds the view.
        rows.getAdapter().getView(row, null, rows).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent from the shadow's queue, so the following tap
        // reads only what its own click started.
        return shadowOf(rich).getNextStartedActivity();
    }

    private Intent tapAfterReply(final RichActivity rich, int row, int id) {
        rows.getAdapter().getView(row, null, rows).findViewById(id).performClick();
        // A one-element array lets the anonymous Callable hand the intent back to this method.
        final Intent[] started = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(rich).getNextStartedActivity();
                return started[0] != null;
            }
        });
        return started[0];
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        // Compares class names only; if nothing was started, intent is null and this throws a
        // NullPointerException instead of failing the assertion.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void eachRowOpensItsScreen() {
        RichActivity rich = openTab(2);
        int top = R.id.text_richright_top;
        int bottom = R.id.linear_richright_bottom;
        Intent cash = tap(rich, 0, top);
        assertOpens(DepositActivity.class, cash);
        // Row 0's top text and row 6's top text both send the iscash extra, "true" here and
        // "false" later; the later check does not assert which screen opens.
        assertEquals("true", cash.getStringExtra("iscash"));
        assertOpens(TopupActivity.class, tap(rich, 0, bottom));
        Intent white = tap(rich, 1, bottom);
        assertOpens(WhiteScoreDetailActivity.class, white);
        assertEquals("false", white.getStringExtra("sname"));
        assertEquals("gold", tap(rich, 2, bottom).getStringExtra("name"));
        // Row 3 opens its screens only after a reply, so both of its clicks go through
        // tapAfterReply.
        assertOpens(BuyscoreActivity.class, tapAfterReply(rich, 3, top));
        assertOpens(CashScoreActivity.class, tapAfterReply(rich, 3, bottom));
        // After the two row-3 clicks, the application object reports cash as "2000".
        assertEquals("2000", MyApplication.getIntence(context()).getCash());
        assertOpens(StartBusinessActivity.class, tap(rich, 4, bottom));
        assertOpens(StockActivity.class, tap(rich, 5, bottom));
        assertEquals("false", tap(rich, 6, top).getStringExtra("iscash"));
        Intent wallet = tap(rich, 6, bottom);
        assertOpens(RedscoreActivity.class, wallet);
        // The amount passed on matches row 6's score, "300.00", from tabShowsTheUsersBalances.
        assertEquals("300.00", wallet.getStringExtra("amount"));
    }
}
