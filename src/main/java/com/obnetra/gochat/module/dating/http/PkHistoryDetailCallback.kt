/*
 * Completes a suspended request for one VoiceRoomPkHistoryItem: invoke deserialises the socket's
 * JSON payload with PkHistoryDetailToken's type and resumes the continuation with a BeanResult
 * carrying the item plus the socket code and msg.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.dating.bean.VoiceRoomPkHistoryItem
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlin.coroutines.resume
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CancellableContinuation

class PkHistoryDetailCallback(private val continuation: CancellableContinuation<BeanResult<VoiceRoomPkHistoryItem>>) : Function1<BeanSocketResult<JsonElement?>, Unit> {

    override fun invoke(result: BeanSocketResult<JsonElement?>) {
        var dataObj: VoiceRoomPkHistoryItem? = null
        val reply = BeanResult<VoiceRoomPkHistoryItem>()
        val data = result.data
        if (data != null && !data.isJsonNull) {
            try {
                // A new Gson is built per call; any exception from parsing is printed and
                // swallowed, leaving data null.
                dataObj = Gson().fromJson(data, PkHistoryDetailToken().type)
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
