package com.obnetra.gochat.module.dating

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valtador.hlah.StandIn
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import java.net.URI
import java.util.Base64
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/** A second user on a phone of its own: a plain long connection to the stand-in, speaking the app's frame format. */
class Peer private constructor() : WebSocketClient(URI(StandIn.server.wsUrl())) {
    private val seq = AtomicInteger(1)
    private val waiting = ConcurrentHashMap<Int, CompletableFuture<JsonObject>>()
    /** Bodies of the pushes (seq 0) this user has received. */
    val pushes = LinkedBlockingQueue<JsonObject>()
    var userId = 0L
        private set

    override fun onOpen(handshake: ServerHandshake?) {}
    override fun onClose(code: Int, reason: String?, remote: Boolean) {}
    override fun onError(ex: Exception?) {}
    override fun onMessage(frame: String) {
        val head = JsonParser.parseString(frame).asJsonObject
        val body = JsonParser.parseString(String(Base64.getDecoder().decode(head["data"].asString))).asJsonObject
        val s = head["seq"].asInt
        if (s > 0) waiting.remove(s)?.complete(body) else pushes.add(body)
    }

    /** Sends one request and returns the reply body ({code, msg, data}). */
    fun call(op: Int, vararg param: Pair<String, Any>): JsonObject {
        val p = JsonObject()
        for ((k, v) in param) if (v is JsonElement) p.add(k, v) else if (v is Number) p.addProperty(k, v) else p.addProperty(k, v.toString())
        val body = JsonObject().apply { add("param", p) }
        val head = JsonObject().apply {
            addProperty("authKey", 0); addProperty("op", op); addProperty("os", 1); addProperty("ver", 1)
            addProperty("seq", seq.getAndIncrement().also { waiting[it] = CompletableFuture() })
            addProperty("data", Base64.getEncoder().encodeToString(body.toString().toByteArray()))
        }
        val reply = waiting[head["seq"].asInt]!!
        send(head.toString())
        return reply.get(30, TimeUnit.SECONDS)   // as long as SignedIn.until waits: a loaded machine may be slow to answer
    }

    /** Creates this user's room and returns its id. */
    fun createRoom(name: String): Long = call(3005, "type" to 1, "name" to name)["data"].asJsonObject["id"].asLong

    /** Sends a text message to a room (op 3001, as the app's chat manager does). */
    fun say(roomId: Long, text: String) = call(3001, "msg" to JsonObject().apply {
        addProperty("msgType", 1); addProperty("msgId", System.nanoTime()); addProperty("sendTime", System.currentTimeMillis())
        addProperty("to", roomId); addProperty("conversationType", 4)
        addProperty("content", JsonObject().apply { addProperty("text", text) }.toString())
    })

    /** Sends [to] a gift worth [coins] (op 510, as the room's gift panel does) in [roomId] (0: outside rooms); the stand-in
     *  is asked to fund it first. */
    fun gift(to: Long, roomId: Long, coins: Long) {
        StandIn.server.addCoins(userId, coins)
        val reply = call(510, "gift" to JsonObject().apply { addProperty("id", 1); addProperty("coin", coins) }, "num" to 1,
            "ids" to JsonArray().apply { add(to) }, "roomId" to roomId)
        check(reply["code"].asInt == 200) { "gift not sent: $reply" }
    }

    /** The next push whose body satisfies [match], waiting at most [millis]. */
    fun awaitPush(millis: Long = 10_000, match: (JsonObject) -> Boolean): JsonObject {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            val p = pushes.poll(100, TimeUnit.MILLISECONDS) ?: continue
            if (match(p)) return p
        }
        throw AssertionError("no such push in $millis ms")
    }

    companion object {
        /** Connects and signs a new user in (op 4, a third-party login the stand-in serves). */
        fun signIn(): Peer = Peer().apply {
            check(connectBlocking(10, TimeUnit.SECONDS)) { "peer could not connect" }
            val reply = call(4, "loginType" to 7, "threeAuthCode" to "peer${System.nanoTime()}")
            userId = reply["data"].asJsonObject["user"].asJsonObject["id"].asLong
        }
    }
}
