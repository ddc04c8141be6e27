// The server stand-in (stands in for the app's long-connection socket server, websocket flavour): one JSON text
// frame per message holding the ProtoHead fields with the body base64 in "data"; replies keep the request's op,
// seq, os, ver and authKey, pushes go out with seq 0.
package com.valtador.hlah.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class SocketSide extends WebSocketServer {

    /** What the server knows about one connection: the user that op 6 (or a login) bound to it. */
    static final class Session {
        volatile long userId;
    }

    private final Ops ops;
    final CountDownLatch started = new CountDownLatch(1);
    /**
     * Sends what a connection still holds. The library's selector thread, once it has written a connection's queue
     * empty, sets that connection back to read-only; when a worker thread queues a reply and asks for a write between
     * the two, the ask is overwritten and the reply stays queued until the next frame to that connection, so the app
     * times the request out. This asks again for every connection that still holds unsent frames.
     */
    private final ScheduledExecutorService flusher = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stub-server-flusher");
        t.setDaemon(true);
        return t;
    });
    volatile Exception startError;

    SocketSide(int port, Ops ops) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.ops = ops;
        setReuseAddr(true);
        setTcpNoDelay(true);
        // The app does not reconnect after a server-side close until the next foreground or network event, so
        // idle connections are never timed out here.
        setConnectionLostTimeout(0);
    }

    @Override
    public void onStart() {
        flusher.scheduleWithFixedDelay(() -> {
            for (WebSocket c : getConnections()) {
                try {
                    if (c.isOpen() && c.hasBufferedData()) onWriteDemand(c);
                } catch (RuntimeException ignored) {
                    // the connection closed meanwhile
                }
            }
        }, 50, 50, TimeUnit.MILLISECONDS);
        started.countDown();
    }

    @Override
    public void stop(int timeout) throws InterruptedException {
        flusher.shutdownNow();
        super.stop(timeout);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        conn.setAttachment(new Session());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        // Rooms keep their members over a dropped connection (the app rejoins with reconnectRoom).
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            startError = ex;
            started.countDown();
        } else {
            ex.printStackTrace();   // a request whose handler threw gets no reply; the app times it out
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonObject head;
        try {
            head = JsonParser.parseString(message).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        String data = Store.str(head, "data");
        JsonObject body = new JsonObject();
        if (data != null && !data.isEmpty()) {
            try {
                String text = new String(Base64.getMimeDecoder().decode(data), StandardCharsets.UTF_8);
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) body = e.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // an unreadable body is served as an empty one
            }
        }
        int op = (int) Store.num(head, "op", 0);
        Session session = conn.getAttachment();
        Ops.Reply reply = ops.handle(session, op, head, body, this);
        JsonObject out = new JsonObject();
        out.addProperty("authKey", Store.num(head, "authKey", 0));
        out.addProperty("op", op);
        out.addProperty("os", Store.num(head, "os", 1));
        out.addProperty("seq", Store.num(head, "seq", 0));
        out.addProperty("ver", Store.num(head, "ver", 0));
        out.addProperty("data", b64(reply.toBody().toString()));
        send(conn, out.toString());
    }

    @Override
    public void onMessage(WebSocket conn, ByteBuffer message) {
        // The app's websocket kernel sends text frames only; binary framing is not served.
    }

    /** Sends one push (seq 0) whose body is the given JSON, to every open connection of the user. */
    boolean push(long userId, int op, String jsonBody) {
        JsonObject out = new JsonObject();
        out.addProperty("authKey", 0);
        out.addProperty("op", op);
        out.addProperty("os", 1);
        out.addProperty("seq", 0);
        out.addProperty("ver", 0);
        out.addProperty("data", b64(jsonBody));
        String frame = out.toString();
        boolean sent = false;
        for (WebSocket c : getConnections()) {
            Session s = c.getAttachment();
            if (s != null && s.userId == userId && c.isOpen()) {
                send(c, frame);
                sent = true;
            }
        }
        return sent;
    }

    boolean isOnline(long userId) {
        for (WebSocket c : getConnections()) {
            Session s = c.getAttachment();
            if (s != null && s.userId == userId && c.isOpen()) return true;
        }
        return false;
    }

    private static void send(WebSocket conn, String frame) {
        try {
            if (conn.isOpen()) conn.send(frame);
        } catch (RuntimeException ignored) {
            // the connection closed meanwhile
        }
    }

    private static String b64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }
}
