/*
 * Converts a socket reply into a BeanResult for a suspended caller: Gson decodes the data element
 * as the PersonalTagTypeToken type, while code and msg are copied untouched.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class PersonalTagSocketCallback(private val continuation: CancellableContinuation<BeanResult<Any?>>) :
    ((BeanSocketResult<JsonElement>) -> Unit) {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        var parsed: Any? = null
        val socketResult = BeanResult<Any?>()
        val data = result.data
        if (data != null && !data.isJsonNull) {
            try {
                val gson = Gson()
                parsed = gson.fromJson(data, PersonalTagTypeToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        socketResult.data = parsed
        socketResult.code = result.code
        socketResult.msg = result.msg
        // A continuation accepts one resume, so each instance serves a single reply.
        continuation.resume(socketResult)
    }
}
