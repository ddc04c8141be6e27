/*
 * Adapts the socket reply for leaving a voice room into a BeanResult and resumes the waiting
 * coroutine with it. The payload is kept as an untyped Gson value, and code and msg pass through
 * unchanged.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation

class QuitVoiceRoomSocketCallback(private val continuation: CancellableContinuation<BeanResult<Any?>>) : (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val beanResult = BeanResult<Any?>()
        val json = result.data
        val data: Any? = if (json != null && !json.isJsonNull) {
            try {
                // With an Any type, objects parse to maps, arrays to lists and numbers to Double
                // values.
                Gson().fromJson(result.data, object : TypeToken<Any?>() {}.type)
            } catch (e: Exception) {
                // A parse error is logged and swallowed, and data falls back to null.
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        beanResult.data = data
        beanResult.code = result.code
        beanResult.msg = result.msg
        // Resumes with success even when data is null. The same instance must not be invoked
        // twice.
        continuation.resumeWith(Result.success(beanResult))
    }

}
