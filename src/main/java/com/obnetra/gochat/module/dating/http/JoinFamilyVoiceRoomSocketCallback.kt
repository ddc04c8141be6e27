/*
 * Turns a socket reply for joining a family voice room into a BeanResult and resumes the waiting
 * coroutine with it. The data element is parsed into a BeanVoiceRoomJoinReply, while code and msg
 * are copied over unchanged.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.message.bean.BeanVoiceRoomJoinReply
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation

class JoinFamilyVoiceRoomSocketCallback(private val continuation: CancellableContinuation<BeanResult<Any?>>) :
    (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val beanResult = BeanResult<Any?>()
        val json = result.data
        // A missing element, a JSON null, or a parse failure below all leave data as null.
        val data: Any? = if (json != null && !json.isJsonNull) {
            try {
                Gson().fromJson(result.data, object : TypeToken<BeanVoiceRoomJoinReply>() {}.type)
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
        // Resumes with success even if parsing failed, so the caller must judge the outcome from
        // code, msg and a possibly null data. A second invoke on this instance would resume the
        // continuation again, which kotlinx.coroutines rejects.
        continuation.resumeWith(Result.success(beanResult))
    }

}
