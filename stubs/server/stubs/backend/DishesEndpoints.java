/*
 * DishesEndpoints (part of the backend stand-in in stubs/, see BackendServer.java): the
 * dishes of one type of a place's menu today (getProdCatProdOfferByProdSpecType), computed from the
 * Store's categories, menu entries and offers.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

import stubs.backend.Store.Category;
import stubs.backend.Store.MenuEntry;
import stubs.backend.Store.Place;

import static stubs.backend.BackendServer.err;
import static stubs.backend.BackendServer.ok;
import static stubs.backend.BackendServer.s;

final class DishesEndpoints {
    private final Store store;
    private final CommonEndpoints common;

    private DishesEndpoints(BackendServer server) {
        store = server.store;
        common = new CommonEndpoints(server);
    }

    static void register(BackendServer server) {
        DishesEndpoints d = new DishesEndpoints(server);
        server.register(BackendServer.PREFIX + "customer/getProdCatProdOfferByProdSpecType", d::getProdCatProdOfferByProdSpecType);
    }

    /**
     * The offers of the place's ordering ("默认") catalog type named prodSpecType that are on
     * today's menu, as productOfferJson writes them, under "prodOffer".
     */
    JsonObject getProdCatProdOfferByProdSpecType(HttpExchange ex, Map<String, String> form) {
        Place place;
        try {
            place = store.place(Integer.parseInt(s(form, "placeId")));
        } catch (NumberFormatException e) {
            place = null;
        }
        if (place == null) {
            return err(-1, "餐厅不存在");
        }
        Calendar cal = Calendar.getInstance();
        String day = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
        int weekday = (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        JsonArray list = new JsonArray();
        for (Category c : store.categories(place.id, "默认")) {
            if (c.name.equals(s(form, "prodSpecType"))) {
                for (MenuEntry m : store.menuOf(c.id, day, weekday)) {
                    list.add(common.productOfferJson(m));
                }
            }
        }
        JsonObject o = ok("");
        o.add("prodOffer", list);
        return o;
    }
}
