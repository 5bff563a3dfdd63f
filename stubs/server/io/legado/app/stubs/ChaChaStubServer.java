// Stand-in for the app's own backend (ChaChaApi), which cannot be had here: a small in-process HTTP
// server on 127.0.0.1 for the tests and the start command. It answers the endpoints the client
// calls (POST /api/<name>, form or multipart) from its own in-memory storage, serves what was
// uploaded (/uploads/...), the files it holds (/files/...) and image codes (/api/imageCode).
// Codes it sends (e-mail, SMS, reset, image) are kept readable through lastCode()/imageCode().
package io.legado.app.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class ChaChaStubServer {

    public static class User {
        long id;
        String username, password, email, mobile, nickname, qq, signature, usertx, userbg;
        int sex;
        String signDate;
        long signDays, integral;
    }

    private static class Token {
        final long userId;
        long expiresAt;

        Token(long userId, long expiresAt) {
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final AtomicLong ids = new AtomicLong(1);
    private final Map<Long, User> users = new ConcurrentHashMap<>();
    private final Map<String, Token> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> imageCodes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Registration mode as appInfo's registration_code_switch: "0" plain, "1" image, "2" e-mail, "3" SMS. */
    public volatile String registerMode = "0";
    /** Lifetime of a new token. */
    public volatile long tokenMillis = 24 * 3600 * 1000L;
    /** The release that appInfo's updates_info announces (version, content, file under /files/), or null. */
    public volatile String[] update;
    /** Number of requests answered, by endpoint name. */
    public final Map<String, Integer> hits = new ConcurrentHashMap<>();

    public ChaChaStubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The last code sent to an e-mail address, a mobile number or (reset codes) a username. */
    public String lastCode(String address) {
        return codes.get(address);
    }

    public String imageCode(String imgid) {
        return imageCodes.get(imgid);
    }

    /** Puts a file that the stand-in serves under /files/name. */
    public String putFile(String name, String text) {
        files.put("/files/" + name, text.getBytes(StandardCharsets.UTF_8));
        return baseUrl() + "/files/" + name;
    }

    public byte[] file(String path) {
        return files.get(path);
    }

    /** Ends the life of every token the user holds, as the server does after a while. */
    public void expireTokens(String username) {
        for (Token t : tokens.values()) {
            User u = users.get(t.userId);
            if (u != null && u.username.equals(username)) t.expiresAt = 0;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/uploads/") || path.startsWith("/files/")) {
                byte[] body = files.get(path);
                if (body != null) ex.getResponseHeaders().set("ETag", "\"" + md5(new String(body, StandardCharsets.ISO_8859_1)) + "\"");
                send(ex, body == null ? 404 : 200, body == null ? new byte[0] : body, "application/octet-stream");
                return;
            }
            if (path.equals("/api/imageCode")) {
                String code = imageCodes.get(query(ex).getOrDefault("imgid", ""));
                if (code == null) {
                    send(ex, 404, new byte[0], "text/plain");
                } else {
                    send(ex, 200, ImageCodePicture.png(code), "image/png");
                }
                return;
            }
            if (!path.startsWith("/api/") || !"POST".equals(ex.getRequestMethod())) {
                send(ex, 404, new byte[0], "text/plain");
                return;
            }
            String name = path.substring(5);
            hits.merge(name, 1, Integer::sum);
            Map<String, String> form = new HashMap<>();
            Map<String, byte[]> parts = new HashMap<>();
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                Multipart.parse(body, type.substring(type.indexOf("boundary=") + 9), form, parts);
            } else {
                form.putAll(decode(new String(body, StandardCharsets.UTF_8)));
                if (!sign(form).equals(form.get("sign"))) {
                    reply(ex, 0, "签名错误", null);
                    return;
                }
            }
            answer(ex, name, form, parts);
        } catch (ApiError e) {
            reply(ex, 0, e.getMessage(), null);
        } catch (Exception e) {
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private static class ApiError extends RuntimeException {
        ApiError(String message) {
            super(message);
        }
    }

    private void answer(HttpExchange ex, String name, Map<String, String> f, Map<String, byte[]> parts) throws IOException {
        // Community posts
        if (community.answer(ex, name, f, parts)) return;
        switch (name) {
            case "appInfo": {
                JsonObject info = new JsonObject();
                info.addProperty("appid", 1);
                info.addProperty("appname", "stand-in");
                info.addProperty("registration_code_switch", registerMode);
                JsonObject ext = new JsonObject();
                for (String key : new String[]{"syxl", "dyxl", "ttsxl", "syurl"}) {
                    if (files.containsKey("/files/" + key + ".json")) ext.addProperty(key, baseUrl() + "/files/" + key + ".json");
                }
                info.add("app_exten_info", ext);
                if (update != null) {
                    JsonObject up = new JsonObject();
                    up.addProperty("update_version", update[0]);
                    up.addProperty("update_content", update[1]);
                    up.addProperty("update_url", "/files/" + update[2]);
                    info.add("updates_info", up);
                }
                info.addProperty("announcement_content", community.announcement);
                reply(ex, 1, "ok", info);
                return;
            }
            case "registrySet": {
                JsonObject set = new JsonObject();
                set.addProperty("mode", registerMode);
                reply(ex, 1, "ok", set);
                return;
            }
            case "login": {
                User u = byName(f.get("username"));
                if (u == null || !u.password.equals(md5(f.get("password")))) throw new ApiError("账号或密码错误");
                reply(ex, 1, "登录成功", loginUser(u));
                return;
            }
            case "register": {
                String username = required(f, "username", "请输入账号");
                String password = required(f, "password", "请输入密码");
                if (byName(username) != null) throw new ApiError("账号已存在");
                switch (registerMode) {
                    case "1":
                        checkCode(imageCodes.remove(String.valueOf(f.get("imgid"))), f.get("image"));
                        break;
                    case "2":
                        checkCode(codes.remove(required(f, "email", "请输入邮箱")), f.get("code"));
                        break;
                    case "3":
                        checkCode(codes.remove(required(f, "mobile", "请输入手机号")), f.get("mobile_code"));
                        break;
                    default:
                }
                User u = new User();
                u.id = ids.getAndIncrement();
                u.username = username;
                u.password = md5(password);
                u.email = f.get("email");
                u.mobile = f.get("mobile");
                users.put(u.id, u);
                reply(ex, 1, "注册成功", loginUser(u));
                return;
            }
            case "sendEmailCode":
                codes.put(required(f, "email", "请输入邮箱"), newCode());
                reply(ex, 1, "验证码已发送", null);
                return;
            case "sendMobileCode":
                codes.put(required(f, "mobile", "请输入手机号"), newCode());
                reply(ex, 1, "验证码已发送", null);
                return;
            case "sendRetrieveCode": {
                User u = byName(f.get("username"));
                if (u == null) throw new ApiError("账号不存在");
                codes.put(u.username, newCode());
                reply(ex, 1, "验证码已发送", null);
                return;
            }
            case "retrievePassword": {
                User u = byName(f.get("username"));
                if (u == null) throw new ApiError("账号不存在");
                checkCode(codes.get(u.username), f.get("code"));
                String password = required(f, "password", "请输入新密码");
                if (!password.equals(f.get("password2"))) throw new ApiError("两次密码不一致");
                codes.remove(u.username);
                u.password = md5(password);
                reply(ex, 1, "密码已重置", null);
                return;
            }
            case "imageCodeInfo": {
                String imgid = UUID.randomUUID().toString();
                imageCodes.put(imgid, newCode().substring(0, 4));
                JsonObject o = new JsonObject();
                o.addProperty("imgid", imgid);
                reply(ex, 1, "ok", o);
                return;
            }
            case "userInfo": {
                User me = session(f);
                String id = f.get("userid");
                User u = id == null || id.isEmpty() ? me : users.get(Long.parseLong(id));
                if (u == null) throw new ApiError("用户不存在");
                reply(ex, 1, "ok", personInfo(u, me));
                return;
            }
            case "modifyUserInfo": {
                User u = session(f);
                if (f.containsKey("nickname")) u.nickname = f.get("nickname");
                if (f.containsKey("sex")) u.sex = Integer.parseInt(f.get("sex"));
                if (f.containsKey("qq")) u.qq = f.get("qq");
                if (f.containsKey("signature")) u.signature = f.get("signature");
                if (f.containsKey("usertx")) u.usertx = f.get("usertx");
                if (f.containsKey("userbg")) u.userbg = f.get("userbg");
                reply(ex, 1, "修改成功", null);
                return;
            }
            case "changePassword": {
                User u = session(f);
                if (!u.password.equals(md5(f.get("oldpassword")))) throw new ApiError("原密码错误");
                u.password = md5(required(f, "password", "请输入新密码"));
                reply(ex, 1, "修改成功", null);
                return;
            }
            case "uploadAvatar":
            case "uploadBackgroundImage": {
                session(f);
                byte[] data = parts.get("file");
                if (data == null || data.length == 0) throw new ApiError("请选择图片");
                String path = "/uploads/" + UUID.randomUUID() + ".img";
                files.put(path, data);
                JsonObject o = new JsonObject();
                o.addProperty("url", path);
                reply(ex, 1, "上传成功", o);
                return;
            }
            // Community people and messages
            case "uploadImage":
                answer(ex, "uploadAvatar", f, parts);
                return;
            case "sendMsg":
            case "sendMessage": {
                User me = session(f);
                User to = users.get(Long.parseLong(required(f, "receiverid", "会话不存在")));
                if (to == null) throw new ApiError("用户不存在");
                String content = f.getOrDefault("content", ""), image = f.get("image_path");
                if (parts.get("file") != null) {
                    image = "/uploads/" + UUID.randomUUID() + ".img";
                    files.put(image, parts.get("file"));
                }
                if (content.trim().isEmpty() && (image == null || image.isEmpty())) throw new ApiError("请输入内容");
                messages.add(new Msg(ids.getAndIncrement(), me.id, to.id, content, image));
                reply(ex, 1, "发送成功", null);
                return;
            }
            case "getMsgLog":
            case "chatLog": {
                User me = session(f);
                long other = Long.parseLong(required(f, "userid", "会话不存在"));
                java.util.List<JsonElement> log = new java.util.ArrayList<>();
                synchronized (messages) {
                    for (int i = messages.size() - 1; i >= 0; i--) {
                        Msg m = messages.get(i);
                        if (m.from == other && m.to == me.id) m.read = true;
                        if ((m.from == other && m.to == me.id) || (m.from == me.id && m.to == other)) log.add(entry(m));
                    }
                }
                reply(ex, 1, "ok", page(log, f));
                return;
            }
            case "chatSessions": {
                User me = session(f);
                Map<Long, JsonObject> sessions = new java.util.LinkedHashMap<>();
                synchronized (messages) {
                    for (int i = messages.size() - 1; i >= 0; i--) {
                        Msg m = messages.get(i);
                        if (m.from != me.id && m.to != me.id) continue;
                        User other = users.get(m.from == me.id ? m.to : m.from);
                        JsonObject s = sessions.get(other.id);
                        if (s == null) {
                            s = personInfo(other, me);
                            s.addProperty("userid", other.id);
                            s.addProperty("msg_time", m.time);
                            s.addProperty("content", m.content);
                            s.addProperty("image_path", m.image);
                            s.addProperty("unread_quantity", 0);
                            sessions.put(other.id, s);
                        }
                        if (m.to == me.id && !m.read) s.addProperty("unread_quantity", s.get("unread_quantity").getAsInt() + 1);
                    }
                }
                reply(ex, 1, "ok", page(new java.util.ArrayList<>(sessions.values()), f).get("list"));
                return;
            }
            case "messageNotifications":
            case "getSystemMessages": {
                User me = session(f);
                java.util.List<JsonElement> list = new java.util.ArrayList<>();
                synchronized (notices) {
                    for (int i = notices.size() - 1; i >= 0; i--) {
                        JsonObject n = notices.get(i);
                        if (n.get("user_id").getAsLong() != me.id) continue;
                        if (name.equals("getSystemMessages")) n.addProperty("status", 1);
                        list.add(name.equals("getSystemMessages") ? new com.google.gson.JsonPrimitive(
                                n.get("title").getAsString() + "：" + n.get("content").getAsString() + "（" + n.get("time").getAsString() + "）") : n);
                    }
                }
                JsonObject pg = page(list, f);
                reply(ex, 1, "ok", name.equals("getSystemMessages") ? pg.get("list") : pg);
                return;
            }
            case "clearMessageNotification": {
                User me = session(f);
                notices.removeIf(n -> n.get("user_id").getAsLong() == me.id);
                reply(ex, 1, "已清空", null);
                return;
            }
            case "unreadMessageNotifications": {
                User me = session(f);
                long unread;
                synchronized (notices) {
                    unread = notices.stream().filter(n -> n.get("user_id").getAsLong() == me.id && n.get("status").getAsInt() == 0).count();
                }
                reply(ex, 1, "ok", new com.google.gson.JsonPrimitive(unread));
                return;
            }
            // Shop and VIP, a billing stand-in: an order stays unpaid (status 0) unless a test
            // has put the buyer's username into community.paid.
            case "shopProducts": {
                com.google.gson.JsonArray list = new com.google.gson.JsonArray();
                products.forEach(list::add);
                reply(ex, 1, "ok", list);
                return;
            }
            case "buyProduct": {
                User me = session(f);
                JsonObject product = products.stream().filter(p -> p.get("id").getAsString().equals(f.get("id"))).findFirst()
                        .orElseThrow(() -> new ApiError("商品不存在"));
                if (product.get("commodity_inventory").getAsLong() <= 0) throw new ApiError("库存不足");
                boolean paid = community.paid.contains(me.username);
                JsonObject order = new JsonObject();
                order.addProperty("id", shopIds.getAndIncrement());
                order.addProperty("order_number", "SO" + order.get("id").getAsLong());
                order.addProperty("product_name", product.get("product_name").getAsString());
                order.addProperty("product_type", product.get("type").getAsInt());
                order.addProperty("total_amount", product.get("commodity_price").getAsString());
                order.addProperty("status", paid ? 1 : 0);
                order.addProperty("username", me.username);
                order.addProperty("shop_id", product.get("id").getAsLong());
                order.addProperty("create_time", now());
                if (paid) {
                    order.addProperty("payment_time", now());
                    product.addProperty("commodity_inventory", product.get("commodity_inventory").getAsLong() - 1);
                }
                orders.add(0, order);
                JsonObject o = new JsonObject();
                o.addProperty("order_number", order.get("order_number").getAsString());
                o.addProperty("content", paid ? "支付成功" : "订单已创建，等待支付");
                reply(ex, 1, "ok", o);
                return;
            }
            case "shopOrders": {
                User me = session(f);
                java.util.List<JsonElement> list = new java.util.ArrayList<>();
                for (JsonObject o : orders) if (o.get("username").getAsString().equals(me.username)) list.add(o);
                reply(ex, 1, "ok", page(list, f));
                return;
            }
            case "onlineUsersPage":
            case "followListPage":
            case "fanList":
            case "searchUserPage": {
                User me = name.equals("onlineUsersPage") || name.equals("searchUserPage") ? viewer(f) : session(f);
                String keyword = f.getOrDefault("keyword", "");
                java.util.List<JsonElement> list = new java.util.ArrayList<>();
                for (User u : new java.util.TreeMap<>(users).values()) {
                    boolean in;
                    switch (name) {
                        case "onlineUsersPage": in = online(u); break;
                        case "followListPage": in = follows(me.id).contains(u.id); break;
                        case "fanList": in = follows(u.id).contains(me.id); break;
                        default: in = u.username.contains(keyword) || (u.nickname != null && u.nickname.contains(keyword));
                    }
                    if (in) list.add(personInfo(u, me));
                }
                reply(ex, 1, "ok", page(list, f));
                return;
            }
            case "followStatus": {
                User me = session(f);
                long other = Long.parseLong(required(f, "userid", "用户不存在"));
                JsonObject o = new JsonObject();
                o.addProperty("status", !follows(me.id).contains(other) ? 0 : follows(other).contains(me.id) ? 2 : 1);
                reply(ex, 1, "ok", o);
                return;
            }
            case "toggleFollowUser": {
                User me = session(f);
                User other = users.get(Long.parseLong(required(f, "userid", "用户不存在")));
                if (other == null) throw new ApiError("用户不存在");
                if (other.id == me.id) throw new ApiError("不能关注自己");
                if (follows(me.id).remove(other.id)) {
                    reply(ex, 1, "ok", new com.google.gson.JsonPrimitive("已取消关注"));
                } else {
                    follows(me.id).add(other.id);
                    notify(other.id, "新的粉丝", (me.nickname == null ? me.username : me.nickname) + " 关注了你");
                    reply(ex, 1, "ok", new com.google.gson.JsonPrimitive("关注成功"));
                }
                return;
            }
            case "signIn": {
                User u = session(f);
                String today = java.time.LocalDate.now().toString();
                if (today.equals(u.signDate)) throw new ApiError("今日已签到");
                u.signDays = java.time.LocalDate.now().minusDays(1).toString().equals(u.signDate) ? u.signDays + 1 : 1;
                u.signDate = today;
                u.integral += 10;
                JsonObject o = new JsonObject();
                o.addProperty("exp", u.integral);
                o.addProperty("continuity_days", u.signDays);
                o.addProperty("series_days", u.signDays);
                reply(ex, 1, "签到成功", o);
                return;
            }
            default:
                send(ex, 404, ("no endpoint " + name).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private User byName(String username) {
        for (User u : users.values()) if (u.username.equals(username)) return u;
        return null;
    }

    private User session(Map<String, String> f) {
        String token = f.get("usertoken");
        Token t = token == null ? null : tokens.get(token);
        if (t == null) throw new ApiError("请先登录");
        if (t.expiresAt < System.currentTimeMillis()) throw new ApiError("登录过期，请重新登录");
        return users.get(t.userId);
    }

    private JsonObject loginUser(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, new Token(u.id, System.currentTimeMillis() + tokenMillis));
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("username", u.username);
        o.addProperty("usertoken", token);
        o.addProperty("is_section_moderator", community.moderators.contains(u.username) ? 1 : 0);
        return o;
    }

    private JsonObject userInfo(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("username", u.username);
        o.addProperty("nickname", u.nickname);
        o.addProperty("sex", u.sex);
        o.addProperty("qq", u.qq);
        o.addProperty("signature", u.signature);
        o.addProperty("usertx", u.usertx);
        o.addProperty("userbg", u.userbg);
        o.addProperty("email", u.email);
        o.addProperty("mobile", u.mobile);
        o.addProperty("integral", u.integral);
        o.addProperty("sign_today", java.time.LocalDate.now().toString().equals(u.signDate));
        o.addProperty("continuity_days", u.signDays);
        return o;
    }

    private static String required(Map<String, String> f, String key, String message) {
        String v = f.get(key);
        if (v == null || v.trim().isEmpty()) throw new ApiError(message);
        return v;
    }

    private static void checkCode(String expected, String given) {
        if (expected == null || !expected.equalsIgnoreCase(given)) throw new ApiError("验证码错误");
    }

    private static String newCode() {
        return String.valueOf(100000 + (int) (Math.random() * 900000));
    }

    private void reply(HttpExchange ex, int code, String msg, JsonElement data) throws IOException {
        JsonObject o = new JsonObject();
        long timestamp = System.currentTimeMillis() / 1000;
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        o.addProperty("timestamp", timestamp);
        o.addProperty("sign", md5(timestamp + String.valueOf(data)));
        send(ex, 200, gson.toJson(o).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, body.length == 0 || head ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) out.write(body);
        }
    }

    private static Map<String, String> query(HttpExchange ex) {
        String q = ex.getRequestURI().getRawQuery();
        return q == null ? new HashMap<>() : decode(q);
    }

    private static Map<String, String> decode(String text) {
        Map<String, String> map = new HashMap<>();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            map.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    /** The client's sign: md5 of the fields but sign, sorted by name, as name=value joined by &. */
    static String sign(Map<String, String> form) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(form).entrySet()) {
            if (e.getKey().equals("sign")) continue;
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return md5(sb.toString());
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // Community posts: sections, posts, comments, likes, collections, follows, history, reports,
    // rewards, paid reading and moderation, kept in memory like the accounts.
    public final Community community = new Community();

    public class Community {
        public class Post {
            /** time orders the posts; created is the wall-clock time the post was made. */
            public long id, userId, section, subSection, readingPrice, views, time, created;
            public String title, content;
            public int sticky, popular, featured, status = 1;
            public final java.util.List<String> images = new java.util.ArrayList<>();
            public final java.util.Set<Long> likes = ConcurrentHashMap.newKeySet(), collects = ConcurrentHashMap.newKeySet(), unlocked = ConcurrentHashMap.newKeySet();
        }

        public class Comment {
            public long id, postId, userId, parentId, time, created;
            public String content;
            public int status = 1, top;
        }

        final Map<Long, JsonObject> sections = new java.util.LinkedHashMap<>();
        public final Map<Long, Post> posts = new ConcurrentHashMap<>();
        public final Map<Long, Comment> comments = new ConcurrentHashMap<>();
        final Map<Long, java.util.List<Long>> history = new ConcurrentHashMap<>();
        public final java.util.List<JsonObject> reports = new java.util.concurrent.CopyOnWriteArrayList<>();
        public final java.util.List<JsonObject> rewards = new java.util.concurrent.CopyOnWriteArrayList<>();
        /** Usernames of the section moderators. */
        public final java.util.Set<String> moderators = ConcurrentHashMap.newKeySet();
        /** appInfo's announcement. */
        public volatile String announcement = "欢迎来到社区，发帖请遵守社区规范。";
        /** Whether new posts and comments wait for a moderator before they show. */
        public volatile boolean reviewPosts, reviewComments;
        /** The billing stand-in: a paid post is unlocked only for the usernames a test puts here. */
        public final java.util.Set<String> paid = ConcurrentHashMap.newKeySet();

        Community() {
            long general = addSection("综合交流", 0, "聊聊读书与书源");
            addSection("书源分享", general, null);
            addSection("求助问答", general, null);
            addSection("站务公告", 0, "社区公告与反馈");
        }

        public long addSection(String name, long parent, String description) {
            JsonObject o = new JsonObject();
            long id = ids.getAndIncrement();
            o.addProperty("id", id);
            o.addProperty("section_name", name);
            o.addProperty("section_description", description);
            o.addProperty("parent", parent);
            sections.put(id, o);
            return id;
        }

        /** Adds a post as the user would publish it; answers its id. */
        public long addPost(String username, String title, String content, long section) {
            Post p = new Post();
            p.id = ids.getAndIncrement();
            p.userId = byName(username).id;
            p.title = title;
            p.content = content;
            place(p, section);
            p.time = System.nanoTime();
            p.created = System.currentTimeMillis();
            p.status = reviewPosts && !moderators.contains(username) ? 0 : 1;
            posts.put(p.id, p);
            return p.id;
        }

        private void place(Post p, long section) {
            JsonObject s = sections.get(section);
            long parent = s == null ? 0 : s.get("parent").getAsLong();
            p.section = parent > 0 ? parent : section;
            p.subSection = parent > 0 ? section : 0;
        }

        boolean answer(HttpExchange ex, String name, Map<String, String> f, Map<String, byte[]> parts) throws IOException {
            switch (name) {
                case "communitySections": {
                    com.google.gson.JsonArray list = new com.google.gson.JsonArray();
                    for (JsonObject s : sections.values()) if (s.get("parent").getAsLong() == 0) list.add(section(s));
                    reply(ex, 1, "ok", list);
                    return true;
                }
                case "communitySectionInfo": {
                    JsonObject s = sections.get(num(f, "id"));
                    if (s == null) throw new ApiError("版块不存在");
                    reply(ex, 1, "ok", section(s));
                    return true;
                }
                case "communityPosts": {
                    long section = num(f, "section"), sub = num(f, "sub_section"), user = num(f, "userid");
                    String search = f.get("search");
                    User me = optionalSession(f);
                    java.util.List<Post> list = new java.util.ArrayList<>();
                    for (Post p : posts.values()) {
                        if (p.status != 1 || section > 0 && p.section != section && p.subSection != section || sub > 0 && p.subSection != sub) continue;
                        if (search != null && !(p.title + " " + p.content).contains(search) || user > 0 && p.userId != user) continue;
                        list.add(p);
                    }
                    java.util.Comparator<Post> order = "square".equals(f.get("sort"))
                            ? java.util.Comparator.comparingInt((Post p) -> -p.likes.size()).thenComparingLong(p -> -p.time)
                            : java.util.Comparator.comparingInt((Post p) -> -p.sticky).thenComparingLong(p -> -p.time);
                    list.sort(order);
                    reply(ex, 1, "ok", page(f, list, me));
                    return true;
                }
                case "followUserPosts":
                case "myFollowingPosts": {
                    User me = session(f);
                    java.util.List<Post> list = new java.util.ArrayList<>();
                    for (Post p : posts.values()) if (p.status == 1 && follows(me.id).contains(p.userId)) list.add(p);
                    list.sort(java.util.Comparator.comparingLong(p -> -p.time));
                    reply(ex, 1, "ok", page(f, list, me));
                    return true;
                }
                case "likedPostRecords":
                case "collectionRecords": {
                    User me = session(f);
                    java.util.List<Post> list = new java.util.ArrayList<>();
                    for (Post p : posts.values()) if ((name.startsWith("liked") ? p.likes : p.collects).contains(me.id)) list.add(p);
                    list.sort(java.util.Comparator.comparingLong(p -> -p.time));
                    reply(ex, 1, "ok", page(f, list, me));
                    return true;
                }
                case "browseHistory": {
                    User me = session(f);
                    java.util.List<Post> list = new java.util.ArrayList<>();
                    for (Long id : history.getOrDefault(me.id, new java.util.ArrayList<>())) if (posts.containsKey(id)) list.add(posts.get(id));
                    reply(ex, 1, "ok", page(f, list, me));
                    return true;
                }
                case "pendingReviewPosts": {
                    User me = moderator(f);
                    java.util.List<Post> list = new java.util.ArrayList<>();
                    for (Post p : posts.values()) if (p.status == 0) list.add(p);
                    reply(ex, 1, "ok", page(f, list, me));
                    return true;
                }
                case "communityPostInfo": {
                    User me = optionalSession(f);
                    Post p = post(f, "id");
                    if (p.status != 1 && (me == null || me.id != p.userId && !moderators.contains(me.username))) throw new ApiError("帖子不存在");
                    p.views++;
                    if (me != null) {
                        java.util.List<Long> seen = history.computeIfAbsent(me.id, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
                        seen.remove(p.id);
                        seen.add(0, p.id);
                    }
                    reply(ex, 1, "ok", post(p, me));
                    return true;
                }
                case "communityComments": {
                    User me = optionalSession(f);
                    Post p = post(f, "postid");
                    com.google.gson.JsonArray list = new com.google.gson.JsonArray();
                    java.util.List<Comment> top = new java.util.ArrayList<>();
                    for (Comment c : comments.values()) if (c.postId == p.id && c.parentId == 0 && visible(c, me)) top.add(c);
                    top.sort(java.util.Comparator.comparingInt((Comment c) -> -c.top).thenComparingLong(c -> c.time));
                    for (Comment c : top) {
                        JsonObject o = comment(c, p);
                        com.google.gson.JsonArray replies = new com.google.gson.JsonArray();
                        java.util.List<Comment> subs = new java.util.ArrayList<>();
                        for (Comment r : comments.values()) if (r.postId == p.id && r.parentId != 0 && root(r) == c.id && visible(r, me)) subs.add(r);
                        subs.sort(java.util.Comparator.comparingLong(r -> r.time));
                        for (Comment r : subs) replies.add(comment(r, p));
                        o.add("sub_comments", replies);
                        o.addProperty("sub_comments_count", replies.size());
                        list.add(o);
                    }
                    reply(ex, 1, "ok", pageOf(f, list));
                    return true;
                }
                case "toggleLikePost":
                case "toggleCollectPost": {
                    User me = session(f);
                    Post p = post(f, "id");
                    boolean like = name.equals("toggleLikePost");
                    java.util.Set<Long> set = like ? p.likes : p.collects;
                    boolean added = set.add(me.id);
                    if (!added) set.remove(me.id);
                    reply(ex, 1, "ok", new com.google.gson.JsonPrimitive((added ? "" : "已取消") + (like ? "点赞" : "收藏") + (added ? "成功" : "")));
                    return true;
                }
                case "postComment": {
                    User me = session(f);
                    Post p = post(f, "postid");
                    Comment c = new Comment();
                    c.parentId = num(f, "parentid");
                    if (c.parentId > 0 && (!comments.containsKey(c.parentId) || comments.get(c.parentId).postId != p.id)) throw new ApiError("回复的评论不存在");
                    c.id = ids.getAndIncrement();
                    c.postId = p.id;
                    c.userId = me.id;
                    c.content = required(f, "content", "请输入评论内容");
                    c.time = System.nanoTime();
                    c.created = System.currentTimeMillis();
                    c.status = reviewComments && !moderators.contains(me.username) ? 0 : 1;
                    comments.put(c.id, c);
                    reply(ex, 1, c.status == 1 ? "评论成功" : "评论待审核", null);
                    return true;
                }
                case "deleteComment": {
                    User me = session(f);
                    Comment c = comments.get(num(f, "id"));
                    if (c == null) throw new ApiError("评论不存在");
                    if (c.userId != me.id && !moderators.contains(me.username)) throw new ApiError("无权删除");
                    comments.values().removeIf(r -> r.id == c.id || root(r) == c.id && r.parentId != 0 && c.parentId == 0);
                    reply(ex, 1, "删除成功", null);
                    return true;
                }
                case "deletePost": {
                    User me = session(f);
                    Post p = post(f, "id");
                    if (p.userId != me.id && !moderators.contains(me.username)) throw new ApiError("无权删除");
                    posts.remove(p.id);
                    comments.values().removeIf(c -> c.postId == p.id);
                    reply(ex, 1, "删除成功", null);
                    return true;
                }
                case "reportLabels": {
                    com.google.gson.JsonArray list = new com.google.gson.JsonArray();
                    String[] names = "1".equals(f.get("type")) ? new String[]{"违规内容", "广告引流", "抄袭搬运"} : new String[]{"人身攻击", "垃圾广告"};
                    for (int i = 0; i < names.length; i++) {
                        JsonObject o = new JsonObject();
                        o.addProperty("id", i + 1);
                        o.addProperty("name", names[i]);
                        list.add(o);
                    }
                    reply(ex, 1, "ok", list);
                    return true;
                }
                case "reportTarget": {
                    User me = session(f);
                    int type = (int) num(f, "type");
                    long target = num(f, "target_id");
                    if (type == 1 ? !posts.containsKey(target) : !comments.containsKey(target)) throw new ApiError("举报对象不存在");
                    JsonObject o = new JsonObject();
                    o.addProperty("id", ids.getAndIncrement());
                    o.addProperty("userid", me.id);
                    o.addProperty("type", type);
                    o.addProperty("target_id", target);
                    o.addProperty("tag", required(f, "tag", "请选择举报原因"));
                    o.addProperty("content", f.get("content"));
                    o.addProperty("status", 0);
                    o.addProperty("create_time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
                    reports.add(o);
                    reply(ex, 1, "举报成功", null);
                    return true;
                }
                case "userReporting": {
                    User me = session(f);
                    com.google.gson.JsonArray list = new com.google.gson.JsonArray();
                    for (int i = reports.size() - 1; i >= 0; i--) if (reports.get(i).get("userid").getAsLong() == me.id) list.add(reports.get(i));
                    reply(ex, 1, "ok", pageOf(f, list));
                    return true;
                }
                case "rewardPost":
                case "rewardComment": {
                    User me = session(f);
                    long target = num(f, "id");
                    long money = num(f, "money");
                    if (name.equals("rewardPost") ? !posts.containsKey(target) : !comments.containsKey(target)) throw new ApiError("打赏对象不存在");
                    if (money <= 0) throw new ApiError("请输入有效数量");
                    // The billing stand-in: only the users a test has put in paid can pay.
                    if (!paid.contains(me.username)) throw new ApiError(("1".equals(f.get("payment")) ? "积分" : "金币") + "不足");
                    JsonObject o = new JsonObject();
                    o.addProperty("userid", me.id);
                    o.addProperty("type", name);
                    o.addProperty("target_id", target);
                    o.addProperty("money", money);
                    o.addProperty("payment", num(f, "payment"));
                    rewards.add(o);
                    reply(ex, 1, "打赏成功", null);
                    return true;
                }
                case "unlockPost": {
                    User me = session(f);
                    Post p = post(f, "id");
                    if (!paid.contains(me.username)) throw new ApiError("金币不足，无法解锁");
                    p.unlocked.add(me.id);
                    reply(ex, 1, "ok", new com.google.gson.JsonPrimitive("解锁成功"));
                    return true;
                }
                case "modifyPostStatus": {
                    moderator(f);
                    Post p = post(f, "id");
                    int status = (int) num(f, "status");
                    switch ((int) num(f, "type")) {
                        case 1: p.sticky = status; break;
                        case 2: p.popular = status; break;
                        case 3: p.featured = status; break;
                        default: throw new ApiError("未知操作");
                    }
                    reply(ex, 1, "修改成功", null);
                    return true;
                }
                case "reviewPost": {
                    moderator(f);
                    Post p = post(f, "id");
                    p.status = (int) num(f, "status") == 1 ? 1 : 2;
                    reply(ex, 1, "审核成功", null);
                    return true;
                }
                case "reviewComment": {
                    moderator(f);
                    Comment c = comments.get(num(f, "id"));
                    if (c == null) throw new ApiError("评论不存在");
                    c.status = (int) num(f, "status") == 1 ? 1 : 2;
                    reply(ex, 1, "审核成功", null);
                    return true;
                }
                case "pendingReviewComments": {
                    moderator(f);
                    com.google.gson.JsonArray list = new com.google.gson.JsonArray();
                    for (Comment c : comments.values()) if (c.status == 0) list.add(comment(c, posts.get(c.postId)));
                    reply(ex, 1, "ok", list);
                    return true;
                }
                case "editCommentTop": {
                    moderator(f);
                    Comment c = comments.get(num(f, "id"));
                    if (c == null) throw new ApiError("评论不存在");
                    c.top = (int) num(f, "top");
                    reply(ex, 1, "修改成功", null);
                    return true;
                }
                case "publishPost":
                case "editPost": {
                    User me = session(f);
                    long section = num(f, "section");
                    if (!sections.containsKey(section)) throw new ApiError("请选择板块");
                    String title = required(f, "title", "请输入标题");
                    String content = required(f, "content", "请输入内容");
                    Post p;
                    if (name.equals("editPost")) {
                        p = post(f, "id");
                        if (p.userId != me.id) throw new ApiError("无权编辑");
                        p.title = title;
                        p.content = content;
                        place(p, section);
                        p.images.clear();
                        String keep = f.get("image");
                        if (keep != null) for (String url : keep.split(",")) if (!url.trim().isEmpty()) p.images.add(url.trim());
                    } else {
                        p = posts.get(addPost(me.username, title, content, section));
                    }
                    for (Map.Entry<String, byte[]> part : new TreeMap<>(parts).entrySet()) {
                        if (!part.getKey().startsWith("file")) continue;
                        String path = "/uploads/" + UUID.randomUUID() + ".img";
                        files.put(path, part.getValue());
                        p.images.add(path);
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty("pendingReview", p.status == 0);
                    o.addProperty("message", p.status == 0 ? "等待审核" : null);
                    reply(ex, 1, "ok", o);
                    return true;
                }
                default:
                    return false;
            }
        }

        private User optionalSession(Map<String, String> f) {
            return f.get("usertoken") == null ? null : session(f);
        }

        private User moderator(Map<String, String> f) {
            User me = session(f);
            if (!moderators.contains(me.username)) throw new ApiError("没有管理权限");
            return me;
        }

        private long num(Map<String, String> f, String key) {
            String v = f.get(key);
            try {
                return v == null || v.isEmpty() ? 0 : Long.parseLong(v);
            } catch (NumberFormatException e) {
                throw new ApiError("参数错误: " + key);
            }
        }

        private Post post(Map<String, String> f, String key) {
            Post p = posts.get(num(f, key));
            if (p == null) throw new ApiError("帖子不存在");
            return p;
        }

        private boolean visible(Comment c, User me) {
            return c.status == 1 || me != null && (c.userId == me.id || moderators.contains(me.username));
        }

        private long root(Comment c) {
            while (c.parentId != 0 && comments.containsKey(c.parentId)) c = comments.get(c.parentId);
            return c.id;
        }

        private JsonObject section(JsonObject s) {
            JsonObject o = s.deepCopy();
            long id = s.get("id").getAsLong();
            int count = 0;
            for (Post p : posts.values()) if (p.status == 1 && (p.section == id || p.subSection == id)) count++;
            o.addProperty("postnum", count);
            com.google.gson.JsonArray subs = new com.google.gson.JsonArray();
            for (JsonObject c : sections.values()) if (c.get("parent").getAsLong() == id) subs.add(c);
            o.add("sub_section", subs);
            return o;
        }

        private JsonObject user(JsonObject o, long userId) {
            User u = users.get(userId);
            o.addProperty("userid", userId);
            o.addProperty("username", u == null ? null : u.username);
            o.addProperty("nickname", u == null ? null : u.nickname);
            o.addProperty("usertx", u == null ? null : u.usertx);
            return o;
        }

        private JsonObject post(Post p, User me) {
            JsonObject o = user(new JsonObject(), p.userId);
            o.addProperty("id", p.id);
            o.addProperty("title", p.title);
            boolean open = p.readingPrice <= 0 || me != null && (me.id == p.userId || p.unlocked.contains(me.id));
            o.addProperty("content", open ? p.content : "");
            o.addProperty("section_id", p.section);
            o.addProperty("sub_section_id", p.subSection);
            JsonObject s = sections.get(p.subSection > 0 ? p.subSection : p.section);
            o.addProperty("section_name", s == null ? null : s.get("section_name").getAsString());
            o.addProperty("sticky", p.sticky);
            o.addProperty("popular", p.popular);
            o.addProperty("featured", p.featured);
            o.addProperty("paid_reading", p.readingPrice > 0 ? 1 : 0);
            o.addProperty("reading_price", p.readingPrice);
            o.addProperty("is_read_pay", open ? 1 : 0);
            o.addProperty("is_thumbs", me != null && p.likes.contains(me.id) ? 1 : 0);
            o.addProperty("is_collection", me != null && p.collects.contains(me.id) ? 1 : 0);
            o.addProperty("is_follow", me != null && follows(me.id).contains(p.userId) ? 1 : 0);
            o.addProperty("likenum", p.likes.size());
            o.addProperty("viewnum", p.views);
            int count = 0;
            for (Comment c : comments.values()) if (c.postId == p.id && c.status == 1) count++;
            o.addProperty("commentnum", count);
            o.addProperty("image_path", open ? String.join(",", p.images) : null);
            o.addProperty("create_time", time(p.created));
            return o;
        }

        private JsonObject comment(Comment c, Post p) {
            JsonObject o = user(new JsonObject(), c.userId);
            o.addProperty("id", c.id);
            o.addProperty("postid", c.postId);
            o.addProperty("parentid", c.parentId);
            o.addProperty("content", c.content);
            o.addProperty("time_ago", ago(c.created));
            o.addProperty("is_landlord", p != null && p.userId == c.userId ? 1 : 0);
            Comment parent = comments.get(c.parentId);
            if (parent != null && parent.parentId != 0) {
                User to = users.get(parent.userId);
                o.addProperty("reply_username", to == null ? null : to.username);
            }
            return o;
        }

        private JsonObject page(Map<String, String> f, java.util.List<Post> list, User me) {
            com.google.gson.JsonArray items = new com.google.gson.JsonArray();
            for (Post p : list) items.add(post(p, me));
            return pageOf(f, items);
        }

        private JsonObject pageOf(Map<String, String> f, com.google.gson.JsonArray all) {
            long page = Math.max(1, num(f, "page")), limit = num(f, "limit") > 0 ? num(f, "limit") : 20;
            com.google.gson.JsonArray items = new com.google.gson.JsonArray();
            for (long i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) items.add(all.get((int) i));
            JsonObject o = new JsonObject();
            o.add("list", items);
            o.addProperty("pagecount", (all.size() + limit - 1) / limit);
            o.addProperty("current_number", String.valueOf(page));
            return o;
        }
    }

    // Community people and messages: private messages, notices and who follows whom.
    private static class Msg {
        final long id, from, to;
        final String content, image, time;
        boolean read;

        Msg(long id, long from, long to, String content, String image) {
            this.id = id;
            this.from = from;
            this.to = to;
            this.content = content;
            this.image = image;
            this.time = now();
        }
    }

    /** A chat log entry: {fromUser, message}. */
    private JsonObject entry(Msg m) {
        User from = users.get(m.from);
        JsonObject user = new JsonObject();
        user.addProperty("id", from.id);
        user.addProperty("username", from.username);
        user.addProperty("nickname", from.nickname);
        user.addProperty("usertx", from.usertx);
        JsonObject message = new JsonObject();
        message.addProperty("id", m.id);
        message.addProperty("create_time", m.time);
        message.addProperty("content", m.content);
        message.addProperty("image_path", m.image);
        JsonObject o = new JsonObject();
        o.add("fromUser", user);
        o.add("message", message);
        return o;
    }

    private static String now() {
        return time(System.currentTimeMillis());
    }

    private static String time(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date(millis));
    }

    /** How long ago, as the community shows it: 刚刚 within a minute, then minutes, hours, days. */
    private static String ago(long millis) {
        long minutes = (System.currentTimeMillis() - millis) / 60_000;
        return minutes < 1 ? "刚刚" : minutes < 60 ? minutes + "分钟前" : minutes < 1440 ? minutes / 60 + "小时前" : minutes / 1440 + "天前";
    }

    private final java.util.List<Msg> messages = java.util.Collections.synchronizedList(new java.util.ArrayList<>());
    private final java.util.List<JsonObject> notices = java.util.Collections.synchronizedList(new java.util.ArrayList<>());
    private final Map<Long, java.util.Set<Long>> follows = new ConcurrentHashMap<>();

    /** The shop's products (it starts with two VIP cards) and the orders, newest first. */
    public final java.util.List<JsonObject> products = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final java.util.List<JsonObject> orders = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final AtomicLong shopIds = new AtomicLong(1);

    {
        addProduct("VIP月卡", "30天会员", "15.00", 99);
        addProduct("VIP年卡", "365天会员", "128.00", 99);
    }

    public long addProduct(String name, String details, String price, long inventory) {
        JsonObject p = new JsonObject();
        p.addProperty("id", shopIds.getAndIncrement());
        p.addProperty("product_name", name);
        p.addProperty("commodity_details", details);
        p.addProperty("commodity_price", price);
        p.addProperty("commodity_inventory", inventory);
        p.addProperty("type", 1);
        products.add(p);
        return p.get("id").getAsLong();
    }

    /** Puts a user with a given id (e.g. the customer-service account, 32). */
    public void addUser(long id, String username, String password) {
        User u = new User();
        u.id = id;
        u.username = username;
        u.password = md5(password);
        users.put(id, u);
    }

    /** Sends the user a system notice, as the server does on events (a new fan, ...). */
    public void notify(long userId, String title, String content) {
        JsonObject n = new JsonObject();
        n.addProperty("id", ids.getAndIncrement());
        n.addProperty("user_id", userId);
        n.addProperty("title", title);
        n.addProperty("content", content);
        n.addProperty("time", now());
        n.addProperty("status", 0);
        notices.add(n);
    }

    public java.util.Set<Long> follows(long userId) {
        return follows.computeIfAbsent(userId, k -> ConcurrentHashMap.newKeySet());
    }

    /** Online: holds a token that is still alive. */
    private boolean online(User u) {
        for (Token t : tokens.values()) if (t.userId == u.id && t.expiresAt >= System.currentTimeMillis()) return true;
        return false;
    }

    /** The logged-in user, or a guest (id 0) without a token. */
    private User viewer(Map<String, String> f) {
        if (f.get("usertoken") != null) return session(f);
        User guest = new User();
        guest.username = "";
        return guest;
    }

    private JsonObject personInfo(User u, User viewer) {
        JsonObject o = userInfo(u);
        o.addProperty("followerscount", String.valueOf(follows(u.id).size()));
        int fans = 0;
        for (java.util.Set<Long> s : follows.values()) if (s.contains(u.id)) fans++;
        o.addProperty("fanscount", String.valueOf(fans));
        if (viewer.id != 0 && viewer.id != u.id) o.addProperty("follow_status", follows(viewer.id).contains(u.id) ? 2 : 1);
        return o;
    }

    /** One page (fields page, limit) of a list as {list, pagecount, current_number}. */
    private static JsonObject page(java.util.List<? extends JsonElement> all, Map<String, String> f) {
        int page = Math.max(1, Integer.parseInt(f.getOrDefault("page", "1")));
        int limit = Math.max(1, Integer.parseInt(f.getOrDefault("limit", "20")));
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) list.add(all.get(i));
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("pagecount", (all.size() + limit - 1) / limit);
        o.addProperty("current_number", String.valueOf(page));
        return o;
    }

}
