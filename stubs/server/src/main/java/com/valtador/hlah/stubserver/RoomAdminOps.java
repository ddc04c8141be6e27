// The server stand-in: voice-room admin ops, computed from what the stand-in has stored — clearing a room's heat
// (op 3012) and chat history (op 3064) with the room pushes the app handles, the mic counts a room may choose (op 3033),
// the room's black list and kick record (ops 3211, 3212; kicks are recorded by Ops.kick through kicked(), and a plain kick
// keeps its user out for 24 h, kickedOut()) and lifting a ban (op 3210), and the room's gift contribution boards: day/week
// senders and receivers (op 3013) and the top three (op 3017, pushed to the room on op 3018), read from RoomGameOps' gift
// log, and the room's status for an appeal against its ban (op 3054). Ops asks handle() first; null means "not mine".
package com.valtador.hlah.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RoomAdminOps implements Ops.Handler {

    static final int NOT_FOUND = 1012, NOT_OWNER = 1013, BAD_PARAM = 1001;
    /** Room event types (MOVoiceChatType): ClearHistoryMsg, ChangeTopRight, CleanHotVoiceRoom. */
    static final int CLEAR_HISTORY = 71210, CHANGE_TOP_RIGHT = 74000, CLEAN_HOT = 75010;
    /** The mic counts the app's mic type picker names (RoomMicType, DatingMicTypeAdapter). */
    static final int[] MIC_NUMS = {4, 8, 9, 10, 12, 14, 16, 19, 20};

    private final Store st;

    RoomAdminOps(Store st) {
        this.st = st;
    }

    /** Called by Ops.kick: records that [managerId] kicked [userId] out of room [r] (type 1 a kick, 2 a ban). */
    static void kicked(Store.Room r, long userId, long managerId, boolean block) {
        JsonObject k = new JsonObject();
        k.addProperty("userId", userId);
        k.addProperty("managerId", managerId);
        k.addProperty("type", block ? 2 : 1);
        k.addProperty("opTime", System.currentTimeMillis());
        r.kicks.add(k);
    }

    /** A plain kick keeps the kicked user out for this long (the kick list's "24 h"). */
    static final long KICK_MS = 24 * 3_600_000L;

    /** Whether [userId] was kicked out of room [r] (type 1, not a ban) within KICK_MS; Ops.joinRoom turns them away. */
    static boolean kickedOut(Store.Room r, long userId) {
        long since = System.currentTimeMillis() - KICK_MS;
        for (JsonObject k : r.kicks) {
            if (Store.num(k, "userId", 0) == userId && Store.num(k, "type", 0) == 1 && Store.num(k, "opTime", 0) > since) return true;
        }
        return false;
    }

    @Override
    public Ops.Reply handle(int op, JsonObject p, Store.User me, SocketSide ws) {
        if (me == null) return null;   // signed out: Ops answers as before
        switch (op) {
            case 3033: return micNumConfig();
            case 3012: case 3064: case 3211: case 3212: case 3210: case 3013: case 3017: case 3018: case 3054: break;
            default: return null;
        }
        Store.Room r = st.rooms.get(Store.num(p, "roomId", 0));
        if (r == null) return Ops.err(NOT_FOUND, "room not found");
        switch (op) {
            case 3013: return rankList(r, me, p);
            case 3017: return Ops.ok(topRight(r, me.id));
            case 3054: {     // 11 while the operators ban the room (StubServer.banRoom), as VoiceChatHelper.roomStatus
                JsonObject o = new JsonObject(), ban = new JsonObject();
                ban.addProperty("banReason", r.banReason == null ? "" : r.banReason);
                o.addProperty("status", r.banReason == null ? 0 : 11);
                o.add("banInfo", ban);
                o.addProperty("appealStatus", 0);
                return Ops.ok(o);
            }
            case 3018: {     // the room is told its new top three (ChangeTopRight, MOVoiceRoomReceiver.onTopRightUpdate)
                JsonObject top = topRight(r, me.id), payload = new JsonObject();
                payload.add("topThree", top.get("topThree"));
                payload.add("weekTopThree", top.get("weekTopThree"));
                Ops.roomEvent(st, r, me.id, CHANGE_TOP_RIGHT, payload, null, ws);
                return Ops.ok(null);
            }
            default: break;
        }
        // Managers too: VoiceSettingDialog offers roomRole 100 clear heat, clear chat and the black list.
        if (!Ops.manages(r, me)) return Ops.err(NOT_OWNER, "only the owner or a manager may manage the room");
        switch (op) {
            case 3012: {     // the room's heat; members clear their mics' heat (CleanHotVoiceRoom)
                r.info.addProperty("hot", 0);
                Ops.roomEvent(st, r, me.id, CLEAN_HOT, new JsonObject(), null, ws);
                return Ops.ok(null);
            }
            case 3064: {     // the room's chat history; members clear their chat (ClearHistoryMsg)
                r.history.clear();
                Ops.roomEvent(st, r, me.id, CLEAR_HISTORY, new JsonObject(), null, ws);
                return Ops.ok(null);
            }
            case 3211: return blockList(r, p);
            case 3212: return kickList(r, p);
            default: {       // 3210: lifts a ban
                r.banned.remove(Store.num(p, "userId", 0));
                return Ops.ok(null);
            }
        }
    }

    /** Op 3033: every mic count the app offers, none locked behind a recharge (the app names no thresholds). */
    private static Ops.Reply micNumConfig() {
        JsonArray items = new JsonArray();
        for (int n : MIC_NUMS) {
            JsonObject i = new JsonObject();
            i.addProperty("threshold", 0);
            i.addProperty("micNum", n);
            items.add(i);
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.addProperty("accumulateRechargeCoin", 0);
        o.addProperty("maxMicNum", MIC_NUMS[MIC_NUMS.length - 1]);
        return Ops.ok(o);
    }

    // ---- black list and kick record (BeanVoiceRoomBlock: user, opTime, manager, type 1 kick / 2 ban), newest first

    private static List<JsonObject> kicks(Store.Room r) {
        List<JsonObject> out = new ArrayList<>(r.kicks);
        Collections.reverse(out);
        return out;
    }

    private JsonObject blockItem(long userId, JsonObject kick) {
        JsonObject o = new JsonObject();
        o.add("user", st.userInfo(userId));
        o.addProperty("opTime", Store.num(kick, "opTime", 0));
        if (kick != null) o.add("manager", st.userInfo(Store.num(kick, "managerId", 0)));
        o.addProperty("type", kick == null ? 2 : Store.num(kick, "type", 2));
        return o;
    }

    /** Op 3211: the users banned from the room, with the ban that put them there. */
    private Ops.Reply blockList(Store.Room r, JsonObject p) {
        List<JsonObject> kicks = kicks(r), items = new ArrayList<>();
        List<Long> banned = new ArrayList<>(r.banned);
        for (JsonObject k : kicks) if (Store.num(k, "type", 0) == 2 && banned.remove(Store.num(k, "userId", 0))) items.add(blockItem(Store.num(k, "userId", 0), k));
        for (long uid : banned) items.add(blockItem(uid, null));
        return Ops.ok(Store.page(items, p));
    }

    /** Op 3212: every kick and ban in the room. */
    private Ops.Reply kickList(Store.Room r, JsonObject p) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject k : kicks(r)) items.add(blockItem(Store.num(k, "userId", 0), k));
        return Ops.ok(Store.page(items, p));
    }

    // ---- contribution boards: gift coins given (or received) in the room over the last day or week

    /** Coins per user in room [r] over the last [days], by sender ("from") or receiver ("to"), most first. Gifts of
     *  type 5 count for no room ranking (VoiceChatActivity's send-gift observer). */
    private List<Map.Entry<Long, Long>> board(Store.Room r, int days, String key) {
        long since = System.currentTimeMillis() - days * 86_400_000L;
        Map<Long, Long> sums = new LinkedHashMap<>();
        for (JsonObject g : st.generic("giftLog").values()) {
            if (Store.num(g, "roomId", 0) != r.id || Store.num(g, "time", 0) < since) continue;
            if (Store.num(Store.obj(g, "gift"), "type", 0) == 5) continue;
            sums.merge(Store.num(g, key, 0), Store.num(g, "coin", 0), Long::sum);
        }
        List<Map.Entry<Long, Long>> rows = new ArrayList<>(sums.entrySet());
        rows.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        return rows;
    }

    /** A VoiceRoomRankItem. */
    private JsonObject rankItem(long userId, long coin, int rank) {
        JsonObject u = st.userInfo(userId), o = new JsonObject();
        o.addProperty("userId", userId);
        for (String k : new String[]{"nickname", "avatar", "gender", "countryCode"}) if (u.has(k)) o.add(k, u.get(k));
        o.addProperty("charmLevel", Store.num(Store.obj(u, "charm"), "level", 0));
        o.addProperty("wealthLevel", Store.num(Store.obj(u, "wealth"), "level", 0));
        o.addProperty("nobleId", Store.num(Store.obj(u, "noble"), "id", 0));
        o.addProperty("rank", rank);
        o.addProperty("coin", coin);
        return o;
    }

    private JsonArray ranked(List<Map.Entry<Long, Long>> rows, int max) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < rows.size() && i < max; i++) a.add(rankItem(rows.get(i).getKey(), rows.get(i).getValue(), i + 1));
        return a;
    }

    /** Op 3013: type 3 / 4 the day's senders / receivers, 5 / 6 the week's (VoiceDailyAndWeekRankFragment.requestData),
     *  with my own place. */
    private Ops.Reply rankList(Store.Room r, Store.User me, JsonObject p) {
        int type = (int) Store.num(p, "type", 0);
        if (type < 3 || type > 6) return Ops.err(BAD_PARAM, "unknown rank type " + type);
        List<Map.Entry<Long, Long>> rows = board(r, type <= 4 ? 1 : 7, type % 2 == 1 ? "from" : "to");
        List<JsonObject> items = new ArrayList<>();
        JsonObject mine = rankItem(me.id, 0, 0);
        for (int i = 0; i < rows.size(); i++) {
            JsonObject item = rankItem(rows.get(i).getKey(), rows.get(i).getValue(), i + 1);
            items.add(item);
            if (rows.get(i).getKey() == me.id) mine = item;
        }
        JsonObject page = Store.page(items, p), o = new JsonObject();
        o.add("rankList", page.get("items"));
        o.add("mine", mine);
        o.addProperty("inRank", Store.num(mine, "rank", 0) > 0);
        o.add("nextPos", page.get("nextPos"));
        o.add("hasNext", page.get("hasNext"));
        return Ops.ok(o);
    }

    /** Op 3017 (VoiceRoomTopRightReply): the day's and the week's top three senders, my coins given, the people in the room. */
    private JsonObject topRight(Store.Room r, long myId) {
        List<Map.Entry<Long, Long>> day = board(r, 1, "from"), week = board(r, 7, "from");
        JsonObject o = new JsonObject();
        o.add("topThree", ranked(day, 3));
        o.add("weekTopThree", ranked(week, 3));
        o.addProperty("myCoin", day.stream().filter(e -> e.getKey() == myId).mapToLong(Map.Entry::getValue).sum());
        o.addProperty("myCoinWeek", week.stream().filter(e -> e.getKey() == myId).mapToLong(Map.Entry::getValue).sum());
        o.addProperty("roomUserNum", r.members.size());
        return o;
    }
}
