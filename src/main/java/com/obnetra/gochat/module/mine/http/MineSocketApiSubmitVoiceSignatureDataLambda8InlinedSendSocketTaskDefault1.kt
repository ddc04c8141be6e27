/*
 * Converts one socket reply into a BeanResult for the suspended caller, which receives it through
 * the continuation once invoke runs.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MineSocketApiSubmitVoiceSignatureDataLambda8InlinedSendSocketTaskDefault1(
    private val continuation: CancellableContinuation<Any?>,
) : Function1<BeanSocketResult<JsonElement>, Unit> {
    override fun invoke(it: BeanSocketResult<JsonElement>) {
        val result = BeanResult<Any?>()
        val json = it.data
        // A null or JSON-null payload skips Gson entirely, and data is then null, just as after a
        // failed parse.
        result.data = if (json != null && !json.isJsonNull) try {
            Gson().fromJson(json,object : TypeToken<Any>() {}.type)
        } catch (e:Exception){
            e.printStackTrace()
            null
        } else {
            null
        }
        result.code = it.code
        result.msg = it.msg
        // Resuming a continuation a second time throws, so this callback may fire only once per
        // request.
        continuation.resume(result)
    }
}
