/*
 * Adapts a socket reply to a coroutine result. The payload is parsed without a target type,
 * wrapped with code and msg in a BeanResult, and passed to the continuation.
 */
package com.valtador.union.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class SubExitGuildAuditResHandler(private val continuation: CancellableContinuation<Any?>) : (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(ret: BeanSocketResult<JsonElement>) {
        val result : BeanResult<Any?> = BeanResult()
        var parsed: Any? = null
        val data = ret.data
        if (data != null && !data.isJsonNull) {
            try {
                // Objects become maps, arrays become lists and numbers become Doubles, so [1,2]
                // becomes a list of 1.0 and 2.0.
                parsed = Gson().fromJson(data, object : TypeToken<Any?>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Null here means either no payload or a failed parse; the two cases are not told apart.
        result.data = parsed
        result.code = ret.code
        result.msg = ret.msg
        continuation.resume(result)
    }
}
