/*
 * Completes a waiting coroutine from a socket reply, copying code and message and passing the
 * payload through Gson with a JsonElement target type.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class CoinMerchantStatusCallback(private val cont: CancellableContinuation<Any?>) :
    (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val beanResult = BeanResult<Any>()
        var parsed: Any? = null
        val data = result.data
        // A missing or JSON-null payload leaves the data empty
        if (data != null && !data.isJsonNull) {
            try {
                // Because the target type is JsonElement, the data stays a generic JSON tree
                // rather than a bean, so callers must read fields from it by name themselves.
                parsed = Gson().fromJson<Any>(data, ResultType().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        beanResult.data = parsed
        beanResult.code = result.code
        beanResult.msg = result.msg
        cont.resume(beanResult)
    }

    private class ResultType : TypeToken<JsonElement>()
}
