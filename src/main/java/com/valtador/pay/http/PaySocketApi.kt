/*
 * Sends requests over a socket and suspends until each reply arrives, wrapping the reply as a
 * BeanResult. Each method builds a RequestTask with a small parameter map, sets its flags, and
 * passes it to SocketProxy. The task's callback parses the reply data with Gson, copies code and
 * msg, and resumes the coroutine.
 */
package com.valtador.pay.http

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BaseSocketApi
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.core.socket.task.RequestTask
import com.valtador.pay.bean.BeanCheckTrackReply
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object PaySocketApi : BaseSocketApi() {
    /**
     * The caller supplies the op; token and preOrder go into the map under "token" and "orderNo",
     * and null values are put in as they are.
     */
    suspend inline fun googleVerify(op: Int, token: String?, preOrder: String?): BeanResult<Any> {
        // The coroutine stays suspended until the callback calls resume; if the callback never
        // fires, only cancelling the caller ends the wait.
        return suspendCancellableCoroutine {
            RequestTask(
                op,
                hashMapOf("token" to token, "orderNo" to preOrder),
                callBack = { result ->
                    val resultData = BeanResult<Any>()
                    val data = result.data
                    var parsed: Any? = null
                    // Null or JSON-null payloads leave the data empty
                    if (data != null && !data.isJsonNull) {
                        try {
                            // With Any? as the target, Gson returns plain maps, lists, strings,
                            // booleans or numbers, and numbers come back as Double, so a reply
                            // value of 5 arrives as 5.0.
                            parsed = Gson().fromJson(data, object : TypeToken<Any?>() {}.type)
                        } catch (e: Exception) {
                            // A payload that fails to parse is only logged; the coroutine still
                            // resumes with null data alongside the reply's code and msg, so
                            // callers must check data for null.
                            e.printStackTrace()
                        }
                    }
                    resultData.data = parsed
                    resultData.code = result.code
                    resultData.msg = result.msg
                    it.resume(resultData)
                },
                callerInfo = "${Thread.currentThread().stackTrace[2].className}:${Thread.currentThread().stackTrace[2].methodName}"
            ).apply {
                // The flags are set inside apply before sendTask, so the task is already
                // configured when it is handed over.
                needAuth = true
                urgent = true
                outTime = 15000
                SocketProxy.sendTask(this)
            }
        }
    }

    /**
     * Same request shape and parsing as googleVerify, so the op passed in is what sets the two
     * calls apart.
     */
    suspend inline fun huaweiVerify(op: Int, token: String?, preOrder: String?): BeanResult<Any> {
        return suspendCancellableCoroutine {
            RequestTask(
                op,
                hashMapOf("token" to token, "orderNo" to preOrder),
                callBack = { result ->
                    val resultData = BeanResult<Any>()
                    val data = result.data
                    var parsed: Any? = null
                    // Null or JSON-null payloads leave the data empty
                    if (data != null && !data.isJsonNull) {
                        try {
                            parsed = Gson().fromJson(data, object : TypeToken<Any?>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    resultData.data = parsed
                    resultData.code = result.code
                    resultData.msg = result.msg
                    it.resume(resultData)
                },
                callerInfo = "${Thread.currentThread().stackTrace[2].className}:${Thread.currentThread().stackTrace[2].methodName}"
            ).apply {
                needAuth = true
                urgent = true
                outTime = 15000
                SocketProxy.sendTask(this)
            }
        }
    }

    /**
     * Unlike the verify methods, the op is fixed at 551 and the only parameter is "dollar", which
     * is sent even when null.
     */
    suspend inline fun checkTrack(dollar: String?): BeanResult<BeanCheckTrackReply> {
        return suspendCancellableCoroutine {
            RequestTask(
                551,
                hashMapOf("dollar" to dollar),
                callBack = { result ->
                    val resultData = BeanResult<BeanCheckTrackReply>()
                    val data = result.data
                    var parsed: BeanCheckTrackReply? = null
                    // Null or JSON-null payloads leave the data empty
                    if (data != null && !data.isJsonNull) {
                        try {
                            // A payload that is not a JSON object makes fromJson throw, which ends
                            // in the catch below with null data.
                            parsed = Gson().fromJson(data, object : TypeToken<BeanCheckTrackReply>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    resultData.data = parsed
                    resultData.code = result.code
                    resultData.msg = result.msg
                    it.resume(resultData)
                },
                callerInfo = "${Thread.currentThread().stackTrace[2].className}:${Thread.currentThread().stackTrace[2].methodName}"
            ).apply {
                needAuth = true
                urgent = true
                outTime = 15000
                SocketProxy.sendTask(this)
            }
        }
    }
}
