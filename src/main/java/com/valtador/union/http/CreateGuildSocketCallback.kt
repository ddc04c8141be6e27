/*
 * Converts the create-guild socket reply into a BeanResult and resumes the coroutine awaiting it.
 * The payload is read as Any, so Gson returns generic maps, lists, strings or Doubles instead of a
 * typed bean.
 */
package com.valtador.union.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class CreateGuildSocketCallback constructor(
    private val continuation: CancellableContinuation<BeanResult<Any>>
) : ((BeanSocketResult<JsonElement>) -> Unit) {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        var parsed: Any? = null
        val resultData = BeanResult<Any>()
        // A missing, JSON-null or unparsable payload leaves the data null
        val data = result.data
        if (data != null && !data.isJsonNull) {
            try {
                parsed = Gson().fromJson<Any>(data, CreateGuildTypeToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        resultData.data = parsed
        resultData.code = result.code
        resultData.msg = result.msg
        // The continuation is resumed exactly once per invoke.
        continuation.resume(resultData)
    }
}
