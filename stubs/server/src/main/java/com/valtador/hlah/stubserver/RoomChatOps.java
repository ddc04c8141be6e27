// The server stand-in: voice-room public chat extras — the dice (op 2501) and lucky number (op 2502) are rolled here and
// told to everyone in the room as games messages of the operators' "dice" / "luckynumber" room game, and the sticker
// panel's groups and stickers (ops 3350 / 3351) are listed from what the operators put in (StubServer.addSticker).
// Text and sticker messages themselves go through Ops' room message (op 3001). Ops asks handle() first; null means
// "not mine".
package com.valtador.hlah.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

final class RoomChatOps implements Ops.Handler {

    /** A dice shows 1..DICE_FACES (VCDiceMessageItem has images for 1 to 6). */
    static final int DICE_FACES = 6;
    /** A lucky number is this many digits 0..9 (VCLuckyNumberMessageItem shows three, with images for 0 to 9). */
    static final int LUCKY_DIGITS = 3;

    private final Store st;
    private final Random random = new Random();

    RoomChatOps(Store st) {
        this.st = st;
    }

    @Override
    public Ops.Reply handle(int op, JsonObject p, Store.User me, SocketSide ws) {
        if (me == null) return null;   // signed out: Ops answers as before
        switch (op) {
            case 2501: {     // throws a dice (BeanDice)
                JsonObject dice = new JsonObject();
                dice.addProperty("number", 1 + random.nextInt(DICE_FACES));
                return roll(me, p, "dice", 7001, dice, ws);
            }
            case 2502: {     // draws a lucky number (BeanLuckyNumber)
                JsonArray numbers = new JsonArray();
                for (int i = 0; i < LUCKY_DIGITS; i++) numbers.add(random.nextInt(10));
                JsonObject lucky = new JsonObject();
                lucky.add("numbers", numbers);
                return roll(me, p, "luckynumber", 8001, lucky, ws);
            }
            case 3350: return stickers("stickerGroups", "bt", Store.num(p, "bt", 0));         // a hall's sticker groups
            case 3351: return stickers("stickers", "groupId", Store.num(p, "groupId", 0));    // a group's stickers
            default: return null;
        }
    }

    /** [roll] (not yet played) is the reply, and everyone in room p.roomId, [me] too (the app shows its own roll from the
     *  push only), gets it as a games message (room event 76000) of [type] from the operators' room game with [url],
     *  with who rolled. Refused without that game: the app drops games messages of games it does not list. */
    private Ops.Reply roll(Store.User me, JsonObject p, String url, int type, JsonObject roll, SocketSide ws) {
        Store.Room r = st.rooms.get(Store.num(p, "roomId", 0));
        if (r == null) return Ops.err(1012, "room not found");
        if (!r.members.contains(me.id)) return Ops.err(1014, "join the room first");
        JsonObject game = st.generic("roomGames").values().stream().filter(g -> url.equals(Store.str(g, "url"))).findFirst().orElse(null);
        if (game == null) return Ops.err(RoomGameOps.NOT_FOUND, "this room offers no " + url + " game");
        roll.addProperty("played", false);
        JsonObject content = roll.deepCopy();
        content.addProperty("userId", me.id);
        JsonObject games = new JsonObject();
        games.addProperty("gameId", Store.num(game, "id", 0));
        games.addProperty("type", type);
        games.addProperty("content", content.toString());
        JsonObject m = Ops.roomEventFrame(r, me.id, st.msgIds.incrementAndGet(), 76000, games);
        JsonObject info = st.userInfo(me.id), ext = new JsonObject();   // the sender, as room messages carry it
        for (String key : new String[]{"nickname", "avatar"}) ext.addProperty(key, Objects.toString(Store.str(info, key), ""));
        ext.addProperty("gender", Store.num(info, "gender", 0));
        m.addProperty("ext", ext.toString());
        r.history.add(m);
        for (long uid : r.members) ws.push(uid, 14, m.toString());
        return Ops.ok(roll);
    }

    /** The whole page of the operators' sticker groups / stickers whose [key] is [value]. */
    private Ops.Reply stickers(String store, String key, long value) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject s : st.generic(store).values()) if (Store.num(s, key, -1) == value) items.add(s.deepCopy());
        JsonObject all = new JsonObject();
        all.addProperty("size", Math.max(1, items.size()));
        return Ops.ok(Store.page(items, all));
    }
}
