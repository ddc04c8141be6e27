/*
 * Wraps a socket reply in a BeanResult with untyped data and resumes the suspended coroutine; each
 * handler instance serves one reply.
 */
package com.valtador.union.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class SubJoinGuildAuditResHandler(private val continuation: CancellableContinuation<Any?>) :
    (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(ret: BeanSocketResult<JsonElement>) {
        val result: BeanResult<Any?> = BeanResult()
        var parsed: Any? = null
        val data = ret.data
        if (data != null && !data.isJsonNull) {
            try {
                // With Any? the result is a map, list, string, Double or Boolean, never a bean
                // class.
                parsed = Gson().fromJson(data, object : TypeToken<Any?>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        result.data = parsed
        result.code = ret.code
        // msg is copied even when parsing fails, so it is the only error text the caller receives.
        result.msg = ret.msg
        continuation.resume(result)
    }
}
