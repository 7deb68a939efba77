// Stand-in for the app's backend (not available anywhere): account endpoints (SMS code, register, login,
// agreement page), computed from the Store.
package backend;

import org.json.JSONObject;

import java.util.Random;

/**
 * 账户相关接口：users、smscodes、settings 表
 */
public class AccountEndpoints {
    private static final Random RANDOM = new Random();

    public static void register(final Backend b) {
        // 发短信验证码：app 自己比对顶层的 code
        b.register("Appdefault/getmsgcode", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                String phone = r.param("phone");
                if (!phone.matches("\\d{11}")) {
                    return Reply.appdefault(0, "手机号格式不正确", "").toString();
                }
                if (b.store().find("users", "phone", phone) != null) {
                    return Reply.appdefault(2, "该号码已被注册", "").toString();
                }
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                JSONObject row = b.store().find("smscodes", "phone", phone);
                if (row == null) {
                    row = new JSONObject();
                    row.put("phone", phone);
                    b.store().insert("smscodes", row);
                }
                row.put("code", code);
                return Reply.appdefault(1, "发送成功", "").put("code", code).toString();
            }
        });

        b.register("Appdefault/register", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                Store store = b.store();
                String phone = r.param("phone");
                String nickname = r.param("nickname");
                String password = r.param("password");
                String tgcode = r.param("tgcode");
                if (phone.length() == 0) {
                    return Reply.appdefault(0, "手机号不能为空", "").toString();
                }
                if (nickname.length() == 0) {
                    return Reply.appdefault(0, "账号不能为空", "").toString();
                }
                if (password.length() == 0) {
                    return Reply.appdefault(0, "密码不能为空", "").toString();
                }
                if (store.find("users", "phone", phone) != null) {
                    return Reply.appdefault(0, "该手机号已注册", "").toString();
                }
                int referrerId = 0;
                if (tgcode.length() > 0) {
                    JSONObject referrer = store.find("users", "tgcode", tgcode);
                    if (referrer == null) {
                        return Reply.appdefault(0, "推荐码不存在", "").toString();
                    }
                    referrerId = referrer.getInt("id");
                }
                int id = store.nextId("users");
                int n = id;
                while (store.find("users", "tgcode", String.format("A%04d", n)) != null) {
                    n++;
                }
                JSONObject user = new JSONObject();
                user.put("id", id);
                user.put("phone", phone);
                user.put("nickname", nickname);
                user.put("password", password);
                user.put("grade", 1);
                user.put("tgcode", String.format("A%04d", n));
                user.put("referrer_id", referrerId);
                user.put("user_img", "");
                store.insert("users", user);
                return Reply.appdefault(1, "注册成功", "").toString();
            }
        });

        // app 里没有登录接口，按注册的字段定义：手机号 + 密码
        b.register("Appdefault/login", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject user = b.store().find("users", "phone", r.param("phone"));
                if (user == null) {
                    return Reply.appdefault(0, "该手机号未注册", "").toString();
                }
                if (!user.optString("password").equals(r.param("password"))) {
                    return Reply.appdefault(0, "密码错误", "").toString();
                }
                JSONObject content = new JSONObject();
                content.put("id", user.getInt("id"));
                content.put("phone", user.getString("phone"));
                content.put("nickname", user.optString("nickname"));
                content.put("grade", user.optInt("grade"));
                return Reply.appdefault(1, "登录成功", content).toString();
            }
        });

        // 用户协议的地址
        b.register("Appdefault/serverinfo", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject content = new JSONObject();
                content.put("newurl", settings(b).getString("newurl"));
                return Reply.appdefault(1, "", content).toString();
            }
        });

        // 用户协议网页
        b.registerPage("agreement.html", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>用户协议</title></head><body>");
                for (String line : settings(b).getString("agreement").split("\n")) {
                    html.append("<p>").append(line.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")).append("</p>");
                }
                return html.append("</body></html>").toString();
            }
        });
    }

    private static JSONObject settings(Backend b) {
        return b.store().table("settings").get(0);
    }
}
