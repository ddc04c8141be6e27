/*
 * Bridges a socket callback to a suspended coroutine. Each invoke decodes the payload as a
 * VoiceRoomShareTokenReply, wraps it with the reply's code and msg in a new BeanResult, and
 * resumes the stored continuation.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.VoiceRoomShareTokenReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class DatingRoomShareTokenSocketCallback(
    private val continuation: CancellableContinuation<BeanResult<Any?>>
) : (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val beanResult = BeanResult<Any?>()
        var parsed: Any? = null
        val data = result.data
        if (data != null && !data.isJsonNull) {
            // Any exception from Gson, such as a payload whose shape does not match the type, is
            // printed and leaves data null instead of reaching the caller.
            try {
                parsed = Gson().fromJson<VoiceRoomShareTokenReply>(data, object : TypeToken<VoiceRoomShareTokenReply>() {}.type)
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
