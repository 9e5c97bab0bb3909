/*
 * CardEndpoints: the meal cards' part of the backend stand-in (stubs/, see BackendServer.java): the
 * customer's meal cards. applyIdentCardNew pays the card fee (seed "identCardFee", fen) from the
 * balance and leaves the card waiting at the canteen's front desk; identCardCertifies counts the
 * cards waiting; handOver (called by the front desk, not by the app) gives one out, bound to the
 * customer; listIdentCard lists the bound cards ("已绑定") and the lost ones ("已失效");
 * suspendIdentCard reports a bound card lost, deleteIdentCard removes a lost one. Kept here, per
 * server (of(server)).
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import stubs.backend.BackendServer.User;

import static stubs.backend.BackendServer.err;
import static stubs.backend.BackendServer.notLoggedIn;
import static stubs.backend.BackendServer.ok;
import static stubs.backend.BackendServer.s;

public class CardEndpoints {
    public static final String BOUND = "已绑定";
    public static final String LOST = "已失效";

    /** A meal card given out to a customer. */
    public static class Card {
        public String serialNumber;
        /** the card number, which the app sends as cardNum */
        public String otherIdentifier;
        public String status;
    }

    private static final Map<BackendServer, CardEndpoints> INSTANCES = new WeakHashMap<>();

    private final BackendServer server;
    private final Map<Integer, List<Card>> cards = new HashMap<>();
    private final Map<Integer, Integer> waiting = new HashMap<>();

    private CardEndpoints(BackendServer server) {
        this.server = server;
    }

    public static void register(BackendServer server) {
        CardEndpoints c = new CardEndpoints(server);
        synchronized (INSTANCES) {
            INSTANCES.put(server, c);
        }
        String customer = BackendServer.PREFIX + "customer/";
        server.register(customer + "identCardCertifies", c::identCardCertifies);
        server.register(customer + "listIdentCard", c::listIdentCard);
        server.register(customer + "applyIdentCardNew", c::applyIdentCardNew);
        server.register(customer + "suspendIdentCard", c::suspendIdentCard);
        server.register(customer + "deleteIdentCard", c::deleteIdentCard);
    }

    /** The area's state kept for that server. */
    public static CardEndpoints of(BackendServer server) {
        synchronized (INSTANCES) {
            return INSTANCES.get(server);
        }
    }

    /** A user's cards, oldest first. */
    public List<Card> cards(int userId) {
        synchronized (server) {
            List<Card> list = cards.get(userId);
            if (list == null) {
                list = new ArrayList<>();
                cards.put(userId, list);
            }
            return list;
        }
    }

    /** How many paid cards wait at the front desk for the user. */
    public int waiting(int userId) {
        synchronized (server) {
            Integer n = waiting.get(userId);
            return n == null ? 0 : n;
        }
    }

    /** The front desk gives the user one of the cards waiting, bound to the user; null if none. */
    public Card handOver(int userId) {
        synchronized (server) {
            if (waiting(userId) == 0) {
                return null;
            }
            waiting.put(userId, waiting(userId) - 1);
            int id = server.store.newId();
            Card c = new Card();
            c.serialNumber = String.valueOf(20000000 + id);
            c.otherIdentifier = "NC" + id;
            c.status = BOUND;
            cards(userId).add(c);
            return c;
        }
    }

    private Card card(User u, Map<String, String> form) {
        for (Card c : cards(u.id)) {
            if (c.otherIdentifier.equals(s(form, "cardNum"))) {
                return c;
            }
        }
        return null;
    }

    JsonObject identCardCertifies(HttpExchange ex, Map<String, String> form) {
        User u = server.userOf(ex);
        if (u == null) {
            return notLoggedIn();
        }
        JsonObject o = ok("");
        o.addProperty("identCardCount", waiting(u.id));
        return o;
    }

    JsonObject listIdentCard(HttpExchange ex, Map<String, String> form) {
        User u = server.userOf(ex);
        if (u == null) {
            return notLoggedIn();
        }
        JsonArray list = new JsonArray();
        for (Card c : cards(u.id)) {
            JsonObject j = new JsonObject();
            j.addProperty("serialNumber", c.serialNumber);
            j.addProperty("otherIdentifier", c.otherIdentifier);
            JsonObject t = new JsonObject();
            t.addProperty("status", c.status);
            j.add("transientData", t);
            list.add(j);
        }
        JsonObject o = ok("");
        o.add("identCardList", list);
        return o;
    }

    /** paymentMethodId 1: the fee is paid from the balance. */
    JsonObject applyIdentCardNew(HttpExchange ex, Map<String, String> form) {
        User u = server.userOf(ex);
        if (u == null) {
            return notLoggedIn();
        }
        if (!"1".equals(s(form, "paymentMethodId"))) {
            return err(-1, "不支持的支付方式");
        }
        if (!server.store.pay(u.id, server.store.seed("identCardFee").getAsInt(), server.store.newId(), "饭卡工本费")) {
            return err(-1, "余额不足，请充值");
        }
        waiting.put(u.id, waiting(u.id) + 1);
        return ok("申领成功");
    }

    JsonObject suspendIdentCard(HttpExchange ex, Map<String, String> form) {
        return change(ex, form, BOUND, "该卡已失效", LOST, "挂失成功");
    }

    JsonObject deleteIdentCard(HttpExchange ex, Map<String, String> form) {
        return change(ex, form, LOST, "只能删除已失效的饭卡", null, "删除成功");
    }

    /** The user's card cardNum, if its status is from, gets status to (null: removed). */
    private JsonObject change(HttpExchange ex, Map<String, String> form, String from, String refusal, String to, String done) {
        User u = server.userOf(ex);
        if (u == null) {
            return notLoggedIn();
        }
        Card c = card(u, form);
        if (c == null) {
            return err(-1, "饭卡不存在");
        }
        if (!from.equals(c.status)) {
            return err(-1, refusal);
        }
        if (to == null) {
            cards(u.id).remove(c);
        } else {
            c.status = to;
        }
        return ok(done);
    }
}
