/*
 * Drives QR-code collecting and paying end to end: the home tab's popup menu opens the scanner, a
 * synthetic camera frame carrying a QR code is fed to it, and the scanner's result goes back to
 * the home screen, which either starts the next screen or shows a toast. The tests then check that
 * the cashier screen is prefilled, that bad codes are refused, and that PayActivity updates both
 * balances and the ledger. They also cover a wrong safe password and a short balance. All checks
 * read the backend's store, in which user 1 pays and user 2 is the merchant being paid.
 */
package com.demo.gatheredhui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.demo.gatheredhui.application.MyApplication;
import com.demo.gatheredhui.ui.CashScoreActivity;
import com.demo.gatheredhui.ui.IndexNewActivity;
import com.demo.gatheredhui.ui.PayActivity;
import com.demo.gatheredhui.ui.ScoreDetailActivity;
import com.demo.gatheredhui.ui.TopupActivity;
import com.demo.gatheredhui.zxing.activity.QR_code_Activity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

/** Collecting and paying by QR code from the home tab's menu: the scanner, smshouyin / smfukuan, PayActivity and smfukuan2. */
public class QrPayTest extends BackendTest {

    /**
     * Reads the user's row straight from the backend store, so balances are checked after the
     * app's requests rather than from its own screens.
     */
    private JSONObject user(int id) {
        return backend.store().find("users", "id", id);
    }

