// Stand-in for the app's backend (not available anywhere): its data, kept in memory and seeded from seed.json.
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 内存数据：表名 -> 行（JSONObject）。行是活对象，修改一直保留到 Backend.reset()。
 */
public class Store {
    private final Map<String, List<JSONObject>> tables = new HashMap<String, List<JSONObject>>();

    void clear() {
        tables.clear();
    }

    /** 装入种子数据 {"表名":[{行},...],...}，同名表的行接在后面 */
    void load(JSONObject seed) throws JSONException {
        Iterator<String> names = seed.keys();
        while (names.hasNext()) {
            String name = names.next();
            JSONArray rows = seed.getJSONArray(name);
            List<JSONObject> list = table(name);
            for (int i = 0; i < rows.length(); i++) {
                list.add(rows.getJSONObject(i));
            }
        }
    }

    /** 表的行（可修改的活列表）；没有这张表时建一张空表 */
    public List<JSONObject> table(String name) {
        List<JSONObject> list = tables.get(name);
        if (list == null) {
            list = new ArrayList<JSONObject>();
            tables.put(name, list);
        }
        return list;
    }

    /** 第一行 key 的值（按字符串比较）等于 value 的行，没有则 null */
    public JSONObject find(String table, String key, Object value) {
        String wanted = String.valueOf(value);
        for (JSONObject row : table(table)) {
            if (row.has(key) && String.valueOf(row.opt(key)).equals(wanted)) {
                return row;
            }
        }
        return null;
    }

    /** 表中最大 id + 1 */
    public int nextId(String table) {
        int max = 0;
        for (JSONObject row : table(table)) {
            max = Math.max(max, row.optInt("id", 0));
        }
        return max + 1;
    }

    public void insert(String table, JSONObject row) {
        table(table).add(row);
    }
}
