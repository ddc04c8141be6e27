// The server stand-in: 1:1 calls (call status, tokens, hang-up), random voice/video matching, family join
// applications under an audit setting, and the official secretary account, all computed from what the stand-in has
// stored (follows, blocks, bans, wallets, families). Ops asks handle() first; null means "not mine".
package com.valtador.hlah.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class CallFamilyOps implements Ops.Handler {

    /** Coins a random match costs (the price the match page shows and a male caller must hold). */
    static final long MATCH_PRICE = 100;
    static final int NOT_FOUND = 1026, NOT_ALLOWED = 1023, BLOCKED = 1007, NOT_ENOUGH_COIN = 803;

    private final Store st;

    CallFamilyOps(Store st) {
        this.st = st;
    }

    @Override
    public Ops.Reply handle(int op, JsonObject p, Store.User me, SocketSide ws) {
        switch (op) {
            case 361: case 110: case 362: case 364: case 365: case 803: case 804: case 806:
            case 3703: case 3705: case 3706: case 3712: case 3713:
                break;
            default:
                return null;
        }
        if (me == null) return Ops.err(Ops.EXPIRED, "login expired");
        switch (op) {
            case 361: return callStatus(me, Store.num(p, "targetId", 0));
            case 110: return callToken(me, Store.num(p, "targetId", 0), (int) Store.num(p, "type", 0));
            case 362: return callAccept(me, Store.num(p, "targetId", 0), Store.str(p, "AgoraChannel"));
            case 364: case 365: return callEnd(me, Store.num(p, "id", 0), op == 364);
            case 806: return matchRule(me);
            case 803: return startMatch(me, (int) Store.num(p, "matchType", 1), ws);
            case 804: return st.generic("matching").remove(me.id) == null ? Ops.err(NOT_FOUND, "you are not matching") : Ops.ok(null);
            case 3703: return applyToFamily(me, Store.num(p, "familyId", 0));
            case 3705: return familyApplications(me, Store.num(p, "familyId", 0));
            case 3706: return handleApplications(me, p);
            case 3712: case 3713: return applyThreshold(me, p, op == 3713);
            default: return null;
        }
    }

    /** The official secretary account (made on first use), as the global config names it. */
    JsonObject secretary() {
        Map<Long, JsonObject> official = st.generic("official");
        JsonObject s = official.get(1L);
        if (s == null) {
            Store.User u = st.newUser();
            u.info.addProperty("nickname", "Secretary");
            u.info.addProperty("isNew", false);
            s = new JsonObject();
            s.addProperty("id", u.id);
            official.put(1L, s);
        }
        return st.userInfo(Store.num(s, "id", 0));
    }

    // ---- 1:1 calls

    private boolean blocks(long a, long b) {
        return st.blocked.getOrDefault(a, Set.of()).contains(b);
    }

    /** Op 361: what decides whether the caller may call the target: friendship (following each other), blocks, bans, coins. */
    private Ops.Reply callStatus(Store.User me, long targetId) {
        Store.User target = st.users.get(targetId);
        if (target == null) return Ops.err(1006, "user " + targetId + " not found");
        boolean friends = st.follows(me.id).contains(targetId) && st.follows(targetId).contains(me.id);
        JsonObject o = new JsonObject();
        o.addProperty("videoIsDnd", false);
        o.addProperty("audioIsDnd", false);
        for (String k : new String[]{"audioCallPerMinuteCostCoin", "videoCallPerMinuteCostCoin", "audioCallPerMinuteCostEnergy",
                "videoCallPerMinuteCostEnergy", "intimacyThreshold", "energyAsset", "curIntimacy", "userType"}) o.addProperty(k, 0);
        o.addProperty("coinAsset", me.coins);
        o.addProperty("isTogetherGuard", false);
        o.addProperty("targetBaned", target.banTime > System.currentTimeMillis());
        o.addProperty("blockedTarget", blocks(me.id, targetId));
        o.addProperty("blockedMe", blocks(targetId, me.id));
        o.addProperty("audioCallPerMinutePointIncome", "0");
        o.addProperty("videoCallPerMinutePointIncome", "0");
        o.addProperty("useFake", false);
        o.addProperty("isFriend", friends);
        o.addProperty("isCall", true);   // intimacy (none kept, 0) reaches the threshold (0)
        return Ops.ok(o);
    }

    /** Op 110: opens a call channel to the target and hands out both sides' tokens. */
    private Ops.Reply callToken(Store.User me, long targetId, int type) {
        if (!st.users.containsKey(targetId)) return Ops.err(1006, "user " + targetId + " not found");
        if (blocks(me.id, targetId) || blocks(targetId, me.id)) return Ops.err(BLOCKED, "blocked");
        long id = st.ids.incrementAndGet();
        JsonObject call = new JsonObject();
        call.addProperty("callId", id);
        call.addProperty("caller", me.id);
        call.addProperty("target", targetId);
        call.addProperty("type", type);
        call.addProperty("channelName", "call" + id);
        call.addProperty("accepted", false);
        st.generic("call").put(id, call);
        JsonObject o = new JsonObject();
        o.addProperty("channelName", "call" + id);
        o.addProperty("token", "rtc." + me.id + ".call" + id);
        o.addProperty("targetToken", "rtc." + targetId + ".call" + id);
        o.addProperty("type", type);
        o.addProperty("callId", id);
        o.addProperty("serviceType", 1);
        return Ops.ok(o);
    }

    /** Op 362: the caller reports the callee joined its channel; the reply's id is the call's, for hang-up and pings. */
    private Ops.Reply callAccept(Store.User me, long targetId, String channel) {
        for (JsonObject call : st.generic("call").values()) {
            if (channel != null && channel.equals(Store.str(call, "channelName")) && Store.num(call, "caller", 0) == me.id
                    && Store.num(call, "target", 0) == targetId) {
                call.addProperty("accepted", true);
                JsonObject o = new JsonObject();
                o.addProperty("id", Store.num(call, "callId", 0));
                return Ops.ok(o);
            }
        }
        return Ops.err(NOT_FOUND, "no call on channel " + channel);
    }

    /** Op 364 (hang up, ends the call) / 365 (keep-alive): only the call's two sides may. */
    private Ops.Reply callEnd(Store.User me, long callId, boolean hangUp) {
        JsonObject call = st.generic("call").get(callId);
        if (call == null || Store.num(call, "caller", 0) != me.id && Store.num(call, "target", 0) != me.id) {
            return Ops.err(NOT_FOUND, "call " + callId + " not found");
        }
        if (hangUp) st.generic("call").remove(callId);
        return Ops.ok(null);
    }

    // ---- random matching

    private static boolean male(Store.User u) {
        return Store.num(u.info, "gender", 0) == 1;
    }

    /** Op 806: the match price and what the caller holds. */
    private static Ops.Reply matchRule(Store.User me) {
        JsonObject o = new JsonObject();
        o.addProperty("coin", MATCH_PRICE);
        o.addProperty("currentCoin", me.coins);
        o.addProperty("realAuth", false);
        o.addProperty("currentRealAuth", false);
        o.addProperty("useFake", false);
        return Ops.ok(o);
    }

    /** Op 803: puts the caller in the match queue of one kind (1 voice, 2 video); men must hold the price. A user already
     *  waiting for the same kind (and still connected) is matched with the caller instead: the two leave the queue and
     *  each is told the match's channel, with a token of its own, as the other's match message. */
    private Ops.Reply startMatch(Store.User me, int kind, SocketSide ws) {
        if (male(me) && me.coins < MATCH_PRICE) return Ops.err(NOT_ENOUGH_COIN, "not enough coins to match");
        Map<Long, JsonObject> queue = st.generic("matching");
        queue.remove(me.id);
        long other = 0;
        for (JsonObject w : queue.values()) {
            long id = Store.num(w, "userId", 0);
            if (Store.num(w, "matchType", 1) == kind && ws.isOnline(id)) {
                other = id;
                break;
            }
        }
        if (other != 0) {
            queue.remove(other);
            long id = st.ids.incrementAndGet();
            JsonObject call = new JsonObject();
            call.addProperty("callId", id);
            call.addProperty("caller", other);
            call.addProperty("target", me.id);
            call.addProperty("type", kind);
            call.addProperty("channelName", "match" + id);
            call.addProperty("accepted", true);
            st.generic("call").put(id, call);
            pushMatch(ws, other, me.id, kind, id);
            pushMatch(ws, me.id, other, kind, id);
            return Ops.ok(null);
        }
        JsonObject q = new JsonObject();
        q.addProperty("userId", me.id);
        q.addProperty("matchType", kind);
        st.generic("matching").put(me.id, q);
        return Ops.ok(null);
    }

    /** A match message (80202 voice, 80203 video; type 1: join the channel) from the matched user, as the app's message
     *  receiver hands it to the call screen. */
    private void pushMatch(SocketSide ws, long to, long from, int kind, long callId) {
        JsonObject content = new JsonObject();
        content.addProperty("type", 1);
        content.addProperty("channelName", "match" + callId);
        content.addProperty("token", "rtc." + to + ".match" + callId);
        content.addProperty("callId", callId);
        ws.push(to, 14, Ops.frame(1, from, st.msgIds.incrementAndGet(), kind == 2 ? 80203 : 80202, to, content.toString()).toString());
    }

    // ---- family join applications

    private JsonObject member(long userId) {
        return st.generic("familyMember").get(userId);
    }

    /** Manager of the family: its owner (30) or an administrator (20). */
    private boolean manages(Store.User me, long familyId) {
        JsonObject m = member(me.id);
        return m != null && Store.num(m, "familyId", 0) == familyId && Store.num(m, "memberType", 0) >= 20;
    }

    /** Op 3703 when the family audits joins: the join becomes an application for its managers; else Ops joins. */
    private Ops.Reply applyToFamily(Store.User me, long familyId) {
        JsonObject f = st.generic("family").get(familyId);
        if (f == null || !Store.bool(f, "audit")) return null;
        if (member(me.id) != null) return Ops.err(1020, "you are already in a family");
        Map<Long, JsonObject> applications = st.generic("familyApply");
        applications.values().removeIf(a -> Store.num(a, "userId", 0) == me.id && Store.num(a, "familyId", 0) == familyId);
        JsonObject a = new JsonObject();
        a.addProperty("familyId", familyId);
        a.addProperty("userId", me.id);
        applications.put(st.ids.incrementAndGet(), a);
        JsonObject o = new JsonObject();
        o.addProperty("audit", true);
        o.addProperty("join", false);
        return Ops.ok(o);
    }

    /** Op 3705: the pending applicants of a family, for its managers. */
    private Ops.Reply familyApplications(Store.User me, long familyId) {
        if (!manages(me, familyId)) return Ops.err(NOT_ALLOWED, "only family managers see applications");
        JsonArray users = new JsonArray();
        for (JsonObject a : st.generic("familyApply").values()) {
            if (Store.num(a, "familyId", 0) == familyId) users.add(st.userInfo(Store.num(a, "userId", 0)));
        }
        JsonObject o = new JsonObject();
        o.add("user", users);
        return Ops.ok(o);
    }

    /** Op 3706: a manager accepts (status 1) or refuses (2) applicants; an accepted one joins unless already in a family. */
    private Ops.Reply handleApplications(Store.User me, JsonObject p) {
        long familyId = Store.num(p, "familyId", 0);
        if (!manages(me, familyId)) return Ops.err(NOT_ALLOWED, "only family managers handle applications");
        boolean accept = Store.num(p, "status", 0) == 1;
        List<Long> ids = new ArrayList<>();
        for (JsonElement e : Store.arr(p, "userIds")) ids.add(e.getAsLong());
        JsonObject last = null;
        for (long userId : ids) {
            boolean had = st.generic("familyApply").values()
                    .removeIf(a -> Store.num(a, "userId", 0) == userId && Store.num(a, "familyId", 0) == familyId);
            if (!had) return Ops.err(NOT_FOUND, "no application from " + userId);
            if (accept && member(userId) == null) {
                JsonObject m = new JsonObject();
                m.addProperty("familyId", familyId);
                m.addProperty("userId", userId);
                m.addProperty("memberType", 1);
                st.generic("familyMember").put(userId, m);
            }
            last = new JsonObject();
            last.add("user", st.userInfo(userId));
        }
        return Ops.ok(last);
    }

    /** Ops 3712 (read) / 3713 (owner or administrator sets): who may join and whether joins are audited. */
    private Ops.Reply applyThreshold(Store.User me, JsonObject p, boolean set) {
        long familyId = Store.num(p, "familyId", 0);
        JsonObject f = st.generic("family").get(familyId);
        if (f == null) return Ops.err(1021, "family not found");
        if (set) {
            if (!manages(me, familyId)) return Ops.err(NOT_ALLOWED, "only family managers set the join rule");
            f.addProperty("audit", Store.bool(p, "audit"));
            for (String k : new String[]{"wealthLevel", "charmLevel"}) f.addProperty(k, Store.num(p, k, 0));
            f.addProperty("or", Store.bool(p, "or"));
            return Ops.ok(new JsonObject());
        }
        JsonObject o = new JsonObject();
        o.addProperty("audit", Store.bool(f, "audit"));
        o.addProperty("wealthLevel", Store.num(f, "wealthLevel", 0));
        o.addProperty("charmLevel", Store.num(f, "charmLevel", 0));
        o.addProperty("or", Store.bool(f, "or"));
        return Ops.ok(o);
    }
}
