// The server stand-in (stands in for the app's socket server): the op handlers that keep real state (accounts,
// profiles, private messages, follows, voice rooms, moments, wallet, gifts, props and gift packs, families, guilds,
// configuration), reading the operators' catalogue (Store.catalogue) where it holds what is on offer; every other op
// goes to GenericOps.
package com.valtador.hlah.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Routes each socket op from a session to a reply while holding the Store's lock: handle
 * synchronizes on st, and handleLocked finds the caller from the session's userId or else from the
 * header's authKey. It then offers the op to each Handler in list order, where the first non-null
 * reply wins, before serving the sign-in, code and config ops that need no caller. Ops that
 * needsUser does not list go to GenericOps. Listed ops without a caller get EXPIRED. ok and err
 * build replies, and toBody turns them into {code, msg, data}. Props, backpacks, visits, block
 * times and fruit rounds live in this instance's own maps, not in the Store.
 */
final class Ops {

    static final int OK = 200;
    static final int EXPIRED = 9999;
    static final int NOT_ENOUGH_COIN = 803;

    static final class Reply {
        final int code;
        final String msg;
        final JsonElement data;

        Reply(int code, String msg, JsonElement data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }

        JsonObject toBody() {
            JsonObject o = new JsonObject();
            o.addProperty("code", code);
            o.addProperty("msg", msg == null ? "" : msg);
            o.add("data", data == null ? JsonNull.INSTANCE : data);
            return o;
        }
    }

    static Reply ok(JsonElement data) {
        return new Reply(OK, "", data == null ? new JsonObject() : data);
    }

    static Reply err(int code, String msg) {
        return new Reply(code, msg, null);
    }

    private final Store st;
    private final GenericOps generic;
    private final RoomGameOps roomGames;
    private final CallFamilyOps callFamily;
    private final GuildReviewOps guildReview;
    private final CustomerOps customer;
    private final List<Handler> handlers;
    private final StubServer server;

    /** An op file beside Ops: answers its own ops and returns null for the rest. */
    interface Handler {
        Reply handle(int op, JsonObject p, Store.User me, SocketSide ws);
    }

    Ops(Store st, StubServer server) {
        this.st = st;
        this.server = server;
        this.generic = new GenericOps(st);
        this.roomGames = new RoomGameOps(st);
        this.callFamily = new CallFamilyOps(st);
        this.guildReview = new GuildReviewOps(st);
        this.customer = new CustomerOps(st);
        // Asked in turn before Ops' own ops: room extras and games; banners, new-user gift, event reports (MiscOps);
        // gift wall, bills, exchange, medals, binding, versions (MineOps); calls, matching, family applications;
        // guild applications; customer service.
        this.handlers = List.of(roomGames, new RoomAdminOps(st), new RoomChatOps(st), server.misc, server.mine, callFamily, guildReview, customer);
    }

    Reply handle(SocketSide.Session s, int op, JsonObject head, JsonObject body, SocketSide ws) {
        synchronized (st) {
            return handleLocked(s, op, head, body, ws);
        }
    }

    private Reply handleLocked(SocketSide.Session s, int op, JsonObject head, JsonObject body, SocketSide ws) {
        JsonObject p = Store.obj(body, "param");
        Store.User me = s.userId != 0 ? st.users.get(s.userId) : st.byAuthKey.get(Store.num(head, "authKey", 0));
        for (Handler h : handlers) {
            Reply r = h.handle(op, p, me, ws);
            if (r != null) return r;
        }
        switch (op) {
            case 888: return ok(new JsonObject());
            case 5010: case 5011: return globalConfig();
            case 4: return login(s, p);
            case 6: return tokenAuth(s, p);
            case 3: case 35: {
                String key = Store.str(p, "key");
                if (key == null || key.isEmpty()) return err(1001, "key is required");
                st.newCode(key);
                return ok(new JsonObject());
            }
            case 25: {
                JsonObject o = new JsonObject();
                String code = st.codes.get(Store.str(p, "key"));
                o.addProperty("pass", code != null && code.equals(Store.str(p, "code")));
                return ok(o);
            }
            case 24: return accountExists(p);
            case 7: {
                JsonObject o = new JsonObject();
                o.addProperty("forceBind", false);
                return ok(o);
            }
            case 8: if (p.has("code")) return forgotPassword(s, p); break;
            case 100: case 111: return uploadConfig();
            case 7452: return cpGifts();
            default: break;
        }
        if (!needsUser(op)) return generic.handle(op, p, me == null ? 0 : me.id);
        if (me == null) return err(EXPIRED, "login expired");
        switch (op) {
            case 5: s.userId = 0; return ok(new JsonObject());
            case 8: return changePassword(me, p);
            case 10: return p.has("receiver") ? deleteConversation(me, p) : improveProfile(me, p);
            case 11: return p.has("filed") ? editProfile(me, p) : conversationsV1(me, p);
            case 149: return myPage(me);
            case 6000: return token("jwt." + me.id + "." + Store.str(p, "deviceId"));   // HTTP JWT for H5 pages
            case 6001: return token("st" + Store.num(p, "st", 0) + "." + Store.num(p, "id", 0) + "." + me.id);   // share token
            case 49: me.info.addProperty("revoked", 2); return ok(null);   // deletion requested
            case 600: case 601: case 603: case 604: return album(me, op, p);
            case 700: case 701: case 702: case 703: case 704: case 705: return submitSetting(me, op, p);
            case 706: return settings(me, p);
            case 60: {
                Store.User u = st.users.get(Store.num(p, "userId", me.id));
                if (u == null || u.id != me.id) return err(1006, "user " + Store.num(p, "userId", 0) + " not found");
                u.info.addProperty("revoked", 1);   // deletion withdrawn
                return ok(null);
            }
            case 150: return profile(me, p);
            case 153: return contactInfo(me, Store.num(p, "userId", me.id));
            case 179: return searchAccount(me, p);
            case 1502: return profilesByIds(me, p);
            case 252: {
                if (Store.num(p, "type", 0) != 2) return generic.handle(op, p, me.id);
                st.remarks.put(me.id + ":" + Store.num(p, "targetId", 0), Store.str(p, "value"));
                return ok(null);
            }
            case 13: return sendPrivate(me, p, ws);
            case 50: return sendGroup(me, p, ws);
            case 15: return markRead(me, p, ws);
            case 16: return recall(me, Store.num(p, "to", 0), Store.num(p, "msgId", 0), ws);
            case 21: return p.has("msg_id") ? recall(me, Store.num(p, "to", 0), Store.num(p, "msg_id", 0), ws) : ok(null);
            case 17: return deleteMessage(me, p);
            case 22: return conversations(me);
            case 23: return history(me, p);
            case 200: case 201: return contacts(me, p, friends(me.id));
            case 202: return contacts(me, p, new ArrayList<>(st.follows(me.id)));
            case 203: return contacts(me, p, new ArrayList<>(st.fans(me.id)));
            case 204: return follow(me, Store.num(p, "userId", 0), true);
            case 205: return follow(me, Store.num(p, "userId", 0), false);
            case 206: st.follows(Store.num(p, "userId", 0)).remove(me.id); return ok(null);
            case 250: return block(me, p);
            case 251: return blockList(me, p);
            case 3005: return createRoom(me, p);
            case 3003: return myRoom(Store.num(p, "ownerId", me.id));
            case 3007: return updateRoom(me, p);
            case 3008: case 2008: return joinRoom(me, p, op == 2008 ? 3 : 4, ws);
            case 3009: case 2009: return leaveRoom(me, Store.num(p, "id", 0), ws);
            case 3020: case 2020: return micUp(me, p, ws);
            case 3021: case 2021: return micDown(me, p, ws);
            case 3024: case 3025: return micLock(me, p, op == 3024, ws);
            case 3022: case 3023: return micMute(me, p, op == 3022, ws);
            case 3026: return micMove(me, p, ws);
            case 3028: return micInvite(me, p, ws);
            case 3029: return micAccept(me, p, ws);
            case 3030: return micApplyList(p);
            case 3031: return micApply(me, p, ws);
            case 3032: return micApplyOperate(me, p, ws);
            case 3001: case 2001: return roomMessage(me, p, ws);
            case 3002: case 2002: return roomHistory(p);
            case 3053: return roomPage(me, p);
            case 3014: case 2014: return roomOnline(p);
            case 3027: return micListPage(p);
            case 3000: return roomToken(me, Store.num(p, "roomId", 0));
            case 3019: return followRoom(me, p);
            case 3016: return kick(me, p, ws);
            case 3051: return roomManagerOperate(me, p, ws);
            case 3050: return roomManagerList(p);
            case 3015: return extraUserInfo(p);
            case 258: return search(p);
            case 3300: return createLuckyBag(me, p, ws);
            case 3301: return luckyBagDetail(me, p);
            case 3302: return receiveLuckyBag(me, p, ws);
            case 3303: return unreceivedLuckyBags(me, p);
            case 3060: case 3061: case 3062: case 3063: case 3719: case 7430: case 7431: case 3004:
                return roomList(me, op, p);
            case 1001: return postMoment(me, p);
            case 1002: return deleteMoment(me, p);
            case 1011: case 1012: case 1018: case 155: return momentList(me, op, p);
            case 1016: return momentDetail(me, p);
            case 1003: case 1004: return praise(me, p, op == 1003);
            case 1005: return comment(me, p);
            case 1006: return deleteComment(me, p);
            case 1013: return commentList(p);
            case 1019: return praisedUsers(p);
            case 1014: return momentNotices(me, p);
            case 1015: return momentMark(me);
            case 1021: return blockedMomentList(me, p);
            case 3718: return familyMoments(me, p);
            case 503: return wallet(me);
            case 500: return rechargeInfo(me);
            case 520: return rechargeInfoV2(me);
            case 501: case 507: return preOrder(me, p);
            case 515: return verifyPurchase(me, p);
            case 516: case 517: case 518: return err(1010, "purchase not verified");
            case 510: case 514: return sendGift(me, op, p, ws);
            case 3701: {
                JsonObject o = new JsonObject();
                o.addProperty("Coin", 0);
                return ok(o);
            }
            case 3702: return createFamily(me, p);
            case 3703: return joinFamily(me, p);
            case 3704: return familyInfo(me, p);
            case 3707: return quitFamily(me);
            case 3710: return familyMembers(p);
            case 3711: return updateFamily(me, p);
            case 3715: return kickFamily(me, p);
            case 3714: return familyRole(me, p);
            case 3717: return transferFamily(me, p);
            case 3709: return familySign(me, p);
            case 3720: return familyOnline(p, ws);
            case 3722: return familyUserRank(p);
            case 3716: return dissolveFamily(me, p);
            case 3721: return familyRank(me, p);
            case 709: return guildStatus(me);
            case 851: return accountStatus(me);
            case 1150: case 1151: return signIn(me, op == 1151);
            case 1160: case 1161: return tasks(me, op == 1161 ? (int) Store.num(p, "id", 0) : 0);
            case 189: return visitHistory(me, Store.bool(p, "mine"));
            case 3600: return propStore((int) Store.num(p, "type", 0));
            case 8012: return fruitInfo(me);
            case 8011: return betFruit(me, p);
            case 8016: return fruitResult(me, p);
            case 8013: return fruitRank(me, p);
            case 8014: return fruitRecords(me, p);
            case 3601: return buyProp(me, p);
            case 3603: return giveProp(me, p);
            case 3606: return customBgStore();
            case 3607: return buyCustomBg(me, p);
            case 3620: case 3622: return giftPacks(me, op == 3622);
            case 3621: return buyGiftPack(me, Store.num(p, "id", 0));
            case 4500: return giftTabs(me, Store.num(p, "bt", 1));
            case 7547: return luckyPool(Store.num(p, "luckGiftId", 0));
            case 3604: return myProps(me, (int) Store.num(p, "type", 0));
            case 3605: return useProp(me, p);
            case 3900: return createGuild(me, p);
            case 210: return coupleInvite(me, Store.num(p, "targetId", 0));
            case 211: return coupleAnswer(me, Store.num(p, "targetId", 0), Store.bool(p, "success"));
            case 7303: return requestList(me);
            case 7304: return micApplyOperate(me, p, ws);
            case 3927: case 3928: return guildMembers(me, Store.str(p, "key"), Store.str(p, "searchTime"));
            case 3910: case 3920: return guildInfo(me, op == 3920);
            case 3929: return removeFromGuild(me, Store.num(p, "userId", 0));
            case 3901: return guildList(p);
            case 3911: return guildPersonal(me);
            case 3921: case 3922: return guildData(me, op == 3921);
            case 3930: {
                JsonObject g = st.generic("guildMember").get(me.id);
                if (g == null || Store.num(g, "ownerId", 0) != me.id) return err(1027, "you own no guild");
                g.addProperty("cover", Store.str(p, "cover"));
                return ok(null);
            }
            default: return generic.handle(op, p, me.id);
        }
    }

    /** Ops served above that need a signed-in connection; the rest go to GenericOps as they are. */
    private static boolean needsUser(int op) {
        switch (op) {
            case 5: case 8: case 10: case 11: case 149: case 150: case 153: case 179: case 1502: case 851:
            case 49: case 60: case 252: case 600: case 601: case 603: case 604:
            case 700: case 701: case 702: case 703: case 704: case 705: case 706:
            case 13: case 15: case 16: case 17: case 21: case 22: case 23: case 50:
            case 200: case 201: case 202: case 203: case 204: case 205: case 206: case 250: case 251:
            case 3005: case 3003: case 3007: case 3008: case 2008: case 3009: case 2009: case 3020: case 2020:
            case 3021: case 2021: case 3022: case 3023: case 3024: case 3025:
            case 3026: case 3028: case 3029: case 3030: case 3031: case 3032: case 3001: case 2001: case 3002: case 2002: case 3053: case 3014: case 2014:
            case 3027: case 3000: case 3019: case 3016: case 258: case 3300: case 3301: case 3302: case 3303: case 3060: case 3061: case 3062: case 3063: case 3719: case 7430:
            case 7431: case 3004: case 3051: case 3050: case 3015:
            case 1001: case 1002: case 1011: case 1012: case 1018: case 155: case 1016: case 1003: case 1004:
            case 1005: case 1006: case 1013: case 1019: case 1014: case 1015: case 1021: case 3718:
            case 503: case 500: case 520: case 501: case 507: case 515: case 516: case 517: case 518: case 510: case 514:
            case 3701: case 3702: case 3703: case 3704: case 3707: case 3710: case 3711: case 3715: case 3716: case 3721: case 709: case 3714: case 3717: case 3709: case 3720: case 3722:
            case 3900: case 3901: case 3903: case 3904: case 1150: case 1151: case 1160: case 1161:
            case 3603: case 3606: case 3607: case 3620: case 3621: case 3622: case 4500: case 7547:
            case 6000: case 6001: case 3600: case 3601: case 3604: case 3605: case 189: case 3927: case 3928: case 3929: case 8011: case 8012: case 8013: case 8014: case 8016: case 3910: case 3920: case 3911: case 3921: case 3922: case 3930: case 210: case 211: case 7303: case 7304:
                return true;
            default:
                return false;
        }
    }

    // ---- configuration

    private static Reply token(String token) {
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        return ok(o);
    }

    private Reply globalConfig() {
        JsonObject o = Store.bean("BeanGlobalConfig");
        o.addProperty("serverTime", System.currentTimeMillis());
        // The app's root/emulator/debugger exit runs only when the server asks for it.
        o.addProperty("checkRoot", false);
        o.addProperty("needSecureCheck", false);
        // The country list: the countries users have given in their profiles, in order of first use.
        JsonArray countries = new JsonArray();
        java.util.Set<String> seen = new java.util.LinkedHashSet<>();
        for (Store.User u : st.users.values()) {
            String code = Store.str(u.info, "countryCode");
            if (code == null || code.isEmpty() || !seen.add(code)) continue;
            JsonObject c = new JsonObject();
            c.addProperty("name", code);
            c.addProperty("countryCode", code);
            c.addProperty("flag", server.httpUrl() + "/flag/" + code + ".png");
            c.addProperty("rank", seen.size());
            countries.add(c);
        }
        o.add("countries", countries);
        o.add("secretary", callFamily.secretary());
        o.add("customer", customer.customer());
        o.add("nobleCfg", server.mine.nobleConfig());
        Store.merge(o, st.catalogue.getAsJsonObject("globalConfig"));
        return ok(o);
    }

    private Reply uploadConfig() {
        long now = System.currentTimeMillis();
        String base = server.httpUrl();
        JsonArray buckets = new JsonArray();
        for (int type = 1; type <= 9; type++) {
            JsonObject b = new JsonObject();
            b.addProperty("bucket", "bucket" + type);
            b.addProperty("domain", base + "/bucket" + type);
            b.addProperty("type", type);
            b.addProperty("dir", "t" + type);
            buckets.add(b);
        }
        JsonObject token = new JsonObject();
        token.addProperty("accessKeyID", "stub-ak");
        token.addProperty("accessKeySecret", "stub-sk");
        token.addProperty("expireIn", now + 3_600_000L);
        token.addProperty("token", "stub-token");
        JsonObject cfg = new JsonObject();
        cfg.add("buckets", buckets);
        cfg.addProperty("preDirectory", "");
        cfg.add("token", token);
        JsonObject o = new JsonObject();
        o.add("obsConfig", cfg);
        o.addProperty("serverTime", now);
        o.addProperty("endpoint", base);
        return ok(o);
    }

    // ---- accounts

    private JsonObject loginReply(Store.User u, boolean register) {
        JsonObject o = new JsonObject();
        o.addProperty("authKey", u.authKey);
        o.add("user", u.info.deepCopy());
        o.addProperty("register", register);
        o.addProperty("phone", u.phone);
        o.addProperty("token", u.token);
        return o;
    }

