/*
 * Wraps a socket reply in a BeanResult and hands it to the coroutine suspended on this
 * continuation; invoke should be called once per handler.
 */
package com.valtador.union.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class RemoveFromGuildResultHandler(private val continuation: CancellableContinuation<Any?>) : (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(ret: BeanSocketResult<JsonElement>) {
        val result : BeanResult<Any?> = BeanResult()
        var parsed: Any? = null
        val data = ret.data
        // A missing or JSON-null payload skips parsing, so data stays null while code and msg are
        // still copied.
        if (data != null && !data.isJsonNull) {
            try {
                // Untyped parse: objects become maps and numbers become Doubles, so 3 arrives as
                // 3.0.
                parsed = Gson().fromJson(data, object : TypeToken<Any?>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        result.data = parsed
        result.code = ret.code
        result.msg = ret.msg
        continuation.resume(result)
    }
}
