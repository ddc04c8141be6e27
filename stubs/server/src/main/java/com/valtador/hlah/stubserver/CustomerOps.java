// The server stand-in: customer service. Users write to the official customer-service account (op 3802, named in the
// global config); staff accounts (cm > 0, made by the operators' console: StubServer.makeCustomerStaff) see the users
// who wrote in their inbox (op 3800) with unread counts and last messages, take a user on (op 3801; one staff per user)
// and mark a user's messages read (op 3804). Ops asks handle() first; null means "not mine".
package com.valtador.hlah.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CustomerOps implements Ops.Handler {

    static final int NOT_STAFF = 1030, TAKEN = 1031, NOT_FOUND = 1006;

    private final Store st;

    CustomerOps(Store st) {
        this.st = st;
    }

    /** The official customer-service account (made on first use), as the global config names it. */
    JsonObject customer() {
        Map<Long, JsonObject> official = st.generic("official");
        JsonObject c = official.get(2L);
        if (c == null) {
            Store.User u = st.newUser();
            u.info.addProperty("nickname", "Customer Service");
            u.info.addProperty("isNew", false);
            c = new JsonObject();
            c.addProperty("id", u.id);
            official.put(2L, c);
        }
        return st.userInfo(Store.num(c, "id", 0));
    }

    static boolean staff(Store.User u) {
        return Store.num(u.info, "cm", 0) > 0;
    }

    @Override
    public Ops.Reply handle(int op, JsonObject p, Store.User me, SocketSide ws) {
        if (op != 3800 && op != 3801 && op != 3802 && op != 3804) return null;
        if (me == null) return Ops.err(Ops.EXPIRED, "login expired");
        if (op == 3802) return send(me, Store.obj(p, "msg"), ws);
        if (!staff(me)) return Ops.err(NOT_STAFF, "customer-service staff only");
        switch (op) {
            case 3800: return inbox(me);
            case 3801: return take(me, Store.num(p, "id", 0));
            default: return markRead(me, Store.num(p, "targetId", 0));
        }
    }

    /** Per user who wrote in: {userId, staff (who took the user on, 0 for none), read (messages the staff read)}. */
    private JsonObject thread(long userId) {
        return st.generic("customerThread").computeIfAbsent(userId, k -> {
            JsonObject t = new JsonObject();
            t.addProperty("userId", userId);
            t.addProperty("staff", 0);
            t.addProperty("read", 0);
            return t;
        });
    }

    private List<JsonObject> messages(long userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : st.generic("customerMsg").values()) if (Store.num(m, "userId", 0) == userId) out.add(m);
        return out;
    }

    /** Op 3802: a user's message to customer service, or a staff's answer to a user it took on (pushed to the user). */
    private Ops.Reply send(Store.User me, JsonObject msg, SocketSide ws) {
        long customerId = Store.num(customer(), "id", 0);
        long to = Store.num(msg, "to", 0);
        boolean answer = staff(me);
        long userId = answer ? to : me.id;
        JsonObject t = st.generic("customerThread").get(userId);
        if (answer && (t == null || Store.num(t, "staff", 0) != me.id)) return Ops.err(TAKEN, "take the user on first");
        if (!answer && to != customerId) return Ops.err(NOT_FOUND, "user " + to + " is not customer service");
        long msgId = Store.num(msg, "msgId", 0);
        JsonObject r = Ops.frame(5, answer ? customerId : me.id, msgId != 0 ? msgId : st.msgIds.incrementAndGet(), Store.num(msg, "msgType", 1),
                answer ? userId : customerId, Store.str(msg, "content") == null ? "" : Store.str(msg, "content"));
        JsonObject m = new JsonObject();
        m.addProperty("userId", userId);
        m.addProperty("fromUser", !answer);
        m.add("msg", r);
        st.generic("customerMsg").put(st.ids.incrementAndGet(), m);
        thread(userId);
        if (answer) ws.push(userId, 14, r.toString());
        JsonObject o = new JsonObject();
        o.add("msgId", r.get("msgId"));
        o.add("sendTime", r.get("sendTime"));
        return Ops.ok(o);
    }

    /** Op 3800: the users who wrote in and are not another staff's, each with its unread count and last message. */
    private Ops.Reply inbox(Store.User me) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject t : st.generic("customerThread").values()) {
            long staff = Store.num(t, "staff", 0);
            if (staff != 0 && staff != me.id) continue;
            long userId = Store.num(t, "userId", 0);
            List<JsonObject> msgs = messages(userId);
            long fromUser = msgs.stream().filter(m -> Store.bool(m, "fromUser")).count();
            JsonObject item = new JsonObject();
            item.add("user", st.userInfo(userId));
            item.addProperty("accept", staff == me.id);
            item.addProperty("unread", Math.max(0, fromUser - Store.num(t, "read", 0)));
            if (!msgs.isEmpty()) item.add("msg", Store.obj(msgs.get(msgs.size() - 1), "msg").deepCopy());
            items.add(item);
        }
        return Ops.ok(Store.page(items, new JsonObject()));
    }

    /** Op 3801: the staff takes a user on; a user another staff took on stays theirs. */
    private Ops.Reply take(Store.User me, long userId) {
        if (!st.generic("customerThread").containsKey(userId)) return Ops.err(NOT_FOUND, "user " + userId + " never wrote in");
        JsonObject t = thread(userId);
        long staff = Store.num(t, "staff", 0);
        if (staff != 0 && staff != me.id) return Ops.err(TAKEN, "another staff took this user on");
        t.addProperty("staff", me.id);
        return Ops.ok(null);
    }

    /** Op 3804: the staff has read everything the user wrote. */
    private Ops.Reply markRead(Store.User me, long userId) {
        if (!st.generic("customerThread").containsKey(userId)) return Ops.err(NOT_FOUND, "user " + userId + " never wrote in");
        thread(userId).addProperty("read", messages(userId).stream().filter(m -> Store.bool(m, "fromUser")).count());
        return Ops.ok(null);
    }
}
