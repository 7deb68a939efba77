// Stand-in for the app's backend (not available anywhere): "mine" endpoints (profile, member info, profile
// editing, message centre, news, feedback, offline transfers), computed from the Store.
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 个人中心相关接口：users（资料）、idphotos（身份证照片 type 1 正面 / 2 反面）、newscenter（消息，is_read 0/1）、
 * news 和 newstypes（资讯）、feedbacks、transfers（线下转账凭证）、zhuanbank（收款账户）、about（关于页地址）。
 * 上传的图片存成 http://www.backend.example/img/<临时文件名>（后台对 /img/ 都给占位图）。
 */
public class MineEndpoints {
    private static final String[] GRADES = {"", "免费会员", "创业会员", "致富会员", "商家会员", "特约商家", "区域代理", "行业代理"};
    private static final int PAGE = 10;

    public static void register(final Backend b) {
        // 个人中心：头像、名字、等级、未读消息数、关于页地址、商家行业
        b.register("Appdefault/usercenter", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject user = b.store().find("users", "id", r.param("uid"));
                if (user == null) {
                    return Reply.appdefault(0, "用户不存在", "").toString();
                }
                JSONObject shop = b.store().find("shops", "uid", user.get("id"));
                JSONObject about = b.store().find("about", "id", 1);
                int grade = user.optInt("grade");
                JSONObject content = new JSONObject();
                content.put("id", user.getInt("id"));
                content.put("nickname", user.optString("nickname"));
                content.put("grade", grade);
                content.put("user_img", user.optString("user_img"));
                content.put("gradename", grade > 0 && grade < GRADES.length ? GRADES[grade] : "");
                content.put("abouturl", about == null ? "" : about.optString("url"));
                content.put("is_read", messages(b, r.param("uid"), "2").size());
                content.put("categoryid", shop == null ? "" : shop.optString("categoryid"));
                return Reply.appdefault(1, "", content).toString();
            }
        });

        // 会员资料（只读）：地区名、商家的行业和地址
        b.register("Appdefault/userinfo", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject user = b.store().find("users", "id", r.param("uid"));
                if (user == null) {
                    return Reply.appdefault(0, "用户不存在", "").toString();
                }
                JSONObject shop = b.store().find("shops", "uid", user.get("id"));
                JSONObject category = shop == null ? null : b.store().find("categories", "id", shop.opt("categoryid"));
                JSONObject content = profile(user);
                content.put("grade", user.optInt("grade"));
                content.put("categoryid", shop == null ? "" : shop.optString("categoryid"));
                content.put("address", shop == null ? "" : shop.optString("address"));
                content.put("procincename", user.optString("province"));
                content.put("cityname", user.optString("city"));
                content.put("townname", user.optString("town"));
                content.put("catename", category == null ? "" : category.optString("name"));
                return Reply.appdefault(1, "", content).toString();
            }
        });

        // 编辑资料页：资料和已传的身份证照片
        b.register("Appdefault/editusersindex", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject user = b.store().find("users", "id", r.param("uid"));
                if (user == null) {
                    return Reply.appdefault(0, "用户不存在", "").toString();
                }
                JSONArray sfpath = new JSONArray();
                for (JSONObject photo : b.store().table("idphotos")) {
                    if (String.valueOf(photo.opt("uid")).equals(r.param("uid"))) {
                        sfpath.put(photo);
                    }
                }
                JSONObject content = profile(user);
                content.put("user_img", user.optString("user_img"));
                content.put("bstatus", sfpath.length() > 0 ? "1" : "0");
                content.put("sfpath", sfpath);
                return Reply.appdefault(1, "", content).toString();
            }
        });

        // 保存资料（POST）：身份证号设过就不再改；user_img 头像，img1/img2 身份证正反面
        b.register("Appdefault/editusers", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject user = b.store().find("users", "id", r.param("uid"));
                if (user == null) {
                    return Reply.appdefault(0, "用户不存在", "").toString();
                }
                if (r.param("nickname").length() == 0 || r.param("province").length() == 0) {
                    return Reply.appdefault(0, "资料不完整", "").toString();
                }
                for (String key : new String[]{"nickname", "realname", "province", "city", "town"}) {
                    user.put(key, r.param(key));
                }
                if (user.optString("idno").length() == 0) {
                    user.put("idno", r.param("idno"));
                }
                if (r.param("user_img").length() > 0) {
                    user.put("user_img", Backend.uploadUrl(r.param("user_img")));
                }
                for (int type = 1; type <= 2; type++) {
                    String file = r.param("img" + type);
                    if (file.length() > 0) {
                        JSONObject photo = new JSONObject();
                        photo.put("id", b.store().nextId("idphotos"));
                        photo.put("uid", user.getInt("id"));
                        photo.put("type", String.valueOf(type));
                        photo.put("path", Backend.uploadUrl(file));
                        photo.put("addtime", Backend.today());
                        b.store().insert("idphotos", photo);
                    }
                }
                return Reply.appdefault(1, "保存成功", "").toString();
            }
        });

        // 消息列表：type 2 未读，3 已读，空为全部；新的在前，每页 10 条，没有时 []
        b.register("Appdefault/newscenters", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                List<JSONObject> rows = messages(b, r.param("uid"), r.param("type"));
                int page = Math.max(1, parseInt(r.param("page")));
                JSONArray content = new JSONArray();
                for (int i = (page - 1) * PAGE; i < Math.min(rows.size(), page * PAGE); i++) {
                    JSONObject row = new JSONObject();
                    row.put("id", String.valueOf(rows.get(i).opt("id")));
                    row.put("add_time", rows.get(i).optString("add_time"));
                    row.put("title", rows.get(i).optString("title"));
                    content.put(row);
                }
                return Reply.appdefault(1, "", content).toString();
            }
        });

        // 删除自己的一条消息；app 弹出 content
        b.register("Appdefault/delnewscenter", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject message = message(b, r);
                if (message == null) {
                    return Reply.appdefault(0, "消息不存在", "删除失败，消息不存在").toString();
                }
                b.store().table("newscenter").remove(message);
                return Reply.appdefault(1, "删除成功", "删除成功").toString();
            }
        });

        // 消息详情，读过即标为已读
        b.register("Appdefault/newsinfo", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject message = message(b, r);
                if (message == null) {
                    return Reply.appdefault(0, "消息不存在", "").toString();
                }
                message.put("is_read", 1);
                JSONObject content = new JSONObject();
                for (String key : new String[]{"id", "title", "content", "add_time"}) {
                    content.put(key, message.get(key));
                }
                return Reply.appdefault(1, "", content).toString();
            }
        });

        // 资讯中心：全部资讯，新的在前，每条带它的分类
        b.register("Appdefault/userzixun", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                List<JSONObject> rows = new ArrayList<JSONObject>(b.store().table("news"));
                Collections.reverse(rows);
                JSONArray newsinfo = new JSONArray();
                for (JSONObject news : rows) {
                    JSONObject type = b.store().find("newstypes", "id", news.opt("cid"));
                    JSONObject item = new JSONObject(news.toString());
                    item.put("newstype", type == null ? new JSONObject("{id:0,type_name:''}") : type);
                    newsinfo.put(item);
                }
                JSONObject content = new JSONObject();
                content.put("id", 0);
                content.put("type_name", "全部");
                content.put("newsinfo", newsinfo);
                return Reply.appdefault(1, "", content).toString();
            }
        });

        // 意见反馈
        b.register("Appdefault/feedback", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                if (b.store().find("users", "id", r.param("uid")) == null) {
                    return Reply.appdefault(0, "用户不存在", "").toString();
                }
                if (r.param("typename").length() == 0 || r.param("content").length() == 0) {
                    return Reply.appdefault(0, "请填写标题和内容", "").toString();
                }
                JSONObject row = new JSONObject();
                row.put("id", b.store().nextId("feedbacks"));
                row.put("uid", Integer.parseInt(r.param("uid")));
                row.put("typename", r.param("typename"));
                row.put("content", r.param("content"));
                row.put("addtime", Backend.today());
                b.store().insert("feedbacks", row);
                return Reply.appdefault(1, "提交成功，感谢您的反馈", "").toString();
            }
        });

        // 线下转账的收款账户；回复 status/info/data
        b.register("Appdefault/zhuanbank", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject account = b.store().find("zhuanbank", "id", 1);
                if (account == null) {
                    return Reply.diancan(0, "暂无收款账户", "").toString();
                }
                return Reply.diancan(1, "", account).toString();
            }
        });

        // 提交转账凭证（POST，bank_img 为凭证照片），待审核
        b.register("Appdefault/zhuanadd", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                JSONObject user = b.store().find("users", "id", r.param("uid"));
                BigDecimal price = amount(r.param("bank_price"));
                String refusal = user == null ? "用户不存在"
                        : price == null ? "转账金额不正确"
                        : r.param("bank").length() == 0 || r.param("bank_num").length() == 0
                        || r.param("bank_name").length() == 0 ? "请填写转账银行、卡号和户名"
                        : r.param("bank_img").length() == 0 ? "请上传转账凭证" : null;
                if (refusal != null) {
                    return Reply.diancan(0, refusal, "").toString();
                }
                JSONObject row = new JSONObject();
                row.put("id", String.valueOf(b.store().nextId("transfers")));
                row.put("uid", user.getInt("id"));
                for (String key : new String[]{"bank", "bank_num", "bank_name", "remark"}) {
                    row.put(key, r.param(key));
                }
                row.put("bank_price", price.setScale(2, RoundingMode.HALF_UP).toPlainString());
                row.put("bank_img", Backend.uploadUrl(r.param("bank_img")));
                row.put("status", "待审核");
                row.put("addtime", Backend.today());
                b.store().insert("transfers", row);
                return Reply.diancan(1, "提交成功，请等待审核", "").toString();
            }
        });

        // 我的转账记录，新的在前，每页 10 条；没有时 []
        b.register("Appdefault/zhuanlist", new Endpoint() {
            @Override
            public String handle(Request r) throws Exception {
                if (b.store().find("users", "id", r.param("uid")) == null) {
                    return Reply.diancan(0, "用户不存在", "").toString();
                }
                List<JSONObject> rows = new ArrayList<JSONObject>();
                for (JSONObject row : b.store().table("transfers")) {
                    if (String.valueOf(row.opt("uid")).equals(r.param("uid"))) {
                        rows.add(0, row);
                    }
                }
                int page = Math.max(1, parseInt(r.param("currentpage")));
                JSONArray data = new JSONArray();
                for (int i = (page - 1) * PAGE; i < Math.min(rows.size(), page * PAGE); i++) {
                    data.put(rows.get(i));
                }
                return Reply.diancan(1, "", data).toString();
            }
        });
    }

    /** 资料页共有的字段 */
    private static JSONObject profile(JSONObject user) throws Exception {
        JSONObject content = new JSONObject();
        content.put("id", user.getInt("id"));
        for (String key : new String[]{"nickname", "phone", "idno", "realname", "province", "city", "town"}) {
            content.put(key, user.optString(key));
        }
        return content;
    }

    /** 用户的消息，新的在前；type 2 未读，3 已读，其他为全部 */
    private static List<JSONObject> messages(Backend b, String uid, String type) {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject row : b.store().table("newscenter")) {
            boolean read = row.optInt("is_read") == 1;
            if (String.valueOf(row.opt("uid")).equals(uid)
                    && !(type.equals("2") && read) && !(type.equals("3") && !read)) {
                rows.add(0, row);
            }
        }
        return rows;
    }

    /** 请求里 id 指的、属于 uid 的消息，没有则 null */
    private static JSONObject message(Backend b, Request r) {
        for (JSONObject row : b.store().table("newscenter")) {
            if (String.valueOf(row.opt("id")).equals(r.param("id"))
                    && String.valueOf(row.opt("uid")).equals(r.param("uid"))) {
                return row;
            }
        }
        return null;
    }

    private static BigDecimal amount(String text) {
        try {
            BigDecimal value = new BigDecimal(text);
            return value.signum() > 0 ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 1;
        }
    }
}
