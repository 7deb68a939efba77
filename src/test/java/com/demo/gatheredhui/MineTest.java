/*
 * Robolectric tests for the "mine" area: profile editing, feedback and logout, offline transfers,
 * messages, news, member info and the mine tab's navigation, all run against the in-process
 * backend. The helpers wait on text or row counts, build list rows from adapters, swipe a row to
 * reveal its delete item, and start the screen that an activity requested last. pickPhoto places a
 * picture in the public pictures folder and selects it through the app's bottom sheet and gallery
 * dialog, and assertUploaded finds the uploaded file through the image URL's last path segment.
 * Tests change rows in backend.store() before logIn or screen setup, then check the store after
 * the screens act.
 */
package com.demo.gatheredhui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;


import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.ui.AboutActivity;
import com.demo.gatheredhui.ui.AgentActivity;
import com.demo.gatheredhui.ui.ApplyforActivity;
import com.demo.gatheredhui.ui.ApplyforMangerActivity;
import com.demo.gatheredhui.ui.OrderMangerActivity;
import com.demo.gatheredhui.ui.CollectActivity;
import com.demo.gatheredhui.ui.FollowActivity;
import com.demo.gatheredhui.ui.MineOrderActivity;
import com.demo.gatheredhui.ui.PopularizeActivity;
import com.demo.gatheredhui.ui.AreaChooseActivity;
import com.demo.gatheredhui.ui.InfoActivity;
import com.demo.gatheredhui.ui.InformationActivity;
import com.demo.gatheredhui.ui.LoginActivity;
import com.demo.gatheredhui.ui.MainActivity;
import com.demo.gatheredhui.ui.MineActivity;
import com.demo.gatheredhui.ui.MsgCenterActivity;
import com.demo.gatheredhui.ui.MsgDetailActivity;
import com.demo.gatheredhui.ui.OptionActivity;
import com.demo.gatheredhui.ui.SettingActivity;
import com.demo.gatheredhui.ui.TransferDetailActivity;
import com.demo.gatheredhui.ui.TransferListActivity;
import com.demo.gatheredhui.ui.TransferVoucherActivity;
import com.demo.gatheredhui.ui.UpdataActivity;
import com.demo.gatheredhui.ui.VipmsgActivity;
import com.demo.gatheredhui.ui.WelcomeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class MineTest extends BackendTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Waits for an exact match of the whole text; the anonymous Callable captures final parameters
     * only, hence the final modifiers.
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
     * Waits for an exact count, so it also detects a list that was cleared and reloaded to a
     * smaller size.
     */
    private static void waitForRows(final ListView rows, final int count) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getAdapter().getCount() == count;
            }
        });
    }

    /**
     * Builds a new row for the position from the adapter, independent of what the list currently
     * lays out.
     */
    private static String rowText(ListView rows, int position, int id) {
        View row = rows.getAdapter().getView(position, null, rows);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Swipes the row left and taps its menu item "删除". */
    private static void delete(ListView rows, int position) {
        // setSelection only takes effect after a layout pass, so the main looper is idled before
        // the row is fetched; getChildAt takes an index among the laid-out children, hence the
        // subtraction of the first visible position.
        rows.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = rows.getChildAt(position - rows.getFirstVisiblePosition());
        // The gesture starts 10 px from the right edge at the row's vertical middle and ends at x
        // = 10, a leftward swipe of width minus 20 pixels over 20 ms.
        float x = rows.getWidth() - 10, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, y, 0));
        ArrayList<View> found = new ArrayList<View>();
        // Looks for 删除 only inside the swiped row; found.get(0) throws if the swipe did not reveal
        // the menu item.
        row.findViewsWithText(found, "删除", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** Starts the screen the activity started last. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Reads this activity's shadow, so only starts made by from count, and each call consumes
        // one request.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the view, picks "从相册选择" in the bottom sheet and the picture in the gallery. */
    private static void pickPhoto(Activity a, int id) throws Exception {
        // Copies the placeholder into the public pictures folder as photo.png, replacing the copy
        // of an earlier call, so the gallery dialog lists it; mkdirs does no harm when the folder
        // already exists.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Files.copy(new File("stubs/backend/placeholder.png").toPath(), new File(pictures, "photo.png").toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        click(a, id);
        // The bottom sheet is the latest popup window known to the application; its album entry
        // opens the gallery dialog.
        shadowOf(a.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.window_person_head_album).performClick();
        AlertDialog gallery = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks the first gallery row whose text contains photo.png.
        shadowOf((ListView) shadowOf(gallery).getView()).clickFirstItemContainingText("photo.png");
    }

    /** The uploaded file behind an image URL of the backend holds the picked picture. */
    private static void assertUploaded(String url) {
        assertTrue(url, url.startsWith("http://www.backend.example/img/"));
        // The file name is the URL's last segment looked up in java.io.tmpdir, so ".../img/a.png"
        // maps to a.png there; a missing file has length 0 and fails the check.
        File upload = new File(System.getProperty("java.io.tmpdir"), url.substring(url.lastIndexOf('/') + 1));
        assertTrue(upload.length() > 0);
    }

    @Test
    public void editProfile() throws Exception {
        JSONObject user = backend.store().find("users", "id", 1);
        // Clearing the stored region makes the form start without an area, so the region check is
        // reached once the ID number passes.
        user.put("province", "").put("city", "").put("town", "");
        logIn(1);
        final InfoActivity a = Robolectric.setupActivity(InfoActivity.class);
        waitForText(a, R.id.edit_info_phone, "13800000001");
        // The ID number field stays editable while no number is stored; after saving, the reopened
        // form disables it.
        assertTrue(a.findViewById(R.id.edit_info_card).isEnabled());

        type(a, R.id.edit_info_nickname, "张小三");
        // This 18-digit number is rejected, while "11010519491231002X", which differs only in its
        // last character, passes below; the 15-digit number also passes, so the next missing
        // field, the region, is reported.
        type(a, R.id.edit_info_card, "110105194912310021");
        click(a, R.id.btn_info_commit);
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.edit_info_card, "110105491231002"); // a 15-digit card passes
        click(a, R.id.btn_info_commit);
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());
        type(a, R.id.edit_info_card, "11010519491231002X");
        click(a, R.id.btn_info_commit);
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());

        click(a, R.id.text_info_area);
        // The area screen is started for a result; its pro, city and town extras are joined with
        // "-" into the area text.
        Intent area = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(AreaChooseActivity.class.getName(), area.getComponent().getClassName());
        shadowOf(a).receiveResult(area, Activity.RESULT_OK,
                new Intent().putExtra("pro", "四川省").putExtra("city", "成都市").putExtra("town", "武侯区"));
        assertEquals("四川省-成都市-武侯区", text(a, R.id.text_info_area));

        // The photo checks run in a fixed order: head picture, then card front, then card back,
        // and saving succeeds only once all three are set.
        pickPhoto(a, R.id.linear_head_pic);
        click(a, R.id.btn_info_commit);
        assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());
        pickPhoto(a, R.id.img_card_z);
        click(a, R.id.btn_info_commit);
        assertEquals("请上传身份证反面照", ShadowToast.getTextOfLatestToast());
        pickPhoto(a, R.id.img_card_f);
        click(a, R.id.btn_info_commit);
        waitForToast("保存成功");
        assertTrue(a.isFinishing());

        // The nickname typed on the form is stored as both nickname and realname.
        assertEquals("张小三/张小三/11010519491231002X/四川省/成都市/武侯区", user.getString("nickname") + "/"
                + user.getString("realname") + "/" + user.getString("idno") + "/" + user.getString("province") + "/"
                + user.getString("city") + "/" + user.getString("town"));
        assertUploaded(user.getString("user_img"));
        List<JSONObject> photos = backend.store().table("idphotos");
        // Two ID photos are stored, the first with type 1 and the second with type 2.
        assertEquals(2, photos.size());
        assertUploaded(photos.get(0).getString("path"));
        assertEquals("1/2", photos.get(0).getString("type") + "/" + photos.get(1).getString("type"));

        InfoActivity again = Robolectric.setupActivity(InfoActivity.class);
        waitForText(again, R.id.edit_info_card, "11010519491231002X");
        assertEquals("张小三", text(again, R.id.edit_info_nickname));
        assertEquals("四川省-成都市-武侯区", text(again, R.id.text_info_area));
        assertFalse(again.findViewById(R.id.edit_info_card).isEnabled());
    }

    @Test
    public void feedbackAndLogout() throws Exception {
        logIn(1);
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        click(setting, R.id.text_setting_option);
        OptionActivity option = next(setting, OptionActivity.class);
        type(option, R.id.edit_option_title, "建议");
        type(option, R.id.edit_option_content, "希望增加夜间模式");
        click(option, R.id.btn_commit);
        waitForToast("提交成功，感谢您的反馈");
        assertTrue(option.isFinishing());
        // The feedback is looked up by user id 1, so it must carry the logged-in user's uid.
        JSONObject row = backend.store().find("feedbacks", "uid", 1);
        assertEquals("建议/希望增加夜间模式", row.getString("typename") + "/" + row.getString("content"));

        // Logging out finishes the settings screen and starts the login screen.
        click(setting, R.id.btn_logout);
        assertTrue(setting.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        // Location permission is granted before the welcome screen starts; after 3 s of simulated
        // time on the main looper the welcome screen starts the login screen, so the logout holds
        // for the next launch.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineTransfer() throws Exception {
        logIn(1);
        TransferVoucherActivity a = Robolectric.setupActivity(TransferVoucherActivity.class);
        // The bank details load from the backend; the account number is shown in groups of four
        // digits.
        waitForText(a, R.id.text_voucher_banknum, "账号：6222 0000 1234 5678");
        assertEquals("户名：示例商城有限公司", text(a, R.id.text_voucher_title));
        type(a, R.id.edit_voucher_price, "500");
        type(a, R.id.edit_voucher_bank, "招商银行");
        type(a, R.id.edit_voucher_num, "6225880000002222");
        type(a, R.id.edit_voucher_name, "张三");
        type(a, R.id.edit_voucher_remark, "购买积分");
        click(a, R.id.btn_commit);
        // Every text field is filled, so the only missing item reported is the voucher picture.
        assertEquals("请上传转账凭证", ShadowToast.getTextOfLatestToast());
        pickPhoto(a, R.id.img_voucher);
        click(a, R.id.btn_commit);
        waitForToast("提交成功，请等待审核");
        assertTrue(a.isFinishing());
        // The new transfer is found by its card number, and its bank_img must point to the
        // uploaded file.
        JSONObject row = backend.store().find("transfers", "bank_num", "6225880000002222");
        assertUploaded(row.getString("bank_img"));

        click(a, R.id.relative_map);
        TransferListActivity list = next(a, TransferListActivity.class);
        final ListView rows = (ListView) list.findViewById(R.id.listview);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The list holds the new transfer plus one other, and row 0 is the new one, as the
                // NO. check below shows.
                return rows.getAdapter().getCount() == 2;
            }
        });
        shadowOf(rows).performItemClick(0);
        TransferDetailActivity detail = next(list, TransferDetailActivity.class);
        // The amount 500 is shown with ￥ and two decimals.
        assertEquals("￥500.00", text(detail, R.id.text_transfer_amount));
        assertEquals("NO." + row.getString("id"), text(detail, R.id.text_transfer_num));
        assertEquals("张三/招商银行/6225880000002222/待审核/购买积分", text(detail, R.id.text_transfer_name) + "/"
                + text(detail, R.id.text_transfer_blank) + "/" + text(detail, R.id.text_transfer_cardid) + "/"
                + text(detail, R.id.text_transfer_status) + "/" + text(detail, R.id.text_transfer_why));
    }

    @Test
    public void messages() throws Exception {
        logIn(1);
        // The controller is kept so the screen can be paused and resumed later to refresh the
        // unread badge.
        ActivityController<MineActivity> mine = Robolectric.buildActivity(MineActivity.class).setup();
        // The badge starts at 11 unread messages.
        waitForText(mine.get(), R.id.shopCartNum, "11");
        click(mine.get(), R.id.linear_message);
        MsgCenterActivity a = next(mine.get(), MsgCenterActivity.class);
        assertEquals("未读(11)", text(a, R.id.text_news_wei));
        ListView rows = (ListView) a.findViewById(R.id.listview_msg);
        waitForRows(rows, 10);
        // Selecting the last loaded row and reporting an idle scroll state makes the list load its
        // next page: 10 + 1 = 11 rows.
        rows.setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(rows).getOnScrollListener().onScrollStateChanged(rows, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitForRows(rows, 11);
        assertEquals("积分到账通知", rowText(rows, 10, R.id.text_msg_title));

        // The read tab holds 1 message; switching back to all and then to unread reloads each tab
        // from its first page of 10.
        click(a, R.id.linear_news_yi);
        waitForRows(rows, 1);
        assertEquals("欢迎加入示例商城", rowText(rows, 0, R.id.text_msg_title));
        click(a, R.id.linear_news_all);
        waitForRows(rows, 10);
        click(a, R.id.linear_news_wei);
        waitForRows(rows, 10);

        rows.setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(rows).getOnScrollListener().onScrollStateChanged(rows, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitForRows(rows, 11);
        // Row 0 of the unread tab is message 12, the one the detail screen shows and the store
        // marks as read.
        shadowOf(rows).performItemClick(0);
        Intent open = shadowOf(a).getNextStartedActivityForResult().intent;
        MsgDetailActivity detail = Robolectric.buildActivity(MsgDetailActivity.class, open).setup().get();
        waitForText(detail, R.id.text_news_title, "年终活动开启");
        assertEquals("2026-11-12", text(detail, R.id.text_news_time));
        assertEquals(1, backend.store().find("newscenter", "id", 12).getInt("is_read"));
        // Even a cancelled result from the detail screen lowers the unread count from 11 to 10 and
        // reloads the list, whose first row is now 资料审核通过.
        shadowOf(a).receiveResult(open, Activity.RESULT_CANCELED, null);
        assertEquals("未读(10)", text(a, R.id.text_news_wei));
        waitForRows(rows, 10);
        assertEquals("资料审核通过", rowText(rows, 0, R.id.text_msg_title));
        // Pausing and resuming the mine screen reloads the badge, now 10.
        mine.pause().resume();
        waitForText(mine.get(), R.id.shopCartNum, "10");

        // Deleting row 0 removes message 11 from the store and leaves message 12 untouched.
        delete(rows, 0);
        waitForToast("删除成功");
        assertEquals(null, backend.store().find("newscenter", "id", 11));
        assertEquals("年终活动开启", backend.store().find("newscenter", "id", 12).getString("title"));
        // Removing message 10 straight from the store makes the next delete of the first row fail
        // on the server with 删除失败，消息不存在; the list keeps its 9 rows, 10 minus the one deleted
        // before.
        backend.store().table("newscenter").remove(backend.store().find("newscenter", "id", 10));
        delete(rows, 0);
        waitForToast("删除失败，消息不存在");
        assertEquals(9, rows.getAdapter().getCount());
    }

    @Test
    public void news() {
        // Runs without logIn; the news list loads for a visitor.
        InformationActivity a = Robolectric.setupActivity(InformationActivity.class);
        ListView rows = (ListView) a.findViewById(R.id.information_listview);
        waitForRows(rows, 3);
        assertEquals("会员升级规则调整", rowText(rows, 0, R.id.infomation_title));
        assertEquals("行业资讯", rowText(rows, 1, R.id.infomation_type));
        shadowOf(rows).performItemClick(1);
        AboutActivity about = next(a, AboutActivity.class);
        assertEquals("资讯详情", text(about, R.id.text_title));
        // The detail screen gets a URL that ends with the news page's own address as its url
        // parameter.
        assertTrue(about.getIntent().getStringExtra("abouturl").endsWith("&url=http://www.shopapp.example/mobile/news/2.html"));
    }

    @Test
    public void memberInfo() throws Exception {
        // Grade 5 and a shop of category 3 for user 1 show up as 特约商家 and 美容美发.
        backend.store().find("users", "id", 1).put("grade", 5);
        backend.store().insert("shops", new JSONObject("{id:500,uid:1,nickname:'张三美发',categoryid:3,address:'解放碑步行街8号'}"));
        logIn(1);
        VipmsgActivity a = Robolectric.setupActivity(VipmsgActivity.class);
        waitForText(a, R.id.text_msg_name, "张三");
        assertEquals("特约商家/13800000001/重庆市-重庆市-渝中区/美容美发/解放碑步行街8号", text(a, R.id.text_msg_gade) + "/"
                + text(a, R.id.text_msg_tel) + "/" + text(a, R.id.text_msg_area) + "/" + text(a, R.id.text_msg_hang) + "/"
                + text(a, R.id.text_msg_address));
        // linear_jinying is shown for this grade 5 user who owns a shop.
        assertEquals(View.VISIBLE, a.findViewById(R.id.linear_jinying).getVisibility());
        click(a, R.id.relative_map);
        Intent upgrade = shadowOf(a).getNextStartedActivity();
        assertEquals(UpdataActivity.class.getName(), upgrade.getComponent().getClassName());
        // The upgrade screen is started with type "1".
        assertEquals("1", upgrade.getStringExtra("type"));
    }

    @Test
    public void mineTab() throws Exception {
        logIn(1);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.getTabHost().setCurrentTabByTag("mine");
        MineActivity a = (MineActivity) main.getCurrentActivity();
        waitForText(a, R.id.text_mine_name, "张三");
        assertEquals("张三", context().getSharedPreferences(Config.PREFERENCES_NAME, 0).getString("nickname", ""));
        assertEquals("免费会员", text(a, R.id.text_mine_dj));
        assertEquals("11", text(a, R.id.shopCartNum));
        assertEquals("商家管理", text(a, R.id.tv_manger));
        // Pairs of view id and expected screen class, read two at a time; each click must start
        // exactly that screen.
        Object[] rows = {R.id.mine_infomsg, VipmsgActivity.class, R.id.linear_collect, CollectActivity.class,
                R.id.relative_mine_follow, FollowActivity.class, R.id.relative_mineorder, MineOrderActivity.class,
                R.id.linear_message, MsgCenterActivity.class, R.id.relative_mine_vipmsg, InfoActivity.class,
                R.id.relative_mine_tuiguang, PopularizeActivity.class, R.id.relative_mine_information, InformationActivity.class,
                R.id.relative_mineoffline, TransferVoucherActivity.class, R.id.relative_mine_updata, UpdataActivity.class,
                R.id.relative_mine_about, AboutActivity.class, R.id.relative_map, SettingActivity.class};
        for (int i = 0; i < rows.length; i += 2) {
            click(a, (Integer) rows[i]);
            Intent intent = shadowOf(a).getNextStartedActivity();
            assertEquals(((Class<?>) rows[i + 1]).getName(), intent.getComponent().getClassName());
        }

        // The customer service dialog shows 10000001, while its positive button dials
        // tel:4001234567.
        click(a, R.id.linear_service);
        android.app.Dialog kefu = ShadowDialog.getLatestDialog();
        assertEquals("10000001", ((TextView) kefu.findViewById(R.id.txt_msg)).getText().toString());
        ((TextView) kefu.findViewById(R.id.btn_pos)).performClick();
        assertEquals("tel:4001234567", shadowOf(a).getNextStartedActivity().getData().toString());

        // The grade is changed in the store and the user logs in again before the next screen
        // reads it; grade 6 shows 代理中心 and opens the agent screen.
        backend.store().find("users", "id", 1).put("grade", 6);
        logIn(1);
        MineActivity agent = Robolectric.setupActivity(MineActivity.class);
        assertEquals("代理中心", text(agent, R.id.tv_manger));
        click(agent, R.id.relative_mine_manger);
        assertEquals(AgentActivity.class.getName(), shadowOf(agent).getNextStartedActivity().getComponent().getClassName());

        // 商家管理：未入驻去申请，餐饮商家去店铺管理，其他行业的商家去店铺资料
        backend.store().find("users", "id", 1).put("grade", 1);
        // Pairs of uid and expected screen: user 1 has no shop and goes to the application form,
        // user 2 goes to shop management. Entry 3 is no real user: it changes shop 50 to category
        // 3 and reuses user 2, who then goes to the shop details.
        Object[] managers = {1, ApplyforActivity.class, 2, OrderMangerActivity.class, 3, ApplyforMangerActivity.class};
        for (int i = 0; i < managers.length; i += 2) {
            int uid = (Integer) managers[i];
            if (uid == 3) {
                backend.store().find("shops", "id", 50).put("categoryid", 3);
                uid = 2;
            }
            logIn(uid);
            // Clears the cached nickname so the wait below only passes once the screen has loaded
            // this user's profile, not the one left from the previous login.
            context().getSharedPreferences(Config.PREFERENCES_NAME, 0).edit().remove("nickname").commit();
            final MineActivity m = Robolectric.setupActivity(MineActivity.class);
            waitForText(m, R.id.text_mine_name, backend.store().find("users", "id", uid).getString("nickname"));
            click(m, R.id.relative_mine_manger);
            final String screen = ((Class<?>) managers[i + 1]).getName();
            // Each poll consumes one start request and passes only when the expected screen
            // appears, so other starts made meanwhile are skipped.
            waitFor(() -> {
                Intent started = shadowOf(m).getNextStartedActivity();
                return started != null && screen.equals(started.getComponent().getClassName());
            });
        }
    }
}
