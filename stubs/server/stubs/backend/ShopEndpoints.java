/*
 * ShopEndpoints: the backend stand-in's answers for the community shop's goods detail and
 * the shop order (see BackendServer.java and Store.java). Goods are the seed's "homeGoods" (prices
 * in yuan, as mobile/home/index gives them); a shop order is stored in the Store as type "SC" with
 * its goods and total in fen, not paid yet: the order list offers its pay code ("去支付"), which the
 * shop takes the money by.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.util.Map;

import stubs.backend.BackendServer.User;
import stubs.backend.HomeEndpoints.Good;
import stubs.backend.Store.Order;
import stubs.backend.Store.OrderItem;

import static stubs.backend.BackendServer.err;
import static stubs.backend.BackendServer.notLoggedIn;
import static stubs.backend.BackendServer.ok;
import static stubs.backend.BackendServer.s;

final class ShopEndpoints {
    private final BackendServer server;
    private final Store store;

    private ShopEndpoints(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    static void register(BackendServer server) {
        ShopEndpoints e = new ShopEndpoints(server);
        server.register(BackendServer.PREFIX + "home/goodsView", e::goodsView);
        server.register(BackendServer.PREFIX + "home/createOrder", e::createOrder);
    }

    private Good good(int id) {
        for (Good g : store.seedList("homeGoods", Good.class)) {
            if (g.id == id) {
                return g;
            }
        }
        return null;
    }

    /** One good's picture, name, price and description (goodsId). */
    JsonObject goodsView(HttpExchange ex, Map<String, String> form) {
        Good g;
        try {
            g = good(Integer.parseInt(s(form, "goodsId")));
        } catch (NumberFormatException e) {
            g = null;
        }
        if (g == null) {
            return err(-1, "商品不存在");
        }
        JsonObject o = ok("");
        o.addProperty("id", g.id);
        o.addProperty("name", g.name);
        o.addProperty("img", g.img);
        o.addProperty("price", g.price);
        o.addProperty("content", g.content);
        return o;
    }

    /**
     * The order in "content": {"remark":..., "goodsArray":[{"goodsId":..,"num":..}]}. Each good
     * must be on sale; the total is worked out from the stored prices.
     */
    JsonObject createOrder(HttpExchange ex, Map<String, String> form) {
        User u = server.userOf(ex);
        if (u == null) {
            return notLoggedIn();
        }
        JsonArray lines;
        try {
            JsonElement goods = JsonParser.parseString(s(form, "content")).getAsJsonObject().get("goodsArray");
            lines = goods == null || !goods.isJsonArray() ? new JsonArray() : goods.getAsJsonArray();
        } catch (RuntimeException e) {
            return err(-1, "订单内容有误");
        }
        if (lines.size() == 0) {
            return err(-1, "请选择商品");
        }
        Order order = new Order();
        order.userId = u.id;
        order.type = "SC";
        order.status = "待支付";
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            Good g = good(line.has("goodsId") ? line.get("goodsId").getAsInt() : 0);
            int num = line.has("num") ? line.get("num").getAsInt() : 0;
            if (g == null || g.status != 1) {
                return err(-1, "商品已下架");
            }
            if (num <= 0) {
                return err(-1, "商品数量有误");
            }
            OrderItem item = new OrderItem();
            item.offerId = g.id;
            item.name = g.name;
            item.price = (int) Math.round(g.price * 100);
            item.count = num;
            order.items.add(item);
            order.sum += item.price * num;
        }
        store.addOrder(order);
        JsonObject o = ok("下单成功");
        o.addProperty("id", order.id);
        return o;
    }
}
