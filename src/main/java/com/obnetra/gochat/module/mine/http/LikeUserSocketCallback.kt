/*
 * Passes a socket reply to a suspended coroutine as a BeanResult, keeping code and msg and parsing
 * data with no specific target class.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation

class LikeUserSocketCallback(private val continuation: CancellableContinuation<BeanResult<Any?>>) : Function1<BeanSocketResult<JsonElement>, Unit> {

    /**
     * With Any as the target, Gson builds its default forms: an object such as {"count":3} becomes
     * a map whose count is 3.0, and arrays become lists.
     */
    class ResultType : TypeToken<Any>()

    override fun invoke(socketResult: BeanSocketResult<JsonElement>) {
        val result = BeanResult<Any?>()
        var parsed: Any? = null
        val json = socketResult.data
        if (json != null && !json.isJsonNull) {
            try {
                parsed = Gson().fromJson(json, ResultType().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        result.data = parsed
        result.code = socketResult.code
        result.msg = socketResult.msg
        continuation.resumeWith(Result.success(result))
    }

}
