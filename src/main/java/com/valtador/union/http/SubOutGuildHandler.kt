/*
 * Converts a socket reply into a BeanResult and resumes the waiting coroutine with it, parsing the
 * payload without a target type.
 */
package com.valtador.union.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class SubOutGuildHandler(private val continuation: CancellableContinuation<Any?>) : (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(ret: BeanSocketResult<JsonElement>) {
        val result : BeanResult<Any?> = BeanResult()
        var parsed: Any? = null
        val data = ret.data
        // An absent or JSON-null payload skips Gson entirely.
        if (data != null && !data.isJsonNull) {
            try {
                parsed = Gson().fromJson(data, object : TypeToken<Any?>() {}.type)
            } catch (e: Exception) {
                // The trace is printed and parsed stays null, yet the coroutine still resumes
                // below rather than hanging.
                e.printStackTrace()
            }
        }
        result.data = parsed
        result.code = ret.code
        result.msg = ret.msg
        continuation.resume(result)
    }
}
