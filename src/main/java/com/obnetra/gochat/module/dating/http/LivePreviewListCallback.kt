/*
 * Finishes a suspended call for VoiceRoomActivityListReply data: invoke parses the socket's JSON
 * payload with LivePreviewListToken's type, then resumes the continuation with a BeanResult
 * holding the parsed object, code and msg.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.api.arouter.bean.VoiceRoomActivityListReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlin.coroutines.resume
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CancellableContinuation

class LivePreviewListCallback(private val continuation: CancellableContinuation<BeanResult<VoiceRoomActivityListReply>>) : Function1<BeanSocketResult<JsonElement?>, Unit> {

    override fun invoke(result: BeanSocketResult<JsonElement?>) {
        var dataObj: VoiceRoomActivityListReply? = null
        val reply = BeanResult<VoiceRoomActivityListReply>()
        val data = result.data
        if (data != null && !data.isJsonNull) {
            try {
                // If the payload does not match the expected shape, Gson throws; the catch prints
                // the error and the caller gets null data with the server's code.
                dataObj = Gson().fromJson(data, LivePreviewListToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        reply.data = dataObj
        reply.code = result.code
        reply.msg = result.msg
        continuation.resume(reply)
    }
}
