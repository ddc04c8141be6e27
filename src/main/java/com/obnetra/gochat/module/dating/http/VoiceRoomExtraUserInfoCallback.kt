/*
 * Builds a BeanResult holding a VoiceRoomExtraUserInfoReply from one socket reply and resumes the
 * waiting coroutine with it. The server's code and msg are copied whether or not the data parsed.
 * For example, a JsonNull body still yields a result with the server's code and null data.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.message.bean.VoiceRoomExtraUserInfoReply
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class VoiceRoomExtraUserInfoCallback(private val continuation: CancellableContinuation<Any?>) :
    (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(result: BeanSocketResult<JsonElement>) {

        val returnResult = BeanResult<VoiceRoomExtraUserInfoReply>()

        // Parse failures leave the data empty instead of failing the call
        var parsed: VoiceRoomExtraUserInfoReply? = null
        val json = result.data
        if (json != null && !json.isJsonNull) {
            try {
                parsed = Gson().fromJson(json, ReplyTypeToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        returnResult.data = parsed
        returnResult.code = result.code
        returnResult.msg = result.msg

        continuation.resume(returnResult)

    }

    /**
     * Subclassing TypeToken records the type argument, which Gson reads through type in invoke.
     */
    class ReplyTypeToken : TypeToken<VoiceRoomExtraUserInfoReply>()
}
