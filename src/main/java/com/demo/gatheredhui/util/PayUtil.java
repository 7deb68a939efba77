/*
 * Runs an online payment in three steps. A GET creates the order on the wxpay or unionpay
 * endpoint, the returned order number goes to PayService, and once PayService reports it paid a
 * paynotify GET books it. Every request goes through send, whose Reply callbacks chain the steps,
 * and outcomes are reported through an OnPayListener. The public pay wraps this with a loading
 * dialog and a result toast, and it finishes the calling Activity after a booked payment.
 */
package com.demo.gatheredhui.util;

import android.app.Activity;
import android.util.Log;

import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.UnionpayDao;
import com.demo.gatheredhui.dao.WechatDao;
import com.demo.gatheredhui.entity.UnionpayEntity;
import com.demo.gatheredhui.entity.WechatEntity;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.demo.gatheredhui.wight.LoadingDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONObject;

import pay.PayService;

/**
 * 在线支付（充值、购买收银积分共用）：
 * 后台下单（微信 wxpay 回 PayReq 字段，银联 unionpay 回流水号）→ 交给支付服务 → 付款成功后通知后台入账（paynotify）
 */
public class PayUtil {
    /**
     * These are the channel codes passed to pay; any value other than WECHAT takes the UnionPay
     * branch.
     */
    public static final int WECHAT = 1;
    public static final int UNIONPAY = 2;
    private static final String URL = "http://www.shop.example/appstly/index.php?s=/Home/Appdefault/";

    private interface OnPayListener {
        /**
         * @param paid 后台已入账
         * @param msg  给用户看的结果；网络错误时为 null（已提示过）
         */
        void onPayResult(boolean paid, String msg);
    }

    /**
     * 支付中显示等待框；结束后提示结果，入账成功则关闭页面
     *
     * @param order 下单参数，例如 "money/100" 或 "goodsId/2"
     */
    public static void pay(final Activity activity, int paytype, String order) {
        final LoadingDialog dialog = new LoadingDialog(activity, "正在支付");
        dialog.show();
        // A null message means send has already reported a network error, so no second toast is
        // shown.
        pay(activity, paytype, order, new OnPayListener() {
            @Override
            public void onPayResult(boolean paid, String msg) {
                dialog.dismiss();
                if (msg != null) {
                    ToastUtil.show(activity, msg);
                }
                if (paid) {
                    // Only a booked payment closes the caller, such as the top-up or upgrade page.
                    activity.finish();
                }
            }
        });
    }

    private static void pay(final Activity activity, int paytype, String order, final OnPayListener listener) {
        // The user id is 0 when none is saved, and it goes into every request path: wxpay,
        // unionpay and paynotify.
        final int uid = activity.getSharedPreferences(Config.PREFERENCES_NAME, Activity.MODE_PRIVATE).getInt("user_id", 0);
        if (paytype == WECHAT) {
            // The order string is spliced in as path segments: uid 7 with money/100 gives
            // wxpay/uid/7/money/100.html.
            send(activity, URL + "wxpay/uid/" + uid + "/" + order + ".html", listener, new Reply() {
                @Override
                public void onReply(JSONObject json) throws Exception {
                    // The two endpoints answer in different shapes. wxpay marks success with error
                    // 1 and puts the order under message, with failure text in content; unionpay
                    // uses status 1 with data, and its failure text is in info.
                    if (json.getInt("error") == 1) {
                        WechatEntity.MessageBean payReq = new WechatDao().mapperJson(json.getString("message"));
                        handOver(activity, uid, PayService.WECHAT, payReq.getPrepayid(), listener);
                    } else {
                        listener.onPayResult(false, json.getString("content"));
                    }
                }
            });
        } else {
            send(activity, URL + "unionpay/uid/" + uid + "/" + order + ".html", listener, new Reply() {
                @Override
                public void onReply(JSONObject json) throws Exception {
                    if (json.getInt("status") == 1) {
                        UnionpayEntity.DataBean serial = new UnionpayDao().mapperJson(json.getString("data"));
                        handOver(activity, uid, PayService.UNIONPAY, serial.getLiushui(), listener);
                    } else {
                        listener.onPayResult(false, json.getString("info"));
                    }
                }
            });
        }
    }

    //把订单交给支付服务，付款成功后通知后台
    private static void handOver(final Activity activity, final int uid, String channel, String orderNo, final OnPayListener listener) {
        PayService.pay(channel, orderNo, new PayService.Callback() {
            @Override
            public void onPayResult(String result, String orderNo) {
                // The paynotify URL uses the order number returned by the callback, and the error
                // value in its reply decides whether the caller treats the payment as booked.
                if (PayService.PAID.equals(result)) {
                    send(activity, URL + "paynotify/uid/" + uid + "/ordersn/" + orderNo + ".html", listener, new Reply() {
                        @Override
                        public void onReply(JSONObject json) throws Exception {
                            listener.onPayResult(json.getInt("error") == 1, json.getString("content"));
                        }
                    });
                } else if (PayService.UNPAID.equals(result)) {
                    listener.onPayResult(false, "支付未完成，未入账");
                } else {
                    // Any result other than PAID or UNPAID counts as a failure.
                    listener.onPayResult(false, "支付失败");
                }
            }
        });
    }

    private interface Reply {
        void onReply(JSONObject json) throws Exception;
    }

    private static void send(final Activity activity, String url, final OnPayListener listener, final Reply reply) {
        // Cache expiry 0 makes each GET reach the server instead of reusing a cached reply.
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    reply.onReply(new JSONObject(responseInfo.result));
                } catch (Exception e) {
                    // JSON errors, missing keys and anything the Reply throws, including from
                    // handOver, all end as a plain failure.
                    e.printStackTrace();
                    listener.onPayResult(false, "支付失败");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("tag", e + "");
                ConfigErrorInfo.getError(activity, e);
                // A null message tells the public pay to only dismiss its dialog, since
                // ConfigErrorInfo has already been given the error.
                listener.onPayResult(false, null);
            }
        });
    }
}
