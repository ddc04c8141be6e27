/*
 * Resumes the coroutine bound to this callback with a BeanResult holding a BeanVoiceRoomJoinReply
 * parsed from the socket reply's data. invoke must run at most once, since resuming a continuation
 * twice throws IllegalStateException.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.message.bean.BeanVoiceRoomJoinReply
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class VoiceRoomMicMoveCallback(private val continuation: CancellableContinuation<Any?>) :
    (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(result: BeanSocketResult<JsonElement>) {

        val returnResult = BeanResult<BeanVoiceRoomJoinReply>()

        // Parse failures leave the data empty instead of failing the call
        var parsed: BeanVoiceRoomJoinReply? = null
        // The body may be null when the reply carries no data.
        val json = result.data
        if (json != null && !json.isJsonNull) {
            try {
                parsed = Gson().fromJson(json, ReplyTypeToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        returnResult.data = parsed
        returnResult.code = result.code
        returnResult.msg = result.msg

        // Resume is the last step, so the coroutine resumes with data, code and msg already
        // filled.
        continuation.resume(returnResult)

    }

    class ReplyTypeToken : TypeToken<BeanVoiceRoomJoinReply>()
}
