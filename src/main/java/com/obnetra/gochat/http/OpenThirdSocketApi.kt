/*
 * Sends a token and order number over the socket as an authenticated, urgent request and suspends
 * until the reply arrives. googleVerify and huaweiVerify run the same steps and differ only in
 * name, with the caller supplying the op code. Each reply's code and msg are copied into a
 * BeanResult. Its data is parsed with Gson into generic objects, so callers read maps, lists and
 * primitives rather than typed beans.
 */
package com.obnetra.gochat.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BaseSocketApi
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.core.socket.task.RequestTask
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object OpenThirdSocketApi : BaseSocketApi() {
    suspend fun googleVerify(op: Int, token: String, preOrder: String): BeanResult<Any> {
        // The continuation is resumed only inside the task callback, so the caller stays suspended
        // until RequestTask calls back.
        return suspendCancellableCoroutine { con ->
            val params = HashMap<String, Any>()
            params["token"] = token
            params["orderNo"] = preOrder
            // Builds a "className:methodName" label from a frame of the current stack and passes
            // it to the task as its location.
            val location = Thread.currentThread().stackTrace[2].className + ":" +
                    Thread.currentThread().stackTrace[2].methodName
            val callTask = RequestTask(
                op, params, null, null, null, null, location,
            ) { result: BeanSocketResult<JsonElement> ->
                val result1 = BeanResult<Any>()
                var parsed: Any? = null
                val json = result.data
                // Missing or JSON-null data leaves data null; a Gson failure is printed and also
                // leaves data null, while code and msg are still copied.
                if (json != null && !json.isJsonNull) {
                    try {
                        // Parsing to Any uses Gson's default mapping: objects become maps, arrays
                        // become lists and numbers become Double, e.g. {"n":1} yields a map
                        // holding 1.0.
                        parsed = Gson().fromJson<Any>(json, object : TypeToken<Any>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                result1.data = parsed
                result1.code = result.code
                result1.msg = result.msg
                con.resume(result1)
            }
            // The flags and outTime of 15000 are set before sendTask so the queued task carries
            // them.
            callTask.isNeedAuth = true
            callTask.isUrgent = true
            callTask.outTime = 15000
            SocketProxy.sendTask(callTask)

        }
    }

    /**
     * Same params, flags and parsing as googleVerify; only the op the caller passes differs.
     */
    suspend fun huaweiVerify(op: Int, token: String, preOrder: String): BeanResult<Any> {
        return suspendCancellableCoroutine { con ->
            val params = HashMap<String, Any>()
            params["token"] = token
            params["orderNo"] = preOrder
            val location = Thread.currentThread().stackTrace[2].className + ":" +
                    Thread.currentThread().stackTrace[2].methodName
            val callTask = RequestTask(
                op, params, null, null, null, null, location,
            ) { result: BeanSocketResult<JsonElement> ->
                val result1 = BeanResult<Any>()
                var parsed: Any? = null
                val json = result.data
                if (json != null && !json.isJsonNull) {
                    try {
                        parsed = Gson().fromJson<Any>(json, object : TypeToken<Any>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                result1.data = parsed
                result1.code = result.code
                result1.msg = result.msg
                con.resume(result1)
            }
            callTask.isNeedAuth = true
            callTask.isUrgent = true
            callTask.outTime = 15000
            SocketProxy.sendTask(callTask)

        }
    }


}
