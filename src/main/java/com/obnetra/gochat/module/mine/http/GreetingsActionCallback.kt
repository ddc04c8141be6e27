/*
 * Completes a suspended call with a BeanResult built from a socket reply, parsing its payload
 * through GreetingsActionType into an untyped value and copying code and msg.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class GreetingsActionCallback(private val continuation: CancellableContinuation<Any?>): ((BeanSocketResult<JsonElement>)-> Unit){
    override fun invoke(it: BeanSocketResult<JsonElement>) {
        var bean: Any? = null
        val result = BeanResult<Any?>()
        val data = it.data
        // An absent or JSON null payload bypasses Gson entirely, leaving data null.
        if (data != null && !data.isJsonNull) {
            try {
                bean = Gson().fromJson(data, GreetingsActionType().type)
            } catch (ex: Exception) {
                // Exceptions are only printed, so the caller sees null data alongside the server's
                // code.
                ex.printStackTrace()
            }
        }
        result.data = bean
        result.code = it.code
        result.msg = it.msg
        continuation.resume(result)
    }

}
