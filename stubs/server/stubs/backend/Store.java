/*
 * Store: the in-memory data of the backend stand-in (stubs/, see BackendServer.java). It loads
 * seed.json (one JSON object, one top-level key per table) when the server starts and keeps what
 * changes while it runs: orders, votes, comments, customers' accounts, delivery places and the
 * ids that name a menu entry on one day (menuEntryOfDay).
 * Area classes reach it as server.store. Endpoints run one at a time under the server's lock
 * (BackendServer.dispatch), so nothing here synchronizes on its own.
 *
 * Seed file: the system property "backend.seed" if set, else stubs/server/stubs/backend/seed.json
 * under the working directory (the project root in mvn and in main()). Its picture names (keys
 * "picture", "thumbnail", "img", "bigPicture", e.g. "dish_2001") become the server's addresses of
 * those pictures as it loads.
 * Adding seed data for an area: add a top-level key to seed.json and read it with seed(key) or
 * seedList(key, Type.class). Amounts are integers in fen (1/100 yuan), as the app counts them.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Store {

    /** A canteen, restaurant or shop (seed "places"); "tag" is the name it shows, company 0 = all. */
    public static class Place {
        public int id;
        public int company;
        public String tag;
        public String type;
        public String address;
        public String comment;
        public double latitude;
        public double longitude;
        public String openTime;
        public String closeTime;
        public String picture;
        public String thumbnail;
    }

    /** A product category of a place's catalog (seed "productCategories"): catalogType is the
     *  app's prodCatalogType ("默认", "早餐", "午餐", "晚餐", "宵夜"), name its prodSpecType. */
    public static class Category {
        public int id;
        public int place;
        public String catalogType;
        public String name;
    }

    /** A product's picture and name (the app's productSpec); comments hang on its id. */
    public static class Spec {
        public int id;
        public String name;
        public String picture;
        public String thumbnail;
    }

    /** A product offer (seed "productOffers"): what is sold, at price (fen). */
    public static class Offer {
        public int id;
        public String name;
        public String description;
        public int price;
        public Spec spec;
    }

    /** An offer listed in a category (seed "prodCatProdOffers", the app's prodCatProdOfferId):
     *  offered on the dates listed ("yyyy-MM-dd"), else on the ISO weekdays listed (1 = Monday),
     *  else every day. */
    public static class MenuEntry {
        public int id;
        public int category;
        public int offer;
        public List<String> dates;
        public List<Integer> weekdays;
        public int votes;
    }

    /** A recharge tier (seed "rechargeOffers"); the featured one is the "I want to recharge" offer. */
    public static class Recharge {
        public int id;
        public String name;
        public String description;
        public int price;
        public String specDescription;
        public boolean featured;
    }

    /** One money account of a customer (seed "accounts": the accounts every new customer starts
     *  with); accountType "主账户", "产品预存费用" or "赠送". */
    public static class Account {
        public String accountType;
        public String name;
        public int amount;
    }

    /** A movement on a customer's account: amount is negative for payments. */
    public static class AccountLog {
        public int id;
        public int userId;
        public String accountType;
        public String accountName;
        public int amount;
        public int balance;
        public int orderId;
        public String busiType;
        public String date;
    }

    /** A delivery address (seed "deliveryPlaces": each company's pickup point). */
    public static class DeliveryPlace {
        public int id;
        public int company;
        public String contact;
        public String contactNumber;
        public String address;
    }

    /** A customer's link to a delivery place (the app's partyRolePlace); relativeModifier is
     *  "默认收货地址" for the default one and "" for the others. */
    public static class CustomerPlace {
        public int id;
        public int userId;
        public String relativeModifier = "";
        public DeliveryPlace place;
    }

    /** A comment on a product spec (seed "comments"). */
    public static class Comment {
        public int id;
        public int productSpecId;
        public String customerName;
        public String comment;
        public String createDate;
        public int orderId;
    }

    /** One line of an order: count units of one offer; parts are the chosen pieces of a set meal. */
    public static class OrderItem {
        public int offerId;
        public int prodCatProdOfferId;
        public String name;
        public int price;
        public int count;
        public Spec spec;
        public String applicableDate;
        public List<OrderItem> parts = new ArrayList<>();
    }

    /** A customer order. type: "JC" meal at a place, "FL" welfare goods or service, "JT" group
     *  meal reservation (catalogType + applicableDate), others as the areas add them. */
    public static class Order {
        public int id;
        public int userId;
        public String type;
        public int placeId;
        public int deliveryPlaceId;
        public String status;
        public String statusDate;
        public String orderDate;
        public String purchaseOrderNumber;
        public int sum;
        public int balance;
        public String catalogType;
        public String applicableDate;
        public String validFor;
        public String postCompany = "";
        public String postNumber = "";
        public List<OrderItem> items = new ArrayList<>();
    }

    private static final Set<String> PICTURE_KEYS = new HashSet<>(Arrays.asList("picture", "thumbnail", "img", "bigPicture"));
    private final Gson gson = new Gson();
    private final JsonObject seed;
    final List<BackendServer.Company> companies = new ArrayList<>();
    private final List<Place> places;
    private final List<Category> categories;
    private final List<Offer> offers;
    private final List<MenuEntry> menu;
    private final List<Recharge> recharges;
    private final List<DeliveryPlace> deliveryPlaces;
    private final List<Comment> comments;
    private final List<Order> orders = new ArrayList<>();
    private final List<AccountLog> accountLogs = new ArrayList<>();
    private final Map<Integer, List<Account>> accounts = new HashMap<>();
    private final Map<Integer, List<CustomerPlace>> customerPlaces = new HashMap<>();
    private final Set<String> votes = new HashSet<>();
    private final Map<Integer, Set<Integer>> offerVoters = new HashMap<>();
    private final Map<String, Integer> dayEntries = new HashMap<>(); // "entry id day" -> its id that day
    private int nextId = 100000;

    Store(String pictures) {
        seed = load();
        pictures(seed, pictures);
        companies.addAll(seedList("companies", BackendServer.Company.class));
        places = seedList("places", Place.class);
        categories = seedList("productCategories", Category.class);
        offers = seedList("productOffers", Offer.class);
        menu = seedList("prodCatProdOffers", MenuEntry.class);
        recharges = seedList("rechargeOffers", Recharge.class);
        deliveryPlaces = seedList("deliveryPlaces", DeliveryPlace.class);
        comments = seedList("comments", Comment.class);
    }

    private static JsonObject load() {
        Path path = Paths.get(System.getProperty("backend.seed", "stubs/server/stubs/backend/seed.json"));
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(path), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new RuntimeException("cannot read the seed data " + path.toAbsolutePath(), e);
        }
    }

    /** Turns each picture name under e into its address: pictures + name + ".png". */
    private static void pictures(JsonElement e, String pictures) {
        if (e.isJsonArray()) {
            for (JsonElement item : (JsonArray) e) {
                pictures(item, pictures);
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : ((JsonObject) e).entrySet()) {
                if (PICTURE_KEYS.contains(field.getKey()) && field.getValue().isJsonPrimitive()) {
                    field.setValue(new JsonPrimitive(pictures + field.getValue().getAsString() + ".png"));
                } else {
                    pictures(field.getValue(), pictures);
                }
            }
        }
    }

    // ---- seed access for the areas ----

    /** The raw value of a top-level key of seed.json, or null when the file has no such key. */
    public JsonElement seed(String key) {
        return seed.get(key);
    }

    /** The array under a top-level key of seed.json as a fresh list of that type (empty if absent). */
    public <T> List<T> seedList(String key, Class<T> type) {
        List<T> list = new ArrayList<>();
        JsonElement e = seed.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : (JsonArray) e) {
                list.add(gson.fromJson(item, type));
            }
        }
        return list;
    }

    /** A fresh id for anything the server creates (orders, comments, places...). */
    public int newId() {
        return nextId++;
    }

    /** Now as "yyyy-MM-dd HH:mm:ss", the way the app's dates read. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- places and catalog ----

    /** All places, in seed order. */
    public List<Place> places() {
        return places;
    }

    /** The place with that id, or null. */
    public Place place(int id) {
        for (Place p : places) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    /** The places of one company (a user's company is User.company). */
    public List<Place> placesOfCompany(int companyId) {
        List<Place> list = new ArrayList<>();
        for (Place p : places) {
            if (p.company == companyId) {
                list.add(p);
            }
        }
        return list;
    }

    /** The categories of a place's catalog of that type, in seed order. */
    public List<Category> categories(int placeId, String catalogType) {
        List<Category> list = new ArrayList<>();
        for (Category c : categories) {
            if (c.place == placeId && c.catalogType.equals(catalogType)) {
                list.add(c);
            }
        }
        return list;
    }

    /** The category with that id, or null. */
    public Category category(int id) {
        for (Category c : categories) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    /** All product offers. */
    public List<Offer> offers() {
        return offers;
    }

    /** The product offer with that id, or null. */
    public Offer offer(int id) {
        for (Offer o : offers) {
            if (o.id == id) {
                return o;
            }
        }
        return null;
    }

    /** The product offer whose spec has that id, or null. */
    public Offer offerBySpec(int specId) {
        for (Offer o : offers) {
            if (o.spec != null && o.spec.id == specId) {
                return o;
            }
        }
        return null;
    }

    /** All menu entries (offers in categories). */
    public List<MenuEntry> menu() {
        return menu;
    }

    /** The menu entry (prodCatProdOfferId) with that id, or with that id of one of its days; or null. */
    public MenuEntry menuEntry(int id) {
        for (MenuEntry m : menu) {
            if (m.id == id) {
                return m;
            }
        }
        String key = dayEntry(id);
        return key == null ? null : menuEntry(Integer.parseInt(key.split(" ")[0]));
    }

    /** The id of a menu entry as offered on one day ("yyyy-MM-dd"), made on first use: it names that day. */
    public int menuEntryOfDay(MenuEntry m, String day) {
        String key = m.id + " " + day;
        if (!dayEntries.containsKey(key)) {
            dayEntries.put(key, newId());
        }
        return dayEntries.get(key);
    }

    /** The day that an id of menuEntryOfDay names, or null for any other id. */
    public String dayOfEntry(int id) {
        String key = dayEntry(id);
        return key == null ? null : key.split(" ")[1];
    }

    private String dayEntry(int id) {
        for (Map.Entry<String, Integer> e : dayEntries.entrySet()) {
            if (e.getValue() == id) {
                return e.getKey();
            }
        }
        return null;
    }

    /** The entries of a category offered on a day ("yyyy-MM-dd", ISO weekday 1 = Monday). */
    public List<MenuEntry> menuOf(int categoryId, String day, int weekday) {
        List<MenuEntry> list = new ArrayList<>();
        for (MenuEntry m : menu) {
            boolean offered = m.dates != null ? m.dates.contains(day) : m.weekdays == null || m.weekdays.contains(weekday);
            if (m.category == categoryId && offered) {
                list.add(m);
            }
        }
        return list;
    }

    /** The place that lists an offer (through its first menu entry), or null. */
    public Place placeOfOffer(int offerId) {
        for (MenuEntry m : menu) {
            if (m.offer == offerId) {
                return place(category(m.category).place);
            }
        }
        return null;
    }

    /** Units of an offer sold in all stored orders. */
    public int sold(int offerId) {
        int n = 0;
        for (Order o : orders) {
            for (OrderItem i : o.items) {
                if (i.offerId == offerId) {
                    n += i.count;
                }
            }
        }
        return n;
    }

    /** Records a user's vote for a menu entry; false when that user already voted for it. */
    public boolean vote(int userId, MenuEntry entry) {
        if (!votes.add(userId + ":" + entry.id)) {
            return false;
        }
        entry.votes++;
        return true;
    }

    /** Whether the user has voted for that menu entry. */
    public boolean hasVoted(int userId, int menuEntryId) {
        return votes.contains(userId + ":" + menuEntryId);
    }

    /** Records a user's vote for a product offer ("我想吃"); false when that user already voted for it. */
    public boolean voteOffer(int userId, int offerId) {
        return offerVoters.computeIfAbsent(offerId, k -> new HashSet<>()).add(userId);
    }

    /** The users who voted for a product offer. */
    public Set<Integer> offerVoters(int offerId) {
        return offerVoters.getOrDefault(offerId, new HashSet<>());
    }

    /** The recharge tiers. */
    public List<Recharge> recharges() {
        return recharges;
    }

    // ---- comments ----

    /** The comments on a product spec, newest last. */
    public List<Comment> comments(int productSpecId) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments) {
            if (c.productSpecId == productSpecId) {
                list.add(c);
            }
        }
        return list;
    }

    /** Stores a new comment of a user on a product spec (orderId 0 when none). */
    public Comment addComment(BackendServer.User user, int productSpecId, String text, int orderId) {
        Comment c = new Comment();
        c.id = newId();
        c.productSpecId = productSpecId;
        c.customerName = user.name;
        c.comment = text;
        c.createDate = now();
        c.orderId = orderId;
        comments.add(c);
        return c;
    }

    // ---- accounts and money ----

    /** A user's accounts, made from seed "accounts" on first use. */
    public List<Account> accounts(int userId) {
        List<Account> list = accounts.get(userId);
        if (list == null) {
            list = seedList("accounts", Account.class);
            accounts.put(userId, list);
        }
        return list;
    }

    /** The account of that type (and name, when name is not null), or null. */
    public Account account(int userId, String accountType, String name) {
        for (Account a : accounts(userId)) {
            if (a.accountType.equals(accountType) && (name == null || name.equals(a.name))) {
                return a;
            }
        }
        return null;
    }

    /** What a user can spend: the sum of all the user's accounts. */
    public int balance(int userId) {
        int sum = 0;
        for (Account a : accounts(userId)) {
            sum += a.amount;
        }
        return sum;
    }

    /**
     * Takes amount from the user's accounts in their seed order (subsidy, gift, then main) and
     * logs each movement; false (and nothing taken) when the balance is short.
     */
    public boolean pay(int userId, int amount, int orderId, String busiType) {
        if (balance(userId) < amount) {
            return false;
        }
        int left = amount;
        for (Account a : accounts(userId)) {
            int take = Math.min(left, a.amount);
            if (take > 0) {
                a.amount -= take;
                left -= take;
                log(userId, a, -take, orderId, busiType);
            }
        }
        return true;
    }

    /** Adds amount (negative to take) to one account of a user and logs it. */
    public void credit(int userId, Account account, int amount, int orderId, String busiType) {
        account.amount += amount;
        log(userId, account, amount, orderId, busiType);
    }

    private void log(int userId, Account a, int amount, int orderId, String busiType) {
        AccountLog l = new AccountLog();
        l.id = newId();
        l.userId = userId;
        l.accountType = a.accountType;
        l.accountName = a.name;
        l.amount = amount;
        l.balance = balance(userId);
        l.orderId = orderId;
        l.busiType = busiType;
        l.date = now();
        accountLogs.add(l);
    }

    /** A user's account movements, oldest first. */
    public List<AccountLog> accountLogs(int userId) {
        List<AccountLog> list = new ArrayList<>();
        for (AccountLog l : accountLogs) {
            if (l.userId == userId) {
                list.add(l);
            }
        }
        return list;
    }

    // ---- delivery places ----

    /** A user's delivery places; on first use the pickup point of the user's company, as default. */
    public List<CustomerPlace> customerPlaces(BackendServer.User user) {
        List<CustomerPlace> list = customerPlaces.get(user.id);
        if (list == null) {
            list = new ArrayList<>();
            customerPlaces.put(user.id, list);
            for (DeliveryPlace d : deliveryPlaces) {
                if (String.valueOf(d.company).equals(user.company)) {
                    addCustomerPlace(user, d).relativeModifier = list.size() == 1 ? "默认收货地址" : "";
                }
            }
        }
        return list;
    }

    /** Links a delivery place to a user (not as default) and gives the link. */
    public CustomerPlace addCustomerPlace(BackendServer.User user, DeliveryPlace place) {
        CustomerPlace cp = new CustomerPlace();
        cp.id = newId();
        cp.userId = user.id;
        cp.place = place;
        customerPlaces(user).add(cp);
        return cp;
    }

    /** The user's delivery place with that place id, or null. */
    public CustomerPlace customerPlaceByPlace(BackendServer.User user, int placeId) {
        for (CustomerPlace cp : customerPlaces(user)) {
            if (cp.place.id == placeId) {
                return cp;
            }
        }
        return null;
    }

    // ---- orders ----

    /** Stores an order: gives it an id, a number that starts with its type ("JC...", "FL..."),
     *  dates and the user's balance after it. */
    public Order addOrder(Order o) {
        o.id = newId();
        o.orderDate = now();
        o.statusDate = o.orderDate;
        o.purchaseOrderNumber = (o.type == null ? "" : o.type) + o.orderDate.replaceAll("\\D", "") + o.id;
        o.balance = balance(o.userId);
        orders.add(o);
        return o;
    }

    /** The order with that id if it belongs to that user, else null. */
    public Order order(int userId, int orderId) {
        for (Order o : orders) {
            if (o.id == orderId && o.userId == userId) {
                return o;
            }
        }
        return null;
    }

    /** A user's orders, oldest first. */
    public List<Order> orders(int userId) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders) {
            if (o.userId == userId) {
                list.add(o);
            }
        }
        return list;
    }

    /** Sets an order's status and its status date. */
    public void setStatus(Order o, String status) {
        o.status = status;
        o.statusDate = now();
    }
}
