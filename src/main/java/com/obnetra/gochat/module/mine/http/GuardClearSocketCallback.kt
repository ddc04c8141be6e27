/*
 * Converts a socket reply into a BeanResult typed for GuardClearReply and hands it to the waiting
 * coroutine through the stored continuation.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.mine.bean.GuardClearReply
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation

class GuardClearSocketCallback(private val continuation: CancellableContinuation<BeanResult<Any?>>) : Function1<BeanSocketResult<JsonElement>, Unit> {

    /**
     * Gson reads the target type from this TypeToken subclass, so changing the reply class means
     * changing only this generic argument.
     */
    class ResultType : TypeToken<GuardClearReply>()

    override fun invoke(socketResult: BeanSocketResult<JsonElement>) {
        val result = BeanResult<Any?>()
        var parsed: Any? = null
        val json = socketResult.data
        if (json != null && !json.isJsonNull) {
            try {
                parsed = Gson().fromJson(json, ResultType().type)
            } catch (e: Exception) {
                // A reply whose shape does not match is only printed here; the caller still gets
                // success with null data.
                e.printStackTrace()
            }
        }
        result.data = parsed
        result.code = socketResult.code
        result.msg = socketResult.msg
        continuation.resumeWith(Result.success(result))
    }

}
