/*
 * Sends report events to the server over the socket layer, wrapping each callback-based
 * RequestTask in a suspend function that resumes with a BeanResult. The two throttled helpers read
 * a per-user stored nextReportTime, compare it with server time, then launch a coroutine that
 * calls eventReport and saves the next allowed time the server returns. groupChatFrom is shared
 * mutable state that callers set before calling reportTaskSquare. Every request sends through
 * SocketProxy with a 15-second timeout and decodes the reply with Gson, leaving data null when the
 * body is missing, JSON null or unparseable.
 */
package com.obnetra.gochat.lib.base.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanEventReportReply
import com.obnetra.gochat.lib.channel.ChannelUtils
import com.obnetra.gochat.lib.framework.https.BaseSocketApi
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.MMKVHelper
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.core.socket.task.RequestTask
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Singleton, so groupChatFrom is one value shared by every caller in the process.
 */
object ReportApi : BaseSocketApi() {
    /**
     * Source marker read by reportTaskSquare; only ChatSquare leads to a report.
     */
    enum class GroupChatFrom {
        None,
        ChatSquare
    }

    //用于上报区分
    var groupChatFrom: GroupChatFrom = GroupChatFrom.None

    /**
     * 1001 呼叫忙音[仅语音]
     * 1002
     */
    suspend fun reportCallBusy(targetId: Long, isVoice: Boolean) {
        // isVoice true sends event 1001, false sends 1002, both through the single-item
        // eventReport overload.
        eventReport(if (isVoice) 1001 else 1002, targetId)
    }

    /**
     * Fire-and-forget and throttled: the report goes out only once server time reaches the stored
     * nextReportTime, e.g. stored 5000 and serverMillis 4000 means nothing is sent.
     */
    fun reportPrivateChatBeauty(targetId: Long) {
        // Its own storage key keeps this throttle separate from the one in reportTaskSquare.
        val user = MMKVHelper.getUser("ce_task_private_msg")
        val nextReportTime = user.getLong("nextReportTime")
        if (MTimeUtils.serverMillis >= nextReportTime) {
            mLaunch {
                httpFlow {
                    ReportApi.eventReport(201, targetId)
                }.next {
                    if (it.ok) {
                        // A successful reply without data stores 0, so the next call passes the
                        // time check at once.
                        val time = it.data?.nextReportTime ?: 0L
                        user.put("nextReportTime", time)
                    }
                }
            }
        }
    }

