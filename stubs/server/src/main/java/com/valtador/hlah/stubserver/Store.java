// The server stand-in (stands in for the app's own server): the in-memory state of one server instance
// (users, tokens, messages, follows, rooms, moments, wallets, generic stores) and the JSON helpers the handlers share.
package com.valtador.hlah.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

final class Store {

    static final class User {
        long id;
        String email;
        String password;
        long phone;
        String token;
        long authKey;
        long coins;
        JsonObject info;
        long banTime;
        String banReason;
        /** When it last signed in (ms): its login tokens are given then. */
        long lastLogin;
    }

    static final class Room {
        long id;
        long ownerId;
        int convType;
        String password;
        JsonObject info;
        final Set<Long> members = new LinkedHashSet<>();
        final Map<Integer, Long> mics = new HashMap<>();
        final Set<Integer> lockedMics = new LinkedHashSet<>();
        final Set<Integer> mutedMics = new LinkedHashSet<>();
        final Set<Long> followers = new LinkedHashSet<>();
        final Set<Long> banned = new LinkedHashSet<>();
        /** Its managers (roomRole 100), in the order they were named. */
        final Set<Long> managers = new LinkedHashSet<>();
        /** Its kicks and bans, oldest first: {userId, managerId, type (1 kick, 2 ban), opTime}. */
        final List<JsonObject> kicks = new ArrayList<>();
        final List<JsonObject> history = new ArrayList<>();
        /** Why the operators closed it (StubServer.banRoom), or null while it is open. */
        String banReason;
        /** When someone last entered it (System.nanoTime), by which the hot list ranks it. */
        long lastEntry;
    }

    static final class Moment {
        JsonObject bean;
        /** Who liked it, with when (ms). */
        final Map<Long, Long> likes = new LinkedHashMap<>();
        final List<JsonObject> comments = new ArrayList<>();
    }

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, User> byToken = new HashMap<>();
    final Map<Long, User> byAuthKey = new HashMap<>();
    final Map<String, User> byEmail = new HashMap<>();
    final Map<Long, User> byPhone = new HashMap<>();
    final Map<String, User> byThirdParty = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<Long, Set<Long>> following = new HashMap<>();
    final Map<Long, Set<Long>> blocked = new HashMap<>();
    /** When each guild member joined its guild (ms): created it, or had its join application passed. */
    final Map<Long, Long> guildJoined = new HashMap<>();
    /** Remark names one user gave another (op 252, type 2), keyed "viewer:target". */
    final Map<String, String> remarks = new HashMap<>();
    /** Per user: settings groups as the app reads them from op 706 ({privacy:{hideWealth:true}, ...}). */
    final Map<Long, JsonObject> settings = new HashMap<>();
    /** Per user: the photo album in display order (ops 600 add, 601 delete, 603 move, 604 list). */
    final Map<Long, List<JsonObject>> albums = new HashMap<>();
    /** Per user: blocked moment id -> block time (op 250 with targetType 2). */
    final Map<Long, Map<Long, Long>> blockedMoments = new HashMap<>();
    final List<JsonObject> messages = new ArrayList<>();
    final Map<String, Integer> unread = new HashMap<>();
    final Map<Long, Room> rooms = new LinkedHashMap<>();
    final Map<Long, Moment> moments = new LinkedHashMap<>();
    final Map<String, Map<Long, JsonObject>> generic = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** Play purchase tokens that Play has reported paid (the tests mark them; the server checks them on op 515). */
    final Set<String> paidTokens = new LinkedHashSet<>();
    /** The operators' catalogue (catalogue.json): gifts, gift tabs, props, gift packs, nobles, report reasons, call fees, games. */
    JsonObject catalogue = new JsonObject();

    final AtomicLong userIds = new AtomicLong(100000);
    final AtomicLong roomIds = new AtomicLong(200000);
    final AtomicLong ids = new AtomicLong(1);
    final AtomicLong msgIds = new AtomicLong(System.currentTimeMillis() * 10);
    private final SecureRandom random = new SecureRandom();

    private static final Map<String, JsonObject> CLASS_DEFAULTS = readTable("/stub-server/classes.tsv", 1);

    /** A fresh copy of the default JSON of one reply class, with every non-null field filled. */
    static JsonObject bean(String className) {
        JsonObject o = CLASS_DEFAULTS.get(className);
        return o == null ? new JsonObject() : o.deepCopy();
    }

