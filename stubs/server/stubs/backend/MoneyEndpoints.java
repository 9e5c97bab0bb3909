/*
 * MoneyEndpoints: the backend stand-in's (stubs/, see BackendServer.java) endpoints for money:
 * the account log (bills), transfers between customers and the recharge orders that the Alipay
 * and WeChat paths create. A recharge order stays unpaid ("待支付"): no payment service can be
 * had here to confirm it, and nothing is credited without that.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer.User;
import stubs.backend.Store.AccountLog;
import stubs.backend.Store.Order;
import stubs.backend.Store.OrderItem;
import stubs.backend.Store.Recharge;

import static stubs.backend.BackendServer.err;
import static stubs.backend.BackendServer.notLoggedIn;
import static stubs.backend.BackendServer.ok;
import static stubs.backend.BackendServer.s;

public class MoneyEndpoints {

    /** The merchant the WeChat pay requests are made out for. */
    static final String WECHAT_APP_ID = "wxcanteen0000001";
    static final String WECHAT_PARTNER_ID = "1900000001";

    /** A transfer between two customers; its id is the orderId of its account log entries. */
    private static class Transfer {
        int id;
        String number;
        int from;
        int to;
    }

    private final BackendServer server;
    private final Store store;
    private final Map<Integer, Transfer> transfers = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private MoneyEndpoints(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    static void register(BackendServer server) {
        MoneyEndpoints m = new MoneyEndpoints(server);
        String customer = BackendServer.PREFIX + "customer/";
        server.register(customer + "getCustomerAccountLog", m::getCustomerAccountLog);
        server.register(customer + "transfer", m::transfer);
        server.register(BackendServer.PREFIX + "alipay/createPay", m::alipayCreatePay);
        server.register(BackendServer.PREFIX + "wechatpay/createPay", m::wechatCreatePay);
    }

    private static int num(Map<String, String> form, String key, int dflt) {
        try {
            return Integer.parseInt(s(form, key));
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /**
     * The user's account log, newest first, one row a payment, transfer or credit (the movements
     * of one business on several accounts add up to one row), "pages" of "dataSize" rows.
     */
    JsonObject getCustomerAccountLog(HttpExchange ex, Map<String, String> form) {
        User u = server.userOf(ex);
        if (u == null) {
            return notLoggedIn();
        }
        List<List<AccountLog>> rows = new ArrayList<>();
        for (AccountLog l : store.accountLogs(u.id)) {
            List<AccountLog> last = rows.isEmpty() ? null : rows.get(rows.size() - 1);
            if (last != null && last.get(0).orderId == l.orderId && last.get(0).busiType.equals(l.busiType)) {
                last.add(l);
            } else {
                List<AccountLog> row = new ArrayList<>();
                row.add(l);
                rows.add(row);
            }
        }
        int page = Math.max(1, num(form, "pages", 1));
        int size = Math.max(1, num(form, "dataSize", 10));
        JsonArray data = new JsonArray();
        for (int i = rows.size() - 1 - (page - 1) * size; i >= 0 && data.size() < size; i--) {
            data.add(rowJson(u, rows.get(i)));
        }
        JsonObject o = ok("");
        o.add("data", data);
        return o;
    }

    private JsonObject rowJson(User u, List<AccountLog> row) {
        AccountLog first = row.get(0);
        AccountLog last = row.get(row.size() - 1);
        int sum = 0;
        for (AccountLog l : row) {
            sum += l.amount;
        }
        JsonObject j = new JsonObject();
        // money that goes out, but for a transfer, is a payment (支付) to the app
        j.addProperty("digest", sum < 0 && !"转出".equals(first.busiType) ? "支付" : first.busiType);
        j.addProperty("createDate", first.date);
        j.addProperty("tradeDate", first.date);
        j.add("amount", amount(Math.abs(sum)));
        j.add("balance", amount(last.balance));
        String comment = first.busiType;
        Order order = store.order(u.id, first.orderId);
        Transfer t = transfers.get(first.orderId);
        if (order != null) {
            comment = order.purchaseOrderNumber;
            JsonObject co = new JsonObject();
            co.addProperty("id", order.id);
            co.addProperty("purchaseOrderNumber", order.purchaseOrderNumber);
            j.add("custOrder", co);
        } else if (t != null) {
            comment = t.number;
            JsonObject role = new JsonObject();
            role.addProperty("loginName", server.userById(t.from == u.id ? t.to : t.from).loginName);
            JsonObject opposite = new JsonObject();
            opposite.add("partyRole", role);
            j.add("oppositeAccount", opposite);
        }
        j.addProperty("comment", comment);
        return j;
    }

    private static JsonObject amount(int fen) {
        JsonObject a = new JsonObject();
        a.addProperty("amount", fen);
        return a;
    }

    /** The registered customer with that login (mobile number), or null. Ids count up from 1. */
    private User userByLogin(String loginName) {
        User v;
        for (int id = 1; (v = server.userById(id)) != null; id++) {
            if (v.loginName.equals(loginName)) {
                return v;
            }
        }
        return null;
    }

    /**
     * Sends "amount" fen of the user's balance (taken as payments take it) to the main account of
     * the customer "oppositeMobile"; "pwd" is the md5 of login name and password, as at login.
     */
    JsonObject transfer(HttpExchange ex, Map<String, String> form) {
        User u = server.userOf(ex);
        if (u == null) {
            return notLoggedIn();
        }
        int amount = num(form, "amount", 0);
        if (amount <= 0) {
            return err(-1, "转账金额不正确");
        }
        if (!u.pwd.equalsIgnoreCase(s(form, "pwd"))) {
            return err(-1, "支付密码错误");
        }
        User to = userByLogin(s(form, "oppositeMobile"));
        if (to == null) {
            return err(-1, "收款方未注册");
        }
        if (to.id == u.id) {
            return err(-1, "不能给自己转账");
        }
        Transfer t = new Transfer();
        t.id = store.newId();
        t.number = "ZZ" + Store.now().replaceAll("\\D", "") + t.id;
        t.from = u.id;
        t.to = to.id;
        if (!store.pay(u.id, amount, t.id, "转出")) {
            return err(-1, "余额不足，请充值");
        }
        store.credit(to.id, store.account(to.id, "主账户", null), amount, t.id, "转入");
        transfers.put(t.id, t);
        JsonObject o = ok("转账成功");
        o.addProperty("transferNumber", t.number);
        return o;
    }

    /** Stores an unpaid recharge order ("CZ") for a tier; null when no tier has that name and price. */
    private Order rechargeOrder(User u, String name, int price) {
        for (Recharge r : store.recharges()) {
            if (r.price == price && (name == null || r.name.equals(name))) {
                Order o = new Order();
                o.userId = u.id;
                o.type = "CZ";
                o.status = "待支付";
                o.sum = r.price;
                o.validFor = "";
                OrderItem item = new OrderItem();
                item.offerId = r.id;
                item.name = r.name;
                item.price = r.price;
                item.count = 1;
                item.applicableDate = "";
                o.items.add(item);
                return store.addOrder(o);
            }
        }
        return null;
    }

    /** Alipay: an unpaid recharge order for the tier "subject" of "total_amount" yuan. */
    JsonObject alipayCreatePay(HttpExchange ex, Map<String, String> form) throws Exception {
        User u = server.userOf(ex);
        if (u == null) {
            return notLoggedIn();
        }
        int price;
        try {
            price = (int) Math.round(Double.parseDouble(s(form, "total_amount")) * 100);
        } catch (NumberFormatException e) {
            return err(-1, "充值金额不正确");
        }
        Order o = rechargeOrder(u, s(form, "subject"), price);
        if (o == null) {
            return err(-1, "充值金额不正确");
        }
        String tradeNo = o.purchaseOrderNumber + "_" + o.id;
        JsonObject answer = ok("");
        answer.addProperty("out_trade_no", tradeNo);
        // Alipay's own order string for an app payment also carries the app id, the method and a
        // sign; this one holds only the trade number, amount, subject and body.
        answer.addProperty("orderString", "out_trade_no=" + tradeNo + "&total_amount=" + s(form, "total_amount")
                + "&subject=" + URLEncoder.encode(s(form, "subject"), "UTF-8")
                + "&body=" + URLEncoder.encode(s(form, "body"), "UTF-8"));
        return answer;
    }

    /** WeChat: an unpaid recharge order for the tier of "amount" fen, and its pay request. */
    JsonObject wechatCreatePay(HttpExchange ex, Map<String, String> form) throws Exception {
        User u = server.userOf(ex);
        if (u == null) {
            return notLoggedIn();
        }
        Order o = rechargeOrder(u, null, num(form, "amount", 0));
        if (o == null) {
            return err(-1, "充值金额不正确");
        }
        String nonce = Long.toHexString(random.nextLong());
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String prepayId = "wx" + o.purchaseOrderNumber;
        // The sign is the uppercase MD5 of these six fields alone, in this order; WeChat Pay's
        // sign for an app payment also takes the merchant's key after the fields.
        String signed = "appid=" + WECHAT_APP_ID + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                + WECHAT_PARTNER_ID + "&prepayid=" + prepayId + "&timestamp=" + timestamp;
        StringBuilder sign = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8))) {
            sign.append(String.format("%02X", b));
        }
        JsonObject answer = ok("");
        answer.addProperty("appid", WECHAT_APP_ID);
        answer.addProperty("partnerid", WECHAT_PARTNER_ID);
        answer.addProperty("prepayid", prepayId);
        answer.addProperty("noncestr", nonce);
        answer.addProperty("timestamp", timestamp);
        answer.addProperty("package", "Sign=WXPay");
        answer.addProperty("sign", sign.toString());
        answer.addProperty("custOrderId", o.id);
        return answer;
    }
}
