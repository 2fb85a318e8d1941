// Stand-in for the app's backend server: its routing table.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer.Account;
import stubserver.StubServer.Env;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Raw;
import stubserver.StubServer.Req;

/**
 * The stand-in server's routing table: "VERB path" (numbers in the path as "*"), or
 * "VERB segment:path" where two bases share a path.
 */
final class Routes {

    interface Route {
        Object run(Req q) throws Exception;
    }

    private final StubServer s;
    private final Map<String, Route> table = new HashMap<>();

    Routes(StubServer s) {
        this.s = s;
        user();
        community();
        content();
        shop();
    }

    private void on(String key, Route r) {
        table.put(key, r);
    }

    Object dispatch(Req q) throws Exception {
        if (q.seg.isEmpty() && q.method.equals("POST")) return upload(q);
        if (q.method.equals("GET") && q.seg.matches("files|img|pages|web|share|media")) return file(q);
        if (!StubServer.SEGMENTS.contains(q.seg)) throw new Fail(404, "没有该接口");
        String key = q.method + " " + q.path.replaceAll("(?<=^|/)-?\\d+(?=/|$)", "*");
        Route r = table.get(q.method + " " + q.seg + ":" + key.substring(q.method.length() + 1));
        if (r == null) r = table.get(key);
        if (r == null) throw new Fail(404, "没有该接口");
        return r.run(q);
    }

    private String part(Req q, int i) {
        return q.path.split("/")[i];
    }

    // ---------------------------------------------------------------- accounts

    private void user() {
        // register / forget: a phone alone asks for the captcha picture, the full form is checked
        Route form = q -> {
            boolean reg = q.path.equals("register");
            if (q.p("password") == null && q.p("code") == null) {
                String phone = q.p("phone");
                if (phone == null || phone.trim().isEmpty())
                    return new Raw(400, "application/json", "{\"status\":400,\"info\":\"请输入手机号\"}".getBytes(StandardCharsets.UTF_8));
                String code = String.format("%04d", s.random.nextInt(10000));
                s.captcha.put(phone.trim(), code);
                System.out.println("[stub server] captcha for " + phone + ": " + code);
                return new Raw(200, "image/png", s.captchaPng(code));
            }
            String phone = q.need("phone", "请输入手机号");
            String habit = q.need("habit", "请输入最爱的运动");
            String password = q.need("password", "请输入密码");
            if (!q.need("code", "请输入验证码").equalsIgnoreCase(s.captcha.get(phone))) throw new Fail(400, "验证码错误");
            Account a = s.accounts.get(phone);
            if (reg) {
                if (a != null) throw new Fail(400, "该手机号已注册");
                a = new Account();
                a.userId = s.newId();
                a.phone = phone;
                a.habit = habit;
                a.name = "学员" + phone.substring(Math.max(0, phone.length() - 4));
                a.pic = s.host() + "img/avatar.png";
                s.accounts.put(phone, a);
            } else if (a == null) {
                throw new Fail(400, "该手机号尚未注册");
            } else if (!habit.equals(a.habit)) {
                throw new Fail(400, "最爱的运动不正确");
            }
            a.password = password;
            s.captcha.remove(phone);
            return new Env(reg ? "注册成功" : "密码修改成功", null);
        };
        on("POST register", form);
        on("POST forget", form);
        on("POST login", q -> {
            Account a = s.accounts.get(q.need("phone", "请输入手机号"));
            String password = q.need("password", "请输入密码");
            if (a == null) throw new Fail(2, "该手机号尚未注册");
            if (!password.equalsIgnoreCase(a.password)) throw new Fail(400, "密码错误");
            s.login(a);
            return new Env("登录成功", userInfo(a));
        });
        on("GET info", q -> userInfo(q.user()));
        on("PUT info", q -> {
            Account a = q.user();
            if (q.p("name") != null) a.name = q.need("name", "昵称不能为空");
            if (q.p("desc") != null) a.desc = q.p("desc");
            if (q.p("pic") != null) a.pic = q.p("pic");
            a.sex = q.i("sex", a.sex);
            return new Env("修改成功", null);
        });
        on("GET logout", q -> {
            q.user().token = null;
            return new Env("退出登录成功", null);
        });
        on("GET cancel", q -> {
            s.accounts.remove(q.user().phone);
            return new Env("注销账号成功", null);
        });
        on("POST token", q -> {
            q.user();
            JsonObject t = new JsonObject();
            t.addProperty("token", s.upToken);
            return t;
        });
        on("POST feedback", q -> {
            JsonObject f = new JsonObject();
            f.addProperty("content", q.need("content", "请输入反馈内容"));
            f.addProperty("userId", q.acc == null ? 0 : q.acc.userId);
            f.addProperty("createTime", StubServer.now());
            s.feedback.add(f);
            return new Env("反馈成功，感谢您的建议", null);
        });
        // exam scores and the free-use count
        on("POST achievement", q -> {
            Account a = q.user();
            JsonObject r = new JsonObject();
            r.addProperty("id", s.newId());
            r.addProperty("userId", a.userId);
            r.addProperty("score", q.i("score", 0));
            r.addProperty("time", q.i("time", 0));
            r.addProperty("type", q.i("type", 2));
            r.addProperty("softwareType", q.i("softwareType", 1));
            r.addProperty("createTime", StubServer.now());
            s.scores.add(r);
            return new Env("提交成功", null);
        });
        on("GET achievement", q -> {
            Account a = q.user();
            JsonArray list = new JsonArray();
            for (int i = s.scores.size() - 1; i >= 0; i--) {
                JsonObject r = s.scores.get(i).getAsJsonObject();
                if (r.get("userId").getAsInt() == a.userId && match(r, q, "softwareType", "type")) list.add(r);
            }
            return wrap(list, q);
        });
        on("GET restrict", q -> {
            Account a = q.user();
            JsonObject l = new JsonObject();
            l.addProperty("num", a.used);
            l.addProperty("type", 1);
            l.addProperty("applyType", q.i("applyType", 4));
            JsonArray list = new JsonArray();
            list.add(l);
            return list;
        });
        on("POST restrict", q -> {
            Account a = q.user();
            a.used = Math.max(a.used, q.i("num", 0));
            return new Env("成功", null);
        });
    }

