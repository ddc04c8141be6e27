/*
 * Converts a socket response into a BeanResult of VoiceRoomPkInfoReply and resumes the suspended
 * caller with it. The payload is parsed with Gson, while code and msg are copied unchanged.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.dating.bean.VoiceRoomPkInfoReply
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class EndPkSocketCallback(private val continuation: CancellableContinuation<BeanResult<VoiceRoomPkInfoReply?>>) :
    Function1<BeanSocketResult<JsonElement>, Unit> {

    override fun invoke(result: BeanSocketResult<JsonElement>) {
        var obj: VoiceRoomPkInfoReply? = null
        val bean = BeanResult<VoiceRoomPkInfoReply?>()
        val data = result.data
        if (data != null && !data.isJsonNull) {
            try {
                obj = Gson().fromJson(data, EndPkTypeToken().type)
            } catch (e: Exception) {
                // A malformed payload is only printed, so data stays null but code and msg still
                // reach the caller.
                e.printStackTrace()
            }
        }
        bean.data = obj
        bean.code = result.code
        bean.msg = result.msg
        continuation.resume(bean)
    }
}
