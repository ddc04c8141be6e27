/*
 * Converts a socket reply into a BeanResult and resumes the suspended caller with it.
 * TickOutFamilyVoiceRoomTypeToken targets Any, so parsed data is a generic Gson structure, and
 * success or failure is read from code and msg.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class TickOutFamilyVoiceRoomSocketCallback(private val continuation: CancellableContinuation<BeanResult<Any>>) : Function1<BeanSocketResult<JsonElement>, Unit> {
    override fun invoke(socketResult: BeanSocketResult<JsonElement>) {
        val http = BeanResult<Any>()
        var parsed: Any? = null
        val data = socketResult.data
        if (data != null && !data.isJsonNull) {
            try {
                parsed = Gson().fromJson<Any>(data, TickOutFamilyVoiceRoomTypeToken().type)
            } catch (e: Exception) {
                // A bad payload is printed and swallowed, leaving data null.
                e.printStackTrace()
            }
        }
        http.data = parsed
        http.code = socketResult.code
        http.msg = socketResult.msg
        continuation.resume(http)
    }
}
