/*
 * VoteEndpoints (part of the backend stand-in in stubs/, see BackendServer.java): the votes
 * of a user's canteen (getAllVotes: its menu entries and their vote counts, voted through the
 * shared voteProdCatProdOffer) and the "我想吃" votes for a canteen's dishes (getProdCatProdOffers,
 * voteProdOffers), kept in the Store. The spiciness of a dish is the seed key "dishPungency"
 * (offer id: degree, 0 when it is not listed).
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer.User;
import stubs.backend.Store.Category;
import stubs.backend.Store.MenuEntry;
import stubs.backend.Store.Offer;
import stubs.backend.Store.Place;

import static stubs.backend.BackendServer.err;
import static stubs.backend.BackendServer.notLoggedIn;
import static stubs.backend.BackendServer.ok;
import static stubs.backend.BackendServer.s;

final class VoteEndpoints {
    private final BackendServer server;
    private final Store store;

    private VoteEndpoints(BackendServer server) {
        this.server = server;
        store = server.store;
    }

    static void register(BackendServer server) {
        VoteEndpoints v = new VoteEndpoints(server);
        String customer = BackendServer.PREFIX + "customer/";
        server.register(customer + "getAllVotes", v::getAllVotes);
        server.register(customer + "getProdCatProdOffers", v::getProdCatProdOffers);
        server.register(customer + "voteProdOffers", v::voteProdOffers);
    }

    private static int num(Map<String, String> form, String key, int or) {
        try {
            return Integer.parseInt(s(form, key));
        } catch (NumberFormatException e) {
            return or;
        }
    }

    /** The menu entries of a place's catalog, all catalog types, in seed order. */
    private List<MenuEntry> menuOf(Place place) {
        List<MenuEntry> list = new ArrayList<>();
        for (MenuEntry m : store.menu()) {
            Category c = store.category(m.category);
            if (c != null && c.place == place.id) {
                list.add(m);
            }
        }
        return list;
    }

    /**
     * The menu entries of the canteens ("食堂") of the user's community with their vote counts, page
     * "pages" (from 1) of "dataSize" rows.
     */
    JsonObject getAllVotes(HttpExchange ex, Map<String, String> form) {
        User u = server.userOf(ex);
        if (u == null) {
            return notLoggedIn();
        }
        List<MenuEntry> entries = new ArrayList<>();
        for (Place p : store.places()) {
            if ("食堂".equals(p.type) && String.valueOf(p.company).equals(u.company)) {
                entries.addAll(menuOf(p));
            }
        }
        int size = Math.max(1, num(form, "dataSize", 20));
        int from = (Math.max(1, num(form, "pages", 1)) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(entries.size(), from + size); i++) {
            MenuEntry m = entries.get(i);
            Offer o = store.offer(m.offer);
            Category c = store.category(m.category);
            JsonObject j = new JsonObject();
            j.addProperty("id", String.valueOf(m.id));
            j.addProperty("prodOfferId", String.valueOf(o.id));
            j.addProperty("name", o.name);
            j.addProperty("votes", String.valueOf(m.votes));
            j.addProperty("prodCatalogType", c.catalogType);
            j.addProperty("prodSpaceType", c.name);
            j.addProperty("status", store.hasVoted(u.id, m.id) ? "已投票" : "未投票");
            j.addProperty("picture", o.spec.picture);
            j.addProperty("thumbnail", o.spec.thumbnail);
            list.add(j);
        }
        JsonObject o = ok("");
        o.add("list", list);
        return o;
    }

    /** The dishes on a place's menu (each once), with whether this user voted for each. */
    JsonObject getProdCatProdOffers(HttpExchange ex, Map<String, String> form) {
        Place place = store.place(num(form, "placeId", -1));
        if (place == null) {
            return err(-1, "餐厅不存在");
        }
        User u = server.userOf(ex);
        JsonElement degrees = store.seed("dishPungency");
        Map<Integer, Offer> offers = new LinkedHashMap<>();
        for (MenuEntry m : menuOf(place)) {
            offers.put(m.offer, store.offer(m.offer));
        }
        JsonArray list = new JsonArray();
        for (Offer o : offers.values()) {
            JsonObject j = new JsonObject();
            j.addProperty("id", o.id);
            j.addProperty("name", o.name);
            j.addProperty("description", o.description);
            j.add("productSpec", CommonEndpoints.specJson(o));
            JsonObject t = new JsonObject();
            t.addProperty("voted", u != null && store.offerVoters(o.id).contains(u.id));
            JsonElement degree = degrees == null ? null : degrees.getAsJsonObject().get(String.valueOf(o.id));
            t.addProperty("pungencydegree", degree == null ? "0" : degree.getAsString());
            t.addProperty("votes", store.offerVoters(o.id).size());
            j.add("transientData", t);
            list.add(j);
        }
        JsonObject o = ok("");
        o.add("productOffer", list);
        return o;
    }

    /** One "我想吃" vote per user and dish. */
    JsonObject voteProdOffers(HttpExchange ex, Map<String, String> form) {
        User u = server.userOf(ex);
        if (u == null) {
            return notLoggedIn();
        }
        Offer offer = store.offer(num(form, "prodOfferingId", -1));
        if (offer == null) {
            return err(-1, "菜品不存在");
        }
        if (!store.voteOffer(u.id, offer.id)) {
            return err(-1, "您已经投过票了");
        }
        JsonObject o = ok("投票成功");
        o.addProperty("votes", store.offerVoters(offer.id).size());
        return o;
    }
}
