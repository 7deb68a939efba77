// Stand-in for the app's backend (not available anywhere): the home screens (newsindex, ysindex) and paying
// by QR code (smshouyin, smfukuan, smfukuan2), computed from the Store.
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 首页和扫码收付款。首页数据：homeadv（place banner 轮播 / tile 广告图）、homeapps（功能分类，appid）、
 * appgroups 和 homelinks（旧首页的应用商店）、homegoods（推荐商品，每页 GOODS_PAGE 个）、homesettings（商城地址）、
 * news（快报）、newscenter（未读消息数）、users（余额）。
 * 扫码：二维码里是 .../server_id/<用户 id>.html，app 把这个 id 作为 requesturl 发来；
 * 付款从付款人的现金钱包（yemoney）转到商家（grade >= 4）的商家钱包（sh_money）。
 */
public class HomeEndpoints {
    static final int GOODS_PAGE = 4;
    private static final int NEWS_COUNT = 5;

    public static void register(final Backend b) {
        // 新首页；带 currPage 时是推荐商品的第几页
        b.register("Appdefault/newsindex", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject user = b.store().find("users", "id", r.param("uid"));
                if (user == null) {
                    return Reply.appdefault(0, "用户不存在", "用户不存在").toString();
                }
                int page = r.param("currPage").length() > 0 ? Integer.parseInt(r.param("currPage")) : 1;
                JSONObject content = balances(b, user);
                content.put("indexadv", ads(b, "banner"));
                content.put("indexadvzb", ads(b, "tile"));
                content.put("appftion", rows(b, "homeapps", "title", "appid", "imgurl", "url"));
                content.put("newslist", news(b));
                content.put("shopurl", b.store().table("homesettings").get(0).getString("shopurl"));
                JSONObject goodlist = new JSONObject();
                goodlist.put("currPage", page);
                JSONArray goods = new JSONArray();
                List<JSONObject> all = b.store().table("homegoods");
                for (int i = (page - 1) * GOODS_PAGE; i >= 0 && i < Math.min(all.size(), page * GOODS_PAGE); i++) {
                    JSONObject row = all.get(i);
                    JSONObject good = copy(row, "url", "goods_integral", "goodsImg", "goodsName", "saleNum", "shopPrice");
                    good.put("goodsId", row.getInt("id"));
                    goods.put(good);
                }
                goodlist.put("goods", goods);
                content.put("goodlist", goodlist);
                return Reply.appdefault(1, "", content).toString();
            }
        });

        // 旧首页
        b.register("Appdefault/ysindex", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject user = b.store().find("users", "id", r.param("uid"));
                if (user == null) {
                    return Reply.appdefault(0, "用户不存在", "用户不存在").toString();
                }
                JSONObject content = balances(b, user);
                content.put("shang_uid", user.getInt("id"));
                content.put("password", user.optString("password"));
                content.put("indexadv", ads(b, "banner"));
                content.put("indexbanner", ads(b, "tile"));
                content.put("indexbannerz", ads(b, "tile"));
                content.put("indexbannerd", ads(b, "tile"));
                content.put("newslist", news(b));
                JSONArray groups = new JSONArray();
                for (JSONObject row : b.store().table("appgroups")) {
                    JSONObject group = copy(row, "id", "img", "type_name");
                    JSONArray links = new JSONArray();
                    for (JSONObject link : b.store().table("homelinks")) {
                        if (link.getInt("groupid") == row.getInt("id")) {
                            links.put(copy(link, "imgs", "title", "url"));
                        }
                    }
                    group.put("hezuo", links);
                    groups.put(group);
                }
                content.put("indexruan", groups);
                return Reply.appdefault(1, "", content).toString();
            }
        });

        // 扫会员的码收款：content 是会员的手机号
        b.register("Appdefault/smshouyin", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject member = b.store().find("users", "id", r.param("requesturl"));
                if (member == null) {
                    return Reply.appdefault(0, "账号不存在", "账号不存在").toString();
                }
                return Reply.appdefault(1, "", member.getString("phone")).toString();
            }
        });

        // 扫商家的码付款：商家的资料，头像是相对 /appstly/ 的路径
        b.register("Appdefault/smfukuan", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject merchant = merchant(b, r.param("requesturl"));
                if (merchant == null) {
                    return Reply.appdefault(0, "该账号不是商家", "该账号不是商家").toString();
                }
                JSONObject content = copy(merchant, "nickname", "phone");
                content.put("id", String.valueOf(merchant.getInt("id")));
                content.put("grade", String.valueOf(merchant.optInt("grade")));
                String img = merchant.optString("user_img");
                content.put("user_img", img.contains("/img/") ? img.substring(img.indexOf("/img/") + 1) : img);
                return Reply.appdefault(1, "", content).toString();
            }
        });

        // 付款：查安全密码和余额（不足时 error 2），现金钱包转到商家钱包
        b.register("Appdefault/smfukuan2", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject payer = b.store().find("users", "id", r.param("uid"));
                JSONObject merchant = merchant(b, r.param("shang_uid"));
                BigDecimal price = money(r.param("price"));
                String refusal = payer == null ? "用户不存在"
                        : merchant == null ? "该账号不是商家"
                        : price == null ? "付款金额不正确"
                        : !payer.optString("safepassword").equals(r.param("safepassword")) ? "安全密码错误"
                        : null;
                if (refusal != null) {
                    return Reply.appdefault(0, refusal, refusal).toString();
                }
                if (new BigDecimal(payer.optString("yemoney", "0")).compareTo(price) < 0) {
                    return Reply.appdefault(2, "余额不足", "余额不足").toString();
                }
                String remark = r.param("remark");
                PointsEndpoints.change(b, payer, "yemoney", price.negate(),
                        remark.length() > 0 ? remark : "付款给" + merchant.optString("nickname"));
                PointsEndpoints.change(b, merchant, "sh_money", price, "收款：" + payer.optString("nickname"));
                String done = "付款成功，已向" + merchant.optString("nickname") + "付款" + price.toPlainString() + "元";
                return Reply.appdefault(1, done, done).toString();
            }
        });
    }

    /** 首页都有的余额和未读消息数 */
    private static JSONObject balances(Backend b, JSONObject user) throws Exception {
        JSONObject content = new JSONObject();
        content.put("yue", user.optString("yemoney", "0"));
        content.put("shouyin1", user.optString("zpoint", "0"));
        content.put("shouyin", new BigDecimal(user.optString("kpoint", "0")).intValue());
        int unread = 0;
        for (JSONObject row : b.store().table("newscenter")) {
            if (row.optInt("uid") == user.getInt("id") && row.optInt("is_read") != 1) {
                unread++;
            }
        }
        content.put("is_read", unread);
        return content;
    }

    private static JSONObject merchant(Backend b, String id) {
        JSONObject user = b.store().find("users", "id", id);
        return user != null && user.optInt("grade") >= 4 ? user : null;
    }

    private static JSONArray ads(Backend b, String place) throws Exception {
        JSONArray ads = new JSONArray();
        for (JSONObject row : b.store().table("homeadv")) {
            if (row.getString("place").equals(place)) {
                JSONObject ad = copy(row, "id", "title", "imgurl", "url");
                ad.put("img_id", row.getInt("id"));
                ads.put(ad);
            }
        }
        return ads;
    }

    /** 最新的几条资讯 */
    private static JSONArray news(Backend b) throws Exception {
        List<JSONObject> rows = new ArrayList<JSONObject>(b.store().table("news"));
        Collections.sort(rows, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject x, JSONObject y) {
                return y.optString("add_time").compareTo(x.optString("add_time"));
            }
        });
        JSONArray news = new JSONArray();
        for (JSONObject row : rows.subList(0, Math.min(NEWS_COUNT, rows.size()))) {
            news.put(copy(row, "id", "title", "add_time", "newurl"));
        }
        return news;
    }

    private static JSONArray rows(Backend b, String table, String... keys) throws Exception {
        JSONArray rows = new JSONArray();
        for (JSONObject row : b.store().table(table)) {
            rows.put(copy(row, keys));
        }
        return rows;
    }

    private static JSONObject copy(JSONObject row, String... keys) throws Exception {
        JSONObject copy = new JSONObject();
        for (String key : keys) {
            copy.put(key, row.opt(key));
        }
        return copy;
    }

    /** 正的金额，最多两位小数；否则 null */
    private static BigDecimal money(String text) {
        try {
            BigDecimal value = new BigDecimal(text.trim());
            return value.signum() > 0 && value.scale() <= 2 ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
