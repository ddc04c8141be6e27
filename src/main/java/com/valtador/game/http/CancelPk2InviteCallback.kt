/*
 * Turns a socket reply into a BeanResult and resumes the waiting coroutine with it. The JSON data
 * is parsed through CancelPk2InviteTypeToken, whose type is Any, so data holds a generic Gson
 * structure. Code and msg are copied unchanged.
 */
package com.valtador.game.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class CancelPk2InviteCallback(private val continuation: CancellableContinuation<Any?>) :
    (BeanSocketResult<JsonElement?>) -> Unit {
    override fun invoke(it: BeanSocketResult<JsonElement?>) {
        val beanResult = BeanResult<Any?>()
        val element = it.data?.let { if (it.isJsonNull) null else it }
        beanResult.data = try {
            element?.let {
                val typeToken = CancelPk2InviteTypeToken()
                Gson().fromJson(it, typeToken.type)
            }
        } catch (exception: Exception) {
            // Catching Exception here keeps a malformed payload from skipping the resume below,
            // which would leave the caller suspended.
            exception.printStackTrace()
            null
        }
        beanResult.code = it.code
        beanResult.msg = it.msg
        continuation.resume(beanResult)
    }
}
