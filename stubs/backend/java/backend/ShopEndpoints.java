// Stand-in for the app's backend (not available anywhere): a merchant's product catalogue (product categories and
// products of the shop the user owns) and a member's followed restaurants and dishes, computed from the shops,
// dishcategories, dishes, dishunits and follows tables.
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
 * 商家的菜品目录：店铺是 shops 中 uid 等于请求 uid 的那一家；它的分类是 dishcategories（shopid），
 * 商品是 dishes（shopid，fenleiid，status 1 上架 2 下架），单位取 dishunits。按 sort、再按 id 排。
 * 上传的商品图存成临时文件，img 指向 /img/<文件名>，后台把它原样送回。
 * follows 一行是会员关注的一家餐厅（type 1，fid = shops.id）或一道菜（type 2，fid = dishes.id）。
 */
public class ShopEndpoints {

    public static void register(final Backend b) {
        // 店铺的商品分类
        b.register("Appdiancan/fenleiindex", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject shop = b.store().find("shops", "uid", r.param("uid"));
                if (shop == null) {
                    return Reply.diancan(0, "您还没有店铺", "").toString();
                }
                return Reply.diancan(1, "", categories(b, shop)).toString();
            }
        });

        // 删除分类
        b.register("Appdiancan/delfenlei", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject category = own(b, "dishcategories", r);
                if (category == null) {
                    return Reply.diancan(0, "分类不存在", "").toString();
                }
                b.store().table("dishcategories").remove(category);
                return Reply.diancan(1, "删除成功", "").toString();
            }
        });

        // 添加（type 1）或修改（type 2，id）分类
        b.register("Appdiancan/fenleiadd", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject shop = b.store().find("shops", "uid", r.param("uid"));
                if (shop == null) {
                    return Reply.diancan(0, "您还没有店铺", "").toString();
                }
                if (r.param("name").length() == 0) {
                    return Reply.diancan(0, "请输入分类名称", "").toString();
                }
                JSONObject category;
                if (r.param("type").equals("2")) {
                    category = own(b, "dishcategories", r);
                    if (category == null) {
                        return Reply.diancan(0, "分类不存在", "").toString();
                    }
                } else {
                    category = new JSONObject();
                    category.put("id", b.store().nextId("dishcategories"));
                    category.put("shopid", shop.getInt("id"));
                    b.store().insert("dishcategories", category);
                }
                category.put("name", r.param("name"));
                category.put("sort", r.param("sort").length() == 0 ? "255" : r.param("sort"));
                return Reply.diancan(1, r.param("type").equals("2") ? "修改成功" : "添加成功", "").toString();
            }
        });

        // 上架（type 1）或下架（type 2）的商品，连同分类和单位
        b.register("Appdiancan/goodindex", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject shop = b.store().find("shops", "uid", r.param("uid"));
                if (shop == null) {
                    return Reply.diancan(0, "您还没有店铺", "").toString();
                }
                JSONArray list = new JSONArray();
                for (JSONObject dish : sorted(b, "dishes", shop)) {
                    if (!dish.optString("status").equals(r.param("type"))) {
                        continue;
                    }
                    JSONObject category = b.store().find("dishcategories", "id", dish.opt("fenleiid"));
                    JSONObject row = new JSONObject();
                    row.put("id", dish.optString("id"));
                    row.put("name", dish.optString("title"));
                    row.put("sort", dish.optString("sort"));
                    row.put("price", dish.optString("price"));
                    row.put("fenlei_id", dish.optString("fenleiid"));
                    row.put("status", dish.optString("status"));
                    row.put("unit", dish.optString("unit"));
                    row.put("time", dish.optString("time"));
                    row.put("img", dish.optString("img"));
                    row.put("uid", shop.optString("uid"));
                    row.put("fenlei_name", category == null ? "" : category.optString("name"));
                    row.put("xiaoliang", dish.optString("xiaoliang", "0"));
                    list.put(row);
                }
                JSONArray units = new JSONArray();
                for (JSONObject unit : b.store().table("dishunits")) {
                    units.put(unit.optString("name"));
                }
                JSONObject data = new JSONObject();
                data.put("list", list);
                data.put("fenlei", categories(b, shop));
                data.put("caifenlei", units);
                return Reply.diancan(1, "", data).toString();
            }
        });

        // 上架（type 1）/ 下架（type 2）
        b.register("Appdiancan/goodstatus", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject dish = b.store().find("dishes", "id", r.param("id"));
                if (dish == null || !(r.param("type").equals("1") || r.param("type").equals("2"))) {
                    return Reply.diancan(0, "商品不存在", "").toString();
                }
                dish.put("status", Integer.parseInt(r.param("type")));
                return Reply.diancan(1, r.param("type").equals("1") ? "上架成功" : "下架成功", "").toString();
            }
        });

        // 添加（没有 id，须有图片 images）或修改（id）商品
        b.register("Appdiancan/goodadd", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject shop = b.store().find("shops", "uid", r.param("uid"));
                if (shop == null) {
                    return Reply.diancan(0, "您还没有店铺", "").toString();
                }
                JSONObject dish = null;
                if (r.param("id").length() > 0) {
                    dish = own(b, "dishes", r);
                    if (dish == null) {
                        return Reply.diancan(0, "商品不存在", "").toString();
                    }
                } else if (r.param("images").length() == 0) {
                    return Reply.diancan(0, "请上传商品图片", "").toString();
                }
                JSONObject category = b.store().find("dishcategories", "id", r.param("fenlei_id"));
                if (category == null || category.optInt("shopid") != shop.getInt("id")) {
                    return Reply.diancan(0, "请选择分类", "").toString();
                }
                for (String key : new String[]{"name", "price", "unit"}) {
                    if (r.param(key).length() == 0) {
                        return Reply.diancan(0, "商品信息不完整", "").toString();
                    }
                }
                if (dish == null) {
                    dish = new JSONObject();
                    dish.put("id", b.store().nextId("dishes"));
                    dish.put("shopid", shop.getInt("id"));
                    dish.put("status", 1);
                    dish.put("is_bixuan", 0);
                    dish.put("xiaoliang", "0");
                    dish.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    b.store().insert("dishes", dish);
                }
                if (r.param("images").length() > 0) {
                    dish.put("img", Backend.uploadUrl(r.param("images")));
                }
                dish.put("fenleiid", category.getInt("id"));
                dish.put("title", r.param("name"));
                dish.put("price", r.param("price"));
                dish.put("unit", r.param("unit"));
                dish.put("sort", r.param("sort"));
                return Reply.diancan(1, r.param("id").length() > 0 ? "修改成功" : "添加成功", "").toString();
            }
        });

        // 删除商品
        b.register("Appdiancan/delgoods", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject dish = own(b, "dishes", r);
                if (dish == null) {
                    return Reply.diancan(0, "商品不存在", "").toString();
                }
                b.store().table("dishes").remove(dish);
                return Reply.diancan(1, "删除成功", "").toString();
            }
        });

        // 会员关注的餐厅（type 1）或菜（type 2）
        b.register("Appdiancan/collects", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONArray data = new JSONArray();
                for (JSONObject follow : b.store().table("follows")) {
                    if (!follow.optString("uid").equals(r.param("uid")) || !follow.optString("type").equals(r.param("type"))) {
                        continue;
                    }
                    boolean dishes = r.param("type").equals("2");
                    JSONObject dish = dishes ? b.store().find("dishes", "id", follow.opt("fid")) : null;
                    JSONObject shop = b.store().find("shops", "id", dishes ? (dish == null ? null : dish.opt("shopid")) : follow.opt("fid"));
                    if (shop == null) {
                        continue;
                    }
                    JSONObject row = new JSONObject();
                    row.put("nickname", shop.optString("nickname"));
                    row.put("shang_uid", shop.optString("id"));
                    if (dishes) {
                        row.put("id", dish.optString("id"));
                        row.put("img", dish.optString("img"));
                        row.put("name", dish.optString("title"));
                        row.put("price", dish.optString("price"));
                        row.put("unit", dish.optString("unit"));
                    } else {
                        row.put("juli", "");
                        row.put("address", shop.optString("address"));
                        row.put("user_img", shop.optString("img"));
                    }
                    data.put(row);
                }
                return Reply.diancan(1, "", data).toString();
            }
        });
    }

    /** 请求 uid 的店铺里 id 为请求 id 的行（分类或商品），没有则 null */
    private static JSONObject own(Backend b, String table, Request r) {
        JSONObject shop = b.store().find("shops", "uid", r.param("uid"));
        JSONObject row = b.store().find(table, "id", r.param("id"));
        return shop == null || row == null || row.optInt("shopid") != shop.optInt("id") ? null : row;
    }

    /** 店铺的分类 [{id, fenlei_name, sort, uid}] */
    private static JSONArray categories(Backend b, JSONObject shop) throws Exception {
        JSONArray list = new JSONArray();
        for (JSONObject category : sorted(b, "dishcategories", shop)) {
            JSONObject row = new JSONObject();
            row.put("id", category.optString("id"));
            row.put("fenlei_name", category.optString("name"));
            row.put("sort", category.optString("sort"));
            row.put("uid", shop.optString("uid"));
            list.put(row);
        }
        return list;
    }

    /** 表中属于店铺的行，按 sort、再按 id */
    private static List<JSONObject> sorted(Backend b, String table, JSONObject shop) {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject row : b.store().table(table)) {
            if (row.optInt("shopid") == shop.optInt("id")) {
                rows.add(row);
            }
        }
        Collections.sort(rows, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject x, JSONObject y) {
                int bySort = x.optInt("sort") - y.optInt("sort");
                return bySort != 0 ? bySort : x.optInt("id") - y.optInt("id");
            }
        });
        return rows;
    }
}
