/*
 * Wraps socket command 1015, sent with a userId, as a suspend call. It builds a RequestTask, sends
 * it through SocketProxy and resumes the coroutine from the task's callback. The reply's JSON
 * payload is parsed with Gson into MomentNotificationMarkInfo and put, with the reply's code and
 * msg, into a BeanResult.
 */
package com.valtador.hlah.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.MomentNotificationMarkInfo
import com.obnetra.gochat.lib.framework.https.BaseSocketApi
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.core.socket.task.RequestTask
import kotlinx.coroutines.suspendCancellableCoroutine

object BadgeSocketApi : BaseSocketApi() {
    /**
     * 动态小红点标识接口
     */
    suspend fun getMomentNotificationMark(userId: Long): BeanResult<MomentNotificationMarkInfo> {
        return suspendCancellableCoroutine { continuation ->
            // Caller "class:method" of this request
            val caller = Thread.currentThread().stackTrace[2].className + ":" +
                Thread.currentThread().stackTrace[2].methodName
            RequestTask(
                1015,
                hashMapOf(
                    "userId" to userId
                ),
                callerInfo = caller
            ) { result: BeanSocketResult<JsonElement> ->
                var data: MomentNotificationMarkInfo? = null
                val json = result.data
                // A null or JSON-null payload leaves data null. A parse failure is printed and
                // also leaves data null, so the caller still gets the code and msg.
                if (json != null && !json.isJsonNull) {
                    try {
                        data = Gson().fromJson(json, object : TypeToken<MomentNotificationMarkInfo>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                val mb = BeanResult<MomentNotificationMarkInfo>().apply {
                    this.data = data
                    this.code = result.code
                    this.msg = result.msg
                }
                continuation.resumeWith(Result.success(mb))
            }.apply {
                // The task's flags are set before sendTask: it needs auth, is marked urgent and
                // times out after 15000 ms.
                needAuth = true
                urgent = true
                outTime = 15000L
                SocketProxy.sendTask(this)
            }
        }
    }

}
