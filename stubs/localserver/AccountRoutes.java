/*
 * Each handler is registered by path into the api route map, takes LocalServer.store() and holds
 * its monitor for the whole check-and-change, so issuing or consuming a code, finding a user and
 * opening a session never interleave between requests. Every login finds or creates its user (by
 * phone, by the authorization code, or by the "test" nick), then loggedIn opens a session and sets
 * the token cookie for 2592000 seconds (30 days). A six-digit SMS code stays valid for five
 * minutes and is removed only by its first correct use. requireUser answers 401 itself and returns
 * null, so each caller must return on null. Balance always answers "0.00", and any positive
 * withdrawal fails with 1009.
 */
package localserver;

// Local server stand-in (not part of the app): SMS codes, login (SMS, carrier token, WeChat,
// test), session, binding and the user_info / user_bill paths of the api host.

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AccountRoutes {
    static final long CODE_TTL_MS = 5 * 60_000L;
    private static final String COOKIE_MAX_AGE = "2592000";

    private AccountRoutes() {
    }

    static void register(Map<String, LocalServer.Route> api) {
        api.put("sms/code_by_type", AccountRoutes::sendCode);
        api.put("sso_new/loginByVerifyCode", AccountRoutes::loginBySms);
        api.put("sso_new/login_phone_token", AccountRoutes::loginByCarrier);
        api.put("sso_new/loginByWx", AccountRoutes::loginByWx);
        api.put("sso_new/login_test", AccountRoutes::loginTest);
        api.put("sso_new/bind_wechat", AccountRoutes::bindWechat);
        api.put("sso_new/bind_phone", AccountRoutes::bindPhone);
        api.put("sso_new/logout", AccountRoutes::logout);
        api.put("user_info/get_user", AccountRoutes::getUser);
        api.put("user_info/delete", AccountRoutes::deleteUser);
        api.put("user_info/real_name", AccountRoutes::realName);
        api.put("user_info/invited_by", AccountRoutes::invitedBy);
        api.put("user_info/user_short_info", AccountRoutes::shortInfo);
        api.put("user_bill/balance", AccountRoutes::balance);
        api.put("user_bill/collection", AccountRoutes::collection);
        api.put("user_bill/req_withdraw", AccountRoutes::withdraw);
    }

    static boolean validPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** The logged-in user, or null after answering "请先登录" (code 401). */
    static Store.User requireUser(Req r, Store s) throws IOException {
        Store.User u = s.userOf(r.token());
        if (u == null) r.fail(401, "请先登录");
        return u;
    }

    /** Answers UserInfo for a new session of u and sets the session cookie. */
    private static void loggedIn(Req r, Store s, Store.User u) throws IOException {
        String token = s.openSession(u);
        r.addHeader("Set-Cookie", "token=" + token + "; Path=/; Max-Age=" + COOKIE_MAX_AGE + "; HttpOnly");
        r.ok(u.json(token));
    }

    // GET sms/code_by_type?phone=&type=  (0 login/register, 1 register, 2 login, 3 bind)
    private static void sendCode(Req r) throws IOException {
        String phone = r.param("phone");
        int type;
        try {
            type = Integer.parseInt(r.param("type") == null ? "0" : r.param("type"));
        } catch (NumberFormatException e) {
            type = -1;
        }
        Store s = LocalServer.store();
        synchronized (s) {
            if (!validPhone(phone)) {
                r.fail(400, "手机号格式不正确");
                return;
            }
            if (type < 0 || type > 3) {
                r.fail(400, "验证码类型错误");
                return;
            }
            Store.User owner = s.findBy(u -> phone.equals(u.phone));
            if (type == 1 && owner != null) {
                r.fail(1003, "该手机号已注册");
                return;
            }
            if (type == 2 && owner == null) {
                r.fail(1004, "该手机号未注册");
                return;
            }
            if (type == 3) {
                Store.User me = requireUser(r, s);
                if (me == null) return;
                if (owner != null && owner != me) {
                    r.fail(1005, "该手机号已绑定其他账号");
                    return;
                }
            }
            Store.Code c = new Store.Code();
            c.code = s.digits(6);
            c.issuedAt = System.currentTimeMillis();
            s.codes.put(phone, c);
            r.ok("验证码已发送");
        }
    }

    /** Checks and consumes the SMS code of phone; answers the failure and returns false when wrong. */
    private static boolean takeCode(Req r, Store s, String phone, String code) throws IOException {
        Store.Code c = phone == null ? null : s.codes.get(phone);
        if (c == null || System.currentTimeMillis() - c.issuedAt > CODE_TTL_MS) {
            r.fail(1002, "验证码已失效，请重新获取");
            return false;
        }
        if (code == null || !c.code.equals(code.trim())) {
            r.fail(1001, "验证码错误");
            return false;
        }
        s.codes.remove(phone);
        return true;
    }

    // POST sso_new/loginByVerifyCode?phone=&code=  body DeviceInfo
    private static void loginBySms(Req r) throws IOException {
        String phone = r.param("phone");
        Store s = LocalServer.store();
        synchronized (s) {
            if (!validPhone(phone)) {
                r.fail(400, "手机号格式不正确");
                return;
            }
            if (!takeCode(r, s, phone, r.param("code"))) return;
            Store.User u = s.findBy(x -> phone.equals(x.phone));
            if (u == null) {
                u = s.newUser();
                u.phone = phone;
            }
            loggedIn(r, s, u);
        }
    }

    // POST sso_new/login_phone_token?accessToken=  body DeviceInfo (carrier one-key login). The
    // carrier would turn the token into the SIM's number; the one-key SDK stand-in
    // (stubs/com/mobile/auth) writes that number into its token as "onekey:<phone>:<nonce>".
    private static void loginByCarrier(Req r) throws IOException {
        String token = r.param("accessToken");
        String[] parts = token == null ? new String[0] : token.split(":");
        String phone = parts.length == 3 && "onekey".equals(parts[0]) ? parts[1] : null;
        Store s = LocalServer.store();
        synchronized (s) {
            if (!validPhone(phone)) {
                r.fail(1010, "一键登录校验失败");
                return;
            }
            Store.User u = s.findBy(x -> phone.equals(x.phone));
            if (u == null) {
                u = s.newUser();
                u.phone = phone;
            }
            loggedIn(r, s, u);
        }
    }

    // POST sso_new/loginByWx?code=  body DeviceInfo
    private static void loginByWx(Req r) throws IOException {
        String code = r.param("code");
        Store s = LocalServer.store();
        synchronized (s) {
            if (code == null || code.isBlank()) {
                r.fail(400, "微信授权码不能为空");
                return;
            }
            Store.User u = s.findBy(x -> code.equals(x.wxCode));
            if (u == null) {
                u = s.newUser();
                u.wxCode = code;
                u.nick = "微信用户" + code.substring(0, Math.min(4, code.length()));
            }
            loggedIn(r, s, u);
        }
    }

    // POST sso_new/login_test: one shared test account
    private static void loginTest(Req r) throws IOException {
        Store s = LocalServer.store();
        synchronized (s) {
            Store.User u = s.findBy(x -> "test".equals(x.nick));
            if (u == null) {
                u = s.newUser();
                u.nick = "test";
            }
            loggedIn(r, s, u);
        }
    }

    // POST sso_new/bind_wechat?code=
    private static void bindWechat(Req r) throws IOException {
        String code = r.param("code");
        Store s = LocalServer.store();
        synchronized (s) {
            Store.User me = requireUser(r, s);
            if (me == null) return;
            if (code == null || code.isBlank()) {
                r.fail(400, "微信授权码不能为空");
                return;
            }
            Store.User other = s.findBy(x -> code.equals(x.wxCode));
            if (other != null && other != me) {
                r.fail(1008, "该微信已绑定其他账号");
                return;
            }
            me.wxCode = code;
            r.ok(me.json(r.token()));
        }
    }

    // POST sso_new/bind_phone (phone, code as query, form or JSON)
    private static void bindPhone(Req r) throws IOException {
        String phone = r.field("phone");
        Store s = LocalServer.store();
        synchronized (s) {
            Store.User me = requireUser(r, s);
            if (me == null) return;
            if (!validPhone(phone)) {
                r.fail(400, "手机号格式不正确");
                return;
            }
            Store.User other = s.findBy(x -> phone.equals(x.phone));
            if (other != null && other != me) {
                r.fail(1005, "该手机号已绑定其他账号");
                return;
            }
            if (!takeCode(r, s, phone, r.field("code"))) return;
            me.phone = phone;
            r.ok(me.json(r.token()));
        }
    }

    // POST sso_new/logout
    private static void logout(Req r) throws IOException {
        Store s = LocalServer.store();
        synchronized (s) {
            String t = r.token();
            if (t != null) s.sessions.remove(t);
            r.addHeader("Set-Cookie", "token=; Path=/; Max-Age=0");
            r.ok("退出成功");
        }
    }

    // GET user_info/get_user: HTTP 403 without a valid session
    private static void getUser(Req r) throws IOException {
        Store s = LocalServer.store();
        synchronized (s) {
            Store.User u = s.userOf(r.token());
            if (u == null) {
                r.sendJson(403, Req.envelope(403, "未登录", null));
                return;
            }
            r.ok(u.json(r.token()));
        }
    }

    // GET user_info/delete
    private static void deleteUser(Req r) throws IOException {
        Store s = LocalServer.store();
        synchronized (s) {
            Store.User me = requireUser(r, s);
            if (me == null) return;
            s.deleteUser(me);
            r.addHeader("Set-Cookie", "token=; Path=/; Max-Age=0");
            r.ok("注销成功");
        }
    }

    // POST user_info/real_name body {name, identityCard} -> Boolean
    private static void realName(Req r) throws IOException {
        String name = r.field("name");
        String card = r.field("identityCard");
        Store s = LocalServer.store();
        synchronized (s) {
            Store.User me = requireUser(r, s);
            if (me == null) return;
            if (name == null || name.isBlank() || card == null || !card.matches("\\d{17}[\\dXx]")) {
                r.fail(400, "请填写正确的姓名和身份证号");
                return;
            }
            me.realName = true;
            r.ok(true);
        }
    }

    // POST user_info/invited_by?code=  (the inviter's inviteCode)
    private static void invitedBy(Req r) throws IOException {
        String code = r.param("code");
        Store s = LocalServer.store();
        synchronized (s) {
            Store.User me = requireUser(r, s);
            if (me == null) return;
            Store.User inviter = code == null ? null : s.findBy(x -> code.equalsIgnoreCase(x.inviteCode));
            if (inviter == null || inviter == me) {
                r.fail(1006, "邀请码无效");
                return;
            }
            if (me.invitedBy != null) {
                r.fail(1007, "已绑定邀请人");
                return;
            }
            me.invitedBy = inviter.id;
            me.invitedAt = System.currentTimeMillis();
            r.ok(me.json(r.token()));
        }
    }

    // GET user_info/user_short_info?userId=
    private static void shortInfo(Req r) throws IOException {
        Store s = LocalServer.store();
        synchronized (s) {
            Store.User u;
            try {
                u = s.users.get(Long.parseLong(String.valueOf(r.param("userId"))));
            } catch (NumberFormatException e) {
                u = null;
            }
            if (u == null) {
                r.fail(404, "用户不存在");
                return;
            }
            r.ok(u.shortJson());
        }
    }

    // GET user_bill/balance -> CashOutData{balance, baseAmount}
    private static void balance(Req r) throws IOException {
        Store s = LocalServer.store();
        synchronized (s) {
            if (requireUser(r, s) == null) return;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("balance", "0.00");
            m.put("baseAmount", "10.00");
            r.ok(m);
        }
    }

    // GET user_bill/collection -> InvitedData
    private static void collection(Req r) throws IOException {
        Store s = LocalServer.store();
        synchronized (s) {
            Store.User me = requireUser(r, s);
            if (me == null) return;
            List<Map<String, Object>> invited = new ArrayList<>();
            for (Store.User u : s.users.values()) {
                if (u.invitedBy == null || u.invitedBy != me.id) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("displayNick", u.displayNick());
                m.put("icon", "https://files.example/static/img/avatar_" + (u.id % 3) + ".png");
                m.put("isBuy", false);
                m.put("invitedByTime", Store.time(u.invitedAt));
                invited.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("amount", 0.0);
            m.put("billList", List.of());
            m.put("inviteList", invited);
            m.put("withdrawList", List.of());
            m.put("propertyList", List.of(
                    Map.of("key", "invited_count", "value", String.valueOf(invited.size())),
                    Map.of("key", "amount_profit", "value", "0"),
                    Map.of("key", "amount_profit_disabled", "value", "0"),
                    Map.of("key", "amount_withdraw", "value", "0")));
            r.ok(m);
        }
    }

    // POST user_bill/req_withdraw?amount=
    private static void withdraw(Req r) throws IOException {
        Store s = LocalServer.store();
        synchronized (s) {
            if (requireUser(r, s) == null) return;
            double amount;
            try {
                amount = Double.parseDouble(String.valueOf(r.param("amount")));
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount <= 0) {
                r.fail(400, "提现金额不正确");
                return;
            }
            r.fail(1009, "可提现余额不足");
        }
    }
}