    JsonObject userInfo(Account a) {
        JsonObject u = new JsonObject();
        u.addProperty("userId", a.userId);
        u.addProperty("phone", a.phone);
        u.addProperty("name", a.name);
        u.addProperty("pic", a.pic);
        u.addProperty("desc", a.desc == null ? "" : a.desc);
        u.addProperty("sex", a.sex);
        u.addProperty("token", a.token);
        return u;
    }

    // ---------------------------------------------------------------- community

    private void community() {
        on("GET topic", q -> topics(q, false));
        on("GET topic/self", q -> topics(q, true));
        on("GET topic/total", q -> String.valueOf(s.topics.size()));
        on("POST topic", q -> {
            Account a = q.user();
            String content = q.p("content") == null ? "" : q.p("content").trim();
            JsonArray img = new JsonArray();
            if (q.body.get("imgUrl") != null && q.body.get("imgUrl").isJsonArray())
                for (JsonElement e : q.body.getAsJsonArray("imgUrl"))
                    img.add(e.getAsString().startsWith("http") ? e.getAsString() : s.host() + "files/" + e.getAsString());
            if (content.isEmpty() && img.size() == 0) throw new Fail(400, "请填写完成再发表");
            JsonObject t = new JsonObject();
            t.addProperty("id", s.newId());
            t.addProperty("userId", a.userId);
            t.addProperty("userName", a.name);
            t.addProperty("userImg", a.pic);
            int type = q.i("type", 1);
            t.addProperty("type", type == 2 || type == 4 ? type : 1);
            t.addProperty("stateType", 1);
            t.addProperty("content", content);
            t.add("img", img);
            for (String k : new String[]{"urlImg", "urlTitle", "url"}) t.addProperty(k, "");
            t.addProperty("createTime", StubServer.now());
            t.addProperty("likeNum", 0);
            t.addProperty("replyNum", 0);
            t.addProperty("exposureNum", 0);
            s.topics.add(t);
            return new Env("发表成功", null);
        });
        on("DELETE topic", q -> {
            Account a = q.user();
            JsonElement ids = q.body.get("id");
            if (ids == null) throw new Fail(400, "请选择要删除的动态");
            JsonArray list = ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray();
            if (!ids.isJsonArray()) list.add(ids);
            for (JsonElement id : list) {
                JsonObject t = find(s.topics, id.getAsInt());
                if (t == null || t.get("userId").getAsInt() != a.userId) throw new Fail(400, "只能删除自己的动态");
                s.topics.remove(t);
            }
            return new Env("删除成功", null);
        });
        // likes: type 3 a topic, 2 a comment; status 2 like, 1 cancel
        on("PUT topic", q -> {
            Account a = q.user();
            int type = q.i("type", 3), id = q.i("id", 0);
            JsonObject t = find(type == 2 ? s.comments : s.topics, id);
            if (t == null) throw new Fail(400, "内容不存在");
            String mark = "like" + type + ":" + id + ":" + a.userId;
            boolean like = q.i("status", 2) == 2;
            if (like ? s.marks.add(mark) : s.marks.remove(mark))
                t.addProperty("likeNum", t.get("likeNum").getAsInt() + (like ? 1 : -1));
            return new Env(like ? "点赞成功" : "取消点赞", null);
        });
        on("PUT topic/show", q -> {
            JsonObject t = find(s.topics, q.i("topicId", 0));
            if (t == null) throw new Fail(400, "动态不存在");
            t.addProperty("exposureNum", t.get("exposureNum").getAsInt() + 1);
            return new Env("成功", null);
        });
        on("GET topic/comment", q -> {
            JsonArray list = new JsonArray();
            int topicId = q.i("topicId", 0);
            for (int i = s.comments.size() - 1; i >= 0; i--) {
                JsonObject c = s.comments.get(i).getAsJsonObject();
                if (c.get("topicId").getAsInt() != topicId) continue;
                c = c.deepCopy();
                c.addProperty("isLike", liked(q, "like2:", c) ? 2 : 1);
                JsonArray shown = new JsonArray();
                for (JsonElement r : s.replies)
                    if (r.getAsJsonObject().get("topicCommentId").getAsInt() == c.get("id").getAsInt() && shown.size() < 2)
                        shown.add(r);
                c.add("topicCommentReplyList", shown);
                list.add(c);
            }
            return wrap(list, q);
        });
        on("POST topic/comment", q -> {
            Account a = q.user();
            JsonObject t = find(s.topics, q.i("topicId", 0));
            if (t == null) throw new Fail(400, "动态不存在");
            JsonObject c = new JsonObject();
            c.addProperty("id", s.newId());
            c.addProperty("topicId", t.get("id").getAsInt());
            by(c, a, "user");
            c.addProperty("content", q.need("content", "请输入评论内容"));
            c.addProperty("createTime", StubServer.now());
            c.addProperty("likeNum", 0);
            c.addProperty("replyNum", 0);
            s.comments.add(c);
            t.addProperty("replyNum", t.get("replyNum").getAsInt() + 1);
            return new Env("评论成功", null);
        });
        on("GET topic/comment/reply", q -> {
            JsonArray list = new JsonArray();
            for (JsonElement r : s.replies)
                if (r.getAsJsonObject().get("topicCommentId").getAsInt() == q.i("topicCommentId", 0)) list.add(r);
            return wrap(list, q);
        });
        on("POST topic/comment/reply", q -> {
            Account a = q.user();
            JsonObject c = find(s.comments, q.i("topicCommentId", 0));
            if (c == null) throw new Fail(400, "评论不存在");
            JsonObject r = new JsonObject();
            r.addProperty("id", s.newId());
            r.addProperty("topicCommentId", c.get("id").getAsInt());
            r.addProperty("replyId", q.i("replyId", 0));
            r.addProperty("toUser", q.i("toUser", 0));
            by(r, a, "fromUser");
            r.addProperty("content", q.need("content", "请输入回复内容"));
            r.addProperty("createTime", StubServer.now());
            s.replies.add(r);
            c.addProperty("replyNum", c.get("replyNum").getAsInt() + 1);
            return new Env("回复成功", null);
        });
    }

