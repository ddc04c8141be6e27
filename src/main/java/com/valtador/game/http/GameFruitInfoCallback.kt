/*
 * Passes a socket reply to a suspended coroutine: invoke parses the JSON data into BeanFruitInfo
 * through GameFruitInfoTypeToken, then resumes the continuation with a BeanResult that holds that
 * data together with the reply's code and msg.
 */
package com.valtador.game.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class GameFruitInfoCallback(private val continuation: CancellableContinuation<Any?>) :
    (BeanSocketResult<JsonElement?>) -> Unit {
    override fun invoke(it: BeanSocketResult<JsonElement?>) {
        val beanResult = BeanResult<Any?>()
        val element = it.data?.let { if (it.isJsonNull) null else it }
        beanResult.data = try {
            element?.let {
                val typeToken = GameFruitInfoTypeToken()
                Gson().fromJson(it, typeToken.type)
            }
        } catch (exception: Exception) {
            // The stack trace is only printed, and data becomes null, so a parse error can't be
            // told apart from an empty reply.
            exception.printStackTrace()
            null
        }
        beanResult.code = it.code
        beanResult.msg = it.msg
        continuation.resume(beanResult)
    }
}
