// Stand-in for the app's backend (not available): JDK HttpServer + Gson on 127.0.0.1 doing the work of every
// path of the I*Api interfaces over in-memory state loaded from /server/seed.json (see Data).
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Start in-process with {@code PodServer.start(port)} (or {@code start()}: port from system property pod.port,
 * default 18080), end with {@code stop()}. Each start loads a fresh state from the seed.
 * Replies: {code (0 = success, 1 = refused), message, data, error ("needLogin" without a session)}.
 */
public class PodServer {
    private static final String COOKIE = "POD_SESSION";
    /** Paths answered without a session. */
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList("appSms", "appLogin", "appVersion"));
    private static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");

    /** The state; tests may read or change it (synchronize on the server while it runs). */
    public final Data data;
    private final HttpServer http;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Integer> sessions = new HashMap<>();   // token -> user id
    private final Map<String, String> codes = new HashMap<>();       // mobile -> SMS code
    private final Map<String, byte[]> uploads = new HashMap<>();     // "u3.jpg" -> bytes

    public static class Data {
        public List<User> users;
        public List<Role> roles;
        public List<Village> villages;
        public List<Authz> authz;
        public List<Open> opens;
        public List<Notice> notices;
        public List<Faq> faq;
        public List<String> banners;
        public Map<String, String> appText;
        public Version version;
        public List<Feedback> feedbacks = new ArrayList<>();
        /** Per-user village card name/img: "userId/villageId/name" -> value. */
        public Map<String, String> cards = new HashMap<>();
    }

    public static class User {
        public int id, role;
        public String mobile, nickName, head, password;
    }

    public static class Role {
        public int roleType, orderNo, orderAuthz;
        public String roleValue;
    }

    public static class Village {
        public int id;
        public String name, img;
        public List<Door> doors;
    }

    public static class Door {
        public int id;
        public String name, ssid, mac, serviceUUID, writeUUID, notifyUUID, key_content, callback_success;
    }

    /** An authorisation: dates "yyyy-MM-dd" ("0" = open end), times "HH:mm", weekArray "1,3" (1 = Monday). */
    public static class Authz {
        public int authzUid, grantorId, userRole, authzType, limitCount, weekType;
        public String mobile, userName, startDate, endDate, startTime, endTime, weekArray, dateArray;
        public List<Integer> doors;
        public long createTime;
        public boolean cancelled;
    }

    public static class Open {
        public int doorId, authzUid;
        public String mobile;
        public long createTime;
    }

    public static class Notice {
        public int id, userId;
        public String content;
        public List<String> imgs;
        public long createTime;
    }

    public static class Faq {
        public String question, answer;
    }

    public static class Feedback {
        public int userId;
        public String content, mobile, img;
        public long createTime;
    }

    public static class Version {
        public int code;
        public String url;
    }

    /** A refusal: code 1 with this message. */
    private static class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    /** One API request. */
    private static class Req {
        HttpExchange ex;
        Map<String, String> form = new HashMap<>();
        List<byte[]> files = new ArrayList<>();
        User me;
        String host;

        String get(String key) {
            String v = form.get(key);
            return v == null ? "" : v.trim();
        }

        String need(String key, String message) {
            if (get(key).isEmpty()) throw new Fail(message);
            return get(key);
        }
    }

    private PodServer(int port) throws IOException {
        try (InputStream in = PodServer.class.getResourceAsStream("/server/seed.json")) {
            data = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static PodServer start(int port) throws IOException {
        return new PodServer(port);
    }

    public static PodServer start() throws IOException {
        return start(Integer.getInteger("pod.port", 18080));
    }

    public void stop() {
        http.stop(0);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        System.out.println("PodServer listening on http://127.0.0.1:" + start().getPort() + "/");
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                image(ex, path.substring(5));
                return;
            }
            if (!"POST".equals(ex.getRequestMethod()) || !path.startsWith("/api/")) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = new Req();
            r.ex = ex;
            r.host = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r.files);
            } else {
                for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        r.form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
            }
            Integer uid = sessions.get(session(ex));
            r.me = uid == null ? null : user(uid);
            String name = path.substring(5);
            Map<String, Object> reply;
            if (r.me == null && !OPEN.contains(name)) {
                reply = m("code", 1, "message", "请先登录", "error", "needLogin");
            } else {
                try {
                    reply = m("code", 0, "message", "成功", "data", api(name, r));
                } catch (Fail e) {
                    reply = m("code", 1, "message", e.getMessage());
                } catch (RuntimeException e) {
                    reply = m("code", 2, "message", "服务器错误: " + e);
                }
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Object api(String name, Req r) {
        User me = r.me;
        switch (name) {
            case "appSms": {
                String mobile = r.need("mobile", "请输入手机号");
                if (!mobile.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(mobile, code);
                return m("captcha", code);
            }
            case "appLogin":
                return login(r);
            case "appLogout":
                sessions.remove(session(r.ex));
                r.ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=; Path=/; Max-Age=0");
                return null;
            case "appVersion": {
                int version;
                try {
                    version = Integer.parseInt(r.get("version"));
                } catch (NumberFormatException e) {
                    version = 0;
                }
                if (data.version.code <= version) throw new Fail("已是最新版本");
                return m("url", url(r, data.version.url));
            }
            case "appVillage":
                return villages(r);
            case "appVillageEdit": {
                int id = num(r.need("villageId", "请选择小区"));
                if (village(me, id) == null) throw new Fail("小区不存在");
                if (r.get("name").isEmpty() && r.get("img").isEmpty()) throw new Fail("没有要修改的内容");
                if (!r.get("name").isEmpty()) data.cards.put(me.id + "/" + id + "/name", r.get("name"));
                if (!r.get("img").isEmpty()) data.cards.put(me.id + "/" + id + "/img", r.get("img"));
                return null;
            }
            case "appOpenDoor": {
                Door door = knownDoor(r);
                check(me, door);
                return door;
            }
            case "appRecordOpen": {
                Door door = knownDoor(r);
                Authz a = check(me, door);
                Open o = new Open();
                o.doorId = door.id;
                o.mobile = me.mobile;
                o.authzUid = a == null ? 0 : a.authzUid;
                o.createTime = System.currentTimeMillis();
                data.opens.add(o);
                return null;
            }
            case "appTypeRoleList":
                return data.roles;
            case "appDoorAuthz":
                return addAuthz(r);
            case "appDoorAuthzList": {
                List<Object> list = new ArrayList<>();
                for (Authz a : scope(me)) {
                    if (!a.cancelled && (r.get("userRole").isEmpty() || r.get("userRole").equals(a.userRole + ""))
                            && (a.userName.contains(r.get("keyword")) || a.mobile.contains(r.get("keyword")))) {
                        list.add(authzJson(a));
                    }
                }
                return m("list", list);
            }
            case "appDoorUnAuthz": {
                String mobile = r.need("mobile", "请选择用户");
                int n = 0;
                for (Authz a : scope(me)) {
                    if (!a.cancelled && a.mobile.equals(mobile)) {
                        a.cancelled = true;
                        n++;
                    }
                }
                if (n == 0) throw new Fail("该用户没有授权");
                return null;
            }
            case "appDoorAuthzRecords": {
                String key = r.get("keyword");
                List<Object> list = new ArrayList<>();
                for (Authz a : scope(me)) {
                    if (a.userName.contains(key) || a.mobile.contains(key) || grantor(a).contains(key)) {
                        list.add(authzJson(a));
                    }
                }
                return list;
            }
            case "appDoorAuthzRecordDel":
                data.authz.remove(authz(me, num(r.need("userId", "请选择记录")), ""));
                return null;
            case "appDoorAuthzDetail":
                return authzJson(authz(me, num(r.need("authzUid", "请选择记录")), r.get("mobile")));
            case "appDoorAuthzRecordOpen": {
                String mobile = r.need("mobile", "请选择用户");
                int doorId = num(r.need("doorId", "请选择门禁"));
                boolean seen = mobile.equals(me.mobile);
                for (Authz a : scope(me)) seen |= a.mobile.equals(mobile);
                if (!seen) throw new Fail("无权查看该用户的记录");
                List<Object> list = new ArrayList<>();
                for (Open o : data.opens) {
                    if (o.doorId == doorId && o.mobile.equals(mobile)) list.add(0, m("createTime", o.createTime + ""));
                }
                return m("totalCount", list.size(), "list", list);
            }
            case "appNoticeList":
            case "appNoticeListMy": {
                List<Object> list = new ArrayList<>();
                for (Notice n : data.notices) {
                    if (name.equals("appNoticeList") || n.userId == me.id) {
                        List<Object> imgs = new ArrayList<>();
                        for (String img : n.imgs) imgs.add(m("imgUrl", url(r, img)));
                        list.add(0, m("id", n.id, "content", n.content, "createTime", n.createTime + "", "imgs", imgs));
                    }
                }
                return list;
            }
            case "appNotice": {
                if (me.role != 1) throw new Fail("只有管理员可以发布通知");
                String content = r.need("content", "请输入通知内容");
                if (content.length() > 200) throw new Fail("通知内容不能超过200字");
                Notice n = new Notice();
                for (Notice o : data.notices) n.id = Math.max(n.id, o.id);
                n.id++;
                n.userId = me.id;
                n.content = content;
                n.imgs = new ArrayList<>();
                for (String img : r.get("img").split(",")) {
                    if (!img.trim().isEmpty()) n.imgs.add(img.trim());
                }
                n.createTime = System.currentTimeMillis();
                data.notices.add(n);
                return null;
            }
            case "appFeedback": {
                Feedback fb = new Feedback();
                fb.content = r.need("content", "请输入反馈内容");
                fb.userId = me.id;
                fb.mobile = r.get("mobile");
                fb.img = r.get("img");
                fb.createTime = System.currentTimeMillis();
                data.feedbacks.add(fb);
                return null;
            }
            case "appFaq":
                return m("list", data.faq);
            case "appBanner": {
                List<Object> list = new ArrayList<>();
                for (String b : data.banners) list.add(m("banner", url(r, b)));
                return m("list", list);
            }
            case "appText": {
                List<Object> list = new ArrayList<>();
                for (Map.Entry<String, String> e : data.appText.entrySet()) list.add(m("key", e.getKey(), "content", e.getValue()));
                return m("list", list);
            }
            case "appProfileEdit":
                if (r.get("head").isEmpty() && r.get("nickName").isEmpty()) throw new Fail("没有要修改的内容");
                if (!r.get("head").isEmpty()) me.head = r.get("head");
                if (!r.get("nickName").isEmpty()) me.nickName = r.get("nickName");
                return userJson(r, me);
            case "appUploadImg": {
                if (r.files.isEmpty()) throw new Fail("请选择图片");
                List<String> urls = new ArrayList<>();
                for (byte[] file : r.files) {
                    String type = guess(file);
                    String key = "u" + (uploads.size() + 1) + (type.endsWith("png") ? ".png" : type.endsWith("gif") ? ".gif" : ".jpg");
                    uploads.put(key, file);
                    urls.add(r.host + "img/" + key);
                }
                return m("imgs", urls);
            }
            default:
                throw new Fail("未知接口 " + name);
        }
    }

    /** Checks the SMS code, finds or creates the user and opens a session (cookie). */
    private Object login(Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        if (!r.need("captcha", "请输入验证码").equals(codes.get(mobile))) throw new Fail("验证码错误");
        codes.remove(mobile);
        User u = null;
        for (User x : data.users) if (x.mobile.equals(mobile)) u = x;
        if (u == null) {
            u = new User();
            for (User x : data.users) u.id = Math.max(u.id, x.id);
            u.id++;
            u.mobile = mobile;
            u.nickName = u.head = u.password = "";
            u.role = 5;
            for (Authz a : data.authz) if (!a.cancelled && a.mobile.equals(mobile)) u.role = a.userRole;
            data.users.add(u);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u.id);
        r.ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + token + "; Path=/; HttpOnly");
        return m("appUserToken", token, "user", userJson(r, u));
    }

    private Object addAuthz(Req r) {
        if (r.me.role != 1) throw new Fail("只有管理员可以授权");
        Authz a = new Authz();
        a.userName = r.need("userName", "请输入姓名");
        a.mobile = r.need("mobile", "请输入手机号码");
        a.userRole = num(r.need("userRole", "请选择授权用户类型"));
        if (roleName(a.userRole) == null) throw new Fail("用户类型不存在");
        a.doors = new ArrayList<>();
        for (String id : r.get("doorArray").split(",")) {
            if (id.trim().isEmpty()) continue;
            if (door(num(id)) == null) throw new Fail("门禁不存在");
            a.doors.add(num(id));
        }
        if (a.doors.isEmpty()) throw new Fail("请选择权限房门");
        a.authzType = r.get("authzType").matches("[123]") ? num(r.get("authzType")) : 0;
        if (a.authzType == 0) throw new Fail("请选择授权方式");
        a.startTime = time(r.need("startTime", "请选择授权时间"));
        a.endTime = time(r.need("endTime", "请选择授权时间"));
        a.weekArray = r.get("weekArray");
        a.dateArray = r.get("dateArray");
        a.startDate = a.endDate = "";
        if (a.authzType == 3) {
            if (a.dateArray.isEmpty()) throw new Fail("请选择日历时间");
        } else {
            a.startDate = date(r.need("startDate", "请选择开始日期"));
            a.endDate = date(r.need("endDate", "请选择结束日期"));
            if (!"0".equals(a.endDate) && a.endDate.compareTo(a.startDate) < 0) throw new Fail("结束日期早于开始日期");
        }
        if (a.authzType == 2) {
            if (a.weekArray.replace(",", "").isEmpty()) throw new Fail("请选择星期");
            a.weekType = r.get("weekType").equals("1") ? 1 : 0;
        }
        a.limitCount = r.get("limitCount").matches("\\d+") ? num(r.get("limitCount")) : 0;
        a.grantorId = r.me.id;
        a.createTime = System.currentTimeMillis();
        for (Authz o : data.authz) {
            a.authzUid = Math.max(a.authzUid, o.authzUid);
            // One authorisation per person: the new one replaces the earlier ones.
            if (o.mobile.equals(a.mobile)) o.cancelled = true;
        }
        a.authzUid++;
        data.authz.add(a);
        return null;
    }

    /** The user's villages with the doors they may open ("0" or no villageId: all of them). */
    private Object villages(Req r) {
        String only = r.get("villageId");
        List<Object> list = new ArrayList<>();
        for (Village v : data.villages) {
            if (!only.isEmpty() && !only.equals("0") && !only.equals(v.id + "")) continue;
            List<Object> doors = new ArrayList<>();
            for (Door d : v.doors) {
                if (r.me.role == 1 || grants(r.me, d.id)) doors.add(m("id", d.id, "name", d.name));
            }
            if (doors.isEmpty()) continue;
            String name = data.cards.get(r.me.id + "/" + v.id + "/name");
            String img = data.cards.get(r.me.id + "/" + v.id + "/img");
            list.add(m("id", v.id, "name", name == null ? v.name : name, "img", url(r, img == null ? v.img : img), "doors", doors));
        }
        return list;
    }

    private Village village(User me, int id) {
        for (Village v : data.villages) {
            if (v.id != id) continue;
            for (Door d : v.doors) if (me.role == 1 || grants(me, d.id)) return v;
        }
        return null;
    }

    private Door door(int id) {
        for (Village v : data.villages) for (Door d : v.doors) if (d.id == id) return d;
        return null;
    }

    private boolean grants(User me, int doorId) {
        for (Authz a : data.authz) if (!a.cancelled && a.mobile.equals(me.mobile) && a.doors.contains(doorId)) return true;
        return false;
    }

    private Door knownDoor(Req r) {
        Door d = door(num(r.need("doorId", "请选择门禁")));
        if (d == null) throw new Fail("门禁不存在");
        return d;
    }

    /** The authorisation letting the user open the door now (null for an admin, who opens all); else a refusal saying why. */
    private Authz check(User me, Door door) {
        if (me.role == 1) return null;
        LocalDateTime now = LocalDateTime.now();
        String day = now.toLocalDate().toString(), time = now.format(HM);
        String why = "您没有该门的开门权限";
        for (Authz a : data.authz) {
            if (a.cancelled || !a.mobile.equals(me.mobile) || !a.doors.contains(door.id)) continue;
            if (a.authzType == 3) {
                if (!Arrays.asList(a.dateArray.split(",")).contains(day)) {
                    why = "今天不在授权日期内";
                    continue;
                }
            } else {
                if (!a.startDate.equals("0") && day.compareTo(a.startDate) < 0) {
                    why = "授权尚未开始";
                    continue;
                }
                if (!a.endDate.equals("0") && day.compareTo(a.endDate) > 0) {
                    why = "授权已过期";
                    continue;
                }
                if (a.authzType == 2) {
                    boolean offWeek = a.weekType == 1 && !a.startDate.equals("0") && ChronoUnit.WEEKS.between(
                            monday(LocalDate.parse(a.startDate)), monday(now.toLocalDate())) % 2 == 1;
                    if (offWeek || !Arrays.asList(a.weekArray.split(",")).contains(now.getDayOfWeek().getValue() + "")) {
                        why = "今天不在授权星期内";
                        continue;
                    }
                }
            }
            boolean inSpan = a.startTime.compareTo(a.endTime) <= 0
                    ? time.compareTo(a.startTime) >= 0 && time.compareTo(a.endTime) <= 0
                    : time.compareTo(a.startTime) >= 0 || time.compareTo(a.endTime) <= 0;
            if (!inSpan) {
                why = "不在授权时间段内(" + a.startTime + "-" + a.endTime + ")";
                continue;
            }
            int used = 0;
            for (Open o : data.opens) if (o.authzUid == a.authzUid) used++;
            if (a.limitCount > 0 && used >= a.limitCount) {
                why = "开门次数已用完";
                continue;
            }
            return a;
        }
        throw new Fail(why);
    }

    private static LocalDate monday(LocalDate d) {
        return d.minusDays(d.getDayOfWeek().getValue() - 1);
    }

    /** Authorisations the user manages, newest first: an admin all, others those they gave. */
    private List<Authz> scope(User me) {
        List<Authz> list = new ArrayList<>();
        for (Authz a : data.authz) if (me.role == 1 || a.grantorId == me.id) list.add(a);
        Collections.reverse(list);
        return list;
    }

    private Authz authz(User me, int uid, String mobile) {
        for (Authz a : scope(me)) if (a.authzUid == uid && (mobile.isEmpty() || a.mobile.equals(mobile))) return a;
        throw new Fail("记录不存在");
    }

    /** One shape for roster entries, records and details. */
    private Map<String, Object> authzJson(Authz a) {
        List<Object> doors = new ArrayList<>();
        for (int id : a.doors) {
            Door d = door(id);
            doors.add(m("doorId", id, "doorName", d == null ? "" : d.name));
        }
        return m("id", m("authzUid", a.authzUid, "mobile", a.mobile), "authzUid", a.authzUid, "mobile", a.mobile,
                "userName", a.userName, "userRole", a.userRole, "userRoleStr", roleName(a.userRole),
                "authzType", a.authzType, "startDate", a.startDate, "endDate", a.endDate,
                "startTime", a.startTime, "endTime", a.endTime, "limitCount", a.limitCount,
                "weekType", a.weekType, "weekArray", a.weekArray, "dateArray", a.dateArray, "doorArray", doors,
                "authzUserName", grantor(a), "createTime", a.createTime + "");
    }

    private String grantor(Authz a) {
        User u = user(a.grantorId);
        return u == null ? "" : u.nickName;
    }

    private String roleName(int type) {
        for (Role role : data.roles) if (role.roleType == type) return role.roleValue;
        return null;
    }

    private User user(int id) {
        for (User u : data.users) if (u.id == id) return u;
        return null;
    }

    private Map<String, Object> userJson(Req r, User u) {
        return m("id", u.id, "nickName", u.nickName, "mobile", u.mobile, "head", url(r, u.head),
                "password", u.password, "role", u.role);
    }

    /** Seed paths ("img/c/2eace6.png") become URLs on the host the request came to. */
    private static String url(Req r, String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : r.host + path;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new Fail("参数错误: " + s);
        }
    }

    /** A date as the app sends it (timestamp in ms, or "0" = no end) as "yyyy-MM-dd". */
    private static String date(String s) {
        if (s.equals("0") || s.matches("\\d{4}-\\d\\d-\\d\\d")) return s;
        if (!s.matches("-?\\d+")) throw new Fail("日期格式不正确");
        return Instant.ofEpochMilli(Long.parseLong(s)).atZone(ZoneId.systemDefault()).toLocalDate().toString();
    }

    /** A time of day as the app sends it (ms of that time on 1970-01-01, local) as "HH:mm". */
    private static String time(String s) {
        if (s.matches("-?\\d+")) return Instant.ofEpochMilli(Long.parseLong(s)).atZone(ZoneId.systemDefault()).format(HM);
        if (!s.matches("\\d\\d:\\d\\d.*")) throw new Fail("请选择授权时间");
        return s.substring(0, 5);
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private static String session(HttpExchange ex) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers != null) {
            for (String header : headers) {
                for (String c : header.split(";")) {
                    if (c.trim().startsWith(COOKIE + "=")) return c.trim().substring(COOKIE.length() + 1);
                }
            }
        }
        return "";
    }

    /** Seed images ("c/<rrggbb>.png") are drawn on request as solid colour; uploads are served as stored. */
    private void image(HttpExchange ex, String name) throws IOException {
        byte[] bytes = uploads.get(name);
        if (bytes == null && name.matches("c/[0-9a-fA-F]{6}\\.png")) {
            BufferedImage img = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(Integer.parseInt(name.substring(2, 8), 16)));
            g.fillRect(0, 0, 160, 100);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            bytes = out.toByteArray();
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, guess(bytes), bytes);
        }
    }

    private static String guess(byte[] bytes) {
        String type = null;
        try {
            type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(bytes));
        } catch (IOException ignored) {
            // in-memory stream: does not happen
        }
        return type == null ? "application/octet-stream" : type;
    }

    /** The file parts of a multipart body. */
    private static void multipart(byte[] body, String boundary, List<byte[]> files) {
        byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, mark, 0);
        while (at >= 0 && at + mark.length + 2 <= body.length && body[at + mark.length] != '-') {
            int start = at + mark.length + 2;
            int next = indexOf(body, mark, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            if (new String(body, start, headEnd - start, StandardCharsets.UTF_8).contains("filename=")) {
                files.add(Arrays.copyOfRange(body, headEnd + 4, next - 2));
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
