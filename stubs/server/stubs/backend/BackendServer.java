/*
 * BackendServer: a small stand-in for the app's backend HTTP server, which can't be had here.
 * It keeps users, phone codes and tokens in memory, and through "store" (Store.java) the seed data
 * of seed.json (companies, places, ...) and what changes while it runs. It answers the app's
 * "/openapi/..." form posts with JSON computed from that state and the request. The pictures that
 * its answers name are addresses on itself (PICTURES + name + ".png"), each answered with a small
 * PNG of one colour worked out from the name.
 *
 * The endpoints several areas share (catalog, offers, votes, myHome, gotoOrdering, comments,
 * delivery places, order detail) are in CommonEndpoints.java.
 *
 * Adding an endpoint: write one method "JsonObject name(HttpExchange ex, Map<String, String> form)"
 * (an area puts its endpoints in its own class beside this file and registers them with one line
 * after its "// area X" comment in registerHandlers(), using register(path, endpoint)). Seed data
 * for it goes under a new top-level key of seed.json, read through store.seed(key)/seedList.
 * Helpers: userOf(ex), ok(msg), err(code, msg), notLoggedIn(), customerJson(user), store.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

public class BackendServer {

    /** One endpoint: gets the exchange and the parsed form, returns the JSON answer. */
    public interface Endpoint {
        JsonObject handle(HttpExchange ex, Map<String, String> form) throws Exception;
    }

    public static class User {
        public int id;
        public String loginName;
        public String name;
        public String legalName = "";
        public String pwd;      // md5 hex string as the app sends it
        public String company;  // company id as text
        public String area;     // company id as text
    }

    /** A company (residential area) users register under; seed key "companies". */
    public static class Company {
        public int id;
        public String name;
    }

    private static class PhoneCode {
        final String code;
        final String type;

        PhoneCode(String code, String type) {
            this.code = code;
            this.type = type;
        }
    }

    public static final String PREFIX = "/openapi/mobile/";
    /** Where the pictures are: PICTURES + name + ".png" on the server. */
    public static final String PICTURES = "/pictures/";

    // ---- state ----
    private final Map<String, User> usersByPhone = new LinkedHashMap<>();
    private final Map<String, PhoneCode> phoneCodes = new HashMap<>();
    private final Set<String> verifiedPhones = new HashSet<>();
    private final Map<String, Integer> tokens = new HashMap<>(); // token -> user id
    /** The seed data and what changes while the server runs (places, offers, orders, balances...). */
    public final Store store;
    private final List<Company> companies;
    private int nextUserId = 1;

    private final Map<String, Endpoint> handlers = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    private final HttpServer server;

    private BackendServer(HttpServer server) {
        this.server = server;
        store = new Store(baseUrl() + PICTURES);
        companies = store.companies;
        registerHandlers();
    }

    private void registerHandlers() {
        handlers.put(PREFIX + "member/getPhoneCode", this::getPhoneCode);
        handlers.put(PREFIX + "member/verifyMobileNumber", this::verifyMobileNumber);
        handlers.put(PREFIX + "member/getCompany", this::getCompany);
        handlers.put(PREFIX + "member/custRegister", this::custRegister);
        handlers.put(PREFIX + "member/loginByPwd", this::loginByPwd);
        handlers.put(PREFIX + "member/loginByPhone", this::loginByPhone);
        handlers.put(PREFIX + "home/isLogin", this::isLogin);
        CommonEndpoints.register(this);
        HomeEndpoints.register(this);
        ShopEndpoints.register(this);
        PlaceHomeEndpoints.register(this);
        OrderingEndpoints.register(this);
        DishesEndpoints.register(this);
        GroupMealEndpoints.register(this);
        VoteEndpoints.register(this);
        OrderListEndpoints.register(this);
        WelfareEndpoints.register(this);
        ProfileEndpoints.register(this);
        MoneyEndpoints.register(this);
        AddressEndpoints.register(this);
        CardEndpoints.register(this);
    }

    /** Adds or replaces an endpoint at a full path such as "/openapi/mobile/home/x". */
    public synchronized void register(String path, Endpoint endpoint) {
        handlers.put(path, endpoint);
    }

    // ---- lifecycle ----

    public static BackendServer start(int port) {
        BackendServer s;
        try {
            s = new BackendServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
        } catch (IOException e) {
            throw new RuntimeException("cannot bind 127.0.0.1:" + port, e);
        }
        s.server.createContext("/", s::dispatch);
        s.server.createContext(PICTURES, s::picture);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The code last sent by SMS to a number and not yet used: what its owner reads on the phone. */
    public synchronized String codeFor(String phone) {
        PhoneCode sent = phoneCodes.get(phone);
        return sent == null ? null : sent.code;
    }

    /**
     * The welfare shop's back office (not the app) sends out the goods of a user's paid welfare
     * order: "FL", 待发货 to 待收货, with the courier's name and tracking number that the order detail
     * then gives, which the app confirms as received; false if it waits for no such step.
     */
    public synchronized boolean ship(int userId, int orderId, String postCompany, String postNumber) {
        Store.Order o = store.order(userId, orderId);
        if (o == null || !"FL".equals(o.type) || !"待发货".equals(o.status)) {
            return false;
        }
        o.postCompany = postCompany;
        o.postNumber = postNumber;
        store.setStatus(o, "待收货");
        return true;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer s = start(port);
        System.out.println(s.baseUrl());
        System.out.flush();
        // The server's dispatcher thread keeps the JVM running until it is killed.
    }

    private void dispatch(HttpExchange ex) throws IOException {
        JsonObject answer;
        try {
            synchronized (this) {
                Endpoint h = handlers.get(ex.getRequestURI().getPath());
                if (h == null) {
                    answer = err(404, "no such endpoint");
                } else {
                    answer = h.handle(ex, form(ex));
                }
            }
        } catch (Exception e) {
            answer = err(-1, "server error: " + e);
        }
        writeJson(ex, answer);
    }

    /**
     * The colour (0xRRGGBB) of the picture of that name: the hue from the name's hash times the
     * golden ratio, so neighbouring names land far apart, at a brightness under which white text
     * keeps a contrast of at least 4.5.
     */
    public static int pictureColour(String name) {
        double hue = name.hashCode() * 0.6180339887498949;
        return Color.HSBtoRGB((float) (hue - Math.floor(hue)), 0.7f, 0.45f) & 0xFFFFFF;
    }

    /** A picture (PICTURES + name + ".png"): 64 x 64 pixels of the name's colour; other paths as dispatch. */
    private void picture(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (!path.endsWith(".png")) {
            dispatch(ex);
            return;
        }
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[64 * 64];
        Arrays.fill(pixels, pictureColour(path.substring(PICTURES.length(), path.length() - 4)));
        image.setRGB(0, 0, 64, 64, pixels, 0, 64);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (OutputStream out = ex.getResponseBody()) {
            png.writeTo(out);
        }
    }

    // ---- helpers for handlers ----

    /**
     * Reads the url-encoded form of the body (plus any query string). The body can be read only
     * once; dispatch does that and hands the result to the endpoint as its "form" parameter.
     */
    public static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query, map);
        }
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) > 0) {
            buf.write(b, 0, n);
        }
        parseForm(new String(buf.toByteArray(), StandardCharsets.UTF_8), map);
        return map;
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** The user named by the "token" header, or null. */
    public synchronized User userOf(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("token");
        if (token == null) {
            return null;
        }
        Integer id = tokens.get(token);
        return id == null ? null : userById(id);
    }

    public synchronized User userById(int id) {
        for (User u : usersByPhone.values()) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    public synchronized Company companyById(int id) {
        for (Company c : companies) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    public static JsonObject ok(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", msg);
        return o;
    }

    public static JsonObject err(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** Standard answer when a request needs a logged-in user and the token names none. */
    public static JsonObject notLoggedIn() {
        return err(-100, "请重新登录");
    }

    public void writeJson(HttpExchange ex, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String s(Map<String, String> form, String key) {
        String v = form.get(key);
        return v == null ? "" : v.trim();
    }

    private static boolean validPhone(String phone) {
        return phone.matches("\\d{11}");
    }

    private String newToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.id);
        return t;
    }

    private static JsonObject customerJson(User u) {
        JsonObject c = new JsonObject();
        c.addProperty("id", u.id);
        c.addProperty("loginName", u.loginName);
        c.addProperty("name", u.name);
        c.addProperty("legalName", u.legalName);
        c.addProperty("company", u.company);
        c.addProperty("area", u.area);
        return c;
    }

    private JsonObject loginAnswer(User u, String msg) {
        JsonObject o = ok(msg);
        o.addProperty("token", newToken(u));
        o.add("customer", customerJson(u));
        return o;
    }

    // ---- endpoints ----

    JsonObject getPhoneCode(HttpExchange ex, Map<String, String> form) {
        String phone = s(form, "mobileNumber");
        String type = s(form, "veriCodeType");
        if (!validPhone(phone)) {
            return err(-1, "手机号格式不正确");
        }
        boolean registered = usersByPhone.containsKey(phone);
        if ("注册".equals(type) && registered) {
            return err(-1, "手机号已被注册");
        }
        if ("手机号登陆".equals(type) && !registered) {
            return err(-1, "该账号未在系统注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        phoneCodes.put(phone, new PhoneCode(code, type));
        JsonObject o = ok("验证码已发送");
        o.addProperty("veriCode", code);
        return o;
    }

    JsonObject verifyMobileNumber(HttpExchange ex, Map<String, String> form) {
        String phone = s(form, "mobileNumber");
        PhoneCode stored = phoneCodes.get(phone);
        if (stored == null || !stored.code.equals(s(form, "veriCode"))) {
            return err(-1, "验证码错误");
        }
        phoneCodes.remove(phone);
        verifiedPhones.add(phone);
        return ok("验证成功");
    }

    JsonObject getCompany(HttpExchange ex, Map<String, String> form) {
        String p = s(form, "p");
        JsonArray data = new JsonArray();
        for (Company c : companies) {
            if (p.isEmpty() || c.name.contains(p)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", c.id);
                o.addProperty("name", c.name);
                data.add(o);
            }
        }
        JsonObject o = ok("");
        o.add("data", data);
        return o;
    }

    JsonObject custRegister(HttpExchange ex, Map<String, String> form) {
        JsonObject info;
        try {
            JsonElement e = JsonParser.parseString(s(form, "info"));
            if (!e.isJsonObject()) {
                return err(-1, "注册信息格式错误");
            }
            info = e.getAsJsonObject();
        } catch (RuntimeException e) {
            return err(-1, "注册信息格式错误");
        }
        String phone = info.has("loginName") ? info.get("loginName").getAsString().trim() : "";
        String pwd = info.has("pwd") ? info.get("pwd").getAsString().trim() : "";
        int area;
        try {
            area = info.has("area") ? info.get("area").getAsInt() : 0;
        } catch (RuntimeException e) {
            area = 0;
        }
        if (!validPhone(phone)) {
            return err(-1, "手机号格式不正确");
        }
        if (usersByPhone.containsKey(phone)) {
            return err(-1, "手机号已被注册");
        }
        if (!verifiedPhones.contains(phone)) {
            return err(-1, "手机号未验证");
        }
        if (pwd.isEmpty()) {
            return err(-1, "密码不能为空");
        }
        if (companyById(area) == null) {
            return err(-1, "请选择您所在的小区");
        }
        User u = new User();
        u.id = nextUserId++;
        u.loginName = phone;
        u.name = phone;
        u.pwd = pwd;
        u.company = String.valueOf(area);
        u.area = String.valueOf(area);
        usersByPhone.put(phone, u);
        verifiedPhones.remove(phone);
        JsonObject o = ok("注册成功");
        o.addProperty("token", newToken(u));
        o.add("createCustInfo", customerJson(u));
        return o;
    }

    JsonObject loginByPwd(HttpExchange ex, Map<String, String> form) {
        User u = usersByPhone.get(s(form, "loginNr"));
        if (u == null) {
            return err(-1, "账户不存在");
        }
        if (!u.pwd.equalsIgnoreCase(s(form, "pwd"))) {
            return err(-1, "密码错误");
        }
        return loginAnswer(u, "登录成功");
    }

    JsonObject loginByPhone(HttpExchange ex, Map<String, String> form) {
        String phone = s(form, "mobileNumber");
        User u = usersByPhone.get(phone);
        if (u == null) {
            return err(-1, "账户不存在");
        }
        PhoneCode stored = phoneCodes.get(phone);
        if (stored == null || !stored.code.equals(s(form, "veriCode"))) {
            return err(-1, "验证码错误");
        }
        phoneCodes.remove(phone);
        return loginAnswer(u, "登录成功");
    }

    JsonObject isLogin(HttpExchange ex, Map<String, String> form) {
        User u = userOf(ex);
        return u == null ? notLoggedIn() : ok("已登录");
    }
}
