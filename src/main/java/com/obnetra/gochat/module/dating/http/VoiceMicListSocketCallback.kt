/*
 * Builds a BeanResult from a socket reply and resumes the waiting coroutine with it. Data is
 * parsed as a BeanPage of BeanVoiceChatMic, a generic type that needs VoiceMicListTypeToken to
 * survive erasure.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class VoiceMicListSocketCallback(private val continuation: CancellableContinuation<BeanResult<Any>>) : Function1<BeanSocketResult<JsonElement>, Unit> {
    override fun invoke(socketResult: BeanSocketResult<JsonElement>) {
        val http = BeanResult<Any>()
        var parsed: Any? = null
        val data = socketResult.data
        if (data != null && !data.isJsonNull) {
            try {
                parsed = Gson().fromJson<Any>(data, VoiceMicListTypeToken().type)
            } catch (e: Exception) {
                // Malformed page data is logged and dropped, leaving data null.
                e.printStackTrace()
            }
        }
        http.data = parsed
        http.code = socketResult.code
        http.msg = socketResult.msg
        // Code and msg still reach the caller.
        continuation.resume(http)
    }
}
