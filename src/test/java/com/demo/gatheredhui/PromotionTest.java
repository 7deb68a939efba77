/*
 * Checks the promotion, referral, agent-centre, award, upgrade and recommend-an-agent screens
 * against BackendTest's store. Where a screen is reached by a click, the test builds it from the
 * intent the caller actually started, so the target class and extras are checked too. List rows
 * are compared as their texts joined with "|", using whichever set of text view ids the row layout
 * has. Header-wrapped adapters are unwrapped so counts cover data rows only. Some tests insert
 * extra users to force a second page or change a user's city to empty a regional tab.
 * PayService.paid is reset after each test, so only the upgrade test that sets it sees a completed
 * payment.
 */
package com.demo.gatheredhui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.demo.gatheredhui.ui.AgentActivity;
import com.demo.gatheredhui.ui.AgentDetailActivity;
import com.demo.gatheredhui.ui.AreaChooseActivity;
import com.demo.gatheredhui.ui.AwardActivity;
import com.demo.gatheredhui.ui.MyextentActivity;
import com.demo.gatheredhui.ui.PopularizeActivity;
import com.demo.gatheredhui.ui.PopularizeDetailActivity;
import com.demo.gatheredhui.ui.TJMsgActivity;
import com.demo.gatheredhui.ui.TuiJianVipActivity;
import com.demo.gatheredhui.ui.UpdataActivity;
import com.demo.gatheredhui.ui.WantpopularizeActivity;
import com.demo.gatheredhui.ui.WhiteScoreDetailActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import pay.PayService;

/** Promotion, referrals, agent centre, awards, upgrade and recommending an agent, started as their callers start them. */
public class PromotionTest extends BackendTest {

    /**
     * Resets the static switch so a completed payment cannot carry over into the next test.
     */
    @After
    public void nobodyPays() {
        PayService.paid = false;
    }

