// Stand-in for the app's backend (not available anywhere): merchant application and shop management endpoints
// (application banner and form, shop profile, shop dashboard, open/close, the merchant's dining orders),
// computed from the Store.
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 商家入驻和店铺管理：applybanner（入驻说明）、applications（入驻申请，status 0 待审核）、
 * shops（用户名下有店 = 已通过的商家；categoryid 5 是餐饮，带 type_id/yingye/junjia/status/biaoqian）、
 * cateringtypes、shoplabels、orders（点餐订单，shang_uid 是店铺 id；status 0 未付款、1 已付款、2 商家已确认、
 * 3 用户取消、4 已完成、5 商家取消、7 商家已删除）。上传的图片存成 http://www.backend.example/img/<临时文件名>。
 */
public class MerchantShopEndpoints {

    public static void register(final Backend b) {
        // 入驻说明和用户的商家状态：statuss 1 已是商家，0 申请待审核，"" 未申请
        b.register("Appdefault/shangjiasqbanner", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject banner = new JSONObject(b.store().table("applybanner").get(0).toString());
                JSONObject content = new JSONObject();
                content.put("0", banner);
                String status = "";
                if (shopOf(b, r.param("uid")) != null) {
                    status = "1";
                } else if (b.store().find("applications", "uid", r.param("uid")) != null) {
                    status = "0";
                }
                content.put("statuss", status);
                return Reply.appdefault(1, "", content).toString();
            }
        });

        // 提交入驻申请（multipart，img1~img4 身份证正反面、营业执照、门头照）；app 弹出 content
        b.register("Appdefault/sqonline", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                String refused = b.store().find("users", "id", r.param("uid")) == null ? "用户不存在"
                        : shopOf(b, r.param("uid")) != null ? "您已是商家"
                        : b.store().find("applications", "uid", r.param("uid")) != null ? "您的申请正在审核中" : null;
                String[] fields = {"username", "categoryid", "province", "city", "address", "phone",
                        "img1", "img2", "img3", "img4"};
                for (int i = 0; refused == null && i < fields.length; i++) {
                    if (r.param(fields[i]).length() == 0) {
                        refused = i < 6 ? "请填写完整的商家信息" : "请上传全部四张照片";
                    }
                }
                if (refused != null) {
                    return Reply.appdefault(0, refused, refused).toString();
                }
                JSONObject row = new JSONObject();
                row.put("id", b.store().nextId("applications"));
                row.put("uid", Integer.parseInt(r.param("uid")));
                for (String key : new String[]{"username", "province", "city", "town", "address", "phone"}) {
                    row.put(key, r.param(key));
                }
                row.put("categoryid", Integer.parseInt(r.param("categoryid")));
                for (int i = 1; i <= 4; i++) {
                    row.put("img" + i, Backend.uploadUrl(r.param("img" + i)));
                }
                row.put("status", 0);
                row.put("add_time", Backend.today());
                b.store().insert("applications", row);
                return Reply.appdefault(1, "", "提交成功，请等待审核").toString();
            }
        });

        // 商家资料（已通过的商家）
        b.register("Appdefault/sjinfoindex", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject shop = shopOf(b, r.param("uid"));
                if (shop == null) {
                    return Reply.appdefault(0, "您还不是商家", "").toString();
                }
                JSONObject category = b.store().find("categories", "id", shop.opt("categoryid"));
                JSONObject content = new JSONObject();
                content.put("id", shop.getInt("id"));
                content.put("nickname", shop.optString("nickname"));
                content.put("dprovince", shop.optString("province"));
                content.put("dcity", shop.optString("city"));
                content.put("dtown", shop.optString("town"));
                content.put("address", shop.optString("address"));
                content.put("phone", shop.optString("phone"));
                content.put("sh_content", shop.optString("sh_content"));
                content.put("categoryid", shop.optString("categoryid"));
                content.put("categoryname", category == null ? "" : category.optString("name"));
                content.put("sh_picture", shop.has("pics") ? shop.getJSONArray("pics") : new JSONArray());
                content.put("fenleicandan", names(b, "cateringtypes"));
                content.put("shangpubiaoqian", names(b, "shoplabels"));
                if (shop.optString("categoryid").equals("5")) {
                    JSONObject dian = new JSONObject();
                    dian.put("id", shop.getInt("id"));
                    dian.put("type_id", shop.optString("type_id"));
                    dian.put("yingye", shop.optString("yingye"));
                    dian.put("junjia", shop.optString("junjia"));
                    dian.put("status", shop.optString("status"));
                    JSONArray labels = new JSONArray();
                    for (String label : shop.optString("biaoqian").split(",")) {
                        if (label.length() > 0) {
                            labels.put(label);
                        }
                    }
                    dian.put("biaoqian", labels);
                    content.put("user_dian", dian);
                }
                return Reply.appdefault(1, "", content).toString();
            }
        });

        // 保存商家资料（POST；电话读 telphone；img1...imgN 是整套照片，替换原来的）
        b.register("Appdefault/savesjinfo", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject shop = shopOf(b, r.param("uid"));
                if (shop == null) {
                    return Reply.appdefault(0, "您还不是商家", "").toString();
                }
                if (r.param("nickname").length() == 0 || !r.param("categoryid").matches("\\d+")) {
                    return Reply.appdefault(0, "请填写完整的商家信息", "").toString();
                }
                shop.put("nickname", r.param("nickname"));
                shop.put("address", r.param("address"));
                shop.put("phone", r.param("telphone"));
                shop.put("sh_content", r.param("sh_content"));
                shop.put("categoryid", Integer.parseInt(r.param("categoryid")));
                if (r.param("categoryid").equals("5")) {
                    shop.put("type_id", r.param("type_id"));
                    shop.put("yingye", r.param("yingye"));
                    shop.put("junjia", r.param("junjia"));
                    shop.put("status", r.param("status").equals("1") ? 1 : 0);
                    shop.put("biaoqian", r.param("biaoqian"));
                }
                JSONArray pics = new JSONArray();
                for (int i = 1; r.param("img" + i).length() > 0; i++) {
                    pics.put(Backend.uploadUrl(r.param("img" + i)));
                }
                shop.put("pics", pics);
                return Reply.appdefault(1, "", "保存成功").toString();
            }
        });

        // 店铺首页：今日有效订单数和营业额、总营业额、最近的订单
        b.register("Appdiancan/shopdian", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject shop = shopOf(b, r.param("uid"));
                if (shop == null) {
                    return Reply.diancan(0, "您还没有店铺", "").toString();
                }
                int day = 0;
                BigDecimal dayPrice = BigDecimal.ZERO;
                BigDecimal total = BigDecimal.ZERO;
                JSONArray dingdan = new JSONArray();
                for (JSONObject order : orders(b, shop)) {
                    int status = order.optInt("status");
                    if (status != 1 && status != 2 && status != 4) {
                        continue;
                    }
                    BigDecimal price = new BigDecimal(order.optString("price", "0"));
                    total = total.add(price);
                    if (order.optString("add_time").startsWith(Backend.today())) {
                        day++;
                        dayPrice = dayPrice.add(price);
                    }
                    if (dingdan.length() < 10) {
                        JSONObject row = new JSONObject();
                        for (String key : new String[]{"id", "user_uid", "price", "upadetime", "order_sn"}) {
                            row.put(key, order.optString(key));
                        }
                        dingdan.put(row);
                    }
                }
                JSONObject info = new JSONObject();
                for (String key : new String[]{"address", "id", "junjia", "nickname", "status", "type_id", "yuding"}) {
                    info.put(key, shop.optString(key));
                }
                info.put("user_img", shop.optString("img"));
                int follows = 0;
                for (JSONObject follow : b.store().table("follows")) {
                    if (follow.optInt("type") == 1 && follow.optString("fid").equals(shop.optString("id"))) {
                        follows++;
                    }
                }
                JSONObject data = new JSONObject();
                data.put("order_day", String.valueOf(day));
                data.put("order_price", dayPrice.setScale(2).toPlainString());
                data.put("order_zprice", total.setScale(2).toPlainString());
                data.put("shoucang", String.valueOf(follows));
                data.put("info", info);
                data.put("dingdan", dingdan);
                return Reply.diancan(1, "", data).toString();
            }
        });

        // 开店/关店：切换后回复新的状态 open 或 close
        b.register("Appdiancan/isyingye", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject shop = shopOf(b, r.param("uid"));
                if (shop == null) {
                    return Reply.diancan(0, "您还没有店铺", "").toString();
                }
                boolean open = !shop.optString("status").equals("1");
                shop.put("status", open ? 1 : 0);
                return Reply.diancan(1, open ? "已开店" : "已关店", open ? "open" : "close").toString();
            }
        });

        // 商家的订单：type 1 待处理（0、1、3、5），2 进行中（2），3 已完成（4）
        b.register("Appdiancan/orderlist", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject shop = shopOf(b, r.param("uid"));
                if (shop == null) {
                    return Reply.diancan(0, "您还没有店铺", "").toString();
                }
                String wanted = r.param("type").equals("2") ? ",2," : r.param("type").equals("3") ? ",4," : ",0,1,3,5,";
                JSONArray data = new JSONArray();
                for (JSONObject order : orders(b, shop)) {
                    if (wanted.contains("," + order.optInt("status") + ",")) {
                        JSONObject row = new JSONObject();
                        for (String key : new String[]{"id", "order_phone", "order_name", "price", "shang_uid", "order_sn",
                                "status", "add_time", "upadetime", "oerder_time"}) {
                            row.put(key, order.optString(key));
                        }
                        row.put("cainum", String.valueOf(order.optJSONArray("cailist") == null ? 0
                                : order.getJSONArray("cailist").length()));
                        data.put(row);
                    }
                }
                return Reply.diancan(1, "", data).toString();
            }
        });

        // 商家确认（status 2，只有已付款的订单）或取消（status 5，已付款或进行中的订单，金额退回顾客余额）
        b.register("Appdiancan/sh_querendian", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject order = ownOrder(b, r);
                String to = r.param("status");
                if (order == null) {
                    return Reply.diancan(0, "订单不存在", "").toString();
                }
                int status = order.optInt("status");
                if (to.equals("2") && status == 1) {
                    return move(order, 2, "订单已确认");
                }
                if (to.equals("5") && (status == 1 || status == 2)) {
                    JSONObject user = b.store().find("users", "id", order.opt("user_uid"));
                    if (user != null) {
                        PointsEndpoints.change(b, user, "yemoney", new BigDecimal(order.optString("price", "0")), "商家取消订单退款");
                    }
                    return move(order, 5, "订单已取消，金额已退回顾客余额");
                }
                return Reply.diancan(0, to.equals("2") ? "只能确认已付款的订单" : "该订单不能取消", "").toString();
            }
        });

        // 完成进行中的订单
        b.register("Appdiancan/sh_queren", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject order = ownOrder(b, r);
                if (order == null) {
                    return Reply.diancan(0, "订单不存在", "").toString();
                }
                if (order.optInt("status") != 2) {
                    return Reply.diancan(0, "只能完成进行中的订单", "").toString();
                }
                return move(order, 4, "订单已完成");
            }
        });

        // 删除已取消的订单（商家这边不再显示）
        b.register("Appdiancan/delordersh", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject order = ownOrder(b, r);
                if (order == null) {
                    return Reply.diancan(0, "订单不存在", "").toString();
                }
                if (order.optInt("status") != 3 && order.optInt("status") != 5) {
                    return Reply.diancan(0, "只能删除已取消的订单", "").toString();
                }
                return move(order, 7, "删除成功");
            }
        });

        // 订单详情和菜品
        b.register("Appdiancan/infoorder", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject order = b.store().find("orders", "id", r.param("id"));
                if (order == null) {
                    return Reply.diancan(0, "订单不存在", "").toString();
                }
                JSONObject shop = b.store().find("shops", "id", order.opt("shang_uid"));
                JSONObject user = b.store().find("users", "id", order.opt("user_uid"));
                JSONObject data = new JSONObject();
                for (String key : new String[]{"order_sn", "ren_num", "add_time", "upadetime", "shang_uid", "status", "pay",
                        "id", "price", "order_phone", "remark", "taihao", "order_name", "oerder_time", "phpcode"}) {
                    data.put(key, order.optString(key));
                }
                data.put("nickname", user == null ? "" : user.optString("nickname"));
                data.put("telphone", user == null ? "" : user.optString("phone"));
                data.put("address", shop == null ? "" : shop.optString("address"));
                data.put("user_img", shop == null ? "" : shop.optString("img"));
                JSONArray cailist = new JSONArray();
                JSONArray dishes = order.optJSONArray("cailist");
                for (int i = 0; dishes != null && i < dishes.length(); i++) {
                    JSONObject dish = new JSONObject(dishes.getJSONObject(i).toString());
                    dish.put("allprice", new BigDecimal(dish.optString("cai_price", "0"))
                            .multiply(new BigDecimal(dish.optString("cai_num", "0"))).intValue());
                    cailist.put(dish);
                }
                data.put("cailist", cailist);
                return Reply.diancan(1, "", data).toString();
            }
        });
    }

    /** 用户名下的店铺，没有则 null */
    private static JSONObject shopOf(Backend b, String uid) {
        return uid.length() == 0 ? null : b.store().find("shops", "uid", uid);
    }

    /** 店铺的订单（不含商家已删除的），从新到旧 */
    private static List<JSONObject> orders(Backend b, JSONObject shop) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject order : b.store().table("orders")) {
            if (order.optString("shang_uid").equals(shop.optString("id")) && order.optInt("status") != 7) {
                list.add(order);
            }
        }
        Collections.sort(list, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject x, JSONObject y) {
                return y.optInt("id") - x.optInt("id");
            }
        });
        return list;
    }

    /** 请求的 id 对应、属于 uid 的店铺的订单，没有则 null */
    private static JSONObject ownOrder(Backend b, Request r) {
        JSONObject shop = shopOf(b, r.param("uid"));
        JSONObject order = b.store().find("orders", "id", r.param("id"));
        return shop == null || order == null || !order.optString("shang_uid").equals(shop.optString("id"))
                ? null : order;
    }

    private static String move(JSONObject order, int status, String info) throws Exception {
        order.put("status", status);
        return Reply.diancan(1, info, "").toString();
    }

    private static JSONArray names(Backend b, String table) {
        JSONArray names = new JSONArray();
        for (JSONObject row : b.store().table(table)) {
            names.put(row.optString("name"));
        }
        return names;
    }
}
