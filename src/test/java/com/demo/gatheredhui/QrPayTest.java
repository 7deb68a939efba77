package com.demo.gatheredhui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.demo.gatheredhui.application.MyApplication;
import com.demo.gatheredhui.dao.PaymentDao;
import com.demo.gatheredhui.ui.PayActivity;
import com.demo.gatheredhui.ui.ScoreDetailActivity;
import com.demo.gatheredhui.ui.TopupActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.List;
import java.util.Scanner;

/** Paying a merchant by QR code: PayActivity as the home screen starts it after smfukuan, and smfukuan2. */
public class QrPayTest extends BackendTest {

    private JSONObject user(int id) {
        return backend.store().find("users", "id", id);
    }

    /** What the home screen does with a scanned merchant code: smfukuan, PaymentDao, PayActivity. */
    private PayActivity scanMerchant(int merchantId) throws Exception {
        String reply = new Scanner(new URL("http://www.shop.example/appstly/index.php?s=/Home/Appdefault/smfukuan/requesturl/"
                + merchantId + ".html").openStream(), "UTF-8").useDelimiter("\\A").next();
        MyApplication.getIntence(context()).setAccountMoney(user(1).getString("yemoney"));
        Intent intent = new Intent(context(), PayActivity.class)
                .putExtra("businessInfo", new PaymentDao().mapperJson(new JSONObject(reply).getString("content")));
        return Robolectric.buildActivity(PayActivity.class, intent).setup().get();
    }

    private PayActivity pay(String price, String safepassword) throws Exception {
        logIn(1);
        PayActivity a = scanMerchant(2);
        type(a, R.id.payment_paymoney, price);
        type(a, R.id.payment_savepwd, safepassword);
        type(a, R.id.payment_remark, "午餐");
        click(a, R.id.payment_transfer);
        return a;
    }

    @Test
    public void payAMerchantFromTheCashWallet() throws Exception {
        PayActivity a = pay("50.5", "888888");
        assertEquals("李四", ((TextView) a.findViewById(R.id.payment_nickname)).getText().toString());
        assertEquals("138****0002", ((TextView) a.findViewById(R.id.payment_phone)).getText().toString());
        assertEquals("当前账户余额：￥500.00", ((TextView) a.findViewById(R.id.payment_currentmoney)).getText().toString());
        waitForToast("付款成功，已向李四付款50.5元");
        assertEquals("449.50", user(1).getString("yemoney"));
        assertEquals("350.50", user(2).getString("sh_money"));
        List<JSONObject> ledger = backend.store().table("ledger");
        assertEquals("午餐", ledger.get(ledger.size() - 2).getString("remark"));
        assertEquals(ScoreDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void wrongSafePasswordIsRefused() throws Exception {
        PayActivity a = pay("50", "123456");
        waitForToast("安全密码错误");
        assertEquals("500.00", user(1).getString("yemoney"));
        assertEquals("300.00", user(2).getString("sh_money"));
        assertTrue(!a.isFinishing());
    }

    @Test
    public void shortBalanceOffersTopUp() throws Exception {
        final PayActivity a = pay("500.01", "888888");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("余额不足，是否需要充值?", ((TextView) dialog.findViewById(R.id.txt_msg)).getText().toString());
        assertEquals("500.00", user(1).getString("yemoney"));
        dialog.findViewById(R.id.btn_pos).performClick();
        assertEquals(TopupActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
