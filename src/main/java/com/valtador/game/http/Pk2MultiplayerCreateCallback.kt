/*
 * Resumes a suspended coroutine with a BeanResult built from a socket reply. The token here
 * targets Any, so Gson yields generic maps, lists, strings, numbers or booleans, not a typed bean,
 * and callers must inspect that structure themselves.
 */
package com.valtador.game.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class Pk2MultiplayerCreateCallback(private val continuation: CancellableContinuation<BeanResult<Any?>>) : (BeanSocketResult<JsonElement>) -> Unit {

    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val beanResult = BeanResult<Any?>()
        val json = result.data
        // An absent or JSON-null payload, or a parse exception, leaves data null, while code and
        // msg are still passed through from the reply.
        val data = if (json != null && !json.isJsonNull) {
            try {
                Gson().fromJson<Any>(json, Pk2MultiplayerCreateTypeToken().type)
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
