/*
 * Wraps report, appeal, account and room status checks and logout as suspend functions over the
 * socket client. Each public method fills a string-keyed parameter map and passes it with a fixed
 * command number to sendRequestTask. sendRequestTask queues a RequestTask through SocketProxy and
 * resumes the coroutine from that task's callback. The result is a BeanResult holding the reply's
 * code and message, with data parsed into the caller's declared result type.
 */
package com.obnetra.lib.report.http

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.api.arouter.bean.ReportMsgBean
import com.obnetra.gochat.lib.api.arouter.bean.UserStatusCheckReply
import com.obnetra.gochat.lib.api.arouter.bean.VoiceRoomStatusCheckReply
import com.obnetra.gochat.lib.framework.https.BaseSocketApi
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.core.socket.task.RequestTask
import com.obnetra.lib.report.bean.ReportReasonBean
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object ReportSocketApi: BaseSocketApi() {

    /**
     * Sends an authenticated, urgent socket request and suspends until the reply arrives,
     * parsing the reply data as [T] (left null when missing or unparsable).
     */
    private suspend inline fun <reified T> sendRequestTask(cmd: Int, params: HashMap<String, Any?>): BeanResult<T> =
        suspendCancellableCoroutine { continuation ->
            val task = RequestTask(
                cmd,
                params,
                callerInfo = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName,
                callBack = { result: BeanSocketResult<JsonElement> ->
                    val beanResult = BeanResult<T>()
                    var data: T? = null
                    val json = result.data
                    if (json != null && !json.isJsonNull) {
                        try {
                            // Because the function is inline with a reified T, the anonymous
                            // TypeToken captures the full generic type, such as
                            // BeanPage<ReportReasonBean>, so Gson can build nested element types
                            // rather than untyped maps.
                            data = Gson().fromJson<T>(json, object : TypeToken<T>() {}.type)
                        } catch (e: Exception) {
                            // A parse failure is only logged: data stays null while code and msg
                            // are still passed on, so callers can see a reply code with null data.
                            e.printStackTrace()
                        }
                    }
                    beanResult.data = data
                    beanResult.code = result.code
                    beanResult.msg = result.msg
                    continuation.resume(beanResult)
                })
            // These flags are set before sendTask so the queued task carries them from the start.
            task.needAuth = true
            task.urgent = true
            // Timeout in milliseconds, that is 15 seconds.
            task.outTime = 15000L
            SocketProxy.sendTask(task)
        }

    /**
     * No parameters are sent; the reply is parsed as a page of reasons.
     */
    suspend fun reqReportReasonList(): BeanResult<BeanPage<ReportReasonBean>> {
        val params = hashMapOf<String, Any?>()
        return sendRequestTask(401, params)
    }

    suspend fun reqReport(
        reasonId: Long,
        targetType: Int,
        targetId: Long,
        beReportedUserId: Long,
        desc: String?,
        images: List<String>?,
        msg: List<Parcelable>?,
        targetMsg: ReportMsgBean?
    ): BeanResult<Any> {
        val params = hashMapOf<String, Any?>()
        params["reasonId"] = reasonId
        params["targetType"] = targetType
        params["targetId"] = targetId
        params["beReportedUserId"] = beReportedUserId
        params["desc"] = desc
        // images is left out of the map when null, so no "images" key is sent.
        images?.run {
            params["images"] = images
        }
        // msg is always put, even when null, so the key is present with a null value, unlike
        // images and targetMsg.
        params["msg"] = msg
        targetMsg?.run {
            params["targetMsg"] = targetMsg
        }
        return sendRequestTask(400, params)
    }

    suspend fun checkAccountStatus(): BeanResult<UserStatusCheckReply> {
        val params = hashMapOf<String, Any?>()
        return sendRequestTask(851, params)
    }

    suspend fun checkRoomStatus(roomId: Long): BeanResult<VoiceRoomStatusCheckReply> {
        val params = hashMapOf<String, Any?>()
        params["roomId"] = roomId
        return sendRequestTask(3054, params)
    }

    suspend fun appeal(
        reason: String?,
        type: Int,
        images: List<String>?
    ): BeanResult<Any> {
        val params = hashMapOf<String, Any?>()
        // Unlike reqReport, appeal omits images when the list is empty as well as when it is null.
        if(images!=null&&images.isNotEmpty()){
            params["images"] = images
        }
        params["reason"] = reason
        params["type"] = type
        return sendRequestTask(850, params)
    }

    /**
     * Sends an empty parameter map; the reply data is parsed as Any.
     */
    suspend fun outLogin(): BeanResult<Any> {
        val params = hashMapOf<String, Any?>()
        return sendRequestTask(5, params)
    }
}
