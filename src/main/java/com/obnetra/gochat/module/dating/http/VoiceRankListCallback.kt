/*
 * Parses a socket reply into a BeanResult of VoiceRoomRankReply and hands it to a suspended
 * coroutine. The steps run in a fixed order: choose between null and parsing, copy code and msg,
 * then resume once.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.message.bean.VoiceRoomRankReply
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class VoiceRankListCallback(private val continuation: CancellableContinuation<Any?>) : Function1<BeanSocketResult<JsonElement>, Unit> {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val beanResult = BeanResult<VoiceRoomRankReply>()
        val json = result.data
        JsonUtils.run {
            if (json == null || json.isJsonNull) {
                beanResult.data = null
            } else {
                try {
                    // A fresh Gson instance is built on each call, and VoiceRankListTypeToken
                    // supplies the target type. Parse errors are printed and then skipped.
                    beanResult.data = Gson().fromJson<VoiceRoomRankReply>(json, VoiceRankListTypeToken().type)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }
        beanResult.code = result.code
        beanResult.msg = result.msg
        continuation.resume(beanResult)
    }
}