    private Reply login(SocketSide.Session s, JsonObject p) {
        int type = (int) Store.num(p, "loginType", -1);
        Store.User u;
        boolean register = false;
        switch (type) {
            case 10: {
                String email = Store.str(p, "email");
                String password = Store.str(p, "password");
                if (email == null || email.isEmpty() || password == null || password.isEmpty()) return err(1001, "email and password are required");
                String code = st.codes.get(email);
                if (code == null || !code.equals(Store.str(p, "code"))) return err(1002, "verification code is wrong");
                if (st.byEmail.containsKey(email)) return err(1003, "email is already registered");
                u = st.newUser();
                u.email = email;
                u.password = password;
                u.info.addProperty("email", email);
                u.info.addProperty("setPwd", true);
                st.byEmail.put(email, u);
                st.codes.remove(email);
                register = true;
                break;
            }
            case 11: case 5: {
                String account = Store.str(p, type == 11 ? "email" : "account");
                if (account == null) account = Store.str(p, "cellphone");
                u = findAccount(account);
                if (u == null) return err(1004, "account not found");
                if (u.password == null || !u.password.equals(Store.str(p, "password"))) return err(1005, "wrong password");
                st.newSession(u);
                break;
            }
            case 0: {
                long phone = Store.num(p, "cellphone", 0);
                String code = st.codes.get(String.valueOf(phone));
                if (phone == 0 || code == null || !code.equals(Store.str(p, "code"))) return err(1002, "verification code is wrong");
                st.codes.remove(String.valueOf(phone));
                u = st.byPhone.get(phone);
                if (u == null) {
                    u = st.newUser();
                    u.phone = phone;
                    u.info.addProperty("phone", phone);
                    u.info.addProperty("phoneAuth", true);
                    st.byPhone.put(phone, u);
                    register = true;
                } else {
                    st.newSession(u);
                }
                break;
            }
            case 7: case 8: case 9: {
                String token = Store.str(p, "threeAuthCode");
                if (token == null || token.isEmpty()) return err(1001, "threeAuthCode is required");
                String key = type + ":" + token;
                u = st.byThirdParty.get(key);
                if (u == null) {
                    u = st.newUser();
                    st.byThirdParty.put(key, u);
                    register = true;
                } else {
                    st.newSession(u);
                }
                break;
            }
            default:
                return err(1000, "loginType " + type + " is not served");
        }
        s.userId = u.id;
        return ok(loginReply(u, register));
    }

    private Store.User findAccount(String account) {
        if (account == null || account.isEmpty()) return null;
        Store.User u = st.byEmail.get(account);
        if (u != null) return u;
        try {
            long n = Long.parseLong(account);
            u = st.byPhone.get(n);
            if (u == null) u = st.users.get(n);
        } catch (NumberFormatException ignored) {
            // not a number: no phone or account id
        }
        return u;
    }

    private Reply tokenAuth(SocketSide.Session s, JsonObject p) {
        Store.User u = st.byToken.get(Store.str(p, "token"));
        if (u == null) return err(EXPIRED, "login expired");
        s.userId = u.id;
        JsonObject o = new JsonObject();
        o.addProperty("offlineTime", 0);
        o.addProperty("userID", u.id);
        return ok(o);
    }

    private Reply accountExists(JsonObject p) {
        String keyword = Store.str(p, "keyword");
        Store.User u = findAccount(keyword);
        JsonObject o = new JsonObject();
        o.addProperty("exist", u != null);
        o.addProperty("isAccount", u != null && keyword != null && keyword.equals(String.valueOf(u.id)));
        o.addProperty("setPwd", u != null && u.password != null);
        o.addProperty("loginType", u != null && u.email != null ? 11 : 5);
        return ok(o);
    }

    private Reply forgotPassword(SocketSide.Session s, JsonObject p) {
        String email = Store.str(p, "email");
        String code = st.codes.get(email);
        if (code == null || !code.equals(Store.str(p, "code"))) return err(1002, "verification code is wrong");
        Store.User u = st.byEmail.get(email);
        if (u == null) return err(1004, "account not found");
        u.password = Store.str(p, "newPwd");
        st.codes.remove(email);
        st.newSession(u);
        s.userId = u.id;
        return ok(loginReply(u, false));
    }

    /** op 851: the account's status as the ban left it (11 full ban), with the ban's time and reason. */
    private Reply accountStatus(Store.User me) {
        JsonObject ban = new JsonObject();
        ban.addProperty("banTime", me.banTime);
        ban.addProperty("banReason", me.banReason == null ? "" : me.banReason);
        JsonObject o = new JsonObject();
        o.addProperty("accountStatus", Store.num(me.info, "status", 0));
        o.add("banInfo", ban);
        return ok(o);
    }

    /** The user's sign-in and task state (days signed in a row, last sign-in day, claimed task ids). */
    private JsonObject taskState(Store.User me) {
        return st.generic("taskState").computeIfAbsent(me.id, k -> {
            JsonObject o = new JsonObject();
            o.addProperty("days", 0);
            o.addProperty("lastDay", "");
            o.add("claimed", new JsonArray());
            return o;
        });
    }

    private static JsonArray coinReward(int day) {
        JsonObject r = new JsonObject();
        r.addProperty("type", 1);
        r.addProperty("num", 10L * day);
        JsonArray a = new JsonArray();
        a.add(r);
        return a;
    }

    /** op 1150: a 7-day sign-in card from the days signed so far; op 1151 signs today (once a day, 10 coins x day). */
    private Reply signIn(Store.User me, boolean sign) {
        JsonObject ts = taskState(me);
        String today = java.time.LocalDate.now().toString();
        boolean signedToday = today.equals(Store.str(ts, "lastDay"));
        int days = (int) Store.num(ts, "days", 0);
        if (sign) {
            if (signedToday) return err(1012, "already signed in today");
            days = days % 7 + 1;
            ts.addProperty("days", days);
            ts.addProperty("lastDay", today);
            me.coins += 10L * days;
            JsonObject o = new JsonObject();
            o.addProperty("day", days);
            o.addProperty("days", days);
            o.add("rewards", coinReward(days));
            return ok(o);
        }
        JsonArray items = new JsonArray();
        for (int d = 1; d <= 7; d++) {
            JsonObject i = new JsonObject();
            i.addProperty("day", d);
            i.addProperty("days", days);
            i.add("rewards", coinReward(d));
            items.add(i);
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.addProperty("days", days);
        o.addProperty("today", signedToday);
        return ok(o);
    }

    /** op 1160: the tasks, finished (1) by what the user did (follow someone; sign in today), claimed (2) once
     *  rewarded; op 1161 (claimId) claims a finished task's 20 coins. */
    private Reply tasks(Store.User me, int claimId) {
        JsonObject ts = taskState(me);
        JsonArray claimed = ts.getAsJsonArray("claimed");
        boolean signedToday = java.time.LocalDate.now().toString().equals(Store.str(ts, "lastDay"));
        int[][] defs = {{30016, 1, st.follows(me.id).isEmpty() ? 0 : 1}, {20012, 2, signedToday ? 1 : 0}};
        JsonArray items = new JsonArray();
        for (int[] d : defs) {
            int status = claimed.contains(new com.google.gson.JsonPrimitive(d[0])) ? 2 : d[2];
            if (claimId == d[0]) {
                if (status != 1) return err(1013, status == 2 ? "reward already claimed" : "task not finished");
                claimed.add(d[0]);
                me.coins += 20;
                JsonObject o = new JsonObject();
                o.add("rewards", coinReward(2));
                return ok(o);
            }
            JsonObject t = new JsonObject();
            t.addProperty("id", d[0]);
            t.addProperty("t", d[1]);
            t.addProperty("name", "task " + d[0]);
            t.addProperty("finishStatus", status);
            t.add("rewards", coinReward(2));
            items.add(t);
        }
        if (claimId != 0) return err(GenericOps.NOT_FOUND, "task " + claimId + " not found");
        JsonObject o = new JsonObject();
        o.add("item", items);
        return ok(o);
    }

    /** Op 8 signed in: the email page (spt 3) sets the password of the caller's own email, with the new one confirmed in
     *  oldPwd (and the email's code when it sends one); otherwise the old password is checked. */
    private Reply changePassword(Store.User me, JsonObject p) {
        if (Store.num(p, "spt", 0) == 3) {
            String email = Store.str(p, "email"), code = Store.str(p, "code");
            if (email == null || !email.equals(me.email)) return err(1004, "not the account's email");
            if (!Objects.equals(Store.str(p, "newPwd"), Store.str(p, "oldPwd"))) return err(1005, "the passwords differ");
            if (code != null && !code.equals(st.codes.get(email))) return err(1002, "verification code is wrong");
        } else if (me.password != null && !me.password.equals(Store.str(p, "oldPwd"))) return err(1005, "wrong password");
        me.password = Store.str(p, "newPwd");
        me.info.addProperty("setPwd", true);
        return ok(null);
    }

    private Reply improveProfile(Store.User me, JsonObject p) {
        for (String key : new String[]{"nickname", "gender", "avatar", "birthDay", "countryCode"}) {
            if (p.has(key)) me.info.add(key, p.get(key).deepCopy());
        }
        me.info.addProperty("complete", true);
        return ok(null);
    }

    private static final Map<Integer, String> PROFILE_FIELDS = Map.of(
            1, "avatar", 3, "nickname", 4, "gender", 6, "birthDay", 19, "introduction",
            20, "label", 22, "countryCode", 23, "gccPayEmail");

    private Reply editProfile(Store.User me, JsonObject p) {
        int filed = (int) Store.num(p, "filed", 0);
        String key = PROFILE_FIELDS.get(filed);
        if (key == null) return err(1008, "profile field " + filed + " is not served");
        String value = Store.str(p, "value");
        if (key.equals("gender") || key.equals("birthDay")) me.info.addProperty(key, Store.num(p, "value", 0));
        else me.info.addProperty(key, value == null ? "" : value);
        return ok(me.info.deepCopy());
    }

    private Reply myPage(Store.User me) {
        JsonObject o = generic.defaults(149, null);
        o.addProperty("follow", st.follows(me.id).size());
        o.addProperty("fans", st.fans(me.id).size());
        o.addProperty("beFollow", st.fans(me.id).size());
        o.addProperty("friends", friends(me.id).size());
        return ok(o);
    }

    private Reply profile(Store.User me, JsonObject p) {
        long id = Store.num(p, "userId", 0);
        if (id == 0) id = me.id;
        if (!st.users.containsKey(id)) return err(1006, "user " + id + " not found");
        JsonObject o = generic.defaults(150, null);
        o.add("user", st.userInfo(id));
        return ok(o);
    }

    private Reply contactInfo(Store.User me, long id) {
        JsonObject family = st.users.containsKey(id) ? null : families().get(id);
        if (family != null) return ok(groupContact(family));
        if (!st.users.containsKey(id)) return err(1006, "user " + id + " not found");
        JsonObject o = generic.defaults(153, null);
        JsonObject info = st.userInfo(id);
        String remark = st.remarks.get(me.id + ":" + id);
        if (remark != null) info.addProperty("remarkName", remark);
        o.add("user", info);
        o.addProperty("follow", st.follows(me.id).contains(id));
        o.addProperty("followMe", st.follows(id).contains(me.id));
        o.addProperty("block", st.blocked.getOrDefault(me.id, Set.of()).contains(id));
        return ok(o);
    }

    private Reply searchAccount(Store.User me, JsonObject p) {
        Store.User u = findAccount(Store.str(p, "keyword"));
        if (u == null) return err(1006, "user not found");
        return contactInfo(me, u.id);
    }

    private Reply profilesByIds(Store.User me, JsonObject p) {
        JsonObject profiles = new JsonObject();
        for (JsonElement e : Store.arr(p, "ids")) {
            long id = e.getAsLong();
            if (!st.users.containsKey(id)) continue;
            if ("index".equals(Store.str(p, "source")) && id != me.id) profileVisits.add(new long[]{me.id, id, System.currentTimeMillis()});
            JsonObject info = st.userInfo(id);
            String remark = st.remarks.get(me.id + ":" + id);
            if (remark != null) info.addProperty("remarkName", remark);
            info.addProperty("block", st.blocked.getOrDefault(me.id, Set.of()).contains(id));
            server.mine.showcase(info, id, p, ownedProps.getOrDefault(id, List.of()));
            JsonObject family = families().get(familyOf(id));   // the family the user is in, as the profile shows it
            if (family != null) info.add("family", familyView(family, id));
            profiles.add(String.valueOf(id), info);
        }
        JsonObject o = new JsonObject();
        o.add("profiles", profiles);
        return ok(o);
    }

    // ---- private messages

    private static String convKey(long owner, long peer) {
        return owner + ":" + peer;
    }

    private JsonObject receiver(JsonObject msg, long from, long target, int convType) {
        JsonObject r = new JsonObject();
        r.addProperty("content", Store.str(msg, "content") == null ? "" : Store.str(msg, "content"));
        r.addProperty("conversationType", convType);
        r.addProperty("from", from);
        long msgId = Store.num(msg, "msgId", 0);
        r.addProperty("msgId", msgId != 0 ? msgId : st.msgIds.incrementAndGet());
        r.addProperty("msgType", Store.num(msg, "msgType", 1));
        r.addProperty("target", target);
        long time = Store.num(msg, "sendTime", 0);
        r.addProperty("sendTime", time != 0 ? time : System.currentTimeMillis());
        if (msg.has("source")) r.add("source", msg.get("source").deepCopy());
        if (msg.has("ext")) r.addProperty("ext", Store.str(msg, "ext"));
        return r;
    }

    private Reply sendPrivate(Store.User me, JsonObject p, SocketSide ws) {
        JsonObject msg = Store.obj(p, "msg");
        long to = Store.num(msg, "to", 0);
        if (!st.users.containsKey(to)) return err(1006, "user " + to + " not found");
        if (st.blocked.getOrDefault(to, Set.of()).contains(me.id)) return err(1007, "you are blocked by this user");
        JsonObject r = receiver(msg, me.id, to, 1);
        st.messages.add(r);
        st.unread.merge(convKey(to, me.id), 1, Integer::sum);
        ws.push(to, 14, r.toString());
        JsonObject o = new JsonObject();
        o.add("msgId", r.get("msgId"));
        o.add("sendTime", r.get("sendTime"));
        return ok(o);
    }

    /** Op 50: a message to a family's group chat (the chat's id is the family's), from a member, pushed to the other
     *  members as a group message. */
    private Reply sendGroup(Store.User me, JsonObject p, SocketSide ws) {
        JsonObject msg = Store.obj(p, "msg");
        long group = Store.num(msg, "to", 0);
        if (families().get(group) == null) return err(1021, "family " + group + " not found");
        if (familyOf(me.id) != group) return err(1023, "not a member of the family");
        JsonObject r = receiver(msg, me.id, group, 2);
        for (JsonObject m : familyMembers().values()) {
            long member = Store.num(m, "userId", 0);
            if (Store.num(m, "familyId", 0) == group && member != me.id) ws.push(member, 14, r.toString());
        }
        JsonObject o = new JsonObject();
        o.add("msgId", r.get("msgId"));
        o.add("sendTime", r.get("sendTime"));
        return ok(o);
    }

    /** A family's group chat as the app reads a chat's contact (op 153): the family's id, name and avatar as its user. */
    private JsonObject groupContact(JsonObject family) {
        JsonObject user = Store.bean("BeanUserInfo");
        user.addProperty("id", Store.num(family, "id", 0));
        user.addProperty("nickname", Store.str(family, "name"));
        user.addProperty("avatar", Store.str(family, "avatar"));
        JsonObject o = generic.defaults(153, null);
        o.add("user", user);
        return o;
    }

    private boolean between(JsonObject m, long a, long b) {
        long from = Store.num(m, "from", 0), to = Store.num(m, "target", 0);
        return (from == a && to == b) || (from == b && to == a);
    }

    private Reply markRead(Store.User me, JsonObject p, SocketSide ws) {
        long target = Store.num(p, "targetId", 0);
        st.unread.remove(convKey(me.id, target));
        JsonObject content = new JsonObject();
        content.addProperty("timestamp", System.currentTimeMillis());
        ws.push(target, 14, frame(Store.num(p, "type", 1), me.id, st.msgIds.incrementAndGet(), 504, target, content.toString()).toString());
        return ok(null);
    }

    private Reply recall(Store.User me, long to, long msgId, SocketSide ws) {
        JsonObject found = null;
        for (JsonObject m : st.messages) {
            if (Store.num(m, "msgId", 0) == msgId && Store.num(m, "from", 0) == me.id) found = m;
        }
        if (found == null) return err(1009, "message " + msgId + " not found");
        st.messages.remove(found);
        JsonObject content = new JsonObject();
        content.addProperty("msgId", msgId);
        ws.push(to, 14, frame(1, me.id, st.msgIds.incrementAndGet(), 503, to, content.toString()).toString());
        return ok(null);
    }

    private Reply deleteMessage(Store.User me, JsonObject p) {
        long msgId = Store.num(p, "msgId", 0);
        st.messages.removeIf(m -> Store.num(m, "msgId", 0) == msgId && between(m, me.id, Store.num(p, "to", 0)));
        return ok(null);
    }

    private Reply deleteConversation(Store.User me, JsonObject p) {
        st.unread.remove(convKey(me.id, Store.num(p, "receiver", 0)));
        return ok(null);
    }

    /** The last message per peer of the user, newest first. */
    private List<JsonObject> lastMessages(long me) {
        Map<Long, JsonObject> last = new LinkedHashMap<>();
        for (JsonObject m : st.messages) {
            long from = Store.num(m, "from", 0), to = Store.num(m, "target", 0);
            if (from == me) last.put(to, m);
            else if (to == me) last.put(from, m);
        }
        List<JsonObject> out = new ArrayList<>(last.values());
        out.sort(Comparator.comparingLong((JsonObject m) -> Store.num(m, "sendTime", 0)).reversed());
        return out;
    }

    private Reply conversations(Store.User me) {
        JsonArray items = new JsonArray();
        for (JsonObject m : lastMessages(me.id)) {
            long peer = Store.num(m, "from", 0) == me.id ? Store.num(m, "target", 0) : Store.num(m, "from", 0);
            long time = Store.num(m, "sendTime", 0);
            int badge = st.unread.getOrDefault(convKey(me.id, peer), 0);
            JsonObject c = new JsonObject();
            c.addProperty("targetId", peer);
            c.addProperty("type", 1);
            c.addProperty("updateTime", time);
            c.addProperty("badge", badge);
            c.addProperty("conversation_id", peer);
            c.addProperty("conversation_type", 1);
            c.addProperty("latest_read_time", badge == 0 ? time : 0);
            c.add("msg", m.deepCopy());
            items.add(c);
        }
        List<JsonElement> all = new ArrayList<>();
        items.forEach(all::add);
        return ok(Store.page(all, wholePage(all.size())));
    }

    private Reply conversationsV1(Store.User me, JsonObject p) {
        JsonArray out = new JsonArray();
        JsonObject page = conversations(me).data.getAsJsonObject();
        int pageNo = (int) Math.max(1, Store.num(p, "page", 1));
        int size = (int) Math.max(1, Store.num(p, "size", 30));
        JsonArray all = page.getAsJsonArray("items");
        for (int i = (pageNo - 1) * size; i < all.size() && i < pageNo * size; i++) out.add(all.get(i));
        return ok(out);
    }

    private Reply history(Store.User me, JsonObject p) {
        long target = Store.num(p, "targetId", 0);
        long start = Store.num(p, "startPos", 0), end = Store.num(p, "endPos", 0);
        int size = (int) Math.max(1, Store.num(p, "size", 20));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : st.messages) {
            long t = Store.num(m, "sendTime", 0);
            if (between(m, me.id, target) && t >= start && (end <= 0 || t <= end)) list.add(m.deepCopy());
        }
        if (list.size() > size) list = list.subList(0, size);
        return ok(Store.page(list, wholePage(list.size())));
    }

