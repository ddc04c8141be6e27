/*
 * Hands a socket reply to a suspended coroutine: invoke parses the reply's JSON data into
 * BeanFruitInfo through BetGameFruitInfoTypeToken, copies code and msg into a new BeanResult, and
 * resumes the continuation with it. If parsing fails, the stack trace is printed and data is left
 * null.
 */
package com.valtador.game.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class BetGameFruitCallback(private val continuation: CancellableContinuation<Any?>) :
    (BeanSocketResult<JsonElement?>) -> Unit {
    override fun invoke(it: BeanSocketResult<JsonElement?>) {
        val beanResult = BeanResult<Any?>()
        // Missing data and an explicit JSON null both become null, so Gson is not called for them.
        val element = it.data?.let { if (it.isJsonNull) null else it }
        beanResult.data = try {
            element?.let {
                val typeToken = BetGameFruitInfoTypeToken()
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
