/*
 * Adapts a socket reply for a suspended coroutine. Gson parses the JSON payload as the
 * ReqMulPk2DetailTypeToken type, and the continuation resumes with a BeanResult that carries that
 * data with the reply's code and msg.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation

class ReqMulPk2DetailCallback(private val continuation: CancellableContinuation<Any?>) :
    (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(socketResult: BeanSocketResult<JsonElement>) {
        val result = BeanResult<Any?>()
        val json = socketResult.data
        // A null or JSON-null payload, or any parse exception, leaves data null.
        val data: Any? = if (json == null || json.isJsonNull) null else try {
            Gson().fromJson(json, ReqMulPk2DetailTypeToken().type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        result.data = data
        result.code = socketResult.code
        result.msg = socketResult.msg
        // The result is never an exception, so the caller inspects code and data.
        continuation.resumeWith(Result.success(result))
    }
}