    /** Paging parameters that take a whole list as one page. */
    private static JsonObject wholePage(int size) {
        JsonObject o = new JsonObject();
        o.addProperty("size", Math.max(1, size));
        return o;
    }

    // ---- follows and blocks

    private List<Long> friends(long me) {
        List<Long> out = new ArrayList<>();
        for (long id : st.follows(me)) if (st.follows(id).contains(me)) out.add(id);
        return out;
    }

    private Reply contacts(Store.User me, JsonObject p, List<Long> ids) {
        List<JsonObject> items = new ArrayList<>();
        for (long id : ids) {
            JsonObject c = Store.bean("BeanHttpContact");
            c.add("user", st.userInfo(id));
            boolean follow = st.follows(me.id).contains(id), followMe = st.follows(id).contains(me.id);
            c.addProperty("follow", follow);
            c.addProperty("followMe", followMe);
            c.addProperty("isFriend", follow && followMe);
            items.add(c);
        }
        return ok(Store.page(items, p));
    }

    /** My requests inbox: the mic-seat applications (op 3031) to the rooms I own, oldest first. */
    private Reply requestList(Store.User me) {
        JsonArray items = new JsonArray();
        for (JsonObject a : st.generic("micApply").values()) {
            Store.Room r = st.rooms.get(Store.num(a, "roomId", 0));
            if (r == null || r.ownerId != me.id) continue;
            JsonObject item = new JsonObject();
            item.add("id", a.get("id"));
            item.addProperty("type", 1);
            item.add("user", st.userInfo(Store.num(a, "userId", 0)));
            item.addProperty("roomId", r.id);
            JsonObject room = new JsonObject();
            room.addProperty("roomId", r.id);
            for (String key : new String[]{"name", "cover", "account", "prettyAccount"}) room.addProperty(key, Objects.toString(Store.str(r.info, key), ""));
            item.add("roomExtInfo", room);
            item.add("createTime", a.get("createTime"));
            items.add(item);
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.addProperty("hasNext", false);
        o.addProperty("nextPos", 0);
        o.addProperty("total", items.size());
        return ok(o);
    }

    /** A CP invite from me to the target, kept (keyed by inviter) until the target answers it. */
    private Reply coupleInvite(Store.User me, long target) {
        if (!st.users.containsKey(target) || target == me.id) return err(1006, "user " + target + " not found");
        if (st.generic("couple").containsKey(me.id) || st.generic("couple").containsKey(target)) return err(1013, "already a couple");
        JsonObject inv = new JsonObject();
        inv.addProperty("to", target);
        st.generic("cpInvite").put(me.id, inv);
        JsonObject data = new JsonObject();
        data.addProperty("intimacy", 0);
        return ok(data);
    }

    /** Answers the target's pending CP invite to me; an accept makes both a couple. */
    private Reply coupleAnswer(Store.User me, long inviter, boolean accept) {
        JsonObject inv = st.generic("cpInvite").get(inviter);
        if (inv == null || inv.get("to").getAsLong() != me.id) return err(1014, "no invite to answer");
        st.generic("cpInvite").remove(inviter);
        if (accept) {
            long now = System.currentTimeMillis();
            for (long[] pair : new long[][]{{me.id, inviter}, {inviter, me.id}}) {
                JsonObject c = new JsonObject();
                c.addProperty("userId", pair[1]);
                c.addProperty("relationTime", now);
                st.generic("couple").put(pair[0], c);
            }
        }
        return ok(null);
    }

    private Reply follow(Store.User me, long userId, boolean on) {
        if (on) {
            if (!st.users.containsKey(userId)) return err(1006, "user " + userId + " not found");
            if (userId == me.id) return err(1011, "cannot follow yourself");
            st.follows(me.id).add(userId);
        } else {
            st.follows(me.id).remove(userId);
        }
        return ok(null);
    }

    private Reply block(Store.User me, JsonObject p) {
        long target = Store.num(p, "targetId", 0);
        if (Store.num(p, "targetType", 1) == 2) {
            if (!st.moments.containsKey(target)) return err(1017, "moment not found");
            Map<Long, Long> moments = st.blockedMoments.computeIfAbsent(me.id, k -> new LinkedHashMap<>());
            if (Store.bool(p, "isUnblock")) moments.remove(target);
            else moments.put(target, System.currentTimeMillis());
            return ok(null);
        }
        Set<Long> set = st.blocked.computeIfAbsent(me.id, k -> new LinkedHashSet<>());
        if (Store.bool(p, "isUnblock")) set.remove(target);
        else if (set.add(target)) blockTimes.put(me.id + ":" + target, System.currentTimeMillis());
        return ok(null);
    }

    /** When each block in st.blocked was made (ms), per "userId:targetId". */
    private final Map<String, Long> blockTimes = new HashMap<>();

    private Reply blockList(Store.User me, JsonObject p) {
        List<JsonObject> items = new ArrayList<>();
        for (long id : st.blocked.getOrDefault(me.id, Set.of())) {
            JsonObject b = Store.bean("BeanBlockUserItem");
            b.add("user", st.userInfo(id));
            b.addProperty("blockTime", blockTimes.getOrDefault(me.id + ":" + id, 0L));
            items.add(b);
        }
        return ok(Store.page(items, p));
    }

    // ---- voice rooms

    private JsonObject roomInfo(Store.Room r) {
        JsonObject o = r.info.deepCopy();
        o.add("owner", st.userInfo(r.ownerId));
        return o;
    }

    private Reply createRoom(Store.User me, JsonObject p) {
        for (Store.Room r : st.rooms.values()) if (r.ownerId == me.id && r.convType == 4) return ok(roomInfo(r));
        Store.Room r = new Store.Room();
        r.id = st.roomIds.incrementAndGet();
        r.ownerId = me.id;
        r.convType = 4;
        r.info = Store.bean("BeanVoiceChatInfo");
        r.info.addProperty("id", r.id);
        r.info.addProperty("createTime", System.currentTimeMillis());
        r.info.addProperty("creatorId", me.id);
        r.info.addProperty("ownerId", me.id);
        String name = Store.str(p, "name");
        r.info.addProperty("name", name == null || name.isEmpty() ? Store.str(me.info, "nickname") : name);
        r.info.addProperty("type", Store.num(p, "type", 1));
        r.info.addProperty("status", 1);
        r.info.addProperty("account", String.valueOf(r.id));
        st.rooms.put(r.id, r);
        return ok(roomInfo(r));
    }

    private Reply myRoom(long ownerId) {
        JsonObject o = new JsonObject();
        for (Store.Room r : st.rooms.values()) if (r.ownerId == ownerId && r.convType == 4) o.add("info", roomInfo(r));
        return ok(o);
    }

    /** The room fields op 3007 edits ("filed"): 9 is the entry password, kept apart from the room info. */
    private static final Map<Integer, String> ROOM_FIELDS = Map.of(
            1, "name", 4, "joinPerm", 5, "micPerm", 7, "announcement", 12, "micNum", 13, "chatPerm");

    /** The fields managers may edit too: mic and chat permission (DatingRoomInfoDialog shows their switches to roomRole
     *  100) and the announcement (DatingRoomDataDialog's edit button); name, cover, lock, password and mic count stay the
     *  owner's. */
    private static final Set<Integer> MANAGER_FIELDS = Set.of(5, 7, 13);

    private Reply updateRoom(Store.User me, JsonObject p) {
        Store.Room r = st.rooms.get(Store.num(p, "id", 0));
        if (r == null) return err(1012, "room not found");
        int field = (int) Store.num(p, "filed", 0);
        if (r.ownerId != me.id && !(MANAGER_FIELDS.contains(field) && manages(r, me))) return err(1013, "only the owner may edit this");
        String value = Store.str(p, "value");
        if (field == 9) {
            r.password = value;
            r.info.addProperty("joinPerm", 2);
            return ok(roomInfo(r));
        }
        String key = ROOM_FIELDS.get(field);
        if (key == null) return err(1008, "room field " + field + " is not served");
        if (key.equals("name") || key.equals("announcement")) r.info.addProperty(key, value == null ? "" : value);
        else r.info.addProperty(key, Store.num(p, "value", 0));
        return ok(roomInfo(r));
    }

    private Store.Room roomFor(JsonObject p, int convType, Store.User me) {
        long id = Store.num(p, "id", 0);
        Store.Room r = st.rooms.get(id);
        if (r == null && convType == 3 && id != 0) {
            // A family room exists as soon as its family does; it is made on first entry.
            r = new Store.Room();
            r.id = id;
            r.ownerId = me.id;
            r.convType = 3;
            r.info = Store.bean("BeanVoiceChatInfo");
            r.info.addProperty("id", id);
            r.info.addProperty("familyId", id);
            JsonObject family = st.generic("family").get(id);
            r.info.addProperty("name", family == null ? "" : Store.str(family, "name"));   // the room bears its family's name
            r.info.addProperty("ownerId", me.id);
            r.info.addProperty("status", 1);
            st.rooms.put(id, r);
        }
        return r;
    }

    private JsonArray micList(Store.Room r) {
        JsonArray list = new JsonArray();
        int micNum = (int) Store.num(r.info, "micNum", 12);
        for (int pos = 0; pos < micNum; pos++) {
            Long uid = r.mics.get(pos);
            JsonObject posInfo = Store.bean("BeanPosInfo");
            posInfo.addProperty("id", pos);
            posInfo.addProperty("roomId", r.id);
            posInfo.addProperty("status", r.mutedMics.contains(pos) ? 2 : uid == null ? 0 : 1);
            posInfo.addProperty("lock", r.lockedMics.contains(pos));
            posInfo.addProperty("userId", uid == null ? 0 : uid);
            JsonObject mic = new JsonObject();
            if (uid != null) mic.add("user", st.userInfo(uid));
            mic.add("posInfo", posInfo);
            mic.addProperty("hot", 0);
            list.add(mic);
        }
        return list;
    }

    private JsonObject agoraToken(Store.Room r, long userId) {
        JsonObject t = Store.bean("BeanAgoraToken");
        t.addProperty("channelName", "room" + r.id);
        t.addProperty("token", "stub-rtc-" + r.id + "-" + userId);
        t.addProperty("uid", userId);
        t.addProperty("useLegacyMode", false);
        return t;
    }

    private JsonObject joinReply(Store.Room r, Store.User me) {
        JsonObject o = new JsonObject();
        o.add("roomInfo", roomInfo(r));
        o.add("micList", micList(r));
        o.add("agoraToken", agoraToken(r, me.id));
        o.addProperty("role", r.ownerId == me.id ? 1000 : manages(r, me) ? 100 : 0);
        o.addProperty("officialAnnouncement", "");
        o.addProperty("micApplyNum", micApplies(r).size());
        o.addProperty("hasAppliedMic", micApplyOf(r, me.id) != null);
        return o;
    }

    /** Pushes a room event (msgType 70000, content {type, payload}) to every member of the room. */
    private void roomEvent(Store.Room r, long from, int type, JsonObject payload, SocketSide ws) {
        roomEvent(r, from, type, payload, null, ws);
    }

    /** The same, with the sender's ext (as room messages carry it). */
    private void roomEvent(Store.Room r, long from, int type, JsonObject payload, String ext, SocketSide ws) {
        roomEvent(st, r, from, type, payload, ext, ws);
    }

    /** Sends room event [type] from [from] to every member of [r], with the sender's [ext] unless it is null (for the op
     *  files and the operators' calls, which hold the store but not Ops). */
    static void roomEvent(Store st, Store.Room r, long from, int type, JsonObject payload, String ext, SocketSide ws) {
        roomEvent(st, r, r.members, from, type, payload, ext, ws);
    }

    /** Everyone in a room, whichever it is (a world lucky bag, a box about to open). */
    static List<Long> inAnyRoom(Store st) {
        List<Long> all = new ArrayList<>();
        for (Store.Room any : st.rooms.values()) all.addAll(any.members);
        return all;
    }

    /** The same, sent only to [to]. */
    static void roomEvent(Store st, Store.Room r, Collection<Long> to, long from, int type, JsonObject payload, String ext, SocketSide ws) {
        JsonObject m = roomEventFrame(r, from, st.msgIds.incrementAndGet(), type, payload);
        if (ext != null) m.addProperty("ext", ext);
        for (long uid : to) ws.push(uid, 14, m.toString());
    }

    /** A room event from [from] (msgType 70000, content {type, payload}), as the room's members receive it (not yet sent). */
    static JsonObject roomEventFrame(Store.Room r, long from, long msgId, int type, JsonObject payload) {
        JsonObject content = new JsonObject();
        content.addProperty("type", type);
        content.addProperty("payload", payload.toString());
        return roomFrame(r, from, msgId, 70000, content.toString());
    }

    /** A message from [from] to the room, as its members receive it (not yet sent). */
    static JsonObject roomFrame(Store.Room r, long from, long msgId, int msgType, String content) {
        return frame(r.convType, from, msgId, msgType, r.id, content);
    }

    /** A message (op 14's frame) from [from] to [target] in a conversation of [convType], sent now (not yet pushed). */
    static JsonObject frame(long convType, long from, long msgId, long msgType, long target, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("content", content);
        m.addProperty("conversationType", convType);
        m.addProperty("from", from);
        m.addProperty("msgId", msgId);
        m.addProperty("msgType", msgType);
        m.addProperty("target", target);
        m.addProperty("sendTime", System.currentTimeMillis());
        return m;
    }

    private Reply joinRoom(Store.User me, JsonObject p, int convType, SocketSide ws) {
        Store.Room r = roomFor(p, convType, me);
        if (r == null) return err(1012, "room " + Store.num(p, "id", 0) + " not found");
        if (r.banReason != null) return err(702, r.banReason);   // VoiceChatHelper.joinVoiceRoom opens the room-ban screen
        if (Store.num(r.info, "joinPerm", 0) == 2 && r.ownerId != me.id && r.password != null
                && !r.password.equals(Store.str(p, "pwd"))) return err(602, "wrong room password");
        if (r.banned.contains(me.id)) return err(1019, "you are banned from this room");
        if (RoomAdminOps.kickedOut(r, me.id)) return err(1019, "you were kicked out of this room for 24 hours");
        for (Store.Room other : st.rooms.values()) {
            if (other != r && other.members.remove(me.id)) other.mics.values().removeIf(v -> v == me.id);
        }
        boolean isNew = r.members.add(me.id);
        r.lastEntry = System.nanoTime();
        visited(me.id).add(r.id);
        if (isNew) {
            JsonObject payload = new JsonObject();
            payload.addProperty("userId", me.id);
            roomEvent(r, me.id, 70000, payload, joinerExt(me), ws);
        }
        return ok(joinReply(r, me));
    }

    /** The joiner as a room join message carries it: name, avatar and gender, and the entry effect worn (item.join, its
     *  catalogue id). */
    private String joinerExt(Store.User me) {
        JsonObject info = st.userInfo(me.id), o = new JsonObject(), item = new JsonObject();
        for (String key : new String[]{"nickname", "avatar"}) o.addProperty(key, Objects.toString(Store.str(info, key), ""));
        o.addProperty("gender", Store.num(info, "gender", 0));
        for (JsonObject prop : ownedProps.getOrDefault(me.id, List.of())) {
            if (Store.num(prop, "type", 0) != JOIN_TYPE || !Store.bool(prop, "inUse")) continue;
            JsonObject join = new JsonObject();
            join.addProperty("id", Store.num(prop, "itemId", 0));
            join.addProperty("expired", Store.num(prop, "expireAt", 0));
            item.add("join", join);
        }
        o.add("item", item);
        return o.toString();
    }

    private final Map<Long, Set<Long>> visits = new HashMap<>();

    private Set<Long> visited(long userId) {
        return visits.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    private Reply leaveRoom(Store.User me, long roomId, SocketSide ws) {
        Store.Room r = st.rooms.get(roomId);
        if (r == null) return err(1012, "room " + roomId + " not found");
        if (r.members.contains(me.id)) {
            JsonObject payload = new JsonObject();
            payload.addProperty("userId", me.id);
            roomEvent(r, me.id, 70030, payload, ws);
        }
        r.members.remove(me.id);
        r.mics.values().removeIf(v -> v == me.id);
        return ok(null);
    }

    private Reply kick(Store.User me, JsonObject p, SocketSide ws) {
        Store.Room r = st.rooms.get(Store.num(p, "roomId", 0));
        if (r == null) return err(1012, "room not found");
        if (!manages(r, me)) return err(1013, "only the owner or a manager may kick");
        long uid = Store.num(p, "userId", 0);
        RoomAdminOps.kicked(r, uid, me.id, Store.bool(p, "block"));
        if (Store.bool(p, "block")) r.banned.add(uid);
        return r.members.contains(uid) ? leaveRoom(st.users.get(uid), r.id, ws) : ok(null);
    }

    // ---- room managers (roomRole 100, Room.managers)

    /** Whether [u] may moderate room [r]: its owner (roomRole 1000) or one of its managers (100), as
     *  VoiceChatUtils.isManagerRole has it. */
    static boolean manages(Store.Room r, Store.User u) {
        return r.ownerId == u.id || r.managers.contains(u.id);
    }

    /** Op 3051 (DatingRoomManagerListDialog, the owner's profile card; only the owner is shown either): op 0 makes the
     *  user whose account is given a manager, op 2 unmakes them; the room hears AddManager 71200 / RemoveManager 71201
     *  from that user, with their name in ext (MOVoiceRoomReceiver reads msg.from and ext). */
    private Reply roomManagerOperate(Store.User me, JsonObject p, SocketSide ws) {
        Store.Room r = st.rooms.get(Store.num(p, "roomId", 0));
        if (r == null) return err(1012, "room not found");
        if (r.ownerId != me.id) return err(1013, "only the owner may name managers");
        String account = Store.str(p, "account");
        Store.User u = st.users.values().stream().filter(x -> Objects.equals(Store.str(x.info, "account"), account)).findFirst().orElse(null);
        if (u == null) return err(1006, "user " + account + " not found");
        int op = (int) Store.num(p, "op", 0);
        if (op != 0 && op != 2) return err(1001, "unknown manager op " + op);
        if (op == 0 ? !r.managers.add(u.id) : !r.managers.remove(u.id)) return ok(null);
        roomEvent(r, u.id, op == 0 ? 71200 : 71201, new JsonObject(), joinerExt(u), ws);
        return ok(null);
    }

    /** Op 3050 (VoiceRoomManagerListReply): the room's managers as {user}, oldest first. */
    private Reply roomManagerList(JsonObject p) {
        Store.Room r = st.rooms.get(Store.num(p, "roomId", 0));
        if (r == null) return err(1012, "room not found");
        JsonArray items = new JsonArray();
        for (long uid : r.managers) {
            JsonObject item = new JsonObject();
            item.add("user", st.userInfo(uid));
            items.add(item);
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        return ok(o);
    }

    /** Op 3015 (VoiceRoomExtraUserInfoReply) on user [id] in the room: isManager from the store, the rest as the
     *  default reply has it. */
    private Reply extraUserInfo(JsonObject p) {
        Store.Room r = st.rooms.get(Store.num(p, "roomId", 0));
        if (r == null) return err(1012, "room not found");
        JsonObject o = generic.defaults(3015, p);
        o.addProperty("isManager", r.managers.contains(Store.num(p, "id", 0)));
        return ok(o);
    }

    /** Search (op 258): type 1 rooms whose name or id holds the keyword, type 2 users by nickname or id, type 3 families
     *  by name or account (SimpleFamily, with the family's level and prestige). */
    private Reply search(JsonObject p) {
        String kw = String.valueOf(Store.str(p, "keyword")).toLowerCase();
        long type = Store.num(p, "type", 1);
        JsonArray rooms = new JsonArray(), users = new JsonArray(), family = new JsonArray();
        if (type == 1) for (Store.Room r : st.rooms.values()) {
            if (r.convType == 4 && (String.valueOf(Store.str(r.info, "name")).toLowerCase().contains(kw) || String.valueOf(r.id).equals(kw))) rooms.add(countryRoom(r));
        }
        if (type == 2) for (long uid : st.users.keySet()) {
            JsonObject u = st.userInfo(uid);
            if (String.valueOf(Store.str(u, "nickname")).toLowerCase().contains(kw) || String.valueOf(uid).equals(kw)) users.add(u);
        }
        if (type == 3) for (JsonObject f : families().values()) {
            if (!String.valueOf(Store.str(f, "name")).toLowerCase().contains(kw) && !String.valueOf(Store.str(f, "account")).equals(kw)) continue;
            JsonObject item = new JsonObject(), level = new JsonObject(), reached = familyLevel(Store.num(f, "exp", 0));
            item.addProperty("familyId", Store.num(f, "id", 0));
            item.add("account", f.get("account"));
            item.add("name", f.get("name"));
            item.add("icon", f.get("avatar"));
            item.add("memberNum", familyView(f, 0).get("memberNum"));
            level.add("level", reached.get("level"));
            level.add("prestige", reached.get("exp"));
            level.add("nextLevelPrestige", reached.get("nextLevelExp"));
            item.add("level", level);
            family.add(item);
        }
        JsonObject o = new JsonObject();
        o.add("rooms", rooms);
        o.add("users", users);
        o.add("family", family);
        o.add("gameTable", new JsonArray());
        return ok(o);
    }

    // ---- lucky bags (ops 3300-3303): type 1 is a room bag, type 2 a world bag (LuckyBagEditFragment); coins in
    // hundredths, as the app sends and shows them

    static final long BAG_LIFETIME_MS = 10 * 60_000;

    private Map<Long, JsonObject> luckyBags() {
        return st.generic("luckyBag");
    }

    /** Op 3300: the sender pays the bag into room [targetId], whose members are told (SendLuckyBag, msgType 700); a
     *  world bag also floats over every room (room event 75041). */
    private Reply createLuckyBag(Store.User me, JsonObject p, SocketSide ws) {
        Store.Room r = st.rooms.get(Store.num(p, "targetId", 0));
        if (r == null) return err(1012, "room not found");
        long coin = Store.num(p, "coinNum", 0);
        if (me.coins < coin) return err(NOT_ENOUGH_COIN, "not enough coins");
        me.coins -= coin;
        long now = System.currentTimeMillis(), id = st.ids.incrementAndGet();
        JsonObject bag = new JsonObject();
        bag.addProperty("id", id);
        bag.addProperty("type", Store.num(p, "type", 1));
        bag.addProperty("userId", me.id);
        bag.addProperty("targetId", r.id);
        bag.addProperty("totalCoinNum", coin);
        bag.addProperty("totalNum", Store.num(p, "num", 0));
        bag.addProperty("createTime", now);
        bag.addProperty("expireTime", now + BAG_LIFETIME_MS);
        bag.add("receivers", new JsonArray());
        luckyBags().put(id, bag);
        bagMessage(r, me, 700, bag, coin, ws);
        if (Store.num(bag, "type", 1) == 2) {
            roomEvent(st, r, inAnyRoom(st), me.id, 75041, voiceLuckyBag(bag, coin), joinerExt(me), ws);
        }
        return ok(new JsonObject());
    }

    /** The bag as room messages carry it (BeanVoiceLuckyBag), with [coin] as its coinNum. */
    private JsonObject voiceLuckyBag(JsonObject bag, long coin) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "type", "expireTime"}) o.add(key, bag.get(key));
        o.add("roomId", bag.get("targetId"));
        o.add("senderId", bag.get("userId"));
        o.addProperty("coinNum", coin);
        o.addProperty("senderNickname", Objects.toString(Store.str(st.userInfo(Store.num(bag, "userId", 0)), "nickname"), ""));
        return o;
    }

