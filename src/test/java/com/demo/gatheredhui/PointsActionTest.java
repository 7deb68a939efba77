package com.demo.gatheredhui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.demo.gatheredhui.ui.BuyscoreActivity;
import com.demo.gatheredhui.ui.TopupActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import pay.PayService;

public class PointsActionTest extends BackendTest {

    @After
    public void nobodyPays() {
        PayService.paid = false;
    }

    private JSONObject user(int id) {
        return backend.store().find("users", "id", id);
    }

    private JSONObject lastLedgerRow() {
        List<JSONObject> ledger = backend.store().table("ledger");
        return ledger.get(ledger.size() - 1);
    }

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
        PayService.paid = true;
        TopupActivity a = topUp("100", R.id.radio_wechat);
        waitForToast("充值成功，现金钱包到账100.00元");
        assertTrue(a.isFinishing());
        assertEquals("1100.00", user(2).getString("yemoney"));
        JSONObject order = backend.store().table("payorders").get(0);
        assertEquals("wechat", order.getString("paytype"));
        assertEquals(1, order.getInt("status"));
        assertEquals("yemoney", lastLedgerRow().getString("account"));
        assertEquals("100.00", lastLedgerRow().getString("point"));
    }

    @Test
    public void topUpLeftUnpaidCreditsNothing() throws Exception {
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
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return goods.getAdapter() != null;
            }
        });
        assertEquals("2000", ((TextView) a.findViewById(R.id.text_current_money)).getText().toString());
        assertEquals(3, goods.getAdapter().getCount());
        click(a, R.id.btn_buy);
        assertEquals("请选择积分套餐！", ShadowToast.getTextOfLatestToast());

        goods.performItemClick(null, 1, 1);
        click(a, R.id.btn_buy);
        waitForToast("购买成功，收银积分增加5000");
        assertTrue(a.isFinishing());
        assertEquals("7000", user(2).getString("zpoint"));
        assertEquals("6000", user(2).getString("kpoint"));
        assertEquals("zpoint", lastLedgerRow().getString("account"));
        assertEquals("480.00", backend.store().table("payorders").get(0).getString("money"));
    }
}
