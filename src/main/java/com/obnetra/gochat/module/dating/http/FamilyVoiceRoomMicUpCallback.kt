/*
 * Resumes the coroutine waiting on a socket reply with a BeanResult<Any?>. The payload is parsed
 * through FamilyVoiceRoomMicUpType, whose target is Any, so Gson yields generic values such as
 * maps, lists, strings, doubles or booleans rather than a bean.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class FamilyVoiceRoomMicUpCallback(private val continuation: CancellableContinuation<BeanResult<Any?>>) : Function1<BeanSocketResult<JsonElement?>,Unit> {
    override fun invoke(result: BeanSocketResult<JsonElement?>) {
        var parsed: Any? = null
        val httpResult = BeanResult<Any?>()
        val data = result.data
        // Only non-null, non-JSON-null payloads are parsed; parse errors leave the data empty
        if (data != null && !data.isJsonNull) {
            try {
                parsed = Gson().fromJson<Any?>(data, FamilyVoiceRoomMicUpType().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        httpResult.data = parsed
        httpResult.code = result.code
        httpResult.msg = result.msg
        // Reached both after a successful parse and after a caught parse exception, so the waiting
        // caller gets a result either way.
        continuation.resume(httpResult)
    }
}
