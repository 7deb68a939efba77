// Stand-in for the WeChat Pay, UnionPay and Alipay billing services (not served by any registry): the app hands it
// the payment order its backend made (WeChat: the prepayid of the PayReq; UnionPay: the transaction serial, liushui;
// a dining order: its order number) and gets the outcome back on the main thread, as the payment apps report it.
// No money moves here, so the answer is "unpaid" unless TEST CODE sets PayService.paid = true; the app never
// sets it. An order without a number fails.
package pay;

import android.os.Handler;
import android.os.Looper;

public class PayService {
    public static final String WECHAT = "wechat";
    public static final String UNIONPAY = "unionpay";
    public static final String ALIPAY = "alipay";

    public static final String PAID = "paid";
    public static final String UNPAID = "unpaid";
    public static final String FAIL = "fail";

    /** Set by test code only: the payer completes every payment. Default: nobody pays. */
    public static boolean paid = false;

    public interface Callback {
        /** result: PAID, UNPAID or FAIL; orderNo: the order handed in */
        void onPayResult(String result, String orderNo);
    }

    /** channel: WECHAT, UNIONPAY or ALIPAY */
    public static void pay(final String channel, final String orderNo, final Callback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (orderNo == null || orderNo.length() == 0
                        || !(WECHAT.equals(channel) || UNIONPAY.equals(channel) || ALIPAY.equals(channel))) {
                    callback.onPayResult(FAIL, orderNo);
                } else {
                    callback.onPayResult(paid ? PAID : UNPAID, orderNo);
                }
            }
        });
    }
}
