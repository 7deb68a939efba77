// Stand-in for the app's backend (not available anywhere): points actions (cashier points to a member, gold
// points / merchant wallet / startup account to the cash wallet) and online payment orders (top-up, buying
// cashier points), computed from the users' balances and the payorders/scoregoods tables.
package backend;

import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.TreeMap;

/**
 * 积分操作和在线支付。余额按 users 表的字段改，每次改动在 ledger 里记一行（account = 改动的字段）。
 * 支付：wxpay / unionpay 建 payorders 里的未付订单（money/金额 = 充值，goodsId = 买 scoregoods 里的套餐，
 * grade = 会员升级，见 PromotionEndpoints），
 * app 把订单号交给支付服务，付款成功后调 paynotify 入账。
 */
public class PointsEndpoints {
    private static final Random RANDOM = new Random();

    public static void register(final Backend b) {
        // 收银积分首页：当前收银积分和可收银额度
        b.register("Appdefault/bypointindex", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject user = b.store().find("users", "id", r.param("uid"));
                if (user == null) {
                    return Reply.appdefault(0, "用户不存在", "用户不存在").toString();
                }
                JSONObject content = new JSONObject();
                content.put("id", user.getInt("id"));
                content.put("grade", user.optInt("grade"));
                content.put("kpoint", user.optString("kpoint", "0"));
                content.put("zpoint", user.optString("zpoint", "0"));
                return Reply.appdefault(1, "", content).toString();
            }
        });

        // 按手机号查会员名，名字放在 message 里
        b.register("Appdefault/phonename", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject user = b.store().find("users", "phone", r.param("phone"));
                if (user == null) {
                    return Reply.appdefault(0, "该会员不存在", "该会员不存在").toString();
                }
                return Reply.appdefault(1, user.optString("nickname"), "").toString();
            }
        });

        // 收银：商家用收银积分给会员赠送白积分
        b.register("Collect/getxiaofei", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject merchant = b.store().find("users", "id", r.param("uid"));
                JSONObject member = b.store().find("users", "phone", r.param("phone"));
                BigDecimal total = amount(r.param("totalfree"));
                String refusal = merchant == null ? "用户不存在"
                        : member == null ? "该会员不存在"
                        : total == null ? "消费金额不正确"
                        : refuse(merchant, r.param("safepassword"), "zpoint", total, "收银积分不足");
                if (refusal != null) {
                    return Reply.appdefault(0, refusal, refusal).toString();
                }
                String remark = r.param("remark");
                change(b, merchant, "zpoint", total.negate(), remark);
                change(b, member, "bpoint", total, remark);
                String done = "已赠送" + member.optString("nickname") + " " + points(total) + "白积分";
                return Reply.appdefault(1, done, done).toString();
            }
        });

        // 金积分兑换到现金钱包，扣手续费
        b.register("Appdefault/dypoint", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                return exchange(b, r, "hpoint", r.param("point"), true, "积分不足", "金积分兑换");
            }
        });

        // 商家钱包兑换到现金钱包，免手续费
        b.register("Appdefault/dyshmoney", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                return exchange(b, r, "sh_money", r.param("point"), false, "余额不足", "商家钱包兑换");
            }
        });

        // 创业账户兑换到现金钱包，扣手续费
        b.register("Appdefault/dybypoint", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                return exchange(b, r, "yepoint", r.param("dypoint"), true, "创业账户余额不足", "创业账户兑换");
            }
        });

        // 购买收银积分页：当前积分和积分套餐
        b.register("Appdefault/buyscoreindex", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject user = b.store().find("users", "id", r.param("uid"));
                if (user == null) {
                    return Reply.appdefault(0, "用户不存在", "用户不存在").toString();
                }
                JSONObject content = new JSONObject();
                content.put("id", String.valueOf(user.getInt("id")));
                content.put("grade", String.valueOf(user.optInt("grade")));
                content.put("kpoint", user.optString("kpoint", "0"));
                content.put("zpoint", user.optString("zpoint", "0"));
                org.json.JSONArray goods = new org.json.JSONArray();
                for (JSONObject row : b.store().table("scoregoods")) {
                    JSONObject good = new JSONObject();
                    good.put("goodsId", String.valueOf(row.getInt("id")));
                    good.put("goodsName", row.getString("goodsName"));
                    goods.put(good);
                }
                content.put("goods", goods);
                return Reply.appdefault(1, "", content).toString();
            }
        });

        // 微信下单：message 里是 app 交给微信支付的 PayReq 字段，prepayid 就是订单号
        b.register("Appdefault/wxpay", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                Object order = makeOrder(b, r, "wechat", "WX");
                if (order instanceof String) {
                    return Reply.appdefault(0, (String) order, order).toString();
                }
                JSONObject row = (JSONObject) order;
                JSONObject settings = b.store().table("paysettings").get(0);
                TreeMap<String, String> req = new TreeMap<String, String>();
                req.put("appid", settings.getString("appid"));
                req.put("partnerid", settings.getString("partnerid"));
                req.put("prepayid", row.getString("ordersn"));
                req.put("package", "Sign=WXPay");
                req.put("noncestr", Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE));
                req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                StringBuilder signed = new StringBuilder();
                for (String key : req.keySet()) {
                    signed.append(signed.length() == 0 ? "" : "&").append(key).append('=').append(req.get(key));
                }
                JSONObject message = new JSONObject(req);
                message.put("sign", md5(signed.toString()));
                return Reply.appdefault(1, "", row.getString("money")).put("message", message).toString();
            }
        });

        // 银联下单：data 里是流水号（订单号）和用户 id
        b.register("Appdefault/unionpay", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                Object order = makeOrder(b, r, "unionpay", "YL");
                if (order instanceof String) {
                    return Reply.diancan(0, (String) order, "").toString();
                }
                JSONObject data = new JSONObject();
                data.put("liushui", ((JSONObject) order).getString("ordersn"));
                data.put("userId", r.param("uid"));
                return Reply.diancan(1, "下单成功", data).toString();
            }
        });

        // 付款成功：给订单入账（充值进现金钱包，套餐加收银积分和可收银额度）
        b.register("Appdefault/paynotify", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject order = b.store().find("payorders", "ordersn", r.param("ordersn"));
                JSONObject user = b.store().find("users", "id", r.param("uid"));
                if (order == null || user == null || order.getInt("uid") != user.getInt("id")) {
                    return Reply.appdefault(0, "订单不存在", "订单不存在").toString();
                }
                if (order.getInt("status") == 1) {
                    return Reply.appdefault(0, "订单已支付", "订单已支付").toString();
                }
                order.put("status", 1);
                String channel = order.getString("paytype").equals("wechat") ? "微信" : "银联";
                String done;
                if (order.getString("type").equals("topup")) {
                    BigDecimal money = new BigDecimal(order.getString("money"));
                    change(b, user, "yemoney", money, channel + "充值");
                    done = "充值成功，现金钱包到账" + money.setScale(2, RoundingMode.HALF_UP).toPlainString() + "元";
                } else if (order.getString("type").equals("upgrade")) {
                    done = PromotionEndpoints.upgraded(user, order.getInt("grade"));
                } else {
                    JSONObject good = b.store().find("scoregoods", "id", order.getString("goodsId"));
                    BigDecimal zpoint = new BigDecimal(good.getString("zpoint"));
                    change(b, user, "zpoint", zpoint, channel + "购买收银积分");
                    user.put("kpoint", points(balance(user, "kpoint").add(new BigDecimal(good.getString("kpoint")))));
                    done = "购买成功，收银积分增加" + points(zpoint);
                }
                return Reply.appdefault(1, done, done).toString();
            }
        });
    }

    /** 兑换到现金钱包：from 减 amount，yemoney 加 amount（fee 时扣 shouxf 比例的手续费） */
    private static String exchange(Backend b, Request r, String from, String amountText, boolean fee,
                                   String shortText, String remark) throws Exception {
        JSONObject user = b.store().find("users", "id", r.param("uid"));
        BigDecimal amount = amount(amountText);
        String refusal = user == null ? "用户不存在"
                : amount == null ? "请输入正确的兑换数量"
                : from.equals("hpoint") && amount.stripTrailingZeros().scale() > 0 ? "兑换积分必须是整数"
                : refuse(user, r.param("safepassword"), from, amount, shortText);
        if (refusal != null) {
            return Reply.appdefault(0, refusal, refusal).toString();
        }
        BigDecimal charge = fee ? amount.multiply(new BigDecimal(user.optString("shouxf", "0")))
                .setScale(2, RoundingMode.HALF_UP) : BigDecimal.ZERO;
        BigDecimal received = amount.subtract(charge);
        change(b, user, from, amount.negate(), remark);
        change(b, user, "yemoney", received, remark);
        String done = "兑换成功，现金钱包到账" + received.setScale(2, RoundingMode.HALF_UP).toPlainString() + "元"
                + (fee ? "（手续费" + charge.toPlainString() + "元）" : "");
        return Reply.appdefault(1, done, done).toString();
    }

    /** 安全密码和余额的检查；通过时 null，否则拒绝的原因 */
    private static String refuse(JSONObject user, String safepassword, String account, BigDecimal amount,
                                 String shortText) {
        if (!user.optString("safepassword").equals(safepassword)) {
            return "安全密码错误";
        }
        if (balance(user, account).compareTo(amount) < 0) {
            return shortText;
        }
        return null;
    }

    /** 建未付订单；参数不对时返回原因文字 */
    private static Object makeOrder(Backend b, Request r, String paytype, String prefix) throws Exception {
        JSONObject user = b.store().find("users", "id", r.param("uid"));
        if (user == null) {
            return "用户不存在";
        }
        JSONObject order = new JSONObject();
        if (r.param("goodsId").length() > 0) {
            JSONObject good = b.store().find("scoregoods", "id", r.param("goodsId"));
            if (good == null) {
                return "积分套餐不存在";
            }
            order.put("type", "buyscore");
            order.put("goodsId", String.valueOf(good.getInt("id")));
            order.put("money", good.getString("price"));
        } else if (r.param("grade").length() > 0) {
            JSONObject upgrade = PromotionEndpoints.upgrade(b, user, r.param("grade"));
            if (upgrade == null) {
                return "该等级不能升级";
            }
            order.put("type", "upgrade");
            order.put("goodsId", "");
            order.put("grade", upgrade.getInt("grade"));
            order.put("money", upgrade.getString("price"));
        } else {
            BigDecimal money = amount(r.param("money"));
            if (money == null || money.scale() > 2) {
                return "充值金额不正确";
            }
            order.put("type", "topup");
            order.put("goodsId", "");
            order.put("money", money.setScale(2, RoundingMode.HALF_UP).toPlainString());
        }
        int id = b.store().nextId("payorders");
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        order.put("id", id);
        order.put("ordersn", prefix + day + String.format("%06d", id));
        order.put("uid", user.getInt("id"));
        order.put("paytype", paytype);
        order.put("status", 0);
        order.put("addtime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        b.store().insert("payorders", order);
        return order;
    }

    /** 改 user 的 account 字段并记一行 ledger */
    static void change(Backend b, JSONObject user, String account, BigDecimal delta, String remark)
            throws Exception {
        BigDecimal now = balance(user, account).add(delta);
        String nowText = account.equals("yemoney") || account.equals("sh_money")
                ? now.setScale(2, RoundingMode.HALF_UP).toPlainString() : points(now);
        user.put(account, nowText);
        JSONObject row = new JSONObject();
        row.put("id", b.store().nextId("ledger"));
        row.put("uid", user.getInt("id"));
        row.put("account", account);
        row.put("point", account.equals("yemoney") || account.equals("sh_money")
                ? delta.abs().setScale(2, RoundingMode.HALF_UP).toPlainString() : points(delta.abs()));
        row.put("type", delta.signum() < 0 ? 2 : 1);
        row.put("changetype", 1);
        row.put("remark", remark);
        row.put("addtime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        row.put("nowpoint", nowText);
        row.put("ttype", "1");
        b.store().insert("ledger", row);
    }

    private static BigDecimal balance(JSONObject user, String account) {
        BigDecimal value = amount(user.optString(account, "0"));
        return value == null ? BigDecimal.ZERO : value;
    }

    /** 正数，否则 null */
    private static BigDecimal amount(String text) {
        try {
            BigDecimal value = new BigDecimal(text.trim());
            return value.signum() > 0 ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** 积分的文字：去掉多余的 0 */
    private static String points(BigDecimal value) {
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
            hex.append(String.format("%02X", x));
        }
        return hex.toString();
    }
}
