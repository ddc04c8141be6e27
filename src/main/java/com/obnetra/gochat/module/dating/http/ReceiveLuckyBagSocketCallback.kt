/*
 * Converts the socket reply for claiming a lucky bag into a BeanResult and resumes the suspended
 * coroutine. The data element is mapped onto ReceiveLuckyBagReply, and code and msg are copied as
 * received.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.ReceiveLuckyBagReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation

class ReceiveLuckyBagSocketCallback(private val continuation: CancellableContinuation<BeanResult<Any?>>) : (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val beanResult = BeanResult<Any?>()
        val json = result.data
        // A missing element or a JSON null skips parsing, and data stays null.
        val data: Any? = if (json != null && !json.isJsonNull) {
            try {
                // If a field has a type that does not match, Gson throws, and the catch below
                // turns the whole payload into null rather than a partial reply.
                Gson().fromJson(result.data, object : TypeToken<ReceiveLuckyBagReply?>() {}.type)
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
        // Always resumes with success, so callers must check code and msg to detect a failed
        // claim.
        continuation.resumeWith(Result.success(beanResult))
    }

}
