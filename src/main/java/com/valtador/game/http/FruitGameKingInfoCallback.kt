/*
 * Resumes a waiting coroutine with a BeanResult built from a socket reply. The JSON data becomes a
 * BeanFruitKingReply through FruitGameKingInfoTypeToken, and code and msg are copied as received.
 * A failed parse is logged and turns into null data.
 */
package com.valtador.game.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class FruitGameKingInfoCallback(private val continuation: CancellableContinuation<Any?>) :
    (BeanSocketResult<JsonElement?>) -> Unit {
    override fun invoke(it: BeanSocketResult<JsonElement?>) {
        val beanResult = BeanResult<Any?>()
        val element = it.data?.let { if (it.isJsonNull) null else it }
        beanResult.data = try {
            element?.let {
                val typeToken = FruitGameKingInfoTypeToken()
                Gson().fromJson(it, typeToken.type)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            null
        }
        beanResult.code = it.code
        beanResult.msg = it.msg
        // Resumes after a failed parse too, so the caller still gets code and msg and can check
        // them.
        continuation.resume(beanResult)
    }
}
