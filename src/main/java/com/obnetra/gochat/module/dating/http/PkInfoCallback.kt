/*
 * Bridges a socket reply to a coroutine awaiting VoiceRoomPkInfoReply: invoke converts the JSON
 * payload via PkInfoToken, copies code and msg unchanged and resumes the continuation with the
 * BeanResult.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.dating.bean.VoiceRoomPkInfoReply
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlin.coroutines.resume
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CancellableContinuation

class PkInfoCallback(private val continuation: CancellableContinuation<BeanResult<VoiceRoomPkInfoReply>>) : Function1<BeanSocketResult<JsonElement?>, Unit> {

    override fun invoke(result: BeanSocketResult<JsonElement?>) {
        var dataObj: VoiceRoomPkInfoReply? = null
        val reply = BeanResult<VoiceRoomPkInfoReply>()
        val data = result.data
        if (data != null && !data.isJsonNull) {
            try {
                dataObj = Gson().fromJson(data, PkInfoToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        reply.data = dataObj
        reply.code = result.code
        reply.msg = result.msg
        // Resuming a continuation whose coroutine was already cancelled is ignored, while resuming
        // twice throws, so one call per instance is expected.
        continuation.resume(reply)
    }
}
