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
    private HttpSide http;
    private SocketSide ws;

    private StubServer() {
    }

    /** Starts both sides on 127.0.0.1; a port of 0 takes a free port. Returns once both are listening. */
    public static StubServer start(int wsPort, int httpPort) throws IOException {
        StubServer s = new StubServer();
        s.http = new HttpSide(httpPort, s.st, s);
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

    /** Adds coins to a user's balance (recharges are never paid here); returns the new balance. */
    public long addCoins(long userId, long coins) {
        synchronized (st) {
            Store.User u = st.users.get(userId);
            if (u == null) throw new IllegalArgumentException("no user " + userId);
            u.coins += coins;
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

    /** The items a generic store (e.g. "report", "appeal") holds, as JSON text, oldest first. */
    public java.util.List<String> stored(String store) {
        synchronized (st) {
            java.util.List<String> out = new java.util.ArrayList<>();
            for (com.google.gson.JsonObject o : st.generic(store).values()) out.add(o.toString());
            return out;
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