    /** Reads a tab-separated resource whose last column is JSON; the key is column 0 (col = 1 means key, json). */
    static Map<String, JsonObject> readTable(String resource, int col) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (String[] row : readRows(resource)) {
            JsonElement e = JsonParser.parseString(row[row.length - 1]);
            if (e.isJsonObject()) out.put(row[0], e.getAsJsonObject());
        }
        return out;
    }

    static List<String[]> readRows(String resource) {
        List<String[]> rows = new ArrayList<>();
        try (InputStream in = Store.class.getResourceAsStream(resource)) {
            if (in == null) return rows;
            BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            while ((line = r.readLine()) != null) {
                if (line.isEmpty() || line.startsWith("#")) continue;
                rows.add(line.split("\t", -1));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    /** Reads the operators' catalogue, with {http} made the HTTP side's base address. */
    void loadCatalogue(String httpBase) {
        try (InputStream in = Store.class.getResourceAsStream("/stub-server/catalogue.json")) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{http}", httpBase);
            catalogue = JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One list of the catalogue (a live array: the ops read it, StubServer.addToCatalogue adds to it). */
    JsonArray catalogue(String list) {
        JsonElement e = catalogue.get(list);
        if (e == null || !e.isJsonArray()) catalogue.add(list, e = new JsonArray());
        return e.getAsJsonArray();
    }

    /** The catalogue entry of a list whose key field has that value, or null. */
    JsonObject catalogueItem(String list, String key, long value) {
        for (JsonElement e : catalogue(list)) if (e.isJsonObject() && num(e.getAsJsonObject(), key, -1) == value) return e.getAsJsonObject();
        return null;
    }

    // ---- users

    User newUser() {
        User u = new User();
        u.id = userIds.incrementAndGet();
        u.info = bean("BeanUserInfo");
        u.info.addProperty("id", u.id);
        u.info.addProperty("account", String.valueOf(u.id));
        u.info.addProperty("nickname", "user" + u.id);
        u.info.addProperty("isNew", true);
        u.info.addProperty("registerTime", System.currentTimeMillis());
        users.put(u.id, u);
        newSession(u);
        return u;
    }

    /** Gives the user a new login token and authKey (each login does, as a server would). */
    void newSession(User u) {
        if (u.token != null) byToken.remove(u.token);
        u.token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        u.authKey = Math.abs(random.nextLong() % 1_000_000_000_000L) + 1;
        byToken.put(u.token, u);
        byAuthKey.put(u.authKey, u);
        u.lastLogin = System.currentTimeMillis();
    }

    String newCode(String key) {
        String code = String.valueOf(100_000 + random.nextInt(900_000));   // six digits, as the app's code field takes them (no leading 0)
        codes.put(key, code);
        return code;
    }

    Set<Long> follows(long userId) {
        return following.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    Set<Long> fans(long userId) {
        Set<Long> out = new LinkedHashSet<>();
        for (Map.Entry<Long, Set<Long>> e : following.entrySet()) if (e.getValue().contains(userId)) out.add(e.getKey());
        return out;
    }

    JsonObject userInfo(long id) {
        User u = users.get(id);
        if (u != null) return u.info.deepCopy();
        JsonObject o = bean("BeanUserInfo");
        o.addProperty("id", id);
        return o;
    }

    Map<Long, JsonObject> generic(String name) {
        return generic.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    // ---- JSON helpers

    static long num(JsonObject o, String key, long def) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return def;
        try {
            if (e.isJsonPrimitive()) return (long) e.getAsDouble();
        } catch (NumberFormatException ignored) {
            // a string that is no number
        }
        return def;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return false;
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) return p.getAsDouble() != 0;
        return "true".equalsIgnoreCase(p.getAsString());
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** Copies every member of src onto dst (src wins) and returns dst. */
    static JsonObject merge(JsonObject dst, JsonObject src) {
        for (Map.Entry<String, JsonElement> e : src.entrySet()) dst.add(e.getKey(), e.getValue().deepCopy());
        return dst;
    }

    /** One page of items as the app's BeanPage reads it ("items" with hasNext / nextPos / total). */
    static JsonObject page(List<? extends JsonElement> all, JsonObject param) {
        int pos = (int) Math.max(0, num(param, "pos", 0));
        int size = (int) num(param, "size", 20);
        if (size <= 0) size = 20;
        JsonArray items = new JsonArray();
        for (int i = pos; i < all.size() && i < pos + size; i++) items.add(all.get(i));
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.addProperty("hasNext", pos + size < all.size());
        o.addProperty("nextPos", Math.min(all.size(), pos + size));
        o.addProperty("total", all.size());
        return o;
    }
}
