/*
 * Maps shop and order paths to handlers that lock the shared store, look up the session user for
 * every order and redeem call, and answer with JSON built from the in-memory goods, orders and
 * redeem codes.
 */
package localserver;

// Local server stand-in (not part of the app): goods, orders and redeem codes of the api host.
// An order stays unpaid unless a test calls LocalServer.markPaid(orderId).

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ShopRoutes {
    private ShopRoutes() {
    }

    static void register(Map<String, LocalServer.Route> api) {
        api.put("goods/list", ShopRoutes::goodsList);
        api.put("goods/retain", ShopRoutes::retain);
        api.put("goods/alert_tap", ShopRoutes::alertTap);
        api.put("order/buy_goods", ShopRoutes::buy);
        api.put("order/get_order", ShopRoutes::getOrder);
        api.put("order/check_order_pay", ShopRoutes::getOrder);
        api.put("order/order_list", ShopRoutes::orderList);
        api.put("order/delete_order", ShopRoutes::deleteOrder);
        api.put("order/repay", ShopRoutes::repay);
        api.put("coupons/use_code", ShopRoutes::useCode);
    }

    // GET goods/list -> [GoodsBean]
    private static void goodsList(Req r) throws IOException {
        Store s = LocalServer.store();
        synchronized (s) {
            r.ok(s.goods.getAsJsonArray("list"));
        }
    }

    // GET goods/retain -> GoodsBean (the welfare offer)
    private static void retain(Req r) throws IOException {
        Store s = LocalServer.store();
        synchronized (s) {
            r.ok(s.goods.getAsJsonObject("retain"));
        }
    }

    // goods/alert_tap -> String
    private static void alertTap(Req r) throws IOException {
        r.ok("ok");
    }

    private static Long longValue(String v) {
        try {
            return v == null ? null : Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The caller's order named by ?orderId= (or ?id=), or null after answering the failure. */
    private static Store.Order ownOrder(Req r, Store s, Store.User me) throws IOException {
        Long id = longValue(r.param("orderId") != null ? r.param("orderId") : r.field("id"));
        Store.Order o = id == null ? null : s.orders.get(id);
        if (o == null || o.deleted || o.userId != me.id) {
            r.fail(404, "订单不存在");
            return null;
        }
        return o;
    }

    // POST order/buy_goods {goodsId, hasDiscount, payChannel, upgradePlan?} -> PrePayOrder
    private static void buy(Req r) throws IOException {
        Store s = LocalServer.store();
        synchronized (s) {
            Store.User me = AccountRoutes.requireUser(r, s);
            if (me == null) return;
            Long goodsId = longValue(r.field("goodsId"));
            JsonObject goods = goodsId == null ? null : s.goodsById(goodsId);
            if (goods == null) {
                r.fail(404, "商品不存在");
                return;
            }
            Long channel = longValue(r.field("payChannel"));
            JsonElement channels = goods.get("payChannels");
            List<String> allowed = channels == null || channels.isJsonNull() ? List.of()
                    : Arrays.asList(channels.getAsString().replace(" ", "").split(","));
            if (channel == null || !allowed.contains(String.valueOf(channel))) {
                r.fail(1010, "不支持的支付方式");
                return;
            }
            Store.Order o = s.newOrder(me, goods, channel.intValue());
            r.ok(s.prePay(o));
        }
    }

    // GET order/get_order?orderId=, order/check_order_pay?orderId= -> Orders
    private static void getOrder(Req r) throws IOException {
        Store s = LocalServer.store();
        synchronized (s) {
            Store.User me = AccountRoutes.requireUser(r, s);
            if (me == null) return;
            Store.Order o = ownOrder(r, s, me);
            if (o != null) r.ok(o.json());
        }
    }

    // GET order/order_list?current=&size= -> PageData{records, current, pages, size, total}, newest first
    private static void orderList(Req r) throws IOException {
        Store s = LocalServer.store();
        synchronized (s) {
            Store.User me = AccountRoutes.requireUser(r, s);
            if (me == null) return;
            Long cur = longValue(r.param("current"));
            Long sz = longValue(r.param("size"));
            int current = cur == null || cur < 1 ? 1 : cur.intValue();
            int size = sz == null || sz < 1 ? 10 : (int) Math.min(sz, 100);
            List<Store.Order> mine = new ArrayList<>();
            for (Store.Order o : s.orders.values()) if (o.userId == me.id && !o.deleted) mine.add(0, o);
            int total = mine.size();
            List<Object> records = new ArrayList<>();
            for (int i = (current - 1) * size; i < Math.min(total, current * size); i++) records.add(mine.get(i).json());
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("records", records);
            page.put("current", current);
            page.put("pages", (total + size - 1) / size);
            page.put("size", size);
            page.put("total", total);
            r.ok(page);
        }
    }

    // order/delete_order?orderId= -> String
    private static void deleteOrder(Req r) throws IOException {
        Store s = LocalServer.store();
        synchronized (s) {
            Store.User me = AccountRoutes.requireUser(r, s);
            if (me == null) return;
            Store.Order o = ownOrder(r, s, me);
            if (o == null) return;
            o.deleted = true;
            r.ok("删除成功");
        }
    }

    // GET order/repay?orderId= -> PrePayOrder for an unpaid order
    private static void repay(Req r) throws IOException {
        Store s = LocalServer.store();
        synchronized (s) {
            Store.User me = AccountRoutes.requireUser(r, s);
            if (me == null) return;
            Store.Order o = ownOrder(r, s, me);
            if (o == null) return;
            if (o.status == Store.Order.PAID) {
                r.fail(1011, "订单已支付");
                return;
            }
            r.ok(s.prePay(o));
        }
    }

    // POST coupons/use_code (form code) -> BindUserData{user, data: GoodsBean}; each code works once
    private static void useCode(Req r) throws IOException {
        String code = r.param("code");
        Store s = LocalServer.store();
        synchronized (s) {
            Store.User me = AccountRoutes.requireUser(r, s);
            if (me == null) return;
            if (code == null || code.isBlank()) {
                r.fail(400, "请输入兑换码");
                return;
            }
            String c = code.trim();
            JsonObject goods = null;
            for (JsonElement e : s.redeemCodes) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("code").getAsString().equalsIgnoreCase(c)) goods = s.goodsById(o.get("goodsId").getAsLong());
            }
            if (goods == null) {
                r.fail(1012, "兑换码无效");
                return;
            }
            if (!s.usedRedeemCodes.add(c.toUpperCase())) {
                r.fail(1013, "兑换码已被使用");
                return;
            }
            s.grantRights(me, goods);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("user", me.json(r.token()));
            m.put("data", goods);
            r.ok(m);
        }
    }
}
