/*
 * Converts a socket reply into a BeanResult and resumes the waiting coroutine with it. The payload
 * is parsed with the type supplied by Pk2OnGoingListTypeToken, and the reply's code and msg are
 * copied unchanged.
 */
package com.valtador.game.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class Pk2OnGoingListCallback(private val continuation: CancellableContinuation<BeanResult<Any?>>) : (BeanSocketResult<JsonElement>) -> Unit {

    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val beanResult = BeanResult<Any?>()
        val json = result.data
        // No data, a JSON null or a parse error all produce null data; the exception is only
        // printed, and the coroutine is resumed regardless.
        val data = if (json != null && !json.isJsonNull) {
            try {
                Gson().fromJson<Any>(json, Pk2OnGoingListTypeToken().type)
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
