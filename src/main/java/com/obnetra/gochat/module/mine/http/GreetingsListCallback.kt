/*
 * Resumes the waiting coroutine with a BeanResult holding the socket reply's code, msg and its
 * payload parsed as BeanUserPickupReply through GreetingsListType.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class GreetingsListCallback(private val continuation: CancellableContinuation<Any?>): ((BeanSocketResult<JsonElement>)-> Unit){
    override fun invoke(it: BeanSocketResult<JsonElement>) {
        var bean: Any? = null
        val result = BeanResult<Any?>()
        val data = it.data
        // Parsing is attempted only when data is present and not JSON null.
        if (data != null && !data.isJsonNull) {
            try {
                bean = Gson().fromJson(data, GreetingsListType().type)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        result.data = bean
        result.code = it.code
        result.msg = it.msg
        // The continuation is resumed with the result even when parsing failed.
        continuation.resume(result)
    }

}