    /** Tells room [r] about the bag from [me] (msgType 700 sent, 701 taken), with [coin] the bag or the share taken. */
    private void bagMessage(Store.Room r, Store.User me, int msgType, JsonObject bag, long coin, SocketSide ws) {
        JsonObject m = roomFrame(r, me.id, st.msgIds.incrementAndGet(), msgType, voiceLuckyBag(bag, coin).toString());
        m.addProperty("ext", joinerExt(me));
        r.history.add(m);
        for (long uid : r.members) ws.push(uid, 14, m.toString());
    }

    /** What the bag holds: {coins left, shares left}. */
    private static long[] bagLeft(JsonObject bag) {
        JsonArray got = bag.getAsJsonArray("receivers");
        long coin = Store.num(bag, "totalCoinNum", 0);
        for (JsonElement e : got) coin -= Store.num(e.getAsJsonObject(), "coin", 0);
        return new long[]{coin, Store.num(bag, "totalNum", 0) - got.size()};
    }

    /** What taking the bag gives [userId] now (LuckyBagMeReceiveView): 1 a share, 2 taken before, 4 expired, 3 none left. */
    private static int bagStatus(JsonObject bag, long userId) {
        for (JsonElement e : bag.getAsJsonArray("receivers")) if (Store.num(e.getAsJsonObject(), "userId", 0) == userId) return 2;
        if (Store.num(bag, "expireTime", 0) < System.currentTimeMillis()) return 4;
        return bagLeft(bag)[1] <= 0 ? 3 : 1;
    }

    /** Op 3302: an even share of what is left, once per user, paid to the taker and told to the room (701). */
    private Reply receiveLuckyBag(Store.User me, JsonObject p, SocketSide ws) {
        JsonObject bag = luckyBags().get(Store.num(p, "id", 0));
        if (bag == null) return err(GenericOps.NOT_FOUND, "lucky bag not found");
        int status = bagStatus(bag, me.id);
        long[] left = bagLeft(bag);
        long share = status != 1 ? 0 : left[1] == 1 ? left[0] : left[0] / left[1];
        if (status == 1) {
            JsonObject r = new JsonObject();
            r.addProperty("userId", me.id);
            r.addProperty("coin", share);
            r.addProperty("time", System.currentTimeMillis());
            bag.getAsJsonArray("receivers").add(r);
            me.coins += share;
            Store.Room room = st.rooms.get(Store.num(bag, "targetId", 0));
            if (room != null) bagMessage(room, me, 701, bag, share, ws);
        }
        JsonObject o = generic.defaults(3302, p);
        o.addProperty("receivedCoinNum", share);
        o.addProperty("status", status);
        o.add("sender", st.userInfo(Store.num(bag, "userId", 0)));
        return ok(o);
    }

    /** Op 3301: the bag (LuckyBag) with what is left, who took what, and the caller's own share. */
    private Reply luckyBagDetail(Store.User me, JsonObject p) {
        JsonObject bag = luckyBags().get(Store.num(p, "id", 0));
        if (bag == null) return err(GenericOps.NOT_FOUND, "lucky bag not found");
        JsonObject o = generic.defaults(3301, p), b = o.getAsJsonObject("bag");
        for (String key : new String[]{"id", "type", "userId", "targetId", "totalCoinNum", "totalNum", "expireTime", "createTime"}) b.add(key, bag.get(key));
        long[] left = bagLeft(bag);
        b.addProperty("leftCoinNum", left[0]);
        b.addProperty("leftNum", left[1]);
        b.add("sender", st.userInfo(Store.num(bag, "userId", 0)));
        JsonArray receivers = new JsonArray();
        for (JsonElement e : bag.getAsJsonArray("receivers")) {
            JsonObject got = e.getAsJsonObject(), r = new JsonObject();
            r.add("coinNum", got.get("coin"));
            r.add("receiveTime", got.get("time"));
            r.add("user", st.userInfo(Store.num(got, "userId", 0)));
            receivers.add(r);
            if (Store.num(got, "userId", 0) == me.id) o.add("receivedCoinNum", got.get("coin"));
        }
        o.add("receivers", receivers);
        return ok(o);
    }

