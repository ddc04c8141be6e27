/*
 * Feeds a socket reply back into a suspended coroutine as a BeanResult typed to
 * VoiceRoomActivityHasNewReply, with data null whenever the payload is absent, JSON null or fails
 * to parse.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.dating.bean.VoiceRoomActivityHasNewReply
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * CheckVoiceRoomActivityHasNew 的 Callback 实现。
 */
class CheckVoiceRoomActivityHasNewCallback(private val continuation: CancellableContinuation<Any?>) :
    (BeanSocketResult<JsonElement>) -> Unit {

    override fun invoke(result: BeanSocketResult<JsonElement>) {
        // The declared type parameter fixes what Gson's fromJson returns below, so data stays
        // typed rather than Any?.
        val httpResult = BeanResult<VoiceRoomActivityHasNewReply?>()
        val data = result.data
        httpResult.data =
            if (data != null && !data.isJsonNull) {
                try {
                    Gson().fromJson(
                        data,
                        object : TypeToken<VoiceRoomActivityHasNewReply?>() {}.type
                    )
                } catch (e: Exception) {
                    // The exception is swallowed after printing, so the caller is resumed normally
                    // with a result instead of with an exception.
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
        httpResult.code = result.code
        httpResult.msg = result.msg
        continuation.resume(httpResult)
    }
}
