/*
 * Resumes a coroutine awaiting VoiceRoomPkHistoryReply: when the socket layer invokes it, the JSON
 * payload is parsed through PkHistoryToken and wrapped, with the socket's code and msg, in a
 * BeanResult.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.dating.bean.VoiceRoomPkHistoryReply
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlin.coroutines.resume
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CancellableContinuation

class PkHistoryCallback(private val continuation: CancellableContinuation<BeanResult<VoiceRoomPkHistoryReply>>) : Function1<BeanSocketResult<JsonElement?>, Unit> {

    override fun invoke(result: BeanSocketResult<JsonElement?>) {
        var dataObj: VoiceRoomPkHistoryReply? = null
        val reply = BeanResult<VoiceRoomPkHistoryReply>()
        val data = result.data
        // Null and JSON null payloads both skip parsing, so null data alone does not show whether
        // a payload arrived or failed to parse.
        if (data != null && !data.isJsonNull) {
            try {
                dataObj = Gson().fromJson(data, PkHistoryToken().type)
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
