// Stand-in for the app's backend (not available anywhere): table ordering (restaurant detail, follows, menu,
// placing, paying and handling dining orders), computed from the Store.
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 点餐接口（Appdiancan，回复 status/info/data）。shang_uid 是餐厅在 shops 表里的 id（categoryid 5，50–99；
 * 餐厅另有 type_id 菜系、junjia 人均、tese 特色、yingye 营业时间、yuding、status 营业中、biaoqian 标签、pics 图片）。
 * 菜品分类 dishcategories {id, shopid, name, sort}，菜品 dishes {id, shopid, fenleiid, title, price, unit, img,
 * sort, status 1 在售/2 下架, is_bixuan 1 必选（每人一份）}，关注 follows {id, uid, type 1 餐厅/2 菜品, fid}。
 * 订单 orders {id, order_sn, user_uid, shang_uid, price, ren_num, oerder_time 就餐时间, order_phone, order_name,
 * remark, is_yuding, status, pay 0 未付/1 余额/2 支付宝/3 微信, add_time, upadetime 付款时间, taihao,
 * cailist [{cai_id, cai_name, cai_price, cai_num}], 完成后的 baifen/jifen/jiang_status, user_del 用户已删除}；
 * status：0 未付款，1 已付款，2 消费中，3 已取消，4 已完成，5 商家已取消，7 商家已删除。订单详情 infoorder 在
 * MerchantShopEndpoints（用户和商家共用）。
 */
public class DiningEndpoints {
    private static final int PAGE_SIZE = 8;

