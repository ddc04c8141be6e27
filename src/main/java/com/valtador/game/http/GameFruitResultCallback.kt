/*
 * Turns a socket reply into a BeanResult for a waiting coroutine. The JSON data is parsed into
 * BeanFruitResult with GameFruitResultTypeToken. Absent data, JSON null and parse errors all leave
 * data null. Code and msg are copied before the continuation resumes.
 */
package com.valtador.game.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class GameFruitResultCallback(private val continuation: CancellableContinuation<Any?>) :
    (BeanSocketResult<JsonElement?>) -> Unit {
    override fun invoke(it: BeanSocketResult<JsonElement?>) {
        val beanResult = BeanResult<Any?>()
        val element = it.data?.let { if (it.isJsonNull) null else it }
        beanResult.data = try {
            element?.let {
                val typeToken = GameFruitResultTypeToken()
                Gson().fromJson(it, typeToken.type)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            null
        }
        beanResult.code = it.code
        beanResult.msg = it.msg
        // The resumed value is the BeanResult itself, not the parsed data, so callers unwrap data
        // themselves.
        continuation.resume(beanResult)
    }
}