    fun reportTaskSquare(sessionId: Long) {
        // Any other source, including None, returns without reporting or touching storage.
        if (groupChatFrom != GroupChatFrom.None) {
            when (groupChatFrom) {
                GroupChatFrom.ChatSquare -> {
                    // Same throttle pattern as reportPrivateChatBeauty, but event 200 under the
                    // ce_task_square key.
                    val user = MMKVHelper.getUser("ce_task_square")
                    val nextReportTime = user.getLong("nextReportTime")
                    if (MTimeUtils.serverMillis >= nextReportTime) {
                        mLaunch {
                            httpFlow {
                                ReportApi.eventReport(200, sessionId)
                            }.next {
                                if (it.ok) {
                                    val time = it.data?.nextReportTime ?: 0L
                                    user.put("nextReportTime", time)
                                }
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * 2001 创建群或私聊触发上报
     */
    suspend fun reportCreateConversation(targetId: Long) {
        eventReport(2001, targetId)
    }

    /**
     * 2000 房间游戏触发上报
     */
    suspend fun reportRoomGameClick(targetId: Int) {
        // The Int id is widened to Long to fit the shared eventReport signature.
        eventReport(2000, targetId.toLong())
    }

    /**
     * Builds one item with keys event and targetId; e.g. (2001, 42) gives {event=2001,
     * targetId=42}.
     */
    suspend fun eventReport(event: Int, targetId: Long): BeanResult<BeanEventReportReply> {
        return eventReport(hashMapOf<String, Any>().apply {
            put("event", event)
            put("targetId", targetId)
        })
    }

    /**
     * The caller's map becomes the only element of the items list, so one call reports exactly one
     * item.
     */
    suspend fun eventReport(map: HashMap<String, Any>): BeanResult<BeanEventReportReply> {
        val newMap = HashMap<String, Any>()
        newMap["items"] = listOf(map)
        // Suspends until the socket callback resumes it; the callback is the only place the
        // coroutine is resumed.
        return suspendCancellableCoroutine {
            // 调用方的类名和方法名
            val tag = Thread.currentThread().stackTrace[2].className + ":" +
                Thread.currentThread().stackTrace[2].methodName
            RequestTask(
                100000010,
                newMap,
                callerInfo = tag,
                callBack = { responseResult: BeanSocketResult<JsonElement> ->
                    val result = BeanResult<BeanEventReportReply>()
                    var data: BeanEventReportReply? = null
                    val json = responseResult.data
                    if (json != null && !json.isJsonNull) {
                        try {
                            // Parses into BeanEventReportReply, which carries the nextReportTime
                            // the throttled helpers store.
                            data = Gson().fromJson<BeanEventReportReply>(
                                json,
                                object : TypeToken<BeanEventReportReply>() {}.type
                            )
                        } catch (e: Exception) {
                            // A parse failure is only printed; the caller still gets code and msg
                            // from the socket, with data null.
                            e.printStackTrace()
                        }
                    }
                    result.data = data
                    result.code = responseResult.code
                    result.msg = responseResult.msg
                    it.resume(result)
                }
            ).apply {
                // Needs an authenticated session and is the only request here marked urgent.
                isNeedAuth = true
                isUrgent = true
                // Timeout in milliseconds, 15 seconds, shared by all four request methods.
                outTime = 15000
            }.also {
                SocketProxy.sendTask(it)
            }
        }
    }

    /**
     * 用于数据上报
     */
    suspend fun eventReportNew(map: HashMap<String, Any>): BeanResult<Any> {
        // Same items wrapping as eventReport, but sent with a different request id and not marked
        // urgent.
        val newMap = HashMap<String, Any>()
        newMap["items"] = listOf(map)
        return suspendCancellableCoroutine {
            // 调用方的类名和方法名
            val tag = Thread.currentThread().stackTrace[2].className + ":" +
                Thread.currentThread().stackTrace[2].methodName
            RequestTask(
                100000012,
                newMap,
                callerInfo = tag,
                callBack = { responseResult: BeanSocketResult<JsonElement> ->
                    val result = BeanResult<Any>()
                    var data: Any? = null
                    val json = responseResult.data
                    if (json != null && !json.isJsonNull) {
                        try {
                            // With type Any, Gson returns its generic form: objects as maps,
                            // arrays as lists, numbers as Double.
                            data = Gson().fromJson<Any>(
                                json,
                                object : TypeToken<Any>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    result.data = data
                    result.code = responseResult.code
                    result.msg = responseResult.msg
                    it.resume(result)
                }
            ).apply {
                isNeedAuth = true
                isUrgent = false
                outTime = 15000
            }.also {
                SocketProxy.sendTask(it)
            }
        }
    }

    //上报用户设备deviceId
    suspend fun uploadDevice(deviceId: String): BeanResult<BeanEventReportReply> {
        // Unlike the event reports, this payload is sent flat, with no items list around it.
        val map = hashMapOf<String, Any>()
        map["deviceId"] = deviceId
        // Channel is 3 on Huawei builds and 1 on every other build.
        map["channel"] =
            if (ChannelUtils.isChannelHuawei()) 3 else 1
        return suspendCancellableCoroutine {
            // 调用方的类名和方法名
            val tag = Thread.currentThread().stackTrace[2].className + ":" +
                Thread.currentThread().stackTrace[2].methodName
            RequestTask(
                66,
                map,
                callerInfo = tag,
                callBack = { responseResult: BeanSocketResult<JsonElement> ->
                    val result = BeanResult<BeanEventReportReply>()
                    var data: BeanEventReportReply? = null
                    val json = responseResult.data
                    if (json != null && !json.isJsonNull) {
                        try {
                            data = Gson().fromJson<BeanEventReportReply>(
                                json,
                                object : TypeToken<BeanEventReportReply>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    result.data = data
                    result.code = responseResult.code
                    result.msg = responseResult.msg
                    it.resume(result)
                }
            ).apply {
                // Requires auth and is not urgent, the same flags as eventReportNew.
                isNeedAuth = true
                isUrgent = false
                outTime = 15000
            }.also {
                SocketProxy.sendTask(it)
            }
        }
    }

    /**
     * 用于神策数据事件上报
     */
    suspend fun eventReportSensors(
        map: Map<String, Any>,
        isNeedAuth: Boolean = false,
    ): BeanResult<BeanEventReportReply> {
        // The map is sent as given, with no items wrapping, so the caller shapes the whole
        // payload.
        return suspendCancellableCoroutine {
            // 调用方的类名和方法名
            val tag = Thread.currentThread().stackTrace[2].className + ":" +
                Thread.currentThread().stackTrace[2].methodName
            RequestTask(
                100000011,
                map,
                callerInfo = tag,
                callBack = { responseResult: BeanSocketResult<JsonElement> ->
                    val result = BeanResult<BeanEventReportReply>()
                    var data: BeanEventReportReply? = null
                    val json = responseResult.data
                    if (json != null && !json.isJsonNull) {
                        try {
                            data = Gson().fromJson<BeanEventReportReply>(
                                json,
                                object : TypeToken<BeanEventReportReply>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    result.data = data
                    result.code = responseResult.code
                    result.msg = responseResult.msg
                    it.resume(result)
                }
            ).apply {
                // this. is needed because the parameter has the same name as the task property;
                // without it the parameter would be assigned to itself. Auth defaults to false
                // unless the caller asks for it.
                this.isNeedAuth = isNeedAuth
                isUrgent = false
                outTime = 15000
            }.also {
                // The task is sent only after its flags are set, so the socket layer sees the
                // final auth, urgency and timeout.
                SocketProxy.sendTask(it)
            }
        }
    }
}
