// Stand-in for the app's backend (not available anywhere): the points and money histories (ledger rows of one
// account of one user, paged) and the equity periods, computed from the Store.
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 明细接口：ledger 表（account = 变动的 users 字段）、guquancate 表（股权期数）。
 * 行按 addtime、id 从新到旧，每页 PAGE_SIZE 行，currentpage 从 1 开始；超过末页时 content 为 []。
 */
public class LedgerEndpoints {
    static final int PAGE_SIZE = 10;
    private static final String[] FIELDS = {"id", "type", "point", "uid", "changetype", "remark", "ttype", "addtime", "nowpoint"};

    public static void register(final Backend b) {
        paged(b, "yemoneyinfo", "yemoney");      // 现金钱包
        paged(b, "bpointinfo", "zpoint");        // 收银积分
        paged(b, "jinpointinfo", "hpoint");      // 金积分
        paged(b, "sh_money", "sh_money");        // 商家钱包
        paged(b, "jzpointinfo", "bpoint");       // 白积分

        // 一期股权的明细：addtime 在 fristtime 和 lasttime 之间（含两端）
        b.register("Appdefault/guquan", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                if (user(b, r.param("uid")) == null) {
                    return noUser();
                }
                List<JSONObject> rows = new ArrayList<JSONObject>();
                for (JSONObject row : rows(b, r.param("uid"), "guquan")) {
                    if (within(row.optString("addtime"), r.param("fristtime"), r.param("lasttime"))) {
                        rows.add(row);
                    }
                }
                return Reply.appdefault(1, "", page(rows, r)).toString();
            }
        });

        // 创业账户明细，不分页
        b.register("Appdefault/yjpointinfo", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                if (user(b, r.param("uid")) == null) {
                    return noUser();
                }
                return Reply.appdefault(1, "", out(rows(b, r.param("uid"), "yepoint"))).toString();
            }
        });

        // 白积分：type 1 为 time（如 2026-10）那个月的，type 2 为全部
        b.register("Appdefault/allpointinfo", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                if (user(b, r.param("uid")) == null) {
                    return noUser();
                }
                List<JSONObject> rows = rows(b, r.param("uid"), "bpoint");
                if (r.param("type").equals("1")) {
                    List<JSONObject> month = new ArrayList<JSONObject>();
                    for (JSONObject row : rows) {
                        if (r.param("time").length() > 0 && row.optString("addtime").startsWith(r.param("time"))) {
                            month.add(row);
                        }
                    }
                    rows = month;
                } else if (!r.param("type").equals("2")) {
                    return Reply.appdefault(0, "参数错误", "").toString();
                }
                return Reply.appdefault(1, "", page(rows, r)).toString();
            }
        });

        // 一个会员（uid 为会员 id）的白积分明细：content 为 {binfo:[...]}
        b.register("Appdefault/userpointinfo", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                if (user(b, r.param("uid")) == null) {
                    return noUser();
                }
                JSONObject content = new JSONObject();
                content.put("binfo", page(rows(b, r.param("uid"), "bpoint"), r));
                return Reply.appdefault(1, "", content).toString();
            }
        });

        // 股权期数：num 为该用户这一期股权变动的合计
        b.register("Appdefault/guquancate", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                if (user(b, r.param("uid")) == null) {
                    return noUser();
                }
                List<JSONObject> periods = new ArrayList<JSONObject>(b.store().table("guquancate"));
                Collections.sort(periods, new Comparator<JSONObject>() {
                    @Override
                    public int compare(JSONObject x, JSONObject y) {
                        return y.optString("fristtime").compareTo(x.optString("fristtime"));
                    }
                });
                List<JSONObject> mine = rows(b, r.param("uid"), "guquan");
                JSONArray content = new JSONArray();
                for (JSONObject period : periods) {
                    double num = 0;
                    for (JSONObject row : mine) {
                        if (within(row.optString("addtime"), period.getString("fristtime"), period.getString("lasttime"))) {
                            double point = Double.parseDouble(row.getString("point"));
                            num += row.optInt("type") == 2 ? -point : point;
                        }
                    }
                    JSONObject item = new JSONObject();
                    item.put("title", period.getString("title"));
                    item.put("fristtime", period.getString("fristtime"));
                    item.put("lasttime", period.getString("lasttime"));
                    item.put("time", period.getString("time"));
                    item.put("num", (int) Math.round(num));
                    content.put(item);
                }
                return Reply.appdefault(1, "", content).toString();
            }
        });
    }

    /** 只按用户和账户取、分页的明细 */
    private static void paged(final Backend b, String action, final String account) {
        b.register("Appdefault/" + action, new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                if (user(b, r.param("uid")) == null) {
                    return noUser();
                }
                return Reply.appdefault(1, "", page(rows(b, r.param("uid"), account), r)).toString();
            }
        });
    }

    private static JSONObject user(Backend b, String uid) {
        return uid.length() == 0 ? null : b.store().find("users", "id", uid);
    }

    private static String noUser() throws Exception {
        return Reply.appdefault(0, "用户不存在", "").toString();
    }

    /** 用户 uid 在 account 上的行，从新到旧 */
    private static List<JSONObject> rows(Backend b, String uid, String account) {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject row : b.store().table("ledger")) {
            if (String.valueOf(row.opt("uid")).equals(uid) && account.equals(row.optString("account"))) {
                rows.add(row);
            }
        }
        Collections.sort(rows, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject x, JSONObject y) {
                int c = y.optString("addtime").compareTo(x.optString("addtime"));
                return c != 0 ? c : y.optInt("id") - x.optInt("id");
            }
        });
        return rows;
    }

    /** addtime 与两端按两端的长度比较（两端可以是日期或月份） */
    private static boolean within(String addtime, String first, String last) {
        return cut(addtime, first.length()).compareTo(first) >= 0 && cut(addtime, last.length()).compareTo(last) <= 0;
    }

    private static String cut(String s, int n) {
        return s.length() > n ? s.substring(0, n) : s;
    }

    /** 第 currentpage 页（没有或不是数字时为第 1 页） */
    private static JSONArray page(List<JSONObject> rows, Request r) throws Exception {
        return out(pageRows(rows, r));
    }

    /** 第 currentpage 页的行（没有或不是数字时为第 1 页）；推广的分页列表也用它 */
    static List<JSONObject> pageRows(List<JSONObject> rows, Request r) {
        int page = r.param("currentpage").matches("\\d+") ? Integer.parseInt(r.param("currentpage")) : 1;
        int from = Math.min(rows.size(), Math.max(0, (page - 1) * PAGE_SIZE));
        return rows.subList(from, Math.min(from + PAGE_SIZE, rows.size()));
    }

    /** 行按 app 读的字段输出（id、type、uid、changetype 是整数，其余是字符串） */
    private static JSONArray out(List<JSONObject> rows) throws Exception {
        JSONArray array = new JSONArray();
        for (JSONObject row : rows) {
            JSONObject item = new JSONObject();
            for (String field : FIELDS) {
                item.put(field, row.has(field) ? row.get(field) : "");
            }
            array.put(item);
        }
        return array;
    }
}
