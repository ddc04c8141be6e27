/*
 * Resumes a suspended caller with a BeanResult made from a socket reply, copying code and msg and
 * parsing data through TickOutVoiceRoomTypeToken, which targets Any.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class TickOutVoiceRoomSocketCallback(private val continuation: CancellableContinuation<BeanResult<Any>>) : Function1<BeanSocketResult<JsonElement>, Unit> {
    override fun invoke(socketResult: BeanSocketResult<JsonElement>) {
        val http = BeanResult<Any>()
        var parsed: Any? = null
        val data = socketResult.data
        // Data stays null when the payload is missing, JSON null or unparseable.
        if (data != null && !data.isJsonNull) {
            try {
                parsed = Gson().fromJson<Any>(data, TickOutVoiceRoomTypeToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        http.data = parsed
        http.code = socketResult.code
        http.msg = socketResult.msg
        // Resumption happens on every path, including parse errors.
        continuation.resume(http)
    }
}
