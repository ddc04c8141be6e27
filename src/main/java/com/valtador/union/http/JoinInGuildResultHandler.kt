/*
 * Converts a socket reply into a BeanResult and resumes the suspended coroutine with it; invoke
 * must run only once per handler, since a continuation can be resumed only once.
 */
package com.valtador.union.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class JoinInGuildResultHandler(private val continuation: CancellableContinuation<Any?>) : (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(ret: BeanSocketResult<JsonElement>) {
        val result : BeanResult<Any?> = BeanResult()
        var parsed: Any? = null
        val data = ret.data
        if (data != null && !data.isJsonNull) {
            try {
                // Parsing to Any? yields Gson's maps, lists and Doubles, so {"id":5} becomes a map
                // with id set to 5.0.
                parsed = Gson().fromJson(data, object : TypeToken<Any?>() {}.type)
            } catch (e: Exception) {
                // A failed parse leaves data null, but code and msg are still passed on.
                e.printStackTrace()
            }
        }
        result.data = parsed
        result.code = ret.code
        result.msg = ret.msg
        continuation.resume(result)
    }
}
