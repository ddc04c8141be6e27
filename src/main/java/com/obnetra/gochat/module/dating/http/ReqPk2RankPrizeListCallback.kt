/*
 * Bridges a socket callback to a waiting coroutine. Gson parses the JSON payload as the paged type
 * from ReqPk2RankPrizeListTypeToken, and a BeanResult carrying that data with the reply's code and
 * msg resumes the continuation.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation

class ReqPk2RankPrizeListCallback(private val continuation: CancellableContinuation<Any?>) :
    (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(socketResult: BeanSocketResult<JsonElement>) {
        val result = BeanResult<Any?>()
        val json = socketResult.data
        // An absent or JSON-null payload is not parsed, and an exception from Gson is printed and
        // becomes null.
        val data: Any? = if (json == null || json.isJsonNull) null else try {
            Gson().fromJson(json, ReqPk2RankPrizeListTypeToken().type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        result.data = data
        result.code = socketResult.code
        result.msg = socketResult.msg
        // Never resumes with an exception, only with this result.
        continuation.resumeWith(Result.success(result))
    }
}
