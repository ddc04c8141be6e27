/*
 * Wraps socket requests for calls, matching and voice-sign status as suspend functions that return
 * a BeanResult. Each function builds a parameter map, tags the request with a class and method
 * name read from the stack, creates a RequestTask whose callback resumes the coroutine, and hands
 * the task to SocketProxy. The callback copies code and msg from the reply and, when data is
 * present, parses it with Gson into the function's result type. The object declares no fields, and
 * the three match requests share one map builder.
 */
package com.obnetra.module.agora.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BaseSocketApi
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.core.socket.task.RequestTask
import com.obnetra.module.agora.bean.BeanAgoraToken
import com.obnetra.module.agora.bean.BeanFromCallStatus
import com.obnetra.module.agora.bean.BeanMatchBulletScreen
import com.obnetra.module.agora.bean.BeanMatchRule
import com.obnetra.module.agora.bean.BeanVoiceSignStatus
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A singleton, so every caller shares these functions, but each call builds its own map, task and
 * Gson instance, and calls keep no mutable state in common here.
 */
object AgoraSocketApi : BaseSocketApi() {

    /**
     * 声网 获取通话token
     */
    suspend fun getAgoraToken(id: Long, type: Int): BeanResult<BeanAgoraToken> {
        // Suspends the caller until cont.resume runs inside the response callback; if that
        // callback is never invoked, the caller stays suspended until its coroutine is cancelled.
        return suspendCancellableCoroutine { cont ->
            val map = hashMapOf(
                "targetId" to id,
                "type" to type,
                "platform" to "Android"
            )
            // Joins the class name and method name of stack frame 2 with a colon, so a frame in
            // class A, method b, gives "A:b"; which frame sits at index 2 depends on how deeply
            // this code runs, so the tag is only as exact as that frame.
            val fromClass =
                Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread()
                    .stackTrace[2].methodName
            // The trailing lambda is the response callback; its argument supplies the data, code
            // and msg read below.
            val task = RequestTask(110, map, null, null, null, null, fromClass, {
                val resultData = it.data
                val data = BeanResult<BeanAgoraToken>()
                // Null or JSON-null payloads leave data empty; parse errors are swallowed
                var parsed: BeanAgoraToken? = null
                // Both checks are needed because a missing field is a Kotlin null, while an
                // explicit JSON null arrives as a JsonNull element that is not null to Kotlin.
                if (resultData != null && !resultData.isJsonNull) {
                    try {
                        // The anonymous TypeToken subclass carries the full target type to Gson,
                        // and a new Gson is built for every reply.
                        parsed = Gson().fromJson(resultData, object : TypeToken<BeanAgoraToken>() {}.type)
                    } catch (e: Exception) {
                        // Code and msg are still filled in below, so callers must check data for
                        // null even when code looks normal.
                        e.printStackTrace()
                    }
                }
                data.data = parsed
                // Code and msg are copied whatever happened to the payload, so a reply with no
                // data still reports the server's status.
                data.code = it.code
                data.msg = it.msg

                // A continuation can resume only once, so a second invocation of this callback
                // would make resume throw IllegalStateException.
                cont.resume(data)
            })
            // All three options are set before sendTask, so the task is fully configured when it
            // is handed over.
            task.needAuth = true
            task.urgent = true
            // Every request in this object uses the same outTime of 15000.
            task.outTime = 15000
            // Sending is the last step in the suspend block, and getAgoraToken returns only after
            // the callback resumes cont.
            SocketProxy.sendTask(task)
        }
    }

