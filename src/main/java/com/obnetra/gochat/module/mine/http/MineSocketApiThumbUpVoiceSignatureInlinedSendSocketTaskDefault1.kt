/*
 * Receives one socket reply, parses its data as a BeanVoiceSignatureThumbUp, and resumes the
 * suspended caller with a BeanResult carrying that object plus the reply's code and msg.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.mine.bean.BeanVoiceSignatureThumbUp
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MineSocketApiThumbUpVoiceSignatureInlinedSendSocketTaskDefault1(
    private val continuation: CancellableContinuation<Any?>,
) : Function1<BeanSocketResult<JsonElement>, Unit> {
    override fun invoke(it: BeanSocketResult<JsonElement>) {
        val result = BeanResult<Any?>()
        val json = it.data
        result.data = if (json != null && !json.isJsonNull) try {
            // If the payload's shape does not match the bean, for example a bare string, Gson
            // throws and data ends up null.
            Gson().fromJson(json,object : TypeToken<BeanVoiceSignatureThumbUp>() {}.type)
        } catch (e:Exception){
            e.printStackTrace()
            null
        } else {
            null
        }
        result.code = it.code
        result.msg = it.msg
        continuation.resume(result)
    }
}
