/*
 * Sends a tracking-enable check over the shared socket client and suspends the caller until the
 * reply comes back. checkTrackEnable puts the input string into a one-entry map and builds a
 * RequestTask with a success callback, which SocketProxy sends. The callback parses the reply's
 * JSON payload with Gson and resumes the coroutine with a BeanResult that holds that object plus
 * the reply's code and message.
 */
package com.obnetra.lib_track.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BaseSocketApi
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.core.socket.task.RequestTask
import com.obnetra.lib_track.bean.CheckTrackReply
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object TrackSocketApi : BaseSocketApi() {

    /**
     * 监测是否启用统计
     */
    suspend fun checkTrackEnable(data: String): BeanResult<CheckTrackReply> {

        // The coroutine resumes only when the success lambda calls resume, which turns the
        // callback-based socket send into a suspending call.
        return suspendCancellableCoroutine {
            val map: HashMap<String, Any> = hashMapOf()
            map["data"] = data

            val task =
                RequestTask(200000010,
                    map,
                    callerInfo = "${Thread.currentThread().stackTrace[2].className}:${Thread.currentThread().stackTrace[2].methodName}",
                    success = { data: BeanSocketResult<JsonElement> ->
                        val result = BeanResult<CheckTrackReply>()
                        var convertFromSocket: CheckTrackReply? = null
                        val json = data.data
                        if (json != null && !json.isJsonNull) {
                            // A malformed payload is only logged: data stays null while code and
                            // msg are still copied, so callers must null-check data.
                            try {
                                convertFromSocket = Gson().fromJson(json, object : TypeToken<CheckTrackReply>() {}.type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        result.data = convertFromSocket
                        result.code = data.code
                        result.msg = data.msg
                        it.resume(result)
                    })
            task.needAuth = false
            task.isUrgent = false
            task.outTime = 15000L
            SocketProxy.sendTask(task)
        }
    }

}
