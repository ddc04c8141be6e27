/*
 * Completes a suspended dissolve request from its socket callback: any non-null payload is parsed
 * loosely as an untyped value, and the reply's code and message carry the outcome to the caller.
 */
package com.valtador.hlah.module.family.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class FamilyDissolveTask(private val continuation: CancellableContinuation<BeanResult<Any?>>) : (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val response = BeanResult<Any?>()
        var parsed: Any? = null
        val data = result.data
        // JSON null or missing data leaves the result data empty
        if (data != null && !data.isJsonNull) {
            try {
                // With a type of Any, Gson yields maps, lists, strings, doubles or booleans rather
                // than a bean.
                parsed = Gson().fromJson<Any>(data, FamilyDissolveTypeToken().type)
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
