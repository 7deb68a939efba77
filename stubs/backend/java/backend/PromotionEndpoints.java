// Stand-in for the app's backend (not available anywhere): promotion, referrals, agents, awards, membership
// upgrade and recommending an agent, computed from the Store.
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.TreeSet;

/**
 * 推广接口。推荐关系：users.referrer_id；会员的层级 1 普通(grade 1) 2 金牌(2) 3 钻石(3) 4 商家(4、5) 5 代理(6、7)。
 * 代理（grade 6、7）管 users 里 dprovince/dcity/dtown 这片地区的会员；代理的积分是他的白积分（ledger bpoint）。
 * 奖励：awards 表排队，status 1 已奖励。升级：upgrades 表是能买的等级和价格，付款走 PointsEndpoints 的订单。
 * 推荐代理商：agentapply 表。列表按 LedgerEndpoints.pageRows 分页，超过末页时为 []。
 */
public class PromotionEndpoints {
    private static final String[] GRADENAMES = {"", "免费会员", "创业会员", "致富会员", "普通商家", "特约商家", "区域代理", "行业代理"};

    public static void register(final Backend b) {
        // 我的推广：推广码、注册链接、二维码和创业导师（我的推荐人）
        b.register("Appdefault/myextend", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject user = b.store().find("users", "id", r.param("uid"));
                if (user == null) {
                    return Reply.appdefault(0, "用户不存在", "").toString();
                }
                JSONObject settings = b.store().table("promotion").get(0);
                JSONObject mentor = b.store().find("users", "id", user.optInt("referrer_id"));
                String url = settings.getString("registerurl") + user.getString("tgcode");
                JSONObject content = new JSONObject();
                content.put("id", user.getInt("id"));
                content.put("tgcode", user.getString("tgcode"));
                content.put("extendurl", url);
                content.put("phpcode", url);
                content.put("phpcodeimg", "http://www.backend.example/img/qrcode-" + user.getString("tgcode") + ".png");
                content.put("nickname", mentor == null ? "" : mentor.optString("nickname"));
                content.put("user_img_img", mentor == null ? "" : mentor.optString("user_img"));
                content.put("img_adv", settings.getString("img_adv"));
                return Reply.appdefault(1, "", content).toString();
            }
        });

        // 推广详细：我的推荐人，我推荐的各层级人数，能否推荐代理（capital）
        b.register("Appdefault/myextendment", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject user = b.store().find("users", "id", r.param("uid"));
                if (user == null) {
                    return Reply.appdefault(0, "用户不存在", "").toString();
                }
                JSONObject referrer = b.store().find("users", "id", user.optInt("referrer_id"));
                JSONObject content = new JSONObject();
                content.put("nickname", referrer == null ? "" : referrer.optString("nickname"));
                content.put("phone", referrer == null ? "" : referrer.optString("phone"));
                content.put("address", referrer == null ? "" : referrer.optString("address"));
                content.put("pctname", referrer == null ? "" : referrer.optString("province")
                        + referrer.optString("city") + referrer.optString("town"));
                String[] keys = {"ptusernum", "jkusernum", "zkusernum", "sjusernum", "dyusernum"};
                for (int level = 1; level <= 5; level++) {
                    content.put(keys[level - 1], referrals(b, user.getInt("id"), level).size());
                }
                content.put("capital", user.optInt("grade") >= 3 ? "1" : "0");
                return Reply.appdefault(1, "", content).toString();
            }
        });

        // 我推荐的某一层级的会员，分页
        b.register("Appdefault/mytguserinfo", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                if (b.store().find("users", "id", r.param("uid")) == null || !r.param("type").matches("[1-5]")) {
                    return Reply.appdefault(0, "参数错误", "").toString();
                }
                JSONArray content = new JSONArray();
                for (JSONObject member : LedgerEndpoints.pageRows(referrals(b, Integer.parseInt(r.param("uid")), Integer.parseInt(r.param("type"))), r)) {
                    JSONObject item = new JSONObject();
                    item.put("id", member.getInt("id"));
                    item.put("nickname", member.optString("nickname"));
                    item.put("phone", member.optString("phone"));
                    item.put("grade", member.optInt("grade"));
                    item.put("usernum", referrals(b, member.getInt("id"), 0).size());
                    content.put(item);
                }
                return Reply.appdefault(1, "", content).toString();
            }
        });

        // 一个会员（uid）推荐的会员，分页
        b.register("Appdefault/myextendment1", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                if (b.store().find("users", "id", r.param("uid")) == null) {
                    return Reply.appdefault(0, "用户不存在", "").toString();
                }
                JSONArray content = new JSONArray();
                for (JSONObject member : LedgerEndpoints.pageRows(referrals(b, Integer.parseInt(r.param("uid")), 0), r)) {
                    JSONObject item = new JSONObject();
                    item.put("nickname", member.optString("nickname"));
                    item.put("gradename", gradename(member.optInt("grade")));
                    item.put("phone", member.optString("phone"));
                    content.put(item);
                }
                return Reply.appdefault(1, "", content).toString();
            }
        });

        // 代理中心：time 那个月（空时为最近有积分的月）和全部的积分，代理区域里各层级的会员数
        b.register("Appdefault/userdaili", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject agent = agent(b, r.param("uid"));
                if (agent == null) {
                    return Reply.appdefault(0, "您还不是代理", "").toString();
                }
                TreeSet<String> months = new TreeSet<String>(Collections.<String>reverseOrder());
                BigDecimal total = BigDecimal.ZERO;
                for (JSONObject row : b.store().table("ledger")) {
                    if (row.optInt("uid") == agent.getInt("id") && row.optString("account").equals("bpoint")) {
                        months.add(row.optString("addtime").substring(0, 7));
                        total = total.add(signed(row));
                    }
                }
                String time = r.param("time").length() > 0 ? r.param("time") : months.isEmpty() ? "" : months.first();
                BigDecimal month = BigDecimal.ZERO;
                for (JSONObject row : b.store().table("ledger")) {
                    if (row.optInt("uid") == agent.getInt("id") && row.optString("account").equals("bpoint")
                            && time.length() > 0 && row.optString("addtime").startsWith(time)) {
                        month = month.add(signed(row));
                    }
                }
                JSONArray riqi = new JSONArray();
                for (String m : months) {
                    riqi.put(new JSONObject().put("id", String.valueOf(riqi.length() + 1)).put("time", m));
                }
                String[] region = {agent.optString("dprovince"), agent.optString("dcity"), agent.optString("dtown")};
                int depth = region[2].length() > 0 ? 2 : region[1].length() > 0 ? 1 : 0;
                JSONObject bun = new JSONObject();
                bun.put("mingzi", region[depth]);
                String[] keys = {"pu_num", "c_num", "z_num", "s_num"};
                for (int type = 1; type <= 4; type++) {
                    bun.put(keys[type - 1], String.valueOf(members(b, agent, type).size()));
                }
                JSONObject userinfo = new JSONObject();
                userinfo.put("id", String.valueOf(agent.getInt("id")));
                userinfo.put("grade", gradename(agent.optInt("grade")));
                userinfo.put("dygrade", new String[]{"省级代理", "市级代理", "区县代理"}[depth]);
                userinfo.put("dprovince", region[0]);
                userinfo.put("dcity", region[1]);
                userinfo.put("dtown", region[2]);
                userinfo.put("categoryid", agent.optString("categoryid"));
                JSONObject content = new JSONObject();
                content.put("bjifen", text(month));
                content.put("zjifen", text(total));
                content.put("bun", bun);
                content.put("riqi", riqi);
                content.put("userinfo", userinfo);
                return Reply.appdefault(1, "", content).toString();
            }
        });

        // 代理区域里某一层级的会员，分页
        b.register("Appdefault/userdailihui", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject agent = agent(b, r.param("uid"));
                if (agent == null || !r.param("type").matches("[1-4]")) {
                    return Reply.appdefault(0, agent == null ? "您还不是代理" : "参数错误", "").toString();
                }
                JSONArray content = new JSONArray();
                for (JSONObject member : LedgerEndpoints.pageRows(members(b, agent, Integer.parseInt(r.param("type"))), r)) {
                    JSONObject item = new JSONObject();
                    item.put("id", String.valueOf(member.getInt("id")));
                    item.put("nickname", member.optString("nickname"));
                    item.put("phone", member.optString("phone"));
                    item.put("grade", gradename(member.optInt("grade")));
                    item.put("usernum", String.valueOf(referrals(b, member.getInt("id"), 0).size()));
                    item.put("town", member.optString("town"));
                    content.put(item);
                }
                return Reply.appdefault(1, "", content).toString();
            }
        });

        // 奖励明细：type 1 全部排队（先来的在前），2 已奖励（新的在前），3 我的（uid，新的在前）
        b.register("Appdefault/myjiangmingxi", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                String type = r.param("type");
                if (type.equals("3") && b.store().find("users", "id", r.param("uid")) == null) {
                    return Reply.diancan(0, "用户不存在", "").toString();
                }
                if (!type.matches("[1-3]")) {
                    return Reply.diancan(0, "参数错误", "").toString();
                }
                List<JSONObject> rows = new ArrayList<JSONObject>();
                for (JSONObject row : b.store().table("awards")) {
                    if (type.equals("1") || type.equals("2") && row.optInt("status") == 1
                            || type.equals("3") && String.valueOf(row.optInt("uid")).equals(r.param("uid"))) {
                        rows.add(row);
                    }
                }
                final String key = type.equals("2") ? "pai_time" : "time";
                final int order = type.equals("1") ? 1 : -1;
                Collections.sort(rows, new Comparator<JSONObject>() {
                    @Override
                    public int compare(JSONObject x, JSONObject y) {
                        int c = x.optString(key).compareTo(y.optString(key));
                        return order * (c != 0 ? c : x.optInt("id") - y.optInt("id"));
                    }
                });
                JSONArray data = new JSONArray();
                for (JSONObject row : LedgerEndpoints.pageRows(rows, r)) {
                    JSONObject member = b.store().find("users", "id", row.optInt("uid"));
                    String phone = member == null ? "" : member.optString("phone");
                    boolean awarded = row.optInt("status") == 1;
                    JSONObject item = new JSONObject();
                    for (String field : new String[]{"id", "uid", "jifen", "status", "time", "pai_time", "danjia"}) {
                        item.put(field, String.valueOf(row.opt(field) == null ? "" : row.opt(field)));
                    }
                    item.put("jifen_id", String.valueOf(row.optInt("id")));
                    item.put("tian", awarded ? String.valueOf(days(row.optString("time"), row.optString("pai_time"))) : "");
                    item.put("baifen", awarded ? "已奖励" : "排队中");
                    item.put("phone", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
                    item.put("name", member == null ? "" : member.optString("nickname"));
                    data.put(item);
                }
                return Reply.diancan(1, "", data).toString();
            }
        });

        // 会员升级：type 1 高于当前的等级，type 2 只有能推荐代理的等级（致富会员起）；list 是升级赠品
        b.register("Appdefault/updatagrade", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject user = b.store().find("users", "id", r.param("uid"));
                JSONArray content = new JSONArray();
                JSONArray list = new JSONArray();
                if (user != null) {
                    for (JSONObject row : b.store().table("upgrades")) {
                        if (upgrade(b, user, row.optString("grade")) != null && (!r.param("type").equals("2") || row.getInt("grade") >= 3)) {
                            content.put(new JSONObject().put("grade", String.valueOf(row.getInt("grade")))
                                    .put("gradename", gradename(row.getInt("grade"))).put("price", row.getString("price")));
                        }
                    }
                    for (JSONObject row : b.store().table("upgradegoods")) {
                        list.put(new JSONObject().put("goodid", row.getString("goodid")).put("title", row.getString("title")));
                    }
                }
                String message = user == null ? "用户不存在" : content.length() == 0 ? "没有可升级的等级" : "";
                JSONObject reply = Reply.appdefault(content.length() > 0 ? 1 : 0, message, content);
                reply.put("url", b.store().table("promotion").get(0).getString("upgradeurl"));
                return reply.put("list", list).toString();
            }
        });

        // 推荐代理商：能推荐代理的会员（致富会员起）提交姓名、手机号和代理区域，等审核
        b.register("Appdefault/tuijiandaili", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject user = b.store().find("users", "id", r.param("uid"));
                String refusal = user == null ? "用户不存在"
                        : user.optInt("grade") < 3 ? "请先升级分享会员"
                        : r.param("name").length() == 0 ? "请输入代理商姓名"
                        : !r.param("phone").matches("1\\d{10}") ? "请输入正确的手机号"
                        : r.param("province").length() == 0 ? "请选择代理区域"
                        : pending(b, r.param("phone")) ? "该代理商已在审核中" : null;
                if (refusal != null) {
                    return Reply.appdefault(0, refusal, "").toString();
                }
                JSONObject row = new JSONObject();
                row.put("id", b.store().nextId("agentapply"));
                row.put("uid", user.getInt("id"));
                for (String key : new String[]{"name", "phone", "province", "city", "town"}) {
                    row.put(key, r.param(key));
                }
                row.put("status", 0);
                row.put("addtime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                b.store().insert("agentapply", row);
                return Reply.appdefault(1, "推荐成功，请等待审核", "").toString();
            }
        });
    }

    /** 能买的升级：upgrades 里 grade 的行，且高于用户当前等级；否则 null（PointsEndpoints 下单时也用） */
    static JSONObject upgrade(Backend b, JSONObject user, String grade) {
        JSONObject row = b.store().find("upgrades", "grade", grade);
        return row != null && row.optInt("grade") > user.optInt("grade") ? row : null;
    }

    /** 升级订单付款后：改等级，回给用户看的文字 */
    static String upgraded(JSONObject user, int grade) throws Exception {
        user.put("grade", grade);
        return "升级成功，您已是" + gradename(grade);
    }

    private static String gradename(int grade) {
        return grade > 0 && grade < GRADENAMES.length ? GRADENAMES[grade] : "";
    }

    /** 会员等级所在的层级：1 普通 2 金牌 3 钻石 4 商家 5 代理 */
    private static int level(JSONObject user) {
        return new int[]{1, 1, 2, 3, 4, 4, 5, 5}[Math.max(0, Math.min(7, user.optInt("grade")))];
    }

    /** uid 直接推荐的会员（level 0 为全部层级），按 id */
    private static List<JSONObject> referrals(Backend b, int uid, int level) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject user : b.store().table("users")) {
            if (user.optInt("referrer_id") == uid && (level == 0 || level(user) == level)) {
                list.add(user);
            }
        }
        return list;
    }

    /** grade 6、7 的用户，否则 null */
    private static JSONObject agent(Backend b, String uid) {
        JSONObject user = b.store().find("users", "id", uid);
        return user != null && user.optInt("grade") >= 6 ? user : null;
    }

    /** 代理区域里（省、市、区县，空的不比）层级 type（1 免费 2 创业 3 致富 4 商家）的会员，不含代理自己 */
    private static List<JSONObject> members(Backend b, JSONObject agent, int type) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject user : b.store().table("users")) {
            boolean inRegion = true;
            for (String[] pair : new String[][]{{"dprovince", "province"}, {"dcity", "city"}, {"dtown", "town"}}) {
                String want = agent.optString(pair[0]);
                inRegion &= want.length() == 0 || want.equals(user.optString(pair[1]));
            }
            if (inRegion && user.optInt("id") != agent.optInt("id") && level(user) == type) {
                list.add(user);
            }
        }
        return list;
    }

    private static boolean pending(Backend b, String phone) {
        for (JSONObject row : b.store().table("agentapply")) {
            if (row.optString("phone").equals(phone) && row.optInt("status") == 0) {
                return true;
            }
        }
        return false;
    }

    /** ledger 行的积分：收入为正，支出为负 */
    private static BigDecimal signed(JSONObject row) {
        BigDecimal point = new BigDecimal(row.optString("point", "0"));
        return row.optInt("type") == 2 ? point.negate() : point;
    }

    private static String text(BigDecimal value) {
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }

    private static long days(String from, String to) throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return (f.parse(to).getTime() - f.parse(from).getTime()) / 86400000L;
    }
}
