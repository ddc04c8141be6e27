/*
 * Wraps six voice-room socket requests as suspending calls that each return a BeanResult. Every
 * method packs its arguments into a key-value map, tags the request with a numeric apiName and a
 * caller label read from the stack, and hands a RequestTask to SocketProxy. The coroutine stays
 * suspended until the task's callback runs. The callback parses the JSON payload into the method's
 * reply type with Gson, then resumes the coroutine with data, code and msg together. All six
 * methods set the same flags and outTime before sending.
 */
package com.obnetra.gochat.module.message.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserOnlineRoomReply
import com.obnetra.gochat.lib.framework.https.BaseSocketApi
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.message.bean.VoiceRoomCreateReply
import com.obnetra.gochat.lib.message.bean.VoiceRoomExtraUserInfoReply
import com.obnetra.gochat.lib.message.bean.VoiceRoomListReply
import com.obnetra.gochat.lib.message.bean.VoiceTopItem
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.core.socket.task.RequestTask
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Declares no fields, so each call builds its own map, task and result object.
 */
object VoiceSocketApi : BaseSocketApi() {

    // 创建房间
    suspend fun createVoiceRoom(
        familyId: Long,
        type: Int,
        name: String,
        bgPos: Int,
        perm: Int
    ): BeanResult<VoiceRoomCreateReply> = suspendCancellableCoroutine {
        // Keys are the names sent in the request, and values go in unchanged; for example,
        // familyId 7 and perm 0 become "familyId" to 7 and "perm" to 0. The map is typed Any? so
        // Long, Int and String values fit in one map.
        val map = hashMapOf<String, Any?>(
            "familyId" to familyId,
            "type" to type,
            "name" to name,
            "bgPos" to bgPos,
            "perm" to perm,
        )
        // Request code that selects the server operation; each method in this object uses a
        // different number, so a copied method must change it.
        val apiName = 2005
        // Builds "ClassName:methodName" from index 2 of the current thread's stack trace; it only
        // labels the request, and which frame sits at that index depends on how the suspend block
        // is entered.
        val fromUrl =
            Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
        // The four nulls fill RequestTask's middle positional arguments; the trailing lambda is
        // the reply callback and captures the continuation it, so the caller resumes only from
        // inside that lambda.
        val socketTask = RequestTask(apiName,
                map,
                null,
                null,
                null,
                null,
                fromUrl,
                { value: BeanSocketResult<JsonElement> ->
                    var data: VoiceRoomCreateReply? = null
                    // A fresh result is made for each reply; data starts null and stays null
                    // unless parsing succeeds.
                    val result = BeanResult<VoiceRoomCreateReply>()
                    val json = value.data
                    // A missing or JSON-null payload skips parsing, so the reply still returns its
                    // code and msg, with data null.
                    if (json != null && !json.isJsonNull) {
                        try {
                            // A new Gson instance is made for each reply; the anonymous TypeToken
                            // supplies the target type.
                            data = Gson().fromJson(
                                json,
                                object : TypeToken<VoiceRoomCreateReply>() {}.type
                            )
                        } catch (e: Exception) {
                            // A payload that doesn't fit the reply type is only printed, not
                            // rethrown, so the caller sees data null with the server's code and
                            // msg, the same as for an empty payload.
                            e.printStackTrace()
                        }

                    }
                    // All three fields are copied whatever the code is, so a non-success code
                    // arrives as a normal return value and the caller must check it.
                    result.data = data
                    result.code = value.code
                    result.msg = value.msg
                    // Resumes the suspended caller with the filled result; if the caller was
                    // cancelled first, suspendCancellableCoroutine drops this value.
                    it.resume(result)
                })
        // The same three settings appear in every method: authentication is required, the urgent
        // flag is on, and outTime is 15 * 1000L = 15000.
        socketTask.needAuth = true
        socketTask.isUrgent = true
        socketTask.outTime = 15 * 1000L
        // Sending comes last, after the callback and flags are set; the function then waits until
        // the callback calls resume.
        SocketProxy.sendTask(socketTask)
    }

