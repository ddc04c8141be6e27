/*
 * Wraps the socket reply to a message recall into a BeanSocketResult and resumes the coroutine
 * waiting on it. Any payload is kept in Gson's generic form.
 */
package com.obnetra.gochat.lib.message

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation

/**
 * 消息撤回解析
 */
class RecallMessageResultHandler(private val continuation: CancellableContinuation<BeanSocketResult<Any>?>) :
    Function1<BeanSocketResult<JsonElement>, Unit> {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val beanSocketResult = BeanSocketResult<Any>()
        val data = result.data
        // An object payload arrives as a map and an array as a list. A null, JSON null or
        // unreadable payload yields null data, and the code, msg, isSuss and meta fields still
        // carry the outcome.
        beanSocketResult.data = if (data != null && !data.isJsonNull) try {
            Gson().fromJson<Any>(data, RecallMessageTypeToken().getType())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } else null
        beanSocketResult.code = result.code
        beanSocketResult.msg = result.msg
        beanSocketResult.isSuss = result.isSuss
        beanSocketResult.meta = result.meta
        continuation.resumeWith(Result.success<BeanSocketResult<Any>?>(beanSocketResult))
    }
}
