/*
 * Completes a suspended call with a typed voice room reply. invoke deserializes the socket payload
 * into BeanCurrentVoiceRoomReply through the FamilyVoiceRoomMicMuteType token, wraps it in a
 * BeanResult with the reply's code and msg, and resumes the continuation held since construction.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.message.bean.BeanCurrentVoiceRoomReply
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Implements Function1, so an instance can be handed to the socket layer as a plain one-argument
 * callback.
 */
class FamilyVoiceRoomMicMuteCallback(private val continuation: CancellableContinuation<BeanResult<BeanCurrentVoiceRoomReply?>>) : Function1<BeanSocketResult<JsonElement?>,Unit> {
    override fun invoke(result: BeanSocketResult<JsonElement?>) {
        var parsed: BeanCurrentVoiceRoomReply? = null
        val httpResult = BeanResult<BeanCurrentVoiceRoomReply?>()
        val data = result.data
        // Only non-null, non-JSON-null payloads are parsed; parse errors leave the data empty
        if (data != null && !data.isJsonNull) {
            try {
                parsed = Gson().fromJson<BeanCurrentVoiceRoomReply?>(data, FamilyVoiceRoomMicMuteType().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        httpResult.data = parsed
        httpResult.code = result.code
        httpResult.msg = result.msg
        continuation.resume(httpResult)
    }
}