    private Object topics(Req q, boolean self) {
        Account a = self ? q.user() : q.acc;
        String type = q.p("type");
        JsonArray list = new JsonArray();
        for (int i = s.topics.size() - 1; i >= 0; i--) {
            JsonObject t = s.topics.get(i).getAsJsonObject();
            if (self ? t.get("userId").getAsInt() != a.userId : type != null && !type.equals(t.get("type").getAsString())) continue;
            t = t.deepCopy();
            t.addProperty("isLike", liked(q, "like3:", t) ? 2 : 1);
            list.add(t);
        }
        return wrap(list, q);
    }

    private boolean liked(Req q, String kind, JsonObject o) {
        return q.acc != null && s.marks.contains(kind + o.get("id").getAsInt() + ":" + q.acc.userId);
    }

    private static void by(JsonObject o, Account a, String prefix) {
        o.addProperty(prefix + "Id", a.userId);
        o.addProperty(prefix + "Name", a.name);
        o.addProperty(prefix + "Img", a.pic);
    }

    // ---------------------------------------------------------------- courses, lives, links

    private void content() {
        JsonObject set = s.obj("settings"), courses = s.obj("courses"), live = s.obj("live"), links = s.obj("links");
        on("GET setting", q -> {
            JsonObject r = set.getAsJsonObject("setting").deepCopy();
            r.addProperty("endDateStr", String.valueOf(daysToExam(set.getAsJsonArray("examDays"))));
            return r;
        });
        on("GET getComputerLimit", q -> one(set.getAsJsonArray("limits"), q, "level"));
        on("GET getNewType", q -> one(set.getAsJsonArray("newTypes"), q, "softwareType").get("jumpType").getAsString());
        on("GET qq", q -> {
            JsonElement g = set.getAsJsonObject("groups").get(q.need("type", "缺少类型"));
            if (g == null) throw new Fail(400, "暂无群信息");
            return g;
        });
        on("GET customer", q -> set.get("customer"));
        on("GET computer2", q -> s.data.get("software"));
        on("GET banner", q -> filter(s.data.get("banners").getAsJsonArray(), q, "softwareType", "type"));
        on("GET link", q -> {
            String type = q.need("type", "缺少类型");
            JsonElement l = links.getAsJsonObject("links").get(type);
            if (l == null) throw new Fail(400, "暂无该链接");
            JsonObject r = new JsonObject();
            r.add(type, l);
            return r;
        });
        on("GET links", q -> wrap(filter(links.getAsJsonArray("videos"), q, "type"), q));
        on("PUT exposure/*", q -> {
            JsonObject l = find(links.getAsJsonArray("videos"), Integer.parseInt(part(q, 1)));
            if (l == null) throw new Fail(400, "视频不存在");
            l.addProperty("exposureNum", l.get("exposureNum").getAsInt() + 1);
            return new Env("成功", null);
        });
        on("GET video/*/*/*", q -> {
            q.query.put("type", part(q, 1));
            return sale(one(courses.getAsJsonArray("video"), q, "type"));
        });
        on("GET videolist/*/*/*", q -> {
            q.query.put("softwareType", part(q, 2));
            return filter(courses.getAsJsonArray("videolist"), q, "softwareType");
        });
        on("GET selectList", q -> filter(courses.getAsJsonArray("selectList"), q, "softwareType"));
        on("GET classification", q -> one(courses.getAsJsonArray("classification"), q, "softwareType"));
        on("GET videoCourseInfo", q -> one(courses.getAsJsonArray("videoCourseInfo"), q, "softwareType"));
        on("GET updateExamInfo", q -> {
            JsonObject v = one(courses.getAsJsonArray("videoCourseInfo"), q, "softwareType");
            v.addProperty("studyNum", v.get("studyNum").getAsInt() + 1);
            return "成功";
        });
        // a paper's question for each type: the data holds one pattern per software and type
        on("GET newoperation", q -> {
            JsonObject v = one(courses.getAsJsonArray("videoCourseInfo"), q, "softwareType");
            int num = q.i("num", 0);
            if (num < 1 || num > v.get("num").getAsInt()) throw new Fail(400, "暂无该套试题");
            JsonObject o = one(courses.getAsJsonArray("operations"), q, "softwareType", "type").deepCopy();
            for (String k : new String[]{"title", "url", "videoUrl"})
                o.addProperty(k, o.get(k).getAsString().replace("{num}", String.valueOf(num)));
            return o;
        });
        on("GET operation", q -> {
            JsonObject r = new JsonObject();
            for (JsonElement e : filter(courses.getAsJsonArray("examVideos"), q, "level")) {
                String t = e.getAsJsonObject().get("type").getAsString();
                if (q.i("type", -1) != -1 && !t.equals(q.p("type"))) continue;
                if (!r.has(t)) r.add(t, new JsonArray());
                r.getAsJsonArray(t).add(e);
            }
            return r;
        });
        on("GET operation/*", q -> {
            JsonObject v = find(courses.getAsJsonArray("examVideos"), Integer.parseInt(part(q, 1)));
            if (v == null) throw new Fail(400, "暂无该试题");
            return v;
        });
        on("GET comment", q -> {
            JsonArray list = new JsonArray();
            for (int i = s.evaluations.size() - 1; i >= 0; i--)
                if (match(s.evaluations.get(i).getAsJsonObject(), q, "softwareType", "type")) list.add(s.evaluations.get(i));
            return wrap(list, q);
        });
        on("POST comment", q -> {
            Account a = q.user();
            JsonObject c = new JsonObject();
            c.addProperty("softwareType", q.i("softwareType", 1));
            c.addProperty("type", q.need("type", "缺少课程类型"));
            c.addProperty("userName", a.name);
            c.addProperty("userPic", a.pic);
            c.addProperty("content", q.need("content", "请输入评价内容"));
            c.addProperty("evaluate", Math.max(1, Math.min(5, q.i("evaluate", 5))));
            c.addProperty("createTime", StubServer.now());
            s.evaluations.add(c);
            return new Env("评价成功", null);
        });
        // live courses (newlive is asked with appType) and their lessons
        on("GET newlive", q -> sale(one(live.getAsJsonArray("courses"), q, "softwareType", "type")));
        on("GET live/*", q -> lesson(Integer.parseInt(part(q, 1))));
        on("GET free:live/*", q -> freeLive(q, Integer.parseInt(part(q, 1))));
        on("GET live/*/*", q -> {
            JsonObject l = part(q, 2).equals("4") ? find(live.getAsJsonArray("free"), Integer.parseInt(part(q, 1)))
                    : lesson(Integer.parseInt(part(q, 1)));
            if (l == null) throw new Fail(400, "直播不存在");
            return l.get("online").getAsString();
        });
        on("PUT live/*/*", q -> {
            if (q.user().userId != 1) throw new Fail(400, "没有开播权限");
            lesson(Integer.parseInt(part(q, 1))).addProperty("isLive", part(q, 2).equals("1") ? 5 : 3);
            return new Env("成功", null);
        });
        on("GET free:live", q -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : live.getAsJsonArray("free")) list.add(freeLive(q, e.getAsJsonObject().get("id").getAsInt()));
            return page(list, q);
        });
        on("POST appointment", q -> {
            Account a = q.user();
            int id = q.p("liveId") != null ? q.i("liveId", 0) : q.i("id", 0);
            JsonObject l = find(live.getAsJsonArray("free"), id);
            if (l == null) throw new Fail(400, "直播不存在");
            if (l.get("liveStatus").getAsInt() != 1) throw new Fail(400, "该直播不可预约");
            if (s.marks.add("live:" + id + ":" + a.userId))
                l.addProperty("attentionNum", l.get("attentionNum").getAsInt() + 1);
            return new Env("预约成功", null);
        });
    }

    private JsonObject lesson(int id) {
        for (JsonElement c : s.obj("live").getAsJsonArray("courses"))
            for (JsonElement b : c.getAsJsonObject().getAsJsonArray("course")) {
                JsonObject l = find(b.getAsJsonObject().getAsJsonArray("liveList"), id);
                if (l != null) return l;
            }
        throw new Fail(400, "直播不存在");
    }

    private JsonObject freeLive(Req q, int id) {
        JsonObject l = find(s.obj("live").getAsJsonArray("free"), id);
        if (l == null) throw new Fail(400, "直播不存在");
        l = l.deepCopy();
        l.addProperty("isAttention", q.acc != null && s.marks.contains("live:" + id + ":" + q.acc.userId) ? 1 : 2);
        return l;
    }

    /** A price offer runs from the start of today (plus "startDays") for its "days"; now is the server clock. */
    private JsonObject sale(JsonObject o) {
        o = o.deepCopy();
        if (o.has("days")) {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar c = Calendar.getInstance();
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            if (o.has("startDays")) c.add(Calendar.DAY_OF_MONTH, o.get("startDays").getAsInt());
            o.addProperty("startTime", f.format(c.getTime()));
            c.add(Calendar.DAY_OF_MONTH, o.get("days").getAsInt());
            o.addProperty("stopTime", f.format(c.getTime()));
            o.addProperty("now", StubServer.now());
        }
        return o;
    }

    private static int daysToExam(JsonArray monthDays) {
        Calendar today = Calendar.getInstance();
        long best = Long.MAX_VALUE;
        for (JsonElement md : monthDays)
            for (int y = 0; y < 2; y++) {
                try {
                    Date d = new SimpleDateFormat("yyyy-MM-dd").parse((today.get(Calendar.YEAR) + y) + "-" + md.getAsString());
                    long days = (d.getTime() - today.getTimeInMillis()) / 86400000L + 1;
                    if (days >= 0 && days < best) best = days;
                } catch (java.text.ParseException e) {
                    throw new IllegalStateException(e);
                }
            }
        return (int) best;
    }

    // ---------------------------------------------------------------- products, coupons, orders

    private void shop() {
        JsonObject p = s.obj("products");
        on("GET type", q -> one(p.getAsJsonArray("products"), q, "softwareType", "type"));
        on("GET sale", q -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : filter(p.getAsJsonArray("sale"), q, "softwareType")) list.add(sale(e.getAsJsonObject()));
            return list;
        });
        on("GET recommend", q -> one(p.getAsJsonArray("recommend"), q, "softwareType"));
        on("GET newProduct", q -> filter(p.getAsJsonArray("specials"), q, "softwareType"));
        // the coupon on offer: the first one this user has not received yet
        on("GET discount", q -> {
            Account a = q.user();
            for (JsonElement e : p.getAsJsonArray("coupons"))
                if (!s.marks.contains("coupon:" + e.getAsJsonObject().get("id").getAsInt() + ":" + a.userId)) return e;
            return null;
        });
        on("POST house", q -> {
            Account a = q.user();
            JsonObject c = find(p.getAsJsonArray("coupons"), q.i("id", 0));
            if (c == null) throw new Fail(400, "优惠券不存在");
            if (!s.marks.add("coupon:" + c.get("id").getAsInt() + ":" + a.userId)) throw new Fail(400, "您已领取过该优惠券");
            return new Env("领取成功", null);
        });
        // my coupons by status: 1 unused, 2 used (never: orders stay unpaid), 3 expired
        on("GET house", q -> {
            Account a = q.user();
            JsonArray list = new JsonArray();
            for (JsonElement e : p.getAsJsonArray("coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (s.marks.contains("coupon:" + c.get("id").getAsInt() + ":" + a.userId) && q.i("status", 1) == (c.has("expired") ? 3 : 1))
                    list.add(c);
            }
            return list;
        });
        // no paid status: an account has no qualification unless test code set its vip flag
        on("GET qualifications", q -> {
            JsonArray list = new JsonArray();
            if (q.user().vip)
                for (int level : new int[]{12, 8, 5, 6})
                    for (int type = 1; type <= 9; type++) {
                        JsonObject v = new JsonObject();
                        v.addProperty("type", type);
                        v.addProperty("level", level);
                        list.add(v);
                    }
            return list;
        });
        on("GET function", q -> q.user().vip ? filter(p.getAsJsonArray("specials"), q, "softwareType") : new JsonArray());
        on("POST order", q -> {
            Account a = q.user();
            JsonObject o = new JsonObject();
            o.addProperty("id", s.newId());
            o.addProperty("orderNo", "SO" + System.currentTimeMillis());
            o.addProperty("userId", a.userId);
            o.addProperty("productId", q.i("productId", 0));
            o.addProperty("buyType", q.p("buyType"));
            JsonObject product = find(p.getAsJsonArray("products"), q.i("productId", 0));
            String name = q.p("name") == null ? "" : q.p("name").trim();
            o.addProperty("name", !name.isEmpty() ? name : product != null ? product.get("name").getAsString() : "课程订单");
            o.addProperty("status", 1);
            o.addProperty("createTime", StubServer.now());
            s.orders.add(o);
            return new Env("订单已创建，待支付", o.get("orderNo").getAsString());
        });
        on("GET order", q -> {
            Account a = q.user();
            JsonArray list = new JsonArray();
            for (JsonElement e : s.orders) if (e.getAsJsonObject().get("userId").getAsInt() == a.userId) list.add(e);
            return wrap(list, q);
        });
        on("POST order/activation", q -> {
            q.user();
            q.need("code", "请输入激活码");
            throw new Fail(400, "激活码无效");
        });
    }

    // ---------------------------------------------------------------- files

    /** The Qiniu SDK's form upload: multipart token, key, file. */
    private Object upload(Req q) {
        String ct = q.contentType;
        int b = ct.indexOf("boundary=");
        if (b < 0) return qiniuError(400, "not a form upload");
        String boundary = "--" + ct.substring(b + 9).replace("\"", "");
        String body = new String(q.raw, StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new HashMap<>();
        for (String partText : body.split(java.util.regex.Pattern.quote(boundary))) {
            int h = partText.indexOf("\r\n\r\n");
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(partText);
            if (h < 0 || !m.find() || m.start() > h) continue;
            String v = partText.substring(h + 4);
            fields.put(m.group(1), v.endsWith("\r\n") ? v.substring(0, v.length() - 2) : v);
        }
        // This stub compares the token with one fixed string, while Qiniu checks an upload token's
        // signature and expiry.
        if (!s.upToken.equals(fields.get("token"))) return qiniuError(401, "invalid token");
        if (fields.get("file") == null) return qiniuError(400, "file is missing");
        byte[] bytes = fields.get("file").getBytes(StandardCharsets.ISO_8859_1);
        // This hash is an MD5 hex digest, not Qiniu's etag. It also becomes the key when the form
        // sends none, as Qiniu does with its etag by default.
        String hash = StubServer.md5(bytes);
        String key = fields.get("key") != null ? new String(fields.get("key").getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : hash;
        s.files.put(key, bytes);
        JsonObject r = new JsonObject();
        r.addProperty("key", key);
        r.addProperty("hash", hash);
        return new Raw(200, "application/json", r.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Raw qiniuError(int code, String error) {
        JsonObject r = new JsonObject();
        r.addProperty("error", error);
        return new Raw(code, "application/json", r.toString().getBytes(StandardCharsets.UTF_8));
    }

    private Object file(Req q) {
        String name = q.path;
        switch (q.seg) {
            case "files":
                byte[] f = s.files.get(name);
                if (f == null) break;
                return new Raw(200, name.endsWith(".png") ? "image/png" : "image/jpeg", f);
            case "img":
                return new Raw(200, "image/png", StubServer.picture(name));
            case "pages":
            case "web":
            case "share":
                JsonElement page = s.obj("pages").get(q.seg.equals("share") ? "share" : name);
                if (page == null) break;
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                        + "</head><body>" + page.getAsString() + "</body></html>";
                return new Raw(200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
        }
        return new Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- json

    /** true when each key the request names matches the item's value (items without it match). */
    private static boolean match(JsonObject o, Req q, String... keys) {
        for (String k : keys) {
            String v = q.p(k);
            if (v != null && !v.isEmpty() && o.has(k) && !o.get(k).getAsString().equals(v)) return false;
        }
        return true;
    }

    static JsonArray filter(JsonArray a, Req q, String... keys) {
        JsonArray r = new JsonArray();
        for (JsonElement e : a) if (match(e.getAsJsonObject(), q, keys)) r.add(e);
        return r;
    }

    static JsonObject one(JsonArray a, Req q, String... keys) {
        JsonArray r = filter(a, q, keys);
        if (r.size() == 0) throw new Fail(400, "暂无数据");
        return r.get(0).getAsJsonObject();
    }

    static JsonObject find(JsonArray a, int id) {
        for (JsonElement e : a) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    /** Page num (from 1) of size items. */
    static JsonArray page(JsonArray a, Req q) {
        int size = q.i("size", 10), from = (Math.max(1, q.i("num", 1)) - 1) * size;
        JsonArray r = new JsonArray();
        for (int i = from; i < a.size() && i < from + size; i++) r.add(a.get(i));
        return r;
    }

    /** A page of items as {"data": [...], "total": n}. */
    static JsonObject wrap(JsonArray all, Req q) {
        JsonObject o = new JsonObject();
        o.add("data", page(all, q));
        o.addProperty("total", all.size());
        return o;
    }
}
