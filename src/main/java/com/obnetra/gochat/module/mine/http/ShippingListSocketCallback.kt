/*
 * Delivers a socket reply to a suspended caller as a BeanResult, decoding the data element with
 * Gson into the paged user list type from ShippingListTypeToken and copying code and msg.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ShippingListSocketCallback(private val continuation: CancellableContinuation<BeanResult<Any?>>) :
    ((BeanSocketResult<JsonElement>) -> Unit) {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        var parsed: Any? = null
        val socketResult = BeanResult<Any?>()
        val data = result.data
        // Decoding runs only for a non-null, non-JsonNull element; otherwise data is null while
        // code and msg still pass through.
        if (data != null && !data.isJsonNull) {
            try {
                val gson = Gson()
                parsed = gson.fromJson(data, ShippingListTypeToken().type)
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
