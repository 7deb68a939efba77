// Stand-in for the app's backend (not available anywhere): wealth endpoints (regions, bank cards, balances,
// withdrawal), computed from the Store.
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;

/**
 * 财富相关接口：regions（省 pid=0 / 市 / 县）、cards（每个用户一张卡）、users 的余额、ledger 流水
 */
public class WealthEndpoints {
    /** moneyindex 里取自 users 的余额字段；没有的按 "0" */
    private static final String[] BALANCES = {"bpoint", "hpoint", "zpoint", "yepoint", "yemoney", "zhifunum", "is_dy",
            "kjpoint", "kyepoint", "shouxf", "jpoint", "dbpoint", "lilv", "dypoint", "guquan", "sh_money"};
    private static final String[] CARD_FIELDS = {"username", "knum", "kname", "yinhang", "yhtype"};

    public static void register(final Backend b) {
        // 省份列表
        b.register("Appdefault/chinashq", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                return Reply.appdefault(1, "", children(b, "0")).toString();
            }
        });

        // 下级地区：省的市，或市的县；没有时 []
        b.register("Appdefault/changeregion", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                return Reply.appdefault(1, "", children(b, r.param("regionid"))).toString();
            }
        });

        // 绑定银行卡（已有卡时换成新卡）；app 弹出 content
        b.register("Appdefault/bdbank", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                Store store = b.store();
                if (store.find("users", "id", r.param("uid")) == null) {
                    return Reply.appdefault(0, "用户不存在", "用户不存在").toString();
                }
                for (String key : new String[]{"username", "knum", "kname", "yinhang", "yhtype", "province", "city"}) {
                    if (r.param(key).length() == 0) {
                        return Reply.appdefault(0, "银行卡信息不完整", "银行卡信息不完整").toString();
                    }
                }
                JSONObject card = store.find("cards", "uid", r.param("uid"));
                if (card == null) {
                    card = new JSONObject();
                    card.put("id", store.nextId("cards"));
                    card.put("uid", Integer.parseInt(r.param("uid")));
                    card.put("type", 1);
                    store.insert("cards", card);
                }
                for (String key : CARD_FIELDS) {
                    card.put(key, r.param(key));
                }
                card.put("province", r.param("province"));
                card.put("city", r.param("city"));
                card.put("town", r.param("town"));
                card.put("add_time", Backend.today());
                return Reply.appdefault(1, "", "绑定成功").toString();
            }
        });

        // 用户的银行卡；没有卡时 error 0
        b.register("Appdefault/banklist", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONArray cards = new JSONArray();
                for (JSONObject card : b.store().table("cards")) {
                    if (String.valueOf(card.opt("uid")).equals(r.param("uid"))) {
                        cards.put(card);
                    }
                }
                if (cards.length() == 0) {
                    return Reply.appdefault(0, "您还没有绑定银行卡", "您还没有绑定银行卡").toString();
                }
                return Reply.appdefault(1, "", cards).toString();
            }
        });

        // 提现页的默认卡：num 卡数，ka 总是有（没有卡时各字段为空）
        b.register("Appdefault/yinhang_ti", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject card = b.store().find("cards", "uid", r.param("uid"));
                JSONObject ka = new JSONObject();
                for (String key : CARD_FIELDS) {
                    ka.put(key, card == null ? "" : card.optString(key));
                }
                JSONObject content = new JSONObject();
                content.put("num", card == null ? 0 : 1);
                content.put("ka", ka);
                return Reply.appdefault(1, "", content).toString();
            }
        });

        // 财富首页的余额
        b.register("Appdefault/moneyindex", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject user = b.store().find("users", "id", r.param("uid"));
                if (user == null) {
                    return Reply.appdefault(0, "用户不存在", "").toString();
                }
                JSONObject card = b.store().find("cards", "uid", r.param("uid"));
                JSONObject content = new JSONObject();
                content.put("id", user.getInt("id"));
                for (String key : BALANCES) {
                    content.put(key, user.optString(key, "0"));
                }
                content.put("province", user.optString("province"));
                content.put("city", user.optString("city"));
                content.put("town", user.optString("town"));
                content.put("yinghang", card == null ? "" : card.optString("yinhang"));
                return Reply.appdefault(1, "", content).toString();
            }
        });

        // 提现：type=1 从商家钱包 sh_money，否则从现金钱包 yemoney；回复 status/info/data
        b.register("Kq/tixian", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                Store store = b.store();
                JSONObject user = store.find("users", "id", r.param("uid"));
                if (user == null) {
                    return Reply.diancan(0, "用户不存在", "").toString();
                }
                if (store.find("cards", "uid", r.param("uid")) == null) {
                    return Reply.diancan(0, "请先绑定银行卡", "").toString();
                }
                if (!user.optString("safepassword").equals(r.param("pwd"))) {
                    return Reply.diancan(0, "安全密码错误", "").toString();
                }
                BigDecimal amount;
                try {
                    amount = new BigDecimal(r.param("jine"));
                } catch (NumberFormatException e) {
                    return Reply.diancan(0, "提现金额不正确", "").toString();
                }
                if (amount.signum() <= 0) {
                    return Reply.diancan(0, "提现金额不正确", "").toString();
                }
                String account = r.param("type").equals("1") ? "sh_money" : "yemoney";
                BigDecimal balance = new BigDecimal(user.optString(account, "0"));
                if (amount.compareTo(balance) > 0) {
                    return Reply.diancan(0, "余额不足", "").toString();
                }
                PointsEndpoints.change(b, user, account, amount.negate(), "提现");
                return Reply.diancan(1, "提现申请成功", "").toString();
            }
        });
    }

    /** pid 为 regionid 的地区 [{id,pid,name,type}]，按表中顺序 */
    private static JSONArray children(Backend b, String regionid) throws Exception {
        JSONArray list = new JSONArray();
        for (JSONObject region : b.store().table("regions")) {
            if (String.valueOf(region.opt("pid")).equals(regionid)) {
                list.put(region);
            }
        }
        return list;
    }
}