    /** Opens the home tab's menu, picks an entry, and shows the scanner the code; returns the screen that follows. */
    private Intent scan(int uid, int menuItem, String title, String code) throws Exception {
        // The login happens before the home screen is built, so the menu and the scan result are
        // handled for this user.
        logIn(uid);
        final IndexNewActivity home = Robolectric.setupActivity(IndexNewActivity.class);
        click(home, R.id.new_title_linear_add);
        // The "+" in the title bar opens a popup window; clicking the menu entry in it starts the
        // scanner, whose intent carries the title checked next.
        shadowOf(home.getApplication()).getLatestPopupWindow().getContentView().findViewById(menuItem).performClick();
        Intent scan = shadowOf(home).getNextStartedActivity();
        assertEquals(title, scan.getStringExtra("title"));
        // Camera permission is granted before the scanner is built, because the scanner is set up
        // immediately afterwards.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        QR_code_Activity scanner = Robolectric.buildActivity(QR_code_Activity.class, scan).setup().get();
        SurfaceView preview = (SurfaceView) scanner.findViewById(R.id.preview_view);
        // Robolectric has no real surface, so each callback on the preview's fake holder is told
        // the surface exists; the camera field read next is expected to be set by then.
        for (SurfaceHolder.Callback c : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(preview.getHolder());
        }
        Camera camera = ReflectionHelpers.getField(scanner, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Preview frames use the NV21 layout of a full-size luminance plane followed by half as
        // many chroma bytes, e.g. 640x480 gives 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // With every byte at 255, the luminance plane starts as an all-white image.
        Arrays.fill(frame, (byte) 255);
        // The code is a square (height - 40) pixels on a side, so a 20-pixel white border fits
        // above and below it, e.g. 440x440 on a 480-pixel-high preview.
        BitMatrix m = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size.height - 40, size.height - 40);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                // Only the luminance plane is written: row y + 20, column x + 20 of a width-wide
                // image, with dark modules set to 0.
                frame[(y + 20) * size.width + x + 20] = m.get(x, y) ? 0 : (byte) 255;
            }
        }
        // Hands the frame to the scanner's preview callback; the result code and intent read below
        // come from handling this frame.
        shadowOf(camera).invokePreviewCallback(frame);
        // Toasts are cleared here, so any toast counted below comes from the home screen handling
        // the result.
        ShadowToast.reset();
        // Passes the scanner's result to the home screen as if it had finished, which triggers the
        // lookup of the scanned account.
        shadowOf(home).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        final Intent[] next = new Intent[1];
        // Waits until the home screen either starts a screen or shows a toast; for a refused code
        // no screen starts, so null is returned.
        waitFor(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null || ShadowToast.shownToastCount() > 0);
        return next[0];
    }

    /**
     * Builds the account URL the app accepts, with the user id as the last path segment; code(1),
     * for example, ends in "/server_id/1.html".
     */
    private static String code(int id) {
        return "http://www.shop.example/appstly/index.php?s=/Home/Index/server_id/" + id + ".html";
    }

    @Test
    public void collectByScanningAMembersCode() throws Exception {
        // Merchant 2 collects from member 1, so the cashier screen opens with member 1's phone
        // number filled in.
        Intent cashier = scan(2, R.id.pop_index_gath, "我要收款", code(1));
        assertEquals(CashScoreActivity.class.getName(), cashier.getComponent().getClassName());
        CashScoreActivity a = Robolectric.buildActivity(CashScoreActivity.class, cashier).setup().get();
        assertEquals("13800000001", ((TextView) a.findViewById(R.id.edit_vipaccount)).getText().toString());
    }

    @Test
    public void codesThatAreNoAccountAreRefused() throws Exception {
        // A URL outside the account pattern starts no screen and shows a toast.
        assertEquals(null, scan(2, R.id.pop_index_gath, "我要收款", "http://elsewhere.example/1"));
        assertEquals("账号错误", ShadowToast.getTextOfLatestToast());
        scan(2, R.id.pop_index_gath, "我要收款", code(99));
        assertEquals("账号不存在", ShadowToast.getTextOfLatestToast());
        // Scanning for payment needs a merchant's code, and user 1 is a member.
        scan(1, R.id.pop_index_payment, "我要付款", code(1));
        assertEquals("a member's code is no merchant", "该账号不是商家", ShadowToast.getTextOfLatestToast());
    }

    private PayActivity pay(String price, String safepassword) throws Exception {
        // Member 1 pays merchant 2, whose details PayActivity shows before the transfer.
        Intent intent = scan(1, R.id.pop_index_payment, "我要付款", code(2));
        PayActivity a = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        type(a, R.id.payment_paymoney, price);
        type(a, R.id.payment_savepwd, safepassword);
        type(a, R.id.payment_remark, "午餐/两人");
        click(a, R.id.payment_transfer);
        return a;
    }

    @Test
    public void payAMerchantByScanningItsCode() throws Exception {
        PayActivity a = pay("50.5", "888888");
        assertEquals("李四", ((TextView) a.findViewById(R.id.payment_nickname)).getText().toString());
        assertEquals("138****0002", ((TextView) a.findViewById(R.id.payment_phone)).getText().toString());
        assertEquals("当前账户余额：￥500.00", ((TextView) a.findViewById(R.id.payment_currentmoney)).getText().toString());
        waitForToast("付款成功，已向李四付款50.5元");
        // The member's balance of 500.00 minus 50.5 gives 449.50, and the merchant's 300.00 plus
        // 50.5 gives 350.50.
        assertEquals("449.50", user(1).getString("yemoney"));
        assertEquals("350.50", user(2).getString("sh_money"));
        List<JSONObject> ledger = backend.store().table("ledger");
        // The remark is expected on the second-to-last ledger row, so the payment writes one more
        // row after it.
        assertEquals("午餐/两人", ledger.get(ledger.size() - 2).getString("remark"));
        assertEquals(ScoreDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // On success the screen opens the score detail and finishes itself.
        assertTrue(a.isFinishing());
    }

    @Test
    public void wrongSafePasswordIsRefused() throws Exception {
        PayActivity a = pay("50", "123456");
        waitForToast("安全密码错误");
        assertEquals("500.00", user(1).getString("yemoney"));
        assertEquals("300.00", user(2).getString("sh_money"));
        // A wrong password leaves both balances as they were and keeps the screen open for another
        // try.
        assertFalse(a.isFinishing());
    }

    @Test
    public void shortBalanceOffersTopUp() throws Exception {
        // 500.01 is one cent over the 500.00 balance, which is enough to make the payment refused.
        PayActivity a = pay("500.01", "888888");
        // The dialog is shown after the backend replies, so the test waits until it holds the
        // message view.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("余额不足，是否需要充值?", ((TextView) dialog.findViewById(R.id.txt_msg)).getText().toString());
        assertEquals("500.00", user(1).getString("yemoney"));
        // The positive button of the top-up prompt leads to TopupActivity, and no money has moved
        // at that point.
        dialog.findViewById(R.id.btn_pos).performClick();
        assertEquals(TopupActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
