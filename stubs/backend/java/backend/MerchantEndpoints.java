// Stand-in for the app's backend (not available anywhere): the merchant directory (industries, recommended and
// searched shops, shop detail) and members' favourite shops, computed from the shops/categories/collects tables.
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 商家目录和收藏。shops 的 address_code 和请求的 thiscode 都是 "经度,纬度"，distance 按两点间的球面距离算；
 * 列表按距离由近到远（没有位置时按 id），currentpage 每页 10 条（没有 currentpage 时不分页）。
 * collects 一行是一个会员收藏的一家商家 {id, uid, shopid, add_time}。
 */
public class MerchantEndpoints {
    private static final int PAGE_SIZE = 10;

    public static void register(final Backend b) {
        // 行业分类（content）和商家页的广告（顶层 adv）
        b.register("Appdefault/categorylist", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                List<JSONObject> categories = new ArrayList<JSONObject>(b.store().table("categories"));
                Collections.sort(categories, new Comparator<JSONObject>() {
                    @Override
                    public int compare(JSONObject x, JSONObject y) {
                        return x.optInt("sort") - y.optInt("sort");
                    }
                });
                JSONObject reply = Reply.appdefault(1, "", new JSONArray(categories));
                reply.put("adv", new JSONArray(b.store().table("merchantadv")));
                return reply.toString();
            }
        });

        // 推荐商家（is_tuijian=1），离 thiscode 近的在前
        b.register("Appdefault/tj_shuser", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                List<JSONObject> shops = new ArrayList<JSONObject>();
                for (JSONObject shop : b.store().table("shops")) {
                    if (shop.optInt("is_tuijian") == 1) {
                        shops.add(shop);
                    }
                }
                return Reply.appdefault(1, "", list(b, shops, r)).toString();
            }
        });

        // 按省（province）、市（cirt）、区（town）的地区 id、分类、关键字（名称或地址）找商家；0 或空为不限
        b.register("Appdefault/saerch_shuser", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                String keyword = r.param("keyword");
                List<JSONObject> shops = new ArrayList<JSONObject>();
                for (JSONObject shop : b.store().table("shops")) {
                    if (inRegion(b, shop, "province", r.param("province")) && inRegion(b, shop, "city", r.param("cirt"))
                            && inRegion(b, shop, "town", r.param("town"))
                            && (unset(r.param("categoryid")) || r.param("categoryid").equals(shop.optString("categoryid")))
                            && (keyword.length() == 0 || shop.optString("nickname").contains(keyword)
                            || shop.optString("address").contains(keyword))) {
                        shops.add(shop);
                    }
                }
                return Reply.appdefault(1, "", list(b, shops, r)).toString();
            }
        });

        // 商家详情：图片、介绍页、是否已收藏
        b.register("Appdefault/shuser_info", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject shop = b.store().find("shops", "id", r.param("id"));
                if (shop == null) {
                    return Reply.appdefault(0, "商家不存在", "").toString();
                }
                JSONObject content = row(b, shop, r.param("uid"), "");
                content.put("sh_content", shop.optString("sh_content"));
                content.put("contenturl", "http://www.backend.example/appstly/shopcontent.html?id=" + shop.getInt("id"));
                content.put("shangjia_url", shop.optString("shangjia_url"));
                JSONArray piclist = new JSONArray();
                JSONArray pics = shop.optJSONArray("pics");
                for (int i = 0; pics != null && i < pics.length(); i++) {
                    JSONObject pic = new JSONObject();
                    pic.put("uid", shop.optInt("uid"));
                    pic.put("img_id", shop.getInt("id") * 10 + i);
                    pic.put("path", pics.getString(i));
                    piclist.put(pic);
                }
                content.put("piclist", piclist);
                return Reply.appdefault(1, "", content).toString();
            }
        });

        // 商家介绍页（详情里的 WebView 打开它）
        b.registerPage("shopcontent.html", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject shop = b.store().find("shops", "id", r.param("id"));
                String text = shop == null ? "商家不存在" : shop.optString("sh_content");
                return "<html><head><meta charset=\"utf-8\"></head><body><p>"
                        + text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</p></body></html>";
            }
        });

        // 收藏商家
        b.register("Appdefault/addcollect", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                String refused = refuse(b, r);
                if (refused != null) {
                    return Reply.appdefault(0, refused, "").toString();
                }
                if (collect(b, r.param("uid"), r.param("shid")) != null) {
                    return Reply.appdefault(0, "您已收藏过该商家", "").toString();
                }
                JSONObject row = new JSONObject();
                row.put("id", b.store().nextId("collects"));
                row.put("uid", Integer.parseInt(r.param("uid")));
                row.put("shopid", Integer.parseInt(r.param("shid")));
                row.put("add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                b.store().insert("collects", row);
                return Reply.appdefault(1, "收藏成功", "收藏成功").toString();
            }
        });

        // 取消收藏
        b.register("Appdefault/delcollect", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                String refused = refuse(b, r);
                if (refused != null) {
                    return Reply.appdefault(0, refused, "").toString();
                }
                JSONObject row = collect(b, r.param("uid"), r.param("shid"));
                if (row == null) {
                    return Reply.appdefault(0, "您还没有收藏该商家", "").toString();
                }
                b.store().table("collects").remove(row);
                return Reply.appdefault(1, "已取消收藏", "已取消收藏").toString();
            }
        });

        // 我的收藏：新收藏的在前；没有时 []
        b.register("Appdefault/mycollect", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                List<JSONObject> mine = new ArrayList<JSONObject>();
                for (JSONObject row : b.store().table("collects")) {
                    if (String.valueOf(row.opt("uid")).equals(r.param("uid"))) {
                        mine.add(0, row);
                    }
                }
                JSONArray content = new JSONArray();
                for (JSONObject row : page(mine, r.param("currentpage"))) {
                    JSONObject shop = b.store().find("shops", "id", row.opt("shopid"));
                    JSONObject item = row(b, shop, r.param("uid"), r.param("thiscode"));
                    item.put("id", row.getInt("id"));
                    item.put("shid", shop.getInt("id"));
                    item.put("uid", row.getInt("uid"));
                    item.put("add_time", row.optString("add_time"));
                    item.put("catename", item.getString("categoryname"));
                    content.put(item);
                }
                return Reply.appdefault(1, "", content).toString();
            }
        });
    }

    /** 收藏、取消收藏前的检查：会员和商家都要存在 */
    private static String refuse(Backend b, Request r) {
        if (b.store().find("users", "id", r.param("uid")) == null) {
            return "请先登录";
        }
        if (b.store().find("shops", "id", r.param("shid")) == null) {
            return "商家不存在";
        }
        return null;
    }

    private static JSONObject collect(Backend b, String uid, String shopid) {
        for (JSONObject row : b.store().table("collects")) {
            if (String.valueOf(row.opt("uid")).equals(uid) && String.valueOf(row.opt("shopid")).equals(shopid)) {
                return row;
            }
        }
        return null;
    }

    private static boolean unset(String id) {
        return id.length() == 0 || id.equals("0");
    }

    /** 地区 id 为 0 或空时不限；否则商家的 field（省/市/区的名称）要等于该地区的名称 */
    private static boolean inRegion(Backend b, JSONObject shop, String field, String regionid) {
        if (unset(regionid)) {
            return true;
        }
        JSONObject region = b.store().find("regions", "id", regionid);
        return region != null && region.optString("name").equals(shop.optString(field));
    }

    /** 商家按离 thiscode 的距离排序、取 currentpage 那一页，转成列表行 */
    private static JSONArray list(Backend b, List<JSONObject> shops, Request r) throws Exception {
        final String here = r.param("thiscode");
        Collections.sort(shops, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject x, JSONObject y) {
                int byDistance = Double.compare(meters(here, x), meters(here, y));
                return byDistance != 0 ? byDistance : x.optInt("id") - y.optInt("id");
            }
        });
        JSONArray rows = new JSONArray();
        for (JSONObject shop : page(shops, r.param("currentpage"))) {
            rows.put(row(b, shop, r.param("uid"), here));
        }
        return rows;
    }

    private static List<JSONObject> page(List<JSONObject> rows, String currentpage) {
        if (currentpage.length() == 0) {
            return rows;
        }
        int from = Math.max(0, (Integer.parseInt(currentpage) - 1) * PAGE_SIZE);
        return rows.subList(Math.min(from, rows.size()), Math.min(from + PAGE_SIZE, rows.size()));
    }

    /** 列表里的一家商家：基本信息、分类名、距离、收藏人数和 uid 是否已收藏 */
    private static JSONObject row(Backend b, JSONObject shop, String uid, String here) throws Exception {
        JSONObject category = b.store().find("categories", "id", shop.opt("categoryid"));
        int collectNum = 0;
        for (JSONObject row : b.store().table("collects")) {
            if (String.valueOf(row.opt("shopid")).equals(String.valueOf(shop.opt("id")))) {
                collectNum++;
            }
        }
        JSONObject item = new JSONObject();
        item.put("id", shop.getInt("id"));
        for (String key : new String[]{"nickname", "phone", "address", "address_code"}) {
            item.put(key, shop.optString(key));
        }
        item.put("categoryid", shop.optInt("categoryid"));
        item.put("categoryname", category == null ? "" : category.optString("name"));
        item.put("is_tuijian", shop.optInt("is_tuijian"));
        item.put("user_img", shop.optString("img"));
        double meters = meters(here, shop);
        item.put("distance", meters == Double.MAX_VALUE ? "" : meters < 1000 ? Math.round(meters) + "m"
                : String.format("%.1fkm", meters / 1000));
        item.put("collect_num", collectNum);
        item.put("is_collect", collect(b, uid, String.valueOf(shop.opt("id"))) == null ? "0" : "1");
        return item;
    }

    /** thiscode 到商家 address_code 的距离（米）；有一方没有坐标时为 Double.MAX_VALUE */
    static double meters(String here, JSONObject shop) {
        double[] a = lngLat(here);
        double[] p = lngLat(shop.optString("address_code"));
        if (a == null || p == null) {
            return Double.MAX_VALUE;
        }
        double dLat = Math.toRadians(p[1] - a[1]);
        double dLng = Math.toRadians(p[0] - a[0]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[1])) * Math.cos(Math.toRadians(p[1])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static double[] lngLat(String code) {
        String[] parts = code.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
