/*
 * GroupMealEndpoints: the backend stand-in's group meal endpoints (see BackendServer.java
 * and Store.java). A reservation of one meal of one day at a company canteen is a "JT" order of
 * the Store (placeId, catalogType = the meal, applicableDate = the day, status "申请使用" while it
 * holds, "取消使用" once cancelled). A meal can be reserved or cancelled until its cut-off on its
 * day (the app's own: breakfast 8:30, lunch 11:30, dinner 16:30, late night 23:30).
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import stubs.backend.BackendServer.User;
import stubs.backend.Store.Category;
import stubs.backend.Store.MenuEntry;
import stubs.backend.Store.Offer;
import stubs.backend.Store.Order;
import stubs.backend.Store.OrderItem;
import stubs.backend.Store.Place;

import static stubs.backend.BackendServer.err;
import static stubs.backend.BackendServer.notLoggedIn;
import static stubs.backend.BackendServer.ok;
import static stubs.backend.BackendServer.s;

final class GroupMealEndpoints {
    static final String RESERVED = "申请使用";
    static final String CANCELLED = "取消使用";
    private static final String[] MEALS = {"早餐", "午餐", "晚餐", "宵夜"};
    private static final int[] CUT_OFF = {8 * 60 + 30, 11 * 60 + 30, 16 * 60 + 30, 23 * 60 + 30};

    private final BackendServer server;
    private final Store store;

    private GroupMealEndpoints(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    static void register(BackendServer server) {
        GroupMealEndpoints g = new GroupMealEndpoints(server);
        String base = BackendServer.PREFIX + "customer/";
        server.register(base + "applyOrdering", g::applyOrdering);
        server.register(base + "applyOrderingNew", g::applyOrderingNew);
        server.register(base + "cancelUsage", g::cancelUsage);
        server.register(base + "prepareOrder", g::prepareOrder);
        server.register(base + "prepareCancelOrder", g::prepareCancelOrder);
    }

    // ---- days and meals ----

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** The day as yyyy-MM-dd, or null when it is not one. */
    private static Date parseDay(String day) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        f.setLenient(false);
        try {
            return f.parse(day);
        } catch (ParseException e) {
            return null;
        }
    }

    /** ISO weekday (1 = Monday) of a yyyy-MM-dd day. */
    private static int weekday(String day) {
        Calendar c = Calendar.getInstance();
        c.setTime(parseDay(day));
        return (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
    }

    private static int mealIndex(String meal) {
        for (int i = 0; i < MEALS.length; i++) {
            if (MEALS[i].equals(meal)) {
                return i;
            }
        }
        return -1;
    }

    /** Whether a meal of a day can still be reserved or cancelled: a later day, or today before the cut-off. */
    private static boolean open(String day, String meal) {
        int cmp = day.compareTo(today());
        if (cmp != 0) {
            return cmp > 0;
        }
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE) <= CUT_OFF[mealIndex(meal)];
    }

    /** The menu entries of a place's meal offered on a day. */
    private List<MenuEntry> entries(Place place, String meal, String day) {
        List<MenuEntry> list = new ArrayList<>();
        for (Category c : store.categories(place.id, meal)) {
            list.addAll(store.menuOf(c.id, day, weekday(day)));
        }
        return list;
    }

    /** The user's holding reservation of a place's meal on a day, or null. */
    private Order reservation(User u, Place place, String meal, String day) {
        for (Order o : store.orders(u.id)) {
            if ("JT".equals(o.type) && o.placeId == place.id && meal.equals(o.catalogType)
                    && day.equals(o.applicableDate) && RESERVED.equals(o.status)) {
                return o;
            }
        }
        return null;
    }

    /** Why a menu entry can't be reserved for that meal and day at the place, or null when it can. */
    private String refusal(User u, Place place, MenuEntry m, String meal, String day) {
        Category c = m == null ? null : store.category(m.category);
        if (c == null || c.place != place.id || mealIndex(c.catalogType) < 0) {
            return "该菜品不是本食堂的团餐";
        }
        if (meal != null && !meal.equals(c.catalogType)) {
            return "该菜品不属于" + meal;
        }
        if (day == null || parseDay(day) == null) {
            return "日期格式不正确";
        }
        if (!entries(place, c.catalogType, day).contains(m)) {
            return day + "不供应该菜品";
        }
        if (!open(day, c.catalogType)) {
            return day + "的" + c.catalogType + "已过预订时间";
        }
        if (reservation(u, place, c.catalogType, day) != null) {
            return "您已预订" + day + "的" + c.catalogType;
        }
        return null;
    }

    private Order reserve(User u, Place place, MenuEntry m, String day) {
        Offer offer = store.offer(m.offer);
        Order o = new Order();
        o.userId = u.id;
        o.type = "JT";
        o.placeId = place.id;
        o.deliveryPlaceId = place.id;
        o.status = RESERVED;
        o.catalogType = store.category(m.category).catalogType;
        o.applicableDate = day;
        o.sum = offer.price;
        OrderItem item = new OrderItem();
        item.offerId = offer.id;
        item.prodCatProdOfferId = m.id;
        item.name = offer.name;
        item.price = offer.price;
        item.count = 1;
        item.spec = offer.spec;
        item.applicableDate = day;
        o.items.add(item);
        return store.addOrder(o);
    }

    private static int num(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // ---- endpoints ----

    /** Reserves the meal of the menu entry prodCatProdOfferIdList, on the day that its id names
     *  (getProdCatProdOffersBySpecTypeAndTime gives it), at the place deliveryPlaceId. */
    JsonObject applyOrdering(HttpExchange ex, Map<String, String> form) {
        User u = server.userOf(ex);
        if (u == null) {
            return notLoggedIn();
        }
        Place place = store.place(num(s(form, "deliveryPlaceId")));
        if (place == null) {
            return err(-1, "食堂不存在");
        }
        int id = num(s(form, "prodCatProdOfferIdList"));
        MenuEntry m = store.menuEntry(id);
        String day = store.dayOfEntry(id);
        String refusal = refusal(u, place, m, null, day);
        if (refusal != null) {
            return err(-1, refusal);
        }
        Order o = reserve(u, place, m, day);
        JsonObject answer = ok("订餐成功");
        answer.addProperty("custOrderId", o.id);
        answer.addProperty("custOrderStatus", o.status);
        answer.addProperty("custOrderNumber", o.purchaseOrderNumber);
        return answer;
    }

    /** Reserves the meals listed in info ([{catalogType, prodCatProdOfferId, theDay}]): all or none. */
    JsonObject applyOrderingNew(HttpExchange ex, Map<String, String> form) {
        User u = server.userOf(ex);
        if (u == null) {
            return notLoggedIn();
        }
        Place place = store.place(num(s(form, "placeId")));
        if (place == null) {
            return err(-1, "食堂不存在");
        }
        JsonArray info;
        try {
            info = JsonParser.parseString(s(form, "info")).getAsJsonArray();
        } catch (RuntimeException e) {
            return err(-1, "预订信息格式错误");
        }
        if (info.size() == 0) {
            return err(-1, "你还没有选择餐段");
        }
        List<MenuEntry> entries = new ArrayList<>();
        List<String> days = new ArrayList<>();
        for (JsonElement e : info) {
            JsonObject one = e.getAsJsonObject();
            String meal = one.has("catalogType") ? one.get("catalogType").getAsString() : "";
            String day = one.has("theDay") ? one.get("theDay").getAsString() : "";
            MenuEntry m = store.menuEntry(one.has("prodCatProdOfferId") ? num(one.get("prodCatProdOfferId").getAsString()) : -1);
            String refusal = refusal(u, place, m, meal, day);
            if (refusal == null && days.contains(day + meal)) {
                refusal = "您已预订" + day + "的" + meal;
            }
            if (refusal != null) {
                return err(-1, refusal);
            }
            entries.add(m);
            days.add(day + meal);
        }
        JsonArray reserved = new JsonArray();
        for (int i = 0; i < entries.size(); i++) {
            Order o = reserve(u, place, entries.get(i), info.get(i).getAsJsonObject().get("theDay").getAsString());
            JsonObject r = new JsonObject();
            r.addProperty("usageId", String.valueOf(o.id));
            r.addProperty("usageNumber", o.purchaseOrderNumber);
            r.addProperty("catalogType", o.catalogType);
            r.addProperty("prodCatProdOfferId", String.valueOf(entries.get(i).id));
            r.addProperty("theDay", o.applicableDate);
            reserved.add(r);
        }
        JsonObject answer = ok("预订成功");
        answer.add("reserveInfos", reserved);
        return answer;
    }

    /** Cancels the reservations usageId (one id, or several joined with ","): all or none. */
    JsonObject cancelUsage(HttpExchange ex, Map<String, String> form) {
        User u = server.userOf(ex);
        if (u == null) {
            return notLoggedIn();
        }
        List<Order> orders = new ArrayList<>();
        for (String id : s(form, "usageId").split(",")) {
            Order o = store.order(u.id, num(id));
            if (o == null || !"JT".equals(o.type) || !RESERVED.equals(o.status)) {
                return err(-1, "没有可以取消的订餐");
            }
            if (!open(o.applicableDate, o.catalogType)) {
                return err(-1, o.applicableDate + "的" + o.catalogType + "已过取消时间");
            }
            orders.add(o);
        }
        for (Order o : orders) {
            store.setStatus(o, CANCELLED);
        }
        return ok("取消成功");
    }

    /** The meals of a place on theDay that the user can still reserve, with their offers. */
    JsonObject prepareOrder(HttpExchange ex, Map<String, String> form) {
        User u = server.userOf(ex);
        if (u == null) {
            return notLoggedIn();
        }
        Place place = store.place(num(s(form, "placeId")));
        if (place == null) {
            return err(-1, "食堂不存在");
        }
        String day = s(form, "theDay");
        if (parseDay(day) == null) {
            return err(-1, "日期格式不正确");
        }
        if (day.compareTo(today()) < 0) {
            return err(-1, "不能预订今天以前的餐");
        }
        JsonObject meals = new JsonObject();
        for (String meal : MEALS) {
            List<MenuEntry> entries = entries(place, meal, day);
            if (entries.isEmpty() || !open(day, meal) || reservation(u, place, meal, day) != null) {
                continue;
            }
            JsonArray offers = new JsonArray();
            for (MenuEntry m : entries) {
                Offer offer = store.offer(m.offer);
                JsonObject j = new JsonObject();
                j.addProperty("id", String.valueOf(offer.id));
                j.addProperty("name", offer.name);
                j.addProperty("prodCatProdOfferId", String.valueOf(m.id));
                offers.add(j);
            }
            JsonObject j = new JsonObject();
            j.addProperty("catalogType", meal);
            j.addProperty("usageStatus", "尚未预定");
            j.add("productOfferInfos", offers);
            meals.add(meal, j);
        }
        JsonObject answer = ok("");
        answer.add("allNotOrdering", meals);
        return answer;
    }

    /** The user's reservations at a place that can still be cancelled, one entry a day, earliest first. */
    JsonObject prepareCancelOrder(HttpExchange ex, Map<String, String> form) {
        User u = server.userOf(ex);
        if (u == null) {
            return notLoggedIn();
        }
        Place place = store.place(num(s(form, "placeId")));
        if (place == null) {
            return err(-1, "食堂不存在");
        }
        Map<String, JsonObject> days = new TreeMap<>();
        for (Order o : store.orders(u.id)) {
            if (!"JT".equals(o.type) || o.placeId != place.id || !RESERVED.equals(o.status)
                    || !open(o.applicableDate, o.catalogType)) {
                continue;
            }
            JsonArray offers = new JsonArray();
            for (OrderItem item : o.items) {
                JsonObject j = new JsonObject();
                j.addProperty("id", String.valueOf(item.offerId));
                j.addProperty("name", item.name);
                offers.add(j);
            }
            JsonObject j = new JsonObject();
            j.addProperty("catalogType", o.catalogType);
            j.addProperty("usageStatus", o.status);
            j.addProperty("usageId", String.valueOf(o.id));
            j.addProperty("usageNumb", o.purchaseOrderNumber);
            j.add("productOfferInfos", offers);
            if (!days.containsKey(o.applicableDate)) {
                days.put(o.applicableDate, new JsonObject());
            }
            days.get(o.applicableDate).add(o.catalogType, j);
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonObject> e : days.entrySet()) {
            JsonObject day = new JsonObject();
            day.addProperty("theDay", e.getKey());
            day.add("map", e.getValue());
            data.add(day);
        }
        JsonObject answer = ok("");
        answer.add("data", data);
        return answer;
    }
}
