// The server stand-in (stands in for the app's own server, which cannot be had): starts the websocket side (the
// long connection, op-coded JSON frames) and the HTTP side (address lookup, sync downloads, roulette, uploads, web
// pages) on 127.0.0.1, both answering from the requests they have seen. Run it with
// `java -jar stub-server.jar [wsPort] [httpPort]` (0 = a free port) or start it in-process with start(..).
package com.valtador.hlah.stubserver;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class StubServer {

    private final Store st = new Store();
    final MiscOps misc = new MiscOps(st);
    final MineOps mine = new MineOps(st);
    private HttpSide http;
    private SocketSide ws;

    private StubServer() {
    }

    /** Starts both sides on 127.0.0.1; a port of 0 takes a free port. Returns once both are listening. */
    public static StubServer start(int wsPort, int httpPort) throws IOException {
        StubServer s = new StubServer();
        s.http = new HttpSide(httpPort, s.st, s);
        s.st.loadCatalogue(s.httpUrl());
        for (com.google.gson.JsonElement item : s.st.catalogue("items")) s.misc.addCatalogueItem("/item/sync", item.getAsJsonObject());
        s.ws = new SocketSide(wsPort, new Ops(s.st, s));
        s.ws.start();
        try {
            if (!s.ws.started.await(10, TimeUnit.SECONDS)) throw new IOException("websocket side did not start");
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        } catch (IOException e) {
            s.stop();
            throw e;
        }
        if (s.ws.startError != null) {
            s.http.stop();
            throw new IOException("websocket side failed to start", s.ws.startError);
        }
        return s;
    }

    public int wsPort() {
        return ws.getPort();
    }

    public int httpPort() {
        return http.port();
    }

    /** The address the app's websocket kernel connects to (SP im_info / im_info_last_socket, BeanDomain.socket). */
    public String wsUrl() {
        return "ws://127.0.0.1:" + wsPort();
    }

    /** The base of every HTTP address (gs, sync, H5, roulette, upload endpoint). */
    public String httpUrl() {
        return "http://127.0.0.1:" + httpPort();
    }

    /** Sends a push (seq 0) with the given JSON body to every connection bound to the user; false if none is. */
    public boolean push(long userId, int op, String jsonBody) {
        synchronized (st) {
            return ws.push(userId, op, jsonBody);
        }
    }

    /** The last verification code sent by op 35 (email) or op 3 (SMS) for that key (the email or phone number). */
    public String lastEmailCode(String email) {
        synchronized (st) {
            return st.codes.get(email);
        }
    }

    /** Adds coins to a user's balance (recharges are never paid here), a recharge in the coin bill; returns the new balance. */
    public long addCoins(long userId, long coins) {
        synchronized (st) {
            Store.User u = st.users.get(userId);
            if (u == null) throw new IllegalArgumentException("no user " + userId);
            u.coins += coins;
            mine.coinMoved(userId, 1, coins, null, null);
            return u.coins;
        }
    }

    /** Marks a Play purchase token paid, as Play would report it to the server; op 515 then verifies it once. */
    public void markPaid(String purchaseToken) {
        synchronized (st) {
            st.paidTokens.add(purchaseToken);
        }
    }

    /** Bans a user fully (status 11), as the operators' console would; later replies carry the new status. */
    public void ban(long userId, String reason) {
        synchronized (st) {
            Store.User u = st.users.get(userId);
            if (u == null) throw new IllegalArgumentException("no user " + userId);
            u.info.addProperty("status", 11);
            u.banTime = System.currentTimeMillis();
            u.banReason = reason;
        }
    }

    /** Closes a room as the operators' console bans it: its members hear room event 73000 {reason} (the app opens the
     *  room-ban screen and leaves), and a later join is refused with 702 and the reason. */
    public void banRoom(long roomId, String reason) {
        synchronized (st) {
            Store.Room r = st.rooms.get(roomId);
            if (r == null) throw new IllegalArgumentException("no room " + roomId);
            r.banReason = reason;
            com.google.gson.JsonObject payload = new com.google.gson.JsonObject();
            payload.addProperty("reason", reason);
            Ops.roomEvent(st, r, r.ownerId, 73000, payload, null, ws);
        }
    }

    /** Makes a user customer-service staff (cm 1), as the operators' console would; the user's next login carries it. */
    public void makeCustomerStaff(long userId) {
        synchronized (st) {
            Store.User u = st.users.get(userId);
            if (u == null) throw new IllegalArgumentException("no user " + userId);
            u.info.addProperty("cm", 1);
        }
    }

    /** The items a generic store (e.g. "report", "appeal") holds, as JSON text, oldest first. */
    public java.util.List<String> stored(String store) {
        synchronized (st) {
            java.util.List<String> out = new java.util.ArrayList<>();
            for (com.google.gson.JsonObject o : st.generic(store).values()) out.add(o.toString());
            return out;
        }
    }

    /** Puts a banner of a type (6 = home dialog) on the operators' console; op 256 lists it. Returns its id. */
    public long addBanner(int type, String pic, String jumpUrl, long rank) {
        synchronized (st) {
            return misc.addBanner(type, pic, jumpUrl, rank);
        }
    }

    /** Takes a banner off the operators' console. */
    public void removeBanner(long id) {
        synchronized (st) {
            misc.removeBanner(id);
        }
    }

    /** Offers each user a new-user gift of coins with a room to try (a new offer version; 0 coins withdraws it); op 1320 shows it. */
    public void setNewUserGift(long coins, long roomId) {
        synchronized (st) {
            misc.setNewUserGift(coins, roomId);
        }
    }

    /** Adds a game (VoiceGame JSON) to the games every room offers (op 7433 with a room); returns its key. */
    public long addRoomGame(String json) {
        synchronized (st) {
            long key = st.ids.incrementAndGet();
            st.generic("roomGames").put(key, com.google.gson.JsonParser.parseString(json).getAsJsonObject());
            return key;
        }
    }

    /** Takes a game added by addRoomGame off the rooms' games. */
    public void removeRoomGame(long key) {
        synchronized (st) {
            st.generic("roomGames").remove(key);
        }
    }

    /** Puts a sticker (BeanSticker JSON: id, url, name) in a sticker group (the same; url is its tab icon) of a hall's
     *  sticker panel (bt 2 voice rooms, 3 game rooms), adding the group if new; ops 3350 / 3351 list them. */
    public void addSticker(int bt, String groupJson, String stickerJson) {
        synchronized (st) {
            com.google.gson.JsonObject group = com.google.gson.JsonParser.parseString(groupJson).getAsJsonObject();
            com.google.gson.JsonObject sticker = com.google.gson.JsonParser.parseString(stickerJson).getAsJsonObject();
            group.addProperty("bt", bt);
            st.generic("stickerGroups").putIfAbsent(Store.num(group, "id", 0), group);
            sticker.addProperty("groupId", Store.num(group, "id", 0));
            st.generic("stickers").put(st.ids.incrementAndGet(), sticker);
        }
    }

    /** Adds or changes an item of a catalogue ("/item/sync", "/medal/sync", "/medal/gold_medal_sync", or "interact"
     *  for op 7424) as JSON; returns its update time, which the next diff sync reports. */
    public long addCatalogueItem(String path, String json) {
        synchronized (st) {
            return misc.addCatalogueItem(path, com.google.gson.JsonParser.parseString(json).getAsJsonObject());
        }
    }

    /** Adds an entry (JSON) to a list of the operators' catalogue (catalogue.json: "gifts", "giftTabs", "props",
     *  "giftPacks", "nobles", "reportReasons", "games", ...); the ops answer with it from then on. */
    public void addToCatalogue(String list, String json) {
        synchronized (st) {
            com.google.gson.JsonObject item = com.google.gson.JsonParser.parseString(json).getAsJsonObject();
            if (list.equals("gifts")) item.addProperty("updateTime", System.currentTimeMillis());
            st.catalogue(list).add(item);
        }
    }

    /** Takes the entry with that id off a list of the operators' catalogue (a product off the shelf, a game withdrawn);
     *  returns it as JSON, for addToCatalogue to put back, or null if the list has none. */
    public String removeFromCatalogue(String list, long id) {
        synchronized (st) {
            com.google.gson.JsonObject item = st.catalogueItem(list, "id", id);
            if (item != null) st.catalogue(list).remove(item);
            return item == null ? null : item.toString();
        }
    }

    /** Publishes a release of the app (client type 1); op 101 offers the newest one to older clients. */
    public void publishVersion(int innerVersion, String outerVersion, boolean force, String url, String info) {
        synchronized (st) {
            mine.publishVersion(innerVersion, outerVersion, force, url, info);
        }
    }

    /** Withdraws a published release. */
    public void withdrawVersion(int innerVersion) {
        synchronized (st) {
            st.generic("release").remove((long) innerVersion);
        }
    }

    /** Gives a user a medal of a catalogue ("/medal/sync" or "/medal/gold_medal_sync"), expiring at expireAt (-1 never). */
    public void grantMedal(String path, long userId, long medalId, long expireAt) {
        synchronized (st) {
            mine.grantMedal(path, userId, medalId, expireAt);
        }
    }

    /** Gives a user a VIP card of a noble rank for some days (op 3650 lists it, 3651 activates it); returns its id. */
    public long grantVipCard(long userId, int nobleId, int days, String getWay) {
        synchronized (st) {
            return mine.grantVipCard(userId, nobleId, days, getWay);
        }
    }

    /** Sets a user's level of a kind ("wealth", "charm" or "game") as a defined profile shows it (op 1502). */
    public void setLevel(long userId, String kind, int level, long exp, long nextLevelExp) {
        synchronized (st) {
            com.google.gson.JsonObject o = new com.google.gson.JsonObject();
            o.addProperty("level", level);
            o.addProperty("exp", exp);
            o.addProperty("nextLevelExp", nextLevelExp);
            st.users.get(userId).info.add(kind, o);
        }
    }

    /** Names a user a coin seller; op 550 lists the sellers. */
    public void addCoinSeller(long userId) {
        synchronized (st) {
            mine.addCoinSeller(userId);
        }
    }

    /** A user's coin balance. */
    public long coins(long userId) {
        synchronized (st) {
            Store.User u = st.users.get(userId);
            return u == null ? 0 : u.coins;
        }
    }

    /** The bytes stored by an upload (PUT) at that path, e.g. "/bucket1/t1/a.jpg", or null. */
    public byte[] uploaded(String path) {
        synchronized (st) {
            return st.files.get(path);
        }
    }

    public void stop() {
        try {
            if (ws != null) ws.stop(500);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (http != null) http.stop();
    }

    public static void main(String[] args) throws Exception {
        int wsPort = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        int httpPort = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        StubServer s = start(wsPort, httpPort);
        CountDownLatch done = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            s.stop();
            done.countDown();
        }));
        System.out.println("stub-server " + s.wsUrl() + " " + s.httpUrl());
        System.out.flush();
        done.await();
    }
}
