/*
 * Receives the socket reply and resumes the waiting coroutine with a BeanResult. Its data is the
 * payload parsed into BeanVoiceRoomJoinReply, alongside the socket's code and msg.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.message.bean.BeanVoiceRoomJoinReply
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class FamilyVoiceRoomMicDownSocketCallback(private val continuation: CancellableContinuation<BeanResult<BeanVoiceRoomJoinReply?>>) :
    Function1<BeanSocketResult<JsonElement>, Unit> {

    override fun invoke(result: BeanSocketResult<JsonElement>) {
        var obj: BeanVoiceRoomJoinReply? = null
        val bean = BeanResult<BeanVoiceRoomJoinReply?>()
        val data = result.data
        if (data != null && !data.isJsonNull) {
            try {
                // The token gives Gson the concrete BeanVoiceRoomJoinReply type, so a payload of
                // the wrong JSON shape makes Gson throw, which is caught below and leaves obj
                // null.
                obj = Gson().fromJson(data, FamilyVoiceRoomMicDownTypeToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        bean.data = obj
        bean.code = result.code
        bean.msg = result.msg
        continuation.resume(bean)
    }
}