    /**
     * Extras are key/value pairs: ("type", "1") becomes one extra, type=1. An odd count throws
     * ArrayIndexOutOfBoundsException.
     */
    private static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent(context(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen the caller just started, checking its class. */
    private static <T extends Activity> T next(Activity caller, Class<T> screen) {
        // Takes the caller's next started intent and checks its target class. The screen is then
        // built from that same intent, so the extras the caller set reach it. If the caller
        // started nothing, the intent is null and the test fails.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Polls until the view's text equals the expected string exactly, which covers screens that
     * fill their text after a load.
     */
    private static void waitForText(final Activity a, final int id, final String text) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(a, id).equals(text);
            }
        });
    }

    /**
     * A ListView with a header or footer wraps its adapter, so the wrapped one is returned to keep
     * counts and getView positions on data rows.
     */
    private static ListAdapter rows(Activity a, int id) {
        ListAdapter adapter = ((ListView) a.findViewById(id)).getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    private static void waitForRows(final Activity a, final int id, final int count) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The null check covers the time before the screen has set an adapter.
                return rows(a, id) != null && rows(a, id).getCount() == count;
            }
        });
    }

    /** A row as shown: its texts joined with "|". */
    private static String row(Activity a, int id, int i) {
        // Rows with a text_one view are read as four columns, others as remark, point and time.
        // Texts a, b and c give "a|b|c".
        View v = rows(a, id).getView(i, null, null);
        int[] ids = v.findViewById(R.id.text_one) != null
                ? new int[]{R.id.text_one, R.id.text_two, R.id.text_three, R.id.text_four}
                : new int[]{R.id.text_remark, R.id.text_point, R.id.text_time};
        String s = "";
        for (int k = 0; k < ids.length; k++) {
            s += (k > 0 ? "|" : "") + ((TextView) v.findViewById(ids[k])).getText();
        }
        return s;
    }

    private void addMembers(int firstId, int count, int referrer, int grade, String city) throws Exception {
        // Inserts ids firstId up to firstId + count - 1. For addMembers(1400, 12, ...) that is ids
        // 1400 to 1411, with nicknames 会员1400 to 会员1411 and phones 1391400 to 1391411, all with
        // the given referrer, grade and city.
        for (int id = firstId; id < firstId + count; id++) {
            backend.store().insert("users", new JSONObject().put("id", id).put("nickname", "会员" + id)
                    .put("phone", "139" + id).put("grade", grade).put("referrer_id", referrer)
                    .put("province", "贵州省").put("city", city).put("town", "汇川区"));
        }
    }

    private JSONObject user(int id) {
        return backend.store().find("users", "id", id);
    }

    @Test
    public void myPromotionShowsCodeAndLinkCopiesAndShares() {
        logIn(1302);
        // The code image is checked only after the link text appears, by polling until the
        // ImageView has a drawable.
        final PopularizeActivity a = Robolectric.setupActivity(PopularizeActivity.class);
        String url = "http://www.app-server.example/appstly/register.html?tgcode=A1302";
        waitForText(a, R.id.edit_tgurl, url);
        assertEquals("推荐人ID：A1302", text(a, R.id.text_tuijian));
        assertEquals("创业导师：张三", text(a, R.id.text_cyname));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ImageView) a.findViewById(R.id.img_tgcode)).getDrawable() != null;
            }
        });

        // Copy puts the link on the system clipboard as the first item of the primary clip.
        click(a, R.id.btn_copy);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager cm = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, cm.getPrimaryClip().getItemAt(0).getText().toString());

        // Sharing starts a chooser whose EXTRA_INTENT carries the subject and the same link as
        // text.
        click(a, R.id.relative_map);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("邀请注册", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(url, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void referralCountsByLevelOpenThatLevelsTab() {
        logIn(1);
        PopularizeDetailActivity detail = Robolectric.setupActivity(PopularizeDetailActivity.class);
        waitForText(detail, R.id.btn_want_tuijian, "立即升级分享会员，推荐代理");
        // User 1 has one referral at each of the first four levels and none at the last.
        assertEquals("1|1|1|1|0", text(detail, R.id.text_free) + "|" + text(detail, R.id.text_golden) + "|"
                + text(detail, R.id.text_bo) + "|" + text(detail, R.id.text_business) + "|" + text(detail, R.id.text_remment));

        // 金牌 (golden) counts grade-2 members; its tab opens on the 金牌 tab with them
        click(detail, R.id.linear_golden);
        final TuiJianVipActivity vip = next(detail, TuiJianVipActivity.class);
        waitForRows(vip, R.id.listview, 1);
        assertEquals("赵六|推荐0人|13800001301", row(vip, R.id.listview, 0));
        // The selected tab's label is coloured red, which shows the screen opened on the tab the
        // clicked count belongs to.
        int red = vip.getResources().getColor(R.color.red);
        assertEquals(red, ((TextView) vip.findViewById(R.id.text_tuijian_golden)).getCurrentTextColor());
        click(vip, R.id.linear_tuijian_bo);
        // Switching tabs reloads the list, so the test polls until row 0 belongs to the new tab.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return row(vip, R.id.listview, 0).startsWith("钱七");
            }
        });

        // no sharing rights yet: the button leads to the upgrade
        click(detail, R.id.btn_want_tuijian);
        Intent upgrade = shadowOf(detail).getNextStartedActivity();
        assertEquals(UpdataActivity.class.getName(), upgrade.getComponent().getClassName());
        // The "type" extra "2" asks for the sharing upgrade, the variant the sharing-grades test
        // starts directly.
        assertEquals("2", upgrade.getStringExtra("type"));
    }

    @Test
    public void levelMembersPageAndAMemberShowsHisReferrals() throws Exception {
        // Twelve grade-1 members referred by user 1, plus the one already there, make 13 rows. The
        // first page holds 10, a second load brings the total to 13, and a third load finds
        // nothing.
        addMembers(1400, 12, 1, 1, "遵义市");
        logIn(1);
        TuiJianVipActivity vip = start(TuiJianVipActivity.class, "type", "1");
        waitForRows(vip, R.id.listview, 10);
        assertEquals("王五|推荐2人|13800001300", row(vip, R.id.listview, 0));
        // onLoadMore is called directly with null instead of a pull gesture.
        vip.onLoadMore(null);
        waitForRows(vip, R.id.listview, 13);
        vip.onLoadMore(null);
        waitForToast("没有更多数据");

        ((ListView) vip.findViewById(R.id.listview)).performItemClick(null, 0, 0);
        MyextentActivity his = next(vip, MyextentActivity.class);
        waitForRows(his, R.id.listview, 2);
        assertEquals("王五的推荐会员", text(his, R.id.text_title));
        assertEquals("周九|免费会员|13800001304", row(his, R.id.listview, 0));
        assertEquals("吴十|创业会员|13800001305", row(his, R.id.listview, 1));
    }

    @Test
    public void emptyLevelShowsNoMembers() {
        logIn(1);
        // Level 5 has no members, so the no-data view is shown and the pull list is hidden.
        final TuiJianVipActivity vip = start(TuiJianVipActivity.class, "type", "5");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return vip.findViewById(R.id.linear_nomsg).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(View.GONE, vip.findViewById(R.id.pull_view).getVisibility());
    }

    @Test
    public void myReferrersDetails() {
        logIn(1303);
        PopularizeDetailActivity detail = Robolectric.setupActivity(PopularizeDetailActivity.class);
        // For user 1303 the screen shows who referred him. Clicking the name opens that referrer's
        // phone, area and address.
        waitForText(detail, R.id.text_popularize_name, "钱七");
        click(detail, R.id.text_popularize_name);
        TJMsgActivity msg = next(detail, TJMsgActivity.class);
        assertEquals("13800001302", text(msg, R.id.text_tjmsg_phone));
        assertEquals("贵州省遵义市红花岗区", text(msg, R.id.text_tjmsg_area));
        assertEquals("大连路8号", text(msg, R.id.text_tjmsg_address));
    }

    @Test
    public void agentCentreFiguresByMonth() {
        logIn(1303);
        AgentActivity a = Robolectric.setupActivity(AgentActivity.class);
        // The centre opens on a default month and shows the agent's region grade, member counts by
        // level and that month's figure.
        waitForText(a, R.id.text_title_save, "2026-11");
        assertEquals("区域代理(遵义市市级代理)", text(a, R.id.text_agentgrade));
        assertEquals("1|2|1|1", text(a, R.id.text_free) + "|" + text(a, R.id.text_golden) + "|"
                + text(a, R.id.text_bo) + "|" + text(a, R.id.text_businesses));
        assertEquals("2026-11积分 450", text(a, R.id.text_curscore) + " " + text(a, R.id.text_business));
        assertEquals("650", text(a, R.id.text_remment));

        click(a, R.id.text_title_save);
        // Picking another month from the dialog reloads the figure, so the test waits for the new
        // value before checking the label.
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview_dialog)).clickFirstItemContainingText("2026-10");
        waitForText(a, R.id.text_business, "200");
        assertEquals("2026-10积分", text(a, R.id.text_curscore));
        click(a, R.id.linear_currentscore);
        Intent month = shadowOf(a).getNextStartedActivity();
        assertEquals(WhiteScoreDetailActivity.class.getName(), month.getComponent().getClassName());
        // The month row passes the chosen month as the "time" extra.
        assertEquals("2026-10", month.getStringExtra("time"));
    }

    @Test
    public void notAnAgentIsTold() {
        logIn(1);
        Robolectric.setupActivity(AgentActivity.class);
        // A user who is not an agent gets only a toast.
        waitForToast("您还不是代理");
    }

    @Test
    public void subAgentsByTabPagedOpenTheirPoints() throws Exception {
        // The members have referrer 0. Twelve are in the agent's city and one is elsewhere, and
        // the agent-custom tab lists 13 rows over two pages.
        addMembers(1400, 12, 0, 1, "遵义市");
        addMembers(1500, 1, 0, 1, "贵阳市");
        logIn(1303);
        AgentActivity centre = Robolectric.setupActivity(AgentActivity.class);
        click(centre, R.id.linear_golden);
        AgentDetailActivity a = next(centre, AgentDetailActivity.class);
        waitForRows(a, R.id.listview, 2);
        assertEquals("赵六|红花岗区|13800001301", row(a, R.id.listview, 0));
        assertEquals("吴十|汇川区|13800001305", row(a, R.id.listview, 1));

        click(a, R.id.linear_agentcustom);
        waitForRows(a, R.id.listview, 10);
        a.onLoadMore(null);
        waitForRows(a, R.id.listview, 13);
        // a row of the second page opens that member
        ((ListView) a.findViewById(R.id.listview)).performItemClick(null, 12, 12);
        // Position 12 is the last inserted member, 1411, who comes from the second page. His uid
        // and nickname are passed as extras.
        Intent points = shadowOf(a).getNextStartedActivity();
        assertEquals(WhiteScoreDetailActivity.class.getName(), points.getComponent().getClassName());
        assertEquals("1411", points.getStringExtra("uid"));
        assertEquals("会员1411", points.getStringExtra("sname"));

        // a tab with no members in the region lists none of the previous tab's rows
        backend.store().find("users", "id", 1302).put("city", "贵阳市");
        click(a, R.id.linear_agentchuangye);
        waitForRows(a, R.id.listview, 2);
        // Once the previous tab has shown 2 rows, this tab must show the no-data view and an
        // adapter count of 0.
        click(a, R.id.linear_agentzhifu);
        waitFor(() -> a.findViewById(R.id.linear_nomsg).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(a, R.id.listview).getCount());
    }

    @Test
    public void awardTabs() {
        logIn(1);
        AwardActivity a = Robolectric.setupActivity(AwardActivity.class);
        // The first tab fills the main list with four rows: masked phone, amount, status and date.
        waitForRows(a, R.id.listview, 4);
        assertEquals("138****0001|500|已奖励|2026-10-01", row(a, R.id.listview, 0));
        assertEquals("138****1300|300|排队中|2026-10-15", row(a, R.id.listview, 2));

        click(a, R.id.linear_two);
        // The second tab uses its own list view and makes it visible. The third tab goes back to
        // the main list and hides it.
        waitForRows(a, R.id.listview2, 2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.listview2).getVisibility());
        assertEquals("138****0002|1000|17天|2026-10-20", row(a, R.id.listview2, 0));
        assertEquals("138****0001|500|10天|2026-10-11", row(a, R.id.listview2, 1));

        click(a, R.id.linear_three);
        waitForRows(a, R.id.listview, 2);
        assertEquals(View.GONE, a.findViewById(R.id.listview2).getVisibility());
        assertEquals("138****0001|800|排队中|2026-11-02", row(a, R.id.listview, 0));
    }

    @Test
    public void upgradeIsUnpaidUntilPaidThenRaisesTheGrade() throws Exception {
        logIn(1);
        // Type "1" is the member upgrade, listing two grades as "name  ￥price". Submitting with no
        // grade chosen only gives the prompt.
        UpdataActivity a = start(UpdataActivity.class, "type", "1");
        waitForRows(a, R.id.listview_grade, 2);
        assertEquals("会员升级", text(a, R.id.text_title));
        assertEquals("致富会员  ￥999.00", rows(a, R.id.listview_grade).getItem(1));
        assertEquals("升级赠送：会员礼包、推广资料包", text(a, R.id.text_gift));
        click(a, R.id.btn_updata);
        assertEquals("请选择升级等级！", ShadowToast.getTextOfLatestToast());

        ((ListView) a.findViewById(R.id.listview_grade)).performItemClick(null, 1, 1);
        // Unpaid, a 999.00 order is recorded, grade stays 1 and the screen stays open.
        click(a, R.id.btn_updata);
        waitForToast("支付未完成，未入账");
        assertFalse(a.isFinishing());
        assertEquals(1, user(1).getInt("grade"));
        assertEquals("999.00", backend.store().table("payorders").get(0).getString("money"));

        PayService.paid = true;
        // The same screen is used again with paid on. The grade rises from 1 to 3 and the screen
        // closes.
        click(a, R.id.btn_updata);
        waitForToast("升级成功，您已是致富会员");
        assertTrue(a.isFinishing());
        assertEquals(3, user(1).getInt("grade"));
    }

    @Test
    public void sharingUpgradeOffersOnlySharingGradesAndNoneAboveMerchant() {
        logIn(1);
        // The sharing variant offers only one grade to user 1. For user 2 the member upgrade has
        // no grade left, so a toast is shown.
        UpdataActivity a = start(UpdataActivity.class, "type", "2");
        waitForRows(a, R.id.listview_grade, 1);
        assertEquals("升级分享会员", text(a, R.id.text_title));
        assertEquals("致富会员  ￥999.00", rows(a, R.id.listview_grade).getItem(0));
        logIn(2);
        start(UpdataActivity.class, "type", "1");
        waitForToast("没有可升级的等级");
    }

    /** The region picker answers 贵州省 遵义市 (no district). */
    private static void pickZunyi(Activity a) {
        click(a, R.id.text_area);
        // The picker's result is fed back with an empty town, and the area text then shows only
        // "province-city".
        Intent area = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(AreaChooseActivity.class.getName(), area.getComponent().getClassName());
        shadowOf(a).receiveResult(area, Activity.RESULT_OK,
                new Intent().putExtra("pro", "贵州省").putExtra("city", "遵义市").putExtra("town", ""));
    }

    @Test
    public void recommendAnAgent() throws Exception {
        logIn(1302);
        PopularizeDetailActivity detail = Robolectric.setupActivity(PopularizeDetailActivity.class);
        // User 1302 sees the recommend-an-agent text on the button, which opens the form instead
        // of the upgrade.
        waitForText(detail, R.id.btn_want_tuijian, "我要推荐代理商");
        click(detail, R.id.btn_want_tuijian);
        WantpopularizeActivity a = next(detail, WantpopularizeActivity.class);
        type(a, R.id.edit_name, "冯二");
        type(a, R.id.edit_phone, "1390000");
        pickZunyi(a);
        assertEquals("贵州省-遵义市", text(a, R.id.text_area));

        click(a, R.id.btn_commit);
        // A seven-digit phone is refused before anything is stored.
        waitForToast("请输入正确的手机号");
        type(a, R.id.edit_phone, "13900000001");
        click(a, R.id.btn_commit);
        waitForToast("推荐成功，请等待审核");
        assertTrue(a.isFinishing());
        // The application row stores the name, province, city and the recommender's uid, 1302.
        JSONObject row = backend.store().find("agentapply", "phone", "13900000001");
        assertEquals("冯二|贵州省|遵义市|1302", row.getString("name") + "|" + row.getString("province") + "|"
                + row.getString("city") + "|" + row.getInt("uid"));

        // A fresh form with the same phone is refused because that application is already under
        // review.
        WantpopularizeActivity again = start(WantpopularizeActivity.class);
        type(again, R.id.edit_name, "冯二");
        type(again, R.id.edit_phone, "13900000001");
        pickZunyi(again);
        click(again, R.id.btn_commit);
        waitForToast("该代理商已在审核中");
    }
}
