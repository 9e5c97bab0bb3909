/*
 * Store: the in-memory data of the backend stand-in (stubs/, see BackendServer.java). It loads
 * seed.json (one JSON object, one top-level key per table) when the server starts and keeps what
 * changes while it runs. Area classes reach it as server.store; every method runs under the
 * server's lock (BackendServer.dispatch is synchronized), so none synchronizes on its own.
 *
 * Seed file: the system property "backend.seed" if set, else stubs/server/stubs/backend/seed.json
 * under the working directory (the project root in mvn and in main()).
 * Adding seed data for an area: add a top-level key to seed.json and read it with seed(key) or
 * seedList(key, Type.class).
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class Store {

    /** A canteen or restaurant of a company (seed key "places"); "tag" is the name it shows. */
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

    private final Gson gson = new Gson();
    private final JsonObject seed;
    final List<BackendServer.Company> companies = new ArrayList<>();
    private final List<Place> places = new ArrayList<>();

    Store() {
        seed = load();
        companies.addAll(seedList("companies", BackendServer.Company.class));
        places.addAll(seedList("places", Place.class));
    }

    private static JsonObject load() {
        String name = System.getProperty("backend.seed", "stubs/server/stubs/backend/seed.json");
        Path path = Paths.get(name);
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(path), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new RuntimeException("cannot read the seed data " + path.toAbsolutePath(), e);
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

    // ---- places ----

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
}
