/*
 * Returns a socket reply to a suspended coroutine by decoding the payload as a VoiceGameList. It
 * then resumes the continuation with a BeanResult holding that list, or null, plus the socket's
 * code and msg.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.VoiceGameList
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class GameSocketCallback(
    private val continuation: CancellableContinuation<BeanResult<Any?>>
) : (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val beanResult = BeanResult<Any?>()
        var parsed: Any? = null
        val data = result.data
        if (data != null && !data.isJsonNull) {
            try {
                parsed = Gson().fromJson<VoiceGameList>(data, object : TypeToken<VoiceGameList>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        beanResult.data = parsed
        beanResult.code = result.code
        beanResult.msg = result.msg
        // If the continuation was already cancelled, kotlinx.coroutines ignores this resume, so
        // the built result is discarded.
        continuation.resume(beanResult)
    }
}
