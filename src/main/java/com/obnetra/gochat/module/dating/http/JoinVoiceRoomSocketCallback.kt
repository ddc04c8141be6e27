/*
 * Turns a socket reply for joining a voice room into a BeanResult and resumes the suspended caller
 * with it. The data element becomes a BeanVoiceRoomJoinReply, while code and msg pass through as
 * received.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.message.bean.BeanVoiceRoomJoinReply
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation

class JoinVoiceRoomSocketCallback(private val continuation: CancellableContinuation<BeanResult<Any?>>) : (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val beanResult = BeanResult<Any?>()
        val json = result.data
        // Only a present, non-null element is parsed. Otherwise data stays null.
        val data: Any? = if (json != null && !json.isJsonNull) {
            try {
                Gson().fromJson(result.data, object : TypeToken<BeanVoiceRoomJoinReply?>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        beanResult.data = data
        beanResult.code = result.code
        beanResult.msg = result.msg
        // The continuation is never resumed with an exception, even when parsing fails.
        continuation.resumeWith(Result.success(beanResult))
    }

}