    public static void register(final Backend b) {
        // 餐厅详情：thiscode 是用户的 "经度,纬度"，juli 单位 km
        b.register("Appdiancan/shopinfo", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject shop = b.store().find("shops", "id", r.param("shang_uid"));
                if (shop == null || shop.optInt("categoryid") != 5) {
                    return Reply.diancan(0, "餐厅不存在", "").toString();
                }
                JSONObject data = new JSONObject();
                data.put("id", String.valueOf(shop.getInt("id")));
                for (String key : new String[]{"nickname", "type_id", "junjia", "yuding", "address", "status", "yingye",
                        "sh_content", "address_code", "biaoqian"}) {
                    data.put(key, shop.optString(key));
                }
                data.put("telphone", shop.optString("phone"));
                double meters = MerchantEndpoints.meters(r.param("thiscode"), shop);
                data.put("juli", meters == Double.MAX_VALUE ? "" : String.format("%.1f", meters / 1000));
                data.put("is_shou", follow(b, r.param("uid"), 1, shop.getInt("id")) == null ? 0 : 1);
                data.put("img", shop.optJSONArray("pics") == null ? new JSONArray() : shop.getJSONArray("pics"));
                return Reply.diancan(1, "", data).toString();
            }
        });

        // 关注餐厅（type 1，shang_uid）或菜品（type 2，can_id）：同一个地址，关注和取消来回切换
        b.register("Appdiancan/diancanshou", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                int type = "2".equals(r.param("type")) ? 2 : 1;
                String fid = r.param(type == 1 ? "shang_uid" : "can_id");
                if (b.store().find("users", "id", r.param("uid")) == null) {
                    return Reply.diancan(0, "请先登录", "").toString();
                }
                if (b.store().find(type == 1 ? "shops" : "dishes", "id", fid) == null) {
                    return Reply.diancan(0, type == 1 ? "餐厅不存在" : "菜品不存在", "").toString();
                }
                JSONObject row = follow(b, r.param("uid"), type, Integer.parseInt(fid));
                if (row != null) {
                    b.store().table("follows").remove(row);
                    return Reply.diancan(1, "已取消收藏", "").toString();
                }
                row = new JSONObject();
                row.put("id", b.store().nextId("follows"));
                row.put("uid", Integer.parseInt(r.param("uid")));
                row.put("type", type);
                row.put("fid", Integer.parseInt(fid));
                b.store().insert("follows", row);
                return Reply.diancan(1, "收藏成功", "").toString();
            }
        });

        // 菜单分类：第一项是“全部”（app 在第 0 项时不带 fenlei_id）
        b.register("Appdiancan/shopfenlei", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                String sid = r.param("shang_uid");
                JSONArray data = new JSONArray();
                data.put(new JSONObject().put("id", "0").put("fenlei_name", "全部").put("sort", "0").put("uid", sid));
                for (JSONObject row : sorted(rows(b, "dishcategories", sid))) {
                    data.put(new JSONObject().put("id", String.valueOf(row.getInt("id")))
                            .put("fenlei_name", row.optString("name")).put("sort", String.valueOf(row.optInt("sort")))
                            .put("uid", sid));
                }
                return Reply.diancan(1, "", data).toString();
            }
        });

        // 在售菜品，按 sort 排，每页 PAGE_SIZE 个；fenlei_id 只看该分类；is_shou 是 uid 是否关注了该菜品
        b.register("Appdiancan/shopgoods", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                List<JSONObject> dishes = new ArrayList<JSONObject>();
                for (JSONObject dish : sorted(rows(b, "dishes", r.param("shang_uid")))) {
                    if (dish.optInt("status") == 1 && (r.param("fenlei_id").length() == 0
                            || r.param("fenlei_id").equals(String.valueOf(dish.opt("fenleiid"))))) {
                        dishes.add(dish);
                    }
                }
                int page = r.param("currentpage").length() == 0 ? 1 : Integer.parseInt(r.param("currentpage"));
                int from = Math.min(dishes.size(), Math.max(0, (page - 1) * PAGE_SIZE));
                JSONArray data = new JSONArray();
                for (JSONObject dish : dishes.subList(from, Math.min(from + PAGE_SIZE, dishes.size()))) {
                    JSONObject item = dish(dish);
                    item.put("sort", String.valueOf(dish.optInt("sort")));
                    item.put("status", String.valueOf(dish.optInt("status")));
                    item.put("img", dish.optString("img"));
                    item.put("is_shou", follow(b, r.param("uid"), 2, dish.getInt("id")) == null ? 0 : 1);
                    data.put(item);
                }
                return Reply.diancan(1, "", data).toString();
            }
        });

        // 必选菜品（每位客人一份）
        b.register("Appdiancan/isbixuan", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONArray data = new JSONArray();
                for (JSONObject dish : sorted(rows(b, "dishes", r.param("shang_uid")))) {
                    if (dish.optInt("status") == 1 && dish.optInt("is_bixuan") == 1) {
                        data.put(dish(dish));
                    }
                }
                return Reply.diancan(1, "", data).toString();
            }
        });

        // 下单：caidan = "菜品id:份数|..."，价格按菜品单价算，和 app 算的 price 不符时拒绝；回复待付款订单
        b.register("Appdiancan/orderinfo", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject user = b.store().find("users", "id", r.param("user_uid"));
                JSONObject shop = b.store().find("shops", "id", r.param("shang_uid"));
                if (user == null || shop == null) {
                    return Reply.diancan(0, user == null ? "请先登录" : "餐厅不存在", "").toString();
                }
                if (r.param("time").length() == 0 || r.param("order_name").length() == 0
                        || r.param("order_phone").length() == 0) {
                    return Reply.diancan(0, "请填写就餐时间和联系人", "").toString();
                }
                JSONArray cailist = new JSONArray();
                BigDecimal total = BigDecimal.ZERO;
                for (String line : r.param("caidan").split("\\|")) {
                    String[] idNum = line.split(":");
                    JSONObject dish = idNum.length == 2 ? b.store().find("dishes", "id", idNum[0]) : null;
                    int num = dish == null ? 0 : Integer.parseInt(idNum[1]);
                    if (dish == null || num <= 0 || dish.optInt("status") != 1
                            || dish.getInt("shopid") != shop.getInt("id")) {
                        return Reply.diancan(0, "请选择菜品", "").toString();
                    }
                    cailist.put(new JSONObject().put("cai_id", dish.getInt("id")).put("cai_name", dish.optString("title"))
                            .put("cai_price", dish.optString("price")).put("cai_num", num));
                    total = total.add(new BigDecimal(dish.optString("price")).multiply(new BigDecimal(num)));
                }
                if (total.compareTo(new BigDecimal(r.param("price").length() == 0 ? "-1" : r.param("price"))) != 0) {
                    return Reply.diancan(0, "订单金额有误", "").toString();
                }
                JSONObject order = new JSONObject();
                int id = b.store().nextId("orders");
                order.put("id", id);
                order.put("order_sn", "DC" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", id));
                order.put("user_uid", user.getInt("id"));
                order.put("shang_uid", shop.getInt("id"));
                order.put("price", money(total));
                order.put("ren_num", r.param("ren_num"));
                order.put("oerder_time", r.param("time"));
                for (String key : new String[]{"order_phone", "order_name", "remark"}) {
                    order.put(key, r.param(key));
                }
                order.put("is_yuding", "1".equals(r.param("is_yuding")) ? "1" : "0");
                order.put("status", 0);
                order.put("pay", 0);
                order.put("add_time", now());
                order.put("upadetime", "");
                order.put("taihao", "");
                order.put("cailist", cailist);
                b.store().insert("orders", order);
                return Reply.diancan(1, "下单成功", toPay(b, order, user)).toString();
            }
        });

        // 付款：pay 1 从余额扣（不够时拒绝），2 支付宝、3 微信（app 在支付服务付款成功后才调用）
        b.register("Appdiancan/buyorder", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject user = b.store().find("users", "id", r.param("user_uid"));
                JSONObject order = own(b, r.param("user_uid"), r.param("id"));
                String pay = r.param("pay");
                if (user == null || order == null) {
                    return Reply.diancan(0, "订单不存在", "").toString();
                }
                if (order.getInt("status") != 0) {
                    return Reply.diancan(0, "订单已支付", "").toString();
                }
                if (!pay.equals("1") && !pay.equals("2") && !pay.equals("3")) {
                    return Reply.diancan(0, "请选择支付方式", "").toString();
                }
                BigDecimal price = new BigDecimal(order.getString("price"));
                if (pay.equals("1")) {
                    if (new BigDecimal(user.optString("yemoney", "0")).compareTo(price) < 0) {
                        return Reply.diancan(0, "余额不足", "").toString();
                    }
                    PointsEndpoints.change(b, user, "yemoney", price.negate(), "点餐消费");
                }
                order.put("status", 1);
                order.put("pay", Integer.parseInt(pay));
                order.put("upadetime", now());
                return Reply.diancan(1, "支付成功", "").toString();
            }
        });

        // 我的订单（新的在前）：type 1 未完成的全部，2 待服务（已付款、消费中），3 已完成
        b.register("Appdiancan/orderaction", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                String type = r.param("type");
                List<JSONObject> orders = new ArrayList<JSONObject>();
                for (JSONObject order : b.store().table("orders")) {
                    int status = order.getInt("status");
                    boolean wanted = type.equals("3") ? status == 4 : type.equals("2") ? status == 1 || status == 2
                            : status != 4;
                    if (String.valueOf(order.opt("user_uid")).equals(r.param("uid")) && order.optInt("user_del") != 1
                            && wanted) {
                        orders.add(order);
                    }
                }
                Collections.sort(orders, new Comparator<JSONObject>() {
                    @Override
                    public int compare(JSONObject x, JSONObject y) {
                        return Integer.compare(y.optInt("id"), x.optInt("id"));
                    }
                });
                JSONArray data = new JSONArray();
                for (JSONObject order : orders) {
                    JSONObject shop = b.store().find("shops", "id", order.get("shang_uid"));
                    JSONObject item = new JSONObject();
                    for (String key : new String[]{"order_sn", "price", "add_time", "upadetime", "oerder_time"}) {
                        item.put(key, order.optString(key));
                    }
                    item.put("id", String.valueOf(order.getInt("id")));
                    item.put("status", String.valueOf(order.getInt("status")));
                    item.put("shang_uid", String.valueOf(order.get("shang_uid")));
                    item.put("cainum", String.valueOf(order.getJSONArray("cailist").length()));
                    item.put("nickname", shop.optString("nickname"));
                    item.put("user_img", shop.optString("img"));
                    item.put("telphone", shop.optString("phone"));
                    item.put("address_code", shop.optString("address_code"));
                    item.put("is_shou", follow(b, r.param("uid"), 1, shop.getInt("id")) == null ? 0 : 1);
                    item.put("baifen", order.optString("baifen", "0"));
                    item.put("jifen", order.optString("jifen", "0"));
                    item.put("jiang_status", order.optString("jiang_status", "0"));
                    data.put(item);
                }
                return Reply.diancan(1, "", data).toString();
            }
        });

        // 订单操作：type 2 去付款（回复待付款订单），1 取消已付款订单（钱退回余额），3 删除已取消的订单
        b.register("Appdiancan/awayorder", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject user = b.store().find("users", "id", r.param("user_id"));
                JSONObject order = own(b, r.param("user_id"), r.param("id"));
                if (user == null || order == null) {
                    return Reply.diancan(0, "订单不存在", "").toString();
                }
                int status = order.getInt("status");
                String type = r.param("type");
                if (type.equals("2")) {
                    return status == 0 ? Reply.diancan(1, "请支付订单", toPay(b, order, user)).toString()
                            : Reply.diancan(0, "订单已支付", "").toString();
                }
                if (type.equals("1")) {
                    if (status != 1) {
                        return Reply.diancan(0, "该订单不能取消", "").toString();
                    }
                    order.put("status", 3);
                    PointsEndpoints.change(b, user, "yemoney", new BigDecimal(order.getString("price")), "订单退款");
                    return Reply.diancan(1, "订单已取消，金额已退回余额", "").toString();
                }
                if (type.equals("3") && (status == 3 || status == 5 || status == 7)) {
                    order.put("user_del", 1);
                    return Reply.diancan(1, "订单已删除", "").toString();
                }
                return Reply.diancan(0, "该订单不能删除", "").toString();
            }
        });
    }

    /** 菜品的基本字段（菜单和必选列表共用） */
    private static JSONObject dish(JSONObject dish) throws Exception {
        return new JSONObject().put("id", String.valueOf(dish.getInt("id"))).put("name", dish.optString("title"))
                .put("price", dish.optString("price")).put("unit", dish.optString("unit"))
                .put("fenlei_id", String.valueOf(dish.opt("fenleiid"))).put("uid", String.valueOf(dish.opt("shopid")))
                .put("is_bixuan", String.valueOf(dish.optInt("is_bixuan")));
    }

    /** 待付款订单的回复：餐厅名、订单号、金额、餐厅 id、用户余额、订单 id */
    private static JSONObject toPay(Backend b, JSONObject order, JSONObject user) throws Exception {
        JSONObject shop = b.store().find("shops", "id", order.get("shang_uid"));
        return new JSONObject().put("nickname", shop.optString("nickname")).put("order_sn", order.getString("order_sn"))
                .put("price", order.getString("price")).put("shang_uid", String.valueOf(order.get("shang_uid")))
                .put("yemoney", user.optString("yemoney", "0")).put("order_id", String.valueOf(order.getInt("id")));
    }

    private static JSONObject own(Backend b, String uid, String id) {
        JSONObject order = b.store().find("orders", "id", id);
        return order != null && String.valueOf(order.opt("user_uid")).equals(uid) ? order : null;
    }

    private static JSONObject follow(Backend b, String uid, int type, int fid) {
        for (JSONObject row : b.store().table("follows")) {
            if (String.valueOf(row.opt("uid")).equals(uid) && row.optInt("type") == type && row.optInt("fid") == fid) {
                return row;
            }
        }
        return null;
    }

    /** 表中 shopid 为 sid 的行 */
    private static List<JSONObject> rows(Backend b, String table, String sid) {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject row : b.store().table(table)) {
            if (String.valueOf(row.opt("shopid")).equals(sid)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** 按 sort、再按 id 排 */
    private static List<JSONObject> sorted(List<JSONObject> rows) {
        Collections.sort(rows, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject x, JSONObject y) {
                int c = Integer.compare(x.optInt("sort"), y.optInt("sort"));
                return c != 0 ? c : Integer.compare(x.optInt("id"), y.optInt("id"));
            }
        });
        return rows;
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