    /**
     * 通话 查看对方通话状态
     */
    suspend fun checkFromCallStatus(id: Long): BeanResult<BeanFromCallStatus> {
        // Follows the same request flow as getAgoraToken, but the map carries only targetId and
        // platform, with no type.
        return suspendCancellableCoroutine { cont ->
            val map = hashMapOf(
                "targetId" to id,
                "platform" to "Android"
            )
            val fromClass =
                Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread()
                    .stackTrace[2].methodName
            val task = RequestTask(361, map, null, null, null, null, fromClass, {
                val resultData = it.data
                val data = BeanResult<BeanFromCallStatus>()
                var parsed: BeanFromCallStatus? = null
                if (resultData != null && !resultData.isJsonNull) {
                    try {
                        // On success, data holds a BeanFromCallStatus; on a missing, null or
                        // unparseable payload it stays null.
                        parsed = Gson().fromJson(resultData, object : TypeToken<BeanFromCallStatus>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                data.data = parsed
                data.code = it.code
                data.msg = it.msg
                cont.resume(data)
            })
            task.needAuth = true
            task.urgent = true
            task.outTime = 15000
            SocketProxy.sendTask(task)
        }
    }


    /**
     * 通话 接听通话
     */
    suspend fun callAccept(id: Long, agoraChannel: String, type: Int): BeanResult<JsonElement> {
        // Unlike the two requests above, this map sends no platform entry, and the channel goes
        // under the key "AgoraChannel" exactly as spelled.
        return suspendCancellableCoroutine { cont ->
            val map = hashMapOf(
                "targetId" to id,
                "type" to type,
                "AgoraChannel" to agoraChannel,
            )
            val fromClass =
                Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread()
                    .stackTrace[2].methodName
            val task = RequestTask(362, map, null, null, null, null, fromClass, {
                val resultData = it.data
                val data = BeanResult<JsonElement>()
                var parsed: JsonElement? = null
                if (resultData != null && !resultData.isJsonNull) {
                    try {
                        // Reading a JsonElement back as JsonElement keeps the reply's tree, so a
                        // payload {"x":1} reaches the caller as a JsonObject with no bean mapping.
                        parsed = Gson().fromJson(resultData, object : TypeToken<JsonElement>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                data.data = parsed
                data.code = it.code
                data.msg = it.msg
                cont.resume(data)
            })
            task.needAuth = true
            task.urgent = true
            task.outTime = 15000
            SocketProxy.sendTask(task)
        }
    }

    /**
     * 通话 挂断通话
     */
    suspend fun callHangup(callId: Long): BeanResult<Any> {
        // The only parameter is sent under "id", not "targetId" as in the calls above.
        return suspendCancellableCoroutine { cont ->
            val map = hashMapOf(
                "id" to callId
            )
            val fromClass =
                Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread()
                    .stackTrace[2].methodName
            val task = RequestTask(364, map, null, null, null, null, fromClass, {
                val resultData = it.data
                val data = BeanResult<Any>()
                var parsed: Any? = null
                if (resultData != null && !resultData.isJsonNull) {
                    try {
                        // With Any as the target, Gson falls back to its default types: objects
                        // become LinkedTreeMap, arrays ArrayList, and numbers Double, so {"n":3}
                        // yields a map with n = 3.0.
                        parsed = Gson().fromJson(resultData, object : TypeToken<Any>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                data.data = parsed
                data.code = it.code
                data.msg = it.msg
                cont.resume(data)
            })
            task.needAuth = true
            task.urgent = true
            task.outTime = 15000
            SocketProxy.sendTask(task)
        }
    }

    /**
     * 通话 loop挂断
     */
    suspend fun callPing(callId: Long): BeanResult<Any> {
        // Sends the same single-entry map as callHangup; the two tasks differ only in the number
        // given to RequestTask.
        return suspendCancellableCoroutine { cont ->
            val map = hashMapOf(
                "id" to callId
            )
            val fromClass =
                Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread()
                    .stackTrace[2].methodName
            val task = RequestTask(365, map, null, null, null, null, fromClass, {
                val resultData = it.data
                val data = BeanResult<Any>()
                var parsed: Any? = null
                if (resultData != null && !resultData.isJsonNull) {
                    try {
                        // Parsed the same way as callHangup, so callers get Gson's default map,
                        // list or Double values, or null.
                        parsed = Gson().fromJson(resultData, object : TypeToken<Any>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                data.data = parsed
                data.code = it.code
                data.msg = it.msg
                cont.resume(data)
            })
            task.needAuth = true
            task.urgent = true
            task.outTime = 15000
            SocketProxy.sendTask(task)
        }
    }


    /**
     *  通话时长上报
     */
    suspend fun reportSingleVideoRtc(
        userId: Long,
        receiverId: Long,
        room: String,
        voiceDuration: Int
    ): BeanResult<Any> {
        // Parameters use snake_case keys, and voiceDuration is sent under the key
        // "video_duration".
        return suspendCancellableCoroutine { cont ->
            val map = hashMapOf(
                "user_id" to userId,
                "receiver_id" to receiverId,
                "room" to room,
                "video_duration" to voiceDuration
            )
            val fromClass =
                Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread()
                    .stackTrace[2].methodName
            // The reply is handled like the other untyped requests: code and msg are always
            // copied, and data is Gson's default parse of the payload.
            val task = RequestTask(0, map, null, null, null, null, fromClass, {
                val resultData = it.data
                val data = BeanResult<Any>()
                var parsed: Any? = null
                if (resultData != null && !resultData.isJsonNull) {
                    try {
                        parsed = Gson().fromJson(resultData, object : TypeToken<Any>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                data.data = parsed
                data.code = it.code
                data.msg = it.msg
                cont.resume(data)
            })
            task.needAuth = true
            task.urgent = true
            task.outTime = 15000
            SocketProxy.sendTask(task)
        }
    }

    // 检查有无匹配资格
    suspend fun checkMatch(isVoice: Boolean): BeanResult<BeanMatchRule> {
        // The map comes from getMatchType, so isVoice = true sends {"matchType": 1} and false
        // sends {"matchType": 2}.
        return suspendCancellableCoroutine { cont ->
            val map = getMatchType(isVoice)
            val fromClass =
                Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread()
                    .stackTrace[2].methodName
            val task = RequestTask(806, map, null, null, null, null, fromClass, {
                val resultData = it.data
                val data = BeanResult<BeanMatchRule>()
                var parsed: BeanMatchRule? = null
                if (resultData != null && !resultData.isJsonNull) {
                    try {
                        // On success, data is a BeanMatchRule; otherwise it stays null while code
                        // and msg still come from the reply.
                        parsed = Gson().fromJson(resultData, object : TypeToken<BeanMatchRule>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                data.data = parsed
                data.code = it.code
                data.msg = it.msg
                cont.resume(data)
            })
            task.needAuth = true
            task.urgent = true
            task.outTime = 15000
            SocketProxy.sendTask(task)
        }
    }


    // 开始匹配
    suspend fun startMatchVoice(isVoice: Boolean): BeanResult<Any> {
        // Sends the same matchType map as checkMatch and getMatchBulletScreen, differing only in
        // the number given to RequestTask.
        return suspendCancellableCoroutine { cont ->
            val map = getMatchType(isVoice)
            val fromClass =
                Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread()
                    .stackTrace[2].methodName
            val task = RequestTask(803, map, null, null, null, null, fromClass, {
                val resultData = it.data
                val data = BeanResult<Any>()
                var parsed: Any? = null
                if (resultData != null && !resultData.isJsonNull) {
                    try {
                        parsed = Gson().fromJson(resultData, object : TypeToken<Any>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                data.data = parsed
                data.code = it.code
                data.msg = it.msg
                cont.resume(data)
            })
            task.needAuth = true
            task.urgent = true
            task.outTime = 15000
            SocketProxy.sendTask(task)
        }
    }


    // 查询模拟匹配弹幕信息
    suspend fun getMatchBulletScreen(isVoice: Boolean): BeanResult<BeanMatchBulletScreen> {
        // A third user of getMatchType; its reply is parsed into BeanMatchBulletScreen.
        return suspendCancellableCoroutine { cont ->
            val map = getMatchType(isVoice)
            val fromClass =
                Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread()
                    .stackTrace[2].methodName
            val task = RequestTask(805, map, null, null, null, null, fromClass, {
                val resultData = it.data
                val data = BeanResult<BeanMatchBulletScreen>()
                var parsed: BeanMatchBulletScreen? = null
                if (resultData != null && !resultData.isJsonNull) {
                    try {
                        parsed = Gson().fromJson(resultData, object : TypeToken<BeanMatchBulletScreen>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                data.data = parsed
                data.code = it.code
                data.msg = it.msg
                cont.resume(data)
            })
            task.needAuth = true
            task.urgent = true
            task.outTime = 15000
            SocketProxy.sendTask(task)
        }
    }

    /**
     * Builds a new map on every call, so no request can change a map another request holds; for
     * example, false gives {"matchType": 2}.
     */
    private fun getMatchType(isVoice: Boolean) = hashMapOf(
        "matchType" to if (isVoice) 1 else 2
    )

    // 结束缘分通话
    suspend fun endMatchVoice(): BeanResult<Any> {
        // Takes no arguments, so no parameter map is built.
        return suspendCancellableCoroutine { cont ->

            val fromClass =
                Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread()
                    .stackTrace[2].methodName
            // Passes null where the other requests pass their parameter map, so the task carries
            // no payload entries.
            val task = RequestTask(804, null, null, null, null, null, fromClass, {
                val resultData = it.data
                val data = BeanResult<Any>()
                var parsed: Any? = null
                if (resultData != null && !resultData.isJsonNull) {
                    try {
                        parsed = Gson().fromJson(resultData, object : TypeToken<Any>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                data.data = parsed
                data.code = it.code
                data.msg = it.msg
                cont.resume(data)
            })
            task.needAuth = true
            task.urgent = true
            task.outTime = 15000
            SocketProxy.sendTask(task)
        }
    }

    /**
     * 语音签名录制情况
     */
    suspend fun getVoiceSignRecordStatus(): BeanResult<BeanVoiceSignStatus> {
        // Like endMatchVoice, this request sends no parameters and only reads the reply.
        return suspendCancellableCoroutine { cont ->
            val fromClass =
                Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread()
                    .stackTrace[2].methodName
            // Null again stands in the map position because the request has no arguments.
            val task = RequestTask(40, null, null, null, null, null, fromClass, {
                val resultData = it.data
                val data = BeanResult<BeanVoiceSignStatus>()
                var parsed: BeanVoiceSignStatus? = null
                if (resultData != null && !resultData.isJsonNull) {
                    try {
                        parsed = Gson().fromJson(resultData, object : TypeToken<BeanVoiceSignStatus>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                data.data = parsed
                data.code = it.code
                data.msg = it.msg
                // The caller receives a BeanVoiceSignStatus in data, or null when the payload is
                // missing, null or fails to parse.
                cont.resume(data)
            })
            task.needAuth = true
            task.urgent = true
            task.outTime = 15000
            SocketProxy.sendTask(task)
        }
    }
}
