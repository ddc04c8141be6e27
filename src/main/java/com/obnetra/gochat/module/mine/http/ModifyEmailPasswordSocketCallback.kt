/*
 * Wraps a socket reply in a BeanResult and resumes the waiting coroutine; data is parsed into
 * Gson's generic maps and lists, and code and msg are copied.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation

class ModifyEmailPasswordSocketCallback(private val continuation: CancellableContinuation<BeanResult<Any?>>) : Function1<BeanSocketResult<JsonElement>, Unit> {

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
        /**
         * A continuation can be resumed only once, so each instance must be invoked for at most
         * one reply.
         */
        continuation.resumeWith(Result.success(result))
    }

}
