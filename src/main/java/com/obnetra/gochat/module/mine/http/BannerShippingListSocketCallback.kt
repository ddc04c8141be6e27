/*
 * Bridges a socket callback to a suspended coroutine: the JSON payload is decoded with Gson into
 * the BannerShippingListTypeToken type, and code and msg are copied unchanged into a BeanResult
 * that resumes the continuation.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class BannerShippingListSocketCallback(private val continuation: CancellableContinuation<BeanResult<Any?>>) :
    ((BeanSocketResult<JsonElement>) -> Unit) {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        var parsed: Any? = null
        val socketResult = BeanResult<Any?>()
        val data = result.data
        if (data != null && !data.isJsonNull) {
            try {
                val gson = Gson()
                // A malformed payload throws here; the catch prints it and data is left null.
                parsed = gson.fromJson(data, BannerShippingListTypeToken().type)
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
