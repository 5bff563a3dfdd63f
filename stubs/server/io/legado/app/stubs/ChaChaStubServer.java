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
            case "sendMsg": {
                User me = session(f);
                User to = users.get(Long.parseLong(required(f, "receiverid", "会话不存在")));
                if (to == null) throw new ApiError("用户不存在");
                String content = f.getOrDefault("content", ""), image = f.get("image_path");
                if (content.trim().isEmpty() && (image == null || image.isEmpty())) throw new ApiError("请输入内容");
                messages.add(new Msg(ids.getAndIncrement(), me.id, to.id, content, image));
                reply(ex, 1, "发送成功", null);
                return;
            }
            case "getMsgLog": {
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
                        list.add(name.equals("getSystemMessages") ? new com.google.gson.JsonPrimitive(
                                n.get("title").getAsString() + "：" + n.get("content").getAsString() + "（" + n.get("time").getAsString() + "）") : n);
                    }
                }
                JsonObject pg = page(list, f);
                reply(ex, 1, "ok", name.equals("getSystemMessages") ? pg.get("list") : pg);
                return;
            }
            case "clearSystemMessages": {
                User me = session(f);
                notices.removeIf(n -> n.get("user_id").getAsLong() == me.id);
                reply(ex, 1, "已清空", null);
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
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date());
    }

    private final java.util.List<Msg> messages = java.util.Collections.synchronizedList(new java.util.ArrayList<>());
    private final java.util.List<JsonObject> notices = java.util.Collections.synchronizedList(new java.util.ArrayList<>());
    private final Map<Long, java.util.Set<Long>> follows = new ConcurrentHashMap<>();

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

    private java.util.Set<Long> follows(long userId) {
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
