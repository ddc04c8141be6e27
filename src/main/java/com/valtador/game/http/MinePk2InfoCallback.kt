/*
 * Adapts a socket reply for a suspended coroutine: the JSON data is parsed into
 * VoiceRoomUserCurPk2InfoReply with MinePk2InfoTypeToken, then wrapped in a BeanResult along with
 * the reply's code and msg, and the continuation is resumed.
 */
package com.valtador.game.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MinePk2InfoCallback(private val continuation: CancellableContinuation<Any?>) :
    (BeanSocketResult<JsonElement?>) -> Unit {
    override fun invoke(it: BeanSocketResult<JsonElement?>) {
        val beanResult = BeanResult<Any?>()
        val element = it.data?.let { if (it.isJsonNull) null else it }
        beanResult.data = try {
            element?.let {
                val typeToken = MinePk2InfoTypeToken()
                Gson().fromJson(it, typeToken.type)
            }
        } catch (exception: Exception) {
            // Catching Exception keeps a bad payload from skipping the resume below, which would
            // leave the caller waiting.
            exception.printStackTrace()
            null
        }
        beanResult.code = it.code
        beanResult.msg = it.msg
        continuation.resume(beanResult)
    }
}
