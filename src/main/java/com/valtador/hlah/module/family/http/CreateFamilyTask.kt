/*
 * Bridges a socket callback to a suspended coroutine: the reply's JSON data is parsed with Gson
 * into the type the family type token names, then code and message are copied and the continuation
 * is resumed with the result.
 */
package com.valtador.hlah.module.family.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class CreateFamilyTask(private val continuation: CancellableContinuation<BeanResult<Any?>>) : (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val response = BeanResult<Any?>()
        var parsed: Any? = null
        val data = result.data
        // JSON null or missing data leaves the result data empty
        if (data != null && !data.isJsonNull) {
            try {
                parsed = Gson().fromJson<Any>(data, CreateFamilyTypeToken().type)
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
