/*
 * Completes a suspended coroutine with a BeanResult whose data is whatever Gson builds from the
 * socket reply's body, with Any as the target type.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class VoiceRoomMicUpCallback(private val continuation: CancellableContinuation<Any?>) :
    (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(result: BeanSocketResult<JsonElement>) {

        val returnResult = BeanResult<Any>()

        // Parse failures leave the data empty instead of failing the call
        var parsed: Any? = null
        val json = result.data
        if (json != null && !json.isJsonNull) {
            try {
                // For Any, Gson returns a JSON object as a map, an array as a list and numbers as
                // Double, so 3 becomes 3.0.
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
     * The token is over Any, so no bean is built and callers read the raw structure.
     */
    class ReplyTypeToken : TypeToken<Any>()
}
