/*
 * OrderListEndpoints: the backend stand-in's answers for order lists and order details
 * (see BackendServer.java and Store.java). They read the orders the Store holds (placed through
 * gotoOrdering and the other order endpoints) and close them. Amounts in the Store are fen;
 * the shop order screens read yuan.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer.User;
import stubs.backend.Store.Order;
import stubs.backend.Store.OrderItem;
import stubs.backend.Store.Place;

import static stubs.backend.BackendServer.err;
import static stubs.backend.BackendServer.notLoggedIn;
import static stubs.backend.BackendServer.ok;
import static stubs.backend.BackendServer.s;

final class OrderListEndpoints {
    /** Order type of the shop's goods orders (mobile/home/createOrder). */
    static final String SHOP = "SC";
    /** Status of a shop order not paid yet. */
    static final String UNPAID = "待支付";

    private final BackendServer server;
    private final Store store;

    private OrderListEndpoints(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    static void register(BackendServer server) {
        OrderListEndpoints e = new OrderListEndpoints(server);
        String customer = BackendServer.PREFIX + "customer/";
        server.register(customer + "getCustOrderList", e::getCustOrderList);
        server.register(customer + "getCustOrderDetailNew", e::getCustOrderDetailNew);
        server.register(customer + "custOrderClosing", e::custOrderClosing);
        server.register(BackendServer.PREFIX + "home/shopOrderList", e::shopOrderList);
        server.register(BackendServer.PREFIX + "home/orderView", e::orderView);
        server.register(BackendServer.PREFIX + "order/memberOrderList", e::memberOrderList);
    }

    private static int num(Map<String, String> form, String key, int otherwise) {
        try {
            return Integer.parseInt(s(form, key));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The user's orders of one type, newest first. */
    private List<Order> ordersOf(User u, String... types) {
        List<Order> list = new ArrayList<>();
        for (Order o : store.orders(u.id)) {
            for (String type : types) {
                if (type.equals(o.type)) {
                    list.add(o);
                }
            }
        }
        Collections.reverse(list);
        return list;
    }

    private static String yuan(int fen) {
        return BigDecimal.valueOf(fen, 2).toPlainString();
    }

    /**
     * One page ("pages" from 1, "dataSize" orders; all of them without "pages") of the user's
     * orders of a catalog type ("JC" meals, "FL" welfare), newest first.
     */
    JsonObject getCustOrderList(HttpExchange ex, Map<String, String> form) {
        User u = server.userOf(ex);
        if (u == null) {
            return notLoggedIn();
        }
        String type = s(form, "prodCatalogType");
        if (!"JC".equals(type) && !"FL".equals(type)) {
            return err(-1, "订单类型错误");
        }
        List<Order> orders = ordersOf(u, type);
        int page = num(form, "pages", 0);
        int size = num(form, "dataSize", orders.size());
        if (page < 0 || page > 0 && size <= 0) {
            return err(-1, "分页参数错误");
        }
        int from = page == 0 ? 0 : Math.min(orders.size(), (page - 1) * size);
        int to = page == 0 ? orders.size() : Math.min(orders.size(), from + size);
        JsonArray list = new JsonArray();
        for (Order o : orders.subList(from, to)) {
            list.add(listedOrder(o));
        }
        JsonObject answer = ok("");
        answer.add("getCustOrderList", list);
        return answer;
    }

    /** An order as the order lists read it: place, goods, charge, date and status name. */
    private JsonObject listedOrder(Order o) {
        JsonObject j = new JsonObject();
        j.addProperty("id", o.id);
        j.addProperty("orderDate", o.orderDate);
        JsonObject status = new JsonObject();
        status.addProperty("name", o.status);
        j.add("status", status);
        JsonObject t = new JsonObject();
        Place place = store.place(o.placeId);
        t.add("place", place == null ? new JsonObject() : CommonEndpoints.placeJson(place));
        JsonObject charge = new JsonObject();
        charge.addProperty("amount", o.sum);
        t.add("charge", charge);
        JsonArray goods = new JsonArray();
        for (OrderItem i : o.items) {
            JsonObject g = new JsonObject();
            g.addProperty("name", i.name);
            JsonObject spec = new JsonObject();
            if (i.spec != null) {
                spec.addProperty("id", i.spec.id);
                spec.addProperty("picture", i.spec.picture);
                spec.addProperty("thumbnail", i.spec.thumbnail);
            }
            g.add("productSpec", spec);
            goods.add(g);
        }
        t.add("productOfferingList", goods);
        j.add("transientData", t);
        return j;
    }

    /** A meal order's detail as the meal order screen reads it (JCOrderList1, parsed by JieXi). */
    JsonObject getCustOrderDetailNew(HttpExchange ex, Map<String, String> form) {
        User u = server.userOf(ex);
        if (u == null) {
            return notLoggedIn();
        }
        Order o = store.order(u.id, num(form, "custOrderId", -1));
        if (o == null) {
            return err(-1, "订单不存在");
        }
        JsonObject j = ok("");
        j.addProperty("purchaseOrderNumber", o.purchaseOrderNumber);
        j.addProperty("statusDate", o.statusDate);
        j.addProperty("balance", o.balance);
        j.addProperty("sum", o.sum);
        j.addProperty("orderDate", o.orderDate.substring(0, 10).replace("-", ""));
        j.addProperty("validFor", o.validFor == null ? "" : o.validFor);
        j.addProperty("status", o.status);
        Place place = store.place(o.placeId);
        JsonObject placeJson = place == null ? new JsonObject() : CommonEndpoints.placeJson(place);
        j.add("seller", placeJson);
        j.add("deliveryAddress", placeJson);
        JsonArray items = new JsonArray();
        for (OrderItem i : o.items) {
            JsonObject it = new JsonObject();
            it.addProperty("name", i.name);
            it.addProperty("price", i.price);
            it.addProperty("count", i.count);
            if (i.spec != null) {
                it.addProperty("productSpecId", i.spec.id);
                it.addProperty("prodSpecThumbnail", i.spec.thumbnail);
            }
            JsonArray parts = new JsonArray();
            for (OrderItem p : i.parts) {
                JsonObject pj = new JsonObject();
                pj.addProperty("name", p.name);
                pj.addProperty("count", p.count);
                parts.add(pj);
            }
            it.add("orderInfos", parts);
            items.add(it);
        }
        j.add("customerOrderItems", items);
        return j;
    }

    /** Closes an order: a meal being prepared is taken ("JC"), welfare goods are received ("FL"). */
    JsonObject custOrderClosing(HttpExchange ex, Map<String, String> form) {
        User u = server.userOf(ex);
        if (u == null) {
            return notLoggedIn();
        }
        Order o = store.order(u.id, num(form, "custOrderId", -1));
        if (o == null) {
            return err(-1, "订单不存在");
        }
        boolean open = "JC".equals(o.type) && "正在配餐".equals(o.status)
                || "FL".equals(o.type) && "待收货".equals(o.status);
        if (!open) {
            return err(-1, "订单" + o.status + "，不能确认");
        }
        store.setStatus(o, "已完成");
        JsonObject answer = ok("确认成功");
        answer.addProperty("status", o.status);
        return answer;
    }

    /** A shop order as the shop order screens read it (ShopOrder): the shop of the user's
     *  community, yuan, status 0 when unpaid. */
    private JsonObject shopOrder(Order o) {
        JsonObject j = new JsonObject();
        j.addProperty("id", o.id);
        j.addProperty("orderNo", o.purchaseOrderNumber);
        BackendServer.Company company = server.companyById(Integer.parseInt(server.userById(o.userId).company));
        j.addProperty("companyName", company == null ? "" : company.name);
        j.addProperty("payType", UNPAID.equals(o.status) ? "" : "余额支付");
        j.addProperty("createTime", o.orderDate);
        j.addProperty("dealTime", UNPAID.equals(o.status) ? "" : o.statusDate);
        j.addProperty("totalMoney", new BigDecimal(yuan(o.sum)));
        j.addProperty("status", UNPAID.equals(o.status) ? 0 : 1);
        j.addProperty("statusName", o.status);
        JsonArray lines = new JsonArray();
        for (OrderItem i : o.items) {
            JsonObject line = new JsonObject();
            line.addProperty("goodsName", i.name);
            line.addProperty("num", i.count);
            line.addProperty("price", new BigDecimal(yuan(i.price)));
            lines.add(line);
        }
        j.add("detailList", lines);
        return j;
    }

    /** The user's shop orders, newest first. */
    JsonObject shopOrderList(HttpExchange ex, Map<String, String> form) {
        User u = server.userOf(ex);
        if (u == null) {
            return notLoggedIn();
        }
        JsonArray list = new JsonArray();
        for (Order o : ordersOf(u, SHOP)) {
            list.add(shopOrder(o));
        }
        JsonObject answer = ok("");
        answer.add("data", list);
        return answer;
    }

    /** One shop order of the user. */
    JsonObject orderView(HttpExchange ex, Map<String, String> form) {
        User u = server.userOf(ex);
        if (u == null) {
            return notLoggedIn();
        }
        Order o = store.order(u.id, num(form, "id", -1));
        if (o == null || !SHOP.equals(o.type)) {
            return err(-1, "订单不存在");
        }
        JsonObject answer = shopOrder(o);
        answer.addProperty("code", 200);
        answer.addProperty("msg", "");
        return answer;
    }

    /** The user's meal orders ("JC" at a place, "JT" group meals but the cancelled ones), newest
     *  first: the day they are for and their foods. */
    JsonObject memberOrderList(HttpExchange ex, Map<String, String> form) {
        User u = server.userOf(ex);
        if (u == null) {
            return notLoggedIn();
        }
        JsonArray list = new JsonArray();
        for (Order o : ordersOf(u, "JC", "JT")) {
            if (GroupMealEndpoints.CANCELLED.equals(o.status)) {
                continue;
            }
            JsonObject j = new JsonObject();
            String day = "JT".equals(o.type) ? o.applicableDate : o.validFor;
            j.addProperty("createDate", day == null || day.isEmpty() ? o.orderDate.substring(0, 10) : day);
            JsonArray foods = new JsonArray();
            for (OrderItem i : o.items) {
                JsonObject f = new JsonObject();
                f.addProperty("name", i.name);
                f.addProperty("count", i.count);
                foods.add(f);
            }
            j.add("list", foods);
            list.add(j);
        }
        JsonObject answer = ok("");
        answer.add("data", list);
        return answer;
    }
}
