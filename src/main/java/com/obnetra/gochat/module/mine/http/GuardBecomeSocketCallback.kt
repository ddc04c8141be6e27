/*
 * Adapts a socket reply into a BeanResult for a suspended caller: Gson parses the data element as
 * GuardBecomeReply, code and msg are copied, and the continuation is resumed with the result.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.mine.bean.GuardBecomeReply
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation

class GuardBecomeSocketCallback(private val continuation: CancellableContinuation<BeanResult<Any?>>) : Function1<BeanSocketResult<JsonElement>, Unit> {

    class ResultType : TypeToken<GuardBecomeReply>()

    override fun invoke(socketResult: BeanSocketResult<JsonElement>) {
        val result = BeanResult<Any?>()
        var parsed: Any? = null
        val json = socketResult.data
        /**
         * Absent or JSON null data skips parsing, so data stays null while code and msg still pass
         * through.
         */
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
