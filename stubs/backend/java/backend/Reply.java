// Stand-in for the app's backend (not available anywhere): the two JSON envelopes the app reads.
package backend;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 回复信封：Appdefault 接口用 error/message/content，点餐接口用 status/info/data。
 * content/data 可以是 JSONObject、JSONArray 或 String；三个键总是都有。
 */
public class Reply {

    public static JSONObject appdefault(int error, String message, Object content) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("error", error);
        json.put("message", message == null ? "" : message);
        json.put("content", content == null ? "" : content);
        return json;
    }

    public static JSONObject diancan(int status, String info, Object data) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("status", status);
        json.put("info", info == null ? "" : info);
        json.put("data", data == null ? "" : data);
        return json;
    }
}
