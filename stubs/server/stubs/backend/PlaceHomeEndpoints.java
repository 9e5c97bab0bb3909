/*
 * PlaceHomeEndpoints: the backend stand-in's endpoints of a place's home (see
 * BackendServer.java and Store.java): the place's info, its days from today to the end of next
 * week, the meal catalogs it offers on a day and the offers of one catalog on that day. Every
 * answer is computed from the Store's places, categories and menu entries and from the request.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

import stubs.backend.Store.Category;
import stubs.backend.Store.MenuEntry;
import stubs.backend.Store.Offer;
import stubs.backend.Store.Place;

import static stubs.backend.BackendServer.err;
import static stubs.backend.BackendServer.ok;
import static stubs.backend.BackendServer.s;

final class PlaceHomeEndpoints {
    /** The meal catalogs of a place, in the order of a day; "默认" is the shop menu, not a meal. */
    private static final String[] MEALS = {"早餐", "午餐", "晚餐", "宵夜"};

    private final Store store;

    private PlaceHomeEndpoints(BackendServer server) {
        this.store = server.store;
    }

    static void register(BackendServer server) {
        PlaceHomeEndpoints p = new PlaceHomeEndpoints(server);
        String customer = BackendServer.PREFIX + "customer/";
        server.register(BackendServer.PREFIX + "home/companyView", p::companyView);
        server.register(customer + "placeHome", p::placeHome);
        server.register(customer + "getProductCatalogByPlace", p::getProductCatalogByPlace);
        server.register(customer + "getOffersByCatType", p::getOffersByCatType);
    }

    private Place place(Map<String, String> form, String key) {
        try {
            return store.place(Integer.parseInt(s(form, key)));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The day "yyyy-MM-dd" as a calendar, or null when it is no such day. */
    private static Calendar day(String text) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setLenient(false);
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(format.parse(text));
        } catch (ParseException e) {
            return null;
        }
        return cal;
    }

    /** ISO weekday, 1 = Monday. */
    private static int weekday(Calendar cal) {
        return (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
    }

    /** The menu entries of a place's meal catalog offered on that day, by category. */
    private JsonObject offers(Place place, String meal, Calendar cal) {
        String day = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
        JsonObject map = new JsonObject();
        for (Category c : store.categories(place.id, meal)) {
            JsonArray list = new JsonArray();
            for (MenuEntry m : store.menuOf(c.id, day, weekday(cal))) {
                Offer o = store.offer(m.offer);
                JsonObject j = new JsonObject();
                j.addProperty("id", String.valueOf(o.id));
                j.addProperty("name", o.name);
                j.addProperty("comment", o.description);
                j.addProperty("oo", String.valueOf(m.votes));
                j.addProperty("prodCatProdOfferId", String.valueOf(m.id));
                j.addProperty("picture", o.spec.picture);
                j.addProperty("thumbnail", o.spec.thumbnail);
                list.add(j);
            }
            if (list.size() > 0) {
                map.add(c.name, list);
            }
        }
        return map;
    }

    /** A place's name, address and picture (the app asks by the place id it keeps). */
    JsonObject companyView(HttpExchange ex, Map<String, String> form) {
        Place place = place(form, "id");
        if (place == null) {
            return err(-1, "餐厅不存在");
        }
        JsonObject o = ok("");
        o.addProperty("name", place.tag);
        o.addProperty("address", place.address);
        o.addProperty("picture", place.picture);
        return o;
    }

    /** The place's days, today to the Sunday of next week, each with what it offers then. */
    JsonObject placeHome(HttpExchange ex, Map<String, String> form) {
        Place place = place(form, "placeId");
        if (place == null) {
            return err(-1, "餐厅不存在");
        }
        Calendar cal = Calendar.getInstance();
        JsonArray days = new JsonArray();
        for (int n = 14 - weekday(cal); n >= 0; n--) {
            int dishes = 0;
            for (String meal : MEALS) {
                for (Map.Entry<String, JsonElement> e : offers(place, meal, cal).entrySet()) {
                    dishes += e.getValue().getAsJsonArray().size();
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("theDay", new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime()));
            d.addProperty("theMsg", dishes == 0 ? "休息" : dishes + "道菜");
            days.add(d);
            cal.add(Calendar.DATE, 1);
        }
        JsonObject o = ok("");
        o.add("days", days);
        return o;
    }

    /** The meal catalogs that have offers at the place on theDay. */
    JsonObject getProductCatalogByPlace(HttpExchange ex, Map<String, String> form) {
        Place place = place(form, "placeId");
        if (place == null) {
            return err(-1, "餐厅不存在");
        }
        Calendar cal = day(s(form, "theDay"));
        if (cal == null) {
            return err(-1, "日期格式不正确");
        }
        JsonArray list = new JsonArray();
        for (String meal : MEALS) {
            if (offers(place, meal, cal).size() > 0) {
                list.add(meal);
            }
        }
        JsonObject o = ok("");
        o.add("catalogList", list);
        return o;
    }

    /** The offers of one meal catalog of the place on theDay, all under the one key that the app
     *  reads (简单菜式), whatever their categories. */
    JsonObject getOffersByCatType(HttpExchange ex, Map<String, String> form) {
        Place place = place(form, "placeId");
        if (place == null) {
            return err(-1, "餐厅不存在");
        }
        Calendar cal = day(s(form, "theDay"));
        if (cal == null) {
            return err(-1, "日期格式不正确");
        }
        String meal = s(form, "catalogType");
        if (store.categories(place.id, meal).isEmpty()) {
            return err(-1, "该餐厅没有" + meal + "菜单");
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonElement> e : offers(place, meal, cal).entrySet()) {
            list.addAll(e.getValue().getAsJsonArray());
        }
        JsonObject map = new JsonObject();
        if (list.size() > 0) {
            map.add("简单菜式", list);
        }
        JsonObject o = ok("");
        o.add("prodOfferMap", map);
        return o;
    }
}
