/*
 * Turns a socket reply into the BeanResult a suspended coroutine awaits, decoding the data element
 * with Gson as the type from ProfileByDefinedTypeToken and copying code and msg across.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ProfileByDefinedSocketCallback(private val continuation: CancellableContinuation<BeanResult<Any?>>) :
    ((BeanSocketResult<JsonElement>) -> Unit) {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        var parsed: Any? = null
        val socketResult = BeanResult<Any?>()
        val data = result.data
        if (data != null && !data.isJsonNull) {
            try {
                val gson = Gson()
                parsed = gson.fromJson(data, ProfileByDefinedTypeToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Data stays null when the payload was absent, JSON null or unparseable; code and msg are
        // set regardless.
        socketResult.data = parsed
        socketResult.code = result.code
        socketResult.msg = result.msg
        continuation.resume(socketResult)
    }
}
