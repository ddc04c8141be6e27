/*
 * Converts the socket reply for apply records into a BeanResult and resumes the caller's
 * continuation; data is parsed with the apply-record type token, while code and msg are copied
 * untouched from the socket result.
 */
package com.valtador.hlah.module.family.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class GetApplyRecordTask(private val continuation: CancellableContinuation<BeanResult<Any?>>) : (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val response = BeanResult<Any?>()
        // Typed Any?, so whoever awaits the continuation must cast data to the reply bean.
        var parsed: Any? = null
        val data = result.data
        // JSON null or missing data leaves the result data empty
        if (data != null && !data.isJsonNull) {
            try {
                parsed = Gson().fromJson<Any>(data, GetApplyRecordTypeToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        response.data = parsed
        response.code = result.code
        response.msg = result.msg
        continuation.resume(response)
    }
}
