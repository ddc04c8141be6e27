/*
 * Sends one socket request and suspends until its callback arrives, then resumes with a
 * BeanResult. The result's data is parsed from the reply's JSON by Gson, and its code and msg are
 * copied from the reply.
 */
package com.valtador.props.http

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanInteractReply
import com.obnetra.gochat.lib.framework.https.BaseSocketApi
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.core.socket.task.RequestTask
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object MoResSocketApi : BaseSocketApi() {
    suspend fun requestInteractList() = suspendCancellableCoroutine<BeanResult<BeanInteractReply>> { continuation ->
        val task = RequestTask(
            7424,
            callerInfo = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName,
            callBack = {
                val result = BeanResult<BeanInteractReply>()
                it.apply {
                    // Null, JSON-null and unparseable payloads all give null data, so a null data
                    // alone does not tell which case happened; code and msg are still copied.
                    result.data = if (data == null || data!!.isJsonNull) null else try {
                        Gson().fromJson<BeanInteractReply?>(
                            data,
                            object : TypeToken<BeanInteractReply>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace();
                        null
                    }
                    result.code = code
                    result.msg = msg
                }
                continuation.resume(result)
            },
        )
        // These flags are set before sendTask so the task carries them when the proxy gets it.
        task.isNeedAuth = true
        task.isUrgent = true
        // 15 * 1000L is 15000, in whatever unit RequestTask uses for outTime.
        task.outTime = 15 * 1000L
        SocketProxy.sendTask(task)
    }
}
