/*
 * Resumes the suspended caller with a BeanResult built from a socket reply, its data parsed as
 * BeanDice via SendDiceTypeToken. Code and msg pass through unchanged.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class SendDiceSocketCallback(private val continuation: CancellableContinuation<BeanResult<Any>>) : Function1<BeanSocketResult<JsonElement>, Unit> {
    override fun invoke(socketResult: BeanSocketResult<JsonElement>) {
        val http = BeanResult<Any>()
        var parsed: Any? = null
        val data = socketResult.data
        // Null or JSON-null payloads bypass parsing and leave data null.
        if (data != null && !data.isJsonNull) {
            try {
                parsed = Gson().fromJson<Any>(data, SendDiceTypeToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        http.data = parsed
        http.code = socketResult.code
        http.msg = socketResult.msg
        // Resumes even after a parse error, so a bad payload still ends the wait.
        continuation.resume(http)
    }
}
