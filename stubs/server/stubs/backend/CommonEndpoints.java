/*
 * CommonEndpoints: the backend stand-in's endpoints that several areas call (see BackendServer.java
 * and Store.java): catalog and offers of a place, votes, the user's money (myHome), paying an order
 * from the balance (gotoOrdering), comments, delivery places and order details. Every answer is
 * computed from the Store and the request; errors are code != 200 with a msg.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

import stubs.backend.BackendServer.User;
import stubs.backend.Store.Account;
import stubs.backend.Store.Category;
import stubs.backend.Store.Comment;
import stubs.backend.Store.CustomerPlace;
import stubs.backend.Store.MenuEntry;
import stubs.backend.Store.Offer;
import stubs.backend.Store.Order;
import stubs.backend.Store.OrderItem;
import stubs.backend.Store.Place;
import stubs.backend.Store.Recharge;

import static stubs.backend.BackendServer.err;
import static stubs.backend.BackendServer.notLoggedIn;
import static stubs.backend.BackendServer.ok;
import static stubs.backend.BackendServer.s;

final class CommonEndpoints {
    private final BackendServer server;
    private final Store store;

    /** Areas may make one to reuse the JSON helpers (productOfferJson, orderJson, placeJson...). */
    CommonEndpoints(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    static void register(BackendServer server) {
        CommonEndpoints c = new CommonEndpoints(server);
        String customer = BackendServer.PREFIX + "customer/";
        String member = BackendServer.PREFIX + "member/";
        // Without a token the app asks the catalog through the member (public) base URL.
        for (String base : new String[] {customer, member}) {
            server.register(base + "getProdCategory", c::getProdCategory);
            server.register(base + "getProdCatProdOffersBySpecTypeAndTime", c::getProdCatProdOffersBySpecTypeAndTime);
        }
        server.register(customer + "voteProdCatProdOffer", c::voteProdCatProdOffer);
        server.register(customer + "myHome", c::myHome);
        server.register(customer + "gotoOrdering", c::gotoOrdering);
        server.register(customer + "getCommentList", c::getCommentList);
        server.register(customer + "getPlaceSelect", c::getPlaceSelect);
        server.register(customer + "getCustOrderDetail", c::getCustOrderDetail);
    }

    private static int num(Map<String, String> form, String key) {
        try {
            return Integer.parseInt(s(form, key));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // ---- JSON of the stored things, shared by the answers ----

    static JsonObject specJson(Offer o) {
        JsonObject spec = new JsonObject();
        spec.addProperty("id", o.spec.id);
        spec.addProperty("name", o.spec.name);
        spec.addProperty("picture", o.spec.picture);
        spec.addProperty("thumbnail", o.spec.thumbnail);
        return spec;
    }

    /** An offer listed in a category, as the offer lists (PersonLvBean, SimpleBean...) read it. */
    JsonObject productOfferJson(MenuEntry m) {
        Offer o = store.offer(m.offer);
        JsonObject j = new JsonObject();
        j.addProperty("id", o.id);
        j.addProperty("name", o.name);
        j.addProperty("description", o.description);
        j.add("productSpec", specJson(o));
        JsonObject t = new JsonObject();
        t.addProperty("votes", m.votes);
        t.addProperty("Sold", store.sold(o.id));
        t.addProperty("prodCatProdOfferId", m.id);
        JsonObject price = new JsonObject();
        price.addProperty("amount", o.price);
        t.add("price", price);
        j.add("transientData", t);
        return j;
    }

    static JsonObject placeJson(Place p) {
        JsonObject j = new JsonObject();
        j.addProperty("id", p.id);
        j.addProperty("placeId", String.valueOf(p.id));
        j.addProperty("PlaceId", String.valueOf(p.id));
        j.addProperty("tag", p.tag);
        j.addProperty("type", p.type);
        j.addProperty("address", p.address);
        j.addProperty("comment", p.comment);
        j.addProperty("picture", p.picture);
        j.addProperty("thumbnail", p.thumbnail);
        return j;
    }

    // ---- endpoints ----

    /** The categories of a place's catalog ("JC" orders come from the "默认" catalog). */
    JsonObject getProdCategory(HttpExchange ex, Map<String, String> form) {
        Place place = store.place(num(form, "placeId"));
        if (place == null) {
            return err(-1, "餐厅不存在");
        }
        String type = s(form, "prodCatalogType");
        JsonArray list = new JsonArray();
        for (Category c : store.categories(place.id, "JC".equals(type) ? "默认" : type)) {
            JsonObject j = new JsonObject();
            j.addProperty("id", c.id);
            j.addProperty("name", c.name);
            j.addProperty("prodCatalogType", c.catalogType);
            list.add(j);
        }
        JsonObject o = ok("");
        o.add("productCategory", list);
        return o;
    }

    /**
     * The offers of one category of a place's catalog on the day of "time", and for a logged-in
     * user the group meal reservation ("JT" order) of that place, meal and day.
     */
    JsonObject getProdCatProdOffersBySpecTypeAndTime(HttpExchange ex, Map<String, String> form) {
        Place place = store.place(num(form, "placeId"));
        if (place == null) {
            return err(-1, "餐厅不存在");
        }
        String day = s(form, "time").split(" ")[0];
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(day));
        } catch (ParseException e) {
            return err(-1, "时间格式不正确");
        }
        int weekday = (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        String catalogType = s(form, "prodCatalogType");
        JsonArray list = new JsonArray();
        for (Category c : store.categories(place.id, catalogType)) {
            if (c.name.equals(s(form, "prodSpecType"))) {
                for (MenuEntry m : store.menuOf(c.id, day, weekday)) {
                    JsonObject j = productOfferJson(m);
                    // the entry's id of that day: a group meal reserved with it is for that day
                    j.getAsJsonObject("transientData").addProperty("prodCatProdOfferId", store.menuEntryOfDay(m, day));
                    list.add(j);
                }
            }
        }
        JsonObject o = ok("");
        o.add("productOffer", list);
        Order usage = null;
        User u = server.userOf(ex);
        if (u != null) {
            for (Order r : store.orders(u.id)) {
                if ("JT".equals(r.type) && r.placeId == place.id && catalogType.equals(r.catalogType)
                        && day.equals(r.applicableDate) && "申请使用".equals(r.status)) {
                    usage = r;
                }
            }
        }
        o.addProperty("usageId", usage == null ? "-1" : String.valueOf(usage.id));
        o.addProperty("usageStatus", usage == null ? "尚未预定" : usage.status);
        return o;
    }

    /** One vote per user and menu entry. */
    JsonObject voteProdCatProdOffer(HttpExchange ex, Map<String, String> form) {
        User u = server.userOf(ex);
        if (u == null) {
            return notLoggedIn();
        }
        MenuEntry m = store.menuEntry(num(form, "prodCatProdOfferId"));
        if (m == null) {
            return err(-1, "菜品不存在");
        }
        if (!store.vote(u.id, m)) {
            return err(-1, "您已经点过赞了");
        }
        JsonObject o = ok("点赞成功");
        o.addProperty("votes", m.votes);
        return o;
    }

    /** The user's balance (all accounts) and, for "个人充值", the recharge tiers. */
    JsonObject myHome(HttpExchange ex, Map<String, String> form) {
        User u = server.userOf(ex);
        if (u == null) {
            return notLoggedIn();
        }
        JsonObject o = ok("");
        o.addProperty("balance", store.balance(u.id));
        if ("个人充值".equals(s(form, "prodSpecType"))) {
            JsonArray list = new JsonArray();
            for (Recharge r : store.recharges()) {
                JsonObject j = rechargeJson(r);
                list.add(j);
                if (r.featured) {
                    o.add("iWantRecharge", j);
                }
            }
            o.add("rechargeList", list);
        }
        return o;
    }

    private static JsonObject rechargeJson(Recharge r) {
        JsonObject j = new JsonObject();
        j.addProperty("id", r.id);
        j.addProperty("name", r.name);
        j.addProperty("description", r.description);
        JsonObject spec = new JsonObject();
        spec.addProperty("description", r.specDescription);
        j.add("productSpec", spec);
        JsonObject price = new JsonObject();
        price.addProperty("amount", r.price);
        JsonObject t = new JsonObject();
        t.add("price", price);
        j.add("transientData", t);
        return j;
    }

    /**
     * Pays an order from the balance. "JC": gotoOrderList is a JSON array of units (prodOfferId,
     * applicableDate; set meal parts carry the parentId of their unit), prodCatProdOfferIdList the
     * "_"-joined menu entries, one a unit, deliveryPlaceId the place. "FL": gotoOrderList is the
     * "_"-joined offer ids, one a unit, deliveryPlaceId one of the user's delivery places.
     */
    JsonObject gotoOrdering(HttpExchange ex, Map<String, String> form) {
        User u = server.userOf(ex);
        if (u == null) {
            return notLoggedIn();
        }
        Order order = new Order();
        order.userId = u.id;
        order.type = s(form, "type");
        order.deliveryPlaceId = num(form, "deliveryPlaceId");
        if ("JC".equals(order.type)) {
            Place place = store.place(order.deliveryPlaceId);
            if (place == null) {
                return err(-1, "餐厅不存在");
            }
            order.placeId = place.id;
            order.status = "正在配餐";
            JsonArray units;
            try {
                units = JsonParser.parseString(s(form, "gotoOrderList")).getAsJsonArray();
            } catch (RuntimeException e) {
                return err(-1, "订单格式错误");
            }
            String[] entries = s(form, "prodCatProdOfferIdList").split("_");
            int n = 0;
            for (JsonElement e : units) {
                JsonObject unit = e.getAsJsonObject();
                if (unit.has("parentId")) {
                    continue;
                }
                OrderItem item = unitItem(unit);
                if (item == null) {
                    return err(-1, "商品不存在");
                }
                MenuEntry m = n < entries.length ? store.menuEntry(parse(entries[n])) : null;
                item.prodCatProdOfferId = m == null ? 0 : m.id;
                n++;
                for (JsonElement pe : units) {
                    JsonObject part = pe.getAsJsonObject();
                    if (part.has("parentId") && part.get("parentId").getAsString().equals(unit.get("id").getAsString())) {
                        OrderItem p = unitItem(part);
                        if (p == null) {
                            return err(-1, "商品不存在");
                        }
                        item.parts.add(p);
                    }
                }
                addUnit(order, item);
            }
            order.validFor = order.items.isEmpty() ? "" : order.items.get(0).applicableDate;
        } else if ("FL".equals(order.type)) {
            if (store.customerPlaceByPlace(u, order.deliveryPlaceId) == null) {
                return err(-1, "请选择收货地址");
            }
            order.status = "待发货";
            for (String id : s(form, "gotoOrderList").split("_")) {
                Offer offer = store.offer(parse(id));
                if (offer == null) {
                    return err(-1, "商品不存在");
                }
                Place seller = store.placeOfOffer(offer.id);
                order.placeId = seller == null ? 0 : seller.id;
                OrderItem item = new OrderItem();
                item.offerId = offer.id;
                item.name = offer.name;
                item.price = offer.price;
                item.spec = offer.spec;
                item.count = 1;
                addUnit(order, item);
            }
        } else {
            return err(-1, "不支持的订单类型");
        }
        if (order.items.isEmpty()) {
            return err(-1, "请选择商品");
        }
        for (OrderItem i : order.items) {
            order.sum += i.price * i.count;
        }
        if (store.balance(u.id) < order.sum) {
            return err(-1, "余额不足，请充值");
        }
        store.addOrder(order);
        store.pay(u.id, order.sum, order.id, "消费");
        order.balance = store.balance(u.id);
        JsonObject o = ok("下单成功");
        JsonObject g = new JsonObject();
        g.addProperty("id", order.id);
        g.addProperty("purchaseOrderNumber", order.purchaseOrderNumber);
        g.addProperty("sum", order.sum);
        JsonObject status = new JsonObject();
        status.addProperty("name", order.status);
        g.add("status", status);
        g.addProperty("orderDate", order.orderDate);
        JsonObject customer = new JsonObject();
        customer.addProperty("loginName", u.loginName);
        g.add("customer", customer);
        o.add("gotoOrdering", g);
        // The welfare order screens (Ordering) read where it goes and what it cost.
        CustomerPlace to = store.customerPlaceByPlace(u, order.deliveryPlaceId);
        if (to != null) {
            o.add("partyRolePlace", customerPlaceJson(to).getAsJsonObject("place"));
        }
        JsonObject amount = new JsonObject();
        amount.addProperty("amount", order.sum);
        o.add("amount", amount);
        return o;
    }

    private static int parse(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** One unit of a "JC" order list: its offer (or, failing that, the offer of its spec). */
    private OrderItem unitItem(JsonObject unit) {
        Offer offer = unit.has("prodOfferId") ? store.offer(parse(unit.get("prodOfferId").getAsString())) : null;
        if (offer == null && unit.has("prodSpecId")) {
            offer = store.offerBySpec(parse(unit.get("prodSpecId").getAsString()));
        }
        if (offer == null) {
            return null;
        }
        OrderItem item = new OrderItem();
        item.offerId = offer.id;
        item.name = offer.name;
        item.price = unit.has("parentId") ? 0 : offer.price;
        item.spec = offer.spec;
        item.count = 1;
        String date = unit.has("applicableDate") ? unit.get("applicableDate").getAsString() : "";
        item.applicableDate = date.split(" ")[0];
        return item;
    }

    /** Adds a unit to the order, counting it on a line of the same offer, day and parts. */
    private static void addUnit(Order order, OrderItem unit) {
        for (OrderItem i : order.items) {
            if (i.offerId == unit.offerId && String.valueOf(i.applicableDate).equals(String.valueOf(unit.applicableDate))
                    && partsKey(i).equals(partsKey(unit))) {
                i.count++;
                return;
            }
        }
        order.items.add(unit);
    }

    private static String partsKey(OrderItem i) {
        StringBuilder sb = new StringBuilder();
        for (OrderItem p : i.parts) {
            sb.append(p.offerId).append(',');
        }
        return sb.toString();
    }

    /** The comments on a product spec (public: no login needed to read them). */
    JsonObject getCommentList(HttpExchange ex, Map<String, String> form) {
        JsonArray list = new JsonArray();
        for (Comment c : store.comments(num(form, "productSpecId"))) {
            JsonObject j = new JsonObject();
            j.addProperty("id", c.id);
            j.addProperty("productSpecId", c.productSpecId);
            j.addProperty("customerName", c.customerName);
            j.addProperty("comment", c.comment);
            j.addProperty("createDate", c.createDate);
            list.add(j);
        }
        JsonObject o = ok("");
        o.add("prodSpecCommentList", list);
        return o;
    }

    /** The user's delivery places ("我的收货地址"). */
    JsonObject getPlaceSelect(HttpExchange ex, Map<String, String> form) {
        User u = server.userOf(ex);
        if (u == null) {
            return notLoggedIn();
        }
        JsonArray list = new JsonArray();
        for (CustomerPlace cp : store.customerPlaces(u)) {
            list.add(customerPlaceJson(cp));
        }
        JsonObject o = ok("");
        o.add("customerPlaceList", list);
        return o;
    }

    static JsonObject customerPlaceJson(CustomerPlace cp) {
        JsonObject j = new JsonObject();
        j.addProperty("id", cp.id);
        j.addProperty("placeRole", "我的收货地址");
        j.addProperty("relativeModifier", cp.relativeModifier);
        JsonObject p = new JsonObject();
        p.addProperty("id", cp.place.id);
        p.addProperty("contact", cp.place.contact);
        p.addProperty("contactNumber", cp.place.contactNumber);
        p.addProperty("address", cp.place.address);
        j.add("place", p);
        return j;
    }

    /** A stored order of the user, with its items, places, status and the balance after it. */
    JsonObject getCustOrderDetail(HttpExchange ex, Map<String, String> form) {
        User u = server.userOf(ex);
        if (u == null) {
            return notLoggedIn();
        }
        Order order = store.order(u.id, num(form, "custOrderId"));
        if (order == null) {
            return err(-1, "订单不存在");
        }
        JsonObject o = ok("");
        for (Map.Entry<String, JsonElement> e : orderJson(order).entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        return o;
    }

    /** An order as the order detail screens read it (FLOrderList1, CZOrderList, JCOrderList1). */
    JsonObject orderJson(Order order) {
        JsonObject j = new JsonObject();
        j.addProperty("id", order.id);
        j.addProperty("type", order.type);
        JsonObject status = new JsonObject();
        status.addProperty("name", order.status);
        j.add("status", status);
        j.addProperty("statusDate", order.statusDate);
        j.addProperty("orderDate", order.orderDate);
        j.addProperty("purchaseOrderNumber", order.purchaseOrderNumber);
        j.addProperty("sum", order.sum);
        JsonObject balance = new JsonObject();
        balance.addProperty("amount", order.balance);
        j.add("balance", balance);
        j.addProperty("validFor", order.validFor);
        j.addProperty("postCompany", order.postCompany);
        j.addProperty("postNumber", order.postNumber);
        Place seller = store.place(order.placeId);
        if (seller != null) {
            j.add("seller", placeJson(seller));
        }
        CustomerPlace cp = store.customerPlaceByPlace(server.userById(order.userId), order.deliveryPlaceId);
        if (cp != null) {
            j.add("deliveryAddress", customerPlaceJson(cp).getAsJsonObject("place"));
        } else if (seller != null) {
            j.add("deliveryAddress", placeJson(seller));
        }
        JsonArray items = new JsonArray();
        for (OrderItem i : order.items) {
            JsonObject it = new JsonObject();
            it.addProperty("name", i.name);
            it.addProperty("price", i.price);
            it.addProperty("count", i.count);
            it.addProperty("prodCatProdOfferId", i.prodCatProdOfferId);
            if (i.spec != null) {
                it.addProperty("productSpecId", i.spec.id);
                it.addProperty("prodSpecThumbnail", i.spec.thumbnail);
            }
            it.addProperty("applicableDate", i.applicableDate);
            JsonObject product = new JsonObject();
            product.addProperty("id", i.offerId);
            product.addProperty("name", i.name);
            Offer offer = store.offer(i.offerId);
            if (offer != null) {
                product.add("productSpec", specJson(offer));
            }
            it.add("product", product);
            JsonObject co = new JsonObject();
            co.addProperty("id", order.id);
            co.addProperty("status", order.status);
            co.addProperty("statusDate", order.statusDate);
            it.add("customerOrder", co);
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
}
