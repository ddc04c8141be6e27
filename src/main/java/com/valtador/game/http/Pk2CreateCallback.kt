/*
 * Wraps a socket reply in a BeanResult and resumes the coroutine waiting on it. The JSON data is
 * parsed as Pk2CreateReply through Pk2CreateTypeToken, and code and msg are copied across whether
 * or not parsing succeeds.
 */
package com.valtador.game.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class Pk2CreateCallback(private val continuation: CancellableContinuation<BeanResult<Any?>>) : (BeanSocketResult<JsonElement>) -> Unit {

    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val beanResult = BeanResult<Any?>()
        val json = result.data
        // Parsing happens only for a non-null, non-JSON-null payload, and exceptions are printed
        // and swallowed, so a bad payload arrives as null data.
        val data = if (json != null && !json.isJsonNull) {
            try {
                Gson().fromJson<Any>(json, Pk2CreateTypeToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        beanResult.data = data
        beanResult.code = result.code
        beanResult.msg = result.msg
        continuation.resume(beanResult)
    }
}
