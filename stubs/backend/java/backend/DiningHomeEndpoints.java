// Stand-in for the app's backend (not available anywhere): the dining home (filters of a city, the restaurant
// list with its filters, keyword and paging), computed from the restaurants in the shops table.
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 点餐首页。餐厅是 shops 里 categoryid=5、有点餐资料的行（type_id 菜系名，junjia 人均，tese 特色菜，town 所在区县）；
 * 列表里的 shang_uid 是餐厅的 id。
 * city 是不带"市"的城市名，空时为重庆；区域是 regions 里这个城市的下一级；排序项在 diningsorts
 * {title, chuan}：chuan 为 juli（离 thiscode 由近到远）、junjia（人均由低到高）或 -junjia（由高到低），其他按 id。
 */
public class DiningHomeEndpoints {
    private static final int PAGE_SIZE = 10;

    public static void register(final Backend b) {
        // 筛选项：城市的区域、广告、菜系（城市里餐厅的菜系）、排序项
        b.register("Appdiancan/shaixuan", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                String city = city(r);
                JSONObject data = new JSONObject();
                data.put("city", city);
                JSONArray areas = new JSONArray();
                List<String> cityIds = new ArrayList<String>();
                for (JSONObject row : b.store().table("regions")) {
                    if (row.optInt("type") == 2 && row.optString("name").equals(city + "市")) {
                        cityIds.add(String.valueOf(row.opt("id")));
                    }
                }
                for (JSONObject row : b.store().table("regions")) {
                    if (row.optInt("type") == 3 && cityIds.contains(String.valueOf(row.opt("pid")))) {
                        areas.put(row);
                    }
                }
                data.put("listcity", areas);
                data.put("adv", new JSONArray(b.store().table("diningadv")));
                JSONArray cuisines = new JSONArray();
                List<String> seen = new ArrayList<String>();
                for (JSONObject shop : restaurants(b, city)) {
                    String cuisine = shop.optString("type_id");
                    if (cuisine.length() > 0 && !seen.contains(cuisine)) {
                        seen.add(cuisine);
                        cuisines.put(cuisine);
                    }
                }
                data.put("canfenlei", cuisines);
                data.put("shaixuan", new JSONArray(b.store().table("diningsorts")));
                return Reply.diancan(1, "", data).toString();
            }
        });

        // 餐厅列表：区域 quyu（regions 的 id）、菜系 canfelei、关键字 keyname（店名或菜系含有）、排序 shaixuan，每页 10 条
        b.register("Appdiancan/index", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject area = b.store().find("regions", "id", r.param("quyu"));
                List<JSONObject> found = new ArrayList<JSONObject>();
                for (JSONObject shop : restaurants(b, city(r))) {
                    String keyname = r.param("keyname");
                    if ((r.param("quyu").length() == 0 || area != null && area.optString("name").equals(shop.optString("town")))
                            && (r.param("canfelei").length() == 0 || r.param("canfelei").equals(shop.optString("type_id")))
                            && (keyname.length() == 0 || shop.optString("nickname").contains(keyname)
                            || shop.optString("type_id").contains(keyname))) {
                        found.add(shop);
                    }
                }
                final String here = r.param("thiscode");
                final String sort = r.param("shaixuan");
                Collections.sort(found, new Comparator<JSONObject>() {
                    @Override
                    public int compare(JSONObject x, JSONObject y) {
                        int by = 0;
                        if (sort.equals("juli")) {
                            by = Double.compare(MerchantEndpoints.meters(here, x), MerchantEndpoints.meters(here, y));
                        } else if (sort.equals("junjia") || sort.equals("-junjia")) {
                            by = Double.compare(x.optDouble("junjia", 0), y.optDouble("junjia", 0)) * (sort.equals("junjia") ? 1 : -1);
                        }
                        return by != 0 ? by : x.optInt("id") - y.optInt("id");
                    }
                });
                int page = r.param("currentpage").length() == 0 ? 1 : Integer.parseInt(r.param("currentpage"));
                JSONArray rows = new JSONArray();
                for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(page * PAGE_SIZE, found.size()); i++) {
                    JSONObject shop = found.get(i);
                    JSONObject row = new JSONObject();
                    row.put("nickname", shop.optString("nickname"));
                    row.put("shang_uid", String.valueOf(shop.opt("id")));
                    row.put("junjia", shop.optString("junjia"));
                    row.put("type_name", shop.optString("type_id"));
                    row.put("diqu", shop.optString("town"));
                    row.put("tese", shop.optString("tese"));
                    row.put("user_img", shop.optString("img"));
                    double meters = MerchantEndpoints.meters(here, shop);
                    row.put("juli", meters == Double.MAX_VALUE ? "" : String.format("%.1f", meters / 1000));
                    row.put("address_code", shop.optString("address_code"));
                    rows.put(row);
                }
                return Reply.diancan(1, "", rows).toString();
            }
        });
    }

    /** 请求的城市（不带"市"）；没有时为重庆 */
    private static String city(Request r) {
        String city = r.param("city");
        return city.length() == 0 ? "重庆" : city;
    }

    /** 城市里的餐厅（有人均 junjia 的餐饮商家），按表里的顺序 */
    private static List<JSONObject> restaurants(Backend b, String city) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject shop : b.store().table("shops")) {
            if (shop.optInt("categoryid") == 5 && shop.has("junjia") && shop.optString("city").equals(city + "市")) {
                list.add(shop);
            }
        }
        return list;
    }
}
