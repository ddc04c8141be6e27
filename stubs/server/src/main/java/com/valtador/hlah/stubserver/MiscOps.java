// The server stand-in: the post-login guide's ops (home banners op 256, new-user gift ops 1320/1321), event reports
// (op 100000010), the interaction catalogue (op 7424), the chat's ice-break lines (op 255) and H5 games (op 1100), the report reasons (op 401, of the operators' catalogue) and the HTTP prop/medal catalogue sync (/item/sync, /medal/sync,
// /medal/gold_medal_sync). Answers come from what the operators' console put in (StubServer.addBanner,
// addCatalogueItem, setNewUserGift) and what the app sent.
package com.valtador.hlah.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class MiscOps implements Ops.Handler {

    /** A reported event's next allowed time is this far after the report. */
    static final long REPORT_INTERVAL_MS = 600_000L;

    private final Store st;
    private long giftCoins;
    private long giftRoomId;
    private long giftVersion;

    MiscOps(Store st) {
        this.st = st;
    }

    /** The reply to one of these ops, or null when the op is not one of them. Called with st locked. */
    @Override
    public Ops.Reply handle(int op, JsonObject p, Store.User me, SocketSide ws) {
        switch (op) {
            case 256: return banners((int) Store.num(p, "bt", 0));
            case 1320: return me == null ? Ops.err(Ops.EXPIRED, "login expired") : newUserGift(me);
            case 1321: return me == null ? Ops.err(Ops.EXPIRED, "login expired") : recordNewUserGift(me, p);
            case 100000010: return eventReport(me, p);
            case 7424: return interactions();
            case 255: return listOf("iceBreaks", null, 0);
            case 1100: return listOf("chatGames", "jumpType", Store.num(p, "jumpType", 0));
            case 401: {
                JsonArray reasons = new JsonArray();
                for (JsonElement e : st.catalogue("reportReasons")) reasons.add(e.deepCopy());
                JsonObject o = new JsonObject();
                o.add("items", reasons);
                o.addProperty("hasNext", false);
                o.addProperty("nextPos", reasons.size());
                o.addProperty("total", reasons.size());
                return Ops.ok(o);
            }
            default: return null;
        }
    }

    /** ops 255 (the chat's ice-break lines) and 1100 (the chat's H5 games of a jumpType): a list of the operators' catalogue,
     *  the entries whose key field has that value (all with no key). */
    private Ops.Reply listOf(String list, String key, long value) {
        JsonArray items = new JsonArray();
        for (JsonElement e : st.catalogue(list))
            if (key == null || Store.num(e.getAsJsonObject(), key, -1) == value) items.add(e.deepCopy());
        JsonObject o = new JsonObject();
        o.add("items", items);
        return Ops.ok(o);
    }

    // ---- home banners

    long addBanner(int type, String pic, String jumpUrl, long rank) {
        long id = st.ids.incrementAndGet();
        JsonObject b = new JsonObject();
        b.addProperty("id", id);
        b.addProperty("bt", type);
        b.addProperty("pic", pic);
        b.addProperty("rank", rank);
        b.addProperty("jumpUrl", jumpUrl);
        b.addProperty("jumpType", jumpUrl == null || jumpUrl.isEmpty() ? 0 : 2);
        b.addProperty("style", 1);
        b.addProperty("ext", "");
        st.generic("banner").put(id, b);
        return id;
    }

    void removeBanner(long id) {
        st.generic("banner").remove(id);
    }

    private Ops.Reply banners(int type) {
        JsonArray list = new JsonArray();
        for (JsonObject b : st.generic("banner").values()) if (Store.num(b, "bt", 0) == type) list.add(b.deepCopy());
        JsonObject o = new JsonObject();
        o.add("banners", list);
        return Ops.ok(o);
    }

    // ---- new-user gift

    /** coins 0 withdraws the offer. */
    void setNewUserGift(long coins, long roomId) {
        giftCoins = coins;
        giftRoomId = roomId;
        giftVersion++;
    }

    /** op 1320: the gift on offer (frameType 1 or 2) until this user has seen this version; else frameType 0. */
    private Ops.Reply newUserGift(Store.User me) {
        boolean offered = giftCoins > 0 && !st.generic("newUserGiftSeen").containsKey(me.id * 1000 + giftVersion);
        JsonObject o = new JsonObject();
        o.addProperty("frameType", !offered ? 0 : giftRoomId > 0 ? 1 : 2);   // 1 coins + room invite, 2 coins only
        o.addProperty("coinNum", offered ? giftCoins : 0);
        o.addProperty("roomId", offered ? giftRoomId : 0);
        o.addProperty("roomCover", "");
        o.addProperty("version", giftVersion);
        return Ops.ok(o);
    }

    /** op 1321: onlyRecord marks the offer seen; otherwise the user claims its coins, once per version. */
    private Ops.Reply recordNewUserGift(Store.User me, JsonObject p) {
        long version = Store.num(p, "version", 0);
        if (version != giftVersion || giftCoins <= 0) return Ops.err(1030, "gift version " + version + " is not on offer");
        long key = me.id * 1000 + version;
        JsonObject rec = p.deepCopy();
        rec.addProperty("userId", me.id);
        st.generic("newUserGiftSeen").put(key, rec);
        if (Store.bool(p, "onlyRecord")) return Ops.ok(null);
        Map<Long, JsonObject> claimed = st.generic("newUserGiftClaimed");
        if (claimed.containsKey(key)) return Ops.err(1031, "gift already claimed");
        me.coins += giftCoins;
        claimed.put(key, rec);
        return Ops.ok(null);
    }

    // ---- event reports

    /** op 100000010: stores each reported item with its sender; the reply names the event and its next allowed time. */
    private Ops.Reply eventReport(Store.User me, JsonObject p) {
        JsonArray items = Store.arr(p, "items");
        if (items == null || items.size() == 0) return Ops.err(1001, "items are required");
        long now = System.currentTimeMillis();
        long event = 0;
        for (JsonElement e : items) {
            if (!e.isJsonObject()) continue;
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.addProperty("userId", me == null ? 0 : me.id);
            item.addProperty("time", now);
            st.generic("eventReport").put(st.ids.incrementAndGet(), item);
            event = Store.num(item, "event", 0);
        }
        JsonObject o = new JsonObject();
        o.addProperty("event", event);
        o.addProperty("nextReportTime", now + REPORT_INTERVAL_MS);
        return Ops.ok(o);
    }

    /** op 7424: the interaction catalogue ("interact"), as the console keeps it. */
    private Ops.Reply interactions() {
        JsonArray list = new JsonArray();
        for (JsonObject item : st.generic("catalogue" + "interact").values()) list.add(item.deepCopy());
        JsonObject o = new JsonObject();
        o.add("interact", list);
        return Ops.ok(o);
    }

    // ---- catalogue sync (HTTP)

    long addCatalogueItem(String path, JsonObject item) {
        long time = System.currentTimeMillis();
        Map<Long, JsonObject> items = st.generic("catalogue" + path);
        for (JsonObject old : items.values()) time = Math.max(time, Store.num(old, "updateTime", 0) + 1);
        JsonObject copy = item.deepCopy();
        copy.addProperty("updateTime", time);
        items.put(Store.num(copy, "id", 0), copy);
        return time;
    }

    /** GET path?id=.. : that item; GET path?lastSyncTime=.. : the items changed after it, and the newest change time. */
    JsonObject sync(String path, Map<String, String> q) {
        Map<Long, JsonObject> items = st.generic("catalogue" + path);
        JsonArray list = new JsonArray();
        long newest = 0;
        if (q.containsKey("id")) {
            JsonObject item = items.get(Long.parseLong(q.get("id")));
            if (item != null) list.add(item.deepCopy());
        } else {
            long since = q.containsKey("lastSyncTime") ? Long.parseLong(q.get("lastSyncTime")) : 0;
            for (JsonObject item : items.values()) {
                long t = Store.num(item, "updateTime", 0);
                newest = Math.max(newest, t);
                if (t > since) list.add(item.deepCopy());
            }
            newest = Math.max(newest, since);
        }
        JsonObject o = new JsonObject();
        o.add("items", list);
        o.addProperty("lastSyncTime", newest);
        o.addProperty("hasNext", false);
        o.addProperty("nextPos", 0);
        o.addProperty("total", list.size());
        return o;
    }
}
