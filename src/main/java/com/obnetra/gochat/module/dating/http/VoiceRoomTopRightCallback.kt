/*
 * Maps a socket reply into a BeanResult of VoiceRoomTopRightReply and resumes the coroutine
 * waiting on it. Null payloads skip Gson; other payloads are parsed with
 * VoiceRoomTopRightTypeToken. A parse exception is printed rather than thrown.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.message.bean.VoiceRoomTopRightReply
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class VoiceRoomTopRightCallback(private val continuation: CancellableContinuation<Any?>) : Function1<BeanSocketResult<JsonElement>, Unit> {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val beanResult = BeanResult<VoiceRoomTopRightReply>()
        val json = result.data
        JsonUtils.run {
            if (json == null || json.isJsonNull) {
                beanResult.data = null
            } else {
                try {
                    beanResult.data = Gson().fromJson<VoiceRoomTopRightReply>(json, VoiceRoomTopRightTypeToken().type)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }
        // Copied whatever the parse outcome, so code and msg reach the caller even when data was
        // not filled.
        beanResult.code = result.code
        beanResult.msg = result.msg
        continuation.resume(beanResult)
    }
}
