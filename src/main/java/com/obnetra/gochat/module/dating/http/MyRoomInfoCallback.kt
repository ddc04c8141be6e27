/*
 * Delivers a socket reply to a coroutine waiting for VoiceRoomInfoReply: invoke parses the payload
 * using MyRoomInfoToken, copies code and msg from the socket result and resumes the continuation.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.api.arouter.bean.VoiceRoomInfoReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlin.coroutines.resume
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CancellableContinuation

class MyRoomInfoCallback(private val continuation: CancellableContinuation<BeanResult<VoiceRoomInfoReply>>) : Function1<BeanSocketResult<JsonElement?>, Unit> {

    override fun invoke(result: BeanSocketResult<JsonElement?>) {
        var dataObj: VoiceRoomInfoReply? = null
        val reply = BeanResult<VoiceRoomInfoReply>()
        val data = result.data
        if (data != null && !data.isJsonNull) {
            try {
                dataObj = Gson().fromJson(data, MyRoomInfoToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        reply.data = dataObj
        reply.code = result.code
        reply.msg = result.msg
        // Resume runs even when parsing failed, so the awaiting coroutine never hangs; a second
        // invoke on the same instance would throw.
        continuation.resume(reply)
    }
}
