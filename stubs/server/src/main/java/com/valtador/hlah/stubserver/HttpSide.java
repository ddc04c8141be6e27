// The server stand-in (stands in for the app's HTTP servers): the address lookup <gs>/addrConfig, the sync
// downloads (translations, level colours, TV animations, gifts, bag, items, medals), the roulette game, an
// OBS-compatible PUT upload with GET download of what was stored, a plain placeholder picture for any image path that
// holds no upload, and a tiny HTML page for every other web page.
package com.valtador.hlah.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

/**
 * Every request runs through serve. A PUT stores its body under the request path in the Store's
 * files and answers with an MD5 ETag. A GET or HEAD for a stored path returns those bytes. Any
 * other path goes to route, whose roulette state (bets, paid, viewers) lives only in this object
 * and is touched only while st is locked. When route finds nothing, image paths get a generated
 * placeholder, /bucket paths get 404 and every other path gets a small HTML page. Roulette round
 * ids come from the wall clock divided by ROUND_MS.
 */
final class HttpSide {

    /** One roulette round lasts 40 s: betting for the first 30 s (until result_time), then the draw until end_time. */
    static final long ROUND_MS = 40_000;
    static final long BET_MS = 30_000;
    private static final List<Integer> RED = List.of(32, 19, 21, 25, 34, 27, 36, 30, 23, 5, 16, 1, 14, 9, 18, 7, 12, 3);

    /** Side of the placeholder PNG served for any image path that holds no upload. */
    private static final int PLACEHOLDER_SIDE = 48;

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store st;
    private final StubServer server;
    private final long syncTime = System.currentTimeMillis();
    /** gameId -> userId -> coins bet per area (index 1..8). */
    private final Map<Long, Map<Long, long[]>> bets = new HashMap<>();
    private final Map<String, Boolean> paid = new HashMap<>();
    /** gameId -> the users who opened the round's table (asked its info), who hear its bets. */
    private final Map<Long, Set<Long>> viewers = new HashMap<>();