    /** Op 3303: the room's bags that the caller can still take, oldest first. */
    private Reply unreceivedLuckyBags(Store.User me, JsonObject p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject bag : luckyBags().values()) {
            if (Store.num(bag, "targetId", 0) == Store.num(p, "roomId", 0) && bagStatus(bag, me.id) == 1) list.add(bag.deepCopy());
        }
        return ok(Store.page(list, wholePage(list.size())));
    }

    private Reply micUp(Store.User me, JsonObject p, SocketSide ws) {
        Store.Room r = st.rooms.get(Store.num(p, "roomId", 0));
        if (r == null) return err(1012, "room not found");
        if (!r.members.contains(me.id)) return err(1014, "join the room first");
        int micNum = (int) Store.num(r.info, "micNum", 12);
        int pos = p.has("pos") ? (int) Store.num(p, "pos", -1) : -1;
        if (pos < 0) {
            for (int i = 1; i < micNum && pos < 0; i++) if (!r.mics.containsKey(i) && !r.lockedMics.contains(i)) pos = i;
        }
        if (pos < 0 || pos >= micNum) return err(1015, "no free mic");
        if (r.lockedMics.contains(pos)) return err(1017, "mic " + pos + " is locked");
        Long holder = r.mics.get(pos);
        if (holder != null && holder != me.id) return err(1016, "mic " + pos + " is taken");
        r.mics.values().removeIf(v -> v == me.id);
        r.mics.put(pos, me.id);
        JsonObject payload = new JsonObject();
        payload.addProperty("micId", pos);
        payload.addProperty("hot", 0);
        roomEvent(r, me.id, 70200, payload, joinerExt(me), ws);
        return ok(null);
    }

    private Reply micDown(Store.User me, JsonObject p, SocketSide ws) {
        Store.Room r = st.rooms.get(Store.num(p, "roomId", 0));
        if (r == null) return err(1012, "room not found");
        long userId = Store.num(p, "userId", me.id);
        if (userId == 0) userId = me.id;
        if (userId != me.id && !manages(r, me)) return err(1013, "only the owner or a manager may take others off the mic");
        Integer pos = null;
        for (Map.Entry<Integer, Long> e : r.mics.entrySet()) if (e.getValue() == userId) pos = e.getKey();
        if (pos != null) {
            r.mics.remove(pos);
            JsonObject payload = new JsonObject();
            payload.addProperty("micId", pos);
            roomEvent(r, userId, 70210, payload, ws);
        }
        return ok(joinReply(r, me));
    }

    /** Op 3024 locks a seat, 3025 unlocks it (the owner or a manager); members hear msgType 70000 type 70400 / 70410. */
    private Reply micLock(Store.User me, JsonObject p, boolean lock, SocketSide ws) {
        Store.Room r = st.rooms.get(Store.num(p, "roomId", 0));
        if (r == null) return err(1012, "room not found");
        if (!manages(r, me)) return err(1013, "only the owner or a manager may lock a mic");
        int pos = (int) Store.num(p, "pos", -1);
        if (pos < 0 || pos >= Store.num(r.info, "micNum", 12)) return err(1015, "no mic " + pos);
        if (lock ? !r.lockedMics.add(pos) : !r.lockedMics.remove(pos)) return ok(null);
        JsonObject payload = new JsonObject();
        payload.addProperty("micId", pos);
        roomEvent(r, me.id, lock ? 70400 : 70410, payload, ws);
        return ok(null);
    }

    /** Op 3022 mutes a seat, 3023 unmutes it (the owner or a manager, or the user on it); members hear 70300 / 70310. */
    private Reply micMute(Store.User me, JsonObject p, boolean mute, SocketSide ws) {
        Store.Room r = st.rooms.get(Store.num(p, "roomId", 0));
        if (r == null) return err(1012, "room not found");
        int pos = (int) Store.num(p, "pos", -1);
        Long holder = r.mics.get(pos);
        if (!manages(r, me) && (holder == null || holder != me.id)) return err(1013, "only the owner, a manager or the user on the mic may mute it");
        if (pos < 0 || pos >= Store.num(r.info, "micNum", 12)) return err(1015, "no mic " + pos);
        if (mute ? r.mutedMics.add(pos) : r.mutedMics.remove(pos)) {
            JsonObject payload = new JsonObject();
            payload.addProperty("micId", pos);
            roomEvent(r, me.id, mute ? 70300 : 70310, payload, ws);
        }
        return ok(joinReply(r, me));
    }

    /** Op 3026 moves me from my seat pos to the free, unlocked seat targetPos (its mute goes along, as the app's
     *  receiverMicPosMove copies the seat); members hear 70600 {oldMicId, newMicId}. */
    private Reply micMove(Store.User me, JsonObject p, SocketSide ws) {
        Store.Room r = st.rooms.get(Store.num(p, "roomId", 0));
        if (r == null) return err(1012, "room not found");
        int pos = (int) Store.num(p, "pos", -1), target = (int) Store.num(p, "targetPos", -1);
        Long holder = r.mics.get(pos), taker = r.mics.get(target);
        if (holder == null || holder != me.id) return err(1015, "you are not on mic " + pos);
        if (target < 0 || target >= Store.num(r.info, "micNum", 12)) return err(1015, "no mic " + target);
        if (r.lockedMics.contains(target)) return err(1017, "mic " + target + " is locked");
        if (taker != null && taker != me.id) return err(1016, "mic " + target + " is taken");
        r.mics.remove(pos);
        r.mics.put(target, me.id);
        if (r.mutedMics.remove(pos)) r.mutedMics.add(target); else r.mutedMics.remove(target);
        JsonObject payload = new JsonObject();
        payload.addProperty("oldMicId", pos);
        payload.addProperty("newMicId", target);
        roomEvent(r, me.id, 70600, payload, ws);
        return ok(joinReply(r, me));
    }

    /** Op 3028: the owner or a manager invites a member to a seat (pos 0: any free seat); only the invitee hears 70500
     *  {micId} and the invite waits for op 3029. */
    private Reply micInvite(Store.User me, JsonObject p, SocketSide ws) {
        Store.Room r = st.rooms.get(Store.num(p, "roomId", 0));
        if (r == null) return err(1012, "room not found");
        if (!manages(r, me)) return err(1013, "only the owner or a manager may invite to the mic");
        long uid = Store.num(p, "userId", 0);
        if (!r.members.contains(uid)) return err(1014, "user " + uid + " is not in the room");
        int pos = (int) Store.num(p, "pos", 0);
        if (pos < 0 || pos >= Store.num(r.info, "micNum", 12)) return err(1015, "no mic " + pos);
        JsonObject inv = new JsonObject();
        inv.addProperty("roomId", r.id);
        inv.addProperty("pos", pos);
        inv.addProperty("from", me.id);
        st.generic("micInvite").put(uid, inv);
        JsonObject payload = new JsonObject();
        payload.addProperty("micId", pos);
        ws.push(uid, 14, roomEventFrame(r, me.id, st.msgIds.incrementAndGet(), 70500, payload).toString());
        return ok(null);
    }

    /** Op 3029 answers my invite: accepted, I go up on its seat (as op 3020); rejected, the inviter hears 70230
     *  {micId} with my name in ext ("%1$s declined your mic invitation"). */
    private Reply micAccept(Store.User me, JsonObject p, SocketSide ws) {
        Store.Room r = st.rooms.get(Store.num(p, "roomId", 0));
        if (r == null) return err(1012, "room not found");
        JsonObject inv = st.generic("micInvite").get(me.id);
        if (inv == null || Store.num(inv, "roomId", 0) != r.id) return err(1014, "no mic invite to answer");
        int pos = (int) Store.num(inv, "pos", 0);
        if (Store.bool(p, "reject")) {
            st.generic("micInvite").remove(me.id);
            JsonObject payload = new JsonObject();
            payload.addProperty("micId", pos);
            JsonObject m = roomEventFrame(r, me.id, st.msgIds.incrementAndGet(), 70230, payload);
            m.addProperty("ext", joinerExt(me));
            ws.push(Store.num(inv, "from", 0), 14, m.toString());
            return ok(null);
        }
        JsonObject up = new JsonObject();
        up.addProperty("roomId", r.id);
        if (pos > 0) up.addProperty("pos", pos);
        Reply reply = micUp(me, up, ws);
        if (reply.code == OK) st.generic("micInvite").remove(me.id);
        return reply;
    }

    /** The mic-seat applications to a room, oldest first (kept in the micApply store, which op 7303 also reads). */
    private List<JsonObject> micApplies(Store.Room r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : st.generic("micApply").values()) if (Store.num(a, "roomId", 0) == r.id) list.add(a);
        return list;
    }

    /** [userId]'s application to room [r], or null. */
    private JsonObject micApplyOf(Store.Room r, long userId) {
        return micApplies(r).stream().filter(a -> Store.num(a, "userId", 0) == userId).findFirst().orElse(null);
    }

    /** Op 3030: the room's applications as {user, applyTime}, oldest first. */
    private Reply micApplyList(JsonObject p) {
        Store.Room r = st.rooms.get(Store.num(p, "roomId", 0));
        if (r == null) return err(1012, "room not found");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject a : micApplies(r)) {
            JsonObject item = new JsonObject();
            item.add("user", st.userInfo(Store.num(a, "userId", 0)));
            item.add("applyTime", a.get("createTime"));
            items.add(item);
        }
        return ok(Store.page(items, p));
    }

    /** Op 3031: I apply for a seat (once per room); members hear 70240 {applyNum, op 0, userId}. */
    private Reply micApply(Store.User me, JsonObject p, SocketSide ws) {
        Store.Room r = st.rooms.get(Store.num(p, "roomId", 0));
        if (r == null) return err(1012, "room not found");
        if (micApplyOf(r, me.id) != null) return ok(null);
        JsonObject a = new JsonObject();
        long id = st.ids.incrementAndGet();
        a.addProperty("id", id);
        a.addProperty("roomId", r.id);
        a.addProperty("userId", me.id);
        a.addProperty("createTime", System.currentTimeMillis());
        st.generic("micApply").put(id, a);
        roomEvent(r, me.id, 70240, micApplyChange(r, 0, me.id), ws);
        return ok(null);
    }

    /** Op 3032 (and 7304, from the requests inbox) answers userId's application: op 1 agree (the owner or a manager, as
     *  ApplyUpMicDialog.isManagerRole; the applicant goes up as op 3020), 2 reject (the same), 3 cancel (the applicant);
     *  members hear 70241 {applyNum, op, userId}; 600: no such application. */
    private Reply micApplyOperate(Store.User me, JsonObject p, SocketSide ws) {
        Store.Room r = st.rooms.get(Store.num(p, "roomId", 0));
        if (r == null) return err(1012, "room not found");
        int op = (int) Store.num(p, "op", 0);
        long uid = Store.num(p, "userId", 0);
        if (op == 3 ? uid != me.id : !manages(r, me)) return err(1013, "only the owner, a manager or the applicant may answer it");
        JsonObject a = micApplyOf(r, uid);
        if (a == null) return err(600, "no mic application from " + uid);
        if (op == 1) {
            JsonObject up = new JsonObject();
            up.addProperty("roomId", r.id);
            Reply reply = micUp(st.users.get(uid), up, ws);
            if (reply.code != OK) return reply;
        }
        st.generic("micApply").remove(Store.num(a, "id", 0));
        roomEvent(r, me.id, 70241, micApplyChange(r, op, uid), joinerExt(me), ws);
        return ok(null);
    }

    /** A BeanRecMicApplyChange payload: the room's waiting applications, the operation and the applicant. */
    private JsonObject micApplyChange(Store.Room r, int op, long userId) {
        JsonObject o = new JsonObject();
        o.addProperty("applyNum", micApplies(r).size());
        o.addProperty("op", op);
        o.addProperty("userId", userId);
        return o;
    }

    private Reply roomMessage(Store.User me, JsonObject p, SocketSide ws) {
        JsonObject msg = Store.obj(p, "msg");
        Store.Room r = st.rooms.get(Store.num(msg, "to", 0));
        if (r == null) return err(1012, "room not found");
        if (!r.members.contains(me.id)) return err(1014, "join the room first");
        JsonObject m = receiver(msg, me.id, r.id, r.convType);
        r.history.add(m);
        for (long uid : r.members) if (uid != me.id) ws.push(uid, 14, m.toString());
        return ok(null);
    }

    private Reply roomHistory(JsonObject p) {
        Store.Room r = st.rooms.get(Store.num(p, "roomId", 0));
        List<JsonObject> list = r == null ? List.of() : r.history;
        return ok(Store.page(list, wholePage(list.size())));
    }

    private Reply roomPage(Store.User me, JsonObject p) {
        Store.Room r = st.rooms.get(Store.num(p, "roomId", 0));
        if (r == null) return err(1012, "room not found");
        JsonObject o = generic.defaults(3053, null);
        o.addProperty("totalHeat", Store.num(r.info, "hot", 0));
        o.addProperty("follower", r.followers.size());
        o.addProperty("followed", r.followers.contains(me.id));
        return ok(o);
    }

    private Reply roomOnline(JsonObject p) {
        Store.Room r = st.rooms.get(Store.num(p, "roomId", 0));
        if (r == null) return err(1012, "room not found");
        JsonArray users = new JsonArray();
        for (long uid : r.members) users.add(st.userInfo(uid));
        JsonObject o = new JsonObject();
        o.add("users", users);
        o.add("vips", new JsonArray());
        return ok(o);
    }

    private Reply micListPage(JsonObject p) {
        Store.Room r = st.rooms.get(Store.num(p, "roomId", 0));
        if (r == null) return err(1012, "room not found");
        List<JsonElement> list = new ArrayList<>();
        micList(r).forEach(list::add);
        return ok(Store.page(list, wholePage(list.size())));
    }

    private Reply roomToken(Store.User me, long roomId) {
        Store.Room r = st.rooms.get(roomId);
        if (r == null) return err(1012, "room not found");
        return ok(agoraToken(r, me.id));
    }

    private Reply followRoom(Store.User me, JsonObject p) {
        Store.Room r = st.rooms.get(Store.num(p, "roomId", 0));
        if (r == null) return err(1012, "room not found");
        if (Store.bool(p, "unfollow")) r.followers.remove(me.id);
        else r.followers.add(me.id);
        return roomList(me, 3061, new JsonObject());
    }

    private JsonObject countryRoom(Store.Room r) {
        JsonObject o = Store.bean("CountryRoom");
        for (String key : new String[]{"id", "type", "name", "cover", "hot", "introduction", "account", "prettyAccount"}) {
            if (r.info.has(key) && !r.info.get(key).isJsonNull()) o.add(key, r.info.get(key).deepCopy());
        }
        String country = Store.str(st.userInfo(r.ownerId), "countryCode");
        o.addProperty("countryCode", country == null ? "" : country);
        o.addProperty("onlineNum", r.members.size());
        return o;
    }

    private Reply roomList(Store.User me, int op, JsonObject p) {
        List<JsonObject> rooms = new ArrayList<>();
        String country = Store.str(p, "countryCode");
        long familyId = Store.num(p, "familyId", 0);
        List<Store.Room> all = new ArrayList<>(st.rooms.values());
        if (op == 3062) all.sort(Comparator.comparingLong(r -> -r.lastEntry));   // hot: the rooms entered last first
        for (Store.Room r : all) {
            if (op == 3061 && !r.followers.contains(me.id)) continue;
            if (op == 3060 && !visited(me.id).contains(r.id)) continue;
            if (op == 3719 && (r.convType != 3 || (familyId != 0 && Store.num(r.info, "familyId", 0) != familyId))) continue;
            if (op != 3719 && r.convType != 4) continue;
            JsonObject cr = countryRoom(r);
            if ((op == 3063 || op == 7431) && country != null && !country.isEmpty() && !country.equals(Store.str(cr, "countryCode"))) continue;
            rooms.add(cr);
        }
        if (op == 7431) {   // the country list pages by page number, from 1
            p = p.deepCopy();
            p.addProperty("pos", Math.max(0, Store.num(p, "pos", 1) - 1) * Store.num(p, "size", 20));
        }
        JsonObject page = Store.page(rooms, p);
        JsonObject o = new JsonObject();
        o.addProperty("nextPos", page.get("nextPos").getAsLong());
        o.addProperty("hasNext", page.get("hasNext").getAsBoolean());
        o.add("roomList", page.get("items"));
        o.add("items", page.get("items"));
        o.add("list", page.get("items"));
        o.addProperty("total", rooms.size());
        o.add("firstRoomTop", new JsonArray());
        return ok(o);
    }

    // ---- moments

    private JsonObject momentView(Store.Moment m, long viewer) {
        JsonObject o = m.bean.deepCopy();
        o.add("owner", st.userInfo(Store.num(m.bean, "userId", 0)));
        o.addProperty("praiseNum", m.likes.size());
        o.addProperty("commentNum", m.comments.size());
        o.addProperty("praised", m.likes.containsKey(viewer));
        return o;
    }

    private Reply postMoment(Store.User me, JsonObject p) {
        Store.Moment m = new Store.Moment();
        m.bean = Store.merge(Store.bean("MomentBean"), p);
        m.bean.addProperty("id", st.ids.incrementAndGet());
        m.bean.addProperty("userId", me.id);
        m.bean.addProperty("createTime", System.currentTimeMillis());
        st.moments.put(m.bean.get("id").getAsLong(), m);
        return ok(momentView(m, me.id));
    }

    private Reply deleteMoment(Store.User me, JsonObject p) {
        Store.Moment m = st.moments.get(Store.num(p, "momentId", 0));
        if (m == null) return err(1017, "moment not found");
        if (Store.num(m.bean, "userId", 0) != me.id) return err(1018, "only the author may delete the moment");
        st.moments.remove(Store.num(p, "momentId", 0));
        return ok(null);
    }

    private Reply momentList(Store.User me, int op, JsonObject p) {
        long target = Store.num(p, op == 155 ? "userId" : "targetId", 0);
        if (op == 1012 && target == 0) target = me.id;
        Set<Long> follows = st.follows(me.id);
        List<JsonObject> list = new ArrayList<>();
        for (Store.Moment m : st.moments.values()) {
            long author = Store.num(m.bean, "userId", 0);
            if ((op == 1012 || op == 155) && author != target) continue;
            if (op == 1011 && !follows.contains(author)) continue;
            if (st.blockedMoments.getOrDefault(me.id, Map.of()).containsKey(Store.num(m.bean, "id", 0))) continue;
            list.add(0, momentView(m, me.id));
        }
        return ok(Store.page(list, p));
    }

    private Reply momentDetail(Store.User me, JsonObject p) {
        Store.Moment m = st.moments.get(Store.num(p, "momentId", 0));
        if (m == null) return err(1017, "moment not found");
        JsonObject o = new JsonObject();
        o.add("moment", momentView(m, me.id));
        o.addProperty("followed", st.follows(me.id).contains(Store.num(m.bean, "userId", 0)));
        o.addProperty("blocked", st.blockedMoments.getOrDefault(me.id, Map.of()).containsKey(Store.num(m.bean, "id", 0)));
        return ok(o);
    }

    private Reply praise(Store.User me, JsonObject p, boolean on) {
        Store.Moment m = st.moments.get(Store.num(p, "momentId", 0));
        if (m == null) return err(1017, "moment not found");
        if (on) m.likes.putIfAbsent(me.id, System.currentTimeMillis());
        else m.likes.remove(me.id);
        return ok(null);
    }

    private Reply comment(Store.User me, JsonObject p) {
        Store.Moment m = st.moments.get(Store.num(p, "momentId", 0));
        if (m == null) return err(1017, "moment not found");
        JsonObject c = Store.merge(Store.bean("CommentItem"), p);
        c.addProperty("id", st.ids.incrementAndGet());
        c.addProperty("userId", me.id);
        c.addProperty("createTime", System.currentTimeMillis());
        c.add("owner", me.info.deepCopy());
        long targetUser = Store.num(p, "targetUserId", 0);
        if (targetUser != 0) c.add("targetUserInfo", st.userInfo(targetUser));
        m.comments.add(c);
        return ok(c.deepCopy());
    }

    private Reply deleteComment(Store.User me, JsonObject p) {
        Store.Moment m = st.moments.get(Store.num(p, "momentId", 0));
        if (m == null) return err(1017, "moment not found");
        long id = Store.num(p, "commentId", 0);
        m.comments.removeIf(c -> Store.num(c, "id", 0) == id && Store.num(c, "userId", 0) == me.id);
        return ok(null);
    }

    private Reply commentList(JsonObject p) {
        Store.Moment m = st.moments.get(Store.num(p, "momentId", 0));
        if (m == null) return err(1017, "moment not found");
        return ok(Store.page(m.comments, p));
    }

    /** Settings groups of ops 700..705: the group name, then the field each type number {t} names (index t + 1;
     * type 0 is none), from the app's Setting*Type enums and Bean*Setting fields. */
    private static final String[][] SETTING_FIELDS = {
            {"charge", null, "msgCoin", "recvVoice", "voiceCoin", "recvVideo", "videoCoin"},
            {"beauty", null, "beauty"},
            {"noble", null, "hideDistance", "hideVisit", "hideRank", "hideInFamily", "hideLiveRank", "hideGuardRank", "roomFollow"},
            {"privacy", null, "hideGuardAngel", "hideGuardUser", "hideWealth", "hideMedal", "hideGift", "hideDistance"},
            {"common", null, "cupid", "autoPlay", "showIntimacy", "showPoint"},
            {"nty", null, "newMsg", "topMsg", "msgDetail", "voice", "shake", "coin", "audioVideo"},
    };

    private Reply submitSetting(Store.User me, int op, JsonObject p) {
        String[] group = SETTING_FIELDS[op - 700];
        int t = (int) Store.num(p, "t", 0);
        if (t <= 0 || t + 1 >= group.length) return err(1001, "setting type " + t + " is not in " + group[0]);
        JsonObject mine = st.settings.computeIfAbsent(me.id, k -> new JsonObject());
        JsonObject values = Store.obj(mine, group[0]);
        mine.add(group[0], values);
        String field = group[t + 1];
        if (field.equals("beauty")) values.addProperty(field, Store.str(p, "value"));
        else if (field.endsWith("Coin")) values.addProperty(field, Store.num(p, "value", 0));
        else values.addProperty(field, Store.bool(p, "value"));
        return ok(null);
    }

    /** Op 706: the groups asked for ({privacy: true, ...}), each with every value set so far. */
    private Reply settings(Store.User me, JsonObject p) {
        JsonObject mine = st.settings.getOrDefault(me.id, new JsonObject());
        JsonObject o = new JsonObject();
        for (String[] group : SETTING_FIELDS) if (Store.bool(p, group[0])) o.add(group[0], Store.obj(mine, group[0]).deepCopy());
        if (o.has("beauty") && !o.getAsJsonObject("beauty").has("beauty")) o.getAsJsonObject("beauty").addProperty("beauty", "");
        return ok(o);
    }

    /** The photo album: 600 adds {src} at the end, 601 removes the photo at {position}, 603 moves {changeId} to
     * {position}, 604 pages a user's album as {list, num, hasNext, nextPos}. */
    private Reply album(Store.User me, int op, JsonObject p) {
        List<JsonObject> mine = st.albums.computeIfAbsent(me.id, k -> new ArrayList<>());
        switch (op) {
            case 600: {
                JsonObject photo = new JsonObject();
                photo.addProperty("id", st.ids.incrementAndGet());
                String src = Store.str(p, "src");
                if (src == null || src.isEmpty()) return err(1001, "src is required");
                photo.addProperty("src", src);
                photo.addProperty("isSelf", true);
                photo.addProperty("isAvatar", false);
                mine.add(photo);
                JsonObject o = new JsonObject();
                o.add("photo", photo.deepCopy());
                return ok(o);
            }
            case 601: {
                int pos = (int) Store.num(p, "position", -1);
                if (pos < 0 || pos >= mine.size()) return err(1027, "no photo at position " + pos);
                mine.remove(pos);
                return ok(null);
            }
            case 603: {
                long id = Store.num(p, "changeId", 0);
                JsonObject photo = mine.stream().filter(o -> Store.num(o, "id", 0) == id).findFirst().orElse(null);
                if (photo == null) return err(1027, "photo " + id + " not found");
                mine.remove(photo);
                mine.add((int) Math.max(0, Math.min(mine.size(), Store.num(p, "position", 0))), photo);
                return ok(null);
            }
            default: {
                List<JsonObject> photos = st.albums.getOrDefault(Store.num(p, "userId", me.id), List.of());
                JsonObject page = Store.page(photos, p);
                JsonObject o = new JsonObject();
                o.add("list", page.get("items"));
                o.addProperty("num", photos.size());
                o.add("hasNext", page.get("hasNext"));
                o.add("nextPos", page.get("nextPos"));
                return ok(o);
            }
        }
    }

    /** The viewer's blocked moments, newest block first, as {moment, blockTime}. */
    private Reply blockedMomentList(Store.User me, JsonObject p) {
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<Long, Long> e : st.blockedMoments.getOrDefault(me.id, Map.of()).entrySet()) {
            Store.Moment m = st.moments.get(e.getKey());
            if (m == null) continue;
            JsonObject o = new JsonObject();
            o.add("moment", momentView(m, me.id));
            o.addProperty("blockTime", e.getValue());
            list.add(0, o);
        }
        return ok(Store.page(list, p));
    }

    /** Moments of the members of a family (op 3718), newest first. */
    private Reply familyMoments(Store.User me, JsonObject p) {
        long familyId = Store.num(p, "familyId", 0);
        List<JsonObject> list = new ArrayList<>();
        for (Store.Moment m : st.moments.values()) {
            JsonObject member = st.generic("familyMember").get(Store.num(m.bean, "userId", 0));
            if (member != null && Store.num(member, "familyId", 0) == familyId) list.add(0, momentView(m, me.id));
        }
        return ok(Store.page(list, p));
    }

    /** Op 1015: how many likes and comments on my moments (op 1014's notices) came after I last opened them. */
    private Reply momentMark(Store.User me) {
        JsonObject seen = st.generic("noticesSeen").get(me.id);
        long since = seen == null ? 0 : Store.num(seen, "at", 0);
        int count = 0;
        for (JsonObject n : notices(me)) if (Store.num(n, "timestamp", 0) > since) count++;
        JsonObject o = new JsonObject();
        o.addProperty("hasUnread", count > 0);
        o.addProperty("count", count);
        o.addProperty("hasRedDot", false);
        return ok(o);
    }

    /** Op 1014: the notices, page by page; the first page marks them seen. */
    private Reply momentNotices(Store.User me, JsonObject p) {
        if (Store.num(p, "pos", 0) == 0) {
            JsonObject seen = new JsonObject();
            seen.addProperty("at", System.currentTimeMillis());
            st.generic("noticesSeen").put(me.id, seen);
        }
        return ok(Store.page(notices(me), p));
    }

    /** Others' likes (actionType 2) and comments (1) on the viewer's moments and replies to the viewer (3), newest first. */
    private List<JsonObject> notices(Store.User me) {
        List<JsonObject> list = new ArrayList<>();
        for (Store.Moment m : st.moments.values()) {
            boolean mine = Store.num(m.bean, "userId", 0) == me.id;
            if (mine) {
                m.likes.forEach((liker, time) -> { if (liker != me.id) list.add(notice(m, liker, 2, null, time)); });
            }
            for (JsonObject c : m.comments) {
                long from = Store.num(c, "userId", 0);
                if (from == me.id) continue;
                if (Store.num(c, "targetUserId", 0) == me.id) list.add(notice(m, from, 3, c, Store.num(c, "createTime", 0)));
                else if (mine) list.add(notice(m, from, 1, c, Store.num(c, "createTime", 0)));
            }
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> Store.num(o, "timestamp", 0)).reversed());
        return list;
    }

    private JsonObject notice(Store.Moment m, long actor, int type, JsonObject comment, long time) {
        JsonObject o = new JsonObject();
        o.add("moment", momentView(m, actor));
        o.add("actionUser", st.userInfo(actor));
        o.addProperty("actionType", type);
        if (comment != null) o.add("comment", comment.deepCopy());
        o.addProperty("timestamp", time);
        return o;
    }

    private Reply praisedUsers(JsonObject p) {
        Store.Moment m = st.moments.get(Store.num(p, "momentId", 0));
        if (m == null) return err(1017, "moment not found");
        List<JsonObject> list = new ArrayList<>();
        m.likes.forEach((id, time) -> {
            JsonObject o = new JsonObject();
            o.add("user", st.userInfo(id));
            o.addProperty("timestamp", time);
            list.add(o);
        });
        return ok(Store.page(list, p));
    }

    // ---- wallet

    private Reply wallet(Store.User me) {
        JsonObject o = Store.bean("BeanWallet");
        o.addProperty("coin", me.coins);
        o.addProperty("newPoint", String.valueOf(server.mine.points(me.id)));
        return ok(o);
    }

    private static JsonArray products() {
        JsonArray list = new JsonArray();
        long[][] table = {{1, 100, 99}, {2, 600, 499}, {3, 1300, 999}};
        for (long[] row : table) {
            JsonObject o = Store.bean("BeanCoinProduct");
            o.addProperty("productId", row[0]);
            o.addProperty("coin", row[1]);
            o.addProperty("price", row[2]);
            o.addProperty("iapProductId", "coins_" + row[1]);
            o.addProperty("gapProductId", "coins_" + row[1]);
            o.addProperty("clientType", 1);
            list.add(o);
        }
        return list;
    }

    private Reply rechargeInfo(Store.User me) {
        JsonObject o = new JsonObject();
        o.addProperty("coin", me.coins);
        o.add("products", products());
        o.addProperty("coinBl", me.coins);
        o.addProperty("fakeCoinBl", 0);
        o.add("offerFlag", new JsonArray());
        o.addProperty("merchantEntry", false);
        return ok(o);
    }

    private Reply rechargeInfoV2(Store.User me) {
        JsonObject way = Store.bean("BeanRechargeWayItem");
        way.addProperty("clientType", 1);
        way.addProperty("name", "Google Play");
        way.add("products", products());
        JsonArray ways = new JsonArray();
        ways.add(way);
        JsonObject o = new JsonObject();
        o.addProperty("balance", me.coins);
        o.add("ways", ways);
        o.addProperty("merchantEntry", false);
        return ok(o);
    }

    private Reply preOrder(Store.User me, JsonObject p) {
        JsonObject order = new JsonObject();
        long id = st.ids.incrementAndGet();
        order.addProperty("method", Store.num(p, "method", 1));
        order.addProperty("orderNo", "SO" + id);
        order.addProperty("successTip", "");
        JsonObject kept = order.deepCopy();
        kept.addProperty("userId", me.id);
        kept.add("param", p.deepCopy());
        st.generic("order").put(id, kept);
        return ok(order);
    }

    /**
     * Op 515: a Play purchase is verified once Play has reported its token paid (StubServer.markPaid) and its orderNo
     * is one of the caller's pre-orders (op 501); the product's coins go to the wallet once per order.
     */
    private Reply verifyPurchase(Store.User me, JsonObject p) {
        String token = Store.str(p, "token");
        if (token == null || !st.paidTokens.contains(token)) return err(1010, "purchase not verified");
        for (JsonObject order : st.generic("order").values()) {
            if (Store.num(order, "userId", 0) != me.id || !String.valueOf(Store.str(order, "orderNo")).equals(Store.str(p, "orderNo"))) continue;
            if (Store.bool(order, "paid")) return err(1011, "purchase already delivered");
            long productId = Store.num(Store.obj(order, "param"), "productID", 0);
            for (JsonElement e : products()) {
                if (Store.num(e.getAsJsonObject(), "productId", 0) != productId) continue;
                me.coins += Store.num(e.getAsJsonObject(), "coin", 0);
                server.mine.coinMoved(me.id, 1, Store.num(e.getAsJsonObject(), "coin", 0), null, null);
            }
            order.addProperty("paid", true);
            order.addProperty("token", token);
            return ok(new JsonObject());
        }
        return err(1013, "no pre-order " + Store.str(p, "orderNo"));
    }

    /** Profile-page views (op 1502 with source "index"): visitor, visited, time. */
    private final List<long[]> profileVisits = new ArrayList<>();

    /** op 189: the latest visit per user, newest first; mine lists whom the caller visited, else who visited the caller. */
    private Reply visitHistory(Store.User me, boolean mine) {
        Map<Long, Long> latest = new LinkedHashMap<>();
        for (int i = profileVisits.size() - 1; i >= 0; i--) {
            long[] v = profileVisits.get(i);
            if (v[mine ? 0 : 1] == me.id) latest.putIfAbsent(v[mine ? 1 : 0], v[2]);
        }
        JsonArray items = new JsonArray();
        latest.forEach((id, time) -> {
            JsonObject item = new JsonObject();
            item.addProperty("createTime", time);
            item.add("user", st.userInfo(id));
            items.add(item);
        });
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.addProperty("hasNext", false);
        o.addProperty("nextPos", 0);
        o.addProperty("total", items.size());
        return ok(o);
    }

    // ---- fruit machine: one open round of 30 s; coin amounts in hundredths of a coin as the app sends them

    private long fruitRound, fruitStart;
    /** bets of the open round: user, fruit, hundredths. */
    private final List<long[]> fruitBets = new ArrayList<>();
    /** The board's cells (winner_fruit pos) of the plain fruits: {pos, fruit (1 bar, 2 watermelon, 3 orange, 4 banana,
     *  5 apple), its multiple}. */
    private static final int[][] FRUIT_CELLS = {{2, 1, 30}, {10, 2, 12}, {3, 3, 8}, {13, 3, 8}, {7, 4, 6}, {11, 4, 6}, {8, 5, 3}, {12, 5, 3}};
    /** Drawn rounds: round -> its cell (index of FRUIT_CELLS); round -> user -> {spent, won}; round -> its bets; round -> its start. */
    private final Map<Long, Integer> fruitCells = new HashMap<>();
    private final Map<Long, Map<Long, long[]>> fruitPays = new HashMap<>();
    private final Map<Long, List<long[]>> fruitRoundBets = new HashMap<>();
    private final Map<Long, Long> fruitTimes = new HashMap<>();

    /** op 8012: the open round (a new one once the last is drawn or has ended), the caller's coins and bets in it, and
     *  what the caller won in the rounds that started today. */
    private Reply fruitInfo(Store.User me) {
        long now = System.currentTimeMillis();
        if (fruitRound == 0 || fruitCells.containsKey(fruitRound) || now > fruitStart + 30_000) {
            if (fruitRound != 0) drawFruit();
            fruitRound = st.ids.incrementAndGet();
            fruitStart = now;
            fruitBets.clear();
        }
        JsonObject info = new JsonObject();
        info.addProperty("id", fruitRound);
        info.addProperty("round", fruitRound);
        info.addProperty("start_time", fruitStart);
        // Bets are taken until result_time; the board then turns to the drawn fruit until end_time.
        info.addProperty("end_time", fruitStart + 45_000);
        info.addProperty("result_time", fruitStart + 30_000);
        info.addProperty("server_time", now);
        JsonObject o = generic.defaults(8012, null);
        o.add("info", info);
        o.add("bet_info", fruitChoices(fruitBets, me.id));
        o.addProperty("coin_asset", me.coins);
        long today = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        o.addProperty("today_win_coin", fruitWins(today, Long.MAX_VALUE).getOrDefault(me.id, 0L));
        return ok(o);
    }

    /** A user's bets among some, summed per fruit: {fruit, spend_coin}. */
    private static JsonArray fruitChoices(List<long[]> bets, long userId) {
        Map<Long, Long> mine = new LinkedHashMap<>();
        for (long[] b : bets) if (b[0] == userId) mine.merge(b[1], b[2], Long::sum);
        JsonArray choices = new JsonArray();
        mine.forEach((fruit, coin) -> {
            JsonObject b = new JsonObject();
            b.addProperty("fruit", fruit);
            b.addProperty("spend_coin", coin);
            choices.add(b);
        });
        return choices;
    }

    /** What each user won in the drawn rounds that started in [from, to). */
    private Map<Long, Long> fruitWins(long from, long to) {
        Map<Long, Long> wins = new HashMap<>();
        fruitPays.forEach((round, pays) -> {
            long start = fruitTimes.get(round);
            if (start >= from && start < to) pays.forEach((id, pay) -> wins.merge(id, pay[1], Long::sum));
        });
        return wins;
    }

    /** A winner's row as the fruit ranks carry it. */
    private JsonObject fruitRankRow(long userId, long coin) {
        JsonObject user = st.userInfo(userId), row = new JsonObject();
        row.addProperty("user_id", userId);
        row.add("nickname", user.get("nickname"));
        row.add("avatar", user.get("avatar"));
        row.addProperty("coin", coin);
        row.addProperty("game_lv", 0);
        return row;
    }

    /** A drawn round's fruit as its result tells it, with what the caller won. */
    private static JsonObject fruitWinner(int cell, long won) {
        JsonObject winner = new JsonObject();
        winner.addProperty("fruit", FRUIT_CELLS[cell][1]);
        winner.addProperty("mul", FRUIT_CELLS[cell][2]);
        winner.addProperty("lucky1", false);
        winner.addProperty("lucky2", false);
        winner.addProperty("win_coin", won);
        winner.addProperty("pos", FRUIT_CELLS[cell][0]);
        return winner;
    }

    /** op 8011: a bet on a fruit of the open round, paid from the caller's coins. */
    private Reply betFruit(Store.User me, JsonObject p) {
        long coin = Store.num(p, "coin", 0);
        if (Store.num(p, "game_id", 0) != fruitRound || fruitCells.containsKey(fruitRound) || System.currentTimeMillis() > fruitStart + 30_000) return err(1028, "the round is closed");
        if (coin <= 0) return err(1029, "no bet");
        if (me.coins < coin) return err(NOT_ENOUGH_COIN, "not enough coins");
        me.coins -= coin;
        fruitBets.add(new long[]{me.id, Store.num(p, "fruit", 0), coin});
        return fruitInfo(me);
    }

    /** Draws the open round's fruit once, closing its betting, and pays the bets on it at its multiple into the wallets. */
    private void drawFruit() {
        if (fruitCells.containsKey(fruitRound)) return;
        int cell = ThreadLocalRandom.current().nextInt(FRUIT_CELLS.length);
        Map<Long, long[]> pays = new LinkedHashMap<>();
        for (long[] b : fruitBets) {
            long[] pay = pays.computeIfAbsent(b[0], k -> new long[2]);
            pay[0] += b[2];
            if (b[1] == FRUIT_CELLS[cell][1]) pay[1] += b[2] * FRUIT_CELLS[cell][2];
        }
        pays.forEach((id, pay) -> {
            Store.User u = st.users.get(id);
            if (u != null) u.coins += pay[1];
        });
        fruitCells.put(fruitRound, cell);
        fruitPays.put(fruitRound, pays);
        fruitRoundBets.put(fruitRound, new ArrayList<>(fruitBets));
        fruitTimes.put(fruitRound, fruitStart);
    }

    /** op 8016: the round's fruit (drawn when its result is first asked for), what the caller spent and won in it, and
     *  its winners, most first. */
    private Reply fruitResult(Store.User me, JsonObject p) {
        long round = Store.num(p, "game_id", 0);
        if (round == fruitRound) drawFruit();
        Integer cell = fruitCells.get(round);
        if (cell == null) return err(1026, "round " + round + " not found");
        long[] mine = fruitPays.get(round).getOrDefault(me.id, new long[2]);
        List<Map.Entry<Long, long[]>> won = new ArrayList<>(fruitPays.get(round).entrySet());
        won.removeIf(e -> e.getValue()[1] == 0);
        won.sort((a, b) -> Long.compare(b.getValue()[1], a.getValue()[1]));
        JsonArray rank = new JsonArray();
        for (Map.Entry<Long, long[]> e : won) rank.add(fruitRankRow(e.getKey(), e.getValue()[1]));
        JsonObject o = new JsonObject();
        o.add("winner_fruit", fruitWinner(cell, mine[1]));
        o.addProperty("spend_coin", mine[0]);
        o.addProperty("win_coin", mine[1]);
        o.add("rank_list", rank);
        return ok(o);
    }

    /** op 8013: who won in the rounds of this week (or with last, of last week; weeks from Monday), most first, 50 at
     *  most, and what the caller won in them. */
    private Reply fruitRank(Store.User me, JsonObject p) {
        java.time.LocalDate monday = java.time.LocalDate.now().with(java.time.DayOfWeek.MONDAY);
        if (Store.bool(p, "last")) monday = monday.minusWeeks(1);
        Map<Long, Long> wins = fruitWins(monday.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli(),
                monday.plusWeeks(1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
        List<Map.Entry<Long, Long>> won = new ArrayList<>(wins.entrySet());
        won.removeIf(e -> e.getValue() == 0);
        won.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        JsonArray items = new JsonArray();
        for (Map.Entry<Long, Long> e : won.subList(0, Math.min(50, won.size()))) items.add(fruitRankRow(e.getKey(), e.getValue()));
        JsonObject self = new JsonObject();
        self.addProperty("coin", wins.getOrDefault(me.id, 0L));
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.add("self", self);
        return ok(o);
    }

    /** op 8014: the drawn rounds the caller bet in, newest first, a page from pos: the fruit drawn, the caller's bets on
     *  each fruit, what the caller spent and won, and when the round started. */
    private Reply fruitRecords(Store.User me, JsonObject p) {
        List<Long> rounds = new ArrayList<>();
        fruitPays.forEach((round, pays) -> { if (pays.containsKey(me.id)) rounds.add(round); });
        rounds.sort(Comparator.reverseOrder());
        int pos = (int) Math.min(rounds.size(), Math.max(0, Store.num(p, "pos", 0)));
        int end = (int) Math.min(rounds.size(), pos + Math.max(1, Store.num(p, "size", 50)));
        JsonArray items = new JsonArray();
        for (long round : rounds.subList(pos, end)) {
            long[] mine = fruitPays.get(round).get(me.id);
            JsonObject item = new JsonObject();
            item.addProperty("round", round);
            item.addProperty("winner_fruit", fruitWinner(fruitCells.get(round), mine[1]).toString());
            item.addProperty("choose_fruit", fruitChoices(fruitRoundBets.get(round), me.id).toString());
            item.addProperty("spend_coin", mine[0]);
            item.addProperty("win_coin", mine[1]);
            item.addProperty("round_time", fruitTimes.get(round));
            items.add(item);
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.addProperty("hasNext", end < rounds.size());
        o.addProperty("nextPos", end);
        o.addProperty("total", rounds.size());
        return ok(o);
    }

    // ---- prop store: the products of the operators' catalogue ("props"; "customBg" for the custom room backgrounds),
    // one lab per store type, prices in the app's unit (cents); gift packs ("giftPacks")

    private static final long JOIN_TYPE = 1003;

    /** A product of the catalogue as the store and the props carry it (itemId = its catalogue item, the same id). */
    private JsonObject propProduct(long productId) {
        JsonObject c = st.catalogueItem("props", "id", productId);
        if (c == null) c = st.catalogueItem("customBg", "id", productId);
        if (c == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("itemId", productId);
        o.addProperty("timeLimited", true);
        o.addProperty("give", true);
        o.addProperty("payWay", 1);
        o.addProperty("extType", 0);
        return Store.merge(o, c);
    }

    /** op 3600: the catalogue of one prop type. */
    private Reply propStore(int type) {
        JsonArray labs = new JsonArray(), products = new JsonArray();
        for (JsonElement e : st.catalogue("props")) {
            if (Store.num(e.getAsJsonObject(), "storeType", 0) == type) products.add(propProduct(Store.num(e.getAsJsonObject(), "id", 0)));
        }
        if (products.size() > 0) {
            JsonObject lab = new JsonObject();
            lab.addProperty("id", type);
            lab.addProperty("name", "props " + type);
            lab.addProperty("parentId", 0);
            lab.addProperty("rank", 1);
            lab.addProperty("type2", type);
            lab.add("products", products);
            labs.add(lab);
        }
        JsonObject o = new JsonObject();
        o.add("labs", labs);
        return ok(o);
    }

    /** op 3606: the custom room backgrounds on sale (extType 1 a picture, 2 a moving one). */
    private Reply customBgStore() {
        JsonArray products = new JsonArray();
        for (JsonElement e : st.catalogue("customBg")) products.add(propProduct(Store.num(e.getAsJsonObject(), "id", 0)));
        JsonObject lab = new JsonObject();
        lab.addProperty("id", 2004);
        lab.addProperty("name", "custom background");
        lab.addProperty("parentId", 0);
        lab.addProperty("rank", 1);
        lab.addProperty("type2", 2004);
        lab.add("products", products);
        return ok(lab);
    }

    private final Map<Long, List<JsonObject>> ownedProps = new HashMap<>();

    /** Puts a bought product among the owner's props for its days (src: a custom background's picture). */
    private void addProp(long owner, JsonObject product, String src) {
        long productId = Store.num(product, "id", 0);
        JsonObject prop = product.deepCopy();
        prop.addProperty("productId", productId);
        prop.addProperty("id", st.msgIds.incrementAndGet());
        prop.addProperty("createTime", System.currentTimeMillis());
        prop.addProperty("expireAt", System.currentTimeMillis() + Store.num(product, "duration", 0) * 86_400_000L);
        if (src != null) prop.addProperty("src", src);
        ownedProps.computeIfAbsent(owner, k -> new ArrayList<>()).add(prop);
    }

    /** op 3601: buys a product with the caller's coins, for the caller or (give) for target; 801 for an unknown one. */
    private Reply buyProp(Store.User me, JsonObject p) {
        long productId = Store.num(p, "productId", 0);
        JsonObject product = propProduct(productId);
        long owner = Store.bool(p, "give") ? Store.num(p, "target", 0) : me.id;
        if (product == null) return err(801, "product " + productId + " is off the shelf");
        if (!st.users.containsKey(owner)) return err(1006, "user " + owner + " not found");
        long cost = Store.num(product, "coin", 0);
        if (me.coins < cost) return err(NOT_ENOUGH_COIN, "not enough coins");
        me.coins -= cost;
        addProp(owner, product, null);
        return ok(null);
    }

    /** op 3607: buys a custom room background with the picture the caller uploaded (src); a renewal (renew, id = the
     *  prop, of any product) adds the product's days to that prop. */
    private Reply buyCustomBg(Store.User me, JsonObject p) {
        long productId = Store.num(p, "productId", 0);
        JsonObject product = propProduct(productId);
        if (product == null) return err(801, "product " + productId + " is off the shelf");
        JsonObject renewed = null;
        for (JsonObject o : ownedProps.getOrDefault(me.id, List.of())) if (Store.bool(p, "renew") && Store.num(o, "id", 0) == Store.num(p, "id", 0)) renewed = o;
        if (Store.bool(p, "renew") && renewed == null) return err(801, "prop " + Store.num(p, "id", 0) + " not found");
        String src = Store.str(p, "src");
        if (renewed == null && (src == null || src.isEmpty())) return err(1001, "src is required");
        long cost = Store.num(product, "coin", 0);
        if (me.coins < cost) return err(NOT_ENOUGH_COIN, "not enough coins");
        me.coins -= cost;
        if (renewed == null) addProp(me.id, product, src);
        else renewed.addProperty("expireAt", Math.max(System.currentTimeMillis(), Store.num(renewed, "expireAt", 0)) + Store.num(product, "duration", 0) * 86_400_000L);
        return ok(null);
    }

    /** op 3603: gives one of the caller's props (id) to target: it leaves the caller's props for the target's. */
    private Reply giveProp(Store.User me, JsonObject p) {
        long id = Store.num(p, "id", 0), target = Store.num(p, "target", 0);
        List<JsonObject> mine = ownedProps.getOrDefault(me.id, new ArrayList<>());
        JsonObject prop = mine.stream().filter(o -> Store.num(o, "id", 0) == id).findFirst().orElse(null);
        if (prop == null) return err(801, "prop " + id + " not found");
        if (!st.users.containsKey(target) || target == me.id) return err(1006, "user " + target + " not found");
        mine.remove(prop);
        prop.addProperty("inUse", false);
        ownedProps.computeIfAbsent(target, k -> new ArrayList<>()).add(prop);
        return ok(null);
    }

    /** Gift packs bought so far, per "userId:packId". */
    private final Map<String, Integer> packsBought = new HashMap<>();

    /** op 3620 (all) / 3622 (the recommended ones the caller may still buy): the gift packs with what the caller bought. */
    private Reply giftPacks(Store.User me, boolean recommended) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : st.catalogue("giftPacks")) {
            JsonObject pack = e.getAsJsonObject();
            int bought = packsBought.getOrDefault(me.id + ":" + Store.num(pack, "id", 0), 0);
            long perNum = Store.num(pack, "perNum", 0);
            if (recommended && (!Store.bool(pack, "recommend") || perNum > 0 && bought >= perNum)) continue;
            JsonObject item = new JsonObject();
            item.add("package", pack.deepCopy());
            item.addProperty("purchasedNum", bought);
            list.add(item);
        }
        return ok(Store.page(list, new JsonObject()));
    }

    /** op 3621: buys a gift pack with coins (at most perNum times each, when it has one): coin rewards (type 1, in whole
     *  coins as the pack shows them) go to the wallet, gifts (5) to the backpack, props (3) to the caller's props. */
    private Reply buyGiftPack(Store.User me, long packId) {
        JsonObject pack = st.catalogueItem("giftPacks", "id", packId);
        if (pack == null) return err(801, "gift pack " + packId + " is off the shelf");
        String key = me.id + ":" + packId;
        long perNum = Store.num(pack, "perNum", 0);
        if (perNum > 0 && packsBought.getOrDefault(key, 0) >= perNum) return err(1062, "gift pack bought up");
        long cost = Store.num(pack, "currentPrice", 0);
        if (me.coins < cost) return err(NOT_ENOUGH_COIN, "not enough coins");
        me.coins -= cost;
        server.mine.coinMoved(me.id, 33, -cost, Store.str(pack, "name"), null);
        packsBought.merge(key, 1, Integer::sum);
        for (JsonElement e : Store.arr(pack, "rewards")) {
            JsonObject r = e.getAsJsonObject();
            long num = Store.num(r, "num", 0), objectId = Store.num(r, "objectId", 0);
            switch ((int) Store.num(r, "type", 0)) {
                case 1: me.coins += num * 100; server.mine.coinMoved(me.id, 19, num * 100, null, Store.str(pack, "name")); break;
                case 5: backpack(me.id).merge(objectId, num, Long::sum); break;
                case 3: {
                    JsonObject product = propProduct(objectId);
                    if (product != null) addProp(me.id, product, null);
                    break;
                }
                default: break;
            }
        }
        return ok(null);
    }

    /** op 3604: the caller's props of one type, as bought so far. */
    private Reply myProps(Store.User me, int type) {
        JsonArray list = new JsonArray();
        for (JsonObject prop : ownedProps.getOrDefault(me.id, List.of())) if (Store.num(prop, "storeType", 0) == type) list.add(prop);
        JsonObject o = new JsonObject();
        o.add("list", list);
        return ok(o);
    }

    /** op 3605: wears (use) or takes off one of the caller's props; wearing takes off the others of its type. */
    private Reply useProp(Store.User me, JsonObject p) {
        long id = Store.num(p, "id", 0);
        List<JsonObject> mine = ownedProps.getOrDefault(me.id, List.of());
        JsonObject prop = mine.stream().filter(o -> Store.num(o, "id", 0) == id).findFirst().orElse(null);
        if (prop == null) return err(801, "prop " + id + " not found");
        boolean use = Store.bool(p, "use");
        if (use) for (JsonObject o : mine) if (Store.num(o, "type", 0) == Store.num(prop, "type", 0)) o.addProperty("inUse", false);
        prop.addProperty("inUse", use);
        return ok(null);
    }

    /** Per user: the gifts in the backpack (gift id -> how many), from the gift packs bought. */
    private final Map<Long, Map<Long, Long>> backpacks = new HashMap<>();

    private Map<Long, Long> backpack(long userId) {
        return backpacks.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    /** op 4500: the gift panel's tabs for a place (bt 1 a chat, 2 a voice room, 3 a game room), as the operators' catalogue
     *  ("giftTabs") lays them out, and the caller's backpack (bagType -1, with how many of each) when it holds gifts. */
    private Reply giftTabs(Store.User me, long bt) {
        JsonArray tabs = new JsonArray();
        for (JsonElement e : st.catalogue("giftTabs")) {
            JsonObject tab = e.getAsJsonObject();
            boolean here = false;
            for (JsonElement b : Store.arr(tab, "bt")) here |= b.getAsLong() == bt;
            if (!here) continue;
            JsonArray gifts = new JsonArray();
            for (JsonElement id : Store.arr(tab, "gifts")) {
                JsonObject g = st.catalogueItem("gifts", "id", id.getAsLong());
                if (g == null) continue;
                JsonObject item = new JsonObject();
                item.addProperty("id", id.getAsLong());
                item.add("rank", g.get("rank"));
                gifts.add(item);
            }
            tabs.add(giftTab(Store.num(tab, "id", 0), Store.str(tab, "name"), Store.num(tab, "rank", 0), gifts));
        }
        JsonArray bag = new JsonArray();
        backpack(me.id).forEach((id, n) -> {
            JsonObject g = st.catalogueItem("gifts", "id", id);
            if (n <= 0 || g == null) return;
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.add("rank", g.get("rank"));
            item.addProperty("bagNum", n);
            bag.add(item);
        });
        if (bag.size() > 0) tabs.add(giftTab(-1, "Backpack", 0, bag));
        JsonObject o = new JsonObject();
        o.add("bagGift", tabs);
        return ok(o);
    }

    /** op 7452: the gifts of a chat's CP panel, the catalogue's CP invite gifts (type 6), whole as the panel shows them. */
    private Reply cpGifts() {
        JsonArray gifts = new JsonArray();
        for (JsonElement e : st.catalogue("gifts")) {
            if (Store.num(e.getAsJsonObject(), "type", 0) != 6) continue;
            JsonObject g = Store.merge(Store.bean("GiftInfo"), e.getAsJsonObject());
            g.addProperty("status", 1);
            gifts.add(g);
        }
        JsonObject o = new JsonObject();
        o.add("bagGift", gifts);
        return ok(o);
    }

    private static JsonObject giftTab(long id, String name, long rank, JsonArray gifts) {
        JsonObject type = new JsonObject();
        type.addProperty("id", id);
        type.addProperty("name", name);
        type.addProperty("rank", rank);
        JsonObject tab = new JsonObject();
        tab.add("bagType", type);
        tab.add("gifts", gifts);
        return tab;
    }

    /** op 7547: a lucky gift's pool (catalogue "luckyPools": its picture, page and top multiple), holding what that gift
     *  has been given for so far, in coins; {} for a gift without a pool. */
    private Reply luckyPool(long giftId) {
        JsonObject pool = st.catalogueItem("luckyPools", "giftId", giftId);
        if (pool == null) return ok(new JsonObject());
        long cents = 0;
        for (JsonObject g : st.generic("giftLog").values()) if (Store.num(Store.obj(g, "gift"), "id", 0) == giftId) cents += Store.num(g, "coin", 0);
        JsonObject o = new JsonObject();
        o.add("img", pool.get("img"));
        o.add("url", pool.get("url"));
        o.add("times", pool.get("times"));
        o.addProperty("totalReward", cents / 100);
        return ok(o);
    }

    private Reply sendGift(Store.User me, int op, JsonObject p, SocketSide ws) {
        List<Long> receivers = new ArrayList<>();
        for (JsonElement e : Store.arr(p, "ids")) receivers.add(e.getAsLong());
        if (receivers.isEmpty()) {
            for (JsonElement e : Store.arr(p, "micUsers")) {
                if (e.isJsonObject()) receivers.add(Store.num(e.getAsJsonObject(), "userId", 0));
            }
        }
        receivers.removeIf(id -> id == 0);
        if (receivers.isEmpty()) return err(1019, "no gift receiver");
        long price = Store.num(Store.obj(p, "gift"), "coin", 0);
        long num = Math.max(1, Store.num(p, "num", 1));
        // A gift from the backpack (bagId -1) is taken from it instead of paid for.
        boolean fromBag = Store.num(p, "bagId", 0) == -1;
        long giftId = Store.num(Store.obj(p, "gift"), "id", Store.num(p, "id", 0));
        long cost = fromBag ? 0 : price * num * receivers.size();
        if (fromBag && backpack(me.id).getOrDefault(giftId, 0L) < num * receivers.size()) return err(1063, "not enough gifts in the backpack");
        if (me.coins < cost) return err(NOT_ENOUGH_COIN, "not enough coins");
        me.coins -= cost;
        if (fromBag) backpack(me.id).merge(giftId, -num * receivers.size(), Long::sum);
        JsonObject given = Store.obj(p, "gift").deepCopy();
        given.addProperty("num", num);   // the gift as given, with how many of it (a TV wall row's gift carries its num)
        roomGames.logGift(me.id, receivers, price * num, Store.num(p, "roomId", 0), given, ws);
        for (long id : receivers) {
            Store.User u = st.users.get(id);
            if (u != null) u.coins += price * num;
        }
        long msgId = st.msgIds.incrementAndGet();
        Store.Room room = st.rooms.get(Store.num(p, "roomId", 0));
        if (room != null) roomGift(me, room, msgId, p, ws);
        if (op == 514 && Store.num(p, "giveType", 0) == 1) for (long id : receivers) chatGift(me, id, p, ws);
        JsonObject o = new JsonObject();
        o.addProperty("msgId", msgId);
        o.addProperty("costCoin", cost);
        o.addProperty("incrCoin", 0);
        o.add("lucky", new JsonArray());
        JsonArray ok = new JsonArray();
        receivers.forEach(ok::add);
        o.add("sucUids", ok);
        String orderNo = Store.str(p, "orderNo");
        // A send that may be comboed opens a combo order, which its combo sends then carry (BeanGiftReply.orderNo).
        if ((orderNo == null || orderNo.isEmpty()) && Store.bool(p, "needCombo")) orderNo = "combo" + msgId;
        o.addProperty("orderNo", orderNo == null ? "" : orderNo);
        return ok(o);
    }

    /** A gift given in a chat reaches its receiver as a gift message there (msgType 8; content: the gift, how it was
     *  given, how many, to whom), kept with the chat's messages. */
    private void chatGift(Store.User me, long to, JsonObject p, SocketSide ws) {
        if (!st.users.containsKey(to)) return;
        JsonObject content = new JsonObject();
        content.add("gift", Store.obj(p, "gift").deepCopy());
        content.addProperty("giveType", 1);
        content.addProperty("num", Math.max(1, Store.num(p, "num", 1)));
        content.addProperty("rank", Store.num(Store.obj(p, "gift"), "rank", 0));
        content.addProperty("userId", to);
        JsonObject msg = new JsonObject();
        msg.addProperty("content", content.toString());
        msg.addProperty("msgType", 8);
        JsonObject r = receiver(msg, me.id, to, 1);
        st.messages.add(r);
        st.unread.merge(convKey(to, me.id), 1, Integer::sum);
        ws.push(to, 14, r.toString());
    }

    /** A gift given in a room is told to everyone in it, the giver too (msgType 83; content: how it was given, the gift,
     *  how many, to which seats). */
    private void roomGift(Store.User me, Store.Room r, long msgId, JsonObject p, SocketSide ws) {
        JsonObject content = new JsonObject();
        for (String key : new String[]{"giveType", "gift", "num", "combo", "micUsers", "roomId"}) if (p.has(key)) content.add(key, p.get(key).deepCopy());
        JsonObject m = roomFrame(r, me.id, msgId, 83, content.toString());
        m.addProperty("ext", joinerExt(me));
        r.history.add(m);
        for (long uid : r.members) ws.push(uid, 14, m.toString());
    }

    // ---- families

    private Map<Long, JsonObject> families() {
        return st.generic("family");
    }

    private Map<Long, JsonObject> familyMembers() {
        return st.generic("familyMember");
    }

    private long familyOf(long userId) {
        JsonObject m = familyMembers().get(userId);
        return m == null ? 0 : Store.num(m, "familyId", 0);
    }

    private JsonObject familyView(JsonObject f, long viewer) {
        JsonObject o = f.deepCopy();
        long id = Store.num(f, "id", 0);
        int count = 0;
        for (JsonObject m : familyMembers().values()) if (Store.num(m, "familyId", 0) == id) count++;
        o.addProperty("memberNum", count);
        JsonObject mine = familyMembers().get(viewer);
        boolean member = mine != null && Store.num(mine, "familyId", 0) == id;
        o.addProperty("memberType", member ? Store.num(mine, "memberType", 0) : 0);
        o.addProperty("sign", member && Store.num(mine, "signDay", 0) == today());
        o.add("level", familyLevel(Store.num(f, "exp", 0)));
        return o;
    }

    /** Prestige a family needs to reach levels 1 to 7 (the highest the app draws). */
    private static final long[] FAMILY_LEVEL_EXP = {100, 500, 2000, 5000, 10_000, 20_000, 50_000};

    /** The level the family's prestige has reached, with the prestige it needs for the next (the last step's at the top). */
    private static JsonObject familyLevel(long exp) {
        int level = 0;
        while (level < FAMILY_LEVEL_EXP.length && exp >= FAMILY_LEVEL_EXP[level]) level++;
        JsonObject o = new JsonObject();
        o.addProperty("level", level);
        o.addProperty("exp", exp);
        o.addProperty("nextLevelExp", FAMILY_LEVEL_EXP[Math.min(level, FAMILY_LEVEL_EXP.length - 1)]);
        return o;
    }

    private void addFamilyMember(long familyId, long userId, int type) {
        JsonObject m = new JsonObject();
        m.addProperty("familyId", familyId);
        m.addProperty("userId", userId);
        m.addProperty("memberType", type);
        familyMembers().put(userId, m);
    }

    private Reply createFamily(Store.User me, JsonObject p) {
        if (familyOf(me.id) != 0) return err(1020, "you are already in a family");
        String name = Store.str(p, "name");
        if (name == null || name.isEmpty()) return err(1001, "name is required");
        long id = st.ids.incrementAndGet();
        JsonObject f = Store.bean("BeanFamily");
        f.addProperty("id", id);
        f.addProperty("account", String.valueOf(id));
        f.addProperty("name", name);
        String icon = Store.str(p, "icon");
        f.addProperty("avatar", icon == null ? "" : icon);
        f.addProperty("ownerId", me.id);
        f.addProperty("createTime", (int) (System.currentTimeMillis() / 1000));
        families().put(id, f);
        addFamilyMember(id, me.id, 30);
        return ok(familyView(f, me.id));
    }

    private Reply joinFamily(Store.User me, JsonObject p) {
        JsonObject f = families().get(Store.num(p, "familyId", 0));
        if (f == null) return err(1021, "family not found");
        if (familyOf(me.id) != 0) return err(1020, "you are already in a family");
        addFamilyMember(Store.num(f, "id", 0), me.id, 1);
        JsonObject o = new JsonObject();
        o.addProperty("audit", false);
        o.addProperty("join", true);
        return ok(o);
    }

    private Reply familyInfo(Store.User me, JsonObject p) {
        long id = Store.num(p, "familyId", 0);
        if (id == 0) id = familyOf(me.id);
        JsonObject f = families().get(id);
        if (f == null) return err(1021, "family not found");
        return ok(familyView(f, me.id));
    }

    private Reply quitFamily(Store.User me) {
        long id = familyOf(me.id);
        if (id == 0) return err(1021, "you are in no family");
        if (Store.num(families().get(id), "ownerId", 0) == me.id) return err(1022, "the owner cannot quit; dissolve or transfer first");
        familyMembers().remove(me.id);
        return ok(null);
    }

    private Reply familyMembers(JsonObject p) {
        List<JsonObject> list = familyMemberItems(Store.num(p, "familyId", 0));
        String key = Store.str(p, "nickname");   // the search key: a part of the member's nickname
        if (key != null && !key.isEmpty()) list.removeIf(m -> !String.valueOf(Store.str(Store.obj(m, "user"), "nickname")).contains(key));
        JsonObject page = Store.page(list, p);
        JsonObject o = new JsonObject();
        o.add("members", page.get("items"));
        o.add("hasNext", page.get("hasNext"));
        o.add("nextPos", page.get("nextPos"));
        return ok(o);
    }

    private Reply updateFamily(Store.User me, JsonObject p) {
        JsonObject f = families().get(Store.num(p, "familyId", 0));
        if (f == null) return err(1021, "family not found");
        if (Store.num(f, "ownerId", 0) != me.id) return err(1023, "only the owner may edit the family");
        if (p.has("icon")) f.add("avatar", p.get("icon").deepCopy());
        for (String key : new String[]{"cover", "name", "manifesto"}) if (p.has(key)) f.add(key, p.get(key).deepCopy());
        return ok(familyView(f, me.id));
    }

    /** Op 3715: the owner, or an administrator, removes a member of a lower rank. */
    private Reply kickFamily(Store.User me, JsonObject p) {
        long id = Store.num(p, "familyId", 0);
        JsonObject f = families().get(id), mine = familyMembers().get(me.id), target = familyMembers().get(Store.num(p, "userId", 0));
        if (f == null) return err(1021, "family not found");
        if (familyOf(me.id) != id || target == null || familyOf(Store.num(p, "userId", 0)) != id
                || Store.num(target, "memberType", 1) >= Store.num(mine, "memberType", 1)) return err(1023, "only a higher rank may remove a member");
        familyMembers().remove(Store.num(p, "userId", 0));
        return ok(null);
    }

    /** Op 3714: the owner makes a member an administrator (op 1, memberType 20) or an ordinary member again (op 2, 1). */
    private Reply familyRole(Store.User me, JsonObject p) {
        long id = Store.num(p, "familyId", 0);
        JsonObject f = families().get(id), target = familyMembers().get(Store.num(p, "userId", 0));
        if (f == null) return err(1021, "family not found");
        if (Store.num(f, "ownerId", 0) != me.id) return err(1023, "only the owner may set roles");
        if (target == null || familyOf(Store.num(p, "userId", 0)) != id || Store.num(target, "memberType", 1) == 30) return err(1023, "not a member to set");
        target.addProperty("memberType", Store.num(p, "op", 0) == 1 ? 20 : 1);
        return ok(null);
    }

    /** Op 3717: the owner hands the family to a member and becomes an ordinary member. */
    private Reply transferFamily(Store.User me, JsonObject p) {
        long id = Store.num(p, "familyId", 0), userId = Store.num(p, "userId", 0);
        JsonObject f = families().get(id);
        if (f == null) return err(1021, "family not found");
        if (Store.num(f, "ownerId", 0) != me.id) return err(1023, "only the owner may transfer the family");
        if (familyOf(userId) != id || userId == me.id) return err(1023, "not a member of the family");
        f.addProperty("ownerId", userId);
        familyMembers().get(userId).addProperty("memberType", 30);
        familyMembers().get(me.id).addProperty("memberType", 1);
        return ok(null);
    }

    private static long today() {
        return Math.floorDiv(System.currentTimeMillis(), 86_400_000L);
    }

    /** Prestige one sign-in earns a member and the family. */
    static final long SIGN_PRESTIGE = 10;

    /** Op 3709: a member signs in once a day: the day's place (index) and the prestige it earns. */
    private Reply familySign(Store.User me, JsonObject p) {
        long id = Store.num(p, "familyId", 0);
        JsonObject f = families().get(id), mine = familyMembers().get(me.id);
        if (f == null) return err(1021, "family not found");
        if (familyOf(me.id) != id) return err(1023, "not a member of the family");
        if (Store.num(mine, "signDay", 0) == today()) return err(1064, "signed in today already");
        long index = 1;
        for (JsonObject m : familyMembers().values()) if (Store.num(m, "familyId", 0) == id && Store.num(m, "signDay", 0) == today()) index++;
        mine.addProperty("signDay", today());
        mine.addProperty("signIndex", index);
        mine.addProperty("prestige", Store.num(mine, "prestige", 0) + SIGN_PRESTIGE);
        f.addProperty("exp", Store.num(f, "exp", 0) + SIGN_PRESTIGE);
        JsonObject o = new JsonObject();
        o.addProperty("index", index);
        o.addProperty("prestige", SIGN_PRESTIGE);
        return ok(o);
    }

    /** The family's members as the member lists show them, owner first, then administrators. */
    private List<JsonObject> familyMemberItems(long id) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : familyMembers().values()) {
            if (Store.num(m, "familyId", 0) != id) continue;
            JsonObject o = Store.bean("FamilyMember");
            o.addProperty("id", Store.num(m, "userId", 0));
            o.add("user", st.userInfo(Store.num(m, "userId", 0)));
            o.addProperty("memberType", Store.num(m, "memberType", 1));
            o.addProperty("signIndex", Store.num(m, "signDay", 0) == today() ? Store.num(m, "signIndex", 0) : 0);
            o.addProperty("prestige", Store.num(m, "prestige", 0));
            list.add(o);
        }
        list.sort(Comparator.comparingLong(o -> -Store.num(o, "memberType", 1)));
        return list;
    }

    /** Op 3720: how many members the family has and which of them are online now, a page of those. */
    private Reply familyOnline(JsonObject p, SocketSide ws) {
        long id = Store.num(p, "familyId", 0);
        if (families().get(id) == null) return err(1021, "family not found");
        List<JsonObject> all = familyMemberItems(id), online = new ArrayList<>();
        for (JsonObject m : all) if (ws.isOnline(Store.num(m, "id", 0))) online.add(m);
        JsonObject page = Store.page(online, p);
        JsonObject o = new JsonObject();
        o.addProperty("totalNum", all.size());
        o.addProperty("onlineNum", online.size());
        o.add("onlineInfo", page.get("items"));
        o.add("hasNext", page.get("hasNext"));
        o.add("nextPos", page.get("nextPos"));
        return ok(o);
    }

    /** Op 3722: the family's members ranked by the prestige their sign-ins earned. */
    private Reply familyUserRank(JsonObject p) {
        long id = Store.num(p, "familyId", 0);
        if (families().get(id) == null) return err(1021, "family not found");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject m : familyMemberItems(id)) {
            JsonObject item = new JsonObject();
            item.add("user", m.get("user"));
            item.add("value", m.get("prestige"));
            items.add(item);
        }
        items.sort(Comparator.comparingLong(i -> -Store.num(i, "value", 0)));
        for (int i = 0; i < items.size(); i++) items.get(i).addProperty("rank", i + 1);
        return ok(Store.page(items, p));
    }

    private Reply dissolveFamily(Store.User me, JsonObject p) {
        long id = Store.num(p, "familyId", 0);
        JsonObject f = families().get(id);
        if (f == null) return err(1021, "family not found");
        if (Store.num(f, "ownerId", 0) != me.id) return err(1023, "only the owner may dissolve the family");
        families().remove(id);
        familyMembers().values().removeIf(m -> Store.num(m, "familyId", 0) == id);
        return ok(null);
    }

    /** Op 3721: families ranked by prestige (most first, older first on a tie), the prestige their members' sign-ins earned. */
    private Reply familyRank(Store.User me, JsonObject p) {
        List<JsonObject> items = new ArrayList<>();
        JsonObject mine = null;
        for (JsonObject f : families().values()) {
            JsonObject item = new JsonObject();
            item.add("family", familyView(f, me.id));
            item.addProperty("value", Store.num(f, "exp", 0));
            items.add(item);
        }
        items.sort(Comparator.comparingLong(i -> -Store.num(i, "value", 0)));
        for (int i = 0; i < items.size(); i++) {
            items.get(i).addProperty("rank", i + 1);
            if (Store.num(Store.obj(items.get(i), "family"), "id", 0) == familyOf(me.id)) mine = items.get(i);
        }
        JsonArray top = new JsonArray();
        if (!items.isEmpty()) {
            long topId = Store.num(Store.obj(items.get(0), "family"), "id", 0);
            for (JsonObject m : familyMembers().values()) if (Store.num(m, "familyId", 0) == topId) top.add(st.userInfo(Store.num(m, "userId", 0)));
        }
        JsonObject page = Store.page(items, p);
        JsonObject o = new JsonObject();
        o.add("item", page.get("items"));
        o.add("topOneMember", top);
        o.addProperty("maxRank", items.size());
        if (mine != null) o.add("myFamily", mine.deepCopy());
        o.add("hasNext", page.get("hasNext"));
        o.add("nextPos", page.get("nextPos"));
        return ok(o);
    }

    // ---- guilds

    /** Op 709: the caller's place in the guilds it created or joined, and whether its join application waits for review. */
    private Reply guildStatus(Store.User me) {
        JsonObject g = st.generic("guildMember").get(me.id);
        JsonObject o = new JsonObject();
        o.addProperty("isOwner", g != null && Store.num(g, "ownerId", 0) == me.id);
        o.addProperty("isMember", g != null);
        o.addProperty("apply", guildReview.pending(me.id));
        o.addProperty("guildStatus", g == null ? 0 : 1);
        return ok(o);
    }

    private Reply createGuild(Store.User me, JsonObject p) {
        Map<Long, JsonObject> guilds = st.generic("guild");
        long id = st.ids.incrementAndGet();
        JsonObject g = Store.bean("BeanGuildItem");
        g.addProperty("id", id);
        String name = Store.str(p, "guildName");
        g.addProperty("name", name == null ? Store.str(p, "name") : name);
        g.add("cover", p.has("cover") ? p.get("cover").deepCopy() : JsonNull.INSTANCE);
        g.addProperty("memberNum", 1);
        g.addProperty("ownerId", me.id);
        guilds.put(id, g);
        st.generic("guildMember").put(me.id, g);
        st.guildJoined.put(me.id, System.currentTimeMillis());
        return ok(null);
    }

    private Reply guildList(JsonObject p) {
        String key = Store.str(p, "key");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : st.generic("guild").values()) {
            String name = Store.str(g, "name");
            if (key != null && !key.isEmpty() && (name == null || !name.contains(key)) && !key.equals(Store.str(g, "id"))) continue;
            list.add(g.deepCopy());
        }
        return ok(Store.page(list, p));
    }

    /** op 3910 (any member's) / 3920 (the owner's only): the caller's guild with its owner. */
    private Reply guildInfo(Store.User me, boolean asOwner) {
        JsonObject g = st.generic("guildMember").get(me.id);
        if (g == null || asOwner && Store.num(g, "ownerId", 0) != me.id) return err(1027, asOwner ? "you own no guild" : "you are in no guild");
        JsonObject owner = st.userInfo(Store.num(g, "ownerId", 0));
        JsonObject o = generic.defaults(asOwner ? 3920 : 3910, null);
        o.addProperty("name", Store.str(g, "name"));
        if (g.has("cover") && g.get("cover").isJsonPrimitive()) o.add("cover", g.get("cover"));
        o.addProperty("ownerAccount", Store.str(owner, "account"));
        o.addProperty("ownerNickname", Store.str(owner, "nickname"));
        o.addProperty("status", 1);
        return ok(o);
    }

    /** op 3927 / 3928 (the export): the members of the guild the caller owns, in joining order; key matches a nickname part,
     *  the account or the id. Each has when it joined the guild and last signed in, the gifts received in the month of
     *  searchTime (millis, or yyyy-MM-dd for the export) as its host income, and the owner, the agent, the same as agent
     *  income (as op 3921 counts them), in coins, and its levelInfo: the wealth (gold) and charm (point) level and exp. */
    private Reply guildMembers(Store.User me, String key, String searchTime) {
        JsonObject g = st.generic("guildMember").get(me.id);
        if (g == null || Store.num(g, "ownerId", 0) != me.id) return err(1027, "you own no guild");
        java.time.LocalDate month = (searchTime == null || searchTime.isEmpty() ? java.time.LocalDate.now(java.time.ZoneOffset.UTC)
                : searchTime.matches("\\d+") ? java.time.Instant.ofEpochMilli(Long.parseLong(searchTime)).atZone(java.time.ZoneOffset.UTC).toLocalDate()
                : java.time.LocalDate.parse(searchTime)).withDayOfMonth(1);
        long from = month.atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli();
        long to = month.plusMonths(1).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli();
        JsonArray items = new JsonArray();
        st.generic("guildMember").forEach((id, of) -> {
            JsonObject u = st.userInfo(id);
            String nick = Store.str(u, "nickname"), account = Store.str(u, "account");
            if (of != g || key != null && !key.isEmpty() && !(nick != null && nick.contains(key)) && !key.equals(account) && !key.equals(String.valueOf(id))) return;
            JsonObject item = new JsonObject();
            item.add("user", u);
            item.addProperty("joinTime", st.guildJoined.getOrDefault(id, 0L));
            item.addProperty("lastLogin", st.users.get(id).lastLogin);
            JsonObject levels = new JsonObject(), wealth = Store.obj(u, "wealth"), charm = Store.obj(u, "charm");
            levels.addProperty("goldLevel", Store.num(wealth, "level", 0));
            levels.addProperty("gold", Store.num(wealth, "exp", 0));
            levels.addProperty("pointLevel", Store.num(charm, "level", 0));
            levels.addProperty("point", Store.num(charm, "exp", 0));
            item.add("levelInfo", levels);
            long cents = giftIncome(id, from) - giftIncome(id, to);
            item.addProperty("AnchorIncome", coins(cents));
            item.addProperty("AgentIncome", coins(id == me.id ? cents : 0));
            items.add(item);
        });
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.addProperty("hasNext", false);
        o.addProperty("nextPos", 0);
        o.addProperty("total", items.size());
        return ok(o);
    }

    /** op 3929: the owner removes a member (not himself) from his guild. */
    private Reply removeFromGuild(Store.User me, long userId) {
        JsonObject g = st.generic("guildMember").get(me.id);
        if (g == null || Store.num(g, "ownerId", 0) != me.id || userId == me.id || st.generic("guildMember").get(userId) != g) return err(1027, "not a member of your guild");
        st.generic("guildMember").remove(userId);
        g.addProperty("memberNum", Math.max(0, Store.num(g, "memberNum", 1) - 1));
        return ok(null);
    }

    /** The coins' worth (cents) of the gifts a user received since a time. */
    private long giftIncome(long userId, long since) {
        long sum = 0;
        for (JsonObject g : st.generic("giftLog").values()) if (Store.num(g, "to", 0) == userId && Store.num(g, "time", 0) >= since) sum += Store.num(g, "coin", 0);
        return sum;
    }

    private static long monthStart() {
        java.time.ZonedDateTime now = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC);
        return now.withDayOfMonth(1).toLocalDate().atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli();
    }

    /** Cents as the coins the app shows, e.g. 12345 as "123.45". */
    private static String coins(long cents) {
        return java.math.BigDecimal.valueOf(cents, 2).stripTrailingZeros().toPlainString();
    }

    private static JsonObject income(long cents) {
        JsonObject o = new JsonObject();
        o.addProperty("gold", "0");
        o.addProperty("point", coins(cents));
        return o;
    }

    /** op 3911: a guild member's income, the points of the gifts received today and this month (in coins). */
    private Reply guildPersonal(Store.User me) {
        if (st.generic("guildMember").get(me.id) == null) return err(1027, "you are in no guild");
        JsonObject o = generic.defaults(3911, null);
        o.add("dailyIncome", income(giftIncome(me.id, today() * 86_400_000L)));
        o.add("monthlyIncome", income(giftIncome(me.id, monthStart())));
        o.addProperty("incrPoint", coins(giftIncome(me.id, monthStart())));
        return ok(o);
    }

    /** op 3921 (income: the gifts the guild's members received this month, and those its owner, the agent, received, in
     *  coins) / 3922 (members: how many, and how many joined today and yesterday), for the guild's owner. */
    private Reply guildData(Store.User me, boolean income) {
        JsonObject g = st.generic("guildMember").get(me.id);
        if (g == null || Store.num(g, "ownerId", 0) != me.id) return err(1027, "you own no guild");
        long day = today() * 86_400_000L, cents = 0;
        int members = 0, today = 0, yesterday = 0;
        for (Map.Entry<Long, JsonObject> m : st.generic("guildMember").entrySet()) {
            if (m.getValue() != g) continue;
            members++;
            cents += giftIncome(m.getKey(), monthStart());
        }
        for (JsonObject a : st.generic("guildJoinApply").values()) {
            if (Store.num(a, "guildId", 0) != Store.num(g, "id", 0) || Store.num(a, "status", 0) != 1) continue;
            long t = Store.num(a, "handleTime", 0);
            if (t >= day) today++;
            else if (t >= day - 86_400_000L) yesterday++;
        }
        JsonObject o = generic.defaults(income ? 3921 : 3922, null);
        if (income) {
            o.addProperty("anchorIncome", coins(cents));
            o.addProperty("agentIncome", coins(giftIncome(me.id, monthStart())));
        } else {
            o.addProperty("memberNum", members);
            o.addProperty("todayAdd", today);
            o.addProperty("yesterday", yesterday);
        }
        return ok(o);
    }
}
