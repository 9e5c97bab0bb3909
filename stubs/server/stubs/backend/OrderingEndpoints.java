/*
 * OrderingEndpoints (part of the backend stand-in in stubs/, see BackendServer.java): the
 * parts of a bundled dish and the candidates that can be chosen for each part. The bundles are the
 * seed key "bundledOffers": for an offer, its parts (id, name) and the product specs that can be
 * picked for each part; the answers are built from them and the Store's offers.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.List;
import java.util.Map;

import static stubs.backend.BackendServer.err;
import static stubs.backend.BackendServer.ok;
import static stubs.backend.BackendServer.s;

final class OrderingEndpoints {

    /** One bundled offer of the seed: the offer and its parts. */
    static class Bundle {
        int offer;
        List<Part> parts;
    }

    /** One part of a bundle: its id, its name and the spec ids that can be chosen for it. */
    static class Part {
        int id;
        String name;
        List<Integer> candidates;
    }

    private final Store store;
    private final List<Bundle> bundles;

    private OrderingEndpoints(BackendServer server) {
        store = server.store;
        bundles = store.seedList("bundledOffers", Bundle.class);
    }

    static void register(BackendServer server) {
        OrderingEndpoints e = new OrderingEndpoints(server);
        // Without a token the app asks through the member (public) base URL.
        for (String base : new String[] {BackendServer.PREFIX + "customer/", BackendServer.PREFIX + "member/"}) {
            server.register(base + "getBundledProdOfferAndCandidateProdSpec", e::getBundledProdOfferAndCandidateProdSpec);
            server.register(base + "getCandidateProdSpec", e::getCandidateProdSpec);
        }
    }

    private static int num(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The candidates of a part as spec JSON, from the offers that carry those specs. */
    private JsonArray candidates(Part part) {
        JsonArray list = new JsonArray();
        for (int specId : part.candidates) {
            Store.Offer offer = store.offerBySpec(specId);
            if (offer != null) {
                list.add(CommonEndpoints.specJson(offer));
            }
        }
        return list;
    }

    /** The parts of a bundled offer ("productOfferId"), in seed order, each with its candidates. */
    JsonObject getBundledProdOfferAndCandidateProdSpec(HttpExchange ex, Map<String, String> form) {
        Store.Offer offer = store.offer(num(s(form, "productOfferId")));
        if (offer == null) {
            return err(-1, "商品不存在");
        }
        JsonArray types = new JsonArray();
        JsonArray offers = new JsonArray();
        for (Bundle b : bundles) {
            if (b.offer == offer.id) {
                for (Part part : b.parts) {
                    types.add(part.name);
                    JsonObject j = new JsonObject();
                    j.addProperty("id", part.id);
                    j.addProperty("name", part.name);
                    j.add("candidateProdSpecList", candidates(part));
                    offers.add(j);
                }
            }
        }
        JsonObject o = ok("");
        o.add("prodTypeList", types);
        o.add("productOfferList", offers);
        return o;
    }

    /**
     * The candidates ("备选") that can stand for a product spec: those of the bundle part that has
     * that id or lists that spec among its candidates.
     */
    JsonObject getCandidateProdSpec(HttpExchange ex, Map<String, String> form) {
        int specId = num(s(form, "prodSpecId"));
        for (Bundle b : bundles) {
            for (Part part : b.parts) {
                if (part.id == specId || part.candidates.contains(specId)) {
                    JsonObject o = ok("");
                    o.add("candidateProdSpecList", candidates(part));
                    return o;
                }
            }
        }
        return err(-1, "没有可选的配菜");
    }
}
