/*
 * WelfareEndpoints (part of the backend stand-in in stubs/, see BackendServer.java): the
 * welfare shop's featured services and special products, a service's detail page, and comments on
 * the goods of an order. The goods are the seed key "welfareOffers": each entry is a product offer
 * (joined to the Store's offers at start, so gotoOrdering sells it), its kind ("精选服务" or
 * "特惠产品"), the company it is offered to (0 = every company) and the day it is valid from.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer.User;
import stubs.backend.Store.Comment;
import stubs.backend.Store.Offer;
import stubs.backend.Store.Order;
import stubs.backend.Store.OrderItem;

import static stubs.backend.BackendServer.err;
import static stubs.backend.BackendServer.notLoggedIn;
import static stubs.backend.BackendServer.ok;
import static stubs.backend.BackendServer.s;

final class WelfareEndpoints {

    /** One welfare offer of the seed. */
    static class Entry {
        String kind;
        int company;
        String validFrom;
        Offer offer;
    }

    private final BackendServer server;
    private final Store store;
    private final List<Entry> entries;

    private WelfareEndpoints(BackendServer server) {
        this.server = server;
        store = server.store;
        entries = store.seedList("welfareOffers", Entry.class);
        for (Entry e : entries) {
            store.offers().add(e.offer);
        }
    }

    static void register(BackendServer server) {
        WelfareEndpoints w = new WelfareEndpoints(server);
        String customer = BackendServer.PREFIX + "customer/";
        server.register(customer + "getService", w::getService);
        server.register(customer + "getServiceList", w::getServiceList);
        server.register(customer + "getServiceDetailPages", w::getServiceDetailPages);
        server.register(customer + "addProdSpecComment", w::addProdSpecComment);
    }

    private static int num(Map<String, String> form, String key) {
        try {
            return Integer.parseInt(s(form, key));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The offers of a kind for a company ("placeId" is the user's company) valid on a day, by id. */
    private List<Entry> offers(String kind, int company, String day) {
        List<Entry> list = new ArrayList<>();
        for (Entry e : entries) {
            if (e.kind.equals(kind) && (e.company == 0 || e.company == company)
                    && (day.isEmpty() || e.validFrom.compareTo(day) <= 0)) {
                list.add(e);
            }
        }
        list.sort(Comparator.comparingInt(e -> e.offer.id));
        return list;
    }

    private static JsonObject offerJson(Entry e) {
        Offer o = e.offer;
        JsonObject j = new JsonObject();
        j.addProperty("id", o.id);
        j.addProperty("name", o.name);
        j.addProperty("description", o.description);
        j.addProperty("status", "在售");
        JsonObject spec = CommonEndpoints.specJson(o);
        spec.addProperty("description", o.description);
        JsonObject root = new JsonObject();
        root.addProperty("name", e.kind);
        spec.add("rootEntityType", root);
        j.add("productSpec", spec);
        JsonObject price = new JsonObject();
        price.addProperty("amount", o.price);
        price.addProperty("currency", "CNY");
        price.addProperty("units", "元");
        JsonObject t = new JsonObject();
        t.add("price", price);
        j.add("transientData", t);
        JsonObject valid = new JsonObject();
        valid.addProperty("startDateTime", e.validFrom);
        j.add("validFor", valid);
        return j;
    }

    private static JsonArray json(List<Entry> list, int max) {
        JsonArray a = new JsonArray();
        for (Entry e : list) {
            if (max >= 0 && a.size() >= max) {
                break;
            }
            a.add(offerJson(e));
        }
        return a;
    }

    /**
     * The welfare page: the services of "serviceName" and the products of "prodName" for the
     * company, valid on "date"; products ordered by "orderBy" (id or price), descending when
     * "orderNumb" is -1; at most "maxresultNumb" of each.
     */
    JsonObject getService(HttpExchange ex, Map<String, String> form) {
        if (server.userOf(ex) == null) {
            return notLoggedIn();
        }
        int company = num(form, "placeId");
        String day = s(form, "date");
        int max = num(form, "maxresultNumb");
        List<Entry> products = offers(s(form, "prodName"), company, day);
        if ("price".equals(s(form, "orderBy"))) {
            products.sort(Comparator.comparingInt(e -> e.offer.price));
        }
        if ("-1".equals(s(form, "orderNumb"))) {
            Collections.reverse(products);
        }
        JsonObject o = ok("");
        o.add("service_ProdCatProdOffer_List", json(offers(s(form, "serviceName"), company, day), max));
        o.add("prod_ProdCatProdOffer_List", json(products, max));
        return o;
    }

    /** All services of the kind "prodSpecType" offered to the company. */
    JsonObject getServiceList(HttpExchange ex, Map<String, String> form) {
        if (server.userOf(ex) == null) {
            return notLoggedIn();
        }
        JsonObject o = ok("");
        o.add("prodCatProdOfferList", json(offers(s(form, "prodSpecType"), num(form, "placeId"), ""), -1));
        return o;
    }

    /** One service ("prodOfferId") with its price and the comments on its product spec. */
    JsonObject getServiceDetailPages(HttpExchange ex, Map<String, String> form) {
        if (server.userOf(ex) == null) {
            return notLoggedIn();
        }
        int id = num(form, "prodOfferId");
        for (Entry e : entries) {
            if (e.offer.id == id) {
                JsonObject o = ok("");
                JsonObject offer = offerJson(e);
                o.add("productOffering", offer);
                o.add("price", offer.getAsJsonObject("transientData").get("price"));
                JsonArray comments = new JsonArray();
                for (Comment c : store.comments(e.offer.spec.id)) {
                    JsonObject j = new JsonObject();
                    j.addProperty("customerName", c.customerName);
                    j.addProperty("comment", c.comment);
                    j.addProperty("createDate", c.createDate);
                    comments.add(j);
                }
                o.add("prodSpecCommentList", comments);
                return o;
            }
        }
        return err(-1, "服务不存在");
    }

    /**
     * A comment on one of the goods of the user's order ("orderId"); the order is then "已评论"
     * (FLEvaluateActivity may send comments for only some of the goods, all at once, and closes
     * on the answer to the last one sent).
     */
    JsonObject addProdSpecComment(HttpExchange ex, Map<String, String> form) {
        User u = server.userOf(ex);
        if (u == null) {
            return notLoggedIn();
        }
        Order order = store.order(u.id, num(form, "orderId"));
        if (order == null) {
            return err(-1, "订单不存在");
        }
        int specId = num(form, "productSpecId");
        boolean inOrder = false;
        for (OrderItem i : order.items) {
            inOrder |= i.spec != null && i.spec.id == specId;
        }
        if (!inOrder) {
            return err(-1, "订单中没有该商品");
        }
        if (s(form, "comment").isEmpty()) {
            return err(-1, "请填写评论内容");
        }
        store.addComment(u, specId, s(form, "comment"), order.id);
        store.setStatus(order, "已评论");
        JsonObject o = ok("评论成功");
        JsonObject co = new JsonObject();
        co.addProperty("id", order.id);
        co.addProperty("status", order.status);
        o.add("customerOrder", co);
        return o;
    }
}
