/*
 * Loads the catalogue from JSON files in the data directory once, at construction, and keeps
 * users, sessions, codes, orders and task state in plain collections, with ids counted up from
 * fixed starting values and tokens drawn from SecureRandom. Nothing inside is locked, so the shown
 * route handlers synchronize on the instance around each use.
 */
package localserver;

// Local server stand-in (not part of the app): the catalogue read from stubs/data and the state
// kept in memory (users, sessions, SMS codes, orders, redeemed codes, reports, chat/TTS tasks).

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Store {
    final Path dataDir;

    // catalogue
    JsonObject appInfo;
    JsonObject announcement;
    JsonObject goods;
    JsonArray redeemCodes;

    // state
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> sessions = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<Long, Order> orders = new LinkedHashMap<>();
    final Set<String> usedRedeemCodes = new HashSet<>();
    final List<Map<String, Object>> feedbacks = new ArrayList<>();
    final List<Map<String, Object>> usageReports = new ArrayList<>();
    final List<Map<String, Object>> appStarts = new ArrayList<>();
    final Map<String, ChatToken> chatTokens = new HashMap<>();
    final Map<String, String> ttsTasks = new HashMap<>();
    String chatShape = "openai";
    private long nextUserId = 10001;
    private long nextOrderId = 202400001;
    private final SecureRandom random = new SecureRandom();

    Store(Path dataDir) {
        this.dataDir = dataDir;
        appInfo = obj("app_info.json");
        announcement = obj("announcement.json");
        goods = obj("goods.json");
        redeemCodes = read("redeem_codes.json").getAsJsonArray();
    }

    // ---- data files ----

    /** A data file parsed, e.g. read("scenes.json"); a missing file is an error of the data set. */
    JsonElement read(String name) {
        try {
            return JsonParser.parseString(Files.readString(dataDir.resolve(name), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("local server data file missing: " + dataDir.resolve(name), e);
        }
    }

    JsonObject obj(String name) {
        return read(name).getAsJsonObject();
    }

    /** The compact JSON text of data/<dir>/<key>.json, or null when there is no such key. */
    String keyed(String dir, String key) {
        if (key == null || !key.matches("[A-Za-z0-9_]+")) return null;
        Path p = dataDir.resolve(dir).resolve(key + ".json");
        if (!Files.isRegularFile(p)) return null;
        return read(dir + "/" + key + ".json").toString();
    }

    /** A goods item of goods.json (the list or the retain offer) by id. */
    JsonObject goodsById(long id) {
        for (JsonElement e : goods.getAsJsonArray("list")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        JsonObject retain = goods.getAsJsonObject("retain");
        return retain != null && retain.get("id").getAsLong() == id ? retain : null;
    }

    // ---- helpers ----

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    // ---- users and sessions ----

    User newUser() {
        User u = new User();
        u.id = nextUserId++;
        u.regTime = System.currentTimeMillis();
        u.inviteCode = Long.toString(u.id * 7919L, 36).toUpperCase();
        users.put(u.id, u);
        return u;
    }

    User findBy(java.util.function.Predicate<User> p) {
        for (User u : users.values()) if (p.test(u)) return u;
        return null;
    }

    String openSession(User u) {
        String t = hex(16);
        sessions.put(t, u.id);
        return t;
    }

    User userOf(String token) {
        Long id = token == null ? null : sessions.get(token);
        return id == null ? null : users.get(id);
    }

    void deleteUser(User u) {
        users.remove(u.id);
        sessions.values().removeIf(id -> id == u.id);
    }

    /** Adds the duration rights of a goods item (type 1: value x unit) to the user's VIP. */
    void grantRights(User u, JsonObject goodsItem) {
        for (JsonElement e : goodsItem.getAsJsonArray("rights")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("type").getAsInt() != 1) continue;
            int value = r.get("value").getAsInt();
            String unit = r.get("unit").getAsString().toUpperCase();
            if (unit.equals("LIFE")) {
                u.lifetime = true;
                continue;
            }
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(Math.max(System.currentTimeMillis(), u.vipExpire));
            switch (unit) {
                case "DAY": c.add(Calendar.DAY_OF_MONTH, value); break;
                case "WEEK": c.add(Calendar.DAY_OF_MONTH, 7 * value); break;
                case "MONTH": c.add(Calendar.MONTH, value); break;
                case "QUARTER": c.add(Calendar.MONTH, 3 * value); break;
                case "YEAR": c.add(Calendar.YEAR, value); break;
                default: continue;
            }
            u.vipExpire = c.getTimeInMillis();
        }
    }

    // ---- orders ----

    Order newOrder(User u, JsonObject goodsItem, int payChannel) {
        Order o = new Order();
        o.id = nextOrderId++;
        o.userId = u.id;
        o.goods = goodsItem;
        o.payChannel = payChannel;
        o.orderTime = System.currentTimeMillis();
        orders.put(o.id, o);
        return o;
    }

    /** PrePayOrder {order, prepayCode{code, payChannel, clientPayInfo}}; payment is never confirmed here. */
    Map<String, Object> prePay(Order o) {
        Map<String, Object> code = new LinkedHashMap<>();
        String ref = "LS" + o.id + "-" + hex(4);
        boolean web = o.payChannel == 11 || o.payChannel == 14;
        code.put("code", web ? "https://service.example/static/pay.html?orderId=" + o.id : "local_order=" + ref);
        code.put("payChannel", o.payChannel);
        Map<String, Object> info = new LinkedHashMap<>();
        // WeChat's pay parameters, named as the app's WxPrepayInfo reads them (no real merchant here)
        info.put("appid", "local");
        info.put("partnerid", "local");
        info.put("prepayid", ref);
        info.put("package", "Sign=WXPay");
        info.put("noncestr", hex(8));
        info.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // In WeChat Pay the sign is computed from the other payment parameters with the merchant
        // key; here it is 16 random hex characters, and prepayid is a local reference rather than
        // one issued by WeChat.
        info.put("sign", hex(8));
        code.put("clientPayInfo", Req.GSON.toJson(info));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("order", o.json());
        m.put("prepayCode", code);
        return m;
    }

    static final class User {
        long id;
        String phone;
        String wxCode;
        String nick;
        long regTime;
        long vipExpire;
        boolean lifetime;
        boolean realName;
        String inviteCode;
        Long invitedBy;
        long invitedAt;

        boolean isVip() {
            return lifetime || vipExpire > System.currentTimeMillis();
        }

        String displayNick() {
            if (nick != null) return nick;
            if (phone != null) return "用户" + phone.substring(phone.length() - 4);
            return "用户" + id;
        }

        /** UserInfo as the app reads it (Gson names). */
        Map<String, Object> json(String token) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("displayNick", displayNick());
            m.put("icon", "https://files.example/static/img/avatar_" + (id % 3) + ".png");
            m.put("phone", phone == null ? null : phone.substring(0, 3) + "****" + phone.substring(7));
            m.put("regTime", time(regTime));
            m.put("isVip", isVip());
            m.put("vipValid", isVip());
            m.put("vipForever", lifetime);
            m.put("vipExpireTime", lifetime ? "永久" : vipExpire > 0 ? time(vipExpire) : null);
            m.put("inviteCode", inviteCode);
            m.put("wxBound", wxCode != null);
            m.put("token", token);
            return m;
        }

        /** SimpleUserInfo {id, displayNick, vipValid, inviteCode, icon}. */
        Map<String, Object> shortJson() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("displayNick", displayNick());
            m.put("vipValid", isVip());
            m.put("inviteCode", inviteCode);
            m.put("icon", "https://files.example/static/img/avatar_" + (id % 3) + ".png");
            return m;
        }
    }

    static final class Code {
        String code;
        long issuedAt;
    }

    static final class ChatToken {
        String model;
        long expires;
        Long userId;
    }

    static final class Order {
        static final int ORDERED = 0, PAID = 1;
        long id;
        long userId;
        JsonObject goods;
        int payChannel;
        int status = ORDERED;
        long orderTime;
        long payTime;
        boolean deleted;

        /** Orders as the app reads it. */
        Map<String, Object> json() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("costType", 1);
            m.put("costValue", goods.get("reducedPrice").getAsDouble());
            m.put("goodInfo", goods.get("title").getAsString());
            m.put("id", id);
            m.put("orderTime", time(orderTime));
            m.put("payTime", status == PAID ? time(payTime) : null);
            m.put("status", status);
            m.put("effect", status == PAID ? 1 : 0);
            m.put("openOrderId", "LS" + id);
            m.put("payChannel", payChannel);
            m.put("statusName", status == PAID ? "已支付" : "待支付");
            m.put("goodsId", goods.get("id").getAsLong());
            return m;
        }
    }

    static String uuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
