/*
 * Robolectric tests of the bank card screens: binding a card through the bank, region and type
 * pickers, showing a bound card, the region picker's levels and back navigation, and the checks
 * that refuse unchosen fields. Picker screens opened for a result are built from the caller's
 * recorded intent, and their result is handed back to the caller by the giveResult helper.
 */
package com.demo.gatheredhui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.demo.gatheredhui.ui.AreaChooseActivity;
import com.demo.gatheredhui.ui.BlankActivity;
import com.demo.gatheredhui.ui.BlankAddActivity;
import com.demo.gatheredhui.ui.BlankMsgActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

public class BankCardTest extends BackendTest {

    /** Waits until the list is shown with a row holding name, then taps that row. */
    private static void pick(final ListView list, final String name) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The list must be visible as well as hold the row, since the region levels share
                // one screen.
                return list.getVisibility() == View.VISIBLE && shadowOf(list).findIndexOfItemContainingText(name) >= 0;
            }
        });
        // Clicks the first row containing the text, so a longer name containing it could be picked
        // instead.
        shadowOf(list).clickFirstItemContainingText(name);
    }

    private static void shown(final ListView list) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getVisibility() == View.VISIBLE;
            }
        });
    }

    private static ListView list(Activity a, int id) {
        return (ListView) a.findViewById(id);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Starts the screen the caller asked a result from. */
    private static <T extends Activity> T started(Activity caller, Class<T> screen) {
        // Peeks without consuming, so giveResult can later take the same recorded intent.
        Intent intent = shadowOf(caller).peekNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building with the same intent passes along any extras the caller set.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Hands the finished screen's result to its caller, as the framework does. */
    private static void giveResult(Activity caller, Activity screen) {
        // The screen must have finished, so its result is final.
        assertTrue(screen.isFinishing());
        // The recorded intent identifies the request, and the screen's result code and data go to
        // the caller's onActivityResult.
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent,
                shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void bindCard() throws Exception {
        logIn(1);
        BlankAddActivity add = Robolectric.setupActivity(BlankAddActivity.class);

        click(add, R.id.text_blank);
        BlankActivity bank = started(add, BlankActivity.class);
        // The bank row is clicked without waiting, so the bank list must be filled during setup.
        shadowOf(list(bank, R.id.listview_blank)).clickFirstItemContainingText("浦发银行");
        giveResult(add, bank);
        assertEquals("浦发银行", text(add, R.id.text_blank));

        click(add, R.id.text_area);
        AreaChooseActivity area = started(add, AreaChooseActivity.class);
        // Each pick waits until its level is shown and holds the name before choosing.
        pick(list(area, R.id.listview_area_pro), "四川省");
        pick(list(area, R.id.listview_area_city), "成都市");
        pick(list(area, R.id.listview_area_town), "武侯区");
        giveResult(add, area);
        // The three chosen levels come back joined with dashes in the area field.
        assertEquals("四川省-成都市-武侯区", text(add, R.id.text_area));

        click(add, R.id.text_type);
        // The card type is chosen from a dialog list, not a separate screen, so no result hand-off
        // is needed.
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview_dialog))
                .clickFirstItemContainingText("储蓄卡");
        assertEquals("储蓄卡", text(add, R.id.text_type));

        type(add, R.id.edit_blank_num, "6217000011112222");
        type(add, R.id.edit_blank_nickname, "武侯支行");
        // This field carries the cardholder name, which the backend stores as username.
        type(add, R.id.edit_blank_phone, "张三");
        click(add, R.id.button_blank_add);
        waitForToast("绑定成功");
        assertTrue(add.isFinishing());
        JSONObject card = backend.store().find("cards", "uid", 1);
        assertEquals("浦发银行", card.getString("yinhang"));
        assertEquals("6217000011112222", card.getString("knum"));
        assertEquals("武侯支行", card.getString("kname"));
        assertEquals("张三", card.getString("username"));
        // The backend keeps the area levels in separate fields alongside the card type.
        assertEquals("四川省/成都市/武侯区/储蓄卡", card.getString("province") + "/" + card.getString("city") + "/"
                + card.getString("town") + "/" + card.getString("yhtype"));
    }

    @Test
    public void boundCardShowsEachFieldInItsBox() {
        logIn(2);
        final BlankMsgActivity a = Robolectric.setupActivity(BlankMsgActivity.class);
        // Waits for the bank box to fill, which marks the reply's arrival.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(a, R.id.text_blank).length() > 0;
            }
        });
        assertEquals("工商银行", text(a, R.id.text_blank));
        assertEquals("6222020200112233", text(a, R.id.edit_blank_num));
        assertEquals("江北支行", text(a, R.id.edit_blank_nickname));
        assertEquals("李四", text(a, R.id.edit_blank_phone));

        // User 1 has no card after the reset, so the screen reports it with a toast.
        logIn(1);
        Robolectric.setupActivity(BlankMsgActivity.class);
        waitForToast("您还没有绑定银行卡");
    }

    @Test
    public void regionPickerLevels() throws Exception {
        // Adds a province with no cities for the empty-level case.
        backend.store().insert("regions", new JSONObject("{id:4,pid:0,name:'澳门特别行政区',type:1}"));
        final AreaChooseActivity a = Robolectric.setupActivity(AreaChooseActivity.class);
        final ListView pro = list(a, R.id.listview_area_pro);
        final ListView city = list(a, R.id.listview_area_city);

        // back goes from the cities up to the provinces
        pick(pro, "四川省");
        shown(city);
        // Back on the city level returns to the provinces instead of closing the screen.
        click(a, R.id.img_back);
        assertEquals(View.VISIBLE, pro.getVisibility());
        assertEquals(View.GONE, city.getVisibility());

        // a province without cities shows an empty city level
        pick(pro, "澳门特别行政区");
        shown(city);
        // The empty city level is shown rather than skipped.
        assertEquals(0, city.getAdapter().getCount());
        click(a, R.id.img_back);
        assertEquals(View.VISIBLE, pro.getVisibility());

        // a city without districts returns at once with town ""
        pick(pro, "广东省");
        pick(city, "东莞市");
        // With no districts the picker finishes on its own, so the test waits for it to finish.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.isFinishing();
            }
        });
        Intent result = shadowOf(a).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The empty town shows as a trailing slash in the joined string.
        assertEquals("广东省/东莞市/", result.getStringExtra("pro") + "/" + result.getStringExtra("city") + "/"
                + result.getStringExtra("town"));
    }

    @Test
    public void bindRefusesUnchosenDefaults() {
        logIn(1);
        // Bank, area and type keep their defaults; each press must stop at the first unset one, in
        // the order bank, area, type.
        BlankAddActivity a = Robolectric.setupActivity(BlankAddActivity.class);
        type(a, R.id.edit_blank_num, "6217000011112222");
        type(a, R.id.edit_blank_nickname, "武侯支行");
        type(a, R.id.edit_blank_phone, "张三");
        click(a, R.id.button_blank_add);
        assertEquals("银行不能为空！", ShadowToast.getTextOfLatestToast());
        // Typing into the display field counts as choosing, since the checks read its text.
        type(a, R.id.text_blank, "浦发银行");
        click(a, R.id.button_blank_add);
        assertEquals("地区不能为空！", ShadowToast.getTextOfLatestToast());
        type(a, R.id.text_area, "四川省-成都市-武侯区");
        click(a, R.id.button_blank_add);
        assertEquals("银行卡类型不能为空！", ShadowToast.getTextOfLatestToast());
        // No press finished the screen or saved a card.
        assertTrue(!a.isFinishing() && backend.store().find("cards", "uid", 1) == null);
    }
}
