// The server stand-in: the ops of the "mine" jobs — gift wall (op 156), coin and point bills (502 / 509), point to
// coin exchange (512 / 513), coin sellers (550), medals and honor medals (3670-3672 / 3680-3682), the couple (209 / 212),
// relationships (220-223, 226), VIP cards (3650 / 3651, exchanged for a higher rank by 3653), the noble ranks (506) and buying one with coins (3652), the
// call fees (707), the couple page (213) and the high intimacy list (7450, its friends), account binding (36 / 38), the version check (101), invite
// codes (1311) and the showcase fields of a defined profile (op 1502, through Ops). Answers come from what the app sent (gifts in the gift
// log, exchanges, recharges and gift packs in the coin log, invites, bindings, worn medals, bought props) and what the operators' console put in
// (StubServer.publishVersion, grantMedal, grantVipCard, addCoinSeller; the medal catalogues of MiscOps; the nobles and
// call fees of the operators' catalogue).
package com.valtador.hlah.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MineOps implements Ops.Handler {

    /** Points one coin costs in an exchange (op 513). */
    static final long POINTS_PER_COIN = 10;
    static final int EMAIL = 5;
    /** Coins a relationship with names of one's own (custom) costs the inviter (op 226 tells it). */
    static final long CUSTOM_RELATION_COIN = 50;
    static final long MEDAL_FIELD = 38;

    private final Store st;

    MineOps(Store st) {
        this.st = st;
    }

    /** The reply to one of these ops, or null when the op is not one of them. Called with st locked. */
    @Override
    public Ops.Reply handle(int op, JsonObject p, Store.User me, SocketSide ws) {
        if (op == 101) return versionInfo(p);
        if (op == 156) return giftWall(Store.num(p, "userId", 0), p);
        switch (op) {
            case 502: case 509: case 512: case 513: case 550: case 3670: case 3671: case 3672: case 3680: case 3681:
            case 3682: case 209: case 212: case 213: case 7450: case 36: case 38: case 220: case 221: case 222: case 223: case 226:
            case 3650: case 3651: case 3653: case 506: case 3652: case 707: case 1311:
                if (me == null) return Ops.err(Ops.EXPIRED, "login expired");
                break;
            default: return null;
        }
        switch (op) {
            case 502: return Ops.ok(records(coinRecords(me.id), p));
            case 509: return Ops.ok(records(pointRecords(me.id), p));
            case 512: return exchangeInfo(me);
            case 513: return exchange(me, Store.num(p, "value", 0));
            case 550: return coinSellers(p);
            case 3670: return medalList("/medal/sync", me, Store.num(p, "type1", 0));
            case 3680: return medalList("/medal/gold_medal_sync", me, -1);
            case 3671: return ownedMedals("/medal/sync", Store.num(p, "uid", me.id));
            case 3681: return ownedMedals("/medal/gold_medal_sync", Store.num(p, "uid", me.id));
            case 3672: return wearMedal(me, Store.num(p, "medalId", 0), Store.bool(p, "use"));
            case 3682: return wearHonorMedals(me, Store.arr(p, "medalId"));
            case 209: return coupleInfo(Store.num(p, "userId", me.id));
            case 212: return removeCouple(me);
            case 213: return coupleList(me, p);
            case 7450: return intimacyList(me, p);
            case 36: return p.has("email") ? bindEmail(me, p) : bindThirdParty(me, p);
            case 38: return bindList(me);
            case 220: return relationInvite(me, p);
            case 221: return relationAnswer(me, Store.num(p, "targetId", 0), Store.bool(p, "success"));
            case 222: return removeRelation(me, Store.num(p, "targetId", 0));
            case 223: return relations(Store.num(p, "userId", me.id), p);
            case 226: return customCoin();
            case 3650: return vipCards(me, p);
            case 3651: return activateVip(me, (int) Store.num(p, "id", 0));
            case 3653: return exchangeVip(me, p);
            case 506: return nobleList();
            case 3652: return buyNobleWithCoins(me, Store.num(p, "product", 0));
            case 707: return Ops.ok(st.catalogue.getAsJsonObject("callFees").deepCopy());
            case 1311: return fillInInviteCode(me, Store.str(p, "inviteCode"));
            default: return null;
        }
    }

    // ---- version check

    /** A release the operators published (StubServer.publishVersion): an apk at its url (upgradeType 1, which the app
     *  downloads and installs itself). */
    void publishVersion(int innerVersion, String outerVersion, boolean force, String url, String info) {
        JsonObject v = Store.bean("BeanVersion");
        v.addProperty("clientType", 1);
        v.addProperty("innerVersion", innerVersion);
        v.addProperty("outerVersion", outerVersion);
        v.addProperty("versionInfo", info);
        v.addProperty("versionDetailInfo", info);
        v.addProperty("url", url);
        v.addProperty("releaseTime", System.currentTimeMillis());
        v.addProperty("forceUpdate", force ? 1 : 2);
        v.addProperty("status", 1);
        v.addProperty("popupTime", 3);
        v.addProperty("upgradeType", 1);
        st.generic("release").put((long) innerVersion, v);
    }

    /** op 101: the newest release of the client type against the caller's version; force when any newer one forces. */
    private Ops.Reply versionInfo(JsonObject p) {
        long client = Store.num(p, "innerVersion", 0);
        JsonObject latest = null, current = null;
        boolean force = false;
        for (JsonObject v : st.generic("release").values()) {
            if (Store.num(v, "clientType", 0) != Store.num(p, "clientType", 1)) continue;
            long inner = Store.num(v, "innerVersion", 0);
            if (inner == client) current = v;
            if (inner > client && Store.num(v, "forceUpdate", 2) == 1) force = true;
            if (latest == null || inner > Store.num(latest, "innerVersion", 0)) latest = v;
        }
        JsonObject o = new JsonObject();
        o.addProperty("upgrade", latest != null && Store.num(latest, "innerVersion", 0) > client);
        o.addProperty("forceUpdate", force);
        o.add("version", latest != null ? latest.deepCopy() : Store.bean("BeanVersion"));
        o.add("curVersion", current != null ? current.deepCopy() : Store.bean("BeanVersion"));
        return Ops.ok(o);
    }

    // ---- gifts received, bills, exchange

    private List<JsonObject> giftLog() {
        return new ArrayList<>(st.generic("giftLog").values());
    }

    private static long giftCount(JsonObject g) {
        long price = Store.num(Store.obj(g, "gift"), "coin", 0);
        return price > 0 ? Store.num(g, "coin", 0) / price : 1;
    }

    /** op 156: per gift kind, how many the user has received, the most received first. */
    private Ops.Reply giftWall(long userId, JsonObject p) {
        Map<Long, Long> counts = new LinkedHashMap<>();
        for (JsonObject g : giftLog()) {
            if (Store.num(g, "to", 0) != userId) continue;
            counts.merge(Store.num(Store.obj(g, "gift"), "id", 0), giftCount(g), Long::sum);
        }
        List<JsonObject> gains = new ArrayList<>();
        counts.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue(), a.getValue())).forEach(e -> {
            JsonObject o = new JsonObject();
            o.addProperty("giftId", e.getKey());
            o.addProperty("count", e.getValue());
            gains.add(o);
        });
        JsonObject page = Store.page(gains, p);
        page.add("gifts", page.remove("items"));
        page.addProperty("total", counts.values().stream().mapToLong(Long::longValue).sum());
        return Ops.ok(page);
    }

    private Map<Long, JsonObject> exchanges() {
        return st.generic("pointExchange");
    }

    /** A user's points: the coin value of the gifts received, less what was exchanged. */
    long points(long userId) {
        long points = 0;
        for (JsonObject g : giftLog()) if (Store.num(g, "to", 0) == userId) points += Store.num(g, "coin", 0);
        for (JsonObject x : exchanges().values()) if (Store.num(x, "userId", 0) == userId) points -= Store.num(x, "points", 0);
        return points;
    }

    private static JsonObject receiverOf(Store st, long id) {
        JsonObject u = st.userInfo(id), r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("nickname", Store.str(u, "nickname"));
        r.addProperty("account", Store.str(u, "account"));
        r.addProperty("avatar", Store.str(u, "avatar"));
        return r;
    }

    /** A coin movement that neither the gift log nor the exchanges hold (a recharge, a gift pack and its coins), kept for
     *  the coin bill: ct as the app's CoinChangeType reads it, coin in cents (minus for a payment). */
    void coinMoved(long userId, int ct, long coin, String extName, String detail) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", userId);
        o.addProperty("ct", ct);
        o.addProperty("coin", coin);
        if (extName != null) o.addProperty("extName", extName);
        if (detail != null) o.addProperty("detail", detail);
        o.addProperty("time", System.currentTimeMillis());
        st.generic("coinLog").put(st.ids.incrementAndGet(), o);
    }

    /** Coin movements, newest first: recharges (ct 1), gifts sent (ct 8 to a user, 26 in a room; recordId is the gift,
     *  which the app names by it) and received (their coins, ct 29 from a user, 30 in a room; receiver is the giver),
     *  coins bought with points (ct 21) and gift packs (ct 33, with their coins as ct 19), in the order they happened (seq). */
    private List<JsonObject> coinRecords(long userId) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<Long, JsonObject> e : st.generic("giftLog").entrySet()) for (boolean got : new boolean[]{false, true}) {
            JsonObject g = e.getValue();
            if (Store.num(g, got ? "to" : "from", 0) != userId) continue;
            JsonObject r = Store.bean("BeanCoinRecord");
            r.addProperty("seq", e.getKey());
            r.addProperty("recordId", Store.num(Store.obj(g, "gift"), "id", 0));
            r.addProperty("ct", Store.num(g, "roomId", 0) != 0 ? (got ? 30 : 26) : (got ? 29 : 8));
            r.addProperty("coin", got ? Store.num(g, "coin", 0) : -Store.num(g, "coin", 0));
            r.addProperty("num", giftCount(g));
            r.addProperty("extName", Store.str(Store.obj(g, "gift"), "name"));
            r.add("receiver", receiverOf(st, Store.num(g, got ? "from" : "to", 0)));
            r.addProperty("time", Store.num(g, "time", 0));
            out.add(r);
        }
        for (Map.Entry<Long, JsonObject> e : exchanges().entrySet()) {
            if (Store.num(e.getValue(), "userId", 0) != userId) continue;
            JsonObject r = Store.bean("BeanCoinRecord");
            r.addProperty("seq", e.getKey());
            r.addProperty("recordId", e.getKey());
            r.addProperty("ct", 21);
            r.addProperty("coin", Store.num(e.getValue(), "coins", 0));
            r.addProperty("num", 1);
            r.addProperty("time", Store.num(e.getValue(), "time", 0));
            out.add(r);
        }
        for (Map.Entry<Long, JsonObject> e : st.generic("coinLog").entrySet()) {
            if (Store.num(e.getValue(), "userId", 0) != userId) continue;
            JsonObject r = Store.merge(Store.bean("BeanCoinRecord"), e.getValue());
            r.remove("userId");
            r.addProperty("seq", e.getKey());
            r.addProperty("recordId", e.getKey());
            r.addProperty("num", 1);
            out.add(r);
        }
        return out;
    }

    /** Point movements, as the app's PointChangeType reads them: gifts received (pt 4 from a user, 13 in a room, plus;
     *  recordId is the gift, which the app names by it) and points exchanged to coins (pt 12, minus). */
    private List<JsonObject> pointRecords(long userId) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<Long, JsonObject> e : st.generic("giftLog").entrySet()) {
            JsonObject g = e.getValue();
            if (Store.num(g, "to", 0) != userId) continue;
            JsonObject r = Store.bean("BeanPointRecord");
            r.addProperty("seq", e.getKey());
            r.addProperty("recordId", Store.num(Store.obj(g, "gift"), "id", 0));
            r.addProperty("pt", Store.num(g, "roomId", 0) != 0 ? 13 : 4);
            r.addProperty("point", String.valueOf(Store.num(g, "coin", 0)));
            r.addProperty("num", giftCount(g));
            r.addProperty("extName", Store.str(Store.obj(g, "gift"), "name"));
            r.add("receiver", receiverOf(st, Store.num(g, "from", 0)));
            r.addProperty("time", Store.num(g, "time", 0));
            out.add(r);
        }
        for (Map.Entry<Long, JsonObject> e : exchanges().entrySet()) {
            if (Store.num(e.getValue(), "userId", 0) != userId) continue;
            JsonObject r = Store.bean("BeanPointRecord");
            r.addProperty("seq", e.getKey());
            r.addProperty("recordId", e.getKey());
            r.addProperty("pt", 12);
            r.addProperty("point", String.valueOf(-Store.num(e.getValue(), "points", 0)));
            r.addProperty("num", 1);
            r.addProperty("time", Store.num(e.getValue(), "time", 0));
            out.add(r);
        }
        return out;
    }

    /** One page of one month's records ("yyyy-MM"), newest first, with the running balance after each (a coin record's
     *  in coinBl, as the app reads it). */
    private static JsonObject records(List<JsonObject> all, JsonObject p) {
        all.sort((a, b) -> Long.compare(Store.num(a, "seq", Store.num(a, "recordId", 0)), Store.num(b, "seq", Store.num(b, "recordId", 0))));
        long balance = 0;
        for (JsonObject r : all) {
            balance += r.has("coin") ? Store.num(r, "coin", 0) : Long.parseLong(Store.str(r, "point"));
            if (r.has("coin")) r.addProperty("coinBl", balance);
            else r.addProperty("balance", String.valueOf(balance));
        }
        String month = Store.str(p, "month");
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : all) {
            if (month == null || month.isEmpty() || month.equals(fmt.format(new Date(Store.num(r, "time", 0))))) list.add(0, r);
        }
        JsonObject page = Store.page(list, p);
        page.add("records", page.remove("items"));
        return page;
    }

    private Ops.Reply exchangeInfo(Store.User me) {
        JsonObject o = new JsonObject();
        o.addProperty("balance", String.valueOf(points(me.id)));
        o.addProperty("ratio", String.valueOf(1.0 / POINTS_PER_COIN));   // coins per point, as the page multiplies the typed points by it
        return Ops.ok(o);
    }

    /** op 513: turns [value] points (a whole number of coins' worth) into coins. */
    private Ops.Reply exchange(Store.User me, long value) {
        if (value <= 0 || value % POINTS_PER_COIN != 0) return Ops.err(1040, "exchange whole coins of " + POINTS_PER_COIN + " points");
        if (value > points(me.id)) return Ops.err(1041, "not enough points");
        JsonObject x = new JsonObject();
        x.addProperty("userId", me.id);
        x.addProperty("points", value);
        x.addProperty("coins", value / POINTS_PER_COIN);
        x.addProperty("time", System.currentTimeMillis());
        exchanges().put(st.ids.incrementAndGet(), x);
        me.coins += value / POINTS_PER_COIN;
        return exchangeInfo(me);
    }

    // ---- coin sellers

    void addCoinSeller(long userId) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", userId);
        st.generic("coinSeller").put(userId, o);
    }

    /** op 550: the coin sellers' profiles, in the order they were named. */
    private Ops.Reply coinSellers(JsonObject p) {
        List<JsonObject> list = new ArrayList<>();
        for (long id : st.generic("coinSeller").keySet()) if (st.users.containsKey(id)) list.add(st.userInfo(id));
        return Ops.ok(Store.page(list, p));
    }

    // ---- medals: the catalogues come from MiscOps ("catalogue" + path); owned medals from grantMedal

    private Map<Long, JsonObject> owned(String path, long userId) {
        return st.generic("ownedMedal" + path + ":" + userId);
    }

    void grantMedal(String path, long userId, long medalId, long expireAt) {
        JsonObject o = new JsonObject();
        o.addProperty("medalId", medalId);
        o.addProperty("expireAt", expireAt);
        o.addProperty("bagId", st.ids.incrementAndGet());
        owned(path, userId).put(medalId, o);
    }

    private JsonArray worn(String path, long userId) {
        JsonArray use = new JsonArray();
        int pos = 0;
        for (JsonObject o : owned(path, userId).values()) {
            if (!Store.bool(o, "worn")) continue;
            JsonObject u = new JsonObject();
            u.addProperty("id", Store.num(o, "medalId", 0));
            u.addProperty("bagId", Store.num(o, "bagId", 0));
            u.addProperty("expired", Store.num(o, "expireAt", 0));
            u.addProperty("pos", ++pos);
            u.addProperty("lv", 1);
            use.add(u);
        }
        return use;
    }

    /** The medals a user wears ("medals" in a defined profile, op 1502). */
    JsonArray wornMedals(long userId) {
        return worn("/medal/sync", userId);
    }

    /** ops 3670 / 3680: the catalogue (of one scene, for medals) grouped by type2, what I own and what I wear. */
    private Ops.Reply medalList(String path, Store.User me, long scene) {
        Map<Long, JsonObject> groups = new LinkedHashMap<>();
        JsonArray items = new JsonArray();
        for (JsonObject m : st.generic("catalogue" + path).values()) {
            if (scene < 0) { items.add(m.deepCopy()); continue; }
            if (scene != 0 && Store.num(m, "type1", 0) != scene) continue;
            JsonObject g = groups.computeIfAbsent(Store.num(m, "type2", 0), t -> {
                JsonObject o = new JsonObject();
                o.addProperty("type1", scene);
                o.addProperty("type2", t);
                o.addProperty("type2Name", "type " + t);
                o.addProperty("rank", t);
                o.add("medal", new JsonArray());
                return o;
            });
            g.getAsJsonArray("medal").add(m.deepCopy());
        }
        if (scene >= 0) groups.values().forEach(items::add);
        JsonArray mine = new JsonArray();
        owned(path, me.id).keySet().forEach(mine::add);
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.add("mine", mine);
        o.add("use", worn(path, me.id));
        return Ops.ok(o);
    }

    /** ops 3671 / 3681: a user's medals with their expiry, and the worn ones. */
    private Ops.Reply ownedMedals(String path, long userId) {
        JsonArray items = new JsonArray();
        for (JsonObject o : owned(path, userId).values()) {
            JsonObject medal = st.generic("catalogue" + path).get(Store.num(o, "medalId", 0));
            JsonObject item = new JsonObject();
            item.add("medal", medal == null ? JsonNull.INSTANCE : medal.deepCopy());
            item.addProperty("expireAt", Store.num(o, "expireAt", 0));
            item.addProperty("bagId", Store.num(o, "bagId", 0));
            item.addProperty("lv", 1);
            items.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("items", items);
        out.add("use", worn(path, userId));
        return Ops.ok(out);
    }

    /** op 3672: wears or takes off one medal the caller owns and that has not expired. */
    private Ops.Reply wearMedal(Store.User me, long medalId, boolean use) {
        JsonObject o = owned("/medal/sync", me.id).get(medalId);
        if (o == null) return Ops.err(1050, "medal " + medalId + " is not yours");
        if (use && Store.num(o, "expireAt", -1) != -1 && Store.num(o, "expireAt", -1) < System.currentTimeMillis()) {
            return Ops.err(1051, "medal " + medalId + " has expired");
        }
        o.addProperty("worn", use);
        return Ops.ok(null);
    }

    /** op 3682: the displayed honor medals become exactly the given ones, all of which the caller must own. */
    private Ops.Reply wearHonorMedals(Store.User me, JsonArray ids) {
        Map<Long, JsonObject> mine = owned("/medal/gold_medal_sync", me.id);
        List<Long> want = new ArrayList<>();
        for (JsonElement e : ids) want.add(e.getAsLong());
        for (long id : want) if (!mine.containsKey(id)) return Ops.err(1050, "honor medal " + id + " is not yours");
        for (Map.Entry<Long, JsonObject> e : mine.entrySet()) e.getValue().addProperty("worn", want.contains(e.getKey()));
        return Ops.ok(null);
    }

    // ---- couple (made by ops 210 / 211 in Ops, kept in the "couple" store keyed by each partner)

    private Ops.Reply coupleInfo(long userId) {
        JsonObject c = st.generic("couple").get(userId);
        if (c == null) return new Ops.Reply(Ops.OK, "", null);   // no couple: ok with no data, as the pages read it
        JsonObject o = new JsonObject();
        o.add("leftUser", st.userInfo(userId));
        o.add("rightUser", st.userInfo(Store.num(c, "userId", 0)));
        o.addProperty("relationTime", Store.num(c, "relationTime", 0));
        o.addProperty("value", 0);
        o.addProperty("tips", "");
        return Ops.ok(o);
    }

    /** A user as the couple pages show one. */
    private JsonObject coupleUser(long id) {
        JsonObject u = st.userInfo(id), o = new JsonObject();
        o.addProperty("userId", id);
        o.addProperty("nickname", Store.str(u, "nickname"));
        o.addProperty("icon", Store.str(u, "avatar"));
        if (u.has("noble")) o.add("nobleId", Store.obj(u, "noble").get("id"));
        return o;
    }

    /** The coins' worth (cents) of the gifts two users gave each other, the intimacy the couple pages show. */
    private long intimacy(long a, long b) {
        long sum = 0;
        for (JsonObject g : giftLog()) {
            long from = Store.num(g, "from", 0), to = Store.num(g, "to", 0);
            if (from == a && to == b || from == b && to == a) sum += Store.num(g, "coin", 0);
        }
        return sum;
    }

    private JsonObject couplePair(long me, long other, long time) {
        JsonObject o = new JsonObject();
        o.add("leftUser", coupleUser(me));
        o.add("rightUser", coupleUser(other));
        o.addProperty("value", intimacy(me, other));
        o.addProperty("relationTime", time);
        return o;
    }

    /** op 213: my couple (made when my or my partner's invite was accepted) and my friends (who follow me and whom I
     *  follow) that I may invite, closest first. */
    private Ops.Reply coupleList(Store.User me, JsonObject p) {
        JsonObject c = st.generic("couple").get(me.id);
        List<JsonObject> friends = new ArrayList<>();
        for (long id : st.follows(me.id)) {
            if (st.follows(id).contains(me.id) && (c == null || Store.num(c, "userId", 0) != id)) friends.add(couplePair(me.id, id, 0));
        }
        friends.sort((x, y) -> Long.compare(Store.num(y, "value", 0), Store.num(x, "value", 0)));
        JsonObject page = Store.page(friends, p);
        JsonObject o = new JsonObject();
        o.add("intimacyFriend", page.get("items"));
        if (c != null) o.add("myCouple", couplePair(me.id, Store.num(c, "userId", 0), Store.num(c, "relationTime", 0)));
        o.add("hasNext", page.get("hasNext"));
        o.add("nextPos", page.get("nextPos"));
        return Ops.ok(o);
    }

    /** op 7450: my friends (who follow me and whom I follow), closest first, as the High intimacy tab lists them. */
    private Ops.Reply intimacyList(Store.User me, JsonObject p) {
        List<JsonObject> friends = new ArrayList<>();
        for (long id : st.follows(me.id)) {
            if (!st.follows(id).contains(me.id)) continue;
            JsonObject f = new JsonObject();
            f.add("leftUser", st.userInfo(me.id));
            f.add("rightUser", st.userInfo(id));
            f.addProperty("value", intimacy(me.id, id));
            friends.add(f);
        }
        friends.sort((x, y) -> Long.compare(Store.num(y, "value", 0), Store.num(x, "value", 0)));
        JsonObject page = Store.page(friends, p);
        JsonObject o = new JsonObject();
        o.add("intimacyFriend", page.get("items"));
        o.add("hasNext", page.get("hasNext"));
        o.add("nextPos", page.get("nextPos"));
        return Ops.ok(o);
    }

    private Ops.Reply removeCouple(Store.User me) {
        JsonObject c = st.generic("couple").remove(me.id);
        if (c == null) return Ops.err(1015, "no couple");
        st.generic("couple").remove(Store.num(c, "userId", 0));
        return Ops.ok(null);
    }

    // ---- relationships (ops 220-223, 226): an invite kept by inviter until the target answers; accepted, both list it

    private static long pair(long a, long b) {
        return a * 1_000_000L + b;
    }

    private Ops.Reply customCoin() {
        JsonObject o = new JsonObject();
        o.addProperty("coin", CUSTOM_RELATION_COIN);
        return Ops.ok(o);
    }

    private Ops.Reply relationInvite(Store.User me, JsonObject p) {
        long target = Store.num(p, "targetId", 0);
        if (!st.users.containsKey(target) || target == me.id) return Ops.err(1006, "user " + target + " not found");
        if (st.generic("relation").containsKey(pair(me.id, target))) return Ops.err(1016, "already related");
        boolean custom = Store.bool(p, "custom");
        if (custom && me.coins < CUSTOM_RELATION_COIN) return Ops.err(Ops.NOT_ENOUGH_COIN, "not enough coins");
        if (custom) me.coins -= CUSTOM_RELATION_COIN;
        JsonObject inv = p.deepCopy();
        inv.addProperty("from", me.id);
        st.generic("relationInvite").put(pair(me.id, target), inv);
        JsonObject o = new JsonObject();
        o.addProperty("id", pair(me.id, target));
        o.addProperty("intimacy", 0);
        return Ops.ok(o);
    }

    private Ops.Reply relationAnswer(Store.User me, long inviter, boolean accept) {
        JsonObject inv = st.generic("relationInvite").remove(pair(inviter, me.id));
        if (inv == null) return Ops.err(1014, "no invite to answer");
        if (!accept) return Ops.ok(null);
        long now = System.currentTimeMillis();
        // The inviter calls the target by rightName; the target calls the inviter by leftName.
        for (Object[] side : new Object[][]{{inviter, me.id, "rightName"}, {me.id, inviter, "leftName"}}) {
            JsonObject r = new JsonObject();
            r.addProperty("userId", (Long) side[0]);
            r.addProperty("targetId", (Long) side[1]);
            r.addProperty("relationName", Store.str(inv, (String) side[2]));
            r.addProperty("type", Store.num(inv, "type", 0));
            r.addProperty("relationTime", now);
            st.generic("relation").put(pair((Long) side[0], (Long) side[1]), r);
        }
        return Ops.ok(null);
    }

    private Ops.Reply removeRelation(Store.User me, long target) {
        if (st.generic("relation").remove(pair(me.id, target)) == null) return Ops.err(1017, "no relationship with " + target);
        st.generic("relation").remove(pair(target, me.id));
        return Ops.ok(null);
    }

    private Ops.Reply relations(long userId, JsonObject p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : st.generic("relation").values()) {
            if (Store.num(r, "userId", 0) != userId) continue;
            JsonObject o = new JsonObject();
            o.add("target", st.userInfo(Store.num(r, "targetId", 0)));
            o.addProperty("value", 0);
            o.addProperty("relationTime", Store.num(r, "relationTime", 0));
            o.addProperty("relationName", Store.str(r, "relationName"));
            o.addProperty("type", Store.num(r, "type", 0));
            list.add(o);
        }
        return Ops.ok(Store.page(list, p));
    }

    // ---- VIP cards: granted by the operators (StubServer.grantVipCard), activated by their owner into the user's noble

    private Map<Long, JsonObject> vipCards() {
        return st.generic("vipCard");
    }

    long grantVipCard(long userId, int nobleId, int days, String getWay) {
        long id = st.ids.incrementAndGet();
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("userId", userId);
        c.addProperty("nobleId", nobleId);
        c.addProperty("days", days);
        c.addProperty("getWay", getWay);
        c.addProperty("getTime", System.currentTimeMillis());
        c.addProperty("isActive", false);
        c.addProperty("canChangeDay", "");
        vipCards().put(id, c);
        return id;
    }

    /** op 3650: my cards not yet activated (of one noble rank when "vip" is given), oldest first. */
    private Ops.Reply vipCards(Store.User me, JsonObject p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : vipCards().values()) {
            if (Store.num(c, "userId", 0) != me.id || Store.bool(c, "isActive")) continue;
            if (p.has("vip") && Store.num(p, "vip", 0) != Store.num(c, "nobleId", 0)) continue;
            JsonObject o = c.deepCopy();
            o.remove("userId");
            list.add(o);
        }
        JsonObject page = Store.page(list, p);
        return Ops.ok(page);
    }

    /** op 3651: turns one of my cards into my noble rank for its days (added on to the same rank still running);
     *  a card below a running higher rank is refused. */
    private Ops.Reply activateVip(Store.User me, long id) {
        JsonObject c = vipCards().get(id);
        if (c == null || Store.num(c, "userId", 0) != me.id || Store.bool(c, "isActive")) return Ops.err(1060, "card " + id + " cannot be activated");
        if (!grantNoble(me, (int) Store.num(c, "nobleId", 0), Store.num(c, "days", 0))) return Ops.err(1061, "a higher noble rank is running");
        c.addProperty("isActive", true);
        return Ops.ok(null);
    }

    /** op 3653: exchanges my cards of the rank below vip (ids), and with useCur my running noble of that rank, for vip:
     *  their days (a part day counting whole) divided by the catalogue's refinedVipRatio, as the exchange page counts. */
    private Ops.Reply exchangeVip(Store.User me, JsonObject p) {
        int vip = (int) Store.num(p, "vip", 0);
        long ratio = Math.max(1, Store.num(st.catalogue.getAsJsonObject("globalConfig"), "refinedVipRatio", 1)), days = 0;
        List<JsonObject> cards = new ArrayList<>();
        for (JsonElement e : Store.arr(p, "ids")) {
            JsonObject c = vipCards().get(e.getAsLong());
            if (c == null || Store.num(c, "userId", 0) != me.id || Store.bool(c, "isActive") || Store.num(c, "nobleId", 0) != vip - 1) {
                return Ops.err(1060, "card " + e.getAsLong() + " cannot be exchanged");
            }
            cards.add(c);
            days += Store.num(c, "days", 0);
        }
        JsonObject noble = Store.obj(me.info, "noble");
        long left = Store.num(noble, "expiredAt", 0) - System.currentTimeMillis();
        boolean useCur = Store.bool(p, "useCur") && Store.num(noble, "id", 0) == vip - 1 && left > 0;
        if (useCur) days += (left + 86_399_999L) / 86_400_000L;
        if (days / ratio == 0) return Ops.err(1065, "not enough days to exchange");
        if (useCur) me.info.remove("noble");
        if (!grantNoble(me, vip, days / ratio)) {
            if (useCur) me.info.add("noble", noble);
            return Ops.err(1061, "a higher noble rank is running");
        }
        for (JsonObject c : cards) vipCards().remove(Store.num(c, "id", 0));
        JsonObject o = new JsonObject();
        o.addProperty("vip", vip);
        o.addProperty("day", days / ratio);
        return Ops.ok(o);
    }

    /** Makes a noble rank the user's for some days (added on to the same rank still running); false, and nothing
     *  changes, while a higher rank runs. */
    private boolean grantNoble(Store.User me, int rank, long days) {
        long now = System.currentTimeMillis();
        JsonObject noble = Store.obj(me.info, "noble");
        boolean running = Store.num(noble, "expiredAt", 0) > now;
        if (running && Store.num(noble, "id", 0) > rank) return false;
        long from = running && Store.num(noble, "id", 0) == rank ? Store.num(noble, "expiredAt", 0) : now;
        JsonObject known = st.catalogueItem("nobles", "id", rank);
        JsonObject n = new JsonObject();
        n.addProperty("id", rank);
        n.addProperty("name", known != null ? Store.str(known, "name") : "VIP" + rank);
        n.addProperty("icon", known != null ? Store.str(known, "icon") : "");
        n.addProperty("expiredAt", from + days * 86_400_000L);
        me.info.add("noble", n);
        return true;
    }

    /** The noble ranks of the operators' catalogue as the global config's nobleCfg carries them. */
    JsonObject nobleConfig() {
        JsonArray list = new JsonArray();
        for (JsonElement e : st.catalogue("nobles")) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            n.remove("products");
            list.add(n);
        }
        JsonObject o = new JsonObject();
        o.add("authorities", st.catalogue("nobleAuthorities").deepCopy());
        o.add("nobleList", list);
        return o;
    }

    /** op 506: the noble ranks on sale, with their products (prices in coins' cents and in money). */
    private Ops.Reply nobleList() {
        JsonObject o = new JsonObject();
        o.add("authorities", st.catalogue("nobleAuthorities").deepCopy());
        o.add("nobleList", st.catalogue("nobles").deepCopy());
        return Ops.ok(o);
    }

    /** op 3652: buys a noble product with coins (its coin price), for its days. */
    private Ops.Reply buyNobleWithCoins(Store.User me, long productId) {
        JsonObject product = null;
        for (JsonElement n : st.catalogue("nobles")) {
            for (JsonElement e : Store.arr(n.getAsJsonObject(), "products")) if (Store.num(e.getAsJsonObject(), "productId", 0) == productId) product = e.getAsJsonObject();
        }
        if (product == null) return Ops.err(801, "noble product " + productId + " is off the shelf");
        long cost = Store.num(product, "coin", 0);
        if (me.coins < cost) return Ops.err(Ops.NOT_ENOUGH_COIN, "not enough coins");
        if (!grantNoble(me, (int) Store.num(product, "nobleId", 0), Store.num(product, "days", 0))) return Ops.err(1061, "a higher noble rank is running");
        me.coins -= cost;
        JsonObject o = new JsonObject();
        o.addProperty("method", 0);
        o.addProperty("orderNo", "");
        o.addProperty("successTip", "");
        return Ops.ok(o);
    }

    // ---- account binding

    private Map<Long, JsonObject> bindings(long userId) {
        return st.generic("binding:" + userId);
    }

    /** op 38: the email (bt 5) and each third-party type the user has bound. */
    private Ops.Reply bindList(Store.User me) {
        JsonArray items = new JsonArray();
        JsonObject email = new JsonObject();
        email.addProperty("bt", EMAIL);
        email.addProperty("bind", me.email != null);
        email.addProperty("name", me.email == null ? "" : me.email);
        items.add(email);
        for (Map.Entry<Long, JsonObject> e : bindings(me.id).entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("bt", e.getKey());
            o.addProperty("bind", true);
            o.addProperty("name", "");
            items.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        return Ops.ok(o);
    }

    private boolean codeOk(String email, JsonObject p) {
        String code = st.codes.get(email);
        return code != null && code.equals(Store.str(p, "code"));
    }

    /** op 36 with an email: binds a new email with a password, or unbinds the user's own; both need the email's code. */
    private Ops.Reply bindEmail(Store.User me, JsonObject p) {
        String email = Store.str(p, "email");
        if (!codeOk(email, p)) return Ops.err(1002, "verification code is wrong");
        if (Store.bool(p, "unbind")) {
            if (!email.equals(me.email)) return Ops.err(1042, "email " + email + " is not bound to you");
            st.codes.remove(email);
            st.byEmail.remove(email);
            me.email = null;
            me.info.addProperty("email", "");
            return Ops.ok(null);
        }
        if (me.email != null) return Ops.err(1044, "an email is bound already");
        String password = Store.str(p, "password");
        if (password == null || password.length() < 6) return Ops.err(1001, "password of 6 or more is required");
        JsonObject reply = new JsonObject();
        Store.User other = st.byEmail.get(email);
        reply.addProperty("success", other == null);
        JsonArray users = new JsonArray();
        if (other != null) users.add(other.info.deepCopy());
        reply.add("users", users);
        if (other == null) {
            st.codes.remove(email);
            me.email = email;
            me.password = password;
            me.info.addProperty("email", email);
            me.info.addProperty("setPwd", true);
            st.byEmail.put(email, me);
        }
        return Ops.ok(reply);
    }

    /** op 36 without an email: binds (t, code) as a third-party login, or unbinds type t; a taken one offers a merge. */
    private Ops.Reply bindThirdParty(Store.User me, JsonObject p) {
        long type = Store.num(p, "t", 0);
        if (Store.bool(p, "unbind")) {
            if (bindings(me.id).remove(type) == null) return Ops.err(1042, "type " + type + " is not bound");
            return Ops.ok(null);
        }
        String code = Store.str(p, "code");
        if (code == null || code.isEmpty()) return Ops.err(1001, "code is required");
        Store.User other = null;
        for (Store.User u : st.users.values()) {
            JsonObject b = bindings(u.id).get(type);
            if (u != me && b != null && code.equals(Store.str(b, "code"))) other = u;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("success", other == null);
        JsonArray users = new JsonArray();
        if (other != null) users.add(other.info.deepCopy());
        reply.add("users", users);
        if (other == null) {
            JsonObject b = new JsonObject();
            b.addProperty("code", code);
            bindings(me.id).put(type, b);
        }
        return Ops.ok(reply);
    }

    // ---- invite codes

    /** A user's invite code (inviteCode, field 45 of a defined profile): the id in base 36. */
    private static String inviteCode(long userId) {
        return Long.toString(userId, 36).toUpperCase();
    }

    /** op 1311: binds the user to the inviter whose invite code was typed, which a defined profile then shows as
     *  setInviteCode (field 36); a code that is no other user's is refused. */
    private Ops.Reply fillInInviteCode(Store.User me, String code) {
        Store.User inviter = null;
        for (Store.User u : st.users.values()) if (u != me && inviteCode(u.id).equalsIgnoreCase(code)) inviter = u;
        if (inviter == null) return Ops.err(1045, "no user has the invite code " + code);
        me.info.addProperty("setInviteCode", true);
        me.info.addProperty("inviterId", inviter.id);
        return Ops.ok(null);
    }

    // ---- the showcase in a defined profile (op 1502)

    /** Adds the head frames (field 34), vehicles (35) and worn medals (38) of the user's props and the invite code (45)
     *  to a defined profile. */
    void showcase(JsonObject info, long userId, JsonObject p, List<JsonObject> props) {
        List<Long> fields = new ArrayList<>();
        for (JsonElement e : Store.arr(p, "field")) fields.add(e.getAsLong());
        for (Object[] f : new Object[][]{{34L, 1002L, "headFrame"}, {35L, 1004L, "vehicle"}}) {
            if (!fields.contains((Long) f[0])) continue;
            JsonArray items = new JsonArray();
            for (JsonObject prop : props) {
                if (Store.num(prop, "type", 0) != (Long) f[1]) continue;
                JsonObject item = prop.deepCopy();
                item.addProperty("timeLimited", true);
                items.add(item);
            }
            JsonObject o = new JsonObject();
            o.add("items", items);
            o.addProperty("size", items.size());
            info.add((String) f[2], o);
        }
        if (fields.contains(MEDAL_FIELD)) info.add("medals", wornMedals(userId));
        if (fields.contains(45L)) info.addProperty("inviteCode", inviteCode(userId));
    }
}
