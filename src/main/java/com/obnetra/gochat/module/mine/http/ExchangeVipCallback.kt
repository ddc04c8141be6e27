/*
 * Turns a socket reply into a BeanResult whose data is an ExchangeVipReply, then resumes the
 * coroutine waiting for it.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.ExchangeVipReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ExchangeVipCallback(private val continuation: CancellableContinuation<BeanResult<Any>>):Function1<BeanSocketResult<JsonElement>,Unit> {
    override fun invoke(socketResult: BeanSocketResult<JsonElement>) {
        val result = BeanResult<Any>()
        val content = socketResult.data
        var data: Any? = null
        // For example, a payload of JSON null, or none at all, leaves data null while code and msg
        // are still filled in.
        if (content != null && !content.isJsonNull) {
            try {
                // A malformed payload throws here and is caught below. Because data is declared
                // Any?, the typed reply loses its static type once assigned.
                data = Gson().fromJson<ExchangeVipReply>(content, object : TypeToken<ExchangeVipReply>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        result.data = data
        result.code = socketResult.code
        result.msg = socketResult.msg
        continuation.resume(result)
    }
}
