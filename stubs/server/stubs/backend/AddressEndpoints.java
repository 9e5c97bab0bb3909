/*
 * AddressEndpoints: the delivery addresses' part of the backend stand-in (stubs/, see BackendServer.java): the
 * customer's delivery places (setDeliveryPlace: make one the default, change one, or add a new
 * one; the list itself is CommonEndpoints.getPlaceSelect, on Store's delivery places) and the
 * message center (getMessageCenter, readMessage) on seed "messages" (company 0 = every company),
 * with what each customer has read kept here, per server (of(server)).
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import stubs.backend.BackendServer.User;
import stubs.backend.Store.CustomerPlace;
import stubs.backend.Store.DeliveryPlace;

import static stubs.backend.BackendServer.err;
import static stubs.backend.BackendServer.notLoggedIn;
import static stubs.backend.BackendServer.ok;
import static stubs.backend.BackendServer.s;

public class AddressEndpoints {
    static final String DEFAULT = "默认收货地址";

    /** A message of the message center (seed "messages"). */
    static class Message {
        int id;
        int company;
        String title;
        String content;
        String issueDate;
    }

    private static final Map<BackendServer, AddressEndpoints> INSTANCES = new WeakHashMap<>();

    private final BackendServer server;
    private final List<Message> messages;
    /** user id -> (message id -> when the user read it) */
    private final Map<Integer, Map<Integer, String>> read = new HashMap<>();

    private AddressEndpoints(BackendServer server) {
        this.server = server;
        this.messages = server.store.seedList("messages", Message.class);
    }

    public static void register(BackendServer server) {
        AddressEndpoints a = new AddressEndpoints(server);
        synchronized (INSTANCES) {
            INSTANCES.put(server, a);
        }
        String customer = BackendServer.PREFIX + "customer/";
        server.register(customer + "setDeliveryPlace", a::setDeliveryPlace);
        server.register(customer + "getMessageCenter", a::getMessageCenter);
        server.register(customer + "readMessage", a::readMessage);
    }

    /** The area's state kept for that server. */
    public static AddressEndpoints of(BackendServer server) {
        synchronized (INSTANCES) {
            return INSTANCES.get(server);
        }
    }

    /** Whether the user has opened that message. */
    public boolean hasRead(int userId, int messageId) {
        synchronized (server) {
            return readBy(userId).containsKey(messageId);
        }
    }

    private Map<Integer, String> readBy(int userId) {
        Map<Integer, String> m = read.get(userId);
        if (m == null) {
            m = new HashMap<>();
            read.put(userId, m);
        }
        return m;
    }

    /**
     * partyRolePlaceId names one of the user's delivery places; with modifier "默认收货地址" it
     * becomes the default (the others lose it). Else contact, contactNumber and address (none
     * empty) are that place's new text, or, without partyRolePlaceId, a new place of the user's.
     */
    JsonObject setDeliveryPlace(HttpExchange ex, Map<String, String> form) {
        User u = server.userOf(ex);
        if (u == null) {
            return notLoggedIn();
        }
        CustomerPlace cp = null;
        if (!s(form, "partyRolePlaceId").isEmpty()) {
            for (CustomerPlace c : server.store.customerPlaces(u)) {
                if (String.valueOf(c.id).equals(s(form, "partyRolePlaceId"))) {
                    cp = c;
                }
            }
            if (cp == null) {
                return err(-1, "收货地址不存在");
            }
        }
        if (cp != null && DEFAULT.equals(s(form, "modifier"))) {
            for (CustomerPlace c : server.store.customerPlaces(u)) {
                c.relativeModifier = c == cp ? DEFAULT : "";
            }
            return ok("设置成功");
        }
        String contact = s(form, "contact");
        String number = s(form, "contactNumber");
        String address = s(form, "address");
        if (contact.isEmpty()) {
            return err(-1, "联系人不能为空");
        }
        if (number.isEmpty()) {
            return err(-1, "联系电话不能为空");
        }
        if (address.isEmpty()) {
            return err(-1, "详细地址不能为空");
        }
        if (cp == null) {
            DeliveryPlace place = new DeliveryPlace();
            place.id = server.store.newId();
            cp = server.store.addCustomerPlace(u, place);
        } else if (cp.place.company != 0) {
            // a company's pickup point is shared: the user's change makes it the user's own copy
            DeliveryPlace own = new DeliveryPlace();
            own.id = cp.place.id;
            cp.place = own;
        }
        cp.place.contact = contact;
        cp.place.contactNumber = number;
        cp.place.address = address;
        return ok("保存成功");
    }

    private boolean visible(User u, Message m) {
        return m.company == 0 || String.valueOf(m.company).equals(u.company);
    }

    /** The messages for the user's company and for all, each read ("已阅", with when) or not. */
    JsonObject getMessageCenter(HttpExchange ex, Map<String, String> form) {
        User u = server.userOf(ex);
        if (u == null) {
            return notLoggedIn();
        }
        JsonArray list = new JsonArray();
        for (Message m : messages) {
            if (visible(u, m)) {
                String when = readBy(u.id).get(m.id);
                JsonObject j = new JsonObject();
                j.addProperty("id", m.id);
                j.addProperty("title", m.title);
                j.addProperty("content", m.content);
                j.addProperty("issueDate", m.issueDate);
                j.addProperty("notiStatus", when == null ? "未阅" : "已阅");
                j.addProperty("interactionDate", when == null ? "" : when);
                list.add(j);
            }
        }
        JsonObject o = ok("");
        o.add("messgae", list);
        return o;
    }

    /** Marks a message (messageId) of the user's as read. */
    JsonObject readMessage(HttpExchange ex, Map<String, String> form) {
        User u = server.userOf(ex);
        if (u == null) {
            return notLoggedIn();
        }
        for (Message m : messages) {
            if (visible(u, m) && String.valueOf(m.id).equals(s(form, "messageId"))) {
                if (!readBy(u.id).containsKey(m.id)) {
                    readBy(u.id).put(m.id, Store.now());
                }
                return ok("已阅");
            }
        }
        return err(-1, "消息不存在");
    }
}
