/*
 * Bridges a socket reply back into a suspended coroutine. invoke parses the JsonElement payload
 * with Gson against the type from FamilyVoiceRoomMicMoveTypeToken, then resumes the stored
 * continuation with a BeanResult that holds the parsed value and the reply's code and msg.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class FamilyVoiceRoomMicMoveCallback(private val continuation: CancellableContinuation<BeanResult<Any?>>) : Function1<BeanSocketResult<JsonElement?>,Unit> {
    override fun invoke(result: BeanSocketResult<JsonElement?>) {
        var parsed: Any? = null
        val httpResult = BeanResult<Any?>()
        val data = result.data
        // Only non-null, non-JSON-null payloads are parsed; parse errors leave the data empty
        if (data != null && !data.isJsonNull) {
            try {
                parsed = Gson().fromJson<Any?>(data, FamilyVoiceRoomMicMoveTypeToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        httpResult.data = parsed
        // The status fields are copied whatever the parse outcome, so a null data value with a
        // server code still reaches the caller.
        httpResult.code = result.code
        httpResult.msg = result.msg
        continuation.resume(httpResult)
    }
}
