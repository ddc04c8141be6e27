/*
 * Turns the socket reply for a wealth ranking request into a BeanResult and resumes the waiting
 * coroutine. The data element is parsed with the type carried by WealthTopTypeToken, while code
 * and msg pass through unchanged.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation

class WealthTopSocketCallback(private val continuation: CancellableContinuation<BeanResult<Any?>>) :
    (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val beanResult = BeanResult<Any?>()
        val json = result.data
        // Parsing happens only when the element exists and is not a JSON null.
        val data: Any? = if (json != null && !json.isJsonNull) {
            try {
                // A new token is created on each call to supply the parse type.
                Gson().fromJson(result.data, WealthTopTypeToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        beanResult.data = data
        beanResult.code = result.code
        beanResult.msg = result.msg
        // Resumes with success on every path, so a failed parse reaches the caller only as null
        // data.
        continuation.resumeWith(Result.success(beanResult))
    }

}
