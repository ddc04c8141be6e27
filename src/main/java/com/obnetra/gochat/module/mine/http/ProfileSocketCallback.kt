/*
 * Completes a suspended socket request by mapping the reply into a BeanResult, with the data
 * element decoded by Gson into the ProfileTypeToken type and code and msg copied as received.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ProfileSocketCallback(private val continuation: CancellableContinuation<BeanResult<Any?>>) :
    ((BeanSocketResult<JsonElement>) -> Unit) {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        var parsed: Any? = null
        val socketResult = BeanResult<Any?>()
        val data = result.data
        if (data != null && !data.isJsonNull) {
            try {
                // A fresh Gson is built per reply, so no parser state is shared between callbacks.
                val gson = Gson()
                parsed = gson.fromJson(data, ProfileTypeToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        socketResult.data = parsed
        socketResult.code = result.code
        socketResult.msg = result.msg
        continuation.resume(socketResult)
    }
}
