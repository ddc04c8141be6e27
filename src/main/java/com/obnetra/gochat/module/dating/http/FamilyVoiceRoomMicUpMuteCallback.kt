/*
 * Completes a suspended call with a BeanResult<BeanVoiceRoomJoinReply?>. invoke parses the socket
 * payload through the FamilyVoiceRoomMicUpMuteType token, keeps the reply's code and msg, and
 * resumes the continuation given at construction.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.message.bean.BeanVoiceRoomJoinReply
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class FamilyVoiceRoomMicUpMuteCallback(private val continuation: CancellableContinuation<BeanResult<BeanVoiceRoomJoinReply?>>) : Function1<BeanSocketResult<JsonElement?>,Unit> {
    override fun invoke(result: BeanSocketResult<JsonElement?>) {
        var parsed: BeanVoiceRoomJoinReply? = null
        val httpResult = BeanResult<BeanVoiceRoomJoinReply?>()
        val data = result.data
        // Only non-null, non-JSON-null payloads are parsed; parse errors leave the data empty
        if (data != null && !data.isJsonNull) {
            try {
                parsed = Gson().fromJson<BeanVoiceRoomJoinReply?>(data, FamilyVoiceRoomMicUpMuteType().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        httpResult.data = parsed
        httpResult.code = result.code
        httpResult.msg = result.msg
        // For a reply whose data is JSON null, the parse block is skipped, so the caller receives
        // null data together with the reply's own code and msg.
        continuation.resume(httpResult)
    }
}