    HttpSide(int port, Store st, StubServer server) throws IOException {
        this.st = st;
        this.server = server;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    int port() {
        return http.getAddress().getPort();
    }

    void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            if (method.equals("PUT")) {
                synchronized (st) {
                    st.files.put(path, body);
                }
                ex.getResponseHeaders().add("ETag", "\"" + md5(body) + "\"");
                ex.sendResponseHeaders(200, -1);
                return;
            }
            byte[] file;
            synchronized (st) {
                file = st.files.get(path);
            }
            if (file != null) {
                // Stored bytes always go out as application/octet-stream, because the PUT above
                // keeps only the body and drops the Content-Type it was sent with. A real object
                // store returns the type the object was uploaded with.
                send(ex, 200, "application/octet-stream", file);
                return;
            }
            JsonElement data;
            synchronized (st) {
                data = route(ex, path, q, body);
            }
            if (data == null && path.matches(".*\\.(png|jpg|jpeg|webp|gif)$")) {
                send(ex, 200, "image/png", placeholder(path));
                return;
            }
            if (data == null && path.startsWith("/bucket")) {   // object store: no such object
                ex.sendResponseHeaders(404, -1);
                return;
            }
            if (data == null) {
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>stub</title></head>"
                        + "<body><p>Local page " + escape(path) + "</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject out = data.isJsonObject() && data.getAsJsonObject().has("code") && data.getAsJsonObject().has("msg")
                    ? data.getAsJsonObject() : result(data);
            send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonElement route(HttpExchange ex, String path, Map<String, String> q, byte[] body) {
        switch (path) {
            case "/addrConfig": return domain();
            case "/translate/sync": return synced("list", new JsonArray());
            case "/index/level_color_cfg": return synced("items", st.catalogue("levels").deepCopy());
            case "/index/tv_animation": {
                JsonObject o = new JsonObject();
                o.add("items", new JsonArray());
                return o;
            }
            case "/gift/sync": {
                JsonObject o = synced("gift", gifts());
                o.add("sendConfig", new JsonArray());
                return o;
            }
            case "/gift/bag": {
                JsonObject o = new JsonObject();
                o.add("gift", new JsonArray());
                o.add("syncReply", JsonNull.INSTANCE);
                return o;
            }
            case "/item/sync": case "/medal/sync": case "/medal/gold_medal_sync": return server.misc.sync(path, q);
            case "/roulette/game": {
                JsonObject o = new JsonObject();
                o.addProperty("rule", "Bet on an area before the wheel stops; 0 pays x36, a dozen x3, a colour or parity x2.");
                return o;
            }
            case "/roulette/info": return rouletteInfo(ex, q);
            case "/roulette/bet": return rouletteBet(ex, body);
            case "/roulette/result": return rouletteResult(ex, q);
            case "/roulette/participate_history": return rouletteHistory(ex, q);
            case "/roulette/rank": {
                JsonObject o = new JsonObject();
                o.add("items", new JsonArray());
                return o;
            }
            default: return null;
        }
    }

    private JsonObject domain() {
        String ws = server.wsUrl(), base = server.httpUrl();
        JsonObject o = new JsonObject();
        o.addProperty("appVer", 0);
        o.add("gs", list(base));
        o.add("socket", list(ws));
        o.add("shareAddr", list(base));
        o.add("syncAddr", list(base));
        o.add("customer", list(base));
        o.add("guild", list(base));
        o.add("coin_merchant", list(base));
        o.addProperty("baloot", "");
        o.addProperty("timestamp", System.currentTimeMillis());
        o.addProperty("ip", "127.0.0.1");
        o.addProperty("balootIp", "");
        // Zero keeps the app's own timeouts.
        o.addProperty("shortTimeout", 0);
        o.addProperty("longTimeout", 0);
        o.add("picDomainName", list(base));
        o.add("rouletteUrl", list(base));
        return o;
    }

    private JsonObject synced(String listKey, JsonArray items) {
        JsonObject o = new JsonObject();
        o.add(listKey, items);
        o.addProperty("lastSyncTime", syncTime);
        return o;
    }

    /** The operators' gift catalogue (catalogue.json "gifts"), so that gifts can be chosen and sent (their coin price is
     *  what op 510/514 charge). */
    private JsonArray gifts() {
        JsonArray list = new JsonArray();
        for (JsonElement e : st.catalogue("gifts")) {
            JsonObject g = Store.merge(Store.bean("GiftInfo"), e.getAsJsonObject());
            g.addProperty("status", 1);
            if (!e.getAsJsonObject().has("updateTime")) g.addProperty("updateTime", syncTime);
            list.add(g);
        }
        return list;
    }

    // ---- roulette

    private Store.User caller(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null) return null;
        String token = auth.startsWith("qx ") ? auth.substring(3).trim() : auth.trim();
        return st.byToken.get(token);
    }

    private static long currentGame() {
        return System.currentTimeMillis() / ROUND_MS;
    }

    /** The winning number of a round (0..36), fixed by the round id. */
    static int winNumber(long gameId) {
        return (int) Math.floorMod(Long.hashCode(gameId * 0x9E3779B97F4A7C15L) * 31L + 7, 37L);
    }

    static boolean wins(int number, int area) {
        switch (area) {
            case 1: return number == 0;
            case 2: return number >= 1 && number <= 12;
            case 3: return number >= 13 && number <= 24;
            case 4: return number >= 25 && number <= 36;
            case 5: return RED.contains(number);
            case 6: return number != 0 && !RED.contains(number);
            case 7: return number % 2 != 0;
            case 8: return number != 0 && number % 2 == 0;
            default: return false;
        }
    }

    static int odds(int area) {
        return area == 1 ? 36 : area <= 4 ? 3 : 2;
    }

    private JsonArray betInfo(long[] byArea, long gameId, boolean drawn) {
        JsonArray list = new JsonArray();
        for (int area = 1; area <= 8; area++) {
            if (byArea == null || byArea[area] == 0) continue;
            JsonObject b = new JsonObject();
            b.addProperty("bet_item", area);
            b.addProperty("spend_coin", byArea[area]);
            b.add("coin_num", new JsonArray());
            b.addProperty("win_coin", drawn && wins(winNumber(gameId), area) ? byArea[area] * odds(area) : 0);
            list.add(b);
        }
        return list;
    }

    private JsonObject rouletteInfo(HttpExchange ex, Map<String, String> q) {
        Store.User me = caller(ex);
        if (me == null) return error(Ops.EXPIRED, "login expired");
        long now = System.currentTimeMillis();
        long gameId = currentGame();
        long start = gameId * ROUND_MS;
        viewers.computeIfAbsent(gameId, k -> new HashSet<>()).add(me.id);
        Map<Long, long[]> round = bets.getOrDefault(gameId, Map.of());
        long[] total = new long[9];
        for (long[] b : round.values()) for (int i = 1; i <= 8; i++) total[i] += b[i];
        JsonObject info = new JsonObject();
        info.addProperty("id", gameId);
        info.addProperty("round", gameId % 100000);
        info.addProperty("start_time", start);
        info.addProperty("result_time", start + BET_MS);
        info.addProperty("end_time", start + ROUND_MS);
        info.addProperty("server_time", now);
        info.addProperty("win_item", now >= start + BET_MS ? winNumber(gameId) : 0);
        JsonArray last = new JsonArray();
        for (long g = gameId - 1; g > gameId - 11; g--) last.add(winNumber(g));
        JsonObject o = new JsonObject();
        o.addProperty("balance", me.coins);
        o.add("bet_info", betInfo(round.get(me.id), gameId, false));
        o.addProperty("bet_time", BET_MS / 1000);
        o.addProperty("has_last", false);
        o.add("info", info);
        o.addProperty("today_win_coin", 0);
        o.add("total_bet_info", betInfo(total, gameId, false));
        o.add("win_items", last);
        return o;
    }

    private JsonObject rouletteBet(HttpExchange ex, byte[] body) {
        Store.User me = caller(ex);
        if (me == null) return error(Ops.EXPIRED, "login expired");
        JsonObject p;
        try {
            p = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return error(1001, "bad bet body");
        }
        int area = (int) Store.num(p, "bet_item", 0);
        long gameId = Store.num(p, "game_id", 0);
        long coin = Store.num(p, "coin", 0);
        if (area < 1 || area > 8 || coin <= 0) return error(1001, "bad bet");
        if (gameId != currentGame() || System.currentTimeMillis() >= gameId * ROUND_MS + BET_MS) return error(1030, "betting is closed for this round");
        if (me.coins < coin) return error(Ops.NOT_ENOUGH_COIN, "not enough coins");
        me.coins -= coin;
        bets.computeIfAbsent(gameId, k -> new HashMap<>()).computeIfAbsent(me.id, k -> new long[9])[area] += coin;
        // The round's table hears the bet (a games message, conversation 7, msgType 72000: game 19, event "bet").
        JsonObject data = new JsonObject();
        data.addProperty("user_id", me.id);
        data.addProperty("bet_item", area);
        data.addProperty("num", 1);
        data.addProperty("spend_coin", coin);
        JsonObject content = new JsonObject();
        content.addProperty("game", 19);
        content.addProperty("event", "bet");
        content.addProperty("game_id", gameId);
        content.add("data", data);
        Set<Long> to = new HashSet<>(viewers.getOrDefault(gameId, Set.of()));
        to.add(me.id);
        for (long uid : to) server.push(uid, 14, Ops.frame(7, me.id, st.msgIds.incrementAndGet(), 72000, uid, content.toString()).toString());
        return new JsonObject();
    }

    private JsonObject rouletteResult(HttpExchange ex, Map<String, String> q) {
        Store.User me = caller(ex);
        if (me == null) return error(Ops.EXPIRED, "login expired");
        long gameId = parseLong(q.get("game_id"), currentGame());
        if (System.currentTimeMillis() < gameId * ROUND_MS + BET_MS) return error(1031, "the round is not drawn yet");
        long[] mine = bets.getOrDefault(gameId, Map.of()).get(me.id);
        long spend = 0, win = 0;
        int number = winNumber(gameId);
        if (mine != null) {
            for (int area = 1; area <= 8; area++) {
                spend += mine[area];
                if (wins(number, area)) win += mine[area] * odds(area);
            }
        }
        // Winnings are paid once per user and round, on the first result request.
        if (win > 0 && paid.putIfAbsent(gameId + ":" + me.id, true) == null) me.coins += win;
        JsonObject o = new JsonObject();
        o.addProperty("win_item", number);
        o.addProperty("spend_coin", spend);
        o.addProperty("win_coin", win);
        o.add("rank_list", new JsonArray());
        return o;
    }

    private JsonObject rouletteHistory(HttpExchange ex, Map<String, String> q) {
        Store.User me = caller(ex);
        if (me == null) return error(Ops.EXPIRED, "login expired");
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<Long, Map<Long, long[]>> e : bets.entrySet()) {
            long[] mine = e.getValue().get(me.id);
            if (mine == null) continue;
            long gameId = e.getKey();
            boolean drawn = System.currentTimeMillis() >= gameId * ROUND_MS + BET_MS;
            for (int area = 1; area <= 8; area++) {
                if (mine[area] == 0) continue;
                JsonObject h = new JsonObject();
                h.addProperty("bet_item", String.valueOf(area));
                h.addProperty("round", gameId % 100000);
                h.addProperty("round_time", gameId * ROUND_MS);
                h.addProperty("spend_coin", mine[area]);
                h.addProperty("win_coin", drawn && wins(winNumber(gameId), area) ? mine[area] * odds(area) : 0);
                h.addProperty("win_item", drawn ? winNumber(gameId) : -1);
                list.add(0, h);
            }
        }
        JsonObject param = new JsonObject();
        param.addProperty("pos", parseLong(q.get("pos"), 0));
        param.addProperty("size", parseLong(q.get("size"), 20));
        return Store.page(list, param);
    }

    // ---- helpers

    private static JsonArray list(String s) {
        JsonArray a = new JsonArray();
        a.add(s);
        return a;
    }

    private static JsonObject result(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "");
        o.add("data", data);
        return o;
    }

    private static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", JsonNull.INSTANCE);
        return o;
    }

    private static long parseLong(String s, long def) {
        try {
            return s == null ? def : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().add("Content-Length", String.valueOf(bytes.length));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A plain placeholder picture: one solid square, its colour (a light, mid-saturated hue) following from the path,
     *  so that different pictures differ. */
    static byte[] placeholder(String path) {
        int n = PLACEHOLDER_SIDE;
        BufferedImage image = new BufferedImage(n, n, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor(Integer.remainderUnsigned(path.hashCode() * 0x9E3779B9, 360) / 360f, 0.45f, 0.85f));
        g.fillRect(0, 0, n, n);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }

    private static String md5(byte[] bytes) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
