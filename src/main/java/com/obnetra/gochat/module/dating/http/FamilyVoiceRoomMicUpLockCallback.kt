/*
 * Turns a socket reply into a BeanResult<Any?> and resumes the suspended caller with it. code and
 * msg are copied straight from the reply, and the payload is parsed through
 * FamilyVoiceRoomMicUpLockType.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class FamilyVoiceRoomMicUpLockCallback(private val continuation: CancellableContinuation<BeanResult<Any?>>) : Function1<BeanSocketResult<JsonElement?>,Unit> {
    override fun invoke(result: BeanSocketResult<JsonElement?>) {
        var parsed: Any? = null
        val httpResult = BeanResult<Any?>()
        val data = result.data
        // Only non-null, non-JSON-null payloads are parsed; parse errors leave the data empty
        if (data != null && !data.isJsonNull) {
            try {
                // With Any as the target, Gson builds untyped values; for example {"a":1} becomes
                // a map whose value is the Double 1.0, so callers must cast by hand.
                parsed = Gson().fromJson<Any?>(data, FamilyVoiceRoomMicUpLockType().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        httpResult.data = parsed
        httpResult.code = result.code
        httpResult.msg = result.msg
        continuation.resume(httpResult)
    }
}
