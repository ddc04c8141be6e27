/*
 * Builds a BeanResult from a socket reply, parsing the data element into CoupleRankReply2 with
 * Gson, and completes the pending coroutine with it.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.CoupleRankReply2
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation

class MyIntimacyListSocketCallback(private val continuation: CancellableContinuation<BeanResult<Any?>>) : Function1<BeanSocketResult<JsonElement>, Unit> {

    class ResultType : TypeToken<CoupleRankReply2>()

    override fun invoke(socketResult: BeanSocketResult<JsonElement>) {
        val result = BeanResult<Any?>()
        var parsed: Any? = null
        val json = socketResult.data
        if (json != null && !json.isJsonNull) {
            try {
                // Gson ignores JSON fields that CoupleRankReply2 does not declare, so extra keys
                // in the reply do not cause a failure.
                parsed = Gson().fromJson(json, ResultType().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        result.data = parsed
        /**
         * Code and msg are set before resuming so the caller sees them even when data is null.
         */
        result.code = socketResult.code
        result.msg = socketResult.msg
        continuation.resumeWith(Result.success(result))
    }

}