    // 房间列表
    suspend fun getVoiceRoomList(
        familyId: Long,
        pos: Long,
        size: Long
    ): BeanResult<VoiceRoomListReply> = suspendCancellableCoroutine {
        // pos and size are sent as Long values without any range check, so paging limits rest with
        // the server.
        val map = hashMapOf<String, Any?>(
            "familyId" to familyId,
            "pos" to pos,
            "size" to size,
        )
        val apiName = 2004
        val fromUrl =
            Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
        val socketTask = RequestTask(apiName,
                map,
                null,
                null,
                null,
                null,
                fromUrl,
                { value: BeanSocketResult<JsonElement> ->
                    var data: VoiceRoomListReply? = null
                    // Reply handling matches createVoiceRoom, except that the payload is parsed as
                    // VoiceRoomListReply.
                    val result = BeanResult<VoiceRoomListReply>()
                    val json = value.data
                    if (json != null && !json.isJsonNull) {
                        try {
                            data = Gson().fromJson(
                                json,
                                object : TypeToken<VoiceRoomListReply>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                    result.data = data
                    result.code = value.code
                    result.msg = value.msg
                    it.resume(result)
                })
        socketTask.needAuth = true
        socketTask.isUrgent = true
        socketTask.outTime = 15 * 1000L
        SocketProxy.sendTask(socketTask)
    }

    // 特定字段更新
    suspend fun updateVoiceRoom(
        roomId: Long,
        filed: Int,
        value: String
    ): BeanResult<VoiceRoomListReply> = suspendCancellableCoroutine {
        // roomId goes out under "id", and the key "filed" is sent exactly as spelled here. The
        // "value" entry holds the String parameter, because the map is built before the callback's
        // own value parameter shadows that name.
        val map = hashMapOf<String, Any?>(
            "id" to roomId,
            "filed" to filed,
            "value" to value,
        )
        val apiName = 2007
        val fromUrl =
            Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
        val socketTask = RequestTask(apiName,
                map,
                null,
                null,
                null,
                null,
                fromUrl,
                { value: BeanSocketResult<JsonElement> ->
                    var data: VoiceRoomListReply? = null
                    // The reply is parsed as VoiceRoomListReply, the same type that
                    // getVoiceRoomList uses.
                    val result = BeanResult<VoiceRoomListReply>()
                    val json = value.data
                    if (json != null && !json.isJsonNull) {
                        try {
                            data = Gson().fromJson(
                                json,
                                object : TypeToken<VoiceRoomListReply>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                    result.data = data
                    result.code = value.code
                    result.msg = value.msg
                    // This resume is the only way out of the suspension for an update call.
                    it.resume(result)
                })
        socketTask.needAuth = true
        socketTask.isUrgent = true
        socketTask.outTime = 15 * 1000L
        SocketProxy.sendTask(socketTask)
    }

    // 获取玩家当前房间
    suspend fun getCurrentVoiceRoom(
        userId: Long
    ): BeanResult<BeanUserOnlineRoomReply> = suspendCancellableCoroutine {
        // Single-entry map with the user id under "userId".
        val map = hashMapOf<String, Any?>(
            "userId" to userId
        )
        val apiName = 2003
        val fromUrl =
            Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
        val socketTask = RequestTask(apiName,
                map,
                null,
                null,
                null,
                null,
                fromUrl,
                { value: BeanSocketResult<JsonElement> ->
                    var data: BeanUserOnlineRoomReply? = null
                    val result = BeanResult<BeanUserOnlineRoomReply>()
                    val json = value.data
                    // data ends up null both for an empty payload and for a failed parse, so
                    // callers can't tell those two cases apart from data alone.
                    if (json != null && !json.isJsonNull) {
                        try {
                            data = Gson().fromJson(
                                json,
                                object : TypeToken<BeanUserOnlineRoomReply>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                    result.data = data
                    result.code = value.code
                    result.msg = value.msg
                    // Resumes with the parsed room reply, or with data null and the server's code
                    // and msg.
                    it.resume(result)
                })
        socketTask.needAuth = true
        socketTask.isUrgent = true
        socketTask.outTime = 15 * 1000L
        SocketProxy.sendTask(socketTask)
    }

    // 房间内用户信息
    suspend fun voiceRoomExtraUserInfo(
        userId: Long
    ): BeanResult<VoiceRoomExtraUserInfoReply> = suspendCancellableCoroutine {
        // The userId argument goes out under the key "id", not "userId" as in getCurrentVoiceRoom.
        val map = hashMapOf<String, Any?>(
            "id" to userId
        )
        val apiName = 2015
        val fromUrl =
            Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
        val socketTask = RequestTask(apiName,
                map,
                null,
                null,
                null,
                null,
                fromUrl,
                { value: BeanSocketResult<JsonElement> ->
                    var data: VoiceRoomExtraUserInfoReply? = null
                    val result = BeanResult<VoiceRoomExtraUserInfoReply>()
                    val json = value.data
                    if (json != null && !json.isJsonNull) {
                        try {
                            data = Gson().fromJson(
                                json,
                                object : TypeToken<VoiceRoomExtraUserInfoReply>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                    result.data = data
                    result.code = value.code
                    result.msg = value.msg
                    // Resumes the caller; a parse failure reaches it only as data null.
                    it.resume(result)
                })
        socketTask.needAuth = true
        socketTask.isUrgent = true
        socketTask.outTime = 15 * 1000L
        SocketProxy.sendTask(socketTask)
    }

    // 房间TOP信息
    suspend fun getVoiceRoomTop(
        familyId: Long
    ): BeanResult<VoiceTopItem> = suspendCancellableCoroutine {
        // Only familyId is sent; no paging values go with this request.
        val map = hashMapOf<String, Any?>(
            "familyId" to familyId,
        )
        val apiName = 2011
        val fromUrl =
            Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
        val socketTask = RequestTask(apiName,
                map,
                null,
                null,
                null,
                null,
                fromUrl,
                { value: BeanSocketResult<JsonElement> ->
                    var data: VoiceTopItem? = null
                    val result = BeanResult<VoiceTopItem>()
                    val json = value.data
                    if (json != null && !json.isJsonNull) {
                        try {
                            // The payload is read as one VoiceTopItem object, so a payload of any
                            // other shape fails here and leaves data null.
                            data = Gson().fromJson(
                                json,
                                object : TypeToken<VoiceTopItem>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                    result.data = data
                    result.code = value.code
                    result.msg = value.msg
                    it.resume(result)
                })
        socketTask.needAuth = true
        socketTask.isUrgent = true
        socketTask.outTime = 15 * 1000L
        // Queues the task with the same flags as the other five methods; the result returns
        // through the callback above.
        SocketProxy.sendTask(socketTask)
    }

}
