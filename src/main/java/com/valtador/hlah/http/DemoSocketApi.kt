/*
 * Sends login request command 4 over the socket as a suspend call and resumes with a
 * BeanResult<LoginReply>. A RequestTask carries the parameters. Its callback parses the reply's
 * JSON with Gson and copies the code and msg. SocketProxy.sendTask dispatches the task once its
 * flags are set.
 */
package com.valtador.hlah.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.LoginReply
import com.obnetra.gochat.lib.framework.https.BaseSocketApi
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.core.socket.task.RequestTask
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.random.Random

object DemoSocketApi : BaseSocketApi() {

    suspend fun loginCode(): BeanResult<LoginReply> {
        return suspendCancellableCoroutine { continuation ->
            // Caller "class:method" of this request
            val caller = Thread.currentThread().stackTrace[2].className + ":" +
                Thread.currentThread().stackTrace[2].methodName
            RequestTask(4,
                hashMapOf(
                    "loginType" to 0,
                    "cellphone" to Random.Default.nextLong(10000000000, 19999999999),
                    "code" to "11111",
                    "source" to "android",
                    "deviceInfo" to hashMapOf<String, Any>()
                ),
                callerInfo = caller
            ) { result: BeanSocketResult<JsonElement> ->
                var data: LoginReply? = null
                val json = result.data
                // A missing payload, a JSON-null payload or a Gson failure leaves data null, while
                // code and msg are still returned.
                if (json != null && !json.isJsonNull) {
                    try {
                        data = Gson().fromJson(json, object : TypeToken<LoginReply>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                val mb = BeanResult<LoginReply>().apply {
                    this.data = data
                    this.code = result.code
                    this.msg = result.msg
                }
                continuation.resumeWith(Result.success(mb))
            }.apply {
                // Unlike the badge request, this task is sent without auth. It keeps the same
                // urgency and the 15000 ms timeout.
                needAuth = false
                urgent = true
                outTime = 15000L
                SocketProxy.sendTask(this)
            }

        }
    }
}
