/*
 * Completes a suspended call from a socket reply. The JSON data is parsed with EndPk2TypeToken,
 * whose type is Any, into a generic Gson structure. The parsed data, code and msg are wrapped in a
 * BeanResult, which is passed to the continuation.
 */
package com.valtador.game.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class EndPk2Callback(private val continuation: CancellableContinuation<Any?>) :
    (BeanSocketResult<JsonElement?>) -> Unit {
    override fun invoke(it: BeanSocketResult<JsonElement?>) {
        val beanResult = BeanResult<Any?>()
        // A JSON null is treated the same as absent data, so data stays null without a parse.
        val element = it.data?.let { if (it.isJsonNull) null else it }
        beanResult.data = try {
            element?.let {
                val typeToken = EndPk2TypeToken()
                Gson().fromJson(it, typeToken.type)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            null
        }
        beanResult.code = it.code
        beanResult.msg = it.msg
        continuation.resume(beanResult)
    }
}
