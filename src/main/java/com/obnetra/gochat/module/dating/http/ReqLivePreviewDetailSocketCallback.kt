/*
 * Converts the socket reply for a live preview detail request into a BeanResult and resumes the
 * suspended caller. A present data element is parsed into a BeanVoiceRoomActivityReply. A null or
 * JSON-null element, or one that fails to parse, leaves data null. Code and msg are copied as
 * received.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceRoomActivityReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation

class ReqLivePreviewDetailSocketCallback(private val continuation: CancellableContinuation<BeanResult<Any?>>) : (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val beanResult = BeanResult<Any?>()
        val json = result.data
        val data: Any? = if (json != null && !json.isJsonNull) {
            try {
                // A type mismatch anywhere in the payload throws, so the whole reply becomes null,
                // not just the field that failed.
                Gson().fromJson(result.data, object : TypeToken<BeanVoiceRoomActivityReply?>() {}.type)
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
        // Resumes with success even after a parse failure, so the caller sees only code, msg and a
        // null data.
        continuation.resumeWith(Result.success(beanResult))
    }

}
