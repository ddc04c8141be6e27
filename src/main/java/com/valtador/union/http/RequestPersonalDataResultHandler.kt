/*
 * Reads a socket reply's payload as a BeanGuildPersonal and resumes the suspended coroutine with a
 * BeanResult holding it, plus the reply's code and msg.
 */
package com.valtador.union.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import com.valtador.union.bean.BeanGuildPersonal
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class RequestPersonalDataResultHandler(private val continuation: CancellableContinuation<Any?>) :
    (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(ret: BeanSocketResult<JsonElement>) {
        val result: BeanResult<Any?> = BeanResult()
        var parsed: Any? = null
        val data = ret.data
        // Parsing runs only for a present, non-null payload; otherwise data is null.
        if (data != null && !data.isJsonNull) {
            try {
                parsed = Gson().fromJson(
                    data,
                    object : TypeToken<BeanGuildPersonal?>() {}.type
                )
            } catch (e: Exception) {
                // A payload that cannot be read as BeanGuildPersonal leaves parsed null instead of
                // failing the call.
                e.printStackTrace()
            }
        }
        result.data = parsed
        result.code = ret.code
        result.msg = ret.msg
        // Called once per reply, because a second resume on the same continuation throws.
        continuation.resume(result)
    }
}
