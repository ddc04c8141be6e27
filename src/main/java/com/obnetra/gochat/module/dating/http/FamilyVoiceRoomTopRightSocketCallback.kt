/*
 * Resolves a coroutine waiting on a socket call. invoke decodes the payload as a
 * VoiceRoomTopRightReply, builds a BeanResult from it plus the socket's code and msg, and resumes
 * the continuation.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.message.bean.VoiceRoomTopRightReply
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class FamilyVoiceRoomTopRightSocketCallback(
    private val continuation: CancellableContinuation<BeanResult<Any?>>
) : (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val beanResult = BeanResult<Any?>()
        var parsed: Any? = null
        val data = result.data
        // Only a present, non-JSON-null payload is parsed. In every other case, and on a Gson
        // exception, data is null, and the caller can tell outcomes apart only from code and msg.
        if (data != null && !data.isJsonNull) {
            try {
                parsed = Gson().fromJson<VoiceRoomTopRightReply>(data, object : TypeToken<VoiceRoomTopRightReply>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        beanResult.data = parsed
        beanResult.code = result.code
        beanResult.msg = result.msg
        continuation.resume(beanResult)
    }
}
