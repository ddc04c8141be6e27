// The server stand-in: voice-room extras and in-room games, computed from what the stand-in has stored — room events
// ("live previews") with their subscribers, PK room list, room share tokens, rank boards, TV wall, treasure boxes,
// PK2 battles (their start and the gifts that score them told to their room) with their history and ranks, team PKs
// in a room, vote PKs in a room (ops 3070-3074: its players, the votes its gift brings them, its history), the games
// list (a room's; the games tab's, of the
// operators' catalogue) and whether a game may open. Gifts paid by Ops.sendGift are logged here
// (logGift); boards, boxes and PK2 scores are read from that log. Ops asks handle() first; null means "not mine".
package com.valtador.hlah.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class RoomGameOps implements Ops.Handler {

    /** A gift of at least this many coins goes on the TV wall (msgType 1, a given gift). */
    static final long TV_WALL_COINS = 1000;
    /** Treasure box thresholds: room gift coins (in cents, as gift prices) at which box 1, 2, 3 open. */
    static final long[] BOX_COINS = {100_000, 300_000, 1_000_000};
    /** A reached box opens this long after its threshold is reached. */
    static final long BOX_OPEN_MS = 10_000;
    static final int NOT_FOUND = 1026, NOT_ALLOWED = 1018, BAD_PARAM = 1001;
    static final int PK2_INVITE_GONE = 600, PK2_TAKEN = 601, PK2_NOT_INVITED = 603, PK2_BUSY = 1040;

    /** Games message types: a PK2 invitation, its start and its sides' values; a team PK in a room started, ended; a
     *  vote PK's start, vote and end (BeanRoomPk status 1, 0, 2). */
    static final int PK2_INVITE = 1504, PK2_START = 1501, PK2_VALUE = 1503, TEAM_PK_START = 1530, TEAM_PK_END = 1531, VOTE_PK = 9001;

    private final Store st;
    /** Opens filled boxes and ends team PKs when their time is up. */
    private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "room-game-clock");
        t.setDaemon(true);
        return t;
    });

    RoomGameOps(Store st) {
        this.st = st;
    }

    /** Called by Ops.sendGift once a gift is paid: one row per receiver. The room is told how far its box has filled
     *  (boxProgress), and a box the gift fills is told to everyone in a room (boxWillOpen). */
    void logGift(long from, List<Long> receivers, long coins, long roomId, JsonObject gift, SocketSide ws) {
        long before = Store.num(boxInfo(roomId), "curCoin", 0);
        for (long to : receivers) {
            JsonObject g = new JsonObject();
            g.addProperty("from", from);
            g.addProperty("to", to);
            g.addProperty("coin", coins);
            g.addProperty("roomId", roomId);
            g.addProperty("time", System.currentTimeMillis());
            g.add("gift", gift.deepCopy());
            st.generic("giftLog").put(st.ids.incrementAndGet(), g);
        }
        JsonObject info = boxInfo(roomId);
        long after = Store.num(info, "curCoin", 0);
        for (int i = 0; i < BOX_COINS.length; i++) if (before < BOX_COINS[i] && after >= BOX_COINS[i]) boxWillOpen(from, roomId, i + 1, ws);
        if (after > before) boxProgress(from, roomId, info, ws);
        votePkVotes(from, receivers, coins, roomId, gift, ws);
        pk2Values(from, receivers, ws);
    }

    /** Tells everyone in a room that box [boxId] of room [roomId] opens in BOX_OPEN_MS (games message type 3003), and
     *  opens it then (boxOpen). */
    private void boxWillOpen(long from, long roomId, int boxId, SocketSide ws) {
        Store.Room r = st.rooms.get(roomId);
        if (r == null) return;
        JsonObject box = new JsonObject();
        box.addProperty("boxId", boxId);
        box.addProperty("roomId", roomId);
        box.addProperty("openTime", System.currentTimeMillis() + BOX_OPEN_MS);
        box.addProperty("openDuration", BOX_OPEN_MS);
        box.addProperty("roomName", Store.str(r.info, "name"));
        pushGames("box", r, Ops.inAnyRoom(st), from, 3003, box, ws);
        later(() -> boxOpen(from, roomId, boxId, ws), BOX_OPEN_MS);
    }

    /** Runs [task] under the store's lock after [ms]. */
    private void later(Runnable task, long ms) {
        clock.schedule(() -> {
            synchronized (st) {
                task.run();
            }
        }, ms, TimeUnit.MILLISECONDS);
    }

    /** Tells the room's members who won box [boxId] as it opens (games message type 3001). */
    private void boxOpen(long from, long roomId, int boxId, SocketSide ws) {
        Store.Room r = st.rooms.get(roomId);
        if (r == null) return;
        JsonObject open = new JsonObject();
        open.addProperty("boxId", boxId);
        open.add("userRewards", boxInfo(roomId).getAsJsonArray("items").get(boxId - 1).getAsJsonObject().get("winners"));
        pushGames("box", r, from, 3001, open, ws);
    }

    /** Tells the room's members how far its gift coins have filled the current box (games message type 3002), from
     *  the room's box [info] (op 4000). */
    private void boxProgress(long from, long roomId, JsonObject info, SocketSide ws) {
        Store.Room r = st.rooms.get(roomId);
        if (r == null) return;
        JsonObject box = new JsonObject();
        box.addProperty("boxId", Store.num(info, "curBoxId", 0));
        box.addProperty("curCoin", Store.num(info, "curCoin", 0));
        box.addProperty("coinThreshold", Store.num(info, "curCoinThreshold", 0));
        box.addProperty("boxNum", BOX_COINS.length);
        box.addProperty("openDuration", BOX_OPEN_MS);
        pushGames("box", r, from, 3002, box, ws);
    }

    /** Tells the members of [r] games message [type] of the game that the operators set up with [url] ("box", "pk"),
     *  if they did. */
    private void pushGames(String url, Store.Room r, long from, int type, JsonObject content, SocketSide ws) {
        pushGames(url, r, r.members, from, type, content, ws);
    }

    /** The same, told only to [to]. */
    private void pushGames(String url, Store.Room r, Collection<Long> to, long from, int type, JsonObject content, SocketSide ws) {
        JsonObject games = games(url, type, content);
        if (games != null) Ops.roomEvent(st, r, to, from, 76000, games, null, ws);
    }

    /** A games message (the payload of room event 76000) of the game that the operators set up with [url]; null
     *  without that game. */
    private JsonObject games(String url, int type, JsonObject content) {
        JsonObject game = st.generic("roomGames").values().stream().filter(g -> url.equals(Store.str(g, "url"))).findFirst().orElse(null);
        if (game == null) return null;
        JsonObject games = new JsonObject();
        games.addProperty("gameId", Store.num(game, "id", 0));
        games.addProperty("type", type);
        games.addProperty("content", content.toString());
        return games;
    }

    @Override
    public Ops.Reply handle(int op, JsonObject p, Store.User me, SocketSide ws) {
        if (me == null) return null;   // signed out: Ops answers as before
        switch (op) {
            case 3280: return createPreview(me, p);
            case 3281: return deletePreview(me, p);
            case 3282: return previewList(me, p);
            case 3283: return subscribers(p);
            case 3284: return subscribe(me, p);
            case 3285: {
                JsonObject e = previews().get(Store.num(p, "id", 0));
                if (e == null) return Ops.err(NOT_FOUND, "live preview not found");
                JsonObject o = new JsonObject();
                o.add("info", previewView(e, me.id));
                return Ops.ok(o);
            }
            case 3286: {
                long latest = 0;
                for (JsonObject e : previews().values()) latest = Math.max(latest, Store.num(e, "createTime", 0));
                JsonObject o = new JsonObject();
                o.addProperty("timestamp", latest);
                return Ops.ok(o);
            }
            case 3052: {
                Store.Room r = st.rooms.get(Store.num(p, "roomId", 0));
                if (r == null) return Ops.err(1012, "room not found");
                JsonObject o = new JsonObject();
                o.addProperty("token", "vr" + r.id + "." + me.id);
                return Ops.ok(o);
            }
            case 7430: return pkRooms();
            case 7102: return rankTabs();
            case 7101: return rankItems(p);
            case 7300: return tvWall(p);
            case 4000: return box(Store.num(p, "roomId", 0));
            case 7433: {     // a room's games (the operators' list); the games tab asks without a room (the catalogue's games)
                JsonArray items = new JsonArray();
                if (!p.has("roomId")) {
                    for (JsonElement g : st.catalogue("games")) {
                        JsonObject item = new JsonObject();
                        item.add("game", g.deepCopy());
                        items.add(item);
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty("balance", me.coins);
                    o.add("items", items);
                    o.add("top3", new JsonArray());
                    return Ops.ok(o);
                }
                long roomId = Store.num(p, "roomId", 0);
                JsonObject teamPk = runningTeamPk(roomId);
                for (JsonObject g : st.generic("roomGames").values()) {
                    JsonObject item = new JsonObject();
                    item.add("game", g.deepCopy());
                    if ("pk".equals(Store.str(g, "url"))) {    // the room's running PK2s; a joiner sees the running team PK
                        String given = Store.str(g, "ext");
                        JsonObject ext = given == null || given.isEmpty() ? new JsonObject() : JsonParser.parseString(given).getAsJsonObject();
                        JsonArray pkList = new JsonArray();
                        for (JsonObject pk : pk2s().values()) {
                            if (Store.num(pk, "roomId", 0) != roomId || Store.num(pk, "status", 0) != 1) continue;
                            JsonObject row = new JsonObject();
                            for (String k : new String[]{"id", "leftId", "rightId", "status"}) row.add(k, pk.get(k));
                            pkList.add(row);
                        }
                        ext.add("pkList", pkList);
                        ext.addProperty("roomId", roomId);
                        if (teamPk != null) ext.add("multiplayerPk", teamPkState(teamPk, "pkId"));
                        item.getAsJsonObject("game").addProperty("ext", ext.toString());
                    }
                    if ("vote".equals(Store.str(g, "url"))) {    // the room's running vote PK's id, 0 when none runs
                        long voteId = 0;
                        for (JsonObject pk : st.generic("pk").values()) {
                            if (Store.num(pk, "roomId", 0) == roomId && Store.num(pk, "status", 0) == 1) voteId = Store.num(pk, "voteId", 0);
                        }
                        item.getAsJsonObject("game").addProperty("ext", String.valueOf(voteId));
                    }
                    items.add(item);
                }
                JsonObject o = new JsonObject();
                o.addProperty("balance", me.coins);
                o.add("items", items);
                return Ops.ok(o);
            }
            case 7426: {     // may the caller open this game: yes for a game the operators offer, 701 (the list changed) else
                long id = Store.num(p, "gameId", 0);
                boolean offered = st.catalogueItem("games", "id", id) != null
                        || st.generic("roomGames").values().stream().anyMatch(g -> Store.num(g, "id", 0) == id);
                if (!offered) return Ops.err(701, "game " + id + " is not offered");
                JsonObject o = new JsonObject();
                o.addProperty("result", true);
                return Ops.ok(o);
            }
            case 4002: return boxHistory(me);
            case 3080: return pk2Create(me, p, ws);
            case 3084: {
                st.generic("pk2Invite").values().removeIf(i -> Store.num(i, "from", 0) == me.id);
                return Ops.ok(new JsonObject());
            }
            case 3081: return pk2Accept(me, p, ws);
            case 3082: return pk2OnGoing(Store.num(p, "roomId", 0));
            case 3085: {
                JsonObject pk = pk2s().get(Store.num(p, "id", 0));
                return pk == null ? Ops.err(NOT_FOUND, "pk2 not found") : Ops.ok(pk2Detail(pk));
            }
            case 3083: return pk2End(me, Store.num(p, "id", 0));
            case 3088: return pk2UserRank(Store.num(p, "userId", me.id));
            case 3089: return pk2History(p, Store.num(p, "userId", me.id));
            case 7456: return pk2Rank(me, p);
            case 3070: return votePkCreate(me, p, ws);
            case 3071: case 3074: {
                JsonObject pk = st.generic("pk").get(Store.num(p, "voteId", 0));
                if (pk == null) return Ops.err(NOT_FOUND, "pk not found");
                return Ops.ok(op == 3071 ? votePkInfo(pk, me.id) : votePkRecord(pk));
            }
            case 3072: return votePkStop(me, p, ws);
            case 3073: {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject pk : st.generic("pk").values()) if (Store.num(pk, "roomId", 0) == Store.num(p, "roomId", 0)) rows.add(0, votePkRecord(pk));
                JsonObject page = Store.page(rows, p), o = new JsonObject();
                o.add("list", page.get("items"));
                o.add("nextPos", page.get("nextPos"));
                o.add("hasNext", page.get("hasNext"));
                return Ops.ok(o);
            }
            case 3220: return teamPkCreate(me, p, ws);
            case 3221: return teamPkStop(me, p, ws);
            default: return null;
        }
    }

    // ---- room events (live previews)

    private Map<Long, JsonObject> previews() {
        return st.generic("livePreviewEvent");
    }

    private Store.Room roomOf(long ownerId) {
        for (Store.Room r : st.rooms.values()) if (r.ownerId == ownerId && r.convType == 4) return r;
        return null;
    }

    private JsonObject roomView(Store.Room r) {
        if (r == null) return null;
        JsonObject o = r.info.deepCopy();
        o.add("owner", st.userInfo(r.ownerId));
        return o;
    }

    private Ops.Reply createPreview(Store.User me, JsonObject p) {
        Store.Room r = roomOf(me.id);
        if (r == null) return Ops.err(NOT_ALLOWED, "create your room first");
        long start = Store.num(p, "startTime", 0), end = Store.num(p, "endTime", 0);
        if (end <= start || end <= System.currentTimeMillis()) return Ops.err(BAD_PARAM, "the event must end after it starts, in the future");
        JsonObject e = new JsonObject();
        e.addProperty("id", st.ids.incrementAndGet());
        e.addProperty("userId", me.id);
        e.addProperty("roomId", r.id);
        e.add("image", Store.arr(p, "image"));
        e.addProperty("desc", Store.str(p, "desc"));
        e.addProperty("startTime", start);
        e.addProperty("endTime", end);
        e.addProperty("createTime", System.currentTimeMillis());
        e.add("subscriberIds", new JsonArray());
        previews().put(e.get("id").getAsLong(), e);
        return Ops.ok(previewView(e, me.id));
    }

    private static List<Long> ids(JsonArray a) {
        List<Long> out = new ArrayList<>();
        for (JsonElement x : a) out.add(x.getAsLong());
        return out;
    }

    private JsonObject previewView(JsonObject e, long viewer) {
        JsonObject o = e.deepCopy();
        o.remove("subscriberIds");
        List<Long> subs = ids(e.getAsJsonArray("subscriberIds"));
        long now = System.currentTimeMillis();
        o.addProperty("status", now < Store.num(e, "startTime", 0) ? 0 : now <= Store.num(e, "endTime", 0) ? 1 : 2);
        o.addProperty("subscribeNum", subs.size());
        o.addProperty("subscribed", subs.contains(viewer));
        o.add("user", st.userInfo(Store.num(e, "userId", 0)));
        o.add("room", roomView(st.rooms.get(Store.num(e, "roomId", 0))));
        JsonArray users = new JsonArray();
        for (long id : subs) users.add(st.userInfo(id));
        o.add("subscribers", users);
        o.addProperty("timeStamp", now);
        return o;
    }

    /** type 1: events not yet over, soonest first; 2: the ones I created; 3: the ones I subscribed to. */
    private Ops.Reply previewList(Store.User me, JsonObject p) {
        int type = (int) Store.num(p, "type", 1);
        long now = System.currentTimeMillis();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : previews().values()) {
            if (type == 1 && Store.num(e, "endTime", 0) < now) continue;
            if (type == 2 && Store.num(e, "userId", 0) != me.id) continue;
            if (type == 3 && !ids(e.getAsJsonArray("subscriberIds")).contains(me.id)) continue;
            list.add(previewView(e, me.id));
        }
        list.sort(Comparator.comparingLong(o -> Store.num(o, "startTime", 0)));
        JsonObject page = Store.page(list, p);
        page.addProperty("nextStage", 0);
        return Ops.ok(page);
    }

    private Ops.Reply subscribe(Store.User me, JsonObject p) {
        JsonObject e = previews().get(Store.num(p, "id", 0));
        if (e == null) return Ops.err(NOT_FOUND, "live preview not found");
        JsonArray subs = e.getAsJsonArray("subscriberIds");
        List<Long> now = ids(subs);
        if (Store.bool(p, "unsubscribe")) {
            now.remove(me.id);
        } else if (!now.contains(me.id)) {
            now.add(me.id);
        }
        JsonArray out = new JsonArray();
        now.forEach(out::add);
        e.add("subscriberIds", out);
        return Ops.ok(new JsonObject());
    }

    private Ops.Reply subscribers(JsonObject p) {
        JsonObject e = previews().get(Store.num(p, "id", 0));
        if (e == null) return Ops.err(NOT_FOUND, "live preview not found");
        List<JsonObject> users = new ArrayList<>();
        for (long id : ids(e.getAsJsonArray("subscriberIds"))) users.add(st.userInfo(id));
        return Ops.ok(Store.page(users, p));
    }

    private Ops.Reply deletePreview(Store.User me, JsonObject p) {
        JsonObject e = previews().get(Store.num(p, "id", 0));
        if (e == null) return Ops.err(NOT_FOUND, "live preview not found");
        if (Store.num(e, "userId", 0) != me.id) return Ops.err(NOT_ALLOWED, "only its creator may delete the event");
        previews().remove(Store.num(p, "id", 0));
        return Ops.ok(new JsonObject());
    }

    // ---- PK rooms: rooms with a team PK (op 3070) or a PK2 going on, the latest PK first

    private Ops.Reply pkRooms() {
        java.util.Set<Long> ids = new java.util.LinkedHashSet<>();
        for (JsonObject pk : st.generic("pk").values()) ids.add(Store.num(pk, "roomId", 0));
        for (JsonObject pk : pk2s().values()) {
            if (Store.num(pk, "status", 0) == 1) ids.add(Store.num(pk, "roomId", 0));
        }
        List<Long> latestFirst = new ArrayList<>(ids);
        java.util.Collections.reverse(latestFirst);
        JsonArray rooms = new JsonArray();
        for (long id : latestFirst) {
            Store.Room r = st.rooms.get(id);
            if (r == null || r.convType != 4) continue;
            JsonObject o = Store.bean("CountryRoom");
            for (String key : new String[]{"id", "type", "name", "cover", "hot", "introduction", "account"}) {
                if (r.info.has(key) && !r.info.get(key).isJsonNull()) o.add(key, r.info.get(key).deepCopy());
            }
            o.addProperty("onlineNum", r.members.size());
            rooms.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("roomList", rooms);
        o.add("list", rooms);
        o.addProperty("hasNext", false);
        return Ops.ok(o);
    }

    // ---- rank boards (1 wealth: coins given, 2 charm: coins received, 3 room: coins given in the room)

    private Ops.Reply rankTabs() {
        String[] names = {"Wealth", "Charm", "Room"};
        JsonArray items = new JsonArray();
        for (int tab = 1; tab <= 3; tab++) {
            JsonObject t = new JsonObject();
            t.addProperty("tab", tab);
            t.addProperty("tabName", names[tab - 1]);
            JsonArray subs = new JsonArray();
            String[] periods = {"Daily", "Weekly", "Monthly"};
            for (int i = 1; i <= 3; i++) {
                JsonObject s = new JsonObject();
                s.addProperty("id", i);
                s.addProperty("name", periods[i - 1]);
                s.addProperty("rank", i);
                subs.add(s);
            }
            t.add("subItems", subs);
            items.add(t);
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.addProperty("hasNext", false);
        o.addProperty("nextPos", 0);
        o.addProperty("total", 3);
        return Ops.ok(o);
    }

    /** Sums gift coins since the start of the period t (1 day, 2 week, 3 month), keyed by what the board ranks. */
    private Ops.Reply rankItems(JsonObject p) {
        int tab = (int) Store.num(p, "tab", 1);
        long days = new long[]{1, 1, 7, 30}[(int) Math.max(0, Math.min(3, Store.num(p, "t", 1)))];
        long since = System.currentTimeMillis() - days * 86_400_000L;
        String country = Store.str(p, "countryCode");
        Map<Long, Long> sums = new LinkedHashMap<>();
        for (JsonObject g : st.generic("giftLog").values()) {
            if (Store.num(g, "time", 0) < since) continue;
            long key = Store.num(g, tab == 2 ? "to" : tab == 3 ? "roomId" : "from", 0);
            if (key == 0) continue;
            sums.merge(key, Store.num(g, "coin", 0), Long::sum);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<Long, Long> e : sums.entrySet()) {
            JsonObject row = new JsonObject();
            long userId = e.getKey();
            if (tab == 3) {
                Store.Room r = st.rooms.get(e.getKey());
                if (r == null) continue;
                row.add("room", roomView(r));
                userId = r.ownerId;
            }
            JsonArray users = new JsonArray();
            users.add(st.userInfo(userId));
            row.add("users", users);
            String c = Store.str(st.userInfo(userId), "countryCode");
            if (country != null && !country.isEmpty() && !country.equals(c)) continue;
            row.addProperty("countryCode", c == null ? "" : c);
            row.addProperty("indicators", e.getValue());
            row.addProperty("hide", false);
            rows.add(row);
        }
        rows.sort((a, b) -> Long.compare(Store.num(b, "indicators", 0), Store.num(a, "indicators", 0)));
        return Ops.ok(Store.page(rows, p));
    }

    // ---- TV wall: gifts of TV_WALL_COINS or more, newest first; with userId, those that user gave or got

    private Ops.Reply tvWall(JsonObject p) {
        long userId = Store.num(p, "userId", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : st.generic("giftLog").values()) {
            if (Store.num(g, "coin", 0) < TV_WALL_COINS) continue;
            if (userId != 0 && Store.num(g, "from", 0) != userId && Store.num(g, "to", 0) != userId) continue;
            JsonObject row = new JsonObject();
            row.addProperty("createTime", Store.num(g, "time", 0));
            row.addProperty("detail", "");
            row.add("gift", g.get("gift").deepCopy());
            row.addProperty("jsonId", 0);
            row.addProperty("msgType", 1);
            row.add("sender", st.userInfo(Store.num(g, "from", 0)));
            row.add("receiver", st.userInfo(Store.num(g, "to", 0)));
            row.addProperty("top", false);
            row.addProperty("day", "");
            row.addProperty("num", Math.max(1, Store.num(g.getAsJsonObject("gift"), "num", 1)));
            row.addProperty("itemType", 0);
            rows.add(0, row);
        }
        // The TV strip's reader of this op (getTvData) lists no gift rows: an empty "msg" first, as the page's
        // reader (BeanPage) also takes "msg" for its items and keeps the key it reads last.
        JsonObject o = new JsonObject();
        o.add("msg", new JsonArray());
        return Ops.ok(Store.merge(o, Store.page(rows, p)));
    }

    // ---- treasure box: a room's gift coins fill boxes; an open box rewards its top 3 contributors

    private Ops.Reply box(long roomId) {
        Map<Long, Long> by = new LinkedHashMap<>();
        long total = 0;
        List<Long> reachedAt = new ArrayList<>();
        for (JsonObject g : st.generic("giftLog").values()) {
            if (Store.num(g, "roomId", 0) != roomId) continue;
            total += Store.num(g, "coin", 0);
            by.merge(Store.num(g, "from", 0), Store.num(g, "coin", 0), Long::sum);
            while (reachedAt.size() < BOX_COINS.length && total >= BOX_COINS[reachedAt.size()]) reachedAt.add(Store.num(g, "time", 0));
        }
        List<Map.Entry<Long, Long>> top = new ArrayList<>(by.entrySet());
        top.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        JsonArray items = new JsonArray();
        for (int i = 0; i < BOX_COINS.length; i++) {
            JsonObject b = new JsonObject();
            b.addProperty("id", i + 1);
            b.addProperty("coinThreshold", BOX_COINS[i]);
            b.add("rewards", rewards(i));
            JsonArray contributors = new JsonArray(), winners = new JsonArray();
            for (int k = 0; k < top.size() && k < 3; k++) {
                JsonObject c = new JsonObject();
                c.add("user", st.userInfo(top.get(k).getKey()));
                c.addProperty("coin", top.get(k).getValue());
                contributors.add(c);
                if (i < reachedAt.size()) {
                    JsonObject w = new JsonObject();
                    w.add("user", st.userInfo(top.get(k).getKey()));
                    w.add("rewards", rewards(i));
                    winners.add(w);
                }
            }
            b.add("contributor", contributors);
            b.add("winners", winners);
            b.addProperty("openTime", i < reachedAt.size() ? reachedAt.get(i) + BOX_OPEN_MS : 0);
            items.add(b);
        }
        int cur = Math.min(reachedAt.size(), BOX_COINS.length - 1);
        JsonObject o = new JsonObject();
        o.addProperty("curBoxId", cur + 1);
        o.addProperty("curCoin", total);
        o.addProperty("curCoinThreshold", BOX_COINS[cur]);
        o.add("items", items);
        return Ops.ok(o);
    }

    private JsonObject boxInfo(long roomId) {
        return box(roomId).data.getAsJsonObject();
    }

    private static JsonArray rewards(int box) {
        JsonObject r = new JsonObject();
        r.addProperty("type", 1);
        r.addProperty("objectId", 0);
        r.addProperty("timeLimited", 0);
        r.addProperty("duration", 0);
        r.addProperty("num", BOX_COINS[box] / 10);
        r.addProperty("peopleNum", 3);
        r.addProperty("checked", false);
        r.addProperty("userId", 0);
        r.addProperty("userAvatar", "");
        JsonArray a = new JsonArray();
        a.add(r);
        return a;
    }

    /** Every open box of every room in which [me] is among the top 3 contributors. */
    private Ops.Reply boxHistory(Store.User me) {
        JsonArray items = new JsonArray();
        for (Store.Room r : st.rooms.values()) {
            JsonObject info = boxInfo(r.id);
            for (JsonElement b : info.getAsJsonArray("items")) {
                for (JsonElement w : b.getAsJsonObject().getAsJsonArray("winners")) {
                    if (Store.num(w.getAsJsonObject().getAsJsonObject("user"), "id", 0) != me.id) continue;
                    JsonObject h = new JsonObject();
                    h.add("user", st.userInfo(me.id));
                    h.addProperty("boxId", Store.num(b.getAsJsonObject(), "id", 0));
                    h.add("rewards", w.getAsJsonObject().get("rewards").deepCopy());
                    items.add(h);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        return Ops.ok(o);
    }

    // ---- PK2: the inviter (left) asks users (right); the first invited user to accept starts it. A side's value is
    // the gift coins its user receives while the PK2 runs.

    private Map<Long, JsonObject> pk2s() {
        return st.generic("pk2");
    }

    private boolean inPk2(long userId) {
        for (JsonObject pk : pk2s().values()) {
            if (Store.num(pk, "status", 0) == 1 && (Store.num(pk, "leftId", 0) == userId || Store.num(pk, "rightId", 0) == userId)) return true;
        }
        return false;
    }

    /** Op 3080: the invitation goes to each invited user in the room as games message 1504 of its "pk" game, which
     *  opens the app's invite dialog. */
    private Ops.Reply pk2Create(Store.User me, JsonObject p, SocketSide ws) {
        List<Long> invited = ids(Store.arr(p, "userIds"));
        invited.remove(me.id);
        if (invited.isEmpty()) return Ops.err(BAD_PARAM, "invite someone to the PK");
        if (Store.num(p, "duration", 0) <= 0) return Ops.err(BAD_PARAM, "no PK duration");
        if (inPk2(me.id)) return Ops.err(PK2_BUSY, "you are in a PK already");
        JsonObject inv = new JsonObject();
        long id = st.ids.incrementAndGet();
        inv.addProperty("prepareId", "p" + id);
        inv.addProperty("from", me.id);
        inv.addProperty("roomId", Store.num(p, "roomId", 0));
        inv.addProperty("duration", Store.num(p, "duration", 0));
        JsonArray to = new JsonArray();
        invited.forEach(to::add);
        inv.add("to", to);
        st.generic("pk2Invite").put(id, inv);
        Store.Room r = st.rooms.get(Store.num(inv, "roomId", 0));
        if (r != null) {
            JsonObject params = new JsonObject();
            params.addProperty("prepareId", "p" + id);
            params.add("leftUser", st.userInfo(me.id));
            params.addProperty("duration", Store.num(inv, "duration", 0));
            invited.retainAll(r.members);
            pushGames("pk", r, invited, me.id, PK2_INVITE, params, ws);
        }
        JsonObject o = new JsonObject();
        o.addProperty("prepareId", "p" + id);
        return Ops.ok(o);
    }

    /** Op 3081: the PK2 starts, and its room hears it (games message 1501 of its "pk" game, which opens the board). */
    private Ops.Reply pk2Accept(Store.User me, JsonObject p, SocketSide ws) {
        String prepareId = Store.str(p, "prepareId");
        if (prepareId != null && prepareId.startsWith("p")) {
            for (JsonObject pk : pk2s().values()) {
                if (prepareId.equals(Store.str(pk, "prepareId"))) return Ops.err(PK2_TAKEN, "the PK has started already");
            }
        }
        JsonObject inv = null;
        for (JsonObject i : st.generic("pk2Invite").values()) if (i.get("prepareId").getAsString().equals(prepareId)) inv = i;
        if (inv == null) return Ops.err(PK2_INVITE_GONE, "the invitation is no longer valid");
        if (!ids(inv.getAsJsonArray("to")).contains(me.id)) return Ops.err(PK2_NOT_INVITED, "you were not invited");
        if (inPk2(me.id)) return Ops.err(PK2_BUSY, "you are in a PK already");
        st.generic("pk2Invite").values().remove(inv);
        long now = System.currentTimeMillis();
        JsonObject pk = new JsonObject();
        long id = st.ids.incrementAndGet();
        pk.addProperty("id", id);
        pk.addProperty("prepareId", prepareId);
        pk.addProperty("roomId", Store.num(inv, "roomId", 0));
        pk.addProperty("leftId", Store.num(inv, "from", 0));
        pk.addProperty("rightId", me.id);
        pk.addProperty("duration", Store.num(inv, "duration", 0));
        pk.addProperty("createTime", now);
        pk.addProperty("expectEndTime", now + Store.num(inv, "duration", 0) * 1000);
        pk.addProperty("actualEndTime", 0);
        pk.addProperty("status", 1);
        pk.addProperty("result", 0);
        pk2s().put(id, pk);
        Store.Room r = st.rooms.get(Store.num(pk, "roomId", 0));
        if (r != null) pushGames("pk", r, me.id, PK2_START, pk2Info(pk), ws);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        return Ops.ok(o);
    }

    /** Gift coins each sender gave [userId] while [pk] ran. */
    private Map<Long, Long> contributions(JsonObject pk, long userId) {
        long from = Store.num(pk, "createTime", 0);
        long to = Store.num(pk, "status", 0) == 1 ? Long.MAX_VALUE : Store.num(pk, "actualEndTime", 0);
        Map<Long, Long> by = new LinkedHashMap<>();
        for (JsonObject g : st.generic("giftLog").values()) {
            long t = Store.num(g, "time", 0);
            if (Store.num(g, "to", 0) == userId && t >= from && t <= to) by.merge(Store.num(g, "from", 0), Store.num(g, "coin", 0), Long::sum);
        }
        return by;
    }

    /** A gift to a side of a running PK2 is told to its room (games message 1503): both sides' values, and what the
     *  sender has given that side in it. */
    private void pk2Values(long from, List<Long> receivers, SocketSide ws) {
        for (JsonObject pk : pk2s().values()) {
            Store.Room r = st.rooms.get(Store.num(pk, "roomId", 0));
            if (r == null || Store.num(pk, "status", 0) != 1) continue;
            for (long to : receivers) {
                if (to != Store.num(pk, "leftId", 0) && to != Store.num(pk, "rightId", 0)) continue;
                JsonObject info = pk2Info(pk), o = new JsonObject();
                o.add("id", pk.get("id"));
                o.add("leftValue", info.get("leftValue"));
                o.add("rightValue", info.get("rightValue"));
                o.addProperty("receiverId", to);
                o.add("sender", st.userInfo(from));
                o.addProperty("senderValue", contributions(pk, to).getOrDefault(from, 0L));
                pushGames("pk", r, from, PK2_VALUE, o, ws);
            }
        }
    }

    private JsonObject pk2Info(JsonObject pk) {
        JsonObject o = pk.deepCopy();
        o.remove("prepareId");
        for (String side : new String[]{"left", "right"}) {
            long uid = Store.num(pk, side + "Id", 0);
            o.add(side + "User", st.userInfo(uid));
            o.addProperty(side + "Value", contributions(pk, uid).values().stream().mapToLong(Long::longValue).sum());
        }
        return o;
    }

    private JsonObject pk2Detail(JsonObject pk) {
        JsonObject o = new JsonObject();
        o.add("info", pk2Info(pk));
        for (String side : new String[]{"left", "right"}) {
            JsonArray items = new JsonArray();
            contributions(pk, Store.num(pk, side + "Id", 0)).entrySet().stream()
                    .sorted((a, b) -> Long.compare(b.getValue(), a.getValue())).forEach(e -> {
                        JsonObject c = new JsonObject();
                        c.add("user", st.userInfo(e.getKey()));
                        c.addProperty("value", e.getValue());
                        items.add(c);
                    });
            o.add(side + "Items", items);
        }
        o.addProperty("isEnd", Store.num(pk, "status", 0) != 1);
        return o;
    }

    private Ops.Reply pk2OnGoing(long roomId) {
        JsonArray items = new JsonArray();
        for (JsonObject pk : pk2s().values()) {
            if (Store.num(pk, "status", 0) != 1 || roomId != 0 && Store.num(pk, "roomId", 0) != roomId) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "expectEndTime", "duration", "leftId", "rightId"}) o.add(k, pk.get(k));
            o.addProperty("hasPlayEnd", false);
            o.addProperty("hasPlayPk", false);
            items.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        return Ops.ok(o);
    }

    /** Either side ends it; result 1: left wins, 2: draw, 3: right wins. */
    private Ops.Reply pk2End(Store.User me, long id) {
        JsonObject pk = pk2s().get(id);
        if (pk == null) return Ops.err(NOT_FOUND, "pk2 not found");
        if (Store.num(pk, "leftId", 0) != me.id && Store.num(pk, "rightId", 0) != me.id) return Ops.err(NOT_ALLOWED, "not your PK");
        if (Store.num(pk, "status", 0) != 1) return Ops.err(NOT_ALLOWED, "the PK is over");
        JsonObject info = pk2Info(pk);
        long l = Store.num(info, "leftValue", 0), r = Store.num(info, "rightValue", 0);
        pk.addProperty("status", 2);
        pk.addProperty("actualEndTime", System.currentTimeMillis());
        pk.addProperty("result", l > r ? 1 : l == r ? 2 : 3);
        return Ops.ok(new JsonObject());
    }

    private Ops.Reply pk2History(JsonObject p, long userId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject pk : pk2s().values()) {
            if (Store.num(pk, "status", 0) == 1) continue;
            if (Store.num(pk, "leftId", 0) != userId && Store.num(pk, "rightId", 0) != userId) continue;
            JsonObject row = new JsonObject();
            row.add("info", pk2Info(pk));
            rows.add(0, row);
        }
        return Ops.ok(Store.page(rows, p));
    }

    // ---- vote PKs in a room (DatingPkCreateDialog, DatingPkDialog): the players chosen, each with the votes (gifts of
    // the PK's gift) given to them in the room while it runs; timeLimit 1 ends it after its duration (minutes)

    /** Op 3070: a vote PK in the room, one at a time; the room hears it start (games message 9001, status 1). */
    private Ops.Reply votePkCreate(Store.User me, JsonObject p, SocketSide ws) {
        Store.Room r = st.rooms.get(Store.num(p, "roomId", 0));
        if (r == null) return Ops.err(1012, "room not found");
        for (JsonObject pk : st.generic("pk").values()) {
            if (Store.num(pk, "roomId", 0) == r.id && Store.num(pk, "status", 0) == 1) return Ops.err(PK2_BUSY, "the room has a PK already");
        }
        long now = System.currentTimeMillis(), id = st.ids.incrementAndGet();
        long minutes = Store.num(p, "timeLimit", 0) == 1 ? Store.num(p, "duration", 0) : 0;
        JsonObject pk = new JsonObject();
        pk.addProperty("voteId", id);
        pk.addProperty("roomId", r.id);
        pk.addProperty("title", Store.str(p, "title"));
        pk.addProperty("giftId", Store.num(p, "giftId", 0));
        pk.addProperty("timeLimit", Store.num(p, "timeLimit", 0));
        pk.add("userIds", Store.arr(p, "userIds"));
        pk.addProperty("creator", me.id);
        pk.addProperty("startTime", now);
        pk.addProperty("endTime", minutes > 0 ? now + minutes * 60_000 : 0);
        pk.addProperty("status", 1);
        st.generic("pk").put(id, pk);
        pushGames("vote", r, me.id, VOTE_PK, votePkPush(pk, 1, me.id, 0, 0), ws);
        if (minutes > 0) later(() -> votePkEnd(pk, me.id, ws), minutes * 60_000);
        return Ops.ok(new JsonObject());
    }

    /** Op 3072: the room's owner, a manager or the PK's creator ends it. */
    private Ops.Reply votePkStop(Store.User me, JsonObject p, SocketSide ws) {
        JsonObject pk = st.generic("pk").get(Store.num(p, "voteId", 0));
        Store.Room r = pk == null ? null : st.rooms.get(Store.num(pk, "roomId", 0));
        if (r == null) return Ops.err(NOT_FOUND, "pk not found");
        if (Store.num(pk, "creator", 0) != me.id && !Ops.manages(r, me)) return Ops.err(NOT_ALLOWED, "not your PK");
        if (Store.num(pk, "status", 0) != 1) return Ops.err(NOT_ALLOWED, "the PK is over");
        votePkEnd(pk, me.id, ws);
        return Ops.ok(votePkInfo(pk, me.id));
    }

    /** Ends [pk] if it still runs; the room hears it with the players, most votes first (games message 9001, status 2). */
    private void votePkEnd(JsonObject pk, long from, SocketSide ws) {
        if (Store.num(pk, "status", 0) != 1) return;
        pk.addProperty("status", 2);
        pk.addProperty("endTime", System.currentTimeMillis());
        Store.Room r = st.rooms.get(Store.num(pk, "roomId", 0));
        if (r != null) pushGames("vote", r, from, VOTE_PK, votePkPush(pk, 2, from, 0, 0), ws);
    }

    /** A gift given in a room with a running vote PK of that gift is a vote for each receiver who plays in it. */
    private void votePkVotes(long from, List<Long> receivers, long coins, long roomId, JsonObject gift, SocketSide ws) {
        Store.Room r = st.rooms.get(roomId);
        long price = Store.num(gift, "coin", 0), num = price > 0 ? coins / price : 1;
        for (JsonObject pk : st.generic("pk").values()) {
            if (r == null || Store.num(pk, "roomId", 0) != roomId || Store.num(pk, "status", 0) != 1) continue;
            if (Store.num(pk, "giftId", 0) != Store.num(gift, "id", -1)) continue;
            for (long to : receivers) if (ids(Store.arr(pk, "userIds")).contains(to)) pushGames("vote", r, from, VOTE_PK, votePkPush(pk, 0, to, num, from), ws);
        }
    }

    /** A BeanRoomPk: [status] 1 started (userId its creator), 0 a vote ([num] for [userId] from [senderId]), 2 ended. */
    private JsonObject votePkPush(JsonObject pk, int status, long userId, long num, long senderId) {
        JsonObject o = new JsonObject();
        o.add("voteId", pk.get("voteId"));
        o.addProperty("status", status);
        o.addProperty("userId", userId);
        o.addProperty("num", num);
        o.addProperty("senderId", senderId);
        o.add("giftId", pk.get("giftId"));
        o.add("players", votePkPlayers(pk));
        return o;
    }

    /** The PK's players ({user, giftNum}), most votes first: the gifts of its gift each received in its room while it ran. */
    private JsonArray votePkPlayers(JsonObject pk) {
        Map<Long, Long> votes = new LinkedHashMap<>();
        for (long id : ids(Store.arr(pk, "userIds"))) votes.put(id, 0L);
        long end = Store.num(pk, "status", 0) == 1 ? Long.MAX_VALUE : Store.num(pk, "endTime", 0);
        for (JsonObject g : st.generic("giftLog").values()) {
            long time = Store.num(g, "time", 0), price = Store.num(Store.obj(g, "gift"), "coin", 0);
            if (Store.num(g, "roomId", 0) != Store.num(pk, "roomId", 0) || time < Store.num(pk, "startTime", 0) || time > end) continue;
            if (Store.num(Store.obj(g, "gift"), "id", -1) != Store.num(pk, "giftId", 0)) continue;
            votes.computeIfPresent(Store.num(g, "to", 0), (k, v) -> v + (price > 0 ? Store.num(g, "coin", 0) / price : 1));
        }
        List<Map.Entry<Long, Long>> rows = new ArrayList<>(votes.entrySet());
        rows.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        JsonArray players = new JsonArray();
        for (Map.Entry<Long, Long> e : rows) {
            JsonObject player = new JsonObject();
            player.add("user", st.userInfo(e.getKey()));
            player.addProperty("giftNum", e.getValue());
            players.add(player);
        }
        return players;
    }

    /** Op 3071 (VoiceRoomPkInfoReply), with the votes [viewer] gave. */
    private JsonObject votePkInfo(JsonObject pk, long viewer) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"voteId", "title", "status", "giftId", "timeLimit", "endTime"}) o.add(k, pk.get(k));
        long end = Store.num(pk, "status", 0) == 1 ? Long.MAX_VALUE : Store.num(pk, "endTime", 0), mine = 0;
        for (JsonObject g : st.generic("giftLog").values()) {
            long time = Store.num(g, "time", 0), price = Store.num(Store.obj(g, "gift"), "coin", 0);
            if (Store.num(g, "from", 0) != viewer || Store.num(g, "roomId", 0) != Store.num(pk, "roomId", 0)) continue;
            if (time < Store.num(pk, "startTime", 0) || time > end || Store.num(Store.obj(g, "gift"), "id", -1) != Store.num(pk, "giftId", 0)) continue;
            if (ids(Store.arr(pk, "userIds")).contains(Store.num(g, "to", 0))) mine += price > 0 ? Store.num(g, "coin", 0) / price : 1;
        }
        o.addProperty("myVoteNum", mine);
        o.add("players", votePkPlayers(pk));
        return o;
    }

    /** A history row (VoiceRoomPkHistoryItem): who made it and when, with its players. */
    private JsonObject votePkRecord(JsonObject pk) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"voteId", "title", "startTime", "endTime", "giftId"}) o.add(k, pk.get(k));
        o.addProperty("creatorName", Objects.toString(Store.str(st.userInfo(Store.num(pk, "creator", 0)), "nickname"), ""));
        o.add("players", votePkPlayers(pk));
        return o;
    }

    // ---- team PKs in a room (multi-player PK2): red (left) against blue (right). Their scores stay 0, and their history
    // (3222, 3223) stays empty: which seats make each team is the server's rule, and the app gives none.

    private Map<Long, JsonObject> teamPks() {
        return st.generic("teamPk");
    }

    private JsonObject runningTeamPk(long roomId) {
        for (JsonObject pk : teamPks().values()) if (Store.num(pk, "roomId", 0) == roomId && Store.num(pk, "status", 0) == 1) return pk;
        return null;
    }

    /** [pk] as the app reads its start: its id under [idKey], creator, times and scores. */
    private static JsonObject teamPkState(JsonObject pk, String idKey) {
        JsonObject o = new JsonObject();
        o.add(idKey, pk.get("id"));
        for (String k : new String[]{"creator", "startTime", "endTime", "leftScore", "rightScore"}) o.add(k, pk.get(k));
        return o;
    }

    /** Op 3220 (Pk2CreateDialog): a team PK of [duration] s in the room, one at a time; the room hears it start (games
     *  message 1530), and it ends by itself when the time is up. */
    private Ops.Reply teamPkCreate(Store.User me, JsonObject p, SocketSide ws) {
        Store.Room r = st.rooms.get(Store.num(p, "roomId", 0));
        if (r == null) return Ops.err(NOT_FOUND, "room not found");
        long duration = Store.num(p, "duration", 0);
        if (duration <= 0) return Ops.err(BAD_PARAM, "no PK duration");
        if (runningTeamPk(r.id) != null) return Ops.err(PK2_BUSY, "the room has a PK already");
        long now = System.currentTimeMillis();
        JsonObject pk = new JsonObject();
        pk.addProperty("id", st.ids.incrementAndGet());
        pk.addProperty("roomId", r.id);
        pk.addProperty("creator", me.id);
        pk.addProperty("startTime", now);
        pk.addProperty("endTime", now + duration * 1000);
        pk.addProperty("leftScore", 0);
        pk.addProperty("rightScore", 0);
        pk.addProperty("status", 1);
        teamPks().put(pk.get("id").getAsLong(), pk);
        pushGames("pk", r, me.id, TEAM_PK_START, teamPkState(pk, "id"), ws);
        later(() -> teamPkEnd(pk, me.id, ws), duration * 1000);
        return Ops.ok(new JsonObject());
    }

    /** Op 3221 (Pk2RoomEndDialog): the PK's creator or the room's owner ends it before its time. */
    private Ops.Reply teamPkStop(Store.User me, JsonObject p, SocketSide ws) {
        JsonObject pk = teamPks().get(Store.num(p, "pkId", 0));
        Store.Room r = pk == null ? null : st.rooms.get(Store.num(pk, "roomId", 0));
        if (r == null) return Ops.err(NOT_FOUND, "pk not found");
        if (Store.num(pk, "creator", 0) != me.id && r.ownerId != me.id) return Ops.err(NOT_ALLOWED, "not your PK");
        if (Store.num(pk, "status", 0) != 1) return Ops.err(NOT_ALLOWED, "the PK is over");
        teamPkEnd(pk, me.id, ws);
        return Ops.ok(new JsonObject());
    }

    /** Ends [pk] if it still runs; the room hears the result (games message 1531, win 1: left, 2: right, 0: draw). */
    private void teamPkEnd(JsonObject pk, long from, SocketSide ws) {
        if (Store.num(pk, "status", 0) != 1) return;
        long l = Store.num(pk, "leftScore", 0), rt = Store.num(pk, "rightScore", 0);
        pk.addProperty("status", 2);
        pk.addProperty("endTime", Math.min(System.currentTimeMillis(), Store.num(pk, "endTime", 0)));
        pk.addProperty("winner", l > rt ? 1 : l < rt ? 2 : 0);
        JsonObject end = new JsonObject();
        end.add("id", pk.get("id"));
        end.add("win", pk.get("winner"));
        end.addProperty("leftScore", l);
        end.addProperty("rightScore", rt);
        Store.Room r = st.rooms.get(Store.num(pk, "roomId", 0));
        if (r != null) pushGames("pk", r, from, TEAM_PK_END, end, ws);
    }

    /** Users ranked by the coins they scored in ended PK2s. */
    private List<JsonObject> pk2Ranking() {
        Map<Long, Long> score = new LinkedHashMap<>();
        for (JsonObject pk : pk2s().values()) {
            if (Store.num(pk, "status", 0) == 1) continue;
            JsonObject info = pk2Info(pk);
            score.merge(Store.num(pk, "leftId", 0), Store.num(info, "leftValue", 0), Long::sum);
            score.merge(Store.num(pk, "rightId", 0), Store.num(info, "rightValue", 0), Long::sum);
        }
        List<Map.Entry<Long, Long>> sorted = new ArrayList<>(score.entrySet());
        sorted.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<JsonObject> rows = new ArrayList<>();
        for (int i = 0; i < sorted.size(); i++) {
            JsonObject row = new JsonObject();
            row.add("user", st.userInfo(sorted.get(i).getKey()));
            row.addProperty("value", sorted.get(i).getValue());
            row.addProperty("rank", i + 1);
            rows.add(row);
        }
        return rows;
    }

    private Ops.Reply pk2Rank(Store.User me, JsonObject p) {
        List<JsonObject> rows = pk2Ranking();
        JsonObject o = Store.page(rows, p);
        for (JsonObject row : rows) if (Store.num(row.getAsJsonObject("user"), "id", 0) == me.id) o.add("self", row);
        return Ops.ok(o);
    }

    private Ops.Reply pk2UserRank(long userId) {
        for (JsonObject row : pk2Ranking()) if (Store.num(row.getAsJsonObject("user"), "id", 0) == userId) return Ops.ok(row);
        JsonObject o = new JsonObject();
        o.add("user", st.userInfo(userId));
        o.addProperty("value", 0);
        o.addProperty("rank", 0);
        return Ops.ok(o);
    }
}
