/*
 * Bridges a socket callback to a waiting coroutine. The JSON payload is parsed with Gson into the
 * ReqMulPk2HistoryListTypeToken type, then wrapped in a BeanResult together with the reply's code
 * and msg before the continuation resumes.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation

class ReqMulPk2HistoryListCallback(private val continuation: CancellableContinuation<Any?>) :
    (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(socketResult: BeanSocketResult<JsonElement>) {
        val result = BeanResult<Any?>()
        val json = socketResult.data
        // No data, JSON null or a failed parse all yield null data.
        val data: Any? = if (json == null || json.isJsonNull) null else try {
            Gson().fromJson(json, ReqMulPk2HistoryListTypeToken().type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        result.data = data
        result.code = socketResult.code
        result.msg = socketResult.msg
        // Resumes with success even when parsing failed, so errors surface only as null data.
        continuation.resumeWith(Result.success(result))
    }
}
