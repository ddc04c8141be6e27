/*
 * Hands a socket reply back to a suspended coroutine as a BeanResult, decoding the JSON data into
 * the RelationshipListTypeToken type and carrying code and msg over unchanged.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class RelationshipListSocketCallback(private val continuation: CancellableContinuation<BeanResult<Any?>>) :
    ((BeanSocketResult<JsonElement>) -> Unit) {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        var parsed: Any? = null
        val socketResult = BeanResult<Any?>()
        val data = result.data
        if (data != null && !data.isJsonNull) {
            try {
                val gson = Gson()
                // Decoding errors are caught and printed, so the continuation is resumed even when
                // the data cannot be read.
                parsed = gson.fromJson(data, RelationshipListTypeToken().type)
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
