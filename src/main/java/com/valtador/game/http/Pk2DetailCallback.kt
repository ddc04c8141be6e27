/*
 * Builds a BeanResult from a socket reply and resumes the waiting coroutine with it. The JSON data
 * is parsed into VoiceRoomPk2DetailReply through Pk2DetailTypeToken. Absent data, a JSON null and
 * parse errors each leave data null, while code and msg are copied.
 */
package com.valtador.game.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class Pk2DetailCallback(private val continuation: CancellableContinuation<Any?>) :
    (BeanSocketResult<JsonElement?>) -> Unit {
    override fun invoke(it: BeanSocketResult<JsonElement?>) {
        val beanResult = BeanResult<Any?>()
        val element = it.data?.let { if (it.isJsonNull) null else it }
        beanResult.data = try {
            element?.let {
                val typeToken = Pk2DetailTypeToken()
                Gson().fromJson(it, typeToken.type)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            null
        }
        beanResult.code = it.code
        beanResult.msg = it.msg
        // Resumes after a failed parse too, so the caller still sees code and msg.
        continuation.resume(beanResult)
    }
}
