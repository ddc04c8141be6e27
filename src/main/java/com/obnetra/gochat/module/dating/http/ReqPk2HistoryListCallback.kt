/*
 * Turns a socket reply into a BeanResult for a suspended coroutine. Gson parses the JSON payload
 * as the paged type from ReqPk2HistoryListTypeToken, and the reply's code and msg are copied
 * unchanged.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation

class ReqPk2HistoryListCallback(private val continuation: CancellableContinuation<Any?>) :
    (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(socketResult: BeanSocketResult<JsonElement>) {
        val result = BeanResult<Any?>()
        val json = socketResult.data
        // Null, JSON-null or unparsable data all end as null, and exceptions are printed, not
        // rethrown.
        val data: Any? = if (json == null || json.isJsonNull) null else try {
            Gson().fromJson(json, ReqPk2HistoryListTypeToken().type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        result.data = data
        result.code = socketResult.code
        result.msg = socketResult.msg
        // The continuation is resumed with success in every case.
        continuation.resumeWith(Result.success(result))
    }
}
