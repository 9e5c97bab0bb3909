/*
 * HomeEndpoints: the backend stand-in's answers for the main screen's home tab (see
 * BackendServer.java and Store.java). homePage and requestHomePageData list the seed's places by
 * their distance from the position the app sends, page by page; mobile/home/index gives the shop of
 * the user's community and its goods by kind (seed key "homeShop"); the banner slides are the seed
 * key "homeBanners". A place's type decides its role in the app: "餐厅" is open to everyone
 * ("VIP食堂"), "食堂" is a community's group canteen ("集体食堂").
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer.User;
import stubs.backend.Store.Category;
import stubs.backend.Store.MenuEntry;
import stubs.backend.Store.Offer;
import stubs.backend.Store.Order;
import stubs.backend.Store.Place;

class HomeEndpoints {
    static final String OPEN_ROLE = "VIP食堂";
    static final String GROUP_ROLE = "集体食堂";

    /** A good of a community's shop (seed "homeShop" -> "goods"); prices in yuan as the app shows. */
    static class Good {
        int id;
        int company;
        int kind;
        String name;
        String img;
        String content;
        double price;
        double oriPrice;
        String unit;
        int status;
        int seq;
        String createTime;
    }

    private final BackendServer server;
    private final Store store;

    private HomeEndpoints(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    static void register(BackendServer server) {
        HomeEndpoints h = new HomeEndpoints(server);
        server.register(BackendServer.PREFIX + "customer/homePage", h::homePage);
        server.register(BackendServer.PREFIX + "member/homePage", h::homePage);
        server.register(BackendServer.PREFIX + "customer/requestHomePageData", h::requestHomePageData);
        server.register(BackendServer.PREFIX + "home/index", h::index);
    }

    // ---- position and paging ----

    /** The position the app sends; the answer is an error text when it is not a pair of numbers. */
    private static double[] position(Map<String, String> form) {
        try {
            return new double[]{Double.parseDouble(BackendServer.s(form, "longitude")),
                    Double.parseDouble(BackendServer.s(form, "latitude"))};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in whole metres. */
    static int distance(double[] from, Place p) {
        double r = 6371000;
        double dLat = Math.toRadians(p.latitude - from[1]);
        double dLon = Math.toRadians(p.longitude - from[0]);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(from[1]))
                * Math.cos(Math.toRadians(p.latitude)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return (int) Math.round(2 * r * Math.asin(Math.sqrt(a)));
    }

    private static String role(Place p) {
        return "食堂".equals(p.type) ? GROUP_ROLE : "餐厅".equals(p.type) ? OPEN_ROLE : p.type;
    }

    /** The places that match, nearest first, cut to page "pages" (from 1) of "dataSize" rows. */
    private static List<Place> page(List<Place> places, final double[] from, Map<String, String> form) {
        List<Place> sorted = new ArrayList<>(places);
        sorted.sort(Comparator.comparingInt(p -> distance(from, p)));
        int pageNo = intOr(form, "pages", 1);
        int size = intOr(form, "dataSize", 10);
        int start = (Math.max(pageNo, 1) - 1) * Math.max(size, 1);
        return start >= sorted.size() ? new ArrayList<>()
                : sorted.subList(start, Math.min(sorted.size(), start + Math.max(size, 1)));
    }

    private static int intOr(Map<String, String> form, String key, int dflt) {
        try {
            return Integer.parseInt(BackendServer.s(form, key));
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private JsonArray banners() {
        JsonElement e = store.seed("homeBanners");
        return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
    }

    /** The place where the user ordered most often (the last such on a tie), or null. */
    private Place favourite(User u, int[] totalOut, String[] lastOut) {
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        Map<Integer, String> last = new LinkedHashMap<>();
        for (Order o : store.orders(u.id)) {
            if (store.place(o.placeId) != null) {
                counts.merge(o.placeId, 1, Integer::sum);
                last.put(o.placeId, o.orderDate);
            }
        }
        int best = -1;
        for (Map.Entry<Integer, Integer> c : counts.entrySet()) {
            if (best < 0 || c.getValue() >= counts.get(best)) {
                best = c.getKey();
            }
        }
        if (best < 0) {
            return null;
        }
        totalOut[0] = counts.get(best);
        lastOut[0] = last.get(best);
        return store.place(best);
    }

    // ---- endpoints ----

    /**
     * Home data. Everyone gets the banners and the open places near the position (adjcentPlaces);
     * a logged-in user also gets the group canteens near it (groupPlacesInfos), the canteen of
     * their own community (partyRoleplace) and the place they order at most (favouritePlace).
     */
    JsonObject homePage(HttpExchange ex, Map<String, String> form) {
        User u = server.userOf(ex);
        boolean customer = ex.getRequestURI().getPath().contains("/customer/");
        if (customer && u == null) {
            return BackendServer.notLoggedIn();
        }
        double[] from = position(form);
        if (from == null) {
            return BackendServer.err(-1, "定位信息有误");
        }
        List<Place> open = new ArrayList<>();
        List<Place> group = new ArrayList<>();
        for (Place p : store.places()) {
            (GROUP_ROLE.equals(role(p)) ? group : open).add(p);
        }
        JsonObject o = BackendServer.ok("");
        o.add("carouselfigure", banners());
        JsonArray adjcent = new JsonArray();
        for (Place p : page(open, from, form)) {
            JsonObject j = new JsonObject();
            j.addProperty("PlaceId", String.valueOf(p.id));
            j.addProperty("address", p.address);
            j.addProperty("comment", p.comment);
            j.addProperty("tag", p.tag);
            j.addProperty("picture", p.picture);
            j.addProperty("thumbnail", p.thumbnail);
            j.addProperty("distance", distance(from, p));
            j.addProperty("placeRole", role(p));
            adjcent.add(j);
        }
        o.add("adjcentPlaces", adjcent);
        if (u == null) {
            return o;
        }
        int company = Integer.parseInt(u.company);
        Place party = null;
        JsonArray groups = new JsonArray();
        for (Place p : page(group, from, form)) {
            if (p.company == company && party == null) {
                party = p;
                continue;
            }
            JsonObject j = new JsonObject();
            j.addProperty("PlaceId", p.id);
            j.addProperty("address", p.address);
            j.addProperty("distance", distance(from, p));
            j.addProperty("picture", p.picture);
            j.addProperty("thumbnail", p.thumbnail);
            j.addProperty("tag", p.tag);
            j.addProperty("placeRole", role(p));
            groups.add(j);
        }
        o.add("groupPlacesInfos", groups);
        if (party == null) {
            for (Place p : group) {
                if (p.company == company && (party == null || distance(from, p) < distance(from, party))) {
                    party = p;
                }
            }
        }
        if (party == null) {
            o.addProperty("partyRoleplace", "");
        } else {
            JsonObject j = new JsonObject();
            j.addProperty("PlaceId", party.id);
            j.addProperty("address", party.address);
            j.addProperty("distance", distance(from, party));
            j.addProperty("picture", party.picture);
            j.addProperty("thumbnail", party.thumbnail);
            j.addProperty("tag", party.tag);
            j.addProperty("longitude", String.valueOf(party.longitude));
            j.addProperty("latitude", String.valueOf(party.latitude));
            o.add("partyRoleplace", j);
        }
        int[] total = new int[1];
        String[] last = new String[1];
        Place fav = favourite(u, total, last);
        if (fav == null) {
            o.addProperty("favouritePlace", "");
        } else {
            JsonObject place = new JsonObject();
            place.addProperty("id", fav.id);
            place.addProperty("address", fav.address);
            place.addProperty("type", role(fav));
            place.addProperty("tag", fav.tag);
            place.addProperty("picture", fav.picture);
            place.addProperty("thumbnail", fav.thumbnail);
            JsonObject transientData = new JsonObject();
            transientData.addProperty("distance", distance(from, fav));
            place.add("transientData", transientData);
            JsonObject j = new JsonObject();
            j.addProperty("id", fav.id);
            j.addProperty("total", total[0]);
            j.addProperty("updateDate", last[0]);
            j.add("Place", place);
            o.add("favouritePlace", j);
        }
        return o;
    }

    /**
     * The places of one role ("placeRole": "VIP食堂" or "集体食堂") near the position, page by page,
     * each with the pictures of up to four dishes of its menu; "place" is the user's favourite.
     */
    JsonObject requestHomePageData(HttpExchange ex, Map<String, String> form) {
        User u = server.userOf(ex);
        if (u == null) {
            return BackendServer.notLoggedIn();
        }
        double[] from = position(form);
        if (from == null) {
            return BackendServer.err(-1, "定位信息有误");
        }
        String wanted = BackendServer.s(form, "placeRole");
        List<Place> matching = new ArrayList<>();
        for (Place p : store.places()) {
            if (role(p).equals(wanted)) {
                matching.add(p);
            }
        }
        JsonObject o = BackendServer.ok("");
        o.add("carouselfigure", banners());
        JsonArray list = new JsonArray();
        for (Place p : page(matching, from, form)) {
            JsonObject j = new JsonObject();
            j.addProperty("id", p.id);
            j.addProperty("address", p.address);
            j.addProperty("comment", p.comment);
            j.addProperty("tag", p.tag);
            j.addProperty("type", role(p));
            j.addProperty("picture", p.picture);
            j.addProperty("thumbnail", p.thumbnail);
            JsonObject transientData = new JsonObject();
            transientData.addProperty("distance", distance(from, p));
            int slot = 0;
            for (Offer offer : offersOf(p)) {
                if (++slot > 4) {
                    break;
                }
                JsonObject spec = new JsonObject();
                spec.addProperty("picture", offer.spec == null ? null : offer.spec.picture);
                spec.addProperty("thumbnail", offer.spec == null ? null : offer.spec.thumbnail);
                JsonObject offering = new JsonObject();
                offering.add("productSpec", spec);
                transientData.add("productOffering_" + slot, offering);
            }
            j.add("transientData", transientData);
            list.add(j);
        }
        o.add("customerPlaceList", list);
        Place fav = favourite(u, new int[1], new String[1]);
        if (fav == null) {
            o.addProperty("place", "");
        } else {
            JsonObject inner = new JsonObject();
            inner.addProperty("id", fav.id);
            inner.addProperty("address", fav.address);
            inner.addProperty("picture", fav.picture);
            JsonObject wrapper = new JsonObject();
            wrapper.add("place", inner);
            o.add("place", wrapper);
        }
        return o;
    }

    /** The distinct offers on a place's menu, in menu order. */
    private List<Offer> offersOf(Place p) {
        List<Offer> offers = new ArrayList<>();
        for (MenuEntry m : store.menu()) {
            Category c = store.category(m.category);
            Offer offer = store.offer(m.offer);
            if (c != null && c.place == p.id && offer != null && !offers.contains(offer)) {
                offers.add(offer);
            }
        }
        return offers;
    }

    /**
     * The shop of the user's community and its goods on sale (status 1), by kind in the kinds'
     * order; kinds with no good on sale are left out.
     */
    JsonObject index(HttpExchange ex, Map<String, String> form) {
        User u = server.userOf(ex);
        if (u == null) {
            return BackendServer.notLoggedIn();
        }
        int company = Integer.parseInt(u.company);
        JsonObject seed = store.seed("homeShop").getAsJsonObject();
        JsonObject shop = null;
        for (JsonElement e : seed.getAsJsonArray("shops")) {
            if (e.getAsJsonObject().get("company").getAsInt() == company) {
                shop = e.getAsJsonObject();
            }
        }
        if (shop == null) {
            return BackendServer.err(-1, "您所在的小区暂未开通商城");
        }
        JsonObject head = new JsonObject();
        head.addProperty("name", shop.get("name").getAsString());
        head.addProperty("manager", shop.get("hours").getAsString());
        head.addProperty("address", shop.get("address").getAsString());
        List<Good> goods = store.seedList("homeGoods", Good.class);
        JsonArray kinds = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("kinds")) {
            JsonObject kind = e.getAsJsonObject();
            JsonArray items = new JsonArray();
            for (Good g : goods) {
                if (g.company == company && g.kind == kind.get("id").getAsInt() && g.status == 1) {
                    items.add(goodJson(g, shop, kind));
                }
            }
            if (items.size() > 0) {
                JsonObject k = new JsonObject();
                k.addProperty("id", kind.get("id").getAsInt());
                k.addProperty("name", kind.get("name").getAsString());
                k.add("goods", items);
                kinds.add(k);
            }
        }
        JsonObject o = BackendServer.ok("");
        o.add("company", head);
        o.add("area", head.deepCopy());
        o.add("goodsKindList", kinds);
        return o;
    }

    private static JsonObject goodJson(Good g, JsonObject shop, JsonObject kind) {
        JsonObject j = new JsonObject();
        j.addProperty("id", g.id);
        j.addProperty("company", shop.get("name").getAsString());
        j.addProperty("companyObj", shop.get("name").getAsString());
        j.addProperty("name", g.name);
        j.addProperty("img", g.img);
        j.addProperty("content", g.content);
        j.addProperty("price", g.price);
        j.addProperty("oriPrice", g.oriPrice);
        j.addProperty("unit", g.unit);
        j.addProperty("unitObj", g.unit);
        j.addProperty("status", g.status);
        j.addProperty("statusObj", "上架");
        j.addProperty("goodsKind", g.kind);
        j.addProperty("goodsKindObj", kind.get("name").getAsString());
        j.addProperty("seq", g.seq);
        j.addProperty("createTime", g.createTime);
        return j;
    }
}
