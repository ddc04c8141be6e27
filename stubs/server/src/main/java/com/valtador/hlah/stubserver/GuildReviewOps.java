// The server stand-in: guild join applications. A join (op 3902) waits for the guild owner's review; the owner lists
// pending (status 0) or handled applications (op 3923) and passes (1) or rejects (2, with a reason) one (op 3924); a
// passed applicant becomes a member; the applicant may cancel a pending one (op 3903), which drops it. Leaving a guild
// (op 3904, with a reason) likewise waits: the owner lists the leave requests (op 3925) and passes (the member leaves)
// or rejects one (op 3926).
// Ops asks handle() first; null means "not mine".
package com.valtador.hlah.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class GuildReviewOps implements Ops.Handler {

    static final int NOT_FOUND = 1024, ALREADY = 1025, NOT_OWNER = 1027, HANDLED = 1028;

    private final Store st;

    GuildReviewOps(Store st) {
        this.st = st;
    }

    @Override
    public Ops.Reply handle(int op, JsonObject p, Store.User me, SocketSide ws) {
        if (op != 3902 && op != 3903 && op != 3923 && op != 3924 && op != 3904 && op != 3925 && op != 3926) return null;
        if (me == null) return Ops.err(Ops.EXPIRED, "login expired");
        switch (op) {
            case 3902: return apply(me, p);
            case 3903: return cancel(me);
            case 3904: return leave(me, Store.str(p, "reason"));
            case 3923: case 3925: return list(me, p, op == 3923 ? applications() : exits());
            default: return review(me, op == 3924, Store.num(p, "id", 0), (int) Store.num(p, "status", 0), Store.str(p, "rejectReason"));
        }
    }

    private Map<Long, JsonObject> applications() {
        return st.generic("guildJoinApply");
    }

    private Map<Long, JsonObject> exits() {
        return st.generic("guildExitApply");
    }

    /** Whether the user has a join application waiting for review (op 709's "apply"). */
    boolean pending(long userId) {
        for (JsonObject a : applications().values()) {
            if (Store.num(a, "userId", 0) == userId && Store.num(a, "status", 0) == 0) return true;
        }
        return false;
    }

    /** Op 3902: an application to join a guild, with the applicant's form. */
    private Ops.Reply apply(Store.User me, JsonObject p) {
        long guildId = Store.num(p, "guildId", 0);
        if (!st.generic("guild").containsKey(guildId)) return Ops.err(NOT_FOUND, "guild not found");
        if (st.generic("guildMember").containsKey(me.id)) return Ops.err(ALREADY, "you are already in a guild");
        if (pending(me.id)) return Ops.err(ALREADY, "your application is under review");
        long id = st.ids.incrementAndGet();
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("guildId", guildId);
        a.addProperty("userId", me.id);
        a.addProperty("realName", Store.str(p, "name"));
        a.addProperty("idCard", Store.str(p, "idCard"));
        a.addProperty("phone", Store.num(p, "phone", 0));
        a.addProperty("introduction", Store.str(p, "introduction"));
        a.addProperty("status", 0);
        a.addProperty("reason", "");
        a.addProperty("createTime", System.currentTimeMillis());
        applications().put(id, a);
        return Ops.ok(null);
    }

    /** Op 3903: the applicant cancels their pending join application. */
    private Ops.Reply cancel(Store.User me) {
        boolean had = applications().values().removeIf(a -> Store.num(a, "userId", 0) == me.id && Store.num(a, "status", 0) == 0);
        return had ? Ops.ok(null) : Ops.err(NOT_FOUND, "you have no application under review");
    }

    /** Op 3904: a member asks to leave the guild with a reason; the request carries the name, ID card and phone of the
     *  member's passed join application and waits for the owner's review. */
    private Ops.Reply leave(Store.User me, String reason) {
        JsonObject g = st.generic("guildMember").get(me.id);
        if (g == null) return Ops.err(NOT_FOUND, "you are in no guild");
        for (JsonObject e : exits().values()) {
            if (Store.num(e, "userId", 0) == me.id && Store.num(e, "status", 0) == 0) return Ops.err(ALREADY, "your leave request is under review");
        }
        long id = st.ids.incrementAndGet();
        JsonObject a = new JsonObject();
        for (JsonObject j : applications().values()) {
            if (Store.num(j, "userId", 0) == me.id && Store.num(j, "guildId", 0) == Store.num(g, "id", 0) && Store.num(j, "status", 0) == 1) {
                for (String k : new String[]{"realName", "idCard", "phone"}) a.add(k, j.get(k));
            }
        }
        a.addProperty("id", id);
        a.addProperty("guildId", Store.num(g, "id", 0));
        a.addProperty("userId", me.id);
        a.addProperty("exitReason", reason == null ? "" : reason);
        a.addProperty("status", 0);
        a.addProperty("reason", "");
        a.addProperty("createTime", System.currentTimeMillis());
        exits().put(id, a);
        return Ops.ok(null);
    }

    private JsonObject ownedGuild(Store.User me) {
        JsonObject g = st.generic("guildMember").get(me.id);
        return g != null && Store.num(g, "ownerId", 0) == me.id ? g : null;
    }

    /** Op 3923 / 3925: the owner's join applications / leave requests, pending (status 0) or handled (1), newest first; key
     *  matches nickname, account or id. */
    private Ops.Reply list(Store.User me, JsonObject p, Map<Long, JsonObject> all) {
        JsonObject g = ownedGuild(me);
        if (g == null) return Ops.err(NOT_OWNER, "you own no guild");
        boolean handled = Store.num(p, "status", 0) != 0;
        String key = Store.str(p, "key");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject a : all.values()) {
            if (Store.num(a, "guildId", 0) != Store.num(g, "id", 0) || (Store.num(a, "status", 0) != 0) != handled) continue;
            JsonObject u = st.userInfo(Store.num(a, "userId", 0));
            if (key != null && !key.isEmpty() && !key.equals(Store.str(u, "account")) && !key.equals(Store.str(u, "id"))
                    && !String.valueOf(Store.str(u, "nickname")).contains(key)) continue;
            JsonObject item = a.deepCopy();
            item.add("user", u);
            items.add(0, item);
        }
        return Ops.ok(Store.page(items, p));
    }

    /** Op 3924 / 3926: the owner passes (1) or rejects (2) a pending join application / leave request; a passed applicant
     *  joins the guild, a member whose leave request passes leaves it. */
    private Ops.Reply review(Store.User me, boolean join, long id, int status, String reason) {
        JsonObject g = ownedGuild(me);
        JsonObject a = (join ? applications() : exits()).get(id);
        if (g == null || a == null || Store.num(a, "guildId", 0) != Store.num(g, "id", 0)) return Ops.err(NOT_FOUND, "application not found");
        if (Store.num(a, "status", 0) != 0) return Ops.err(HANDLED, "application already handled");
        if (status != 1 && status != 2) return Ops.err(1001, "status must be 1 or 2");
        long userId = Store.num(a, "userId", 0);
        if (join && status == 1 && st.generic("guildMember").containsKey(userId)) return Ops.err(ALREADY, "the applicant is already in a guild");
        a.addProperty("status", status);
        a.addProperty("reason", status == 2 && reason != null ? reason : "");
        a.addProperty("handleTime", System.currentTimeMillis());
        if (join && status == 1) {
            st.generic("guildMember").put(userId, g);
            st.guildJoined.put(userId, System.currentTimeMillis());
            g.addProperty("memberNum", Store.num(g, "memberNum", 0) + 1);
        } else if (status == 1 && st.generic("guildMember").remove(userId, g)) {
            g.addProperty("memberNum", Math.max(0, Store.num(g, "memberNum", 1) - 1));
        }
        return Ops.ok(null);
    }
}
