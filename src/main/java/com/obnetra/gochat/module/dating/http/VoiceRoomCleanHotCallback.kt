/*
 * Turns one socket reply into a BeanResult holding a BeanVoiceRoomHotResult and resumes the
 * suspended coroutine with it. The object is passed as a function of BeanSocketResult, so invoke
 * runs when the reply arrives. The resumed value is typed Any?, so the caller has to cast it back.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class VoiceRoomCleanHotCallback(private val continuation: CancellableContinuation<Any?>) :
    (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(result: BeanSocketResult<JsonElement>) {

        val returnResult = BeanResult<BeanVoiceRoomHotResult>()

        // Parse failures leave the data empty instead of failing the call
        var parsed: BeanVoiceRoomHotResult? = null
        val json = result.data
        if (json != null && !json.isJsonNull) {
            try {
                parsed = Gson().fromJson(json, BeanVoiceRoomHotResult::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        returnResult.data = parsed
        returnResult.code = result.code
        returnResult.msg = result.msg

        // Resume comes last, after data, code and msg are set, so the coroutine never sees a
        // half-filled result.
        continuation.resume(returnResult)

    }
}
